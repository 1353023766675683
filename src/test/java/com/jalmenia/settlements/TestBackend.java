package com.jalmenia.settlements;

import java.io.IOException;
import java.net.URI;

import backend.BackendServer;

/**
 * One backend replacement for a whole test run, on the 127.0.0.1 port that surefire's settlements.baseUrl
 * names (the app reads that setting through BuildConfig). Test classes that reach the backend call
 * {@link #ensureStarted()} in their @BeforeClass; its state lives as long as the run, so tests use their own
 * e-mail addresses.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized void ensureStarted() throws IOException {
        if (server == null) {
            server = new BackendServer();
            server.start(URI.create(System.getProperty("settlements.baseUrl")).getPort());
        }
    }

    /** Stops answering (the device is offline) or answers again on the same port; what the server holds is kept. */
    public static synchronized void setReachable(boolean reachable) throws IOException {
        if (reachable) {
            server.start(URI.create(System.getProperty("settlements.baseUrl")).getPort());
        } else {
            server.stop();
        }
    }
}
