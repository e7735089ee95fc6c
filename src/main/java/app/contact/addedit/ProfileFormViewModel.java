package app.contact.addedit;

import android.widget.CompoundButton;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.BR;
import com.dalmenex.v2.data.model.Contact2;

/**
 * What the contact add/edit form (ContactFormBinding) binds to: one text and one error per field
 * (the binding writes the texts back as they are typed), the title's edit mode, the photo, the
 * agree checkbox and the action bar. Property ids are app.BR's: a field's text notifies BR.x, its
 * error BR.xEncoded.
 */
public class ProfileFormViewModel extends BaseObservable {

    private final Contact2 record;
    private String name;
    private String nameError;
    private String nameKana;
    private String nameKanaError;
    private String nameAlphabet;
    private String nameAlphabetError;
    private String position;
    private String positionError;
    private String companyName;
    private String companyNameError;
    private String companyNameKana;
    private String companyNameKanaError;
    private String companyPhoneNum;
    private String companyPhoneNumError;
    private String companyMobileNum;
    private String companyMobileNumError;
    private String companyUrl;
    private String companyUrlError;
    private String companyZipCode;
    private String companyZipCodeError;
    private String companyAddress1;
    private String companyAddress1Error;
    private String companyAddress2;
    private String companyAddress2Error;
    private String divisionName;
    private String divisionNameError;
    private String divisionNameKana;
    private String divisionNameKanaError;
    private String divisionPhoneNum;
    private String divisionPhoneNumError;
    private String divisionUrl;
    private String divisionUrlError;
    private String divisionZipCode;
    private String divisionZipCodeError;
    private String divisionAddress1;
    private String divisionAddress1Error;
    private String divisionAddress2;
    private String divisionAddress2Error;
    private String phoneNum;
    private String phoneNumError;
    private String mobileNum;
    private String mobileNumError;
    private String personalMobileNum;
    private String personalMobileNumError;
    private String faxNum;
    private String faxNumError;
    private String email1;
    private String email1Error;
    private String email2;
    private String email2Error;
    private String webUrl;
    private String webUrlError;
    private String comment;
    private String commentError;
    private String remarks;
    private String remarksError;
    private final boolean editMode;
    private String photoUrl;
    private boolean agreed;
    private boolean accountLinked;
    private boolean actionBarVisible = true;

    /** The form starts from the record's values; toRecord writes the edited values back into it. */
    public ProfileFormViewModel(Contact2 record, boolean editMode) {
        this.record = record;
        this.editMode = editMode;
        name = record.getFullname();
        nameKana = record.getFullnameKana();
        nameAlphabet = record.getFullnameAlphabet();
        position = record.getPosition();
        companyName = record.getCompanyName();
        companyNameKana = record.getCompanyNameKana();
        companyPhoneNum = record.getCompanyPhoneNum();
        companyMobileNum = record.getCompanyMobileNum();
        companyUrl = record.getCompanyUrl();
        companyZipCode = record.getCompanyZipcode();
        companyAddress1 = record.getCompanyAddress1();
        companyAddress2 = record.getCompanyAddress2();
        divisionName = record.getDivisionName();
        divisionNameKana = record.getDivisionNameKana();
        divisionPhoneNum = record.getDivisionPhoneNum();
        divisionUrl = record.getDivisionUrl();
        divisionZipCode = record.getDivisionZipcode();
        divisionAddress1 = record.getDivisionAddress1();
        divisionAddress2 = record.getDivisionAddress2();
        phoneNum = record.getPhoneNum();
        mobileNum = record.getMobileNum();
        personalMobileNum = record.getPersonalMobileNum();
        faxNum = record.getFaxNum();
        email1 = record.getEmail1();
        email2 = record.getEmail2();
        webUrl = record.getWebUrl();
        comment = record.getComment();
        remarks = record.getRemarks();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getNameError() {
        return nameError;
    }

    @Bindable
    public String getNameKana() {
        return nameKana;
    }

    public void setNameKana(String nameKana) {
        this.nameKana = nameKana;
        notifyPropertyChanged(BR.nameKana);
    }

    @Bindable
    public String getNameKanaError() {
        return nameKanaError;
    }

    @Bindable
    public String getNameAlphabet() {
        return nameAlphabet;
    }

    public void setNameAlphabet(String nameAlphabet) {
        this.nameAlphabet = nameAlphabet;
        notifyPropertyChanged(BR.nameAlphabet);
    }

    @Bindable
    public String getNameAlphabetError() {
        return nameAlphabetError;
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        notifyPropertyChanged(BR.position);
    }

    @Bindable
    public String getPositionError() {
        return positionError;
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(BR.companyName);
    }

    @Bindable
    public String getCompanyNameError() {
        return companyNameError;
    }

    @Bindable
    public String getCompanyNameKana() {
        return companyNameKana;
    }

    public void setCompanyNameKana(String companyNameKana) {
        this.companyNameKana = companyNameKana;
        notifyPropertyChanged(BR.companyNameKana);
    }

    @Bindable
    public String getCompanyNameKanaError() {
        return companyNameKanaError;
    }

    @Bindable
    public String getCompanyPhoneNum() {
        return companyPhoneNum;
    }

    public void setCompanyPhoneNum(String companyPhoneNum) {
        this.companyPhoneNum = companyPhoneNum;
        notifyPropertyChanged(BR.companyPhoneNum);
    }

    @Bindable
    public String getCompanyPhoneNumError() {
        return companyPhoneNumError;
    }

    @Bindable
    public String getCompanyMobileNum() {
        return companyMobileNum;
    }

    public void setCompanyMobileNum(String companyMobileNum) {
        this.companyMobileNum = companyMobileNum;
        notifyPropertyChanged(BR.companyMobileNum);
    }

    @Bindable
    public String getCompanyMobileNumError() {
        return companyMobileNumError;
    }

    @Bindable
    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
        notifyPropertyChanged(BR.companyUrl);
    }

