/*
 * Records share outcomes in the private "share" preferences file, keyed by transaction id, with an
 * error code as the value.
 */
package com.dormevio.zhiyue.android.utils.Share;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSNSManager {

    private final SharedPreferences prefs;

    public ShareSNSManager(Context context) {
        prefs = context.getSharedPreferences("share", Context.MODE_PRIVATE);
    }

    public boolean existItem(String transaction) {
        // Any stored value counts, so a key seeded earlier marks a transaction as known.
        return prefs.contains(transaction);
    }

    public void resetItem(String transaction, int errCode) {
        // Overwrites any prior value: after resetItem("T", -2), getInt("T") gives -2.
        prefs.edit().putInt(transaction, errCode).apply();
    }
}
