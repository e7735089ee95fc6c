/*
 * Holds one business card record, filled by Gson from the JSON keys named in each @SerializedName
 * and passed between Android components as a Parcelable. Parcelling writes the LocationInfo
 * superclass part first and then every field of this class in one fixed order. The Parcel
 * constructor must read that same order, so the two methods have to change together. Only some
 * fields have setters; the rest are filled by Gson or the Parcel alone. getExtraDivisionCount and
 * hasExtraDivisions work out how many divisions lie past the first two, and toSummary copies a few
 * fields into a lighter Contact.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.ContactsHelper;

import java.util.List;

/**
 * 名刺データモデル。
 */
public class Contact2 extends LocationInfo implements Parcelable, Cloneable {

    // 名刺ID
    @Expose
    @SerializedName("id")
    private long id;

    /**
     * Card type code, kept as a plain int with no range check. It is parcelled right after id and
     * is the only int field here.
     */
    @Expose
    @SerializedName("contactType")
    private int contactType;

    // 名刺 氏名（漢字）
    @Expose
    @SerializedName("fullname")
    private String fullname;

    // 名刺 氏名（カナ）
    @Expose
    @SerializedName("fullnameKana")
    private String fullnameKana;

    // 名刺 氏名（ローマ字）
    @Expose
    @SerializedName("fullnameAlphabet")
    private String fullnameAlphabet;

    // 名刺 電話番号
    @Expose
    @SerializedName("phoneNum")
    private String phoneNum;

    // 名刺 携帯電話
    @Expose
    @SerializedName("mobileNum")
    private String mobileNum;

    // 名刺 会社携帯電話
    @Expose
    @SerializedName("companyMobileNum")
    private String companyMobileNum;

    // 名刺 個人携帯電話
    @Expose
    @SerializedName("personalMobileNum")
    private String personalMobileNum;

    // 名刺 FAX番号
    @Expose
    @SerializedName("faxNum")
    private String faxNum;

    // 名刺 メールアドレス1
    @Expose
    @SerializedName("email1")
    private String email1;

    // 名刺 メールアドレス2
    @Expose
    @SerializedName("email2")
    private String email2;

    // 名刺 役職
    @Expose
    @SerializedName("position")
    private String position;

    // 名刺 コメント
    @Expose
    @SerializedName("comment")
    private String comment;

    // 名刺 メモ
    @Expose
    @SerializedName("remarks")
    private String remarks;

    // 名刺 スキル
    @Expose
    @SerializedName("skill")
    private String skill;

    // ウェブURL
    @Expose
    @SerializedName("webUrl")
    private String webUrl;

    // ソートスコア
    @Expose
    @SerializedName("sortScore")
    private long sortScore;

    // 社員番号
    @Expose
    @SerializedName("employeeNum")
    private String employeeNum;

    // FMC卓上電話
    @Expose
    @SerializedName("fmcExtensionNum")
    private String fmcExtensionNum;

    // 内線番号
    @Expose
    @SerializedName("extensionNum")
    private String extensionNum;

    // 部署・担当
    @Expose
    @SerializedName("divisions")
    private List<Division2> divisions;

    // 部門名称1
    @Expose
    @SerializedName("divisionName1")
    private String divisionName1;

    // 部門ふりがな1
    @Expose
    @SerializedName("divisionNameKana1")
    private String divisionNameKana1;

    // 部門電話番号1
    @Expose
    @SerializedName("divisionPhoneNum1")
    private String divisionPhoneNum1;

    // 部門URL1
    @Expose
    @SerializedName("divisionUrl1")
    private String divisionUrl1;

    // 部門名称2
    @Expose
    @SerializedName("divisionName2")
    private String divisionName2;

    // 部門ふりがな2
    @Expose
    @SerializedName("divisionNameKana2")
    private String divisionNameKana2;

    // 部門電話番号2
    @Expose
    @SerializedName("divisionPhoneNum2")
    private String divisionPhoneNum2;

    // 部門URL2
    @Expose
    @SerializedName("divisionUrl2")
    private String divisionUrl2;

