/*
 * Receives callbacks from the WeChat SDK. onCreate builds an API object with the application's key
 * and passes it the launching intent, which it dispatches back to onReq or onResp on this
 * activity. onReq opens the article whose id comes in the message's extension info. onResp stores
 * a login code on success and updates the share item matched by the transaction id, then closes
 * the activity.
 */
package com.dormevio.zhiyue.android.app1253312.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1253312.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 
 * @ClassName: WXEntryActivity
 * @Description: 微信响应的类
 * 
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        setContentView(R.layout.splash);

        String key = ((ZhiyueApplication) getApplication()).getBaseWxKey();

        api = WXAPIFactory.createWXAPI(this, key, true);
        api.registerApp(key);
        // Must run after the API object is created and registered; it parses the intent and calls
        // onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq");
        switch (req.getType()) {
        // show message from WeChat
        case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
            WXMediaMessage mes = ((ShowMessageFromWX.Req) req).message;
            // Assumes the message's media object is an app-extend object; its extInfo string is
            // used directly as the article id for the jumper.
            WXAppExtendObject ext = (WXAppExtendObject) mes.mediaObject;
            String articleId = ext.extInfo;
            new ArticleJumper(this).gotoArticleAction(articleId, false, 1);
            finish();
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp");
        Bundle b = new Bundle();
        ZhiyueModel model = ((ZhiyueApplication) getApplication()).getZhiyueModel();
        ShareSNSManager manager = model.getShareSNSManager();

        String transaction = null;
        // Only share responses carry a transaction id. For any other response it stays null, and
        // the share-item updates below are skipped.
        if (resp instanceof SendMessageToWX.Resp)
            transaction = ((SendMessageToWX.Resp) resp).transaction;
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            if (StringUtils.isNotBlank(transaction) && manager.existItem(transaction))
                manager.resetItem(transaction, BaseResp.ErrCode.ERR_USER_CANCEL);
            break;
        case BaseResp.ErrCode.ERR_OK: {
            // Every successful response, share or login, is copied into a bundle and read back as
            // an auth response so its code can be stored as the WeChat token.
            resp.toBundle(b);
            SendAuth.Resp sp = new SendAuth.Resp(b);
            String code = sp.code;
            model.getUserManager().setWeiXinToken(code);
            if (StringUtils.isNotBlank(transaction) && manager.existItem(transaction))
                manager.resetItem(transaction, BaseResp.ErrCode.ERR_OK);
            break;
        }
        default:
            break;
        }

        // Runs for every error code, so the activity closes once any response has been handled.
        finish();
    }

}
