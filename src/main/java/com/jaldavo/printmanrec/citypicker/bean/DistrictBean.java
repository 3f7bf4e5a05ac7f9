/*
 * A district in the picker, the leaf of the tree, and Parcelable so it can travel in a Bundle or
 * Intent. It can be built only from a Parcel, and toString returns the name for display.
 */
package com.jaldavo.printmanrec.citypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 区县 (id = administrative division code).
 */
public class DistrictBean implements Parcelable {
    private String id;
    private String name;

    /**
     * The fields are read in the same order writeToParcel writes them, id then name, so the two
     * methods must change together.
     */
    protected DistrictBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs a public static CREATOR to rebuild instances and typed arrays.
     */
    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
