/*
 * Stand-in backend logic for the customization shop: product catalogue, VIP SKU, cart, shipping
 * addresses, checkout, orders, the customized-service process pages, WeChat Pay (stand-in: it
 * hands out pay parameters and the order stays unpaid) and courier traces (recorded when the
 * operator ships an order, see StubState.shipOrder).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubState.*;

final class Shop {
    static final int VIP_SKU = 901, FAMILY_PRODUCT = 1;
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    static final String[] STATUS = {"", "待付款", "待处理", "已完成", "待收货", "已关闭"};
    /** skuId, productId, productName, skuName, price, discount (tenths). */
    static final Object[][] SKUS = {
            {101, 1, "族谱印刷", "精装族谱（A4）", "298.00", 9}, {102, 1, "族谱印刷", "简装族谱（A5）", "128.00", 10},
            {201, 2, "海报定制", "自传海报（60×90cm）", "68.00", 8}, {202, 2, "海报定制", "自传海报（30×45cm）", "38.00", 10},
            {301, 3, "二维码铭牌", "纪念二维码铭牌", "99.00", 9}, {VIP_SKU, 9, "会员服务", "永久会员", "199.00", 10}};
    static final String[] FLOWS = {"需求沟通", "资料整理", "设计排版", "印刷交付"};
    static final String[] ADDRESS = {"receiver", "phone", "provinceId", "provinceName", "cityId", "cityName", "areaId",
            "areaName", "detailedAddress", "ifDefault"};

    private Shop() { }

    static void routes(Map<String, StubServer.Route> r, StubState s) {
        // ---- catalogue
        r.put("POST /product/type/list", q -> {
            JsonArray types = new JsonArray();
            Map<Integer, String> seen = new TreeMap<>();
            for (Object[] k : SKUS) if ((int) k[0] != VIP_SKU) seen.put((int) k[1], (String) k[2]);
            seen.forEach((id, name) -> types.add(obj("productId", id, "productName", name)));
            return obj("typeList", types);
        });
        r.put("POST /product/page", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Object[] k : SKUS) if ((int) k[1] == q.i("productId") && (int) k[0] != VIP_SKU) l.add(sku(s, (int) k[0], q.uid));
            return s.page(l, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("GET /product/one", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            JsonArray fams = new JsonArray();
            if (i(k, "productId") == FAMILY_PRODUCT)
                for (JsonObject f : s.families)
                    if (i(f, "_uid") == q.uid) fams.add(obj("familyId", i(f, "id"), "familyName", s(f, "familyName")));
            k.add("familyList", fams);
            k.addProperty("familyId", fams.size() == 1 ? i(fams.get(0).getAsJsonObject(), "familyId") : 0);
            k.addProperty("chooseNum", 1);
            return s.v(k);
        });
        r.put("POST /product/list", q -> {
            JsonObject out = obj("printFamily", new JsonArray(), "printBill", new JsonArray(), "printQrCode", new JsonArray());
            String[] groups = {"", "printFamily", "printBill", "printQrCode"};
            for (Object[] k : SKUS) if ((int) k[1] < groups.length) out.getAsJsonArray(groups[(int) k[1]]).add(prop(s, (int) k[0]));
            return out;
        });
        r.put("POST /product/vip", q -> prop(s, VIP_SKU));
        r.put("GET /custom/flow/list", q -> {
            JsonArray a = new JsonArray();
            for (int k = 0; k < FLOWS.length; k++) a.add(obj("name", FLOWS[k], "url", s.abs(s.image("flow_" + (k + 1), "Step " + (k + 1)))));
            return a;
        });
        // ---- cart
        r.put("POST /cart/add", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            int qty = Math.max(1, q.i("quantity"));
            String familyName = familyName(s, k, q.i("familyId"), q.uid);
            for (JsonObject c : Accounts.mine(s.cart, q.uid))
                if (i(c, "productSkuId") == i(k, "skuId") && i(c, "familyId") == q.i("familyId")) {
                    c.addProperty("quantity", i(c, "quantity") + qty);
                    return "已加入购物车";
                }
            s.cart.add(obj("cartDetailId", s.nextId(), "_uid", q.uid, "productSkuId", i(k, "skuId"), "quantity", qty,
                    "familyId", q.i("familyId"), "familyName", familyName));
            return "已加入购物车";
        });
        r.put("GET /cart/query", q -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : Accounts.mine(s.cart, q.uid)) {
                JsonObject k = sku(s, i(c, "productSkuId"), q.uid);
                rows.add(s.view(obj("cartDetailId", i(c, "cartDetailId"), "productSkuId", i(c, "productSkuId"),
                        "skuName", s(k, "skuName"), "imgUrl", s(k, "imgUrl"), "price", k.get("price"),
                        "discountPrice", k.get("discountPrice"), "quantity", i(c, "quantity"), "familyId", i(c, "familyId"),
                        "familyName", s(c, "familyName"), "position", rows.size(), "subImgList", k.get("subImgUrlList"))));
            }
            return obj("detailList", rows);
        });
        r.put("POST /cart/remove", q -> {
            JsonElement ids = q.body.get("cartDetailIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail("请选择要删除的商品");
            for (JsonElement id : ids.getAsJsonArray()) s.cart.remove(owned(s.cart, "cartDetailId", id.getAsInt(), q.uid));
            return "删除成功";
        });
        r.put("POST /cart/update", q -> {
            JsonObject c = owned(s.cart, "cartDetailId", q.i("cartDetailId"), q.uid);
            if (q.i("quantity") < 1) throw fail("数量不能小于1");
            c.addProperty("quantity", q.i("quantity"));
            return "修改成功";
        });
        // ---- shipping addresses
        r.put("POST /receiving/select", q -> s.page(addresses(s, q.uid), q.i("pageNum"), q.i("pageSize")));
        r.put("POST /receiving/add", q -> {
            JsonObject a = obj("id", s.nextId(), "_uid", q.uid, "status", 1, "ifDefault", 0);
            saveAddress(s, a, q);
            s.addresses.add(a);
            if (addresses(s, q.uid).size() == 1) a.addProperty("ifDefault", 1);
            return null;
        });
        r.put("POST /receiving/edit", q -> {
            saveAddress(s, activeAddress(s, q.i("id"), q.uid), q);
            return null;
        });
        r.put("POST /receiving/remove", q -> {
            JsonObject a = activeAddress(s, q.i("id"), q.uid);
            a.addProperty("status", 0);
            List<JsonObject> rest = addresses(s, q.uid);
            if (i(a, "ifDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("ifDefault", 1);
            a.addProperty("ifDefault", 0);
            return null;
        });
        // ---- checkout and orders
        r.put("POST /product/calculate", q -> settle(s, q, false));
        r.put("POST /order/generate/new", q -> {
            JsonObject st = settle(s, q, true);
            JsonArray products = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("productList")) {
                JsonObject p = e.getAsJsonObject(), k = sku(s, i(p, "skuId"), q.uid);
                products.add(obj("skuId", i(p, "skuId"), "skuName", s(p, "skuName"), "skuImg", s(p, "imgUrl"),
                        "skuNum", i(p, "num"), "price", p.get("price"), "discountPrice", p.get("discountPrice"),
                        "discount", i(k, "discount"), "productId", i(k, "productId"), "productName", s(k, "productName"),
                        "familyId", i(p, "familyId"), "familyName", s(p, "familyName"), "ifAvailavle", 1));
                if (i(p, "cartDetailId") != 0) s.cart.removeIf(c -> i(c, "_uid") == q.uid && i(c, "cartDetailId") == i(p, "cartDetailId"));
            }
            JsonObject o = newOrder(s, q.uid, products, d(st, "orderPrice"), activeAddress(s, i(st, "addressId"), q.uid));
            return summary(o);
        });
        r.put("POST /order/generate", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            if (i(k, "skuId") == VIP_SKU && i(s.user(q.uid), "ifVip") == 1) throw fail("您已是会员");
            JsonArray products = new JsonArray();
            products.add(obj("skuId", i(k, "skuId"), "skuName", s(k, "skuName"), "skuImg", s(k, "imgUrl"), "skuNum", 1,
                    "price", k.get("price"), "discountPrice", k.get("discountPrice"), "discount", i(k, "discount"),
                    "productId", i(k, "productId"), "productName", s(k, "productName"), "familyId", 0, "familyName", "",
                    "ifAvailavle", 1));
            return summary(newOrder(s, q.uid, products, d(k, "discountPrice"), null));
        });
        r.put("POST /order/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            int want = q.i("orderStatus");
            for (JsonObject o : Accounts.newest(Accounts.mine(s.orders, q.uid))) {
                int st = status(o);
                if (st == want || (want == 5 && st == 3) || want == 0) l.add(obj("orderId", i(o, "orderId"),
                        "orderCode", s(o, "orderCode"), "orderStatus", st, "orderPrice", o.get("orderPrice"),
                        "addressId", i(o, "addressId"), "createTime", s(o, "createTime"), "expressNo", s(o, "expressNo"),
                        "expressType", s(o, "expressType"), "title", STATUS[st], "productList", o.get("productList")));
            }
            return s.page(l, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("POST /order/detail", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            int st = status(o);
            JsonObject v = s.v(o);
            v.addProperty("leftSeconds", st == 1 ? Math.max(0, o.get("_deadline").getAsLong() - System.currentTimeMillis()) : 0);
            return v;
        });
        r.put("POST /order/cancel", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            if (status(o) != 1) throw fail("当前订单不可取消");
            setStatus(o, 5);
            return "订单已取消";
        });
        r.put("POST /order/receive", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            if (status(o) != 4) throw fail("订单尚未发货");
            setStatus(o, 3);
            o.addProperty("receiveTime", now());
            return "已确认收货";
        });
        r.put("POST /order/remove", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            if (status(o) != 3 && status(o) != 5) throw fail("当前订单不可删除");
            s.orders.remove(o);
            return "删除成功";
        });
        r.put("POST /pay/weixin/orderString", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            if (status(o) != 1) throw fail("订单状态不可支付");
            String prepay = "wx" + s.hex(14), nonce = s.hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            o.addProperty("_prepayId", prepay);
            JsonObject pay = obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub-merchant", "prepayid", prepay,
                    "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", ts);
            pay.addProperty("sign", digest("MD5", "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub-merchant&prepayid="
                    + prepay + "&timestamp=" + ts + "&key=stub").toUpperCase());
            return pay;
        });
        r.put("GET /kd/find", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("productOrderId"), q.uid);
            if (empty(s(o, "expressNo"))) throw fail("订单暂未发货，暂无物流信息");
            return obj("kdCompanyName", s(o, "expressType"), "logisticCode", s(o, "expressNo"), "productCode", s(o, "orderCode"),
                    "receivingAddress", s(o, "provinceName") + s(o, "cityName") + s(o, "areaName") + s(o, "detailedAddress"),
                    "traces", o.get("_traces"));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A SKU as the product beans read it; sale counts come from paid orders. */
    static JsonObject sku(StubState s, int skuId, int uid) {
        for (Object[] k : SKUS) {
            if ((int) k[0] != skuId) continue;
            BigDecimal price = new BigDecimal((String) k[4]), disc = money(price.multiply(BigDecimal.valueOf((int) k[5])).divide(BigDecimal.TEN));
            int sold = 0, mine = 0;
            for (JsonObject o : s.orders) {
                if (status(o) < 2 || status(o) > 4) continue;
                for (JsonElement p : o.getAsJsonArray("productList"))
                    if (i(p.getAsJsonObject(), "skuId") == skuId) {
                        sold += i(p.getAsJsonObject(), "skuNum");
                        if (i(o, "_uid") == uid) mine += i(p.getAsJsonObject(), "skuNum");
                    }
            }
            String img = s.image("sku_" + skuId, "SKU " + skuId);
            JsonArray subs = new JsonArray();
            for (int n = 1; n <= 3; n++) subs.add(obj("seq", n, "url", s.image("sku_" + skuId + "_" + n, "SKU " + skuId + "-" + n)));
            return obj("skuId", skuId, "skuName", k[3], "productId", k[1], "productName", k[2], "productType", k[1],
                    "imgUrl", img, "detailImgUrl", s.image("sku_" + skuId + "_detail", "Detail " + skuId), "subImgUrl", img,
                    "subImgUrlList", subs, "price", money(price), "discountPrice", disc,
                    "vipPrice", money(disc.multiply(new BigDecimal("0.9"))), "discount", k[5], "fictitiousNum", sold,
                    "sellNum", sold, "buyNum", mine);
        }
        throw fail("商品不存在");
    }

    /** CommodityResponse.AdditionalPropDTO of a SKU. */
    static JsonObject prop(StubState s, int skuId) {
        JsonObject k = sku(s, skuId, 0);
        return obj("skuId", skuId, "skuName", s(k, "skuName"), "productId", i(k, "productId"), "productName", s(k, "productName"),
                "productType", s(k, "productType"), "price", k.get("price"), "discountPrice", k.get("discountPrice"),
                "discount", s(k, "discount"), "vipPrice", k.get("vipPrice"));
    }

    static String familyName(StubState s, JsonObject sku, int familyId, int uid) {
        if (familyId == 0) {
            if (i(sku, "productId") == FAMILY_PRODUCT) throw fail("请选择族谱");
            return "";
        }
        return s(owned(s.families, "id", familyId, uid), "familyName");
    }

    static List<JsonObject> addresses(StubState s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Accounts.mine(s.addresses, uid)) if (i(a, "status") != 0) l.add(i(a, "ifDefault") == 1 ? 0 : l.size(), a);
        return l;
    }

    static JsonObject activeAddress(StubState s, int id, int uid) {
        JsonObject a = owned(s.addresses, "id", id, uid);
        if (i(a, "status") == 0) throw fail("地址不存在");
        return a;
    }

    static void saveAddress(StubState s, JsonObject a, StubServer.Req q) {
        s.copy(a, q, ADDRESS);
        if (empty(s(a, "receiver"))) throw fail("请填写收货人");
        if (empty(s(a, "phone"))) throw fail("请输入电话号码");
        if (empty(s(a, "provinceName"))) throw fail("请选择区域");
        if (empty(s(a, "detailedAddress"))) throw fail("请输入详细地址");
        if (i(a, "ifDefault") == 1)
            for (JsonObject o : Accounts.mine(s.addresses, i(a, "_uid"))) if (o != a) o.addProperty("ifDefault", 0);
    }

    /** The checkout: the given or default address, the priced products and the totals. */
    static JsonObject settle(StubState s, StubServer.Req q, boolean order) {
        JsonObject addr = null;
        if (q.i("addressId") != 0) addr = activeAddress(s, q.i("addressId"), q.uid);
        else for (JsonObject a : addresses(s, q.uid)) if (addr == null && i(a, "ifDefault") == 1) addr = a;
        if (addr == null && order) throw fail("请先添加收货地址");
        JsonElement list = q.body.get("skuList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请选择商品");
        JsonArray products = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject(), k = sku(s, i(line, "skuId"), q.uid);
            int num = i(line, "num");
            if (num < 1) throw fail("商品数量不正确");
            String familyName = familyName(s, k, i(line, "familyId"), q.uid);
            total = total.add(d(k, "discountPrice").multiply(BigDecimal.valueOf(num)));
            count += num;
            products.add(obj("skuId", i(k, "skuId"), "num", num, "familyId", i(line, "familyId"), "familyName", familyName,
                    "cartDetailId", i(line, "cartDetailId"), "skuName", s(k, "skuName"), "imgUrl", s(k, "imgUrl"),
                    "price", k.get("price"), "discountPrice", k.get("discountPrice")));
        }
        JsonObject out = obj("addressId", addr == null ? 0 : i(addr, "id"), "orderPrice", money(total), "quantity", count,
                "productList", products, "addressDetail", addr == null ? "" : s(addr, "detailedAddress"));
        for (String k : new String[]{"receiver", "phone", "provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName"})
            if (addr != null && addr.has(k)) out.add(k, addr.get(k).deepCopy());
        return order ? out : s.v(out);
    }

    static JsonObject newOrder(StubState s, int uid, JsonArray products, BigDecimal price, JsonObject addr) {
        String now = now();
        JsonObject o = obj("orderId", s.nextId(), "_uid", uid, "createUserId", uid, "orderCode",
                "ZP" + now.replaceAll("\\D", "") + (100 + s.rnd.nextInt(900)), "orderStatus", 1, "orderPrice", money(price),
                "payMethod", 0, "payTime", "", "createTime", now, "deliveryTime", "", "receiveTime", "", "expressNo", "",
                "expressType", "", "thirdpartOrderId", "", "lastModifyTime", now, "ifAvailavle", 1, "productList", products,
                "addressId", addr == null ? 0 : i(addr, "id"), "_deadline", System.currentTimeMillis() + PAY_WINDOW_MS,
                "_traces", new JsonArray());
        for (String k : new String[]{"receiver", "phone", "provinceId", "provinceName", "cityId", "cityName", "areaId",
                "areaName", "detailedAddress"}) o.add(k, addr == null || !addr.has(k) ? new com.google.gson.JsonPrimitive("") : addr.get(k).deepCopy());
        if (price.signum() == 0) {
            setStatus(o, 2);
            o.addProperty("payTime", now);
        }
        s.orders.add(o);
        return o;
    }

    /** OrderResponse / SettleAccountsPayResponse of an order. */
    static JsonObject summary(JsonObject o) {
        JsonObject p = o.getAsJsonArray("productList").get(0).getAsJsonObject();
        return obj("orderId", i(o, "orderId"), "orderCode", s(o, "orderCode"), "orderPrice", o.get("orderPrice"),
                "orderStatus", i(o, "orderStatus"), "orderStatusName", STATUS[i(o, "orderStatus")], "createTime", s(o, "createTime"),
                "createUserId", i(o, "createUserId"), "productId", i(p, "productId"), "productName", s(p, "productName"),
                "productSkuId", i(p, "skuId"), "productSkuName", s(p, "skuName"));
    }

    /** The order's status; an unpaid order closes once its pay window has passed. */
    static int status(JsonObject o) {
        if (i(o, "orderStatus") == 1 && System.currentTimeMillis() > o.get("_deadline").getAsLong()) setStatus(o, 5);
        return i(o, "orderStatus");
    }

    static void setStatus(JsonObject o, int st) {
        o.addProperty("orderStatus", st);
        o.addProperty("orderStatusName", STATUS[st]);
        o.addProperty("lastModifyTime", now());
    }
}
