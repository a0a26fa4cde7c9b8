/*
 * Plain JUnit tests of RetrofitMobilizonAPI.getNodeInfo against InstanceServer, with one
 * certificate covering three hosts. They check that it reads the document named by the last link
 * of the well-known list. They also check that it returns null when that list request gets a 404
 * or has no links.
 */
package app.elbelio.mobilizon.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.elbelio.mobilizon.InstanceServer;
import app.elbelio.mobilizon.client.entities.WellKnownNodeinfo;

public class RetrofitMobilizonAPITest {

    private InstanceServer server;

    @Before
    public void setUp() throws Exception {
        server = new InstanceServer("events.example.org", "down.example.org", "empty.example.org");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void getNodeInfoReadsTheDocumentOfTheLastLink() {
        server.answer("events.example.org/.well-known/nodeinfo",
                InstanceServer.wellKnown("events.example.org", "/.well-known/nodeinfo/2.1"));
        // The first link's document is also served, so following the first link would yield "Old"
        // and fail the name check.
        server.answer("events.example.org/nodeinfo/old", InstanceServer.nodeInfo("Old", "1.0", 1, 1));
        server.answer("events.example.org/.well-known/nodeinfo/2.1", InstanceServer.nodeInfo("Example", "5.1.2", 12, 40));

        WellKnownNodeinfo.NodeInfo nodeInfo = new RetrofitMobilizonAPI("events.example.org").getNodeInfo();

        assertEquals("Example", nodeInfo.getMetadata().getNodeName());
        assertEquals("5.1.2", nodeInfo.getSoftware().getVersion());
        assertEquals(12, nodeInfo.getUsage().getUsers().getTotal());
        assertEquals(40, nodeInfo.getUsage().getLocalPosts());
    }

    @Test
    public void getNodeInfoIsNullOnAFailedFirstResponseOrNoLink() {
        server.answer("empty.example.org/.well-known/nodeinfo", "{\"links\":[]}");

        // down.example.org has no answers, so its first request gets a 404.
        assertNull(new RetrofitMobilizonAPI("down.example.org").getNodeInfo());
        assertNull(new RetrofitMobilizonAPI("empty.example.org").getNodeInfo());
    }
}
