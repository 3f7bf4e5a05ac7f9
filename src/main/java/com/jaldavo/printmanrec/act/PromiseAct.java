/*
 * Shows a static page from the act_promise layout with a title and a back button; it keeps no
 * state and handles no clicks.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;

public class PromiseAct extends BaseAct {


    @Override
    public void initViews() {
        setContentView(R.layout.act_promise);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitleText("寄件承诺");
        initBackButton();
    }
}
