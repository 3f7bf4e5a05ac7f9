// Stand-in for iFlytek MSC's SpeechError (obfuscated name kept).
package com.iflytek.cloud;

public class e extends Exception {
}
