package app.elbelio.mobilizon.client.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The .well-known/nodeinfo document of an instance, read by Gson: a list of links, each naming a
 * nodeinfo document by its href. NodeInfo holds the parts of that document the app shows.
 */
public class WellKnownNodeinfo {

    private List<NodeInfoLinks> links = new ArrayList<>();

    public List<NodeInfoLinks> getLinks() {
        return links;
    }

    public static class NodeInfoLinks {

        private String href;

        public String getHref() {
            return href;
        }
    }

    /**
     * A nodeinfo 2.x document: the software's version, the usage counts and the instance's name
     * and description.
     */
    public static class NodeInfo {

        private Software software;
        private Usage usage;
        private Metadata metadata;

        public Software getSoftware() {
            return software;
        }

        public Usage getUsage() {
            return usage;
        }

        public Metadata getMetadata() {
            return metadata;
        }
    }

    public static class Software {

        private String version;

        public String getVersion() {
            return version;
        }
    }

    public static class Usage {

        private Users users;
        private int localPosts;

        public Users getUsers() {
            return users;
        }

        public int getLocalPosts() {
            return localPosts;
        }
    }

    public static class Users {

        private int total;

        public int getTotal() {
            return total;
        }
    }

    public static class Metadata {

        private String nodeName;
        private String nodeDescription;

        public String getNodeName() {
            return nodeName;
        }

        public String getNodeDescription() {
            return nodeDescription;
        }
    }
}
