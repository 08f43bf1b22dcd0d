package com.prilaro.webservices.configuration.internal;

import com.prilaro.apps.common.tools.ObjectManager.ConfigurationManager;
import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.aurora.common.logging.LoggerFactory;
import com.prilaro.aurora.util.ArgumentList;
import com.prilaro.sdk.Openpages;
import com.prilaro.sdk.OpenpagesLoginException;
import com.prilaro.sdk.common.InvalidArgumentException;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.configuration.IConfigurationService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Implements configuration export and import by staging an XML file under the JVM working
 * directory, letting ConfigurationManager write or read it, and deleting it before returning.
 * Every failure reaches the caller wrapped in OpenpagesWebServicesException with code 0.
 */
public class ConfigurationServiceLocalSupport implements IConfigurationService, ConfigurationServiceLocalSupport_SEI {

	private static final String READ_ONLY = "r";
	private static final String DEFAULT_PORT = "7001";
	private static final String WEBSERVICES_PREFIX = "webservices-";
	private static final String DATE_FORMAT = "yyyy-MM-dd-hh-mm-ss";
	private static final String IMPORT = "import";
	private static final String LOCAL_HOST = "localhost";
	private static final String EXPORT = "export";
	private static final String USER_DIR = "user.dir";
	private static final String OP_CONFIG_XML = "-op-config.xml";
	private static final String OPENPAGES_HOME_DIR = "openpages.home";
	private static final String BIN = "bin";
	private static final String FALSE = "false";
	private static final String TRUE = "true";
	private static final String UTF_CHARSET = "UTF-8";

	/**
	 * @param username
	 *            IN - The usernName of the OpenPages user that is calling this
	 *            API
	 * @param password
	 *            IN - The password of the OpenPages user that is calling this
	 *            API
	 * @param configLabel
	 *            IN - The user supplied configuration label. This should be
	 *            alpha-numeric characters and these special characters: '-' and
	 *            '_'
	 * 
	 * @return String - This is an XML file serialized into a large string.
	 */
	public String export(String username, String password, String configLabel) {
		// The label becomes part of a file name; for example "prod_1" gives "prod_1-op-config.xml"
		// under "<user.dir>/export".
		String config = configLabel + OP_CONFIG_XML;
		String directory = System.getProperty(USER_DIR) + File.separator + EXPORT;
		RandomAccessFile file = null;
		String fileName = directory + File.separator + config;
		try {
			// The label is checked before it reaches any path, so only letters, digits, '_' and
			// '-' can appear and no separator or "." gets through. Because of '*', an empty label
			// also matches.
			Pattern configLabelPattern = Pattern.compile("[a-zA-Z0-9_\\-]*");
			boolean matched = configLabelPattern.matcher(configLabel).matches();
			if (!matched) {
				LoggerFactory.getLogger().error("Detected a suspicious URL pattern in the label: " + configLabel);
				throw new InvalidArgumentException(-202, new ArgumentList(configLabel));
			}

			// Validate the supplied credentials before dumping the configuration.
			this.validateUser(username, password);

			// The directory is created on demand. If it already exists, mkdirs leaves it as it is.
			File dir = new File(directory);
			dir.mkdirs();
			ConfigurationManager configMgr = new ConfigurationManager(username, password, directory, configLabel, new Properties(), false);
			configMgr.dump();

			// The dump is read back whole and decoded as UTF-8, the same charset load uses to
			// write its input.
			file = new RandomAccessFile(fileName, READ_ONLY);
			byte[] bytes = new byte[(int) file.length()];
			file.read(bytes);
			file.close();
			// Clearing the handle tells the finally block the file is already closed.
			file = null;
			return new String(bytes, UTF_CHARSET);
		} catch (Exception e) {
			throw new OpenpagesWebServicesException(0, e);
		} finally {
			// This runs on success and on failure, so the staged dump is removed after every call.
			// Cleanup errors are swallowed so they cannot replace the returned XML or the original
			// exception.
			try {
				if (file != null) {
					file.close();
				}
				File tempFile = new File(fileName);
				tempFile.delete();
			} catch (Exception ex1) {
			}
		}
	}

	public String export0(String username, String password, String configLabel) {
		return export(username, password, configLabel);
	}

