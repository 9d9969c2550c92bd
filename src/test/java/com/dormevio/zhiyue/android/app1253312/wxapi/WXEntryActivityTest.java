/*
 * Checks WXEntryActivity under Robolectric by delivering WeChat SDK messages to it and inspecting
 * the effects. Each message is packed into a Bundle and sent through the SDK. The resulting intent
 * is then captured and used to create the activity, which must finish. The effects are read back
 * from the same preference files and keys that UserManager and ShareSNSManager use, and from the
 * next started intent.
 */
package com.dormevio.zhiyue.android.app1253312.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean finishes(Bundle bundle) {
        // The SDK send starts an activity on the app. Robolectric records that intent instead of
        // launching it, and getNextStartedActivity takes it back so it can drive a real onCreate.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")).create().get().isFinishing();
    }

    private boolean finishes(BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        return finishes(b);
    }

    @Test
    public void loginCodeBecomesToken() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "C";
        assertTrue(finishes(resp));
        assertEquals("C", app.getSharedPreferences("user", 0).getString("weixin_token", null));
    }

    @Test
    public void shareAnswerIsStoredForKnownTransactionOnly() {
        SharedPreferences share = app.getSharedPreferences("share", 0);
        // Seeding "T" makes it a known transaction. Its stored 1 must be replaced by the
        // response's -2, while "U" was never seeded and must stay absent.
        share.edit().putInt("T", 1).apply();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "T";
        resp.errCode = -2;
        assertTrue(finishes(resp));
        assertEquals(-2, share.getInt("T", 1));
        resp.transaction = "U";
        resp.errCode = 0;
        assertTrue(finishes(resp));
        assertFalse(share.contains("U"));
    }

    @Test
    public void messageFromWeChatOpensArticle() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject("42", (String) null));
        Bundle b = new Bundle();
        req.toBundle(b);
        assertTrue(finishes(b));
        // The SDK's own intent was already consumed in finishes, so this next intent is the one
        // the activity started. Its articleId must equal the first argument, "42".
        assertEquals("42", shadowOf(app).getNextStartedActivity().getStringExtra("articleId"));
    }
}