    /**
     * Read from the JSON key divisionPosition1 and parcelled after divisionUrl2, not beside the
     * other division-1 values. That position must be kept in both parcel methods. Only a getter
     * exists for it.
     */
    @Expose
    @SerializedName("divisionPosition1")
    private String divisionPosition1;

    /**
     * Parcelled directly after divisionPosition1 and, like it, has only a getter.
     */
    @Expose
    @SerializedName("divisionPosition2")
    private String divisionPosition2;

    // Skypeアカウント名
    @Expose
    @SerializedName("skypeAccount")
    private String skypeAccount;

    // Skype在席
    @Expose
    @SerializedName("skypePresence")
    private String skypePresence;

    // 安否システムログインID
    @Expose
    @SerializedName("anpiLoginId")
    private String anpiLoginId;

    // Jabberアカウント名
    @Expose
    @SerializedName("jabberAccount")
    private String jabberAccount;

    // ユーザーID
    @Expose
    @SerializedName("userId")
    private long userId;

    // パソコン在席
    @Expose
    @SerializedName("pcPresence")
    private String pcPresence;

    // IP電話在席
    @Expose
    @SerializedName("ipPhonePresence")
    private String ipPhonePresence;

    // 郵便番号
    @Expose
    @SerializedName("post")
    private String post;

    // WebEX URL
    @Expose
    @SerializedName("webExUrl")
    private String webExUrl;

    // 名刺画像URL
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    // 部署名
    @Expose
    @SerializedName("divisionName")
    private String divisionName;

    // 部署名(ふりがな)
    @Expose
    @SerializedName("divisionNameKana")
    private String divisionNameKana;

    // 部署郵便番号
    @Expose
    @SerializedName("divisionZipcode")
    private String divisionZipcode;

    // 部署住所1
    @Expose
    @SerializedName("divisionAddress1")
    private String divisionAddress1;

    // 部署住所2
    @Expose
    @SerializedName("divisionAddress2")
    private String divisionAddress2;

    // 部署URL
    @Expose
    @SerializedName("divisionUrl")
    private String divisionUrl;

    // 部署電話番号
    @Expose
    @SerializedName("divisionPhoneNum")
    private String divisionPhoneNum;

    // 会社名
    @Expose
    @SerializedName("companyName")
    private String companyName;

    // 会社名(ふりがな)
    @Expose
    @SerializedName("companyNameKana")
    private String companyNameKana;

    // 会社郵便番号
    @Expose
    @SerializedName("companyZipcode")
    private String companyZipcode;

    // 会社住所1
    @Expose
    @SerializedName("companyAddress1")
    private String companyAddress1;

    // 会社住所2
    @Expose
    @SerializedName("companyAddress2")
    private String companyAddress2;

    // 会社URL
    @Expose
    @SerializedName("companyUrl")
    private String companyUrl;

    // 会社電話番号
    @Expose
    @SerializedName("companyPhoneNum")
    private String companyPhoneNum;

    // OCRステータスの変更日時
    @Expose
    @SerializedName("ocrStatusUpdatedAt")
    private String ocrStatusUpdatedAt;

    // Sansan名刺スキーム
    @Expose
    @SerializedName("sansanUriScheme")
    private String sansanUriScheme;

    // 登録情報リスト
    @Expose
    @SerializedName("registeredInfoList")
    private List<ContactRecord> registeredInfoList;

    // OCR結果
    @Expose
    @SerializedName("ocrResult")
    private String ocrResult;

    // 編集フラグ
    @Expose
    @SerializedName("edit")
    private boolean edit;

    // 画像削除宣言
    @Expose
    @SerializedName("deleteImage")
    private boolean deleteImage;

    // チャットアカウントリスト
    @Expose
    @SerializedName("chatAccounts")
    private List<ExternalClient> chatAccounts;

    // 名刺が自身のものか
    @Expose
    @SerializedName("myself")
    private boolean myself;

    // Gotalk利用可否
    @Expose
    @SerializedName("gotalkAvailable")
    private boolean gotalkAvailable;

    // 位置情報が登録されている
    @Expose
    @SerializedName("locationRegistered")
    private boolean locationRegistered;

    // ---------------------------------------------------------------------------

    /**
     * 内部的に利用するdirtyフラグ
     */
    private boolean dirty;

