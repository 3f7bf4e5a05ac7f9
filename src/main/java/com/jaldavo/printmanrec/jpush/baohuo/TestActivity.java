/*
 * Displays the notification title and alert text from the launching intent's extras, both in a
 * full-screen text view and in a toast.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavo.printmanrec.utils.ToastUtils;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        // Placeholder text, replaced below whenever a launching intent is present.
        tv.setText("用户自定义打开的Activity");

        Intent intent = getIntent();
        if (null != intent) {
            String title = null;
            String content = null;
            Bundle bundle = getIntent().getExtras();
            // With no extras both values stay null, so the text reads "Title : null  Content :
            // null".
            if (bundle != null) {
                title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = bundle.getString("cn.jpush.android.ALERT");
            }
            tv.setText("Title : " + title + "  Content : " + content);
            ToastUtils.showInfo(this,"Title : " + title + "  Content : " + content);
        }
        addContentView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
