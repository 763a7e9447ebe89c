// Stand-in for the app's own backend (the api host and its metrics host) and for the ad hosts its ads
// code calls (ads settings and vitrina, soc-dem, the DAT SDK's hosts), which are not reachable here:
// an HTTPS server on this machine that answers the app's requests from the data files under
// stubs/backend/data and its own state (see BackendApi), and records every request it receives.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendServer {
    private static final String TRUST_STORE_PASSWORD = "backend";

    private final HeldCertificate certificate;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Recorded> received = new CopyOnWriteArrayList<>();
    private final BackendApi api;

    private BackendServer() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        certificate = new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName(loopback.getHostAddress())
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        api = new BackendApi(baseUrl());
        server.start();
    }

    /** Starts the server on a free port of this machine, with its data loaded. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "localhost:PORT", the api domain to give the app (ctv.api.domain), and its ads and DAT domains (ctv.ads.domain, ctv.dat.domain). */
    public String authority() {
        return "localhost:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return "https://" + authority();
    }

    /**
     * Makes this JVM trust the server's certificate: a PKCS12 trust store holding it is named in the
     * javax.net.ssl system properties (read by the OkHttp clients built after this call) and becomes
     * the default of HttpsURLConnection. Other certificates are not trusted any more.
     */
    public void trustInThisJvm() {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("backend", certificate.certificate());
            File file = File.createTempFile("backend-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build()
                .sslSocketFactory());
    }

    /** Sets the mute mode the backend gives the user (v4/user/mute): status 1 mutes for the days given. */
    public void setMuteMode(int muteStatus, int days, boolean repeat) {
        api.setMuteMode(muteStatus, days, repeat);
    }

    /** The requests received so far, oldest first. */
    public List<Recorded> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, List<String>> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), List.copyOf(values)));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Recorded request = new Recorded(exchange.getRequestMethod(), uri.getRawPath(),
                    uri.getRawQuery() == null ? "" : uri.getRawQuery(), headers, body);
            received.add(request);
            api.answer(request, exchange);
        } finally {
            exchange.close();
        }
    }
}