    /**
     * Leaves every field at its Java default (null, 0 or false) until Gson, the setters or a
     * Parcel supply values.
     */
    public Contact2() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. Reads must follow exactly the write
     * order and use matching types. One skipped or reordered read shifts every later value, so a
     * string would then be read where a long was written.
     */
    protected Contact2(Parcel in) {
        // The superclass restores its own fields first, matching super.writeToParcel at the start
        // of writeToParcel, which leaves the parcel positioned at this class's data.
        super(in);
        // id is written with writeLong and read back with readLong; each read type must match its
        // write pair by pair.
        id = in.readLong();
        contactType = in.readInt();
        fullname = in.readString();
        fullnameKana = in.readString();
        fullnameAlphabet = in.readString();
        phoneNum = in.readString();
        mobileNum = in.readString();
        companyMobileNum = in.readString();
        personalMobileNum = in.readString();
        faxNum = in.readString();
        email1 = in.readString();
        email2 = in.readString();
        position = in.readString();
        comment = in.readString();
        remarks = in.readString();
        skill = in.readString();
        webUrl = in.readString();
        // sortScore is a long among strings, so it must be read with readLong at exactly this
        // point.
        sortScore = in.readLong();
        employeeNum = in.readString();
        fmcExtensionNum = in.readString();
        extensionNum = in.readString();
        // A null list was written as a length of -1 by writeTypedList, so createTypedArrayList
        // returns null here rather than an empty list. Each element is rebuilt through
        // Division2.CREATOR.
        divisions = in.createTypedArrayList(Division2.CREATOR);
        divisionName1 = in.readString();
        divisionNameKana1 = in.readString();
        divisionPhoneNum1 = in.readString();
        divisionUrl1 = in.readString();
        divisionName2 = in.readString();
        divisionNameKana2 = in.readString();
        divisionPhoneNum2 = in.readString();
        divisionUrl2 = in.readString();
        divisionPosition1 = in.readString();
        divisionPosition2 = in.readString();
        skypeAccount = in.readString();
        skypePresence = in.readString();
        anpiLoginId = in.readString();
        jabberAccount = in.readString();
        // userId, the third long, sits between jabberAccount and pcPresence in both methods.
        userId = in.readLong();
        pcPresence = in.readString();
        ipPhonePresence = in.readString();
        post = in.readString();
        webExUrl = in.readString();
        imageUrl = in.readString();
        divisionName = in.readString();
        divisionNameKana = in.readString();
        divisionZipcode = in.readString();
        divisionAddress1 = in.readString();
        divisionAddress2 = in.readString();
        divisionUrl = in.readString();
        divisionPhoneNum = in.readString();
        companyName = in.readString();
        companyNameKana = in.readString();
        companyZipcode = in.readString();
        companyAddress1 = in.readString();
        companyAddress2 = in.readString();
        companyUrl = in.readString();
        companyPhoneNum = in.readString();
        ocrStatusUpdatedAt = in.readString();
        sansanUriScheme = in.readString();
        // Same null rule as divisions; elements are rebuilt through ContactRecord.CREATOR.
        registeredInfoList = in.createTypedArrayList(ContactRecord.CREATOR);
        ocrResult = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        edit = in.readByte() != 0;
        deleteImage = in.readByte() != 0;
        // chatAccounts is read between deleteImage and myself, mirroring its place in
        // writeToParcel; elements come from ExternalClient.CREATOR.
        chatAccounts = in.createTypedArrayList(ExternalClient.CREATOR);
        myself = in.readByte() != 0;
        gotalkAvailable = in.readByte() != 0;
        locationRegistered = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass part first keeps the layout the Parcel constructor expects;
        // moving this call would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeInt(contactType);
        dest.writeString(fullname);
        dest.writeString(fullnameKana);
        dest.writeString(fullnameAlphabet);
        dest.writeString(phoneNum);
        dest.writeString(mobileNum);
        dest.writeString(companyMobileNum);
        dest.writeString(personalMobileNum);
        dest.writeString(faxNum);
        dest.writeString(email1);
        dest.writeString(email2);
        dest.writeString(position);
        dest.writeString(comment);
        dest.writeString(remarks);
        dest.writeString(skill);
        dest.writeString(webUrl);
        dest.writeLong(sortScore);
        dest.writeString(employeeNum);
        dest.writeString(fmcExtensionNum);
        dest.writeString(extensionNum);
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // or -1 for a null list.
        dest.writeTypedList(divisions);
        dest.writeString(divisionName1);
        dest.writeString(divisionNameKana1);
        dest.writeString(divisionPhoneNum1);
        dest.writeString(divisionUrl1);
        dest.writeString(divisionName2);
        dest.writeString(divisionNameKana2);
        dest.writeString(divisionPhoneNum2);
        dest.writeString(divisionUrl2);
        dest.writeString(divisionPosition1);
        dest.writeString(divisionPosition2);
        dest.writeString(skypeAccount);
        dest.writeString(skypePresence);
        dest.writeString(anpiLoginId);
        dest.writeString(jabberAccount);
        dest.writeLong(userId);
        dest.writeString(pcPresence);
        dest.writeString(ipPhonePresence);
        dest.writeString(post);
        dest.writeString(webExUrl);
        dest.writeString(imageUrl);
        dest.writeString(divisionName);
        dest.writeString(divisionNameKana);
        dest.writeString(divisionZipcode);
        dest.writeString(divisionAddress1);
        dest.writeString(divisionAddress2);
        dest.writeString(divisionUrl);
        dest.writeString(divisionPhoneNum);
        dest.writeString(companyName);
        dest.writeString(companyNameKana);
        dest.writeString(companyZipcode);
        dest.writeString(companyAddress1);
        dest.writeString(companyAddress2);
        dest.writeString(companyUrl);
        dest.writeString(companyPhoneNum);
        dest.writeString(ocrStatusUpdatedAt);
        dest.writeString(sansanUriScheme);
        dest.writeTypedList(registeredInfoList);
        dest.writeString(ocrResult);
        // Encodes the flag as 1 or 0; the constructor turns it back with != 0.
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeByte((byte) (deleteImage ? 1 : 0));
        dest.writeTypedList(chatAccounts);
        dest.writeByte((byte) (myself ? 1 : 0));
        dest.writeByte((byte) (gotalkAvailable ? 1 : 0));
        // The last value written. dirty is never written, so a copy rebuilt from a Parcel always
        // starts with dirty false.
        dest.writeByte((byte) (locationRegistered ? 1 : 0));
    }

