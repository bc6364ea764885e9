/*
 * Robolectric tests of the wallet, bill, withdrawal, invite, message and VIP screens against the
 * test server. Balances and invite messages come from invitations: inviter() registers numbered
 * invitee phones with the main user's invite code and then puts the main user's token back. The
 * server credits 20.00 per invitee, so 51 invitees give 1020.00. WeChat login and payment are
 * simulated: the test reads the intent the app sent toward WeChat, builds the answer object, and
 * hands it to the app's WeChat entry activities through weChatAnswers(). rows, pull and
 * showBalance read list and balance state that several tests share.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.galnevik.zpzz.ui.customization.ui.OrderCenterActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.mine.view.InformationActivity;
import com.galnevik.zpzz.ui.mine.view.InformationInviteListActivity;
import com.galnevik.zpzz.ui.setting.view.BillActivity;
import com.galnevik.zpzz.ui.setting.view.InviteActivity;
import com.galnevik.zpzz.ui.setting.view.VipActivity;
import com.galnevik.zpzz.ui.setting.view.WalletActivity;
import com.galnevik.zpzz.ui.setting.view.WithdrawActivity;
import com.galnevik.zpzz.wxapi.WXEntryActivity;
import com.galnevik.zpzz.wxapi.WXPayEntryActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.SpUtil;

/** Wallet, withdrawal records, withdrawing, invites, messages and buying VIP. */
public class WalletTest extends AppTest {
    /** Signs the phone in with the given number of users registered with its invite code. */
    private static void inviter(String mobile, String invitees, int count) {
        String token = signIn(mobile);
        String code = inviteCode();
        // Invitee numbers are the prefix plus a three-digit index; for example, prefix 15501000
        // and index 7 give 15501000007.
        for (int k = 0; k < count; k++) signIn(invitees + String.format("%03d", k), code);
        // Each signIn stores its own token, so putting the inviter's token back makes later
        // requests act as the inviter.
        SpUtil.getInstance().put("tokens", token);
    }

    private static String inviteCode() {
        // Pulls the inviteCode value out of the user info reply.
        return call("GET", "user/info", null).replaceAll(".*\"inviteCode\":\"([^\"]+)\".*", "$1");
    }

    private static boolean shows(Activity a, String label) {
        return find(a.getWindow().getDecorView(), label) != null;
    }

