// Stand-in for the JPush SDK's JPushInterface: no push server here; the alias set is recorded.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** The alias last set (what the push server would address this device by). */
    public static String getAlias() {
        return alias;
    }
}