    /**
     * Returns 0, declaring that the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild Contact2 from a Parcel, for example
     * through createTypedArrayList(Contact2.CREATOR) or when reading a Parcelable extra.
     */
    public static final Creator<Contact2> CREATOR = new Creator<Contact2>() {
        @Override
        public Contact2 createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so the read order lives in one place.
            return new Contact2(in);
        }

        @Override
        public Contact2[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new Contact2[size];
        }
    };

    /**
     * 名刺ID
     *
     * @return 名刺ID
     */
    public long getId() {
        return id;
    }

    /**
     * 名刺 氏名（漢字）
     *
     * @return 名前
     */
    public String getFullname() {
        return fullname;
    }

    /**
     * Setters here only assign. None of them validates input or touches the dirty flag, which only
     * setDirty changes.
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * 名刺 氏名（カナ）
     *
     * @return 名前
     */
    public String getFullnameKana() {
        return fullnameKana;
    }

    public void setFullnameKana(String fullnameKana) {
        this.fullnameKana = fullnameKana;
    }

    /**
     * 名刺 氏名（ローマ字）
     *
     * @return 名前
     */
    public String getFullnameAlphabet() {
        return fullnameAlphabet;
    }

    public void setFullnameAlphabet(String fullnameAlphabet) {
        this.fullnameAlphabet = fullnameAlphabet;
    }

    /**
     * 名刺 電話番号
     *
     * @return 電話番号
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * 名刺 携帯電話
     *
     * @return 携帯番号
     */
    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    /**
     * 名刺 会社携帯電話
     *
     * @return 会社携帯番号
     */
    public String getCompanyMobileNum() {
        return companyMobileNum;
    }

    public void setCompanyMobileNum(String companyMobileNum) {
        this.companyMobileNum = companyMobileNum;
    }

    /**
     * 名刺 個人携帯電話
     *
     * @return 個人携帯番号
     */
    public String getPersonalMobileNum() {
        return personalMobileNum;
    }

    public void setPersonalMobileNum(String personalMobileNum) {
        this.personalMobileNum = personalMobileNum;
    }

    /**
     * 名刺 FAX番号
     *
     * @return FAX番号
     */
    public String getFaxNum() {
        return faxNum;
    }

    public void setFaxNum(String faxNum) {
        this.faxNum = faxNum;
    }

    /**
     * 名刺 メールアドレス1
     *
     * @return メールアドレス1
     */
    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    /**
     * 名刺 メールアドレス2
     *
     * @return メールアドレス2
     */
    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    /**
     * 名刺 役職
     *
     * @return 役職
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 名刺 コメント
     *
     * @return コメント
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 名刺 メモ
     *
     * @return メモ
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 名刺 スキル
     *
     * @return スキル
     */
    public String getSkill() {
        // skill has no setter in this class, so it changes only through Gson or the Parcel
        // constructor.
        return skill;
    }

    /**
     * ウェブURL
     *
     * @return ウェブURL
     */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * ソートスコア
     *
     * @return ソートスコア
     */
    public long getSortScore() {
        return sortScore;
    }

    /**
     * Replaces whatever score the JSON supplied; any long is accepted.
     */
    public void setSortScore(long sortScore) {
        this.sortScore = sortScore;
    }

    /**
     * 社員番号
     *
     * @return 社員番号
     */
    public String getEmployeeNum() {
        return employeeNum;
    }

    /**
     * FMC卓上電話
     *
     * @return FMC卓上電話
     */
    public String getFmcExtensionNum() {
        return fmcExtensionNum;
    }

    /**
     * 内線番号
     *
     * @return 内線番号
     */
    public String getExtensionNum() {
        return extensionNum;
    }

    /**
     * 部署・担当
     *
     * @return 部署・担当
     */
    public List<Division2> getDivisions() {
        // Returns the stored list itself, so changes made through it alter this contact. It is
        // null when the JSON had no divisions value or a null list was parcelled.
        return divisions;
    }

    /**
     * リストの3番目以降の要素数を取得する。
     *
     * @return 3番目以降の要素数、存在しない場合や要素数が2個以下の場合nullを返す
     */
    public Integer getExtraDivisionCount() {
        // Counts only divisions past the first two. A list of 5 gives 5 - 2 = 3, while a null list
        // or one with 0, 1 or 2 entries skips this branch.
        if (divisions != null && divisions.size() > 2) {
            return divisions.size() - 2;
        }
        // Returning null rather than 0 marks "no extras", which hasExtraDivisions relies on.
        return null;
    }

    /**
     * リストの3番目以降の要素が存在するかを示す値を取得する。
     *
     * @return 3番目以降の要素が存在すると true, 存在しないと false
     */
    public boolean hasExtraDivisions() {
        // True exactly when divisions has 3 or more entries, because getExtraDivisionCount is
        // non-null only then.
        return getExtraDivisionCount() != null;
    }

    /**
     * 部門名称1
     *
     * @return 部門名称1
     */
    public String getDivisionName1() {
        return divisionName1;
    }

    /**
     * 部門ふりがな1
     *
     * @return 部門ふりがな1
     */
    public String getDivisionNameKana1() {
        return divisionNameKana1;
    }

    /**
     * 部門電話番号1
     *
     * @return 部門電話番号1
     */
    public String getDivisionPhoneNum1() {
        return divisionPhoneNum1;
    }

    /**
     * 部門URL1
     *
     * @return 部門URL1
     */
    public String getDivisionUrl1() {
        return divisionUrl1;
    }

    /**
     * 部門名称2
     *
     * @return 部門名称2
     */
    public String getDivisionName2() {
        return divisionName2;
    }

    /**
     * 部門ふりがな2
     *
     * @return 部門ふりがな2
     */
    public String getDivisionNameKana2() {
        return divisionNameKana2;
    }

    /**
     * 部門電話番号2
     *
     * @return 部門電話番号2
     */
    public String getDivisionPhoneNum2() {
        return divisionPhoneNum2;
    }

    public String getDivisionPosition1() {
        return divisionPosition1;
    }

    public String getDivisionPosition2() {
        return divisionPosition2;
    }

    /**
     * 部門URL2
     *
     * @return 部門URL2
     */
    public String getDivisionUrl2() {
        return divisionUrl2;
    }

    /**
     * Gotalk利用可否
     *
     * @return Gotalkが利用可能ならtrue
     */
    public boolean isGotalkAvailable() {
        return gotalkAvailable;
    }

    /**
     * 安否システムログインID
     *
     * @return 安否システムログインID
     */
    public String getAnpiLoginId() {
        return anpiLoginId;
    }

    /**
     * Jabberアカウント名
     *
     * @return Jabberアカウント名
     */
    public String getJabberAccount() {
        return jabberAccount;
    }

    /**
     * ユーザーIDを取得する。
     *
     * @return ユーザーID
     */
    public long getUserId() {
        return userId;
    }

    /**
     * パソコン在席
     *
     * @return パソコン在席
     */
    public String getPcPresence() {
        return pcPresence;
    }

    /**
     * IP電話在席
     *
     * @return IP電話在席
     */
    public String getIpPhonePresence() {
        return ipPhonePresence;
    }

    /**
     * 郵便番号
     *
     * @return 郵便番号
     */
    public String getPost() {
        return post;
    }

    /**
     * WebEX URL
     *
     * @return WebEX URL
     */
    public String getWebExUrl() {
        return webExUrl;
    }

    /**
     * 名刺画像URL
     *
     * @return 名刺画像URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 部署名
     *
     * @return 部署名
     */
    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    /**
     * 部署名(ふりがな)
     *
     * @return 部署名(ふりがな)
     */
    public String getDivisionNameKana() {
        return divisionNameKana;
    }

    public void setDivisionNameKana(String divisionNameKana) {
        this.divisionNameKana = divisionNameKana;
    }

    /**
     * 部署郵便番号
     *
     * @return 部署郵便番号
     */
    public String getDivisionZipcode() {
        return divisionZipcode;
    }

    public void setDivisionZipcode(String divisionZipcode) {
        this.divisionZipcode = divisionZipcode;
    }

    /**
     * 部署住所1
     *
     * @return 部署住所1
     */
    public String getDivisionAddress1() {
        return divisionAddress1;
    }

    public void setDivisionAddress1(String divisionAddress1) {
        this.divisionAddress1 = divisionAddress1;
    }

    /**
     * 部署住所2
     *
     * @return 部署住所2
     */
    public String getDivisionAddress2() {
        return divisionAddress2;
    }

    public void setDivisionAddress2(String divisionAddress2) {
        this.divisionAddress2 = divisionAddress2;
    }

    /**
     * 部署URL
     *
     * @return 部署URL
     */
    public String getDivisionUrl() {
        return divisionUrl;
    }

    public void setDivisionUrl(String divisionUrl) {
        this.divisionUrl = divisionUrl;
    }

    /**
     * 部署電話番号
     *
     * @return 部署電話番号
     */
    public String getDivisionPhoneNum() {
        return divisionPhoneNum;
    }

    public void setDivisionPhoneNum(String divisionPhoneNum) {
        this.divisionPhoneNum = divisionPhoneNum;
    }

    /**
     * 会社名
     *
     * @return 会社名
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 会社名(ふりがな)
     *
     * @return 会社名(ふりがな)
     */
    public String getCompanyNameKana() {
        return companyNameKana;
    }

    public void setCompanyNameKana(String companyNameKana) {
        this.companyNameKana = companyNameKana;
    }

    /**
     * 会社郵便番号
     *
     * @return 会社郵便番号
     */
    public String getCompanyZipcode() {
        return companyZipcode;
    }

    public void setCompanyZipcode(String companyZipcode) {
        this.companyZipcode = companyZipcode;
    }

    /**
     * 会社住所1
     *
     * @return 会社住所1
     */
    public String getCompanyAddress1() {
        return companyAddress1;
    }

    public void setCompanyAddress1(String companyAddress1) {
        this.companyAddress1 = companyAddress1;
    }

    /**
     * 会社住所2
     *
     * @return 会社住所2
     */
    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
    }

    /**
     * 会社URL
     *
     * @return 会社URL
     */
    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    /**
     * 会社電話番号
     *
     * @return 会社電話番号
     */
    public String getCompanyPhoneNum() {
        return companyPhoneNum;
    }

    public void setCompanyPhoneNum(String companyPhoneNum) {
        this.companyPhoneNum = companyPhoneNum;
    }

    /**
     * ocrResult
     *
     * @return ocrResult
     */
    public String getOcrResult() {
        return ocrResult;
    }

    /**
     * OCRステータスの変更日時
     *
     * @return OCRステータスの変更日時
     */
    public String getOcrStatusUpdatedAt() {
        // Returns the raw string as received; getFormattedOcrStatusUpdatedAt builds the display
        // text from it.
        return ocrStatusUpdatedAt;
    }

    /**
     * OCRステータスとその変更日時から表示用の処理状況を取得する。
     *
     * @return 処理状況の文字列
     */
    public String getFormattedOcrStatusUpdatedAt() {
        // getOcrStatus is not declared in this class and comes from the superclass chain.
        // ContactsHelper.getProcessingDetail combines that status with the raw ocrStatusUpdatedAt
        // string, so the formatting rules live there, not here.
        return ContactsHelper.getProcessingDetail(getOcrStatus(), getOcrStatusUpdatedAt());
    }

    /**
     * Sansan名刺スキーム
     *
     * @return Sansan名刺スキーム
     */
    public String getSansanUriScheme() {
        return sansanUriScheme;
    }

    /**
     * 編集フラグ
     *
     * @return 編集フラグ
     */
    public boolean isEdit() {
        return edit;
    }

    /**
     * 画像削除宣言
     *
     * @return 画像削除宣言
     */
    public boolean isDeleteImage() {
        return deleteImage;
    }

    public void setDeleteImage(boolean deleteImage) {
        this.deleteImage = deleteImage;
    }

    /**
     * dirtyフラグを設定する。
     *
     * @param dirty dirtyフラグ
     */
    public void setDirty(final boolean dirty) {
        // dirty has no @Expose or @SerializedName and is not parcelled, so its value exists only
        // in this in-memory object.
        this.dirty = dirty;
    }

    /**
     * 名刺種類
     *
     * @return 名刺種類
     */
    public int getContactType() {
        return contactType;
    }

    /**
     * Accepts any int; nothing here ties it to known card types.
     */
    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    /**
     * 位置情報が登録されているかを取得する。
     *
     * @return 位置情報が登録されている場合にtrue
     */
    public boolean isLocationRegistered() {
        return locationRegistered;
    }

    /**
     * 概要コンタクト情報を取得する。
     *
     * @return 概要コンタクト情報
     */
    public Contact toSummary() {
        // Builds a new Contact from id, fullname, phoneNum, imageUrl, the two extension numbers
        // and ocrStatus. ocrStatus is inherited, since this class declares no such field. Every
        // other field, including all three lists, is left out of the summary.
        final Contact summary = new Contact();
        summary.setId(id);
        summary.setFullname(fullname);
        summary.setPhoneNum(phoneNum);
        summary.setOcrStatus(ocrStatus);
        summary.setOcrType(ocrStatus);
        summary.setImageUrl(imageUrl);
        summary.setExtensionNum(extensionNum);
        summary.setFmcExtensionNum(fmcExtensionNum);
        return summary;
    }

    @Override
    public Contact2 clone() {
        try {
            // Delegates to the superclass clone. Contact2 implements Cloneable, so the catch is
            // not expected to run, and an AssertionError is thrown if it ever does. This method
            // copies none of the lists itself.
            return (Contact2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public List<ContactRecord> getRegisteredInfoList() {
        // Returns the stored list, not a copy; it is null when none was supplied.
        return registeredInfoList;
    }

    public List<ExternalClient> getChatAccounts() {
        // Returns the stored list, not a copy; it is null when none was supplied.
        return chatAccounts;
    }

}
