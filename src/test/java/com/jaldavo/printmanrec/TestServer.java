package com.jaldavo.printmanrec;

import standin.Backend;

/**
 * Starts the backend stand-in (stubs/server) once per JVM. Robolectric may load this class in several
 * sandboxes, so the running server's reset hook is kept in the system properties.
 */
public class TestServer {
    private static final String KEY = "standin.reset";

    public static synchronized void start() {
        synchronized (System.class) {
            if (System.getProperties().get(KEY) != null) return;
            try {
                Backend.start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.getProperties().put(KEY, (Runnable) Backend::reset);
        }
    }

    /** Reloads the seed: every request's change is dropped. */
    public static void reset() {
        start();
        ((Runnable) System.getProperties().get(KEY)).run();
    }
}
