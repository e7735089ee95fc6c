package com.dalmenex.v2.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sort chosen for a list, kept as JSON in the preferences. Each field is 0 (not sorted by it),
 * 1 (ascending) or another value (descending); AppHelper.buildSortParam uses the first non-zero one.
 */
public class SortOrder {

    @Expose
    @SerializedName("nameKana")
    private int nameKana;

    @Expose
    @SerializedName("nameAlphabet")
    private int nameAlphabet;

    @Expose
    @SerializedName("companyName")
    private int companyName;

    @Expose
    @SerializedName("companyNameKana")
    private int companyNameKana;

    @Expose
    @SerializedName("registeredDate")
    private int registeredDate;

    @Expose
    @SerializedName("registeredBizcardCount")
    private int registeredBizcardCount;

    @Expose
    @SerializedName("visibleBizcardCount")
    private int visibleBizcardCount;

    @Expose
    @SerializedName("position")
    private int position;

    public SortOrder() {
    }

    public int getNameKana() {
        return nameKana;
    }

    public void setNameKana(int nameKana) {
        this.nameKana = nameKana;
    }

    public int getNameAlphabet() {
        return nameAlphabet;
    }

    public void setNameAlphabet(int nameAlphabet) {
        this.nameAlphabet = nameAlphabet;
    }

    public int getCompanyName() {
        return companyName;
    }

    public void setCompanyName(int companyName) {
        this.companyName = companyName;
    }

    public int getCompanyNameKana() {
        return companyNameKana;
    }

    public void setCompanyNameKana(int companyNameKana) {
        this.companyNameKana = companyNameKana;
    }

    public int getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(int registeredDate) {
        this.registeredDate = registeredDate;
    }

    public int getRegisteredBizcardCount() {
        return registeredBizcardCount;
    }

    public void setRegisteredBizcardCount(int registeredBizcardCount) {
        this.registeredBizcardCount = registeredBizcardCount;
    }

    public int getVisibleBizcardCount() {
        return visibleBizcardCount;
    }

    public void setVisibleBizcardCount(int visibleBizcardCount) {
        this.visibleBizcardCount = visibleBizcardCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
