/*
 * Stand-in for the app's backend server (every ApiService path under /v1/api-app) and for the map
 * service's district list (/v3/config/district), which cannot be had here. It answers on
 * 127.0.0.1 from in-memory state with working logic, and serves uploaded and generated files
 * (/files/...) and the H5 pages (/h5/...). Start: java stubserver.StubServer [port] (default
 * 8090); tests: StubServer.start(0), then state() for what a user would read in the log.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final String API = "/v1/api-app";
    static final Gson GSON = new Gson();
    /** Paths that work before login. */
    static final Set<String> OPEN = Set.of("GET /user/captcha", "GET /user/send_code", "GET /user/register/info",
            "POST /user/login", "POST /user/weChatLogin", "POST /user/weixin/binding", "GET /other/h5/list",
            "GET /index/select", "GET /user/version/upgrade");

    interface Route { Object handle(Req q); }

    /** One request: JSON body, query and form fields, uploaded files, and the caller (0 before login). */
    static final class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        Map<String, Part> parts = new HashMap<>();
        String token;
        int uid;

        boolean has(String k) { return (body.has(k) && !body.get(k).isJsonNull()) || query.containsKey(k); }

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? query.get(k) : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k) { return StubState.toInt(s(k)); }
    }

    static final class Part {
        String name, filename;
        byte[] data;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state = new StubState();
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Accounts.routes(routes, state);
        Family.routes(routes, state);
        Shop.routes(routes, state);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return state.base; }

    public StubState state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("zpzz stub server listening on " + s.url() + " (API v1/api-app/, map v3/config/district, pages h5/)");
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            Req q = new Req();
            q.query = parseForm(ex.getRequestURI().getRawQuery(), false);
            q.token = token(ex, q.query);
            if (type.startsWith("multipart/")) q.parts = multipart(body, type);
            else if (body.length > 0 && body[0] == '{') q.body = GSON.fromJson(new String(body, UTF_8), JsonObject.class);
            else q.query.putAll(parseForm(new String(body, UTF_8), true));
            for (Part p : q.parts.values()) if (p.filename == null) q.query.put(p.name, new String(p.data, UTF_8));
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.startsWith("/h5/")) {
                String html;
                synchronized (state) { html = Pages.page(state, path.substring(4), q); }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(html).getBytes(UTF_8));
            } else if (path.equals("/v3/config/district")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Districts.answer(q.query)).getBytes(UTF_8));
            } else {
                api(ex, ex.getRequestMethod() + " " + path.replaceFirst("^" + API + "/", "/"), q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 400, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException | RuntimeException answered) {
                // the response had started
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String key, Req q) throws IOException {
        Route route = routes.get(key);
        if (route == null) {
            send(ex, 404, "text/plain", ("no such endpoint: " + key).getBytes(UTF_8));
            return;
        }
        JsonObject env = new JsonObject();
        String json;
        synchronized (state) {
            try {
                q.uid = state.auth(q.token, !OPEN.contains(key));
                env.addProperty("code", StubState.OK);
                env.addProperty("msg", "success");
                env.add("data", GSON.toJsonTree(route.handle(q)));
            } catch (StubState.Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("code", StubState.FAIL);
                env.addProperty("msg", "请求有误：" + e);
            }
            json = GSON.toJson(env);
        }
        String msg = env.get("msg").getAsString();
        System.out.println("[stub] " + key + " -> " + env.get("code") + ("success".equals(msg) ? "" : " " + msg));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }

    /** The token from a "token" or "Authorization" header, any header holding HeaderParam JSON, or ?token=. */
    private static String token(HttpExchange ex, Map<String, String> query) {
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            for (String v : h.getValue()) {
                if (v.startsWith("{")) {
                    try {
                        String t = StubState.s(JsonParser.parseString(v).getAsJsonObject(), "token");
                        if (!StubState.empty(t)) return t;
                    } catch (RuntimeException notJson) {
                        // another header
                    }
                } else if (!v.isEmpty() && h.getKey().matches("(?i)token|authorization")) {
                    return v.replaceFirst("^Bearer ", "");
                }
            }
        return query.get("token");
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] data;
        synchronized (state) { data = state.file(rel); }
        if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(range));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m.matches() && Integer.parseInt(m.group(1)) < data.length) {
            int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, StubState.contentType(rel), Arrays.copyOfRange(data, from, to + 1));
        } else {
            send(ex, 200, StubState.contentType(rel), data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }

    /** Query or form fields; a '+' in a query stays '+'. */
    static Map<String, String> parseForm(String raw, boolean plusIsSpace) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] p = (plusIsSpace ? kv : kv.replace("+", "%2B")).split("=", 2);
            m.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return m;
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, Part> multipart(byte[] body, String type) {
        Map<String, Part> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        String text = new String(body, ISO_8859_1), sep = b.find() ? "--" + b.group(1) : "\u0000";
        for (String chunk : text.split(Pattern.quote(sep))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0 || !chunk.endsWith("\r\n")) continue;
            String h = new String(chunk.substring(0, head).getBytes(ISO_8859_1), UTF_8);
            Matcher n = Pattern.compile("(?i) name=\"([^\"]*)\"").matcher(h), f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(h);
            Part p = new Part();
            p.name = n.find() ? n.group(1) : "";
            p.filename = f.find() ? f.group(1) : null;
            p.data = chunk.substring(head + 4, chunk.length() - 2).getBytes(ISO_8859_1);
            parts.put(p.name, p);
        }
        return parts;
    }
}
