/*
 * Hands its intent to the WeChat OpenSDK and finishes in onCreate, writing each returned request
 * or response to the log under TAG with its type and error code.
 */
package com.jarvan.fluwx.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Small working replacement for the fluwx plugin's entry activity, which no registry we reach
 * serves. It hands the intent that the WeChat app sent to the WeChat OpenSDK, which checks and
 * parses it; each request or response that the SDK hands back is handed on to the log under
 * {@link #TAG}, as no Flutter side runs here. The activity closes either way.
 */
public class FluwxWXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The log tag under which WeChat's results are handed on. */
    public static final String TAG = "Fluwx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i(TAG, "req type=" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        if (resp instanceof SendAuth.Resp) {
            result = " code=" + ((SendAuth.Resp) resp).code;
        } else if (resp instanceof PayResp) {
            PayResp pay = (PayResp) resp;
            result = " prepayId=" + pay.prepayId + " extData=" + pay.extData;
        }
        Log.i(TAG, "resp type=" + resp.getType() + " errCode=" + resp.errCode + result);
    }
}
