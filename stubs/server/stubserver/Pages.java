/*
 * Stand-in for the backend's H5 web pages listed by /other/h5/list: plain HTML pages for the
 * agreement, privacy policy, about us, help and withdrawal rules, plus three working pages: the
 * poster maker (playbill?token=), a user's personal page (person?param=Base64 JSON) and sign-up
 * (register?param=invitation token or ?inviteCode=), which links an invited family member.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static stubserver.StubState.*;

final class Pages {
    static final String[] KEYS = {"agreement", "privacy", "aboutUs", "help", "withdrawRule", "playbill", "register", "person"};
    static final String[][] TEXTS = {
            {"agreement", "用户协议", "欢迎使用本应用。注册即表示你同意按本协议使用服务：请如实填写个人与家族信息，不发布违法或侵害他人的内容。",
                    "你上传的照片、经历与留言归你所有，你授权我们为提供服务而存储和展示这些内容。"},
            {"privacy", "隐私政策", "我们收集你的手机号用于登录，收集你主动填写的资料、家族成员与地址用于提供服务。",
                    "你可以在“隐私管理”中决定他人能否查看你的海报、经历、自传与家庭信息。"},
            {"aboutUs", "关于我们", "我的自传帮助你记录人生经历、整理家族族谱，并把回忆留给家人。"},
            {"help", "使用指南", "1. 在“自传”中编辑海报、发布留言、记录经历、完善家庭成员。", "2. 在“族谱”中创建族谱并添加亲属。",
                    "3. 在“我的”中管理资料、地址、钱包与消息。"},
            {"withdrawRule", "提现规则", "1. 邀请好友注册可获得奖励，奖励计入钱包余额。", "2. 提现需先绑定微信，提现金额不能超过余额。",
                    "3. 提现申请提交后进入审核，预计3天内到账。"}};

    private Pages() { }

    /** The page's HTML, or null if there is no such page. */
    static String page(StubState s, String name, Map<String, String> form, StubServer.Part file) {
        for (String[] t : TEXTS) {
            if (!t[0].equals(name)) continue;
            StringBuilder b = new StringBuilder();
            for (int k = 2; k < t.length; k++) b.append("<p>").append(esc(t[k])).append("</p>");
            return html(t[1], b.toString());
        }
        switch (name) {
            case "playbill": return playbill(s, form, file);
            case "person": return person(s, form.get("param"));
            case "register": return register(s, form);
            default: return null;
        }
    }

    static String personUrl(StubState s, int uid) {
        String json = "{\"userId\":" + uid + ",\"ifSelf\":false,\"ifApp\":false}";
        return s.base + "h5/person?param=" + URLEncoder.encode(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    private static String playbill(StubState s, Map<String, String> form, StubServer.Part file) {
        Integer uid = form.get("token") == null ? null : s.tokens.get(form.get("token"));
        if (uid == null) return html("海报", "<p>登录已失效，请重新登录</p>");
        JsonObject p = Accounts.poster(s, uid), u = s.user(uid);
        String note = "";
        if (form.containsKey("name")) {
            if (empty(form.get("name"))) note = "名称不能为空";
            else {
                p.addProperty("name", form.get("name"));
                p.addProperty("description", form.getOrDefault("description", ""));
                if (file != null && file.data.length > 0) {
                    String rel = "upload/poster/" + s.hex(8) + ".png";
                    s.files.put(rel, file.data);
                    p.addProperty("photoImgUrl", rel);
                }
                p.addProperty("lastModifyTime", now());
                u.addProperty("billTimes", i(u, "billTimes") + 1);
                note = "保存成功";
            }
        }
        String photo = s.abs(s(p, "photoImgUrl"));
        return html("海报", "<div style=\"background:url('" + s.abs(s(p, "backgroundImgUrl")) + "') center/cover;padding:16px;color:#fff\">"
                + (empty(photo) ? "" : "<img src=\"" + photo + "\" style=\"width:120px;height:120px;object-fit:cover\">")
                + "<h2>" + esc(s(p, "name")) + "</h2><p>" + esc(s(p, "description")) + "</p></div>"
                + "<p>" + esc(note) + "</p>"
                + "<form method=\"post\" enctype=\"multipart/form-data\" action=\"playbill?token=" + esc(form.get("token")) + "\">"
                + "<p>名称 <input name=\"name\" value=\"" + esc(s(p, "name")) + "\"></p>"
                + "<p>简介 <input name=\"description\" value=\"" + esc(s(p, "description")) + "\"></p>"
                + "<p>照片 <input type=\"file\" name=\"file\" accept=\"image/*\"></p><p><button>保存</button></p></form>"
                + "<p><button onclick=\"window.tryJump&&tryJump.goShop()\">定制海报</button> "
                + "<button onclick=\"window.tryJump&&tryJump.shareMsgTest('" + s.base + "h5/person','" + esc(js(s(p, "name"))) + "','" + esc(js(photo)) + "')\">分享</button></p>");
    }

    private static String person(StubState s, String param) {
        JsonObject share;
        try {
            share = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(param.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return html("个人主页", "<p>链接无效</p>");
        }
        JsonObject u = s.users.get(i(share, "userId"));
        if (u == null) return html("个人主页", "<p>用户不存在</p>");
        int uid = i(u, "id");
        boolean self = "true".equals(s(share, "ifSelf"));
        StringBuilder b = new StringBuilder();
        if (!empty(s(u, "imgUrl"))) b.append("<img src=\"").append(s.abs(s(u, "imgUrl"))).append("\" style=\"width:96px;height:96px\">");
        b.append("<h2>").append(esc(s(u, "name"))).append("</h2><p>").append(esc(s(u, "slogan"))).append("</p>");
        JsonObject poster = s.posters.get(uid), bio = s.autobiographies.get(uid);
        if (poster != null && (self || s.privacy(uid, "ifPoster") != 0))
            b.append("<h3>").append(esc(s(poster, "name"))).append("</h3><p>").append(esc(s(poster, "description"))).append("</p>");
        if (bio != null && (self || s.privacy(uid, "ifAutobiography") != 0))
            b.append("<h3>自传</h3><p>").append(esc(s(bio, "context"))).append("</p>");
        if (self || s.privacy(uid, "ifExperience") != 0)
            for (JsonObject e : Accounts.experiences(s, uid)) {
                b.append("<h3>").append(i(e, "age")).append("岁</h3><p>").append(esc(s(e, "experienceContent"))).append("</p>");
                if (!empty(s(e, "imgUrl"))) b.append("<img src=\"").append(s.abs(s(e, "imgUrl"))).append("\" style=\"max-width:100%\">");
            }
        return html(s(u, "name") + "的自传", b.toString());
    }

    private static String register(StubState s, Map<String, String> form) {
        String param = form.getOrDefault("param", ""), mobile = form.getOrDefault("mobile", "");
        JsonObject invite = s.encoded.get(param.trim());
        String inviteCode = invite != null ? s(invite, "inviteCode") : form.getOrDefault("inviteCode", "");
        String note = "";
        try {
            if ("send".equals(form.get("action"))) {
                if (s.captcha == null || !s.captcha.equals(form.getOrDefault("captcha", "").trim())) throw fail("图形验证码错误");
                Accounts.checkMobile(mobile);
                String code = String.format("%06d", s.rnd.nextInt(1000000));
                s.sms.put(mobile, code);
                System.out.println("[sms] to " + mobile + ": 您的验证码是 " + code);
                note = "验证码已发送";
            } else if ("register".equals(form.get("action"))) {
                JsonObject u = Accounts.login(s, mobile, form.get("smsCode"), inviteCode);
                if (invite != null) {
                    JsonObject m = Family.byId(s.members, i(invite, "familyUserId"));
                    if (m != null) {
                        m.addProperty("appUserId", i(u, "id"));
                        m.addProperty("ifBindRegister", 1);
                    }
                    s.encoded.remove(param.trim());
                }
                return html("注册", "<p>注册成功，请下载App并用手机号 " + esc(mobile) + " 登录。</p><p><a href=\""
                        + s.abs(s(s.version, "downloadUrl")) + "\">下载App</a></p>");
            }
        } catch (Fail f) {
            note = f.getMessage();
        }
        s.captcha = String.valueOf(1000 + s.rnd.nextInt(9000));
        return html("注册", "<p>" + esc(note) + "</p><form method=\"post\" action=\"register\">"
                + "<input type=\"hidden\" name=\"param\" value=\"" + esc(param) + "\">"
                + "<input type=\"hidden\" name=\"inviteCode\" value=\"" + esc(inviteCode) + "\">"
                + "<p>手机号 <input name=\"mobile\" value=\"" + esc(mobile) + "\"></p>"
                + "<p>图形验证码 <input name=\"captcha\"> <img src=\"data:image/png;base64," + Images.captcha(s.captcha, s.rnd) + "\"></p>"
                + "<p><button name=\"action\" value=\"send\">获取验证码</button></p>"
                + "<p>短信验证码 <input name=\"smsCode\"></p><p><button name=\"action\" value=\"register\">注册</button></p></form>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String js(String v) { return v == null ? "" : v.replace("\\", "\\\\").replace("'", "\\'"); }
}
