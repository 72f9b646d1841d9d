// Backend stand-in server (the real backend can't be had here): serves the operations of
// KinderParentAPIClient that the app calls, the pages the app opens in web views, and uploaded and
// seeded files, from in-memory state loaded from backend/seed.json. JDK HttpServer + Gson only,
// bound to the loopback address. Run alone: java -Dbackend.port=8089 backend.StandInServer
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Handles one matched request; returns a Reply, or any other object to send as JSON. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final String suffix;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.handler = handler;
            // A pattern "*name" matches any path ending in name (the web pages' hard-coded paths).
            this.suffix = pattern.startsWith("*") ? pattern.substring(1) : null;
            this.parts = suffix != null ? null : pattern.substring(1).split("/");
        }

        int literals() {
            int count = 0;
            for (String part : parts == null ? new String[0] : parts) {
                count += part.startsWith("{") || part.equals("**") ? 0 : 1;
            }
            return count;
        }

        Map<String, String> match(String method, String[] path, String rawPath) {
            if (!this.method.equals(method)) {
                return null;
            }
            if (suffix != null) {
                return rawPath.endsWith(suffix) ? new LinkedHashMap<>() : null;
            }
            boolean rest = parts[parts.length - 1].equals("**");
            if (rest ? path.length < parts.length - 1 : path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    private StandInServer(int port) throws IOException {
        store = Store.fromSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        new Api(store).register(this);
        new Pages(store).register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    /** The base URL the app's setting (api.base.url) should hold, e.g. "http://localhost:8089". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("backend.port", "8089"));
        StandInServer standIn = start(port);
        System.out.println("Backend stand-in listening on " + standIn.url() + " (127.0.0.1 only)");
        Thread.currentThread().join();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if ("POST".equals(method) && override != null && !override.isEmpty()) {
                method = override.toUpperCase();
            }
            String rawPath = exchange.getRequestURI().getRawPath();
            String[] raw = rawPath.replaceAll("^/+|/+$", "").split("/", -1);
            String[] path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                path[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            // The route with the most literal segments wins: /children/gallery/{cid} before
            // /children/{client_id}/{userID}.
            Route best = null;
            Map<String, String> bestVars = null;
            for (Route route : routes) {
                Map<String, String> vars = route.match(method, path, rawPath);
                if (vars != null && (best == null || route.literals() > best.literals())) {
                    best = route;
                    bestVars = vars;
                }
            }
            reply = null;
            if (best != null) {
                Call call = new Call(exchange, method, bestVars, readBody(exchange.getRequestBody()));
                Object result;
                synchronized (store) {
                    result = best.handler.handle(call);
                }
                reply = result instanceof Reply ? (Reply) result : Reply.json(result);
            }
            if (reply == null) {
                reply = Reply.status(404, "No route for " + method + " " + rawPath);
            }
        } catch (com.google.gson.JsonParseException | IllegalStateException | ClassCastException e) {
            reply = Reply.status(400, "Bad request body: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, "Stand-in error: " + e);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head && reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** What goes back: an HTTP status, a content type and the bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8",
                    Store.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status, String message) {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }
    }
}
