/*
 * Routes every HTTP request made in the test JVM to one local MockWebServer. The constructor
 * builds a certificate valid for every given host and installs it as the JVM trust store through
 * system properties. It then starts the server as an HTTPS tunnelling proxy and replaces the
 * default ProxySelector with one that always returns this server. A request first arrives as
 * CONNECT and is answered with a TLS upgrade. The request sent inside the tunnel is then matched
 * by its Host header plus path. stop() must be called to put back the earlier ProxySelector.
 */
package app.elbelio.mobilizon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * A local HTTPS server for the given instance hosts: every connection goes to it through a proxy,
 * and the JVM trusts its certificate, so no request leaves this machine. It answers
 * "host/path" with the body given to answer(), and 404 to anything else.
 */
public class InstanceServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    /**
     * Keys are a host followed by a path, for example events.example.org/nodeinfo/2.1. A second
     * answer() for the same key replaces the first.
     */
    private final Map<String, String> bodies = new HashMap<>();
    /**
     * Captured before the constructor replaces it, so stop() can restore it.
     */
    private final ProxySelector proxySelector = ProxySelector.getDefault();

    public InstanceServer(String... hosts) throws IOException, GeneralSecurityException {
        HeldCertificate.Builder certificate = new HeldCertificate.Builder();
        for (String host : hosts) {
            // One subject alternative name per host lets the TLS hostname check pass for any of
            // the hosts on one certificate.
            certificate.addSubjectAlternativeName(host);
        }
        HeldCertificate held = certificate.build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty key store to hold the one trusted certificate.
        trustStore.load(null, null);
        trustStore.setCertificateEntry("instance", held.certificate());
        File file = File.createTempFile("instances", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            // The store's password must match the trustStorePassword property set below, or the
            // store cannot be opened.
            trustStore.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        // Passing true makes the server expect a plain CONNECT first and switch to TLS after it,
        // as a proxy tunnel does.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), true);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // keeps the Host header
        server.setDispatcher(this);
        server.start();
        // Every URI gets this server as its HTTP proxy, so requests for any host reach the
        // dispatcher below.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(server.getHostName(), server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public void answer(String hostAndPath, String body) {
        bodies.put(hostAndPath, body);
    }

    public void stop() throws IOException {
        ProxySelector.setDefault(proxySelector);
        server.shutdown();
    }

    /** Each CONNECT through the proxy is answered so that it becomes a TLS tunnel. */
    @Override
    public MockResponse peek() {
        // UPGRADE_TO_SSL_AT_END starts TLS on the same socket once this response is sent.
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            // A CONNECT only opens the tunnel. The real request arrives after it and is dispatched
            // on its own.
            return peek();
        }
        // Requests go to the default HTTPS port, so Host holds the bare name. Host
        // events.example.org with path /nodeinfo/2.1 looks up "events.example.org/nodeinfo/2.1".
        String body = bodies.get(request.getHeader("Host") + request.getPath());
        // Any key not registered through answer() gets a 404 with an empty body.
        return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
    }

    /** The well-known document of host, whose last link names path. */
    public static String wellKnown(String host, String path) {
        // The 2.0 link to /nodeinfo/old comes first and the 2.1 link comes last, so a test can
        // tell whether a client follows the last link.
        return "{\"links\":[{\"rel\":\"http://nodeinfo.diaspora.software/ns/schema/2.0\","
                + "\"href\":\"https://" + host + "/nodeinfo/old\"},"
                + "{\"rel\":\"http://nodeinfo.diaspora.software/ns/schema/2.1\","
                + "\"href\":\"https://" + host + path + "\"}]}";
    }

    public static String nodeInfo(String name, String version, int users, int localPosts) {
        // The description is the name followed by " events". For example, nodeInfo("Example",
        // "5.1.2", 12, 40) yields users.total 12 and localPosts 40.
        return "{\"version\":\"2.1\",\"software\":{\"name\":\"mobilizon\",\"version\":\"" + version + "\"},"
                + "\"usage\":{\"users\":{\"total\":" + users + "},\"localPosts\":" + localPosts + "},"
                + "\"metadata\":{\"nodeName\":\"" + name + "\",\"nodeDescription\":\"" + name + " events\"}}";
    }
}
