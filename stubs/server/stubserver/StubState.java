/*
 * Stand-in for the backend's database: the in-memory state of the stand-in server (StubServer),
 * its shared helpers, and the public methods only tests (or a person at the console) call: read
 * the captcha and SMS code a user reads, mark an order paid (the WeChat Pay stand-in always
 * answers unpaid), ship an order (the operator's act), publish a new app version and upload the
 * home page's intro video.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class StubState {
    static final int OK = 200, FAIL = 500, NO_AUTH = 401;
    /** Keys holding file paths: stored relative, sent as absolute URLs of this server. */
    static final Set<String> IMG = Set.of("imgUrl", "familyHeadUrl", "familyImgUrl", "authorImgUrl", "url", "showUrl",
            "photoImgUrl", "backgroundImgUrl", "templateUrl", "personImgUrl", "mediaImgUrl", "skuImg", "detailImgUrl",
            "subImgUrl", "headImgUrl", "downloadUrl");
    /** Keys the beans read as numbers although the app sends strings. */
    static final Set<String> INT = Set.of("gender", "education", "ifMarried", "ifAlive", "provinceId", "cityId", "areaId",
            "scProvinceId", "scCityId", "scAreaId", "relations", "position", "ifDefault", "age", "mediaType", "status");

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final Random rnd = new SecureRandom();
    String base, captcha;
    private int seq = 1000;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>(), posters = new HashMap<>(), autobiographies = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>(), generated = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, JsonObject> encoded = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>(), awards = new ArrayList<>(), withdrawals = new ArrayList<>(),
            messages = new ArrayList<>(), feedback = new ArrayList<>(), experiences = new ArrayList<>(),
            comments = new ArrayList<>(), families = new ArrayList<>(), members = new ArrayList<>(),
            homes = new ArrayList<>(), invites = new ArrayList<>(), cart = new ArrayList<>(), orders = new ArrayList<>();
    JsonObject version;

    StubState() {
        publishVersion(Integer.getInteger("zpzz.versionCode", 1), System.getProperty("zpzz.versionName", "1.0.0"), "", false);
        comments.add(obj("commentsId", nextId(), "_uid", 0, "ifSystem", 1, "authorName", "系统公告", "authorImgUrl",
                image("notice", "Notice"), "content", "文明留言，寄托哀思。", "mediaType", 0, "url", "", "createTime", now()));
    }

    // ---------------------------------------------------------------- for tests only

    /** The text of the latest image captcha (what a user reads off the picture). */
    public synchronized String lastCaptcha() { return captcha; }

    /** The SMS code last sent to a mobile (the SMS gateway stand-in prints it to the log). */
    public synchronized String lastSmsCode(String mobile) { return sms.get(mobile); }

    /** WeChat Pay's confirmation, which its stand-in never sends: the order is paid; a VIP order makes its buyer VIP. */
    public synchronized void markOrderPaid(int orderId) {
        JsonObject o = order0(orderId, 1);
        Shop.setStatus(o, 2);
        put(o, "payMethod", 1, "payTime", now(), "thirdpartOrderId", o.has("_prepayId") ? s(o, "_prepayId") : hex(16));
        for (JsonElement p : o.getAsJsonArray("productList"))
            if (i(p.getAsJsonObject(), "skuId") == Shop.VIP_SKU) users.get(i(o, "_uid")).addProperty("ifVip", 1);
    }

    /** The operator ships a paid order: the courier stand-in records a number and its first traces. */
    public synchronized void shipOrder(int orderId) {
        JsonObject o = order0(orderId, 2);
        Shop.setStatus(o, 4);
        JsonArray traces = new JsonArray();
        traces.add(obj("acceptStation", "快件已发往 " + s(o, "cityName") + s(o, "areaName"), "acceptTime", now(), "remark", ""));
        traces.add(obj("acceptStation", "快件已揽收", "acceptTime", now(), "remark", ""));
        put(o, "expressType", "速达快递", "expressNo", "SD" + (100000000000L + rnd.nextInt(Integer.MAX_VALUE)),
                "deliveryTime", now(), "_traces", traces);
        message(i(o, "_uid"), 1, "订单已发货", "您的订单" + s(o, "orderCode") + "已发货，快递单号" + s(o, "expressNo"));
    }

    /** The operator publishes an app version; the version endpoint then describes its package. */
    public synchronized void publishVersion(int versionCode, String name, String desc, boolean force) {
        version = obj("version", name, "versionCode", versionCode, "lastAvailableVersion", force ? versionCode : 1,
                "ifForceUpgrade", force ? 1 : 0, "upgradeDesc", desc, "lastModifyTime", now(), "downloadUrl", "app/zpzz-" + name + ".apk");
    }

    /** The operator uploads the home page's intro video; the home config then names it. */
    public synchronized void publishIntroVideo(byte[] video) {
        files.put("static/intro.mp4", video);
    }

    /** The operator drops a user's mobile, as for an account from before phone binding. */
    public synchronized void dropMobile(String mobile) {
        byMobile(mobile).addProperty("mobile", "");
    }

    /** Feedback texts received, oldest first. */
    public synchronized List<String> feedback() {
        List<String> l = new ArrayList<>();
        for (JsonObject f : feedback) l.add(s(f, "content"));
        return l;
    }

    // ---------------------------------------------------------------- shared logic

    int nextId() { return ++seq; }

    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    int auth(String token, boolean required) {
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null && required) throw new Fail(NO_AUTH, "登录已失效，请重新登录");
        return uid == null ? 0 : uid;
    }

    String issueToken(int uid) {
        String t = hex(16);
        tokens.put(t, uid);
        return t;
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject u : users.values()) if (mobile != null && mobile.equals(s(u, "mobile"))) return u;
        return null;
    }

    JsonObject user(int uid) {
        JsonObject u = users.get(uid);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    /** A privacy flag of a user (1 = shown to others). */
    int privacy(int uid, String key) { return users.containsKey(uid) ? i(users.get(uid).getAsJsonObject("_privacy"), key) : 0; }

    JsonObject message(int uid, int type, String title, String body) {
        JsonObject m = obj("messageId", nextId(), "_uid", uid, "type", type, "title", title, "body", body,
                "lastModifyTime", now(), "status", 0, "operationStatus", 0);
        messages.add(m);
        return m;
    }

    private JsonObject order0(int orderId, int status) {
        for (JsonObject o : orders)
            if (i(o, "orderId") == orderId && Shop.status(o) == status) return o;
        throw new IllegalStateException("no order " + orderId + " in status " + status);
    }

    /** The record of the list with that id owned by uid, or a failure. */
    static JsonObject owned(List<JsonObject> list, String idKey, int id, int uid) {
        for (JsonObject o : list) if (i(o, idKey) == id && i(o, "_uid") == uid) return o;
        throw fail("记录不存在或无权操作");
    }

    /** Copies the keys the request holds into the record: numbers as numbers, file URLs as paths. */
    void copy(JsonObject rec, StubServer.Req q, String... keys) {
        for (String k : keys)
            if (q.has(k)) put(rec, k, INT.contains(k) ? toInt(q.s(k)) : IMG.contains(k) ? rel(q.s(k)) : q.s(k));
    }

    /** A copy for the client: "_" keys dropped, file paths made absolute URLs. */
    JsonElement view(JsonElement e) {
        if (e != null && e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(view(x));
            return a;
        }
        if (e == null || !e.isJsonObject()) return e == null ? JsonNull.INSTANCE : e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (!en.getKey().startsWith("_"))
                o.add(en.getKey(), IMG.contains(en.getKey()) && v.isJsonPrimitive() ? new JsonPrimitive(abs(v.getAsString())) : view(v));
        }
        return o;
    }

    JsonObject v(JsonObject o) { return view(o).getAsJsonObject(); }

    /** The MyBatis-Plus style page the app's list beans read. */
    JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize < 1 ? 10 : pageSize;
        JsonArray records = new JsonArray();
        for (int k = (pageNum - 1) * pageSize; k < Math.min(all.size(), pageNum * pageSize); k++) records.add(view(all.get(k)));
        return obj("current", pageNum, "size", pageSize, "total", all.size(), "pages", (all.size() + pageSize - 1) / pageSize,
                "records", records, "hitCount", false, "searchCount", true);
    }

    String abs(String p) { return p == null || p.isEmpty() || p.matches("(?s)(https?|data):.*") ? p : base + "files/" + p; }

    String rel(String p) { return p != null && p.startsWith(base + "files/") ? p.substring(base.length() + 6) : p; }

    /** Registers a generated placeholder picture; returns its path. */
    String image(String key, String label) {
        generated.put("static/" + key + ".png", label);
        return "static/" + key + ".png";
    }

    byte[] file(String rel) {
        byte[] b = files.get(rel);
        if (b == null && generated.containsKey(rel)) files.put(rel, b = Images.placeholder(rel, generated.get(rel)));
        if (b == null && rel.equals(s(version, "downloadUrl"))) b = Images.apk(s(version, "version"), i(version, "versionCode"));
        return b;
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp",
                "mp4", "video/mp4", "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream");
    }

    // ---------------------------------------------------------------- small static helpers

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v == null) o.add(key, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    /** A new object with those keys of o (deep copies). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) if (o != null && o.has(k)) p.add(k, o.get(k).deepCopy());
        return p;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : toInt(e.getAsString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal d(JsonObject o, String k) {
        try {
            return new BigDecimal(s(o, k));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static int toInt(String v) {
        try {
            return new BigDecimal(v.trim()).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** Whole years since a "yyyy-MM-dd..." birthday, or 0. */
    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String mask(String mobile) { return mobile.substring(0, 3) + "****" + mobile.substring(7); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digest(String alg, String text) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
