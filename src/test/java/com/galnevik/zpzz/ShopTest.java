/*
 * Robolectric tests of the shop: browsing, product details, the cart, checkout, the order center
 * and logistics, run against the test server's catalog of SKUs referenced by id (101, 102, 201,
 * 202, 203, 301). Each test signs in its own phone number and seeds family trees, addresses, cart
 * lines or orders through call() or server.state(). It then drives the screens with see/tap and
 * checks toasts, started intents and server replies. The helpers chain together: address() adds a
 * receiver address, order() places an unpaid order, shipped() moves an order to paid and then
 * shipped on the server, and card() narrows the search for an order's buttons.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevik.zpzz.ui.customization.ui.CustomizationActivity;
import com.galnevik.zpzz.bean.SettleAccountsBody;
import com.galnevik.zpzz.ui.customization.ui.CustomizationDetailsActivity;
import com.galnevik.zpzz.ui.customization.ui.LogisticsActivity;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterActivity;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterDetailsActivity;
import com.galnevik.zpzz.ui.customization.ui.SettleAccountsActivity;
import com.galnevik.zpzz.ui.customization.ui.ShoppingTrolleyActivity;
import com.galnevik.zpzz.ui.mine.view.CustomizedServiceActivity;
import com.galnevik.zpzz.ui.setting.view.AddressActivity;
import com.galnevik.zpzz.util.WeChatUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShopTest extends AppTest {
    private static View seeIn(Dialog d, String text) {
        // Searches the dialog's own window, because a dialog's views are not in the activity's
        // view tree.
        return find(d.getWindow().getDecorView(), text);
    }

    @Test
    public void browseProductsByType() {
        signIn("13900000001");
        CustomizationActivity shop = launch(CustomizationActivity.class, null);
        see(shop, "精装族谱（A4）");
        see(shop, "…268.20");
        // Switches to the poster category.
        tap(see(shop, "海报定制"));
        View poster = see(shop, "自传海报（60×90cm）");
        tap(poster);
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(CustomizationDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The poster item opens the details screen with its SKU id in the productId extra.
        assertEquals(201, next.getIntExtra("productId", 0));

        View list = poster;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView posters = (RecyclerView) list;
        // The first page holds 10 posters. Loading more adds one, and that short page brings the
        // no-more-data toast.
        assertEquals(10, posters.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) posters.getParent()).startLoadMore();
        waitFor(() -> posters.getAdapter().getItemCount() == 11);
        posters.scrollToPosition(10);
        see(posters, "定制海报8");
        assertTrue(toast("没有更多数据了"));
    }

    @Test
    public void readServiceProcess() {
        signIn("13900000002");
        CustomizationActivity shop = launch(CustomizationActivity.class, null);
        tap(see(shop, "定制流程"));
        // Only the target class of the started intent is checked; the screen is then launched with
        // a fresh intent.
        assertEquals(CustomizedServiceActivity.class.getName(), nextStarted(shop));
        CustomizedServiceActivity service = launch(CustomizedServiceActivity.class, null);
        see(service, "需求沟通");
        see(service, "印刷交付");
    }

    private static void address(String province, String area, String street) {
        // Uses the province name as the city name too, so the details page shows the two names,
        // then the area, then the street; for example, address("北京市", "东城区", "一号") shows
        // 北京市北京市东城区一号.
        call("POST", "receiving/add", "{\"receiver\":\"张三\",\"phone\":\"13900009999\",\"provinceId\":1,\"provinceName\":\"" + province
                + "\",\"cityId\":2,\"cityName\":\"" + province + "\",\"areaId\":3,\"areaName\":\"" + area + "\",\"detailedAddress\":\"" + street + "\"}");
    }

    @Test
    public void chooseTreeQuantityAndAddressThenAddToCart() {
        signIn("13900000003");
        // This tree is the only one offered in the choice dialog, as its count of 1 shows.
        call("POST", "family/add", "{\"familyName\":\"王氏族谱\"}");
        address("北京市", "东城区", "一号");
        address("上海市", "浦东新区", "二号");
        CustomizationDetailsActivity details = launch(CustomizationDetailsActivity.class, new Intent().putExtra("productId", 101));
        see(details, "精装族谱（A4）");
        see(details, "￥298.00");
        see(details, "销量:0件");
        // The banner wraps a ViewPager as its first child; its adapter count checks the three
        // banner images.
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The first address added is the one shown. Tapping it opens a picker dialog, and choosing
        // the second address closes the dialog and replaces the shown text.
        tap(see(details, "北京市北京市东城区一号"));
        Dialog addresses = ShadowDialog.getLatestDialog();
        tap(seeIn(addresses, "上海市上海市浦东新区二号"));
        assertFalse(addresses.isShowing());
        see(details, "上海市上海市浦东新区二号");

        tap(see(details, "选择"));
        Dialog choice = ShadowDialog.getLatestDialog();
        assertNotNull(seeIn(choice, "选择族谱（1）"));
        // The plus button raises the quantity from 1 to 2.
        tap(choice.findViewById(R.id.iv_plus));
        assertNotNull(seeIn(choice, "2"));
        tap(seeIn(choice, "王氏族谱"));
        // The selection line joins the tree name and the quantity with a slash.
        see(details, "王氏族谱/2");
        tap(choice.findViewById(R.id.btn_shopping_cart));
        waitFor(() -> toast("已加入购物车"));
        String cart = call("GET", "cart/query", null);
        // Reads the cart back from the server to prove the add request carried quantity 2 and the
        // chosen tree.
        assertTrue(cart, cart.contains("\"quantity\":2") && cart.contains("王氏族谱"));
    }

    @Test
    public void treeProductWithoutTreeIsNotAdded() {
        signIn("13900000004");
        // A tree exists but is never chosen in the dialog.
        call("POST", "family/add", "{\"familyName\":\"李氏族谱\"}");
        CustomizationDetailsActivity details = launch(CustomizationDetailsActivity.class, new Intent().putExtra("productId", 102));
        tap(see(details, "加入购物车"));
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        tap(choice.findViewById(R.id.btn_shopping_cart));
        // Twenty pauses give any request time to finish. The dialog staying open, with no toast
        // and no cart line, shows that nothing was added.
        for (int i = 0; i < 20; i++) pause();
        assertTrue(choice.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(call("GET", "cart/query", null).contains("productSkuId"));
    }

    @Test
    public void manageCartThenSettle() {
        signIn("13900000005");
        call("POST", "family/add", "{\"familyName\":\"赵氏族谱\"}");
        // The lazy prefix makes the regex keep the first id in the family query reply, which is
        // used as the tree for the first cart line.
        String family = call("POST", "family/query", "{\"pageNum\":1,\"pageSize\":10}").replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
        // Two cart lines: tree product 101 with quantity 1, and poster 201 with quantity 2.
        call("POST", "cart/add", "{\"productSkuId\":101,\"quantity\":1,\"familyId\":" + family + "}");
        call("POST", "cart/add", "{\"productSkuId\":201,\"quantity\":2}");
        CustomizationActivity shop = launch(CustomizationActivity.class, null);
        tap(see(shop, "购物车"));
        assertEquals(ShoppingTrolleyActivity.class.getName(), nextStarted(shop));
        ShoppingTrolleyActivity cart = launch(ShoppingTrolleyActivity.class, null);
        // The title's parent is the cart row, whose check, plus and quantity views are looked up
        // by id.
        View poster = (View) see(cart, "自传海报（60×90cm）").getParent();
        see(cart, "赵氏族谱");
        tap(poster.findViewById(R.id.trolley_check));
        see(cart, "已选1件");
        // The plus button raises the poster's quantity from 2 to 3; the test waits because the new
        // value shows only after an update.
        tap(poster.findViewById(R.id.trolley_plus));
        waitFor(() -> "3".equals(((TextView) poster.findViewById(R.id.trolley_quantity)).getText().toString()));
        // Select all adds the tree line, giving two selected.
        tap(cart.findViewById(R.id.trolley_select_all));
        see(cart, "已选2件");
        tap(see(cart, "结算"));
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(SettleAccountsActivity.class.getName(), settle.getComponent().getClassName());
        // commodityList holds one SettleAccountsBody for each selected line.
        List<SettleAccountsBody> lines = (List<SettleAccountsBody>) settle.getSerializableExtra("commodityList");
        assertEquals(2, lines.size());

        // Entering edit mode clears the selection.
        tap(see(cart, "编辑"));
        see(cart, "已选0件");
        tap(((View) see(cart, "自传海报（60×90cm）").getParent()).findViewById(R.id.trolley_check)); // edit mode bound the rows anew
        // Deleting asks for confirmation. Afterwards the poster row is gone and the tree product
        // remains.
        tap(see(cart, "删除"));
        tap(seeIn(ShadowDialog.getLatestDialog(), "确定"));
        waitFor(() -> toast("删除成功"));
        waitFor(() -> find(cart.getWindow().getDecorView(), "自传海报（60×90cm）") == null);
        see(cart, "精装族谱（A4）");
    }

    /** Buys the SKU now from its details page, as the user does, and opens the checkout it leads to. */
    private SettleAccountsActivity buyNow(int skuId, boolean hasAddress) {
        CustomizationDetailsActivity details = launch(CustomizationDetailsActivity.class, new Intent().putExtra("productId", skuId));
        // With an address, waits until its street shows, so the details page has loaded the
        // address before checkout.
        if (hasAddress) see(details, "…二号");
        tap(see(details, "立即购买"));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SettleAccountsActivity.class.getName(), next.getComponent().getClassName());
        return launch(SettleAccountsActivity.class, next);
    }

    @Test
    public void settleWithoutAddressLeadsToAddingOne() {
        signIn("13900000006");
        SettleAccountsActivity settle = buyNow(201, false);
        // Checkout finds no address and shows a dialog offering to add one; its button opens the
        // address form.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && seeIn(ShadowDialog.getLatestDialog(), "添加地址") != null);
        tap(seeIn(ShadowDialog.getLatestDialog(), "去添加"));
        assertEquals(AddressActivity.class.getName(), nextStarted(settle));
    }

    @Test
    public void settleAndPayLeavesOrderAwaitingPayment() {
        signIn("13900000007");
        address("广东省", "天河区", "二号");
        WeChatUtil.INSTANCE.init(RuntimeEnvironment.getApplication()); // this phone has no WeChat
        SettleAccountsActivity settle = buyNow(201, true);
        see(settle, "张三");
        // One 60×90 poster totals 54.40 at checkout.
        see(settle, "…54.40");
        tap(see(settle, "提交订单"));
        // Payment stops at the toast, but the order already exists among status 1 orders, with its
        // title and amount.
        waitFor(() -> toast("您还没有安装微信"));
        String unpaid = call("POST", "order/list", "{\"pageNum\":1,\"pageSize\":10,\"orderStatus\":1}");
        assertTrue(unpaid, unpaid.contains("自传海报（60×90cm）") && unpaid.contains("54.40"));
    }

    @Test
    public void zeroPriceOrderSkipsPayment() {
        signIn("13900000008");
        address("广东省", "天河区", "二号");
        SettleAccountsActivity settle = buyNow(203, true);
        see(settle, "…0.00");
        tap(see(settle, "提交订单"));
        // The zero-price order does not go through WeChat: checkout finishes and opens the order
        // center with position 1.
        waitFor(settle::isFinishing);
        Intent next = shadowOf(settle).getNextStartedActivity();
        assertEquals(OrderCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", 0));
        OrderCenterActivity center = launch(OrderCenterActivity.class, next);
        // The order's card shows no cancel button.
        assertNull(find(card(center, "电子海报"), "取消订单"));
    }

    /** Places an unpaid order of the SKU as checkout does, to the default address; returns its id. */
    private static int order(int skuId) {
        // addressId 0 and familyId 0 name no specific address or tree. The greedy regex keeps the
        // last orderId in the reply, and parseInt throws if there is none.
        String o = call("POST", "order/generate/new", "{\"addressId\":0,\"skuList\":[{\"num\":1,\"skuId\":" + skuId + ",\"familyId\":0}]}");
        return Integer.parseInt(o.replaceAll("(?s).*\"orderId\":(\\d+).*", "$1"));
    }

    /** An order of the SKU that WeChat Pay has paid and the courier has taken; returns its id. */
    private static int shipped(int skuId) {
        int orderId = order(skuId);
        // Both steps change the test server's state directly, in the order paid, then shipped.
        server.state().markOrderPaid(orderId);
        server.state().shipOrder(orderId);
        return orderId;
    }

    /** The order card (a row of the order list) that shows the product. */
    private static View card(Activity a, String product) {
        View v = see(a, product);
        // Climbs parents from the product text and counts each step whose parent is a
        // RecyclerView. The loop stops after the second such step, so it returns the second
        // RecyclerView above the text, and find() searches inside it.
        for (int lists = 0; lists < 2; v = (View) v.getParent()) if (v.getParent() instanceof RecyclerView) lists++;
        return v;
    }

    private static void confirm() {
        // Taps confirm in the latest dialog; every action that asks before acting is followed by
        // this call.
        tap(seeIn(ShadowDialog.getLatestDialog(), "确定"));
    }

    private static String orders(int status) {
        // First page of up to ten orders with the given status code; these tests use 0, 1, 4 and
        // 5.
        return call("POST", "order/list", "{\"pageNum\":1,\"pageSize\":10,\"orderStatus\":" + status + "}");
    }

    @Test
    public void payOrCancelUnpaidOrders() {
        signIn("13900000009");
        address("广东省", "天河区", "二号");
        order(201);
        order(202);
        // With no WeChat app, paying stops at the not-installed toast, so both orders stay unpaid.
        WeChatUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        OrderCenterActivity center = launch(OrderCenterActivity.class, null);
        tap(find(card(center, "自传海报（60×90cm）"), "继续支付"));
        waitFor(() -> toast("您还没有安装微信"));
        tap(find(card(center, "自传海报（30×45cm）"), "取消订单"));
        confirm();
        waitFor(() -> find(center.getWindow().getDecorView(), "自传海报（30×45cm）") == null);
        tap(find(card(center, "自传海报（60×90cm）"), "取消订单"));
        confirm();
        waitFor(() -> find(center.getWindow().getDecorView(), "自传海报（60×90cm）") == null);
        // After both cancellations, the status 1 list is empty.
        assertTrue(orders(1).contains("\"records\":[]"));
    }

    @Test
    public void receiveShippedOrderThenDeleteOrBuyAgain() {
        signIn("13900000010");
        address("广东省", "天河区", "二号");
        int shipped = shipped(201);
        // The second order is cancelled at once, so it appears under history.
        call("POST", "order/cancel", "{\"orderId\":" + order(202) + "}");
        OrderCenterActivity center = launch(OrderCenterActivity.class, null);
        tap(see(center, "待收货"));
        tap(find(card(center, "自传海报（60×90cm）"), "查看物流"));
        Intent logistics = shadowOf(center).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // The logistics screen receives the shipped order's id.
        assertEquals(shipped, logistics.getIntExtra("orderId", 0));
        tap(find(card(center, "自传海报（60×90cm）"), "确认收货"));
        confirm();
        // Confirming receipt removes the confirm button from the list.
        waitFor(() -> find(center.getWindow().getDecorView(), "确认收货") == null);

        tap(see(center, "历史订单"));
        tap(find(card(center, "自传海报（30×45cm）"), "删除订单"));
        confirm();
        waitFor(() -> find(center.getWindow().getDecorView(), "自传海报（30×45cm）") == null);
        // Buying again opens checkout with the order's SKU as the first line.
        tap(find(card(center, "自传海报（60×90cm）"), "再次购买"));
        Intent again = shadowOf(center).getNextStartedActivity();
        assertEquals(SettleAccountsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(201, ((List<SettleAccountsBody>) again.getSerializableExtra("commodityList")).get(0).getSkuId());
        // The deleted order no longer appears in the status 0 list.
        assertFalse(orders(0).contains("自传海报（30×45cm）"));
    }

    @Test
    public void orderDetailsFollowTheStatus() {
        signIn("13900000011");
        address("广东省", "天河区", "二号");
        // Unpaid order of SKU 201, with 54.40 due; shipped order of SKU 202, paid 38.00.
        int unpaid = order(201), shipped = shipped(202);
        OrderCenterDetailsActivity details = launch(OrderCenterDetailsActivity.class, new Intent().putExtra("orderId", unpaid));
        see(details, "待支付：￥54.40");
        // Robolectric shows no window, so its clock does not run: one tick as the system would
        assertEquals(View.VISIBLE, details.findViewById(R.id.time_layout).getVisibility());
        Chronometer clock = details.findViewById(R.id.chronometer);
        clock.getOnChronometerTickListener().onChronometerTick(clock);
        // After one tick the countdown reads 00:29:ss or 00:30:ss.
        assertTrue(clock.getText().toString().matches("00:(29|30):\\d\\d"));
        tap(see(details, "取消订单"));
        confirm();
        waitFor(details::isFinishing);
        // Cancelling from the details screen puts the order in the status 5 list.
        assertTrue(orders(5).contains("\"orderId\":" + unpaid));

        OrderCenterDetailsActivity sent = launch(OrderCenterDetailsActivity.class, new Intent().putExtra("orderId", shipped));
        see(sent, "实付：￥38.00");
        tap(see(sent, "复制"));
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) sent.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the order's express number as the server lists it among status 4
        // orders.
        assertTrue(orders(4).contains("\"expressNo\":\"" + clip.getPrimaryClip().getItemAt(0).getText() + "\""));
        tap(see(sent, "查看物流"));
        Intent logistics = shadowOf(sent).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // Logistics opened from the details screen carries type 4.
        assertEquals(4, logistics.getIntExtra("type", 0));
    }

    @Test
    public void followParcelThenConfirmReceipt() {
        signIn("13900000012");
        address("广东省", "天河区", "二号");
        int shipped = shipped(301);
        // Opens logistics directly with the same orderId and type 4 extras that the details screen
        // passes.
        LogisticsActivity logistics = launch(LogisticsActivity.class, new Intent().putExtra("orderId", shipped).putExtra("type", 4));
        // The carrier name and the pickup event come from the test server's tracking data for the
        // shipped order.
        see(logistics, "速达快递");
        see(logistics, "快件已揽收");
        tap(see(logistics, "确认收货"));
        confirm();
        waitFor(() -> find(logistics.getWindow().getDecorView(), "确认收货") == null);
        // Confirming receipt here also puts the order in the status 5 list.
        assertTrue(orders(5).contains("\"orderId\":" + shipped));
    }
}
