package com.galnevik.zpzz.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import unnamed.Messenger;

/**
 * 微信支付回调: WeChat Pay opens this screen with the result of a PayReq sent by WeChatUtil.pay. For a
 * shop order ("commodityPay") the result goes on as "commodity_pay" with the order center tab to show:
 * 1 (待发货) when paid, 0 (待支付) otherwise. A VIP payment ("vipPay") shows on the next user reload.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp && "commodityPay".equals(((PayResp) resp).extData)) {
            Messenger.getDefault().send(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0, "commodity_pay");
        }
    }
}
