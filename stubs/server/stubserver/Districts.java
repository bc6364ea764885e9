/*
 * Stand-in for the map service's district list (GET /v3/config/district): a small data set of a
 * few provinces with their cities and districts (numeric adcodes), answered in the map service's
 * JSON shape (no envelope), cut to the depth asked by "subdistrict".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class Districts {
    /** [name, adcode, [children]] from province down to district. */
    static final String DATA = "[[\"北京市\",110000,[[\"北京城区\",110100,[[\"东城区\",110101],[\"西城区\",110102],"
            + "[\"朝阳区\",110105],[\"海淀区\",110108]]]]],"
            + "[\"广东省\",440000,[[\"广州市\",440100,[[\"越秀区\",440104],[\"天河区\",440106],[\"白云区\",440111]]],"
            + "[\"深圳市\",440300,[[\"福田区\",440304],[\"南山区\",440305]]]]],"
            + "[\"浙江省\",330000,[[\"杭州市\",330100,[[\"上城区\",330102],[\"西湖区\",330106]]],"
            + "[\"宁波市\",330200,[[\"海曙区\",330203],[\"鄞州区\",330212]]]]],"
            + "[\"四川省\",510000,[[\"成都市\",510100,[[\"锦江区\",510104],[\"武侯区\",510107]]]]]]";
    static final String[] LEVELS = {"country", "province", "city", "district"};

    private Districts() { }

    /**
     * Reads only key and subdistrict and always starts at the country, while the map service's
     * district API also takes keywords and other filters.
     */
    static JsonObject answer(Map<String, String> query) {
        JsonObject out = new JsonObject();
        if (StubState.empty(query.get("key"))) {
            out.addProperty("status", "0");
            out.addProperty("info", "INVALID_USER_KEY");
            out.addProperty("infocode", "10001");
            return out;
        }
        int depth = StubState.toInt(query.getOrDefault("subdistrict", "1"));
        JsonArray country = new JsonArray();
        country.add(node("中华人民共和国", 100000, JsonParser.parseString(DATA).getAsJsonArray(), 0, depth));
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        out.addProperty("count", "1");
        out.add("districts", country);
        return out;
    }

    private static JsonObject node(String name, int adcode, JsonArray children, int level, int depth) {
        // Nodes lack the center and citycode fields that the map service also returns.
        JsonObject o = new JsonObject();
        o.addProperty("adcode", String.valueOf(adcode));
        o.addProperty("name", name);
        o.addProperty("level", LEVELS[level]);
        JsonArray kids = new JsonArray();
        if (level < depth && children != null)
            for (JsonElement e : children) {
                JsonArray c = e.getAsJsonArray();
                kids.add(node(c.get(0).getAsString(), c.get(1).getAsInt(), c.size() > 2 ? c.get(2).getAsJsonArray() : null, level + 1, depth));
            }
        o.add("districts", kids);
        return o;
    }
}
