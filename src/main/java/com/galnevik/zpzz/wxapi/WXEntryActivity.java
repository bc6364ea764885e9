package com.galnevik.zpzz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.galnevik.zpzz.util.WeChatUtil;

import unnamed.RxBus;

/**
 * 微信回调: WeChat opens this screen with its answer to a request sent through WeChatUtil. A granted
 * authorisation hands its auth code on the RxBus as a String, which LoginViewModel (sign-in) and
 * WithdrawViewModel (binding the payout account) wait for; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post(((SendAuth.Resp) resp).code);
        }
    }
}
