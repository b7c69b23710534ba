/*
 * Serves fixed texts over HTTP for Robolectric tests, while await lets a test wait on work done
 * off the main thread and still run the main looper's queued tasks. The handler reads answers on
 * each request, so a test can replace or remove an answer between calls.
 */
package com.cymeto.namovpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** An HTTP server on 127.0.0.1 that answers each path with its text in answers (404 otherwise). */
public final class TestServer implements AutoCloseable {
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    /**
     * Port 0 lets the system choose a free port; host() then reports the one actually bound.
     */
    public TestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String answer = answers.get(exchange.getRequestURI().getPath());
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a response with no body, the case of each 404.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms sleeps make the five seconds; idling after each sleep runs callbacks
        // that background work posted to the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
