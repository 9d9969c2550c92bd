/*
 * Builds an implicit intent from an action string and starts it from the given activity, with the
 * article id carried in the articleId extra.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

/** Opens the article screen, which lies outside this code. */
public class ArticleJumper {

    private final Activity activity;

    public ArticleJumper(Activity activity) {
        this.activity = activity;
    }

    public void gotoArticleAction(String articleId, boolean comment, int from) {
        activity.startActivity(new Intent("com.dormevio.zhiyue.android.ARTICLE").putExtra("articleId", articleId));
    }
}
