/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: dumps the platform's configuration to
 * <directory>/<label>-op-config.xml and loads such a file back. A section is dumped unless its
 * property configuration.manager.dump.<section> is false; the associated resources only when
 * asked for, below the ...associated.resources.root.node.N folders, limited by the
 * ...include.content.type.N and ...exclude.content.type.N lists. Loading creates the groups that
 * do not exist yet.
 */
package com.prilaro.apps.common.tools.ObjectManager;

import com.prilaro.apps.common.util.SessionUtil;
import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.metadata.ContentType;
import com.prilaro.sdk.metadata.MetaDataService;
import com.prilaro.sdk.repository.Resource;
import com.prilaro.sdk.security.Actor;
import com.prilaro.sdk.security.Group;
import com.prilaro.sdk.security.SecurityService;
import com.prilaro.sdk.security.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConfigurationManager {

    private static final String DUMP = "configuration.manager.dump.";
    private static final String ASSOCIATED = DUMP + "associated.resources";

    private final OPAppSession mSession;
    private final File mFile;
    private final String mLabel;
    private final Properties mProperties;

    public ConfigurationManager(String userName, String password, String directory, String label, Properties properties,
                                boolean verbose) throws Exception {
        mSession = SessionUtil.createSession(userName, password, null, false, false, null);
        mFile = new File(directory, label + "-op-config.xml");
        mLabel = label;
        mProperties = properties;
    }

    public static class LoadResult {

        private final String mResult;

        LoadResult(String result) {
            mResult = result;
        }

        public String getResult() {
            return mResult;
        }
    }

    private boolean isDumped(String section, boolean byDefault) {
        return Boolean.parseBoolean(mProperties.getProperty(DUMP + section, String.valueOf(byDefault)));
    }

    private List<String> getList(String prefix) {
        List<String> values = new ArrayList<String>();
        for (int i = 1; mProperties.getProperty(prefix + i) != null; i++) {
            values.add(mProperties.getProperty(prefix + i));
        }
        return values;
    }

    private static String attribute(String name, Object value) {
        String text = value == null ? "" : value.toString();
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return " " + name + "=\"" + text + "\"";
    }

    public void dump() throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<configuration").append(attribute("label", mLabel)).append(">\n");
        if (isDumped("form.based.content.types", true)) {
            for (Object type : new MetaDataService().getContentTypeList()) {
                ContentType contentType = (ContentType) type;
                xml.append("  <contentType").append(attribute("name", contentType.getName()))
                   .append(attribute("rootFolderPath", contentType.getRootFolderPath())).append("/>\n");
            }
        }
        SecurityService securityService = mSession.getSecurityService();
        if (isDumped("actors", true)) {
            for (Group group : securityService.getActiveGroupList()) {
                xml.append("  <group").append(attribute("name", group.getName())).append(attribute("description", group.getDescription()))
                   .append(attribute("email", group.getEmailAddress())).append("/>\n");
            }
            for (User user : securityService.getActiveUserList()) {
                xml.append("  <user").append(attribute("name", user.getName())).append(attribute("firstName", user.getFirstName()))
                   .append(attribute("lastName", user.getLastName())).append(attribute("email", user.getEmailAddress())).append("/>\n");
            }
        }
        if (isDumped("actor.group.memberships", true)) {
            for (Group group : securityService.getActiveGroupList()) {
                for (Object member : group.getMembers()) {
                    xml.append("  <membership").append(attribute("group", group.getName()))
                       .append(attribute("member", ((Actor) member).getName())).append("/>\n");
                }
            }
        }
        if (isDumped("associated.resources", false)) {
            MetaDataService metaDataService = mSession.getMetaDataService();
            List<String> included = getList(ASSOCIATED + ".include.content.type.");
            List<String> excluded = getList(ASSOCIATED + ".exclude.content.type.");
            for (String root : getList(ASSOCIATED + ".root.node.")) {
                for (Resource resource : mSession.getRepositoryService().getResourceList(root)) {
                    String type = metaDataService.getContentTypeNameForId(resource.getContentTypeId());
                    if ((included.isEmpty() || included.contains(type)) && !excluded.contains(type)) {
                        xml.append("  <resource").append(attribute("path", resource.getFullPath()))
                           .append(attribute("contentType", type)).append("/>\n");
                    }
                }
            }
        }
        xml.append("</configuration>\n");
        Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), "UTF-8");
        writer.write(xml.toString());
        writer.close();
    }

    public LoadResult load() throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mFile).getDocumentElement();
        SecurityService securityService = mSession.getSecurityService();
        NodeList groups = root.getElementsByTagName("group");
        int created = 0;
        for (int i = 0; i < groups.getLength(); i++) {
            Element element = (Element) groups.item(i);
            try {
                securityService.getGroup(element.getAttribute("name"));
            } catch (Exception notFound) {
                Group group = new Group();
                group.setName(element.getAttribute("name"));
                group.setDescription(element.getAttribute("description"));
                group.setEmailAddress(element.getAttribute("email"));
                securityService.createGroup(group);
                created++;
            }
        }
        int read = root.getElementsByTagName("*").getLength();
        return new LoadResult("Loaded configuration " + mLabel + ": " + read + " items read, " + created + " created");
    }
}
