/*
 * Stand-in backend logic for genealogies (family trees, their members and the tree the app
 * draws), surnames, book-cover and poster templates, the household ("home") with its invitations
 * to link registered users, and the register-invitation token (/other/data/encode).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubState.*;

final class Family {
    static final String[] MEMBER = {"name", "imgUrl", "birthday", "cardNo", "mobile", "job", "education", "ifAlive",
            "provinceName", "cityName", "areaName", "provinceId", "cityId", "areaId", "addressDetail",
            "scProvinceName", "scCityName", "scAreaName", "scProvinceId", "scCityId", "scAreaId", "saddressDetail"};
    static final String[] ITEM = {"familyId", "familyRelationUserId", "fartherId", "motherId", "partnerId", "gender",
            "ifAlive", "ifBindRegister", "imgUrl", "name", "relationType"};
    static final String[] HOME = {"name", "imgUrl", "birthday", "idCard", "phone", "position", "provinceName", "cityName",
            "areaName", "provinceId", "cityId", "areaId", "addressDetail"};
    /** Profile keys the owner's own household record shares with the user. */
    static final String[] SELF = {"name", "imgUrl", "birthday", "provinceName", "cityName", "areaName", "provinceId", "cityId", "areaId", "addressDetail"};
    static final String[] RELATIONS = {"", "父亲", "母亲", "儿子", "女儿", "", "妻子", "", "自己", "丈夫"};
    static final String[][] SURNAMES = {{"王", "以太原、琅琊为郡望。"}, {"李", "以陇西、赵郡为郡望，唐代国姓。"},
            {"张", "相传源于黄帝之孙挥，以清河为郡望。"}, {"刘", "以彭城为郡望，汉代国姓。"}, {"陈", "以颍川为郡望。"}, {"杨", "以弘农为郡望，隋代国姓。"}};

    private Family() { }

    static void routes(Map<String, StubServer.Route> r, StubState s) {
        r.put("GET /family/template/list", q -> s.view(templates(s, q.i("type"))));
        r.put("GET /family/surname/one", q -> {
            for (JsonObject n : surnames(s)) if (s(n, "surname").equals(String.valueOf(q.s("surname")).trim())) return s.v(n);
            return null;
        });
        r.put("POST /family/surname/list", q -> s.page(surnames(s), q.i("pageNum"), q.i("pageSize")));
        // ---- family trees; the creator becomes the first member
        r.put("POST /family/add", q -> {
            if (empty(q.s("familyName"))) throw fail("名称不能为空");
            JsonObject cover = templates(s, 1).get(0).getAsJsonObject();
            for (JsonElement t : templates(s, 1)) if (i(t.getAsJsonObject(), "id") == q.i("templateId")) cover = t.getAsJsonObject();
            JsonObject f = obj("id", s.nextId(), "_uid", q.uid, "familyName", q.s("familyName"), "familyDesc", q.s("familyDesc"),
                    "familyHeadUrl", s.rel(q.s("familyHeadUrl")), "familyImgUrl", s(cover, "templateUrl"), "createTime", now());
            s.families.add(f);
            JsonObject u = s.user(q.uid);
            merge(put(member(s, i(f, "id"), s(u, "name"), i(u, "gender") == 2 ? 2 : 1, 8), "ifBindRegister", 1, "appUserId", q.uid), pick(u, MEMBER));
            return null;
        });
        r.put("POST /family/query", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : s.families) if (canSee(s, f, q.uid)) out.add(put(s.v(f), "total", membersOf(s, i(f, "id")).size()));
            return out;
        });
        r.put("POST /family/remove", q -> {
            JsonObject f = owned(s.families, "id", q.i("familyId"), q.uid);
            s.families.remove(f);
            s.members.removeIf(m -> i(m, "familyId") == i(f, "id"));
            return "删除成功";
        });
        r.put("POST /family/user/query", q -> {
            List<JsonObject> ms = membersOf(s, i(family(s, q.i("familyId"), q.uid), "id"));
            if (ms.isEmpty()) return null;
            JsonObject root = ms.get(0);
            for (int k = 0; k < ms.size(); k++) {
                JsonObject up = byId(ms, i(root, "fartherId")), mother = byId(ms, i(root, "motherId"));
                if (up == null && mother != null) up = byId(ms, i(mother, "partnerId")) != null ? byId(ms, i(mother, "partnerId")) : mother;
                if (up == null) break;
                root = up;
            }
            return tree(s, ms, i(root, "gender") == 2 && byId(ms, i(root, "partnerId")) != null ? byId(ms, i(root, "partnerId")) : root);
        });
        r.put("POST /family/user/add", q -> {
            JsonObject f = family(s, q.i("familyId"), q.uid);
            List<JsonObject> ms = membersOf(s, i(f, "id"));
            JsonObject anchor = byId(ms, q.i("familyUserId"));
            int rel = q.i("relationType");
            if (anchor == null) throw fail("成员不存在");
            if (empty(q.s("name"))) throw fail("姓名不能为空");
            if (rel < 1 || rel > 7) throw fail("请选择关系");
            JsonObject father = byId(ms, i(anchor, "fartherId")), mother = byId(ms, i(anchor, "motherId")), partner = byId(ms, i(anchor, "partnerId"));
            if (rel == 1 && father != null) throw fail("已有父亲");
            if (rel == 2 && mother != null) throw fail("已有母亲");
            if (rel == 6 && partner != null) throw fail("已有妻子");
            if (rel == 6 && i(anchor, "gender") != 1) throw fail("只能为男性添加妻子");
            if ((rel == 5 || rel == 7) && father == null && mother == null) throw fail("请先添加父亲或母亲");
            JsonObject m = member(s, i(f, "id"), q.s("name"), rel == 1 || rel == 3 || rel == 7 ? 1 : 2, rel);
            s.copy(m, q, MEMBER);
            int id = i(m, "familyRelationUserId"), aid = i(anchor, "familyRelationUserId");
            boolean male = i(anchor, "gender") == 1;
            if (rel == 1 || rel == 2) {
                anchor.addProperty(rel == 1 ? "fartherId" : "motherId", id);
                JsonObject other = rel == 1 ? mother : father;
                if (other != null && i(other, "partnerId") == 0) couple(m, other);
            } else if (rel == 3 || rel == 4) {
                put(m, "fartherId", male ? aid : i(anchor, "partnerId"), "motherId", male ? i(anchor, "partnerId") : aid);
            } else if (rel == 6) {
                couple(anchor, m);
            } else {
                put(m, "fartherId", i(anchor, "fartherId"), "motherId", i(anchor, "motherId"));
            }
            return item(s, m, ms);
        });
        r.put("POST /family/user/edit", q -> {
            JsonObject m = editable(s, q.i("familyUserId"), q.uid);
            if (q.has("name") && empty(q.s("name"))) throw fail("姓名不能为空");
            s.copy(m, q, MEMBER);
            return put(s.v(m), "id", i(m, "familyRelationUserId"));
        });
        r.put("POST /family/user/remove", q -> {
            JsonObject m = editable(s, q.i("familyRelationUserId"), q.uid);
            List<JsonObject> gone = branch(membersOf(s, i(m, "familyId")), m, new ArrayList<>());
            for (JsonObject o : gone) if (i(o, "appUserId") == q.uid) throw fail("不能删除自己所在的分支");
            s.members.removeAll(gone);
            for (JsonObject o : s.members)
                for (String k : new String[]{"partnerId", "fartherId", "motherId"})
                    for (JsonObject g : gone) if (i(o, k) == i(g, "familyRelationUserId")) o.addProperty(k, 0);
            return "删除成功";
        });
        r.put("GET /family/user/query/one", q -> {
            JsonObject m = byId(s.members, q.i("familyRelationUserId"));
            if (m == null) throw fail("成员不存在");
            family(s, i(m, "familyId"), q.uid);
            return put(s.v(m), "id", i(m, "familyRelationUserId"));
        });
        r.put("POST /family/user/query/page", q -> {
            List<JsonObject> ms = membersOf(s, i(family(s, q.i("familyId"), q.uid), "id")), hits = new ArrayList<>();
            for (JsonObject m : ms) {
                if (!s(m, "name").contains(String.valueOf(q.s("queryParam")).trim())) continue;
                StringBuilder kids = new StringBuilder();
                for (JsonObject c : ms) if (isChild(c, m)) kids.append(kids.length() == 0 ? "子女：" : "、").append(s(c, "name"));
                hits.add(put(pick(m, "familyId", "familyRelationUserId", "name", "gender", "imgUrl", "mobile", "relationType"),
                        "age", age(s(m, "birthday")), "childsInfo", kids.toString()));
            }
            return s.page(hits, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("POST /other/data/encode", q -> {
            JsonObject m = byId(s.members, q.i("familyUserId"));
            if (m == null) throw fail("成员不存在");
            family(s, i(m, "familyId"), q.uid);
            if (i(m, "ifBindRegister") == 1) throw fail("当前族人已经邀请");
            String token = s.hex(12);
            s.encoded.put(token, obj("familyUserId", i(m, "familyRelationUserId"), "inviteCode", q.s("inviteCode")));
            return token;
        });
        // ---- household ("home"): parents, self and spouse, children in ten positions
        r.put("GET /home/select", q -> {
            int owner = q.i("appUserId") == 0 ? q.uid : q.i("appUserId");
            s.user(owner);
            if (owner != q.uid && s.privacy(owner, "ifHome") == 0) throw fail("对方未公开家庭信息");
            self(s, owner);
            JsonArray parents = new JsonArray(), ourself = new JsonArray(), children = new JsonArray();
            List<JsonObject> l = Accounts.mine(s.homes, owner);
            l.sort(Comparator.comparingInt((JsonObject h) -> i(h, "relations") == 8 ? -1 : i(h, "position")));
            for (JsonObject h : l) {
                int rel = i(h, "relations");
                (rel == 1 || rel == 2 ? parents : rel == 3 || rel == 4 ? children : ourself).add(put(s.v(h),
                        "relationsDescription", RELATIONS[rel], "age", age(s(h, "birthday")), "ifEdit", owner == q.uid));
            }
            return obj("parents", parents.size() == 0 ? null : parents, "ourself", ourself, "children", children.size() == 0 ? null : children);
        });
        r.put("POST /home/add", q -> {
            int rel = q.i("relations");
            if (empty(q.s("name"))) throw fail("请输入姓名");
            if (rel < 1 || rel > 9 || RELATIONS[rel].isEmpty() || rel == 8) throw fail("请选择关系");
            for (JsonObject h : Accounts.mine(s.homes, q.uid)) {
                int hr = i(h, "relations"); // one of each parent and one spouse (6 wife + 9 husband = 15)
                if ((rel == 3 || rel == 4) ? (hr == 3 || hr == 4) && i(h, "position") == q.i("position") : hr == rel || hr + rel == 15)
                    throw fail(rel == 3 || rel == 4 ? "该位置已有成员" : "已有" + RELATIONS[hr]);
            }
            JsonObject h = obj("id", s.nextId(), "_uid", q.uid, "relations", rel, "ifBind", 0, "appUserId", 0);
            s.copy(h, q, HOME);
            s.homes.add(h);
            return "添加成功";
        });
        r.put("POST /home/edit", q -> {
            JsonObject h = owned(s.homes, "id", q.i("id"), q.uid);
            if (q.has("name") && empty(q.s("name"))) throw fail("请输入姓名");
            s.copy(h, q, HOME);
            if (i(h, "relations") == 8) {
                JsonObject u = s.user(q.uid);
                s.copy(u, q, SELF);
                if (q.has("idCard")) u.addProperty("cardNo", q.s("idCard"));
            }
            return null;
        });
        r.put("POST /home/remove", q -> {
            JsonObject h = owned(s.homes, "id", q.i("id"), q.uid);
            if (i(h, "relations") == 8) throw fail("不能删除自己");
            s.homes.remove(h);
            s.invites.removeIf(v -> i(v, "homeId") == i(h, "id"));
            return "删除成功";
        });
        r.put("POST /home/unbound", q -> {
            JsonObject h = owned(s.homes, "id", q.i("id"), q.uid);
            if (i(h, "relations") == 8) throw fail("不能解除与自己的关联");
            put(h, "ifBind", 0, "appUserId", 0);
            return "已解除关联";
        });
        r.put("GET /home/appUserId/find", q -> obj("id", find(s, "mobile", q.s("phone"))));
        r.put("GET /home/appUserId/idCard/find", q -> obj("id", find(s, "cardNo", q.s("idCard"))));
        r.put("POST /home/bind/launch", q -> {
            JsonObject h = owned(s.homes, "id", q.i("homeId"), q.uid);
            s.user(q.i("appUserId"));
            if (q.i("appUserId") == q.uid) throw fail("不能关联自己");
            s.invites.removeIf(v -> i(v, "homeId") == i(h, "id"));
            // an invitation (type 2) that waits for the answer (operationStatus 1)
            JsonObject m = s.message(q.i("appUserId"), 2, "关联邀请", s(s.user(q.uid), "name") + "邀请您关联为其家庭成员（" + RELATIONS[i(h, "relations")] + "）");
            put(m, "operationStatus", 1);
            s.invites.add(obj("homeId", i(h, "id"), "_to", q.i("appUserId"), "messageId", i(m, "messageId")));
            return "消息已发送";
        });
        r.put("POST /home/ifBind", q -> {
            JsonObject inv = null;
            for (JsonObject v : s.invites) if (i(v, "_to") == q.uid && i(v, "messageId") == q.i("messageId")) inv = v;
            if (inv == null) throw fail("没有待处理的关联邀请");
            s.invites.remove(inv);
            boolean agreed = !q.has("ifBind") || q.i("ifBind") != 0;
            // the invitation then shows the answer: 2 agreed, 3 refused
            put(byKey(s.messages, "messageId", i(inv, "messageId")), "operationStatus", agreed ? 2 : 3);
            if (!agreed) return "已拒绝关联";
            put(byKey(s.homes, "id", i(inv, "homeId")), "ifBind", 1, "appUserId", q.uid);
            return "关联成功";
        });
    }

    // ---------------------------------------------------------------- genealogy helpers

    static JsonObject member(StubState s, int familyId, String name, int gender, int relationType) {
        JsonObject m = obj("familyRelationUserId", s.nextId(), "familyId", familyId, "name", name, "gender", gender,
                "relationType", relationType, "fartherId", 0, "motherId", 0, "partnerId", 0, "ifAlive", 1,
                "ifBindRegister", 0, "appUserId", 0, "imgUrl", "");
        s.members.add(m);
        return m;
    }

    static void couple(JsonObject a, JsonObject b) {
        a.addProperty("partnerId", i(b, "familyRelationUserId"));
        b.addProperty("partnerId", i(a, "familyRelationUserId"));
    }

    static boolean isChild(JsonObject c, JsonObject p) {
        return i(c, "fartherId") == i(p, "familyRelationUserId") || i(c, "motherId") == i(p, "familyRelationUserId");
    }

    static boolean canSee(StubState s, JsonObject f, int uid) {
        if (i(f, "_uid") == uid) return true;
        for (JsonObject m : membersOf(s, i(f, "id"))) if (i(m, "appUserId") == uid) return true;
        return false;
    }

    static JsonObject family(StubState s, int id, int uid) {
        JsonObject f = byKey(s.families, "id", id);
        if (f == null || !canSee(s, f, uid)) throw fail("族谱不存在");
        return f;
    }

    /** A member the caller may edit: in a family they see, unless its registered user forbids others to edit. */
    static JsonObject editable(StubState s, int memberId, int uid) {
        JsonObject m = byId(s.members, memberId);
        if (m == null) throw fail("成员不存在");
        family(s, i(m, "familyId"), uid);
        int owner = i(m, "appUserId");
        if (owner != 0 && owner != uid && s.privacy(owner, "ifModifyData") == 0) throw fail("该成员不允许他人修改资料");
        return m;
    }

    static List<JsonObject> membersOf(StubState s, int familyId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.members) if (i(m, "familyId") == familyId) l.add(m);
        return l;
    }

    static JsonObject byId(List<JsonObject> l, int id) { return id == 0 ? null : byKey(l, "familyRelationUserId", id); }

    static JsonObject byKey(List<JsonObject> l, String k, int id) {
        for (JsonObject o : l) if (i(o, k) == id) return o;
        return null;
    }

    /** The app's tree: the line holder and his wife as the parent couple, sons as sub-trees, daughters as single cards. */
    static JsonObject tree(StubState s, List<JsonObject> ms, JsonObject person) {
        JsonObject wife = byId(ms, i(person, "partnerId"));
        JsonArray childs = new JsonArray();
        for (JsonObject c : ms)
            if (isChild(c, person) || (wife != null && isChild(c, wife)))
                childs.add(i(c, "gender") == 1 ? tree(s, ms, c) : obj("parent", obj("female", item(s, c, ms)), "childs", new JsonArray()));
        return obj("parent", obj("male", item(s, person, ms), "female", wife == null ? null : item(s, wife, ms)), "childs", childs);
    }

    static JsonObject item(StubState s, JsonObject m, List<JsonObject> ms) {
        JsonObject wife = byId(ms, i(m, "partnerId"));
        return s.v(put(pick(m, ITEM), "familyUserId", i(m, "familyRelationUserId"), "ifWife", wife == null ? 0 : 1,
                "ifWifeAlive", i(wife, "ifAlive"), "ifWifeBindRegister", i(wife, "ifBindRegister")));
    }

    /** The member with the line below it: children, and the wives who share their cards. */
    static List<JsonObject> branch(List<JsonObject> ms, JsonObject m, List<JsonObject> out) {
        out.add(m);
        for (JsonObject o : ms) {
            if (out.contains(o)) continue;
            if (i(o, "fartherId") == i(m, "familyRelationUserId")
                    || (i(o, "motherId") == i(m, "familyRelationUserId") && byId(ms, i(o, "fartherId")) == null)) {
                branch(ms, o, out);
                JsonObject wife = i(o, "gender") == 1 ? byId(ms, i(o, "partnerId")) : null;
                if (wife != null && !out.contains(wife)) out.add(wife);
            }
        }
        return out;
    }

    static JsonArray templates(StubState s, int type) {
        JsonArray a = new JsonArray();
        String[] names = type == 1 ? new String[]{"典雅", "青山", "朱砂"} : type == 3 ? new String[]{"星空", "暖阳", "素笺"} : new String[0];
        for (int k = 0; k < names.length; k++) {
            String img = s.image("template_" + type + "_" + (k + 1), (type == 1 ? "Cover " : "Poster ") + (k + 1));
            a.add(obj("id", type * 100 + k + 1, "name", names[k], "templateUrl", img, "imgUrl", img));
        }
        return a;
    }

    static List<JsonObject> surnames(StubState s) {
        List<JsonObject> l = new ArrayList<>();
        for (int k = 0; k < SURNAMES.length; k++)
            l.add(obj("surname", SURNAMES[k][0], "nameDesc", SURNAMES[k][1], "imgUrl", s.image("surname_" + (k + 1), "Surname " + (k + 1))));
        return l;
    }

    /** The owner's own household record, kept in step with the profile. */
    static void self(StubState s, int uid) {
        JsonObject h = null, u = s.user(uid);
        for (JsonObject o : Accounts.mine(s.homes, uid)) if (i(o, "relations") == 8) h = o;
        if (h == null) s.homes.add(h = obj("id", s.nextId(), "_uid", uid, "relations", 8, "position", 0, "ifBind", 1, "appUserId", uid));
        merge(h, pick(u, SELF));
        put(h, "idCard", s(u, "cardNo"), "phone", s(u, "mobile"));
    }

    static int find(StubState s, String key, String value) {
        for (JsonObject u : s.users.values()) if (!empty(value) && value.trim().equalsIgnoreCase(s(u, key))) return i(u, "id");
        return 0;
    }
}
