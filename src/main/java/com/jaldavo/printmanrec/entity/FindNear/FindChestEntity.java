/*
 * Holds the inputs of a location query as strings: longitude, latitude and a distance range.
 * Callers can set all three at once through the three-argument constructor, or use the empty one
 * and then the setters. It is Serializable and not Parcelable, so it travels through Java
 * serialization.
 */
package com.jaldavo.printmanrec.entity.FindNear;

import java.io.Serializable;

public class FindChestEntity implements Serializable {
    public String longitude;
    public String latitude;
    public String distanceRange;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public FindChestEntity( ) {

    }

    public FindChestEntity ( String longitude, String latitude, String distanceRange ) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.distanceRange = distanceRange;
    }

    public String getLongitude ( ) {
        return longitude;
    }

    public void setLongitude ( String longitude ) {
        this.longitude = longitude;
    }

    public String getLatitude ( ) {
        return latitude;
    }

    public void setLatitude ( String latitude ) {
        this.latitude = latitude;
    }

    public String getDistanceRange ( ) {
        return distanceRange;
    }

    public void setDistanceRange ( String distanceRange ) {
        this.distanceRange = distanceRange;
    }

    @Override
    public String toString ( ) {
        return "FindChestEntity{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", distanceRange='" + distanceRange + '\'' +
                '}';
    }
}
