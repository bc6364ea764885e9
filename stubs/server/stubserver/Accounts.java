/*
 * Stand-in backend logic for accounts and personal data: captcha + SMS login (the SMS gateway
 * stand-in prints the code to the log), WeChat sign-in (an auth code stands for a WeChat profile
 * made from it), profile, privacy, wallet and invite rewards, messages, experiences, the message
 * board, poster, autobiography, feedback, uploads, H5 links, home page and version info.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubState.*;

final class Accounts {
    static final BigDecimal AWARD = new BigDecimal("20.00");
    static final String[] TYPES = {"", "系统消息", "财富消息", "安全消息", "商城消息", "生活服务消息", "定制管家"};
    static final String[] PRIVACY = {"ifModifyData", "ifPoster", "ifExperience", "ifAutobiography", "ifHome"};
    static final String[] PROFILE = {"name", "gender", "birthday", "cardNo", "slogan", "job", "education", "ifMarried",
            "imgUrl", "provinceName", "cityName", "areaName", "provinceId", "cityId", "areaId", "addressDetail",
            "scProvinceName", "scCityName", "scAreaName", "scProvinceId", "scCityId", "scAreaId", "saddressDetail"};

    private Accounts() { }

    static void routes(Map<String, StubServer.Route> r, StubState s) {
        // ---- login
        r.put("GET /user/captcha", q -> Images.captcha(s.captcha = String.valueOf(1000 + s.rnd.nextInt(9000)), s.rnd));
        r.put("GET /user/send_code", q -> {
            sendSms(s, q.s("captcha"), q.s("mobile"));
            return "验证码已发送";
        });
        r.put("GET /user/register/info", q -> Map.of("ifRegister", s.byMobile(q.s("mobile")) == null ? 0 : 1));
        r.put("POST /user/login", q -> obj("token", s.issueToken(i(login(s, q.s("mobile"), q.s("smsCode"), q.s("inviteCode")), "id")), "ifBind", 1));
        r.put("POST /user/weChatLogin", q -> {
            JsonObject wx = wxProfile(s, q.s("authCode"));
            for (JsonObject u : s.users.values())
                if (s(wx, "openId").equals(s(u, "openId"))) return obj("ifBind", 1, "token", s.issueToken(i(u, "id")), "wxUserInfoView", s.v(wx));
            return obj("ifBind", 0, "wxUserInfoView", s.v(wx));
        });
        r.put("POST /user/weixin/binding", q -> {
            JsonObject wx = q.body.has("wxUserInfoView") && q.body.get("wxUserInfoView").isJsonObject() ? q.body.getAsJsonObject("wxUserInfoView") : null;
            String openId = s(wx, "openId") != null ? s(wx, "openId") : s(wx, "openid");
            if (empty(openId)) throw fail("缺少微信用户信息");
            for (JsonObject o : s.users.values())
                if (openId.equals(s(o, "openId")) && !s(o, "mobile").equals(q.s("mobile"))) throw fail("该微信已绑定其他手机号");
            JsonObject u = login(s, q.s("mobile"), q.s("smsCode"), q.s("inviteCode"));
            put(u, "openId", openId, "unionId", s(wx, "unionId") != null ? s(wx, "unionId") : s(wx, "unionid"));
            if (empty(s(u, "imgUrl")) && s(wx, "headImgUrl") != null) u.addProperty("imgUrl", s.rel(s(wx, "headImgUrl")));
            if (s(wx, "nickName") != null && s(u, "name").startsWith("用户")) u.addProperty("name", s(wx, "nickName"));
            return obj("token", s.issueToken(i(u, "id")), "ifBind", 1);
        });
        r.put("POST /user/userMobile/update", q -> {
            checkSms(s, q.s("mobile"), q.s("smsCode"));
            JsonObject holder = s.byMobile(q.s("mobile"));
            if (holder != null && i(holder, "id") != q.uid) throw fail("该手机号已被其他账号使用");
            s.user(q.uid).addProperty("mobile", q.s("mobile"));
            s.tokens.remove(q.token);
            return s.issueToken(q.uid);
        });
        // ---- profile and settings
        r.put("GET /user/info", q -> userView(s, s.user(q.uid)));
        r.put("GET /user/user/info/mobile", q -> {
            JsonObject u = s.byMobile(q.s("mobile"));
            return u != null ? userView(s, u) : s.users.containsKey(q.i("mobile")) ? userView(s, s.users.get(q.i("mobile"))) : null;
        });
        r.put("POST /user/user/update", q -> {
            if (q.has("id") && q.i("id") != q.uid) throw fail("只能修改自己的资料");
            if (q.has("name") && empty(q.s("name"))) throw fail("姓名不能为空");
            s.copy(s.user(q.uid), q, PROFILE);
            return null;
        });
        r.put("GET /user/user/privacy/select", q -> s.user(q.uid).get("_privacy"));
        r.put("POST /user/user/privacy/update", q -> {
            boolean any = false;
            for (String k : PRIVACY)
                if (q.has(k) && (any = true)) s.user(q.uid).getAsJsonObject("_privacy").addProperty(k, q.i(k) == 0 ? 0 : 1);
            if (!any) throw fail("没有可更新的设置");
            return null;
        });
        r.put("POST /feedback/add", q -> {
            if (empty(q.s("content"))) throw fail("请输入反馈内容");
            s.feedback.add(obj("_uid", q.uid, "content", q.s("content"), "mobile", q.s("mobile"), "createTime", now()));
            return null;
        });
        r.put("GET /other/h5/list", q -> {
            JsonObject m = new JsonObject();
            for (String k : Pages.KEYS) m.addProperty(k, s.base + "h5/" + k);
            return m;
        });
        r.put("GET /other/user/invite/qrcode", q -> {
            JsonObject u = s.user(q.uid);
            u.addProperty("qrCodeTimes", i(u, "qrCodeTimes") + 1);
            return obj("inviteCode", s(u, "inviteCode"), "qrCode", inviteQr(s, u));
        });
        r.put("GET /user/version/upgrade", q -> s.v(s.version));
        r.put("GET /index/select", q -> {
            JsonArray examples = new JsonArray();
            for (JsonObject u : s.users.values())
                if (s.privacy(i(u, "id"), "ifAutobiography") != 0 && s.autobiographies.containsKey(i(u, "id")))
                    examples.add(obj("exampleId", i(u, "id"), "exampleItemUrl", Pages.personUrl(s, i(u, "id")),
                            "personImgUrl", s(u, "imgUrl"), "personName", s(u, "name")));
            return s.v(obj("title", "我的自传", "slogan", "书写自己的过往，留给家人的记忆", "mediaImgUrl", s.image("home", "My Autobiography"),
                    "mediaUrl", s.files.containsKey("static/intro.mp4") ? s.abs("static/intro.mp4") : null,
                    "exampleViewList", examples));
        });
        // ---- wallet
        r.put("GET /wallet/query", q -> obj("account", String.valueOf(s.user(q.uid).has("_account") ? s(s.user(q.uid), "_account") : ""),
                "balance", balance(s, q.uid)));
        r.put("POST /wallet/award/list", q -> s.page(newest(mine(s.awards, q.uid)), q.i("pageNum"), q.i("pageSize")));
        r.put("POST /user/pay/weixin/binding", q -> {
            JsonObject wx = wxProfile(s, q.s("authCode"));
            s.user(q.uid).addProperty("_account", s(wx, "openId"));
            return obj("ifBind", 1, "account", s(wx, "openId"), "nickName", s(wx, "nickName"));
        });
        r.put("POST /wallet/withdraw/apply", q -> {
            BigDecimal amount = d(q.body, "amount");
            if (!s.user(q.uid).has("_account")) throw fail("请先绑定微信");
            if (amount.signum() <= 0) throw fail("请输入提现金额");
            if (amount.compareTo(balance(s, q.uid)) > 0) throw fail("余额不足");
            s.withdrawals.add(obj("_uid", q.uid, "amount", money(amount), "status", 1, "statusName", "审核中",
                    "applyInfo", "申请时间 " + now(), "arriveInfo", "预计到账 " + LocalDate.now().plusDays(3), "_month", now().substring(0, 7)));
            return "提现申请已提交";
        });
        r.put("POST /wallet/withdraw/list", q -> {
            Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(String.valueOf(q.s("applyDate")));
            String month = m.find() ? m.group(1) + "-" + (m.group(2).length() == 1 ? "0" : "") + m.group(2) : now().substring(0, 7);
            List<JsonObject> l = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject w : newest(mine(s.withdrawals, q.uid)))
                if (month.equals(s(w, "_month")) && l.add(w)) total = total.add(d(w, "amount"));
            return obj("applyDate", month, "totalAmount", money(total), "withdrawPage", s.page(l, q.i("pageNum"), q.i("pageSize")));
        });
        // ---- messages
        r.put("GET /message/sum", q -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type < TYPES.length; type++) {
                JsonObject last = null;
                int unread = 0;
                for (JsonObject m : mine(s.messages, q.uid))
                    if (i(m, "type") == type) { last = m; unread += 1 - i(m, "status"); }
                if (last != null)
                    out.add(put(pick(last, "type", "title", "body", "lastModifyTime"), "typeName", TYPES[type], "unreadCount", unread));
            }
            return out;
        });
        r.put("GET /message/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(mine(s.messages, q.uid))) if (i(m, "type") == q.i("type")) l.add(m);
            JsonObject page = s.page(l, q.i("pageNum"), q.i("pageSize"));
            for (JsonObject m : l) m.addProperty("status", 1);
            return page;
        });
        r.put("GET /message/read", q -> {
            for (JsonObject m : mine(s.messages, q.uid)) m.addProperty("status", 1);
            return "已全部标记为已读";
        });
        r.put("DELETE /message/remove", q -> {
            s.messages.removeIf(m -> i(m, "_uid") == q.uid && i(m, "type") == q.i("type"));
            return "删除成功";
        });
        // ---- experiences
        r.put("POST /experience/list", q -> {
            List<JsonObject> l = experiences(s, q.uid);
            return put(s.page(l, q.i("pageNum"), q.i("pageSize")), "isNullList", l.isEmpty());
        });
        r.put("POST /experience/add", q -> {
            if (empty(q.s("experienceContent"))) throw fail("请输入你的经历");
            if (q.i("age") <= 0) throw fail("请输入年龄");
            JsonObject e = obj("id", s.nextId(), "_uid", q.uid, "createUserId", q.uid, "status", 1, "imgUrl", "");
            s.copy(e, q, "age", "experienceContent", "imgUrl");
            s.experiences.add(e);
            return "添加成功";
        });
        r.put("POST /experience/edit", q -> {
            JsonObject e = owned(s.experiences, "id", q.i("id"), q.uid);
            if (q.has("experienceContent") && empty(q.s("experienceContent"))) throw fail("请输入你的经历");
            s.copy(e, q, "age", "experienceContent", "imgUrl", "status");
            return null;
        });
        // ---- message board: the system notices, then the caller's own posts
        r.put("POST /comments/query", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.comments) if (i(c, "ifSystem") == 1 || i(c, "_uid") == q.uid) l.add(c);
            l.sort(Comparator.comparing((JsonObject c) -> -i(c, "ifSystem")).thenComparing(c -> -i(c, "commentsId")));
            return s.page(l, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("POST /comments/add", q -> {
            JsonObject u = s.user(q.uid), c = obj("commentsId", s.nextId(), "_uid", q.uid, "ifSystem", 0, "authorName", s(u, "name"),
                    "authorImgUrl", s(u, "imgUrl"), "content", "", "mediaType", 0, "url", "", "showUrl", "", "createTime", now());
            s.comments.add(saveComment(s, c, q));
            return s.v(c);
        });
        r.put("POST /comments/edit", q -> s.v(saveComment(s, owned(s.comments, "commentsId", q.i("commentsId"), q.uid), q)));
        r.put("POST /comments/remove", q -> {
            s.comments.remove(owned(s.comments, "commentsId", q.i("commentsId"), q.uid));
            return "删除成功";
        });
        // ---- poster and autobiography
        r.put("POST /playbill/query", q -> s.v(poster(s, q.uid)));
        r.put("POST /playbill/edit", q -> {
            JsonObject p = poster(s, q.uid), u = s.user(q.uid);
            if (q.has("playbillId") && q.i("playbillId") != i(p, "id")) throw fail("海报不存在");
            s.copy(p, q, "name", "description", "photoImgUrl", "backgroundImgUrl");
            put(p, "lastModifyTime", now());
            u.addProperty("billTimes", i(u, "billTimes") + 1);
            return s.v(p);
        });
        r.put("GET /autobiography/select", q -> {
            int owner = q.i("userId") == 0 ? q.uid : q.i("userId");
            if (owner != q.uid && s.privacy(owner, "ifAutobiography") == 0) throw fail("对方未公开自传");
            return s.autobiographies.get(owner);
        });
        StubServer.Route saveBio = q -> {
            if (empty(q.s("context"))) throw fail("请输入自传内容");
            s.autobiographies.put(q.uid, obj("context", q.s("context"), "editTime", now()));
            return "保存成功";
        };
        r.put("POST /autobiography/add", saveBio);
        r.put("POST /autobiography/edit", saveBio);
        // ---- uploads
        r.put("POST /file/upload", q -> {
            StubServer.Part f = q.parts.get("file");
            if (f == null || f.data.length == 0) throw fail("请选择要上传的文件");
            String type = q.has("fileType") ? q.s("fileType").replaceAll("\\W", "") : "other";
            String orig = f.filename == null ? "file" : f.filename;
            String suffix = orig.lastIndexOf('.') > 0 ? orig.substring(orig.lastIndexOf('.') + 1).toLowerCase() : "bin";
            String newName = s.hex(8) + "." + suffix, rel = "upload/" + type + "/" + newName;
            s.files.put(rel, f.data);
            JsonArray out = new JsonArray();
            out.add(obj("absPath", s.abs(rel), "relativePath", rel, "newName", newName, "originalName", orig, "suffix", suffix, "fieldName", f.name));
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Checks the image captcha (each is good for one try), then sends a fresh SMS code. */
    static void sendSms(StubState s, String captcha, String mobile) {
        boolean right = s.captcha != null && s.captcha.equalsIgnoreCase(String.valueOf(captcha).trim());
        s.captcha = null;
        if (!right) throw fail("图形验证码错误");
        checkMobile(mobile);
        s.sms.put(mobile, String.format("%06d", s.rnd.nextInt(1000000)));
        System.out.println("[sms] to " + mobile + ": 您的验证码是 " + s.sms.get(mobile));
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    }

    static void checkSms(StubState s, String mobile, String code) {
        checkMobile(mobile);
        if (code == null || !code.equals(s.sms.get(mobile))) throw fail("短信验证码错误");
        s.sms.remove(mobile);
    }

    /** Checks the SMS code, then finds the user by mobile or registers one, rewarding the inviter. */
    static JsonObject login(StubState s, String mobile, String code, String inviteCode) {
        checkMobile(mobile);
        JsonObject inviter = null;
        if (s.byMobile(mobile) == null && !empty(inviteCode)) {
            for (JsonObject u : s.users.values()) if (inviteCode.trim().equalsIgnoreCase(s(u, "inviteCode"))) inviter = u;
            if (inviter == null) throw fail("邀请码不存在");
        }
        checkSms(s, mobile, code);
        return s.byMobile(mobile) != null ? s.byMobile(mobile) : register(s, mobile, inviter);
    }

    static JsonObject register(StubState s, String mobile, JsonObject inviter) {
        int id = s.nextId();
        String code = Integer.toString(id, 36).toUpperCase() + s.hex(2).toUpperCase();
        JsonObject privacy = new JsonObject();
        for (String k : PRIVACY) privacy.addProperty(k, 1);
        JsonObject u = obj("id", id, "mobile", mobile, "name", "用户" + mobile.substring(7), "imgUrl", "", "gender", 0, "slogan", "", "birthday", "", "cardNo", "", "job", "", "openId", "", "unionId", "",
                "education", 0, "ifMarried", 0, "ifVip", 0, "qrCodeTimes", 0, "billTimes", 0, "inviteCode", code, "createTime", now(),
                "serviceMobile", "4008001234", "ifAlive", 1, "_privacy", privacy);
        s.users.put(id, u);
        s.message(id, 1, "欢迎使用", "欢迎注册我的自传，开始书写你的故事。");
        if (inviter != null) {
            s.awards.add(obj("_uid", i(inviter, "id"), "award", AWARD, "createTime", now(), "mobile", mask(mobile), "userName", mask(mobile)));
            s.message(i(inviter, "id"), 2, "邀请奖励", "您邀请的用户" + mask(mobile) + "已注册，奖励" + AWARD + "元");
        }
        return u;
    }

    /** The WeChat stand-in: an auth code stands for the profile made from it. */
    static JsonObject wxProfile(StubState s, String authCode) {
        if (empty(authCode)) throw fail("微信授权失败");
        // Hashes the code with no call to WeChat, so one code can be used again and always gives
        // the same profile, whereas a real WeChat OAuth code works only once and is first
        // exchanged with WeChat for an access token.
        String h = digest("SHA-1", authCode).substring(0, 16);
        return obj("openId", "o" + h, "unionId", "u" + h, "nickName", "微信用户" + h.substring(0, 4),
                "headImgUrl", s.image("wx_" + h.substring(0, 8), "WX " + h.substring(0, 4)), "sex", 1);
    }

    static JsonObject userView(StubState s, JsonObject u) {
        int uid = i(u, "id"), unread = 0, fams = 0;
        for (JsonObject m : mine(s.messages, uid)) unread |= 1 - i(m, "status");
        for (JsonObject f : s.families) if (i(f, "_uid") == uid) fams++;
        return put(s.v(u), "ifUnRead", unread, "familyTimes", fams, "appUserId", uid,
                "mineQrCode", "data:image/png;base64," + inviteQr(s, u));
    }

    /** The user's invitation QR code: the H5 register page with the user's invite code. */
    static String inviteQr(StubState s, JsonObject u) {
        return Images.qr(s.base + "h5/register?inviteCode=" + s(u, "inviteCode"));
    }

    static BigDecimal balance(StubState s, int uid) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject a : mine(s.awards, uid)) b = b.add(d(a, "award"));
        for (JsonObject w : mine(s.withdrawals, uid)) b = b.subtract(d(w, "amount"));
        return money(b);
    }

    /** The user's experiences as a timeline (by age), with their positions. */
    static List<JsonObject> experiences(StubState s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : mine(s.experiences, uid)) if (i(e, "status") != 0) l.add(e);
        l.sort(Comparator.comparingInt((JsonObject e) -> i(e, "age")).thenComparingInt(e -> i(e, "id")));
        for (int k = 0; k < l.size(); k++) l.get(k).addProperty("position", k);
        return l;
    }

    static JsonObject saveComment(StubState s, JsonObject c, StubServer.Req q) {
        JsonObject t = c.deepCopy();
        s.copy(t, q, "authorImgUrl", "authorName", "content", "mediaType", "url");
        if (empty(s(t, "content")) && empty(s(t, "url"))) throw fail("请输入内容");
        merge(c, t);
        if (empty(s(c, "url"))) c.addProperty("mediaType", 0);
        int[] wh = i(c, "mediaType") == 1 ? Images.size(s.files.get(s(c, "url"))) : new int[2];
        return put(c, "width", wh[0], "height", wh[1]);
    }

    static JsonObject poster(StubState s, int uid) {
        JsonObject u = s.user(uid);
        return s.posters.computeIfAbsent(uid, k -> obj("id", s.nextId(), "name", s(u, "name"), "description", s(u, "slogan"),
                "photoImgUrl", s(u, "imgUrl"), "backgroundImgUrl", s(Family.templates(s, 3).get(0).getAsJsonObject(), "templateUrl"),
                "status", 1, "createTime", now(), "createUserId", uid, "lastModifyTime", now(), "lastModifyUserId", uid));
    }

    static List<JsonObject> mine(List<JsonObject> all, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all) if (i(o, "_uid") == uid) l.add(o);
        return l;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }
}
