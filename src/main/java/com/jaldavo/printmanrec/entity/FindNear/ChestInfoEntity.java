/*
 * Six text fields of one locker record, each readable through a getter. The class has no
 * constructor arguments or setters, so every field reads null unless something outside the class
 * assigns it.
 */
package com.jaldavo.printmanrec.entity.FindNear;

/**
 * A parcel locker near the user.
 */
public class ChestInfoEntity {

    private String BulidingName;
    private String EdCode;
    private String Province;
    private String City;
    private String District;
    private String Address;

    public String getBulidingName() {
        return BulidingName;
    }

    public String getEdCode() {
        return EdCode;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getAddress() {
        return Address;
    }
}
