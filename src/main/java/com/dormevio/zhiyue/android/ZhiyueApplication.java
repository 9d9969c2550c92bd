/*
 * Creates the app's single ZhiyueModel when the process starts the application and hands it out,
 * plus the WeChat app id.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {

    private ZhiyueModel zhiyueModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built only here, so getZhiyueModel returns null if called before onCreate.
        zhiyueModel = new ZhiyueModel(this);
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    /** The app's WeChat app id: a placeholder. */
    public String getBaseWxKey() {
        return "wx0000000000000000";
    }
}
