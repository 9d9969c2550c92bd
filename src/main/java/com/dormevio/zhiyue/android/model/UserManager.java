/*
 * Keeps the WeChat login code in the private "user" preferences file under the key weixin_token.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

    private final SharedPreferences prefs;

    public UserManager(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void setWeiXinToken(String code) {
        prefs.edit().putString("weixin_token", code).apply();
    }
}
