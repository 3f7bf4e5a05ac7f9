/*
 * First-run guide of four full-screen pages in a ViewPager, with a row of indicator images that
 * tracks and changes the page. Page swipes report through PageChangeListener to updateIndicator,
 * which moves the enabled state from currentIndex to the new page. Taps on indicators and on the
 * last page's button share onClick and are told apart by their tags. Leaving the screen, by the
 * button or otherwise, stores isFirst as false and finishes the activity.
 */
package com.jaldavo.printmanrec.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends Activity implements View.OnClickListener {

  private static final int[] GUIDE_LAYOUTS = new int[]{R.layout.guid_view1, R.layout.guid_view2, R.layout.guid_view3, R.layout.guid_view4};
  private List<View> guideViews;
  private ViewPager viewPager;
  private ImageView[] indicators;
  private Button enterButton;
  private int currentIndex;
  private GuideViewPagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_guide);

    guideViews = new ArrayList<View>();
    for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
      View view = LayoutInflater.from(this).inflate(GUIDE_LAYOUTS[i], null);
      // Only the last page has the enter button; its String tag "enter" separates it from the
      // Integer-tagged indicators in onClick.
      if (i == GUIDE_LAYOUTS.length - 1) {
        enterButton = (Button) view.findViewById(R.id.btn_login);
        enterButton.setTag("enter");
        enterButton.setOnClickListener(this);
      }
      guideViews.add(view);
    }

    viewPager = (ViewPager) findViewById(R.id.vp_guide);
    pagerAdapter = new GuideViewPagerAdapter(guideViews);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(new PageChangeListener());

    initIndicators();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Any pause, such as leaving for another app, also ends the guide and records isFirst as
    // false, the same as the enter button does.
    PrefsUtils.putBoolean(this, "isFirst", false);
    finish();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private void initIndicators() {
    LinearLayout indicatorGroup = (LinearLayout) findViewById(R.id.ll);
    // Expects the layout's ll group to hold at least four ImageView children in page order. Each
    // carries its index as tag, and only page 0 starts enabled.
    indicators = new ImageView[GUIDE_LAYOUTS.length];
    for (int i = 0; i < indicators.length; i++) {
      indicators[i] = (ImageView) indicatorGroup.getChildAt(i);
      indicators[i].setEnabled(false);
      indicators[i].setOnClickListener(this);
      indicators[i].setTag(Integer.valueOf(i));
    }
    currentIndex = 0;
    indicators[currentIndex].setEnabled(true);
  }

  private void setCurrentPage(int index) {
    if (index < 0 || index >= GUIDE_LAYOUTS.length) {
      return;
    }
    viewPager.setCurrentItem(index);
  }

  private void updateIndicator(int index) {
    // The equality check matters, because without it enabling and then disabling the same
    // indicator would leave none lit.
    if (index < 0 || index > GUIDE_LAYOUTS.length || currentIndex == index) {
      return;
    }

    indicators[index].setEnabled(true);
    indicators[currentIndex].setEnabled(false);
    currentIndex = index;
  }

  private class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int index) {
    }

    @Override
    public void onPageScrolled(int index, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
      updateIndicator(index);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getTag().equals("enter")) {
      enterApp();
    } else {
      // Tapping indicator 2 while on page 0 moves the pager and lights indicator 2. If the pager
      // already reported the change, the second updateIndicator call finds currentIndex equal and
      // returns.
      int index = (Integer) v.getTag();
      setCurrentPage(index);
      updateIndicator(index);
    }
  }

  private void enterApp() {
    PrefsUtils.putBoolean(this, "isFirst", false);
    Intent intent = new Intent(WelcomeGuideActivity.this, SplashAct.class);
    startActivity(intent);
    finish();
  }
}
