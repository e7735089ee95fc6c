/*
 * Holds location data for an entry: identifiers for a mobile device, a PC and a beacon tag, a
 * floor value for each, an OCR type and status, and three local flags. hasDeviceId and hasFloor
 * report whether any identifier or floor is present. Gson fills the annotated protected fields,
 * which subclasses such as Contact read directly. As a Parcelable base class it writes its fields
 * first, so a subclass must call super.writeToParcel and super(in) before handling its own fields.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class LocationInfo implements Parcelable {

    private boolean primary;
    private boolean secondary;
    private boolean enabled = true;

    @Expose
    @SerializedName("mobileMacAddress")
    protected String mobileMacAddress;

    @Expose
    @SerializedName("mobileMacAddressFloor")
    protected String mobileMacAddressFloor;

    @Expose
    @SerializedName("pcMacAddress")
    protected String pcMacAddress;

    @Expose
    @SerializedName("pcMacAddressFloor")
    protected String pcMacAddressFloor;

    @Expose
    @SerializedName("exBeaconTagId")
    protected String exBeaconTagId;

    @Expose
    @SerializedName("exBeaconFloor")
    protected String exBeaconFloor;

    @Expose
    @SerializedName("ocrType")
    protected String ocrType;

    @Expose
    @SerializedName("ocrStatus")
    protected String ocrStatus;

    public LocationInfo(){
    }

    /**
     * True when at least one of the three identifiers is present; a field counts as present when
     * StringUtils.isBlankOrNull returns false for it. For example, exBeaconTagId alone is enough.
     */
    public boolean hasDeviceId(){
        return !StringUtils.isBlankOrNull(mobileMacAddress) || !StringUtils.isBlankOrNull(pcMacAddress) || !StringUtils.isBlankOrNull(exBeaconTagId);
    }

    /**
     * Needs an identifier and at least one floor, but does not pair them. A mobile MAC address
     * with only pcMacAddressFloor set still returns true, while floors with no identifier return
     * false. hasDeviceId is evaluated first, so the floor fields are not checked when it fails.
     */
    public boolean hasFloor(){
        return hasDeviceId() && (!StringUtils.isBlankOrNull(mobileMacAddressFloor) || !StringUtils.isBlankOrNull(pcMacAddressFloor) || !StringUtils.isBlankOrNull(exBeaconFloor));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExBeaconFloor(String exBeaconFloor) {
        this.exBeaconFloor = exBeaconFloor;
    }

    public void setExBeaconTagId(String exBeaconTagId) {
        this.exBeaconTagId = exBeaconTagId;
    }

    public void setMobileMacAddress(String mobileMacAddress) {
        this.mobileMacAddress = mobileMacAddress;
    }

    public void setMobileMacAddressFloor(String mobileMacAddressFloor) {
        this.mobileMacAddressFloor = mobileMacAddressFloor;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public void setPcMacAddress(String pcMacAddress) {
        this.pcMacAddress = pcMacAddress;
    }

    public void setPcMacAddressFloor(String pcMacAddressFloor) {
        this.pcMacAddressFloor = pcMacAddressFloor;
    }

    public String getExBeaconFloor() {
        return exBeaconFloor;
    }

    public String getExBeaconTagId() {
        return exBeaconTagId;
    }

    public String getMobileMacAddress() {
        return mobileMacAddress;
    }

    public String getMobileMacAddressFloor() {
        return mobileMacAddressFloor;
    }

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getOcrType() {
        return ocrType;
    }

    public String getPcMacAddress() {
        return pcMacAddress;
    }

    public String getPcMacAddressFloor() {
        return pcMacAddressFloor;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags go first as single bytes, 1 or 0, and the parcel constructor reads them back
        // in the same order, treating nonzero as true.
        dest.writeByte((byte) (this.primary ? 1 : 0));
        dest.writeByte((byte) (this.secondary ? 1 : 0));
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.mobileMacAddress);
        dest.writeString(this.mobileMacAddressFloor);
        dest.writeString(this.pcMacAddress);
        dest.writeString(this.pcMacAddressFloor);
        dest.writeString(this.exBeaconTagId);
        dest.writeString(this.exBeaconFloor);
        dest.writeString(this.ocrType);
        dest.writeString(this.ocrStatus);
    }

    /**
     * Reads the eleven values in writeToParcel's order. Subclasses call this before reading their
     * own fields, so any change here shifts every subclass read.
     */
    protected LocationInfo(Parcel in) {
        this.primary = in.readByte() != 0;
        this.secondary = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.mobileMacAddress = in.readString();
        this.mobileMacAddressFloor = in.readString();
        this.pcMacAddress = in.readString();
        this.pcMacAddressFloor = in.readString();
        this.exBeaconTagId = in.readString();
        this.exBeaconFloor = in.readString();
        this.ocrType = in.readString();
        this.ocrStatus = in.readString();
    }

    /**
     * Builds a plain LocationInfo from the parcel, so data written by a subclass must be read with
     * that subclass's CREATOR.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
