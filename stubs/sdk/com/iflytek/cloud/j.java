// Stand-in for iFlytek MSC's SynthesizerListener (obfuscated names kept): begin, paused, resumed, buffer/speak progress, completed, event.
package com.iflytek.cloud;

import android.os.Bundle;

public interface j {
    void a();

    void b();

    void c();

    void a(int percent, int beginPos, int endPos, String info);

    void a(int percent, int beginPos, int endPos);

    void a(e error);

    void a(int eventType, int arg1, int arg2, Bundle obj);
}
