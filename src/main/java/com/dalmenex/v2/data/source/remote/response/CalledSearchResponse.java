/*
 * Describes a caller lookup as Gson reads it: number, full name, labels, image URL and a contact
 * type. The contact type arrives as text and is turned into an int only when asked for.
 */
package com.dalmenex.v2.data.source.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalledSearchResponse {
    @Expose
    @SerializedName("fromNum")
    private String fromNum;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("label")
    private List<String> label;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("contactType")
    private String contactType;

    // Falls back to 10 when the type is missing or not numeric.
    public int getContactType() {
        if (contactType == null) { return 10; }
        int contactInt;
        try {
            // Integer.parseInt accepts an optional sign but no spaces. So "3" gives 3 and "-2"
            // gives -2, while " 3" or "abc" throw and fall back to 10.
            contactInt = Integer.parseInt(contactType);
        } catch (NumberFormatException ex) {
            contactInt = 10;
        }
        return contactInt;
    }

    public String getFromNum() {
        return fromNum;
    }

    public String getFullname() {
        return fullname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getLabel() {
        return label;
    }

    /**
     * Shows contactType as the raw string, not the parsed int.
     */
    @Override
    public String toString() {
        return "CalledSearchResponse{" +
                "fromNum='" + fromNum + '\'' +
                ", fullname='" + fullname + '\'' +
                ", label=" + label +
                ", imageUrl='" + imageUrl + '\'' +
                ", contactType=" + contactType +
                '}';
    }
}
