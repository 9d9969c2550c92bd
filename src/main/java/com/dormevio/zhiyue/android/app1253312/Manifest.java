/*
 * Exposes one custom permission name as a string constant for use in code.
 */
package com.dormevio.zhiyue.android.app1253312;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String app1253312="getui.permission.GetuiService.com.cutt.zhiyue.android.app1253312";
    }
}
