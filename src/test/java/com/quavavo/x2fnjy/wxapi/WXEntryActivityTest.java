/*
 * Replays WeChat's results through the app. fromWeChat packs a response the way the WeChat OpenSDK
 * sends it and catches the started intent. start resolves that intent against the manifest and
 * creates the activity. handedOn reads what the entry activity logged under the fluwx tag.
 */
package com.quavavo.x2fnjy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat's login, share and pay results reach the wxapi activities, as the manifest declares them,
 * and are handed on; an intent that is not from WeChat is ignored. Each activity closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Sends the response to the named entry activity as the WeChat app does; returns the intent. */
    private Intent fromWeChat(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi." + entry;
        args.bundle = bundle;
        // send calls startActivity, which Robolectric only records; getNextStartedActivity returns
        // that intent so start can launch it explicitly.
        MMessageActV2.send(context, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the exported activity that the manifest declares for the intent. */
    private Activity start(Intent intent) throws ClassNotFoundException {
        // Resolution uses the packaged manifest, and the exported check fails if WeChat, as
        // another app, could not start this activity.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertTrue(info.exported);
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        // Only create() runs, so anything the activity does with the intent must happen in
        // onCreate to be asserted.
        return Robolectric.buildActivity(type, intent).create().get();
    }

    private static String handedOn() {
        // get(0) throws IndexOutOfBoundsException when nothing was logged, which fails the test;
        // Robolectric clears ShadowLog between tests, so lines from earlier tests never appear.
        return ShadowLog.getLogsForTag(FluwxWXEntryActivity.TAG).get(0).msg;
    }

    @Test
    public void loginCodeReachesWXEntryActivity() throws ClassNotFoundException {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-17";
        Activity activity = start(fromWeChat(resp, "WXEntryActivity"));
        assertEquals(WXEntryActivity.class, activity.getClass());
        assertEquals("resp type=" + ConstantsAPI.COMMAND_SENDAUTH + " errCode=0 code=auth-code-17",
                handedOn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultReachesWXPayEntryActivity() throws ClassNotFoundException {
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is -2, hence errCode=-2 in the expected line.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-5";
        resp.extData = "order 42";
        Activity activity = start(fromWeChat(resp, "WXPayEntryActivity"));
        assertEquals(WXPayEntryActivity.class, activity.getClass());
        assertEquals("resp type=" + ConstantsAPI.COMMAND_PAY_BY_WX
                + " errCode=-2 prepayId=wx-prepay-5 extData=order 42", handedOn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentNotFromWeChatIsIgnored() throws ClassNotFoundException {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "forged";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The same kind of response bundle, but sent directly, without the token or what
        // MMessageActV2.send adds, as any other app could send it.
        Intent intent = new Intent().setClassName(context, WXEntryActivity.class.getName());
        Activity activity = start(intent.putExtras(bundle));
        // An empty log means the SDK invoked neither onReq nor onResp, yet the activity still
        // finishes.
        assertTrue(ShadowLog.getLogsForTag(FluwxWXEntryActivity.TAG).isEmpty());
        assertTrue(activity.isFinishing());
    }
}