	/**
	 * Validate the credentials provided. Throws an OpenpagesLoginException if
	 * either the user does not exist or the credentials are not valid.
	 * 
	 * @param username
	 * @param password
	 * @throws OpenpagesLoginException
	 */
	private void validateUser(String username, String password) throws OpenpagesLoginException {
		// Host and port fall back to localhost and 7001 when unset. A non-numeric port throws
		// NumberFormatException, which the callers wrap.
		String hostName = AuroraEnv.getProperty("url.service.host", LOCAL_HOST);
		String portNumber = AuroraEnv.getProperty("url.service.port", DEFAULT_PORT);
		Openpages op = Openpages.getInstance("WebSphere", hostName, Integer.parseInt(portNumber));
		// A session is opened only to prove the credentials. On failure the exception stops the
		// caller before any file is touched.
		op.createSession(username, password);
	}

	/**
	 * @param username
	 *            IN - The usernName of the OpenPages user that is calling this
	 *            API
	 * @param password
	 *            IN - The password of the OpenPages user that is calling this
	 *            API
	 * @param input
	 *            IN - The XML file that will be loaded. This is contained in
	 *            this String object.
	 * @param configLabel
	 *            IN - The user supplied configuration label. This should be
	 *            alpha-numeric characters and these special characters: '-' and
	 *            '_'
	 * 
	 * @return String - The result string from the ConfigurationManager load.
	 */
	public String load(String username, String password, String input, String configLabel) {
		String config = configLabel + OP_CONFIG_XML;
		// Unlike the export paths, this one ends with a separator, so the staged file is simply
		// directory + config.
		String directory = System.getProperty(USER_DIR) + File.separator + IMPORT + File.separator;
		File file = null;
		FileOutputStream fos = null;
		BufferedWriter writer = null;
		OutputStreamWriter outputStreamWriter = null;
		Properties objMgrProps = new Properties();
		// The load runs with properties read from "<openpages.home>/bin/ObjectManager.properties".
		// If that file is missing, the call fails before the credentials are checked.
		final String objMgrPropsFile = System.getProperty(OPENPAGES_HOME_DIR) + File.separator + BIN + File.separator + "ObjectManager.properties";
		try {
			Pattern configLabelPattern = Pattern.compile("[a-zA-Z0-9_\\-]*");
			boolean matched = configLabelPattern.matcher(configLabel).matches();
			if (!matched) {
				LoggerFactory.getLogger().error("Detected a suspicious URL pattern in the label: " + configLabel);
				throw new InvalidArgumentException(-202, new ArgumentList(configLabel));
			}
			// Load the ObjectManager properties from the OpenPages bin directory.
			FileInputStream propsStream = new FileInputStream(objMgrPropsFile);
			try {
				objMgrProps.load(propsStream);
			} finally {
				propsStream.close();
			}
		} catch (Exception e) {
			throw new OpenpagesWebServicesException(0, e);
		}
		try {
			// For configuration import also validate the credentials.
			this.validateUser(username, password);

			File dir = new File(directory);
			dir.mkdirs();
			file = new File(directory + config);
			fos = new FileOutputStream(file);
			outputStreamWriter = new OutputStreamWriter(fos, UTF_CHARSET);
			writer = new BufferedWriter(outputStreamWriter);
			// The input is stored as UTF-8. A null input throws here and is wrapped like any other
			// failure.
			writer.write(input, 0, input.length());
			writer.flush();
			writer.close();
			// The writer must be closed before the load so ConfigurationManager sees the complete
			// file. Clearing it stops the finally block from closing it twice.
			writer = null;

			ConfigurationManager configMgr = new ConfigurationManager(username, password, directory, configLabel, objMgrProps, false);
			return configMgr.load().getResult();
		} catch (Exception e) {
			throw new OpenpagesWebServicesException(0, e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				// The staged import file is deleted whether or not the load succeeded.
				if (file != null) {
					file.delete();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * @param username
	 *            IN - The usernName of the OpenPages user that is calling this
	 *            API
	 * @param password
	 *            IN - The password of the OpenPages user that is calling this
	 *            API
	 * @param rootFolderPathes
	 *            IN - Root folder paths of the associated resources to dump
	 * @param includeContentTypes
	 *            IN - Content types to include in the associated resources
	 * @param excludeContentTypes
	 *            IN - Content types to exclude from the associated resources
	 * 
	 * @return String - This is an XML file serialized into a large string.
	 */
	public String export(String username, String password, String[] rootFolderPathes, String[] includeContentTypes, String[] excludeContentTypes) {
		// label the configuration a webservices configuration, here
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		// The label is generated in the form "webservices-yyyy-MM-dd-hh-mm-ss", so it always fits
		// the label rule and is not validated here.
		String configLabel = WEBSERVICES_PREFIX + sdf.format(new Date());
		String config = configLabel + OP_CONFIG_XML;
		String directory = System.getProperty(USER_DIR) + File.separator + EXPORT;
		String fileName = directory + File.separator + config;
		RandomAccessFile file = null;

		try {
			this.validateUser(username, password);

			File dir = new File(directory);
			dir.mkdirs();

			Properties properties = new Properties();
			// set the rootFolderPathes for the Associated Resources node.
			int length = rootFolderPathes.length;
			for (int i = 0; i < length; i++) {
				// Keys are numbered from 1; for example, two paths give "...root.node.1" and
				// "...root.node.2". An empty array adds no keys.
				properties.put("configuration.manager.dump.associated.resources.root.node." + (i + 1), rootFolderPathes[i]);
			}

			// set the includeContentTypes for the Associated Resources node.
			length = includeContentTypes.length;
			for (int i = 0; i < length; i++) {
				properties.put("configuration.manager.dump.associated.resources.include.content.type." + (i + 1), includeContentTypes[i]);
			}

			// set the excludeContentTypes for the Associated Resources node.
			length = excludeContentTypes.length;
			for (int i = 0; i < length; i++) {
				properties.put("configuration.manager.dump.associated.resources.exclude.content.type." + (i + 1), excludeContentTypes[i]);
			}

			// Every dump section except associated resources is switched off, so the returned XML
			// holds only the associated-resources node built from the keys above.
			properties.put("configuration.manager.dump.file.types", FALSE);
			properties.put("configuration.manager.dump.bundle.types", FALSE);
			properties.put("configuration.manager.dump.file.upload.content.types", FALSE);
			properties.put("configuration.manager.dump.jsp.based.content.types", FALSE);
			properties.put("configuration.manager.dump.content.type.relationship.sets", FALSE);
			properties.put("configuration.manager.dump.app.permissions", FALSE);
			properties.put("configuration.manager.dump.actors", FALSE);
			properties.put("configuration.manager.dump.actor.group.memberships", FALSE);
			properties.put("configuration.manager.dump.recursive.hierarchy", FALSE);
			properties.put("configuration.manager.dump.date.dimension.type", FALSE);
			properties.put("configuration.manager.dump.object.type.dimension", FALSE);
			properties.put("configuration.manager.dump.recursive.hierarchy.strings", FALSE);
			properties.put("configuration.manager.dump.date.dimension.type.strings", FALSE);
			properties.put("configuration.manager.dump.object.type.dimension.strings", FALSE);
			properties.put("configuration.manager.dump.date.dimension.type.associations", FALSE);
			properties.put("configuration.manager.dump.non.form.based.resources", FALSE);
			properties.put("configuration.manager.dump.form.based.content.types", FALSE);
			properties.put("configuration.manager.dump.form.based.resources", FALSE);
			properties.put("configuration.manager.dump.channels", FALSE);
			properties.put("configuration.manager.dump.resource.sets", FALSE);
			properties.put("configuration.manager.dump.associated.resources", TRUE);
			properties.put("configuration.manager.dump.rule.sets", FALSE);
			properties.put("configuration.manager.dump.rule.set.execute.sessions", FALSE);
			properties.put("configuration.manager.dump.job.types", FALSE);

			ConfigurationManager configMgr = new ConfigurationManager(username, password, directory, configLabel, properties, false);
			configMgr.dump();

			file = new RandomAccessFile(fileName, READ_ONLY);
			byte[] bytes = new byte[(int) file.length()];
			file.read(bytes);
			file.close();
			file = null;
			return new String(bytes, UTF_CHARSET);
		} catch (Exception e) {
			throw new OpenpagesWebServicesException(0, e);
		} finally {
			try {
				if (file != null) {
					file.close();
				}
				File tempFile = new File(fileName);
				tempFile.delete();
			} catch (Exception ex1) {
			}
		}
	}
}
