/*
 * Runs the screen that sets whether the courier takes network orders. The saved flag, default
 * true, is shown on the switch. Leaving by back or by ib_callback compares the switch with the
 * saved flag. Unchanged means finish with result code 10 and the saved flag. Changed calls the
 * server, after a confirm dialog when turning orders off. The server response decides what is
 * saved and returned.
 */
package com.jaldavo.printmanrec.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.api.OrderApi;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

public class NetOrderSetAct extends BaseAct {
  /**
   * 键 接单状态
   */
  private final String keyNetWorkStatus = "net_work_status";
  /**
   * The value saved when the screen opened; leaving compares the switch against it.
   */
  private boolean netWorkStatus = true;
  @BindView(R.id.swh_state) ToggleButton switcher;
  private UserInfo user;


  @Override
  public void initViews() {
    setContentView(R.layout.activity_net_order_set);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleText("网络接单设置");
    user = UserInfoHelper.getInstance().getUserInfo();
    // Defaults to true when nothing has been saved yet.
    netWorkStatus = PrefsUtils.getBoolean(this, keyNetWorkStatus, true);
    switcher.setIsSwitch(netWorkStatus);
  }

  @Override public void onBackPressed() {
    // Same rule as the ib_callback branch of onViewClicked.
    if (netWorkStatus != switcher.isSwitch()) {
      showConfirmDialog();
    }
    else {
      Intent intent = new Intent();
      intent.putExtra(keyNetWorkStatus, netWorkStatus);
      // Callers read keyNetWorkStatus from the intent returned with code 10.
      setResult(10, intent);
      finish();
    }
  }

  @OnClick({ R.id.ib_callback })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ib_callback:
        if (netWorkStatus != switcher.isSwitch()) {
          showConfirmDialog();
        }
        else {
          Intent intent = new Intent();
          intent.putExtra(keyNetWorkStatus, netWorkStatus);
          setResult(10, intent);
          finish();
        }
        break;
      default:
        break;
    }
  }

  private void showConfirmDialog() {
    // Switch on while the saved flag is false turns orders on at once, with no dialog.
    if (switcher.isSwitch()) {
      updateNetWorkStatus(true);
    }
    else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("你确定现在不接单吗？");
      builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          updateNetWorkStatus(false);
        }
      });
      builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          // Cancel puts the switch back on and finishes without setResult, so the caller gets the
          // default cancelled result with no data.
          switcher.setIsSwitch(true);
          finish();
        }
      });
      builder.show();
    }
  }

  private void updateNetWorkStatus(final boolean enabled){
    // Sends "1" to turn network orders on, "0" to turn them off.
    OrderApi.getInstance().setNetworkOrders(user, enabled ? "1" : "0", new ResponseCallback() {
      @Override
      public void onSuccess(String response) {
        BaseResult baseResult = JsonUtils.fromJson(response, BaseResult.class);
        // Only a true Status saves the flag and returns it; a false Status finishes without a
        // result and without saving.
        if(baseResult.Status){
          PrefsUtils.putBoolean(NetOrderSetAct.this, keyNetWorkStatus, enabled);
          if (enabled) {
            ToastUtils.showLongToast(NetOrderSetAct.this, "设置状态为接单中");
          }
          else {
            ToastUtils.showLongToast(NetOrderSetAct.this, "你已设置为不接单");
          }
          Intent intent = new Intent();
          intent.putExtra(keyNetWorkStatus, enabled);
          NetOrderSetAct.this.setResult(10, intent);
        }
        NetOrderSetAct.this.finish();
      }
      @Override
      public void onFailure(String error) {
        LogUtils.logError("设置接单状态失败：" + error);
        Intent intent = new Intent();
        intent.putExtra(keyNetWorkStatus, netWorkStatus);
        NetOrderSetAct.this.setResult(10, intent);
        NetOrderSetAct.this.finish();
      }
    });
  }
}
