/*
 * Shows one service point's details, all read from string extras of the launching Intent, and
 * opens the dialer when the phone number is tapped. initData finds its views in the act_site
 * layout, so it only works after initViews has set that layout.
 */
package com.jaldavo.printmanrec.act.searchSite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;

/**
 * 网点详情：名称、城市、编号、电话（点击拨号）和地址
 */
public class SiteActivity extends BaseAct {

    @Override
    public void initViews() {
        setContentView(R.layout.act_site);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        Intent intent = getIntent();
        // companyName fills both the screen title and the name field.
        setTitleText(intent.getStringExtra("companyName"));
        ((TextView) findViewById(R.id.tv_site_name)).setText(intent.getStringExtra("companyName"));
        ((TextView) findViewById(R.id.tv_city_name)).setText(intent.getStringExtra("cityName"));
        ((TextView) findViewById(R.id.tv_site_code)).setText(intent.getStringExtra("companyId"));
        ((TextView) findViewById(R.id.tv_address)).setText(intent.getStringExtra("companyAddress"));
        // The number is final because the anonymous click listener below captures it.
        final String phone = intent.getStringExtra("companyPhone");
        TextView phoneView = (TextView) findViewById(R.id.tv_phone);
        phoneView.setText(phone);
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty extra makes the tap do nothing rather than open a dialer with
                // a bare "tel:" URI.
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only fills in the number in the dialer and leaves the call to
                    // the user, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });
    }
}