    @Bindable
    public String getCompanyUrlError() {
        return companyUrlError;
    }

    @Bindable
    public String getCompanyZipCode() {
        return companyZipCode;
    }

    public void setCompanyZipCode(String companyZipCode) {
        this.companyZipCode = companyZipCode;
        notifyPropertyChanged(BR.companyZipCode);
    }

    @Bindable
    public String getCompanyZipCodeError() {
        return companyZipCodeError;
    }

    @Bindable
    public String getCompanyAddress1() {
        return companyAddress1;
    }

    public void setCompanyAddress1(String companyAddress1) {
        this.companyAddress1 = companyAddress1;
        notifyPropertyChanged(BR.companyAddress1);
    }

    @Bindable
    public String getCompanyAddress1Error() {
        return companyAddress1Error;
    }

    @Bindable
    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
        notifyPropertyChanged(BR.companyAddress2);
    }

    @Bindable
    public String getCompanyAddress2Error() {
        return companyAddress2Error;
    }

    @Bindable
    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
        notifyPropertyChanged(BR.divisionName);
    }

    @Bindable
    public String getDivisionNameError() {
        return divisionNameError;
    }

    @Bindable
    public String getDivisionNameKana() {
        return divisionNameKana;
    }

    public void setDivisionNameKana(String divisionNameKana) {
        this.divisionNameKana = divisionNameKana;
        notifyPropertyChanged(BR.divisionNameKana);
    }

    @Bindable
    public String getDivisionNameKanaError() {
        return divisionNameKanaError;
    }

    @Bindable
    public String getDivisionPhoneNum() {
        return divisionPhoneNum;
    }

    public void setDivisionPhoneNum(String divisionPhoneNum) {
        this.divisionPhoneNum = divisionPhoneNum;
        notifyPropertyChanged(BR.divisionPhoneNum);
    }

    @Bindable
    public String getDivisionPhoneNumError() {
        return divisionPhoneNumError;
    }

    @Bindable
    public String getDivisionUrl() {
        return divisionUrl;
    }

    public void setDivisionUrl(String divisionUrl) {
        this.divisionUrl = divisionUrl;
        notifyPropertyChanged(BR.divisionUrl);
    }

    @Bindable
    public String getDivisionUrlError() {
        return divisionUrlError;
    }

    @Bindable
    public String getDivisionZipCode() {
        return divisionZipCode;
    }

    public void setDivisionZipCode(String divisionZipCode) {
        this.divisionZipCode = divisionZipCode;
        notifyPropertyChanged(BR.divisionZipCode);
    }

    @Bindable
    public String getDivisionZipCodeError() {
        return divisionZipCodeError;
    }

    @Bindable
    public String getDivisionAddress1() {
        return divisionAddress1;
    }

    public void setDivisionAddress1(String divisionAddress1) {
        this.divisionAddress1 = divisionAddress1;
        notifyPropertyChanged(BR.divisionAddress1);
    }

    @Bindable
    public String getDivisionAddress1Error() {
        return divisionAddress1Error;
    }

    @Bindable
    public String getDivisionAddress2() {
        return divisionAddress2;
    }

    public void setDivisionAddress2(String divisionAddress2) {
        this.divisionAddress2 = divisionAddress2;
        notifyPropertyChanged(BR.divisionAddress2);
    }

    @Bindable
    public String getDivisionAddress2Error() {
        return divisionAddress2Error;
    }

    @Bindable
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        notifyPropertyChanged(BR.phoneNum);
    }

    @Bindable
    public String getPhoneNumError() {
        return phoneNumError;
    }

    @Bindable
    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
        notifyPropertyChanged(BR.mobileNum);
    }

    @Bindable
    public String getMobileNumError() {
        return mobileNumError;
    }

    @Bindable
    public String getPersonalMobileNum() {
        return personalMobileNum;
    }

    public void setPersonalMobileNum(String personalMobileNum) {
        this.personalMobileNum = personalMobileNum;
        notifyPropertyChanged(BR.personalMobileNum);
    }

    @Bindable
    public String getPersonalMobileNumError() {
        return personalMobileNumError;
    }

    @Bindable
    public String getFaxNum() {
        return faxNum;
    }

    public void setFaxNum(String faxNum) {
        this.faxNum = faxNum;
        notifyPropertyChanged(BR.faxNum);
    }

    @Bindable
    public String getFaxNumError() {
        return faxNumError;
    }

    @Bindable
    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
        notifyPropertyChanged(BR.email1);
    }

    @Bindable
    public String getEmail1Error() {
        return email1Error;
    }

    @Bindable
    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
        notifyPropertyChanged(BR.email2);
    }

    @Bindable
    public String getEmail2Error() {
        return email2Error;
    }

    @Bindable
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        notifyPropertyChanged(BR.webUrl);
    }

    @Bindable
    public String getWebUrlError() {
        return webUrlError;
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(BR.comment);
    }

    @Bindable
    public String getCommentError() {
        return commentError;
    }

    @Bindable
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
        notifyPropertyChanged(BR.remarks);
    }

    @Bindable
    public String getRemarksError() {
        return remarksError;
    }

    @Bindable
    public boolean isEditMode() {
        return editMode;
    }

    @Bindable
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        notifyPropertyChanged(BR.customerNumber);
    }

    @Bindable
    public boolean isAgreed() {
        return agreed;
    }

    /** Two-way from the agree checkbox. */
    public void setAgreed(CompoundButton button, boolean isChecked) {
        agreed = isChecked;
    }

    /** The agree checkbox shows once the account is linked. */
    @Bindable
    public boolean isAgreeVisible() {
        return accountLinked;
    }

    public void setAccountLinked(boolean accountLinked) {
        this.accountLinked = accountLinked;
        notifyPropertyChanged(BR.accountLinked);
    }

    @Bindable
    public boolean isActionBarVisible() {
        return actionBarVisible;
    }

    /** Publishes the name again, so that validation and toRecord see the value as typed. */
    public void refreshName() {
        notifyPropertyChanged(BR.name);
    }

    /** True while any field carries an error. */
    public boolean hasInvalidFields() {
        return nameError != null
                || nameKanaError != null
                || nameAlphabetError != null
                || positionError != null
                || companyNameError != null
                || companyNameKanaError != null
                || companyPhoneNumError != null
                || companyMobileNumError != null
                || companyUrlError != null
                || companyZipCodeError != null
                || companyAddress1Error != null
                || companyAddress2Error != null
                || divisionNameError != null
                || divisionNameKanaError != null
                || divisionPhoneNumError != null
                || divisionUrlError != null
                || divisionZipCodeError != null
                || divisionAddress1Error != null
                || divisionAddress2Error != null
                || phoneNumError != null
                || mobileNumError != null
                || personalMobileNumError != null
                || faxNumError != null
                || email1Error != null
                || email2Error != null
                || webUrlError != null
                || commentError != null
                || remarksError != null;
    }

    /** Writes the edited values into the record and returns it. */
    public Contact2 toRecord() {
        record.setFullname(name);
        record.setFullnameKana(nameKana);
        record.setFullnameAlphabet(nameAlphabet);
        record.setPosition(position);
        record.setCompanyName(companyName);
        record.setCompanyNameKana(companyNameKana);
        record.setCompanyPhoneNum(companyPhoneNum);
        record.setCompanyMobileNum(companyMobileNum);
        record.setCompanyUrl(companyUrl);
        record.setCompanyZipcode(companyZipCode);
        record.setCompanyAddress1(companyAddress1);
        record.setCompanyAddress2(companyAddress2);
        record.setDivisionName(divisionName);
        record.setDivisionNameKana(divisionNameKana);
        record.setDivisionPhoneNum(divisionPhoneNum);
        record.setDivisionUrl(divisionUrl);
        record.setDivisionZipcode(divisionZipCode);
        record.setDivisionAddress1(divisionAddress1);
        record.setDivisionAddress2(divisionAddress2);
        record.setPhoneNum(phoneNum);
        record.setMobileNum(mobileNum);
        record.setPersonalMobileNum(personalMobileNum);
        record.setFaxNum(faxNum);
        record.setEmail1(email1);
        record.setEmail2(email2);
        record.setWebUrl(webUrl);
        record.setComment(comment);
        record.setRemarks(remarks);
        return record;
    }
}
