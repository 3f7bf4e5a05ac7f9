/*
 * Holds the parameters of an address-tip lookup, a search Key plus Region and MapType, which both
 * start from fixed default strings, and can be passed through a Parcel.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**地址提示接口
 */
public class BaseAddressTipRequestEntity implements Parcelable{
    /**
     * Key : null
     * Region : 全国
     * MapType : 0
     */

    public String Key;
    /**
     * Region and MapType are preset so the one-argument constructor needs only the key. MapType is
     * kept as text, not a number.
     */
    public String Region = "全国";
    public String MapType = "0";



    @Override
    public String toString() {
        return "BaseAddressTipRequestEntity{" +
                "Key='" + Key + '\'' +
                ", Region='" + Region + '\'' +
                ", MapType='" + MapType + '\'' +
                '}';
    }


    public BaseAddressTipRequestEntity() {
    }

    public BaseAddressTipRequestEntity(String key) {
        Key = key;
    }

    /**
     * Reads Key, Region and MapType in the order writeToParcel writes them. A null written for
     * Region or MapType replaces the defaults.
     */
    protected BaseAddressTipRequestEntity(Parcel in) {
        Key = in.readString();
        Region = in.readString();
        MapType = in.readString();
    }

    public static final Creator<BaseAddressTipRequestEntity> CREATOR = new Creator<BaseAddressTipRequestEntity>() {
        @Override
        public BaseAddressTipRequestEntity createFromParcel(Parcel in) {
            return new BaseAddressTipRequestEntity(in);
        }

        @Override
        public BaseAddressTipRequestEntity[] newArray(int size) {
            return new BaseAddressTipRequestEntity[size];
        }
    };

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getMapType() {
        return MapType;
    }

    public void setMapType(String mapType) {
        MapType = mapType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, or values land in the wrong fields.
        dest.writeString(Key);
        dest.writeString(Region);
        dest.writeString(MapType);
    }
}
