/*
 * Decides, on each start, whether to hand the intent's msg text to speechSynthesizer. When not
 * muted it always does. When muted, it does so only outside a daily window read from preferences
 * as hour:minute strings. onCreate registers for EventBus, loads the saved mute flag and creates
 * speechSynthesizer. EventBus messages then toggle the flag while the service lives, and onDestroy
 * unregisters and releases speechSynthesizer.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.iflytek.cloud.b_2;
import com.iflytek.cloud.e;
import com.iflytek.cloud.g;
import com.iflytek.cloud.j;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XFService extends Service {

    //合成引擎类型
    private String engineType = "cloud";
    //发音人
    private String voiceName = "xiaoyan";
    /**
     * Created once in onCreate with initListener and released in onDestroy.
     */
    private g speechSynthesizer;
    private SharedPreferences prefs;
    private long currentTimeMillis;//当前时间
    /**
     * Loaded from the remindState preference, defaulting to false. Event changes only this
     * in-memory value, not the preference.
     */
    private boolean muted;//记录播放声音开关。
    /**
     * Split from a stored "hour:minute" string, so index 0 is the hour and index 1 the minute.
     */
    private String[] sleepStartTime;//本地语音播报的时间开始
    private String[] sleepEndTime;//本地语音播报的时间结束
    /**
     * Shared by onStartCommand and toMillisOfDay. Each use first resets it to currentTimeMillis.
     */
    private Calendar calendar;


    public XFService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        calendar = Calendar.getInstance();
        prefs = getSharedPreferences("ButtonState", MODE_PRIVATE);
        speechSynthesizer = g.a(this, initListener);
        muted = prefs.getBoolean("remindState", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{

        if (!muted) {//未在本地修改开关的情况下
            String msg = intent.getStringExtra("msg");
            applyTtsParams();//语音初始化
            speechSynthesizer.a(msg, synthListener);
        } else {
            // An unset preference gives a one-element array, so reading index 1 throws and the
            // catch below ends the call without passing anything on.
            sleepStartTime = prefs.getString("sleep_start_time", "").split("\\:");
            sleepEndTime = prefs.getString("sleep_end_time", "").split("\\:");
            currentTimeMillis = System.currentTimeMillis();
            // Both bounds fall on today's date. For example, a start of 22:00 and an end of 07:00
            // give start > end.
            long start = toMillisOfDay(sleepStartTime[0], sleepStartTime[1]);
            long end = toMillisOfDay(sleepEndTime[0], sleepEndTime[1]);
            if (start > end) {//跨天了的情况 那就是结束时间小。反过来了

                calendar.setTimeInMillis(currentTimeMillis);
                int am_pm = calendar.get(Calendar.AM_PM);
                //当前时间大于结束时间且小于开始时间，那就是说在中间嘛
                if (currentTimeMillis > end && currentTimeMillis < start) {
                    LogUtils.logError("speakSwitch的值==" + muted);
                    String msg = intent.getStringExtra("msg");
                    applyTtsParams();//语音初始化
                    speechSynthesizer.a(msg, synthListener);
                }
                // am_pm is only logged and plays no part in the decision.
                LogUtils.logError("上午还是下午AM_PM：" + am_pm);
            } else {//  大于结束时间和小于开始时间 都是可以去播放的。

                // Both bounds are inclusive. Example with the window 12:00–14:00: at 13:00 this
                // empty branch runs and nothing is passed on; at 15:00 the else branch runs.
                if (currentTimeMillis >= start && currentTimeMillis <= end) {//当前时间大于等于开始小于等于结束也就是处于中间，那就不播放了


                } else {//播放语音
                    String msg = intent.getStringExtra("msg");
                    LogUtils.logError("service_onStartCommand: " + msg);
                    applyTtsParams();//语音初始化
                    speechSynthesizer.a(msg, synthListener);
                }
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //初始化监听函数
    private b_2 initListener = new b_2() {
        @Override
        public void a(int param) {
            Log.d("", "InitListener init() code = " + param);
            // A nonzero code is only logged. Later onStartCommand calls still use
            // speechSynthesizer.
            if (param != 0) {
                // 初始化失败
                Log.e("初始化失败,错误码:",param+"");
            }
        }
    };
    //合成监听函数
    private j synthListener = new j() {
        // Every override in this listener is empty, so nothing reacts to any callback.
        @Override
        public void a() {
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        @Override
        public void a(int i, int i1, int i2, String s) {

        }

        @Override
        public void a(int i, int i1, int i2) {
        }

        @Override
        public void a(e speechError) {
        }

        @Override
        public void a(int i, int i1, int i2, Bundle bundle) {

        }
    };

    //接受EventBus发送的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Matched against exact text. Any other message leaves muted unchanged.
        if ("打开语音播报".equals(event.getMessage())) {
            ToastUtils.showInfo(this,"收到了==打开语音播报");//开关用来判断数据来了是否能播报。
            muted = false;
        }else if ("关闭语音播报".equals(event.getMessage())){
            ToastUtils.showInfo(this,"收到了==关闭语音播报");
            muted = true;
        }
    }


    /**
     * Returns the epoch time for hour:minute:00.000 on the date of currentTimeMillis, so
     * currentTimeMillis must be set first. For example, "7" and "30" give 07:30 today. Non-numeric
     * input throws NumberFormatException, which onStartCommand catches.
     */
    private long toMillisOfDay(String hour1, String minute1) {
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour1));
        calendar.set(Calendar.MINUTE, Integer.parseInt(minute1));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 参数设置
     */
    private void applyTtsParams() {
        //先清除之前的参数
        speechSynthesizer.a("params", (String) null);
        // Values are passed as strings; for example, 50 + "" becomes "50".
        if (engineType.equals("cloud")) {
            // 根据合成引擎设置相应参数
            speechSynthesizer.a("engine_type", "cloud");
            speechSynthesizer.a("voice_name", voiceName);
            speechSynthesizer.a("speed", 50 + "");
            speechSynthesizer.a("pitch", 50 + "");
            //设置合成音量
            speechSynthesizer.a("volume", 50 + "");
        } else {
            speechSynthesizer.a("engine_type", "local");
            speechSynthesizer.a("voice_name", "");
        }
        // 音频流类型及是否请求音频焦点
        speechSynthesizer.a("stream_type", "3");
        speechSynthesizer.a("request_audio_focus", "true");
        // 设置音频保存格式和路径
        speechSynthesizer.a("audio_format", "wav");
        // The path is built from the external storage root each time parameters are applied.
        speechSynthesizer.a("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from unregistering a subscriber that is not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (null != speechSynthesizer) {
            // 退出时释放
            speechSynthesizer.c();
            speechSynthesizer.c_();
        }
    }
}
