/*
 * Stand-in for the backend's H5 pages listed by /other/h5/list: plain pages for the agreement,
 * privacy policy, about us, help and withdrawal rules, and three working ones: the poster maker
 * (playbill?token=), a user's personal page (person?param=Base64 JSON) and sign-up
 * (register?param=invitation token, or ?inviteCode=), which links the invited family member.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubState.*;

final class Pages {
    static final String[] KEYS = {"agreement", "privacy", "aboutUs", "help", "withdrawRule", "playbill", "register", "person"};
    static final String[][] TEXTS = {{"agreement", "用户协议", "请如实填写信息，不发布违法内容；你上传的内容归你所有。"},
            {"privacy", "隐私政策", "手机号用于登录，资料仅用于提供服务；可在隐私管理中设置他人可见的内容。"},
            {"aboutUs", "关于我们", "记录人生经历，整理家族族谱，把回忆留给家人。"},
            {"help", "使用指南", "自传：海报、留言、经历与家庭；族谱：创建族谱并添加亲属；我的：资料、地址、钱包与消息。"},
            {"withdrawRule", "提现规则", "邀请好友注册获得奖励；提现需绑定微信且不超过余额，审核后约3天到账。"}};

    private Pages() { }

    /** The page's HTML, or null if there is no such page. */
    static String page(StubState s, String name, StubServer.Req q) {
        for (String[] t : TEXTS) if (t[0].equals(name)) return html(t[1], "<p>" + esc(t[2]) + "</p>");
        switch (name) {
            case "playbill": return playbill(s, q);
            case "person": return person(s, q.s("param"));
            case "register": return register(s, q);
            default: return null;
        }
    }

    static String personUrl(StubState s, int uid) {
        String json = "{\"userId\":" + uid + ",\"ifSelf\":false,\"ifApp\":false}";
        return s.base + "h5/person?param=" + URLEncoder.encode(Base64.getEncoder().encodeToString(json.getBytes(UTF_8)), UTF_8);
    }

    /** The poster of the token's user, with a form to change it and the app's shop and share bridges. */
    private static String playbill(StubState s, StubServer.Req q) {
        Integer uid = q.token == null ? null : s.tokens.get(q.token);
        if (uid == null) return html("海报", "<p>登录已失效，请重新登录</p>");
        JsonObject p = Accounts.poster(s, uid), u = s.user(uid);
        String note = "";
        if (q.has("name") && empty(q.s("name"))) note = "名称不能为空";
        else if (q.has("name")) {
            put(p, "name", q.s("name"), "description", q.s("description"), "lastModifyTime", now());
            StubServer.Part f = q.parts.get("file");
            if (f != null && f.data.length > 0) {
                String rel = "upload/poster/" + s.hex(8) + ".png";
                s.files.put(rel, f.data);
                p.addProperty("photoImgUrl", rel);
            }
            u.addProperty("billTimes", i(u, "billTimes") + 1);
            note = "保存成功";
        }
        String photo = s.abs(s(p, "photoImgUrl"));
        return html("海报", "<div style=\"background:url('" + s.abs(s(p, "backgroundImgUrl")) + "') center/cover;padding:16px;color:#fff\">"
                + (empty(photo) ? "" : "<img src=\"" + photo + "\" width=\"120\">") + "<h2>" + esc(s(p, "name")) + "</h2><p>"
                + esc(s(p, "description")) + "</p></div><p>" + note + "</p><form method=\"post\" enctype=\"multipart/form-data\">"
                + "<p>名称 <input name=\"name\" value=\"" + esc(s(p, "name")) + "\"></p><p>简介 <input name=\"description\" value=\""
                + esc(s(p, "description")) + "\"></p><p>照片 <input type=\"file\" name=\"file\" accept=\"image/*\"></p><p><button>保存</button></p></form>"
                + "<p><button onclick=\"tryJump.goShop()\">定制海报</button> <button onclick=\"tryJump.shareMsgTest('" + s.base + "h5/person','"
                + esc(js(s(p, "name"))) + "','" + esc(js(photo)) + "')\">分享</button></p>");
    }

    /** A user's page: profile, and the poster, autobiography and experiences they show to others. */
    private static String person(StubState s, String param) {
        JsonObject share, u;
        try {
            share = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(param.trim()), UTF_8)).getAsJsonObject();
            u = s.user(i(share, "userId"));
        } catch (RuntimeException e) {
            return html("个人主页", "<p>链接无效</p>");
        }
        int uid = i(u, "id");
        boolean self = "true".equals(s(share, "ifSelf"));
        JsonObject poster = s.posters.get(uid), bio = s.autobiographies.get(uid);
        StringBuilder b = new StringBuilder(empty(s(u, "imgUrl")) ? "" : "<img src=\"" + s.abs(s(u, "imgUrl")) + "\" width=\"96\">");
        b.append("<h2>").append(esc(s(u, "name"))).append("</h2><p>").append(esc(s(u, "slogan"))).append("</p>");
        if (poster != null && (self || s.privacy(uid, "ifPoster") != 0))
            b.append("<h3>").append(esc(s(poster, "name"))).append("</h3><p>").append(esc(s(poster, "description"))).append("</p>");
        if (bio != null && (self || s.privacy(uid, "ifAutobiography") != 0))
            b.append("<h3>自传</h3><p>").append(esc(s(bio, "context"))).append("</p>");
        for (JsonObject e : self || s.privacy(uid, "ifExperience") != 0 ? Accounts.experiences(s, uid) : new java.util.ArrayList<JsonObject>())
            b.append("<h3>").append(i(e, "age")).append("岁</h3><p>").append(esc(s(e, "experienceContent"))).append("</p>")
                    .append(empty(s(e, "imgUrl")) ? "" : "<img src=\"" + s.abs(s(e, "imgUrl")) + "\" width=\"100%\">");
        return html(s(u, "name") + "的自传", b.toString());
    }

    /** Sign-up by mobile, image captcha and SMS code; an invitation links the new user to the family member. */
    private static String register(StubState s, StubServer.Req q) {
        String param = String.valueOf(q.has("param") ? q.s("param") : "").trim(), mobile = q.has("mobile") ? q.s("mobile") : "";
        JsonObject invite = s.encoded.get(param);
        String inviteCode = invite != null ? s(invite, "inviteCode") : q.has("inviteCode") ? q.s("inviteCode") : "", note = "";
        try {
            if ("send".equals(q.s("action"))) {
                Accounts.sendSms(s, q.s("captcha"), mobile);
                note = "验证码已发送";
            } else if ("register".equals(q.s("action"))) {
                JsonObject u = Accounts.login(s, mobile, q.s("smsCode"), inviteCode);
                if (invite != null && Family.byId(s.members, i(invite, "familyUserId")) != null)
                    put(Family.byId(s.members, i(invite, "familyUserId")), "appUserId", i(u, "id"), "ifBindRegister", 1);
                s.encoded.remove(param);
                return html("注册", "<p>注册成功，请下载App并用手机号 " + esc(mobile) + " 登录。</p><p><a href=\""
                        + s.abs(s(s.version, "downloadUrl")) + "\">下载App</a></p>");
            }
        } catch (Fail f) {
            note = f.getMessage();
        }
        s.captcha = String.valueOf(1000 + s.rnd.nextInt(9000));
        return html("注册", "<p>" + note + "</p><form method=\"post\" action=\"register\"><input type=\"hidden\" name=\"param\" value=\""
                + esc(param) + "\"><input type=\"hidden\" name=\"inviteCode\" value=\"" + esc(inviteCode) + "\"><p>手机号 <input name=\"mobile\" value=\""
                + esc(mobile) + "\"></p><p>图形验证码 <input name=\"captcha\"> <img src=\"data:image/png;base64," + Images.captcha(s.captcha, s.rnd)
                + "\"></p><p><button name=\"action\" value=\"send\">获取验证码</button></p><p>短信验证码 <input name=\"smsCode\"></p>"
                + "<p><button name=\"action\" value=\"register\">注册</button></p></form>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String js(String v) { return v == null ? "" : v.replace("\\", "\\\\").replace("'", "\\'"); }
}
