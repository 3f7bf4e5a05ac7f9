/*
 * Holds twenty-three fields and carries them between Android components as a Parcelable: a boxed
 * Long id and twenty-two Strings. Four of those Strings come in four groups of short name,
 * password, site name and site code: one group without a suffix, then groups suffixed 5882, 118
 * and 44. writeToParcel and the protected Parcel constructor walk the fields in the same
 * declaration order, and CREATOR connects the framework to that constructor. The full constructor
 * and the setters store values without any check, so every field may be null.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

public class ElecInfo implements Parcelable {
    /**
     * Boxed Long rather than long, so it can be null; this is why it is parcelled with
     * writeValue/readValue instead of a primitive writer.
     */
    public Long id;

    public String elecCode;

    public String elecMobile;

    /**
     * First of four parallel groups; the groups with suffixes 5882, 118 and 44 repeat these four
     * fields, and each group is stored and parcelled independently.
     */
    public String elecShortName;

    public String elecPassword;

    public String elecSiteName;

    public String elecSiteCode;

    /**
     * Group suffixed 5882, with the same four members as the unsuffixed group.
     */
    public String elecShortName5882;

    public String elecPassword5882;

    public String elecSiteName5882;

    public String elecSiteCode5882;

    /**
     * Group suffixed 118, parcelled right after the 5882 group.
     */
    public String elecShortName118;

    public String elecPassword118;

    public String elecSiteName118;

    public String elecSiteCode118;
    /**
     * Group suffixed 44, the last group written before cnToken.
     */
    public String elecShortName44;

    public String elecPassword44;

    public String elecSiteName44;

    public String elecSiteCode44;

    /**
     * cnToken and cnAddress sit outside the four groups and follow them in the parcel layout.
     */
    public String cnToken;

    public String cnAddress;

    public String defaultCode;

    /**
     * Kept as a String, unlike the Long id, so it goes through writeString/readString.
     */
    public String userId;

    public String getElecCode() {
        return elecCode;
    }

    public void setElecCode(String elecCode) {
        this.elecCode = elecCode;
    }

    public String getElecMobile() {
        return elecMobile;
    }

    public void setElecMobile(String elecMobile) {
        this.elecMobile = elecMobile;
    }

    public String getElecShortName() {
        return elecShortName;
    }

    public void setElecShortName(String elecShortName) {
        this.elecShortName = elecShortName;
    }

    public String getElecPassword() {
        return elecPassword;
    }

    public void setElecPassword(String elecPassword) {
        this.elecPassword = elecPassword;
    }

    public String getElecSiteName() {
        return elecSiteName;
    }

    public void setElecSiteName(String elecSiteName) {
        this.elecSiteName = elecSiteName;
    }

    public String getElecSiteCode() {
        return elecSiteCode;
    }

    public void setElecSiteCode(String elecSiteCode) {
        this.elecSiteCode = elecSiteCode;
    }

    public String getCnToken() {
        return cnToken;
    }

    public void setCnToken(String cnToken) {
        this.cnToken = cnToken;
    }

    public String getCnAddress() {
        return cnAddress;
    }

    public void setCnAddress(String cnAddress) {
        this.cnAddress = cnAddress;
    }

    public String getDefaultCode() {
        return defaultCode;
    }

    public void setDefaultCode(String defaultCode) {
        this.defaultCode = defaultCode;
    }

    /**
     * Returns the boxed id, which may be null if it was never set or was parcelled as null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getElecShortName5882() {
        return elecShortName5882;
    }

    public void setElecShortName5882(String elecShortName5882) {
        this.elecShortName5882 = elecShortName5882;
    }

    public String getElecPassword5882() {
        return elecPassword5882;
    }

    public void setElecPassword5882(String elecPassword5882) {
        this.elecPassword5882 = elecPassword5882;
    }

    public String getElecSiteName5882() {
        return elecSiteName5882;
    }

    public void setElecSiteName5882(String elecSiteName5882) {
        this.elecSiteName5882 = elecSiteName5882;
    }

    public String getElecSiteCode5882() {
        return elecSiteCode5882;
    }

    public void setElecSiteCode5882(String elecSiteCode5882) {
        this.elecSiteCode5882 = elecSiteCode5882;
    }

    public String getElecShortName118() {
        return elecShortName118;
    }

    public void setElecShortName118(String elecShortName118) {
        this.elecShortName118 = elecShortName118;
    }

    public String getElecPassword118() {
        return elecPassword118;
    }

    public void setElecPassword118(String elecPassword118) {
        this.elecPassword118 = elecPassword118;
    }

    public String getElecSiteName118() {
        return elecSiteName118;
    }

    public void setElecSiteName118(String elecSiteName118) {
        this.elecSiteName118 = elecSiteName118;
    }

    public String getElecSiteCode118() {
        return elecSiteCode118;
    }

    public void setElecSiteCode118(String elecSiteCode118) {
        this.elecSiteCode118 = elecSiteCode118;
    }

    public String getElecShortName44() {
        return elecShortName44;
    }

    public void setElecShortName44(String elecShortName44) {
        this.elecShortName44 = elecShortName44;
    }

    public String getElecPassword44() {
        return elecPassword44;
    }

    public void setElecPassword44(String elecPassword44) {
        this.elecPassword44 = elecPassword44;
    }

    public String getElecSiteName44() {
        return elecSiteName44;
    }

    public void setElecSiteName44(String elecSiteName44) {
        this.elecSiteName44 = elecSiteName44;
    }

    public String getElecSiteCode44() {
        return elecSiteCode44;
    }

    public void setElecSiteCode44(String elecSiteCode44) {
        this.elecSiteCode44 = elecSiteCode44;
    }

    @Override
    public String toString() {
        // Prints every field, including the four password fields, in declaration order; a null id
        // prints as id=null without quotes, while null strings print as 'null' in quotes.
        return "ElecInfo{" +
                "id=" + id +
                ", elecCode='" + elecCode + '\'' +
                ", elecMobile='" + elecMobile + '\'' +
                ", elecShortName='" + elecShortName + '\'' +
                ", elecPassword='" + elecPassword + '\'' +
                ", elecSiteName='" + elecSiteName + '\'' +
                ", elecSiteCode='" + elecSiteCode + '\'' +
                ", elecShortName5882='" + elecShortName5882 + '\'' +
                ", elecPassword5882='" + elecPassword5882 + '\'' +
                ", elecSiteName5882='" + elecSiteName5882 + '\'' +
                ", elecSiteCode5882='" + elecSiteCode5882 + '\'' +
                ", elecShortName118='" + elecShortName118 + '\'' +
                ", elecPassword118='" + elecPassword118 + '\'' +
                ", elecSiteName118='" + elecSiteName118 + '\'' +
                ", elecSiteCode118='" + elecSiteCode118 + '\'' +
                ", elecShortName44='" + elecShortName44 + '\'' +
                ", elecPassword44='" + elecPassword44 + '\'' +
                ", elecSiteName44='" + elecSiteName44 + '\'' +
                ", elecSiteCode44='" + elecSiteCode44 + '\'' +
                ", cnToken='" + cnToken + '\'' +
                ", cnAddress='" + cnAddress + '\'' +
                ", defaultCode='" + defaultCode + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * Leaves id and all strings null.
     */
    public ElecInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so this reports zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is recorded as null and restored
        // as null rather than failing.
        dest.writeValue(this.id);
        // From here on, each string is written in declaration order; the Parcel constructor reads
        // them back in exactly this order, so inserting or moving one line here needs the same
        // change there.
        dest.writeString(this.elecCode);
        dest.writeString(this.elecMobile);
        dest.writeString(this.elecShortName);
        dest.writeString(this.elecPassword);
        dest.writeString(this.elecSiteName);
        dest.writeString(this.elecSiteCode);
        dest.writeString(this.elecShortName5882);
        dest.writeString(this.elecPassword5882);
        dest.writeString(this.elecSiteName5882);
        dest.writeString(this.elecSiteCode5882);
        dest.writeString(this.elecShortName118);
        dest.writeString(this.elecPassword118);
        dest.writeString(this.elecSiteName118);
        dest.writeString(this.elecSiteCode118);
        dest.writeString(this.elecShortName44);
        dest.writeString(this.elecPassword44);
        dest.writeString(this.elecSiteName44);
        dest.writeString(this.elecSiteCode44);
        dest.writeString(this.cnToken);
        dest.writeString(this.cnAddress);
        dest.writeString(this.defaultCode);
        // userId is the final value; the reader stops after it, so anything appended must also be
        // read last.
        dest.writeString(this.userId);
    }

    /**
     * Protected, so outside code in other packages normally gets instances from a parcel through
     * CREATOR rather than calling this directly.
     */
    protected ElecInfo(Parcel in) {
        // readValue needs a class loader to resolve the stored type; the cast works because
        // writeValue stored a Long or a null, and a null passes the cast.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.elecCode = in.readString();
        this.elecMobile = in.readString();
        this.elecShortName = in.readString();
        this.elecPassword = in.readString();
        this.elecSiteName = in.readString();
        this.elecSiteCode = in.readString();
        this.elecShortName5882 = in.readString();
        this.elecPassword5882 = in.readString();
        this.elecSiteName5882 = in.readString();
        this.elecSiteCode5882 = in.readString();
        this.elecShortName118 = in.readString();
        this.elecPassword118 = in.readString();
        this.elecSiteName118 = in.readString();
        this.elecSiteCode118 = in.readString();
        this.elecShortName44 = in.readString();
        this.elecPassword44 = in.readString();
        this.elecSiteName44 = in.readString();
        this.elecSiteCode44 = in.readString();
        this.cnToken = in.readString();
        this.cnAddress = in.readString();
        this.defaultCode = in.readString();
        // Matches the last writeString in writeToParcel; reading stops here, so the parcel
        // position lines up for whatever follows in the same parcel.
        this.userId = in.readString();
    }

    /**
     * The framework locates this static field by name to unparcel ElecInfo; newArray returns slots
     * that are all null.
     */
    public static final Creator<ElecInfo> CREATOR = new Creator<ElecInfo>() {
        @Override
        public ElecInfo createFromParcel(Parcel source) {
            return new ElecInfo(source);
        }

        @Override
        public ElecInfo[] newArray(int size) {
            return new ElecInfo[size];
        }
    };

    /**
     * Takes all twenty-three fields positionally in declaration order, the same order used for
     * parcelling, and assigns each without checks.
     */
    public ElecInfo(Long id, String elecCode, String elecMobile, String elecShortName, String elecPassword, String elecSiteName, String elecSiteCode, String elecShortName5882, String elecPassword5882, String elecSiteName5882, String elecSiteCode5882, String elecShortName118, String elecPassword118, String elecSiteName118, String elecSiteCode118, String elecShortName44, String elecPassword44, String elecSiteName44, String elecSiteCode44, String cnToken, String cnAddress, String defaultCode, String userId) {
        this.id = id;
        this.elecCode = elecCode;
        this.elecMobile = elecMobile;
        this.elecShortName = elecShortName;
        this.elecPassword = elecPassword;
        this.elecSiteName = elecSiteName;
        this.elecSiteCode = elecSiteCode;
        this.elecShortName5882 = elecShortName5882;
        this.elecPassword5882 = elecPassword5882;
        this.elecSiteName5882 = elecSiteName5882;
        this.elecSiteCode5882 = elecSiteCode5882;
        this.elecShortName118 = elecShortName118;
        this.elecPassword118 = elecPassword118;
        this.elecSiteName118 = elecSiteName118;
        this.elecSiteCode118 = elecSiteCode118;
        this.elecShortName44 = elecShortName44;
        this.elecPassword44 = elecPassword44;
        this.elecSiteName44 = elecSiteName44;
        this.elecSiteCode44 = elecSiteCode44;
        this.cnToken = cnToken;
        this.cnAddress = cnAddress;
        this.defaultCode = defaultCode;
        this.userId = userId;
    }
}
