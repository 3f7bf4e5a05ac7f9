// Stand-in for iFlytek MSC's InitListener (obfuscated name kept): a(int) = onInit(code), 0 = success.
package com.iflytek.cloud;

public interface b_2 {
    void a(int code);
}