    private static int rows(Activity a) {
        RecyclerView list = first(a.getWindow().getDecorView(), RecyclerView.class);
        // Returns 0 while the list has no adapter yet, so polling before the first load does not
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the eye until the balance shows: it comes in a request of its own, and until it has the eye shows "null元". */
    private static TextView showBalance(Activity wallet) {
        TextView balance = (TextView) see(wallet, "****");
        waitFor(() -> {
            tap(see(wallet, "显示余额"));
            // A text still starting with null means the balance has not arrived; the second tap
            // hides it again so the next poll starts from the masked state.
            if (!balance.getText().toString().startsWith("null")) return true;
            tap(see(wallet, "显示余额"));
            return false;
        });
        return balance;
    }

    private static TwinklingRefreshLayout pull(Activity a) {
        return first(a.getWindow().getDecorView(), TwinklingRefreshLayout.class);
    }

    @Test
    public void walletShowsBalanceOnTapAndPagesInviteRewardsByFifty() {
        signIn("15500000001");
        // A user with no invites sees the empty-records label.
        assertTrue(see(launch(WalletActivity.class, null), "暂无记录").isShown());

        // The same phone now gets 51 invitees: 51 × 20.00 = 1020.00.
        inviter("15500000001", "15501000", 51);
        WalletActivity wallet = launch(WalletActivity.class, null);
        // Rewards page by 50: the first page shows 50 rows, and one load-more adds the 51st.
        waitFor(() -> rows(wallet) == 50);
        assertFalse(shows(wallet, "暂无记录"));
        TextView balance = showBalance(wallet);
        assertEquals("1020.00元", balance.getText().toString());
        // Tapping the eye again masks the balance.
        tap(see(wallet, "显示余额"));
        assertEquals("****", balance.getText().toString());

        pull(wallet).startLoadMore();
        waitFor(() -> rows(wallet) == 51);
        // Resetting toasts means the check below can only match a toast from this load.
        ShadowToast.reset();
        pull(wallet).startLoadMore();
        waitFor(() -> toast("没有更多数据了"));
        assertEquals(51, rows(wallet));

        tap(see(wallet, "交易记录"));
        assertEquals(BillActivity.class.getName(), nextStarted(wallet));
        tap(see(wallet, "返回"));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void billShowsTheMonthsWithdrawalsAndTotalWithRefreshLoadMoreAndMonthPicker() {
        inviter("15500000002", "15502000", 1);
        // Binds a WeChat account through the API before the withdrawals are applied.
        call("POST", "user/pay/weixin/binding", "{\"authCode\":\"wx-bill\"}");
        // 51 withdrawals of 0.10 each: the first page shows 50, and the month total is 51 × 0.10 =
        // 5.10.
        for (int k = 0; k < 51; k++) call("POST", "wallet/withdraw/apply", "{\"amount\":0.10}");
        Calendar now = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        BillActivity bill = launch(BillActivity.class, null);
        waitFor(() -> rows(bill) == 50);
        assertTrue(see(bill, "月收入:5.10元").isShown());

        pull(bill).startLoadMore();
        waitFor(() -> rows(bill) == 51);
        // Refresh reloads from the first page, back to 50 rows.
        pull(bill).startRefresh();
        waitFor(() -> rows(bill) == 50);

        // The current month label opens the picker. The first wheel is moved back one item and
        // confirmed, and the label must then show the same month a year earlier, which has no
        // records.
        tap(see(bill, month.format(now.getTime())));
        WheelView year = first(bill.getWindow().getDecorView(), WheelView.class);
        year.setCurrentItem(year.getCurrentItem() - 1);
        bill.findViewById(R.id.iv_sure).performClick();
        // The expected label is built with the same format, one year back.
        now.add(Calendar.YEAR, -1);
        see(bill, month.format(now.getTime()));
        waitFor(() -> rows(bill) == 0);
        assertTrue(see(bill, "月收入:0.00元").isShown());
    }

    @Test
    public void withdrawBindsWeChatFirstThenAppliesAndTheBalanceDrops() throws Exception {
        installWeChat();
        inviter("15500000003", "15503000", 1);
        WalletActivity wallet = launch(WalletActivity.class, null);
        showBalance(wallet);
        see(wallet, "20.00元");
        tap(see(wallet, "提现"));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        WithdrawActivity withdraw = launch(WithdrawActivity.class, next);
        // The withdraw screen shows the 20.00 available, taken from the intent the wallet built.
        see(withdraw, "20.00");

        // Withdrawing before binding shows a dialog offering to bind WeChat.
        tap(see(withdraw, "提现"));
        Dialog bind = ShadowDialog.getLatestDialog();
        tap(find(bind.getWindow().getDecorView(), "绑定微信"));
        // The authorization request is started from the application context toward WeChat's
        // package.
        Intent auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", auth.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        // The answer carries back the state read from the request's extras, which must be
        // zzkj_bind.
        resp.state = new SendAuth.Req(auth.getExtras()).state;
        assertEquals("zzkj_bind", resp.state);
        resp.code = "wx-withdraw";
        resp.errCode = 0;
        // WXEntryActivity takes the answer and finishes. The flow then returns to withdrawing, and
        // with an empty amount it asks for one.
        assertTrue(weChatAnswers(WXEntryActivity.class, resp).isFinishing());
        waitFor(() -> toast("请输入提现金额"));

        EditText amount = first(withdraw.getWindow().getDecorView(), EditText.class);
        amount.setText("5");
        tap(see(withdraw, "提现"));
        waitFor(() -> toast("提现申请已提交"));
        // Withdrawing 5 leaves 15.00 on both the withdraw screen and the wallet, and clears the
        // amount field.
        see(withdraw, "15.00");
        assertEquals("", amount.getText().toString());
        see(wallet, "15.00元");
    }

    @Test
    public void withdrawAboveTheBalanceIsWarnedAndRefused() {
        inviter("15500000004", "15504000", 1);
        call("POST", "user/pay/weixin/binding", "{\"authCode\":\"wx-over\"}");
        // Launches the withdraw screen directly, with the bound account and a 20.00 BigDecimal as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("account", "wx-over").putExtra("withdrawal", new BigDecimal("20.00"));
        WithdrawActivity withdraw = launch(WithdrawActivity.class, intent);
        see(withdraw, "20.00");
        assertFalse(shows(withdraw, "输入金额超过可提现余额"));
        first(withdraw.getWindow().getDecorView(), EditText.class).setText("20.01");
        // One cent over the balance shows the warning.
        see(withdraw, "输入金额超过可提现余额");
        see(withdraw, "提现").performClick(); // its binding makes it unclickable while warned: the test calls its listener
        idle(100);
        waitFor(() -> toast("余额不足"));
        // The server refuses the request, so the balance stays at 20.00.
        assertTrue(call("GET", "wallet/query", null).contains("\"balance\":20.00"));
    }

    @Test
    public void inviteShowsCodeAndQrCopiesTheCodeAndSavesTheCardAfterPermission() {
        signIn("15500000005");
        String code = inviteCode();
        InviteActivity invite = launch(InviteActivity.class, null);
        View text = see(invite, code);
        View caption = invite.findViewById(R.id.text);
        ViewGroup card = (ViewGroup) caption.getParent();
        // The QR image is the sibling just before the caption inside the card.
        ImageView qr = (ImageView) card.getChildAt(card.indexOfChild(caption) - 1);
        // The QR bitmap is set after launch, so the test waits for the drawable.
        waitFor(() -> qr.getDrawable() != null);

        tap(text);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> toast("已复制到粘贴板"));

        tap(see(invite, "保存图片"));
        // The save button is hidden while the card is being saved and shows again after success.
        assertFalse(shows(invite, "保存图片"));
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array reports every permission as granted, since PERMISSION_GRANTED is 0.
        int[] granted = new int[asked.requestedPermissions.length];
        invite.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitFor(() -> toast("保存成功"));
        assertTrue(see(invite, "保存图片").isShown());
    }

    @Test
    public void messagesShowUnreadCountsListTwentyAPageMarkReadClearAndReadAll() {
        // 21 invitees give 21 invite messages next to the system welcome message.
        inviter("15500000006", "15506000", 21);
        InformationActivity overview = launch(InformationActivity.class, null);
        see(overview, "欢迎注册我的自传，开始书写你的故事。");
        // The newest invite names the 21st invitee, index 020, with the middle digits of the phone
        // masked.
        String lastInvite = "您邀请的用户155****0020已注册，奖励20.00元";
        assertTrue(see(overview, lastInvite).isShown());
        // The system badge reads 1 and the invite badge reads 21.
        View systemBadge = see(overview, "1");
        assertTrue(see(overview, "21").isShown());

        tap(see(overview, "邀请消息"));
        Intent next = shadowOf(overview).getNextStartedActivity();
        // Invite messages open the list with type 2.
        assertEquals(2, next.getIntExtra("type", 0));
        InformationInviteListActivity list = launch(InformationInviteListActivity.class, next);
        // The invite list pages by 20; load-more adds the 21st.
        waitFor(() -> rows(list) == 20);
        // Opening the list marks the invites read, so the overview badge of 21 goes away.
        waitFor(() -> !shows(overview, "21"));
        pull(list).startLoadMore();
        waitFor(() -> rows(list) == 21);

        tap(see(list, "清空"));
        waitFor(() -> rows(list) == 0);
        // After clearing, the server's message sum no longer has a type 2 entry.
        assertFalse(call("GET", "message/sum", null).contains("\"type\":2"));
        waitFor(() -> !shows(overview, lastInvite));

        assertTrue(systemBadge.isShown());
        tap(see(overview, "全部已读"));
        // Read all hides the system badge, and the server then reports no unread messages.
        waitFor(() -> !systemBadge.isShown());
        assertTrue(call("GET", "message/sum", null).contains("\"unreadCount\":0"));
    }

    @Test
    public void buyVipPaysWithWeChatAndOnlyAPaidOrderMakesTheUserVip() throws Exception {
        installWeChat();
        signIn("15500000007");
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "我的");
        tap(main, "会员");
        // A controller is kept so the VIP screen can be paused and resumed later, which runs its
        // resume code again.
        ActivityController<VipActivity> screen = launchController(VipActivity.class, shadowOf(main).getNextStartedActivity());
        VipActivity vip = screen.get();
        tap(see(vip, "199.0元/永久购买"));
        Intent[] pay = new Intent[1];
        // The payment intent may be started later; the array keeps it once it has been seen.
        waitFor(() -> pay[0] != null
                || (pay[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", pay[0].getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(pay[0].getExtras());
        // The pay request rebuilt from the intent carries the test server's merchant id, vipPay as
        // extData, and a prepay id starting with wx.
        assertEquals("stub-merchant", req.partnerId);
        assertEquals("vipPay", req.extData);
        assertTrue(req.prepayId.startsWith("wx"));
        String order = call("POST", "order/list", "{\"orderStatus\":1,\"pageNum\":1,\"pageSize\":10}");
        // Takes the first orderId among unpaid orders, the VIP purchase just created.
        int orderId = Integer.parseInt(order.replaceAll("(?s).*?\"orderId\":(\\d+).*", "$1"));

        PayResp answer = new PayResp();
        answer.errCode = 0;
        answer.prepayId = req.prepayId;
        answer.extData = req.extData;
        // A successful WeChat answer alone does not make the user VIP: after the profile reloads,
        // the buy option still shows.
        assertTrue(weChatAnswers(WXPayEntryActivity.class, answer).isFinishing());
        launch(MainActivity.class, null);
        // Main reloads the profile; the stored name becoming non-empty shows that the load
        // finished.
        waitFor(() -> !SpUtil.getInstance().getString("name").isEmpty());
        screen.pause().resume();
        idle(100);
        assertTrue(see(vip, "199.0元/永久购买").isShown());

        // Only after the server marks the order paid does the profile store ifVip 1, and the buy
        // option disappears on resume.
        server.state().markOrderPaid(orderId);
        launch(MainActivity.class, null);
        waitFor(() -> SpUtil.getInstance().getInt("ifVip") == 1);
        screen.pause().resume();
        idle(100);
        assertFalse(shows(vip, "199.0元/永久购买"));
    }

    @Test
    public void paidShopOrderReopensTheOrderCenterOnItsPaidTab() {
        signIn("15500000008");
        OrderCenterActivity orders = launch(OrderCenterActivity.class, null);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // commodityPay as extData marks a shop payment, as opposed to vipPay.
        paid.extData = "commodityPay";
        weChatAnswers(WXPayEntryActivity.class, paid);
        idle(100);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderCenterActivity.class.getName(), next.getComponent().getClassName());
        // The paid answer reopens the order center with position 1 and finishes the open one.
        assertEquals(1, next.getIntExtra("position", 0));
        assertTrue(orders.isFinishing());
    }
}
