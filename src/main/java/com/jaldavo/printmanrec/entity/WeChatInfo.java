/*
 * Parcelable type with no fields. writeToParcel writes nothing and createFromParcel returns a
 * fresh empty instance, so what arrives after parcelling equals what was sent.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat account handed to the phone binding screen.
 */
public class WeChatInfo implements Parcelable {

    public WeChatInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeChatInfo> CREATOR = new Creator<WeChatInfo>() {
        @Override
        public WeChatInfo createFromParcel(Parcel in) {
            return new WeChatInfo();
        }

        @Override
        public WeChatInfo[] newArray(int size) {
            return new WeChatInfo[size];
        }
    };
}
