/*
 * Builds TLS settings that trust only the embedded certificate. getTrustManager loads that
 * certificate into an empty keystore, derives a trust manager from it, and builds an SSL socket
 * factory on it. It does this once, lazily, under the class lock. getSslSocketFactory calls it
 * first so the factory exists before it is returned. getHostnameVerifier is independent and
 * accepts host names by a fixed rule.
 */
package com.jaldavo.printmanrec.net;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS for the OkHttp clients: trusts the backend's self-signed certificate (here the stand-in's, whose
 * keystore is stubs/server/standin.p12) and its host names, and WeChat's sign-in host (its stand-in here).
 */
public class SslConfig {
    /**
     * PEM text handed to CertificateFactory as ASCII bytes; the BEGIN and END lines and the line
     * breaks are part of the format it parses.
     */
    private static final String CERTIFICATE =
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIDmjCCA0CgAwIBAgIIZ0PirskLAnEwCgYIKoZIzj0EAwIwGzEZMBcGA1UEAxMQ\n" +
            "c3RhbmQtaW4gYmFja2VuZDAgFw0yNjEyMTYxNzU3MDFaGA8yMTI2MTEyMjE3NTcw\n" +
            "MVowGzEZMBcGA1UEAxMQc3RhbmQtaW4gYmFja2VuZDBZMBMGByqGSM49AgEGCCqG\n" +
            "SM49AwEHA0IABMdzGDBN54Gr804mBa3xJccLs8Rgtdo2kOrwcOOZnBa3zeEmxUDs\n" +
            "OrEolSUY0CB1FOGhUqCodtMN1frSaN54XQSjggJqMIICZjAdBgNVHQ4EFgQUwa12\n" +
            "oYjj4mhBVI1LwQLXyomYBw4wggJDBgNVHREEggI6MIICNoIQYWNjb3VudHMuZXhh\n" +
            "bXBsZYITYXBpLmNvdXJpZXIuZXhhbXBsZYILYXBwLmV4YW1wbGWCFWVzYXBpLmNv\n" +
            "dXJpZXIuZXhhbXBsZYIRbS5jb3VyaWVyLmV4YW1wbGWCCW0uZXhhbXBsZYIQbS5v\n" +
            "cmRlcnMuZXhhbXBsZYISbS50cmFja2luZy5leGFtcGxlghhvcmRlci5jbG91ZHBy\n" +
            "aW50LmV4YW1wbGWCFW9yZGVyLmNvdXJpZXIuZXhhbXBsZYINb3JkZXIuZXhhbXBs\n" +
            "ZYIUb3JkZXIucGFyY2VsLmV4YW1wbGWCFW9yZGVyLnBhcmNlbHMuZXhhbXBsZYIW\n" +
            "b3JkZXIuc2hpcHBpbmcuZXhhbXBsZYIQb3JkZXJsb2cuZXhhbXBsZYIbb3JkZXJu\n" +
            "ZXcuY2xvdWRwcmludC5leGFtcGxlgg5vcmRlcnMuZXhhbXBsZYIXcHJlLXNzby5j\n" +
            "b3VyaWVyLmV4YW1wbGWCFXByZS1zc28ubG9naW4uZXhhbXBsZYIVcHJpbnQuY291\n" +
            "cmllci5leGFtcGxlggtzc28uZXhhbXBsZYIadXNlcmNlbnRlci5jb3VyaWVyLmV4\n" +
            "YW1wbGWCEnVzZXJjZW50ZXIuZXhhbXBsZYIdd2VidXNlcmNlbnRlci5jb3VyaWVy\n" +
            "LmV4YW1wbGWCFXdlYnVzZXJjZW50ZXIuZXhhbXBsZYIcd2VidXNlcmNlbnRlci5w\n" +
            "YXJjZWwuZXhhbXBsZYIJbG9jYWxob3N0MAoGCCqGSM49BAMCA0gAMEUCIFu7Vb+q\n" +
            "i2S78j+2VSuc80sFvkLEAMNKGwmkI2HaVFDdAiEAoy/QtBFlxQ0bqnRuNxFZxyyU\n" +
            "U855zmH+Sc/Qz92+rr4=\n" +
            "-----END CERTIFICATE-----\n";

    /**
     * Both fields are filled in one synchronized block. trustManager is assigned last, so a
     * non-null trustManager means sslSocketFactory is also set.
     */
    private static X509TrustManager trustManager;
    private static SSLSocketFactory sslSocketFactory;

    public static synchronized X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty keystore, so the certificate added
                // next is its only entry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("server", CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(CERTIFICATE.getBytes("US-ASCII"))));
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);
                // The cast assumes the first manager from the default algorithm handles X.509
                // certificates.
                X509TrustManager manager = (X509TrustManager) factory.getTrustManagers()[0];
                SSLContext context = SSLContext.getInstance("TLS");
                // A null key-manager array means no client certificate is offered; a null
                // SecureRandom selects the default source.
                context.init(null, new TrustManager[]{manager}, null);
                sslSocketFactory = context.getSocketFactory();
                trustManager = manager;
            } catch (Exception e) {
                // Any failure is rethrown unchecked, and trustManager stays null, so the next call
                // tries the whole setup again.
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    /**
     * Relies on the synchronized getTrustManager call to initialise sslSocketFactory before
     * reading it.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        getTrustManager();
        return sslSocketFactory;
    }

    /**
     * Returns a new verifier on each call; it matches on the host name alone and does not consult
     * the session.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Suffix match: "api.example" passes because it ends in ".example", while a bare
                // "example" fails because it lacks the leading dot.
                return hostname.endsWith(".example") || hostname.equals("api.weixin.qq.com");
            }
        };
    }
}
