package mo.muiscsongbesyt.host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stand-in for the content host https://content.example, which can't be had here: a static HTTPS
 * server on 127.0.0.1:443 that serves the files under one folder (stubs/content) by their path; a
 * missing path answers 404. The build's hosts file (stubs/hosts) points content.example at this
 * machine, and start() makes this JVM trust the server's certificate.
 */
public final class ContentHost {

    public static final File CONTENT = new File("stubs/content");

    private ContentHost() {
    }

    public static MockWebServer start(final File root) throws IOException, GeneralSecurityException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("content.example")
                .build();
        trust(certificate);
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build()
                .sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    File file = new File(root, request.getRequestUrl().encodedPath()).getCanonicalFile();
                    if (!file.isFile() || !file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                        return new MockResponse().setResponseCode(404);
                    }
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return server;
    }

    /** Volley and Glide use HttpsURLConnection; OkHttp (through Conscrypt) reads the trust store. */
    private static void trust(HeldCertificate certificate) throws IOException, GeneralSecurityException {
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build()
                .sslSocketFactory());
        char[] password = "content".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, password);
        store.setCertificateEntry("content.example", certificate.certificate());
        File file = File.createTempFile("content-host", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
    }
}
