// Stand-in for iFlytek MSC's SpeechSynthesizer (obfuscated names kept): records what it is asked to speak; no audio.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g {
    private static final List<String> spoken = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    /** createSynthesizer: init succeeds (code 0), reported on the main thread. */
    public static g a(Context context, final b_2 listener) {
        g synthesizer = new g();
        synthesizer.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(0);
            }
        });
        return synthesizer;
    }

    /** Texts asked to be spoken, oldest first. */
    public static List<String> getSpokenTexts() {
        return spoken;
    }

    /** setParameter: ("params", null) clears them all. */
    public boolean a(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** startSpeaking: records the text, then reports begin and completion. */
    public int a(String text, final j listener) {
        spoken.add(text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
                listener.a((e) null);
            }
        });
        return 0;
    }

    /** stopSpeaking. */
    public void c() {
    }

    /** destroy. */
    public boolean c_() {
        return true;
    }
}
