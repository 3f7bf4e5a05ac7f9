// Stand-in for zBarLibary's ScanCallback: receives each decoded code.
package cn.bertsir.zbar;

public interface ScanCallback {
    void onScanResult(String result);
}
