/*
 * Sorts the push SDK's broadcasts by action. Registration IDs, rich-push callbacks and connection
 * changes are only logged. Custom messages and notifications start XFService with text in the msg
 * extra. An opened notification launches OrderdetailAct with the OrderId taken from the extras
 * JSON. Before any of this, every broadcast's extras are turned into one log string by
 * bundleToString.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
            // The catch below logs any exception and ends handling, including a
            // missing extras bundle.
            try{
                Bundle bundle = intent.getExtras();
                // bundleToString runs before the action is checked, so every action is logged. A
                // broadcast with no extras fails here, before any branch runs.
                LogUtils.logError("[MyReceiver] onReceive -" + intent.getAction() + ", extras: " + bundleToString(bundle));
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    Log.d("JIGUANG-Example", "[MyReceiver] \u63a5\u6536Registration Id&&&&&&&&&&&&&&\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u20261111111111111111111111 : "+regId );
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // The ALERT extra is only logged. The MESSAGE extra is what XFService receives.
                String title = intent.getExtras().getString("cn.jpush.android.ALERT");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                LogUtils.logError("[MyReceiver] 接收到推送下来的自定义消息: " + title);

                    //开服务读取消息
                Intent intent1 = new Intent(context, XFService.class);
                // XFService reads this text under the key msg. Its mute and quiet-hours checks
                // decide whether it is passed on.
                intent1.putExtra("msg", bundle.getString("cn.jpush.android.MESSAGE"));
                context.startService(intent1);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    //保存服务器推送下来的通知的标题
                    String ALERT = intent.getExtras().getString("cn.jpush.android.ALERT");
                    LogUtils.logError("[MyReceiver] 保存服务器推送下来的通知内容: " + ALERT);
                    Intent intent1 = new Intent(context, XFService.class);
                    // Notifications send the fixed new-order reminder string, not the pushed alert
                    // text.
                    intent1.putExtra("msg", context.getString(R.string.new_order_remind));
                    context.startService(intent1);

                    // getInt returns 0 when the ID extra is absent.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Log.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                    //打开自定义的Activity 这里是设置了直接跳到订单详情页面。
                    String orderNo = null;
                    try {
                        // Scans every key and keeps the value of OrderId. With no EXTRA the
                        // default "{}" has no keys, so orderNo stays null.
                        JSONObject obj = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
                        Iterator it = obj.keys();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            if ("OrderId".equals(key)) {//自己定义的识别码。订单Id用来查询详情
                                orderNo = obj.optString(key);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed EXTRA is only logged. The detail screen still opens, with a
                        // null OrderId.
                        Log.e("JIGUANG-Example", "Get message extra JSON error!");
                    }
                    LogUtils.logError("通知内容:"+intent.getExtras().getString("cn.jpush.android.ALERT")+"\norderId："+orderNo);

                    Intent i = new Intent(context, OrderdetailAct.class);
                    // OrderId is added to the broadcast's own bundle, so the detail activity
                    // receives every push extra plus this key.
                    bundle.putString("OrderId", orderNo);
                    i.putExtras(bundle);
                    // NEW_TASK is required to start an activity from a receiver's context.
                    // CLEAR_TOP closes any activities above an existing OrderdetailAct in that
                    // task.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Log.e("JIGUANG-Example", "[MyReceiver] onReceive error", e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds one line per key. NOTIFICATION_ID and CONNECTION_CHANGE are read with their typed
        // getters, and the EXTRA JSON is expanded into one line per inner field. Every other value
        // is read with getString.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JIGUANG-Example", "This message has no Extra data");
                    // An empty or absent EXTRA adds nothing to the output.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Example: an EXTRA of {"OrderId":"42"} adds the line
                        // key:cn.jpush.android.EXTRA, value: [OrderId - 42].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Unparseable EXTRA is skipped after logging. The remaining keys are still
                    // written.
                    Log.e("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
