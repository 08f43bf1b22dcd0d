/*
 * Stand-in for the platform SDK (com.prilaro.aurora), not the real product: the platform's settings,
 * read from aurora.properties, and the stand-in's data files.
 */
package com.prilaro.aurora.common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AuroraEnv {

    private static Properties sProperties;

    public static String getProperty(String name) {
        return getProperty(name, null);
    }

    public static synchronized String getProperty(String name, String defaultValue) {
        if (sProperties == null) {
            Properties properties = new Properties();
            try {
                InputStream in = AuroraEnv.class.getResourceAsStream("/aurora.properties");
                properties.load(in);
                in.close();
            } catch (Exception e) {
                throw new IllegalStateException("aurora.properties can't be read", e);
            }
            sProperties = properties;
        }
        return sProperties.getProperty(name, defaultValue);
    }

    /**
     * Reads one of the stand-in's data files from the class path: one record a line,
     * its fields separated by '|'; blank lines and lines starting with '#' are skipped.
     */
    public static List<String[]> readData(String resourceName) {
        List<String[]> records = new ArrayList<String[]>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AuroraEnv.class.getResourceAsStream("/" + resourceName), "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().length() > 0 && !line.startsWith("#")) {
                    records.add(line.split("\\|", -1));
                }
            }
            reader.close();
        } catch (Exception e) {
            throw new IllegalStateException(resourceName + " can't be read", e);
        }
        return records;
    }
}
