/*
 * Stand-in for the app's backend server (all of ApiService under /v1/api-app) and for the map
 * service's district list (/v3/config/district). The real servers cannot be had, so this small
 * in-memory server answers every path on 127.0.0.1 with working logic: what one call stores, the
 * next one sees. It also serves uploaded files (/files/...) and the plain H5 pages (/h5/...).
 * Start: java stubserver.StubServer [port]   (default 8090). Tests: StubServer.start(0).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String API = "/v1/api-app";
    static final Gson GSON = new Gson();
    /** Paths that work before login. */
    static final Set<String> OPEN = Set.of("GET /user/captcha", "GET /user/send_code", "GET /user/register/info",
            "POST /user/login", "POST /user/weChatLogin", "POST /user/weixin/binding", "GET /other/h5/list",
            "GET /index/select", "GET /user/version/upgrade");

    interface Route { Object handle(Req q); }

    /** One API request: JSON body, query, multipart parts and the caller's user id (0 before login). */
    static final class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        Map<String, Part> parts = new HashMap<>();
        String token;
        int uid;

        boolean has(String k) { return (body.has(k) && !body.get(k).isJsonNull()) || query.containsKey(k); }
        String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return query.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int i(String k) { return StubState.toInt(s(k)); }
    }

    static final class Part {
        String name, filename, type;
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
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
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

    public int port() { return http.getAddress().getPort(); }
    public String url() { return state.base; }
    public StubState state() { return state; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("zpzz stub server listening on " + s.url() + "  (API " + s.url() + "v1/api-app/, map "
                + s.url() + "v3/config/district, pages " + s.url() + "h5/)");
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery(), false);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.startsWith("/h5/")) {
                Map<String, String> form = new HashMap<>(query);
                Map<String, Part> parts = new HashMap<>();
                if (ctype.startsWith("multipart/")) parts = multipart(body, ctype);
                else if (body.length > 0) form.putAll(parseForm(new String(body, StandardCharsets.UTF_8), true));
                for (Part p : parts.values()) if (p.filename == null) form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                String html;
                synchronized (state) { html = Pages.page(state, path.substring(4), form, parts.get("file")); }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<h1>404</h1>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/v3/config/district")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Districts.answer(query)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API + "/")) {
                api(ex, method + " " + path.substring(API.length()), query, body, ctype);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void api(HttpExchange ex, String key, Map<String, String> query, byte[] body, String ctype) throws IOException {
        Route route = routes.get(key);
        if (route == null) {
            send(ex, 404, "text/plain", ("no such endpoint: " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req q = new Req();
        q.query = query;
        if (ctype.startsWith("multipart/")) q.parts = multipart(body, ctype);
        else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) q.body = e.getAsJsonObject();
            } catch (RuntimeException bad) {
                q.body = new JsonObject();
            }
        }
        q.token = token(ex, query);
        JsonObject env = new JsonObject();
        synchronized (state) {
            try {
                if (!OPEN.contains(key) || q.token != null) q.uid = state.auth(q.token, !OPEN.contains(key));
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
        }
        System.out.println("[stub] " + key + " -> " + env.get("code") + ("success".equals(env.get("msg").getAsString()) ? "" : " " + env.get("msg").getAsString()));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** The token from a "token" or "Authorization" header, any header holding HeaderParam JSON, or ?token=. */
    private static String token(HttpExchange ex, Map<String, String> query) {
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            for (String v : h.getValue()) {
                if (v == null || v.isEmpty()) continue;
                if (v.startsWith("{")) {
                    try {
                        JsonElement t = JsonParser.parseString(v).getAsJsonObject().get("token");
                        if (t != null && !t.isJsonNull() && !t.getAsString().isEmpty()) return t.getAsString();
                    } catch (RuntimeException ignored) { }
                } else if (h.getKey().equalsIgnoreCase("token") || h.getKey().equalsIgnoreCase("Authorization")) {
                    return v.startsWith("Bearer ") ? v.substring(7) : v;
                }
            }
        }
        return query.get("token");
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] data;
        synchronized (state) { data = state.file(rel); }
        if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = StubState.contentType(rel);
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(m.group(2)));
            if (from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                byte[] part = new byte[to - from + 1];
                System.arraycopy(data, from, part, 0, part.length);
                send(ex, 206, type, part);
                return;
            }
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    /** Query or form fields; a '+' in a query stays '+' (the app's Base64 params carry it). */
    static Map<String, String> parseForm(String raw, boolean plusIsSpace) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(plusIsSpace ? v : v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts, by part name. */
    static Map<String, Part> multipart(byte[] body, String ctype) {
        Map<String, Part> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!bm.find()) return parts;
        byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
            Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            p.name = n.find() ? n.group(1) : "";
            p.filename = f.find() ? f.group(1) : null;
            p.type = t.find() ? t.group(1) : null;
            int dataEnd = next - 2;
            p.data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, p.data, 0, p.data.length);
            parts.put(p.name, p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
