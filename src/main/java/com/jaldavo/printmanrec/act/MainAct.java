/*
 * Main screen: a bottom navigator drives a FragmentSwitcher over five tabs and keeps the title in
 * step. At start it resets the resource configuration, and if the current user has no stored
 * electronic waybill account it shows a dialog that can open BillSetAct. It then restores the
 * saved tab and checks for an update. Leaving by back needs two presses within two seconds.
 */
package com.jaldavo.printmanrec.act;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.MyAlertDialog;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.ElecInfoDao2;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.update.AppUpdater;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.view.frame.BottomNavigatorView;
import com.jaldavo.printmanrec.view.frame.MainTabProvider;
import com.jaldavo.printmanrec.view.frame.FragmentSwitcher;

import java.util.List;

/**
 * 主界面
 * <p>管理多个Fragment和Fragment的切换
 */

public class MainAct extends BaseAct implements BottomNavigatorView.OnItemClickListener {
    /**
     * Indexed by tab position in selectTab, so it needs an entry for every navigator item.
     */
    private static final String[] tabTitles = {"\u9996\u9875", "\u8ba2\u5355","\u626b\u4e00\u626b", "\u53d1\u73b0", "\u6211\u7684"};

    private BottomNavigatorView bottomNavigator;
    public FragmentSwitcher fragmentController;
    private long lastBackPressTime;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Resources rs = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//将字体大小和尺寸大小强制还原为原设定大小
        rs.updateConfiguration(configuration, rs.getDisplayMetrics());

        if (lacksElecAccount()) {//检查是否需要提示用户配置电子面单
            showElecAccountDialog();
        }

        fragmentController = new FragmentSwitcher(getSupportFragmentManager(),
                new MainTabProvider(), R.id.container);
        fragmentController.setDefaultPosition(0);

        // Runs before selectTab so a restored position, rather than the default 0, is shown.
        fragmentController.restoreState(savedInstanceState);//恢复保存的状态

        bottomNavigator = (BottomNavigatorView) findViewById(R.id.bottomNavigatorView);

        if (bottomNavigator != null) {
            bottomNavigator.setOnBottomNavigatorViewItemClickListener(this);
        }
        //设置当前选中的Tab
        selectTab(fragmentController.getCurrentPosition());
        //检查升级
       AppUpdater.checkUpdate(CommonUtils.getVersionCode(this), this,false);

    }

    /**
     * Keeps the fragment, the highlighted navigator item and the title on the same position.
     */
    public void selectTab(int position) {
        fragmentController.setCurrentPosition(position);
        bottomNavigator.setSelectedItem(position);
        setTitle(tabTitles[position]);
    }

    @Override
    public void onItemClick(int position, View v) {
            selectTab(position);
    }

    /**
     * True only when a user exists and ElecInfoDao2 returns no rows for that user's code; with no
     * user it gives false and no prompt is shown.
     */
    private Boolean lacksElecAccount() {
        UserInfo userinfo=UserInfoHelper.getInstance().getUserInfo();
        if (userinfo!=null){
            List<?> billList = ElecInfoDao2.getInstance().queryByCode(userinfo.Code);
            if (billList.size()>0){
                return false;
            }else {
                return true;
            }
        } else return false;
    }

    public void showElecAccountDialog() {

        new MyAlertDialog(this).builder()
                .setMessage("\u68c0\u6d4b\u5230\u4f60\u5c1a\u672a\u914d\u7f6e\u7535\u5b50\u9762\u5355\u8d26\u53f7\uff0c\u662f\u5426\u7acb\u5373\u914d\u7f6e\uff1f")
                .setCancelable(false)
                .setPositiveButton("\u7acb\u5373\u914d\u7f6e", new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        navigateTo(BillSetAct.class, false);
                    }
                })
                .setNegativeButton("\u7a0d\u540e\u518d\u505a",null)
                .show();
    }


    //如果在两秒内连续按两次返回键,就会退出程序,否则不退出程序
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. For a press at
        // t, a second press at t+1500 (not over 2000) exits, while one at t+2500 shows the toast
        // again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(this, "\u518d\u70b9\u4e00\u6b21\u9000\u51fa", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

}
