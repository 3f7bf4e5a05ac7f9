/*
 * Carries one record of user and company identifiers together with a Fans value, all as strings,
 * reachable both as public fields and through getter and setter pairs. The record is flattened to
 * a Parcel and rebuilt from one so it can pass between Android components. Eight strings go out in
 * writeToParcel and come back in the same order in the Parcel constructor, and that shared order
 * is the only thing that keeps each value in its own field. toString prints every field for
 * logging.
 */
package com.jaldavo.printmanrec.entity.FindNear;

import android.os.Parcel;
import android.os.Parcelable;

public class FansContResponseEntity implements Parcelable {
    /**
     * Unlike the other fields this one starts in lowercase, and every use of it, including any
     * name-based mapping, has to match that case exactly.
     */
    public String id;
    public String SortCode;
    public String UserCode;
    public String RealName;
    public String CompanyId;
    public String CompanyCode;
    public String CompanyName;
    public String Fans;

    /**
     * Each accessor reads or writes the public field directly with no checks, so assigning the
     * field and calling its setter have the same effect, and an unset field returns null.
     */
    public String getId ( ) {
        return id;
    }

    public void setId ( String id ) {
        this.id = id;
    }

    public String getSortCode ( ) {
        return SortCode;
    }

    public void setSortCode ( String sortCode ) {
        SortCode = sortCode;
    }

    public String getUserCode ( ) {
        return UserCode;
    }

    public void setUserCode ( String userCode ) {
        UserCode = userCode;
    }

    public String getRealName ( ) {
        return RealName;
    }

    public void setRealName ( String realName ) {
        RealName = realName;
    }

    public String getCompanyId ( ) {
        return CompanyId;
    }

    public void setCompanyId ( String companyId ) {
        CompanyId = companyId;
    }

    public String getCompanyCode ( ) {
        return CompanyCode;
    }

    public void setCompanyCode ( String companyCode ) {
        CompanyCode = companyCode;
    }

    public String getCompanyName ( ) {
        return CompanyName;
    }

    public void setCompanyName ( String companyName ) {
        CompanyName = companyName;
    }

    public String getFans ( ) {
        return Fans;
    }

    public void setFans ( String fans ) {
        Fans = fans;
    }

    @Override
    public String toString ( ) {
        return "FansContResponseEntity{" +
                "id='" + id + '\'' +
                ", SortCode='" + SortCode + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", RealName='" + RealName + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", Fans='" + Fans + '\'' +
                '}';
    }

    /**
     * Must read the eight strings in the same order writeToParcel writes them; since a Parcel
     * holds values by position only, a mismatch silently moves values between fields. A string
     * written as null is read back as null.
     */
    protected FansContResponseEntity ( Parcel in ) {
        id = in.readString ( );
        SortCode = in.readString ( );
        UserCode = in.readString ( );
        RealName = in.readString ( );
        CompanyId = in.readString ( );
        CompanyCode = in.readString ( );
        CompanyName = in.readString ( );
        Fans = in.readString ( );
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<FansContResponseEntity> CREATOR = new Creator<FansContResponseEntity> ( ) {
        @Override
        public FansContResponseEntity createFromParcel ( Parcel in ) {
            return new FansContResponseEntity ( in );
        }

        @Override
        public FansContResponseEntity[] newArray ( int size ) {
            return new FansContResponseEntity[size];
        }
    };

    @Override
    public int describeContents ( ) {
        // Zero: the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags ) {
        // The write order is id, SortCode, UserCode, RealName, CompanyId, CompanyCode,
        // CompanyName, Fans, and the constructor mirrors it.
        dest.writeString ( id );
        dest.writeString ( SortCode );
        dest.writeString ( UserCode );
        dest.writeString ( RealName );
        dest.writeString ( CompanyId );
        dest.writeString ( CompanyCode );
        dest.writeString ( CompanyName );
        dest.writeString ( Fans );
    }
}
