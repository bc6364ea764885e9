/*
 * Stand-in backend logic for the customization shop: catalogue and VIP SKU, cart, shipping
 * addresses, checkout, orders, the customized-service process pages, WeChat Pay (stand-in: it
 * hands out pay parameters and the order stays unpaid) and courier traces (recorded when the
 * operator ships an order, StubState.shipOrder).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.StubState.*;

final class Shop {
    static final int VIP_SKU = 901, FAMILY_PRODUCT = 1;
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    static final String[] STATUS = {"", "待付款", "待处理", "已完成", "待收货", "已关闭"};
    static final String[] PRODUCTS = {"", "族谱印刷", "海报定制", "二维码铭牌"}, GROUPS = {"", "printFamily", "printBill", "printQrCode"};
    /** skuId, productId, skuName, price, discount (tenths); product 9 is the VIP membership, SKU 203 is free. */
    static final Object[][] SKUS = withPosters(new Object[][]{{101, 1, "精装族谱（A4）", "298.00", 9}, {102, 1, "简装族谱（A5）", "128.00", 10},
            {201, 2, "自传海报（60×90cm）", "68.00", 8}, {202, 2, "自传海报（30×45cm）", "38.00", 10}, {203, 2, "电子海报", "0.00", 10},
            {301, 3, "纪念二维码铭牌", "99.00", 9}, {VIP_SKU, 9, "永久会员", "199.00", 10}}, 8);
    static final String[] FLOWS = {"需求沟通", "资料整理", "设计排版", "印刷交付"};
    static final String[] ADDRESS = {"receiver", "phone", "provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName"};
    static final String[] LINE = {"skuId", "skuName", "price", "discountPrice", "discount", "productId", "productName"};

    private Shop() { }

    static void routes(Map<String, StubServer.Route> r, StubState s) {
        // ---- catalogue
        r.put("POST /product/type/list", q -> {
            JsonArray types = new JsonArray();
            for (int k = 1; k < PRODUCTS.length; k++) types.add(obj("productId", k, "productName", PRODUCTS[k]));
            return obj("typeList", types);
        });
        r.put("POST /product/page", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Object[] k : SKUS) if ((int) k[1] == q.i("productId")) l.add(sku(s, (int) k[0], q.uid));
            return s.page(l, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("GET /product/one", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            JsonArray fams = new JsonArray();
            for (JsonObject f : Accounts.mine(s.families, q.uid))
                if (i(k, "productId") == FAMILY_PRODUCT) fams.add(obj("familyId", i(f, "id"), "familyName", s(f, "familyName")));
            return s.v(put(k, "familyList", fams, "familyId", 0, "chooseNum", 1));
        });
        r.put("POST /product/list", q -> {
            JsonObject out = new JsonObject();
            for (int k = 1; k < GROUPS.length; k++) out.add(GROUPS[k], new JsonArray());
            for (Object[] k : SKUS) if ((int) k[1] < GROUPS.length) out.getAsJsonArray(GROUPS[(int) k[1]]).add(prop(s, (int) k[0]));
            return out;
        });
        r.put("POST /product/vip", q -> prop(s, VIP_SKU));
        r.put("GET /custom/flow/list", q -> {
            JsonArray a = new JsonArray();
            for (int k = 0; k < FLOWS.length; k++) a.add(obj("name", FLOWS[k], "url", s.abs(s.image("flow_" + (k + 1), "Step " + (k + 1)))));
            return a;
        });
        // ---- cart; the same SKU for the same family tree is one row
        r.put("POST /cart/add", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            String familyName = familyName(s, k, q.i("familyId"), q.uid);
            int qty = Math.max(1, q.i("quantity"));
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
                rows.add(s.view(put(merge(pick(k, "skuName", "imgUrl", "price", "discountPrice"), pick(c, "cartDetailId", "productSkuId",
                        "quantity", "familyId", "familyName")), "position", rows.size(), "subImgList", k.get("subImgUrlList"))));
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
        // ---- shipping addresses; removal is soft so orders keep their copy
        r.put("POST /receiving/select", q -> s.page(addresses(s, q.uid), q.i("pageNum"), q.i("pageSize")));
        r.put("POST /receiving/add", q -> {
            JsonObject a = saveAddress(s, obj("id", s.nextId(), "_uid", q.uid, "status", 1, "ifDefault", 0), q);
            s.addresses.add(a);
            if (addresses(s, q.uid).size() == 1) a.addProperty("ifDefault", 1);
            return null;
        });
        r.put("POST /receiving/edit", q -> {
            saveAddress(s, address(s, q.i("id"), q.uid), q);
            return null;
        });
        r.put("POST /receiving/remove", q -> {
            JsonObject a = put(address(s, q.i("id"), q.uid), "status", 0);
            List<JsonObject> rest = addresses(s, q.uid);
            if (i(a, "ifDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("ifDefault", 1);
            return null;
        });
        // ---- checkout and orders
        r.put("POST /product/calculate", q -> s.v(settle(s, q, false)));
        r.put("POST /order/generate/new", q -> {
            JsonObject st = settle(s, q, true);
            JsonArray products = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("productList")) {
                JsonObject p = e.getAsJsonObject();
                products.add(line(sku(s, i(p, "skuId"), q.uid), i(p, "num"), i(p, "familyId"), s(p, "familyName")));
                s.cart.removeIf(c -> i(c, "_uid") == q.uid && i(c, "cartDetailId") == i(p, "cartDetailId"));
            }
            return summary(newOrder(s, q.uid, products, d(st, "orderPrice"), address(s, i(st, "addressId"), q.uid)));
        });
        r.put("POST /order/generate", q -> {
            JsonObject k = sku(s, q.i("productSkuId"), q.uid);
            if (i(k, "skuId") == VIP_SKU && i(s.user(q.uid), "ifVip") == 1) throw fail("您已是会员");
            if (i(k, "productId") == FAMILY_PRODUCT) throw fail("请选择族谱");
            JsonArray products = new JsonArray();
            products.add(line(k, 1, 0, ""));
            return summary(newOrder(s, q.uid, products, d(k, "discountPrice"), null));
        });
        r.put("POST /order/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Accounts.newest(Accounts.mine(s.orders, q.uid))) {
                int st = status(o), want = q.i("orderStatus");
                if (st == want || (want == 5 && st == 3) || want == 0) l.add(put(pick(o, "orderId", "orderCode", "orderStatus",
                        "orderPrice", "addressId", "createTime", "expressNo", "expressType", "productList"), "title", STATUS[st]));
            }
            return s.page(l, q.i("pageNum"), q.i("pageSize"));
        });
        r.put("POST /order/detail", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            long left = status(o) == 1 ? o.get("_deadline").getAsLong() - System.currentTimeMillis() : 0;
            return put(s.v(o), "leftSeconds", Math.max(0, left));
        });
        r.put("POST /order/cancel", q -> {
            setStatus(order(s, q, 1, "当前订单不可取消"), 5);
            return "订单已取消";
        });
        r.put("POST /order/receive", q -> {
            put(setStatus(order(s, q, 4, "订单尚未发货"), 3), "receiveTime", now());
            return "已确认收货";
        });
        r.put("POST /order/remove", q -> {
            JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
            if (status(o) != 3 && status(o) != 5) throw fail("当前订单不可删除");
            s.orders.remove(o);
            return "删除成功";
        });
        r.put("POST /pay/weixin/orderString", q -> {
            JsonObject o = order(s, q, 1, "订单状态不可支付");
            // The prepay id and the nonce are random hex made on the spot, and no request goes to
            // WeChat Pay. In the real flow the prepay id comes back from WeChat's unified order
            // request, so the id handed out here means nothing to WeChat.
            String prepay = "wx" + s.hex(14), nonce = s.hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            o.addProperty("_prepayId", prepay);
            String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub-merchant&prepayid="
                    + prepay + "&timestamp=" + ts + "&key=stub";
            return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub-merchant", "prepayid", prepay, "packageValue", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", digest("MD5", signed).toUpperCase());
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

    /** The given SKUs and n generated posters, SKU 211 on, so that the poster type fills more than one page of 10. */
    static Object[][] withPosters(Object[][] given, int n) {
        Object[][] all = Arrays.copyOf(given, given.length + n);
        for (int k = 0; k < n; k++) all[given.length + k] = new Object[]{211 + k, 2, "定制海报" + (k + 1), "48.00", 10};
        return all;
    }

    /** A SKU as the product beans read it; the sale counts come from paid orders. */
    static JsonObject sku(StubState s, int skuId, int uid) {
        for (Object[] k : SKUS) {
            if ((int) k[0] != skuId) continue;
            BigDecimal price = money(new BigDecimal((String) k[3])), disc = money(price.multiply(BigDecimal.valueOf((int) k[4])).divide(BigDecimal.TEN));
            int sold = 0, mine = 0, product = (int) k[1];
            for (JsonObject o : s.orders)
                for (JsonElement p : status(o) >= 2 && status(o) <= 4 ? o.getAsJsonArray("productList") : new JsonArray())
                    if (i(p.getAsJsonObject(), "skuId") == skuId) {
                        sold += i(p.getAsJsonObject(), "skuNum");
                        mine += i(o, "_uid") == uid ? i(p.getAsJsonObject(), "skuNum") : 0;
                    }
            String img = s.image("sku_" + skuId, "SKU " + skuId);
            JsonArray subs = new JsonArray();
            for (int n = 1; n <= 3; n++) subs.add(obj("seq", n, "url", s.image("sku_" + skuId + "_" + n, "SKU " + skuId + "-" + n)));
            return obj("skuId", skuId, "skuName", k[2], "productId", product, "productName", product < PRODUCTS.length ? PRODUCTS[product] : "会员服务",
                    "productType", product, "imgUrl", img, "subImgUrl", img,
                    "detailImgUrl", s.image("sku_" + skuId + "_detail", "Detail " + skuId), "subImgUrlList", subs, "price", price,
                    "discountPrice", disc, "vipPrice", money(disc.multiply(new BigDecimal("0.9"))), "discount", k[4],
                    "fictitiousNum", sold, "sellNum", sold, "buyNum", mine);
        }
        throw fail("商品不存在");
    }

    /** CommodityResponse.AdditionalPropDTO of a SKU. */
    static JsonObject prop(StubState s, int skuId) {
        return pick(sku(s, skuId, 0), "skuId", "skuName", "productId", "productName", "productType", "price", "discountPrice", "discount", "vipPrice");
    }

    /** An order line (ProductListDTO). */
    static JsonObject line(JsonObject sku, int num, int familyId, String familyName) {
        return put(pick(sku, LINE), "skuImg", s(sku, "imgUrl"), "skuNum", num, "familyId", familyId, "familyName", familyName, "ifAvailavle", 1);
    }

    static String familyName(StubState s, JsonObject sku, int familyId, int uid) {
        if (familyId == 0 && i(sku, "productId") == FAMILY_PRODUCT) throw fail("请选择族谱");
        return familyId == 0 ? "" : s(owned(s.families, "id", familyId, uid), "familyName");
    }

    /** The user's addresses, the default one first. */
    static List<JsonObject> addresses(StubState s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Accounts.mine(s.addresses, uid)) if (i(a, "status") != 0) l.add(i(a, "ifDefault") == 1 ? 0 : l.size(), a);
        return l;
    }

    static JsonObject address(StubState s, int id, int uid) {
        JsonObject a = owned(s.addresses, "id", id, uid);
        if (i(a, "status") == 0) throw fail("地址不存在");
        return a;
    }

    static JsonObject saveAddress(StubState s, JsonObject a, StubServer.Req q) {
        JsonObject t = a.deepCopy();
        s.copy(t, q, ADDRESS);
        s.copy(t, q, "detailedAddress", "ifDefault");
        if (empty(s(t, "receiver"))) throw fail("请填写收货人");
        if (empty(s(t, "phone"))) throw fail("请输入电话号码");
        if (empty(s(t, "provinceName"))) throw fail("请选择区域");
        if (empty(s(t, "detailedAddress"))) throw fail("请输入详细地址");
        for (JsonObject o : Accounts.mine(s.addresses, i(a, "_uid"))) if (o != a && i(t, "ifDefault") == 1) o.addProperty("ifDefault", 0);
        return merge(a, t);
    }

    /** The checkout: the given or default address, the priced lines and the totals. */
    static JsonObject settle(StubState s, StubServer.Req q, boolean order) {
        JsonObject addr = q.i("addressId") != 0 ? address(s, q.i("addressId"), q.uid) : null;
        for (JsonObject a : addresses(s, q.uid)) if (addr == null && i(a, "ifDefault") == 1) addr = a;
        if (addr == null && order) throw fail("请先添加收货地址");
        JsonElement list = q.body.get("skuList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请选择商品");
        JsonArray products = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject ln = e.getAsJsonObject(), k = sku(s, i(ln, "skuId"), q.uid);
            if (i(ln, "num") < 1) throw fail("商品数量不正确");
            total = total.add(d(k, "discountPrice").multiply(BigDecimal.valueOf(i(ln, "num"))));
            count += i(ln, "num");
            products.add(put(merge(pick(k, "skuId", "skuName", "imgUrl", "price", "discountPrice"), pick(ln, "num", "familyId", "cartDetailId")),
                    "familyName", familyName(s, k, i(ln, "familyId"), q.uid)));
        }
        return put(pick(addr, ADDRESS), "addressId", addr == null ? 0 : i(addr, "id"), "addressDetail", addr == null ? "" : s(addr, "detailedAddress"),
                "orderPrice", money(total), "quantity", count, "productList", products);
    }

    static JsonObject newOrder(StubState s, int uid, JsonArray products, BigDecimal price, JsonObject addr) {
        String now = now();
        JsonObject o = merge(obj("orderId", s.nextId(), "_uid", uid, "createUserId", uid, "orderCode", "ZP" + now.replaceAll("\\D", "")
                        + (100 + s.rnd.nextInt(900)), "orderStatus", 1, "orderStatusName", STATUS[1], "orderPrice", money(price), "payMethod", 0,
                "payTime", "", "createTime", now, "deliveryTime", "", "receiveTime", "", "expressNo", "", "expressType", "", "thirdpartOrderId", "",
                "lastModifyTime", now, "ifAvailavle", 1, "productList", products, "addressId", addr == null ? 0 : i(addr, "id"),
                "detailedAddress", addr == null ? "" : s(addr, "detailedAddress"), "_deadline", System.currentTimeMillis() + PAY_WINDOW_MS,
                "_traces", new JsonArray()), pick(addr, ADDRESS));
        if (price.signum() == 0) put(setStatus(o, 2), "payTime", now);
        s.orders.add(o);
        return o;
    }

    /** OrderResponse / SettleAccountsPayResponse of an order. */
    static JsonObject summary(JsonObject o) {
        JsonObject p = o.getAsJsonArray("productList").get(0).getAsJsonObject();
        return put(pick(o, "orderId", "orderCode", "orderPrice", "orderStatus", "orderStatusName", "createTime", "createUserId"),
                "productId", i(p, "productId"), "productName", s(p, "productName"), "productSkuId", i(p, "skuId"), "productSkuName", s(p, "skuName"));
    }

    /** The caller's order in the given status, or a failure with that message. */
    static JsonObject order(StubState s, StubServer.Req q, int status, String msg) {
        JsonObject o = owned(s.orders, "orderId", q.i("orderId"), q.uid);
        if (status(o) != status) throw fail(msg);
        return o;
    }

    /** The order's status; an unpaid order closes once its pay window has passed. */
    static int status(JsonObject o) {
        if (i(o, "orderStatus") == 1 && System.currentTimeMillis() > o.get("_deadline").getAsLong()) setStatus(o, 5);
        return i(o, "orderStatus");
    }

    static JsonObject setStatus(JsonObject o, int st) {
        return put(o, "orderStatus", st, "orderStatusName", STATUS[st], "lastModifyTime", now());
    }
}
