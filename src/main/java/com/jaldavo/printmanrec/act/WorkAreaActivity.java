/*
 * Shows the work-area screen under a back button and a title, with no data loading or handlers of
 * its own.
 */
package com.jaldavo.printmanrec.act;

import android.os.Bundle;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;

public class WorkAreaActivity extends BaseAct {
	

	@Override
	public void initViews() {
		setContentView(R.layout.activity_work_area);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		initBackButton();
		setTitleText("设置收件范围");
	}
}
