/*
 * Binds to a free port, publishes that port through ServerSetting.PROPERTY, and records each
 * request on HttpServer's own thread; tests read the recorded fields once await returns. stop
 * clears the property, so a server should be stopped before the next one is created. Otherwise a
 * late stop would clear the newer server's address.
 */
package com.lorrodex.base.api;

import android.os.Looper;

import com.lorrodex.base.config.ServerSetting;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * A stand-in server on 127.0.0.1 that answers every request with one status and body and keeps
 * the last request; yc.server points the HTTP layer at it.
 */
class LocalServer {
    final HttpServer server;
    /**
     * Volatile because the server thread writes these fields and the test thread reads them.
     */
    volatile String method, path, query, body;
    /**
     * Read on every request, so set these before triggering the request.
     */
    int status = 200;
    String answer = "{}";

    LocalServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            body = read(exchange.getRequestBody());
            byte[] bytes = answer.getBytes("UTF-8");
            // With a length of 0, HttpServer switches to chunked encoding, so an empty answer
            // still sends an empty body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    void stop() {
        System.clearProperty(ServerSetting.PROPERTY);
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** Runs the main looper until the condition holds (answers are delivered there). */
    static void await(Callable<Boolean> done) throws Exception {
        // Checks the condition before every round and tries at most 500 rounds of about 10 ms
        // each. On timeout it returns quietly instead of throwing. Each idle runs the tasks queued
        // on the main looper, which is where callbacks are delivered.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
