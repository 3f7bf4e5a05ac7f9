// Stand-in for zBarLibary's ScanView: the scan frame drawn over the camera (plain view here).
package cn.bertsir.zbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {
    private int type;
    private boolean scanning;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void startScan() {
        scanning = true;
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }
}
