// Stand-in for the maker's content server, which can't be had: a small HTTP server on loopback that answers the
// endpoints the app calls, each answer computed from the request and the data set in stubs/newsserver/data.json.
// Its address reaches the app as the run setting "news.server" (system property), which overrides the base URL
// of the app's config data.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class NewsServer {
    /** Answers one request: a String goes out as it is, a byte[] as a file, anything else as JSON; null is a 404. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        public byte[] raw = new byte[0];

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }
    }

    /** Thrown by a handler to refuse a request: a 400 answer with the message as {"_response": message}. */
    public static final class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    public static final String SETTING = "news.server";
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static JsonObject data;

    /** A path ending in "*" answers every path that starts with the part before it. */
    public static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** The data set, read once from stubs/newsserver/data.json; handlers may change it (counters). */
    public static synchronized JsonObject data() {
        if (data == null) {
            try {
                data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/newsserver/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("stubs/newsserver/data.json", e);
            }
        }
        return data;
    }

    /** Starts the server once on loopback, sets the run setting and returns the base URL, ending in "/". */
    public static synchronized String start() throws Exception {
        if (server == null) {
            register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", NewsServer::serve);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(SETTING, url);
        return url;
    }

    /** Forgets the changes handlers made to the data set. */
    public static synchronized void reset() {
        data = null;
    }

    private static void register() {
        SiteRoutes.register();
        WebRoutes.register();
        LaunchRoutes.register();
        UserRoutes.register();
        ServiceRoutes.register();
        ChannelRoutes.register();
        NewsRoutes.register();
        ListRoutes.register();
        LocalRoutes.register();
        ShellRoutes.register();
        CertRoutes.register();
    }

    private static Handler find(String path) {
        Handler exact = ROUTES.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String key : ROUTES.keySet()) {
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1)) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : ROUTES.get(best);
    }

    private static void serve(HttpExchange ex) {
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parse(ex.getRequestURI().getRawQuery(), r.params);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                r.raw = buf.toByteArray();
                r.body = buf.toString(StandardCharsets.UTF_8);
            }
            String type = r.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(r.body, r.params);
            } else if (type.startsWith("application/json") && r.body.trim().startsWith("{")) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(r.body).getAsJsonObject().entrySet()) {
                    r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            Handler h = find(r.path);
            Object out;
            synchronized (NewsServer.class) {
                out = h == null ? null : h.handle(r);
            }
            byte[] bytes = out instanceof byte[] ? (byte[]) out : out == null ? "{}".getBytes(StandardCharsets.UTF_8)
                    : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            String ct = out instanceof byte[] ? "application/octet-stream" : out instanceof String && !((String) out).trim().matches("(?s)^[\\[{].*") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", ct);
            ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            try {
                boolean refused = e instanceof Refused;
                byte[] msg = (refused ? "{\"_response\":" + GSON.toJson(e.getMessage()) + "}" : String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(refused ? 400 : 500, msg.length);
                ex.getResponseBody().write(msg);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
