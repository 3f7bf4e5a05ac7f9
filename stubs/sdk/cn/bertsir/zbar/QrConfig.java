// Stand-in for the app's fork of zBarLibary's QrConfig: the settings a scan screen starts with.
package cn.bertsir.zbar;

import java.io.Serializable;

public class QrConfig implements Serializable {
    public static final String EXTRA_THIS_CONFIG = "extra_this_config";
    /** Raw resource of the "ding" sound; the app ships none, so no sound is loaded. */
    public static int ding_path;

    private String title_text = "";
    private String des_text = "";
    private int scan_type = 1;
    private int scan_view_type = 1;
    private int scanSourceType;
    private int custombarcodeformat = -1;
    private int line_speed = 1000;
    private boolean only_center;
    private boolean show_album = true;
    private boolean show_light = true;
    private boolean play_sound = true;

    public String getTitle_text() {
        return title_text;
    }

    public String getDes_text() {
        return des_text;
    }

    public int getScan_type() {
        return scan_type;
    }

    public int getScan_view_type() {
        return scan_view_type;
    }

    public int getScanSourceType() {
        return scanSourceType;
    }

    public int getCustombarcodeformat() {
        return custombarcodeformat;
    }

    public boolean isOnly_center() {
        return only_center;
    }

    public boolean isShow_album() {
        return show_album;
    }

    public boolean isShow_light() {
        return show_light;
    }

    public boolean isPlay_sound() {
        return play_sound;
    }

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setTitleText(String text) {
            config.title_text = text;
            return this;
        }

        public Builder setDesText(String text) {
            config.des_text = text;
            return this;
        }

        public Builder setScanType(int type) {
            config.scan_type = type;
            return this;
        }

        public Builder setScanViewType(int type) {
            config.scan_view_type = type;
            return this;
        }

        public Builder setScanSourceType(int type) {
            config.scanSourceType = type;
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            config.only_center = onlyCenter;
            return this;
        }

        public Builder setLineSpeed(int speed) {
            config.line_speed = speed;
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            config.show_album = show;
            return this;
        }

        public Builder setShowLight(boolean show) {
            config.show_light = show;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
