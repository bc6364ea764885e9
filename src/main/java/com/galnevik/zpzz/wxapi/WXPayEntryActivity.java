package com.galnevik.zpzz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.galnevik.zpzz.util.WeChatUtil;

import unnamed.Messenger;

/**
 * 微信支付回调: WeChat Pay opens this screen with the result of a PayReq sent by WeChatUtil.pay. For a
 * shop order ("commodityPay") the result goes on as "commodity_pay" with the order center tab to show:
 * 1 (待发货) when paid, 0 (待支付) otherwise. A VIP payment ("vipPay") shows on the next user reload.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (WeChatUtil.INSTANCE.getWxApi() == null) {
            WeChatUtil.INSTANCE.init(this);
        }
        WeChatUtil.INSTANCE.getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp && "commodityPay".equals(((PayResp) resp).extData)) {
            Messenger.getDefault().send(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0, "commodity_pay");
        }
    }
}
