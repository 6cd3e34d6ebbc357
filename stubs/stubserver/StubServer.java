// Stand-in for the app's REST server, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers every endpoint the app calls (form-encoded POSTs under /typg/app/... and /typg/site/task/tj),
// serves the files, images, documents and APK the data names, the protocol document and the map
// project (.fly). Its data comes from stubs/stubserver/data.json (or another file given at start).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Start with {@link #start(int)} (0 = any free port); point the app at it with the system properties
 * zhpg.app.host, zhpg.protocol.host and zhpg.gis.host set to "127.0.0.1:" + getPort().
 */
public final class StubServer {
    /** The data file used when none is given: relative to the working directory (the repo root). */
    public static final String DEFAULT_DATA = "stubs/stubserver/data.json";
    static final String OK = "1000", REFUSED = "1001", NOT_LOGGED_IN = "1003", LOGIN_EXPIRED = "1004";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Idle time after which a token is answered with 1004; property stubserver.tokenTtl (seconds). */
    private final long tokenTtl = Long.getLong("stubserver.tokenTtl", 7200L) * 1000L;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final StubStore store;

    private StubServer(int port, Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            store = new StubStore(dataFile, baseUrl());
        } catch (IOException | RuntimeException e) {
            server.stop(0);
            executor.shutdownNow();
            throw e;
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the port (0 = any free one) with the data file named by stubserver.data, or the default. */
    public static StubServer start(int port) throws IOException {
        return start(port, System.getProperty("stubserver.data", DEFAULT_DATA));
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        return new StubServer(port, Paths.get(dataFile).toAbsolutePath());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** For example http://127.0.0.1:8087 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port (default 8087)] [data file]. Runs until the process is killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        StubServer s = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("Stub server on " + s.baseUrl() + " (-Dzhpg.app.host=127.0.0.1:" + s.getPort() + ")");
    }

    // ------------------------------------------------------------------------------------------
    static final class Session {
        final String username;
        volatile long lastSeen = System.currentTimeMillis();

        Session(String username) {
            this.username = username;
        }
    }

    /** An app-level refusal: sent as HTTP 200 with the given code and message. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        Refusal(String message) {
            this(REFUSED, message);
        }
    }

    String newToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(username));
        return token;
    }

    /** The user behind the request's token header, or a 1003/1004 refusal. */
    private String userOf(HttpExchange ex) throws Refusal {
        String token = ex.getRequestHeaders().getFirst("token");
        Session session = token == null ? null : sessions.get(token);
        if (session == null) throw new Refusal(NOT_LOGGED_IN, "用户未登录");
        long now = System.currentTimeMillis();
        if (now - session.lastSeen > tokenTtl) {
            sessions.remove(token);
            throw new Refusal(LOGIN_EXPIRED, "登录状态已过期，请重新登录");
        }
        session.lastSeen = now;
        return session.username;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = readForm(ex);
            if (path.startsWith("/typg/files/")) {
                StubFiles.File f = store.file(path.substring("/typg/files/".length()));
                if (f == null) sendBytes(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain", false);
                else sendBytes(ex, 200, f.bytes, f.type, true);
            } else if (path.equals("/typg/site/download/word/template/export")) {
                byte[] pdf = store.protocol(form.get("orderId"));
                if (pdf == null) sendBytes(ex, 404, "no such order".getBytes(StandardCharsets.UTF_8), "text/plain", false);
                else sendBytes(ex, 200, pdf, "application/pdf", true);
            } else if (path.endsWith(".fly")) {
                byte[] project = store.mapProject(path);
                if (project == null) sendBytes(ex, 404, new byte[0], "text/plain", false);
                else sendBytes(ex, 200, project, "text/xml; charset=utf-8", true);
            } else if (path.equals("/typg/app/order/proccess/image")) {
                // The only reply without the wrapper: the chart's PNG bytes (errors still come wrapped).
                try {
                    userOf(ex);
                    sendBytes(ex, 200, store.flowChart(form.get("id")), "image/png", true);
                } catch (Refusal r) {
                    sendResult(ex, r.code, r.getMessage(), null);
                }
            } else {
                answer(ex, path, form);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendBytes(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain", false);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path, Map<String, String> f) throws IOException {
        String app = "/typg/app/";
        if (!path.startsWith(app) && !path.equals("/typg/site/task/tj")) {
            sendBytes(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain", false);
            return;
        }
        if (Boolean.getBoolean("stubserver.unavailable")) {
            // The property, read at each request, stands for a server that is down: every API call fails.
            sendBytes(ex, 503, "unavailable".getBytes(StandardCharsets.UTF_8), "text/plain", false);
            return;
        }
        String p = path.startsWith(app) ? path.substring(app.length()) : "site/task/tj";
        try {
            Object data;
            if (p.startsWith("cms/")) {
                data = store.cms(p.substring(4), f);
            } else if (p.equals("upgrade/version")) {
                data = store.version();
            } else if (p.equals("user/login")) {
                data = store.login(f.get("username"), f.get("password"), this);
            } else {
                String user = userOf(ex);
                data = store.call(p, f, user);
            }
            sendResult(ex, OK, "成功", data);
        } catch (Refusal r) {
            sendResult(ex, r.code, r.getMessage(), null);
        } catch (StubStore.UnknownPath u) {
            sendBytes(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain", false);
        }
    }

    private void sendResult(HttpExchange ex, String code, String message, Object data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        // Always 200 with a Content-Length: the app's logout listener reads only sized bodies.
        sendBytes(ex, 200, body, "application/json; charset=utf-8", false);
    }

    /** Sends the bytes with a Content-Length; with ranges, a "Range: bytes=a-b" request gets 206. */
    private static void sendBytes(HttpExchange ex, int status, byte[] body, String type, boolean ranges) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        int from = 0, to = body.length - 1;
        String range = ranges ? ex.getRequestHeaders().getFirst("Range") : null;
        if (ranges) ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] parts = range.substring(6).trim().split("-", -1);
            try {
                if (parts[0].isEmpty()) {
                    from = Math.max(0, body.length - Integer.parseInt(parts[1].trim()));
                } else {
                    from = Integer.parseInt(parts[0].trim());
                    if (!parts[1].isEmpty()) to = Math.min(to, Integer.parseInt(parts[1].trim()));
                }
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from >= body.length || to < from) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            status = 206;
        }
        int length = to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, length);
            }
        }
    }

    /** The query string plus a form-urlencoded body, decoded as UTF-8. */
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buffer);
        }
        parseForm(buffer.toString(StandardCharsets.UTF_8), form);
        return form;
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
