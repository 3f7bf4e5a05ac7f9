// Stand-in for shortbread: the app declares no @Shortcut, so there is nothing to publish.
package shortbread;

import android.content.Context;

public class Shortbread {
    public static void create(Context context) {
    }
}
