/*
 * Backs the contact add/edit form as an observable data-binding model in which each editable text
 * field has a raw value and a paired Encoded value holding that field's validation message.
 * Setting a raw value runs the matching encode method, stores the result through the Encoded
 * setter, records pass or fail in fieldValidity, and notifies the bound property so views refresh.
 * bindRecord loads every field from a Contact2 through those same setters, so loading a record
 * also validates it. toRecord writes trimmed or normalized values back into that same Contact2
 * instance. hasInvalidFields reads the shared validity map to tell whether any validated field
 * currently fails.
 */
package app.contact.addedit;

import app.util.InputValidator;
import app.util.StringUtils;

import android.widget.CompoundButton;

import androidx.databinding.BaseObservable;

import com.dalmenex.v2.data.model.Contact2;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseObservable so that each notifyPropertyChanged call reaches the layout bindings; the
 * int passed to it selects which bound property changed, and a raw field and its Encoded partner
 * use different ids, so one raw edit notifies two properties.
 */
public class BaseContentBinding extends BaseObservable {

    private boolean modified;
    /**
     * Set by bindRecord from whether the contact's id is 0, alongside existingRecord, which
     * receives the opposite value from the same test.
     */
    private boolean newRecord;
    /**
     * Filled from the contact's image URL in bindRecord rather than from any number field, and
     * toRecord never writes it back.
     */
    private String customerNumber;
    private String nameKana;
    private String nameAlphabet;
    private String companyMobileNum;
    private String personalMobileNum;
    private String phoneNum;
    private String mobileNum;
    private String faxNum;
    private String email1;
    private String email2;
    private String webUrl;
    private String position;
    private String companyName;
    private String companyNameKana;
    private String companyPhoneNum;
    private String companyUrl;
    private String companyZipCode;
    private String companyAddress1;
    private String companyAddress2;
    private String divisionName;
    private String divisionNameKana;
    private String divisionPhoneNum;
    private String divisionUrl;
    private String divisionZipCode;
    private String divisionAddress1;
    private String divisionAddress2;
    private String comment;
    private String remarks;
    private boolean agreed;
    /**
     * Loaded last in bindRecord and validated only under the rule in setName, while every other
     * text field is validated on each set.
     */
    private String name;
    /**
     * Each Encoded field holds the validation result for its raw field: null when the raw input
     * was empty and the validator was skipped, otherwise whatever the chosen InputValidator method
     * returned.
     */
    private String nameEncoded;
    private String nameKanaEncoded;
    private String nameAlphabetEncoded;
    private String companyMobileNumEncoded;
    private String personalMobileNumEncoded;
    private String phoneNumEncoded;
    private String mobileNumEncoded;
    private String faxNumEncoded;
    private String email1Encoded;
    private String email2Encoded;
    private String webUrlEncoded;
    private String positionEncoded;
    private String companyNameEncoded;
    private String companyNameKanaEncoded;
    private String companyPhoneNumEncoded;
    private String companyUrlEncoded;
    private String companyZipCodeEncoded;
    private String companyAddress1Encoded;
    private String companyAddress2Encoded;
    private String divisionNameEncoded;
    private String divisionNameKanaEncoded;
    private String divisionPhoneNumEncoded;
    private String divisionUrlEncoded;
    private String divisionZipCodeEncoded;
    private String divisionAddress1Encoded;
    private String divisionAddress2Encoded;
    private String commentEncoded;
    private String remarksEncoded;
    private boolean existingRecord;
    private boolean accountLinked;
    /**
     * Maps a field name to its validity and is filled only by putValidity; a field gets an entry
     * the first time it is validated and later checks overwrite that entry, so a key never appears
     * twice and entries are never removed.
     */
    private final Map<String, Boolean> fieldValidity = new HashMap<>();

    /**
     * Starts true and is cleared by the first setName call, which lets the first load of a null
     * name skip the required-name check.
     */
    private boolean initialized = true;
    /**
     * Read only by encodeName to look up the required-name message, so it has to be assigned
     * before bindRecord runs.
     */
    private final ContactAddEditView resources;
    /**
     * The contact being edited; toRecord mutates this same instance and returns it.
     */
    private Contact2 record;


    public BaseContentBinding(final ContactAddEditView resources, final Contact2 record) {
        this.resources = resources;
        // resources is assigned before this call because bindRecord ends in setName, which can
        // reach encodeName and read resources; a null record fails at contact.getId().
        bindRecord(record);
    }

    // A field counts as valid when its validation message is empty
    private void putValidity(String fieldName, String encodedValue) {
        // The boolean is boxed into the map, and hasInvalidFields later scans these values for
        // false.
        fieldValidity.put(fieldName, StringUtils.isEmpty2(encodedValue));
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isNewRecord() {
        return newRecord;
    }
    /**
     * This flag has no validation step, so only the change notification follows.
     */
    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
        notifyPropertyChanged(23);
    }

    public String getCustomerNumber() {
        return customerNumber;
    }
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
        notifyPropertyChanged(51);
    }

    public String getNameKana() {
        return nameKana;
    }
    /**
     * Shared by name kana, name alphabet, division name and division name kana: empty input skips
     * validation and returns null, and anything else goes through validateMax50Alias.
     */
    String encodeKana(final String nameKana) {
        if (StringUtils.isEmpty2(nameKana)) {
            return null;
        }
        return InputValidator.validateMax50Alias(nameKana);
    }
    public void setNameKana(String nameKana) {
        this.nameKana = nameKana;
        // Validation runs on every set, including the initial load from bindRecord, so a stored
        // value that breaks the rule shows its message as soon as the form is bound.
        setNameKanaEncoded(encodeKana(nameKana));
        // Reads back the value just stored by setNameKanaEncoded, so it must come after that call;
        // every validated setter below follows the same store, record, notify order.
        putValidity("nameKana", getNameKanaEncoded());
        notifyPropertyChanged(68);
    }

    public String getNameAlphabet() {
        return nameAlphabet;
    }
    public void setNameAlphabet(String nameAlphabet) {
        this.nameAlphabet = nameAlphabet;
        setNameAlphabetEncoded(encodeKana(nameAlphabet));
        putValidity("nameAlphabet", getNameAlphabetEncoded());
        notifyPropertyChanged(65);
    }

    public String getCompanyMobileNum() {
        return companyMobileNum;
    }
    /**
     * Used by all seven phone and fax fields; the text is checked as entered, while toRecord later
     * saves the result of normalizePhoneNumber.
     */
    String encodePhone(final String phone) {
        if (StringUtils.isEmpty2(phone)) {
            return null;
        }
        return InputValidator.validatePhoneFormat(phone);
    }
    public void setCompanyMobileNum(String companyMobileNum) {
        this.companyMobileNum = companyMobileNum;
        setCompanyMobileNumEncoded(encodePhone(companyMobileNum));
        putValidity("companyMobileNum", getCompanyMobileNumEncoded());
        notifyPropertyChanged(9);
    }

    public String getPersonalMobileNum() {
        return personalMobileNum;
    }
    public void setPersonalMobileNum(String personalMobileNum) {
        this.personalMobileNum = personalMobileNum;
        setPersonalMobileNumEncoded(encodePhone(personalMobileNum));
        putValidity("personalMobileNum", getPersonalMobileNumEncoded());
        notifyPropertyChanged(71);
    }

    public String getPhoneNum() {
        return phoneNum;
    }
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        setPhoneNumEncoded(encodePhone(phoneNum));
        putValidity("phoneNum", getPhoneNumEncoded());
        notifyPropertyChanged(73);
    }

    public String getMobileNum() {
        return mobileNum;
    }
    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
        setMobileNumEncoded(encodePhone(mobileNum));
        putValidity("mobileNum", getMobileNumEncoded());
        notifyPropertyChanged(62);
    }

    public String getFaxNum() {
        return faxNum;
    }
    public void setFaxNum(String faxNum) {
        this.faxNum = faxNum;
        setFaxNumEncoded(encodePhone(faxNum));
        putValidity("faxNum", getFaxNumEncoded());
        notifyPropertyChanged(45);
    }

    public String getEmail1() {
        return email1;
    }
    /**
     * Both email fields pass non-empty input to validateNameLength; empty input yields null
     * without validation.
     */
    String encodeEmail(final String email) {
        if (StringUtils.isEmpty2(email)) {
            return null;
        }
        return InputValidator.validateNameLength(email);
    }
    public void setEmail1(String email1) {
        this.email1 = email1;
        setEmail1Encoded(encodeEmail(email1));
        putValidity("email1", getEmail1Encoded());
        notifyPropertyChanged(40);
    }

    public String getEmail2() {
        return email2;
    }
    public void setEmail2(String email2) {
        this.email2 = email2;
        setEmail2Encoded(encodeEmail(email2));
        putValidity("email2", getEmail2Encoded());
        notifyPropertyChanged(42);
    }

    public String getWebUrl() {
        return webUrl;
    }
    /**
     * This encoder short-circuits only on null, so an empty string is still handed to
     * validateUrlPath; webUrl, companyUrl and divisionUrl all use it.
     */
    String encodeUrl(final String url) {
        if (url == null) {
            return null;
        }
        return InputValidator.validateUrlPath(url);
    }
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        setWebUrlEncoded(encodeUrl(webUrl));
        putValidity("webUrl", getWebUrlEncoded());
        notifyPropertyChanged(97);
    }

    public String getPosition() {
        return position;
    }
    /**
     * Only the position field uses this encoder; non-empty text goes to validateMax100.
     */
    String encodePosition(final String position) {
        if (StringUtils.isEmpty2(position)) {
            return null;
        }
        return InputValidator.validateMax100(position);
    }
    public void setPosition(String position) {
        this.position = position;
        setPositionEncoded(encodePosition(position));
        putValidity("position", getPositionEncoded());
        notifyPropertyChanged(81);
    }

    public String getCompanyName() {
        return companyName;
    }
    /**
     * Used for both company name and company name kana, so the two fields share
     * validateTitleLength.
     */
    String encodeCompanyName(final String companyName) {
        if (StringUtils.isEmpty2(companyName)) {
            return null;
        }
        return InputValidator.validateTitleLength(companyName);
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        setCompanyNameEncoded(encodeCompanyName(companyName));
        putValidity("companyName", getCompanyNameEncoded());
        notifyPropertyChanged(11);
    }

    public String getCompanyNameKana() {
        return companyNameKana;
    }
    public void setCompanyNameKana(String companyNameKana) {
        this.companyNameKana = companyNameKana;
        setCompanyNameKanaEncoded(encodeCompanyName(companyNameKana));
        putValidity("companyNameKana", getCompanyNameKanaEncoded());
        notifyPropertyChanged(13);
    }

    public String getCompanyPhoneNum() {
        return companyPhoneNum;
    }
    public void setCompanyPhoneNum(String companyPhoneNum) {
        this.companyPhoneNum = companyPhoneNum;
        setCompanyPhoneNumEncoded(encodePhone(companyPhoneNum));
        putValidity("companyPhoneNum", getCompanyPhoneNumEncoded());
        notifyPropertyChanged(15);
    }

    public String getCompanyUrl() {
        return companyUrl;
    }
    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
        setCompanyUrlEncoded(encodeUrl(companyUrl));
        putValidity("companyUrl", getCompanyUrlEncoded());
        notifyPropertyChanged(17);
    }

    public String getCompanyZipCode() {
        return companyZipCode;
    }
    /**
     * Company and division zip codes both go through validateShortName when non-empty.
     */
    String encodeZipCode(final String zipCode) {
        if (StringUtils.isEmpty2(zipCode)) {
            return null;
        }
        return InputValidator.validateShortName(zipCode);
    }
    public void setCompanyZipCode(String companyZipCode) {
        this.companyZipCode = companyZipCode;
        setCompanyZipCodeEncoded(encodeZipCode(companyZipCode));
        putValidity("companyZipCode", getCompanyZipCodeEncoded());
        notifyPropertyChanged(19);
    }

    public String getCompanyAddress1() {
        return companyAddress1;
    }
    /**
     * All four address lines, two for the company and two for the division, share
     * validateMax150Alias.
     */
    String encodeAddress(final String address) {
        if (StringUtils.isEmpty2(address)) {
            return null;
        }
        return InputValidator.validateMax150Alias(address);
    }
    public void setCompanyAddress1(String companyAddress1) {
        this.companyAddress1 = companyAddress1;
        setCompanyAddress1Encoded(encodeAddress(companyAddress1));
        putValidity("companyAddress1", getCompanyAddress1Encoded());
        notifyPropertyChanged(5);
    }

    public String getCompanyAddress2() {
        return companyAddress2;
    }
    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
        setCompanyAddress2Encoded(encodeAddress(companyAddress2));
        putValidity("companyAddress2", getCompanyAddress2Encoded());
        notifyPropertyChanged(7);
    }

    public String getDivisionName() {
        return divisionName;
    }
    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
        setDivisionNameEncoded(encodeKana(divisionName));
        putValidity("divisionName", getDivisionNameEncoded());
        notifyPropertyChanged(30);
    }

    public String getDivisionNameKana() {
        return divisionNameKana;
    }
    public void setDivisionNameKana(String divisionNameKana) {
        this.divisionNameKana = divisionNameKana;
        setDivisionNameKanaEncoded(encodeKana(divisionNameKana));
        putValidity("divisionNameKana", getDivisionNameKanaEncoded());
        notifyPropertyChanged(32);
    }

    public String getDivisionPhoneNum() {
        return divisionPhoneNum;
    }
    public void setDivisionPhoneNum(String divisionPhoneNum) {
        this.divisionPhoneNum = divisionPhoneNum;
        setDivisionPhoneNumEncoded(encodePhone(divisionPhoneNum));
        putValidity("divisionPhoneNum", getDivisionPhoneNumEncoded());
        notifyPropertyChanged(34);
    }

    public String getDivisionUrl() {
        return divisionUrl;
    }
    public void setDivisionUrl(String divisionUrl) {
        this.divisionUrl = divisionUrl;
        setDivisionUrlEncoded(encodeUrl(divisionUrl));
        putValidity("divisionUrl", getDivisionUrlEncoded());
        notifyPropertyChanged(36);
    }

    public String getDivisionZipCode() {
        return divisionZipCode;
    }
    public void setDivisionZipCode(String divisionZipCode) {
        this.divisionZipCode = divisionZipCode;
        setDivisionZipCodeEncoded(encodeZipCode(divisionZipCode));
        putValidity("divisionZipCode", getDivisionZipCodeEncoded());
        notifyPropertyChanged(38);
    }

    public String getDivisionAddress1() {
        return divisionAddress1;
    }
    public void setDivisionAddress1(String divisionAddress1) {
        this.divisionAddress1 = divisionAddress1;
        setDivisionAddress1Encoded(encodeAddress(divisionAddress1));
        putValidity("divisionAddress1", getDivisionAddress1Encoded());
        notifyPropertyChanged(26);
    }

    public String getDivisionAddress2() {
        return divisionAddress2;
    }
    public void setDivisionAddress2(String divisionAddress2) {
        this.divisionAddress2 = divisionAddress2;
        setDivisionAddress2Encoded(encodeAddress(divisionAddress2));
        putValidity("divisionAddress2", getDivisionAddress2Encoded());
        notifyPropertyChanged(28);
    }

    public String getComment() {
        return comment;
    }
    /**
     * Comment and remarks share validateDescriptionLength for non-empty text.
     */
    String encodeFreeText(final String content) {
        if (StringUtils.isEmpty2(content)) {
            return null;
        }
        return InputValidator.validateDescriptionLength(content);
    }
    public void setComment(String comment) {
        this.comment = comment;
        setCommentEncoded(encodeFreeText(comment));
        putValidity("comment", getCommentEncoded());
        notifyPropertyChanged(3);
    }

    public String getRemarks() {
        return remarks;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
        setRemarksEncoded(encodeFreeText(remarks));
        putValidity("remarks", getRemarksEncoded());
        notifyPropertyChanged(84);
    }

    public String getName() {
        return name;
    }
    /**
     * The blank check comes before the length check, so empty or blank input gets the required
     * message instead of null, and that is what makes the name mandatory; other text goes to
     * validateMax50Alias like the kana fields.
     */
    String encodeName(final String fullName) {
        if (StringUtils.isBlankIgnoringIdeographic(fullName)) {
            // string resource id of the "required" message
            return resources.getStringResource(2131821881);
        }
        return InputValidator.validateMax50Alias(fullName);
    }
    /**
     * Validates the current name without checking the initialized flag that setName uses, so a
     * name left null from the first load still gets checked here; unlike setName it notifies only
     * the Encoded property through setNameEncoded.
     */
    public void refreshName() {
        setNameEncoded(encodeName(getName()));
        // Records name validity so that hasInvalidFields reflects this check.
        putValidity("name", getNameEncoded());
    }

    public void setName(String name) {
        this.name = name;
        // Example: the first bindRecord on a contact with a null name runs while initialized is
        // true, so validation is skipped and no name entry enters fieldValidity; any later call,
        // even one passing null, sees initialized false and is validated, so a null name then gets
        // the required message.
        if (!initialized || name != null) {
            setNameEncoded(encodeName(name));
            putValidity("name", getNameEncoded());
        }
        // Cleared after the check on every call, so the skip can happen at most once per instance.
        initialized = false;
        notifyPropertyChanged(64);
    }

    public String getNameEncoded() {
        return nameEncoded;
    }
    /**
     * Encoded setters only store and notify and leave fieldValidity alone, so calling one directly
     * changes the shown message without changing what hasInvalidFields reports.
     */
    public void setNameEncoded(String nameEncoded) {
        this.nameEncoded = nameEncoded;
        notifyPropertyChanged(67);
    }

    public String getNameKanaEncoded() {
        return nameKanaEncoded;
    }
    public void setNameKanaEncoded(String nameKanaEncoded) {
        this.nameKanaEncoded = nameKanaEncoded;
        notifyPropertyChanged(69);
    }

    public String getNameAlphabetEncoded() {
        return nameAlphabetEncoded;
    }
    public void setNameAlphabetEncoded(String nameAlphabetEncoded) {
        this.nameAlphabetEncoded = nameAlphabetEncoded;
        notifyPropertyChanged(66);
    }

    public String getCompanyMobileNumEncoded() {
        return companyMobileNumEncoded;
    }
    public void setCompanyMobileNumEncoded(String companyMobileNumEncoded) {
        this.companyMobileNumEncoded = companyMobileNumEncoded;
        notifyPropertyChanged(10);
    }

    public String getPersonalMobileNumEncoded() {
        return personalMobileNumEncoded;
    }
    public void setPersonalMobileNumEncoded(String personalMobileNumEncoded) {
        this.personalMobileNumEncoded = personalMobileNumEncoded;
        notifyPropertyChanged(72);
    }

    public String getPhoneNumEncoded() {
        return phoneNumEncoded;
    }
    public void setPhoneNumEncoded(String phoneNumEncoded) {
        this.phoneNumEncoded = phoneNumEncoded;
        notifyPropertyChanged(74);
    }

    public String getMobileNumEncoded() {
        return mobileNumEncoded;
    }
    public void setMobileNumEncoded(String mobileNumEncoded) {
        this.mobileNumEncoded = mobileNumEncoded;
        notifyPropertyChanged(63);
    }

    public String getFaxNumEncoded() {
        return faxNumEncoded;
    }
    public void setFaxNumEncoded(String faxNumEncoded) {
        this.faxNumEncoded = faxNumEncoded;
        notifyPropertyChanged(46);
    }

    public String getEmail1Encoded() {
        return email1Encoded;
    }
    public void setEmail1Encoded(String email1Encoded) {
        this.email1Encoded = email1Encoded;
        notifyPropertyChanged(41);
    }

    public String getEmail2Encoded() {
        return email2Encoded;
    }
    public void setEmail2Encoded(String email2Encoded) {
        this.email2Encoded = email2Encoded;
        notifyPropertyChanged(43);
    }

    public String getWebUrlEncoded() {
        return webUrlEncoded;
    }
    public void setWebUrlEncoded(String webUrlEncoded) {
        this.webUrlEncoded = webUrlEncoded;
        notifyPropertyChanged(98);
    }

    public String getPositionEncoded() {
        return positionEncoded;
    }
    public void setPositionEncoded(String positionEncoded) {
        this.positionEncoded = positionEncoded;
        notifyPropertyChanged(82);
    }

    public String getCompanyNameEncoded() {
        return companyNameEncoded;
    }
    public void setCompanyNameEncoded(String companyNameEncoded) {
        this.companyNameEncoded = companyNameEncoded;
        notifyPropertyChanged(12);
    }

    public String getCompanyNameKanaEncoded() {
        return companyNameKanaEncoded;
    }
    public void setCompanyNameKanaEncoded(String companyNameKanaEncoded) {
        this.companyNameKanaEncoded = companyNameKanaEncoded;
        notifyPropertyChanged(14);
    }

    public String getCompanyPhoneNumEncoded() {
        return companyPhoneNumEncoded;
    }
    public void setCompanyPhoneNumEncoded(String companyPhoneNumEncoded) {
        this.companyPhoneNumEncoded = companyPhoneNumEncoded;
        notifyPropertyChanged(16);
    }

    public String getCompanyUrlEncoded() {
        return companyUrlEncoded;
    }
    public void setCompanyUrlEncoded(String companyUrlEncoded) {
        this.companyUrlEncoded = companyUrlEncoded;
        notifyPropertyChanged(18);
    }

    public String getCompanyZipCodeEncoded() {
        return companyZipCodeEncoded;
    }
    public void setCompanyZipCodeEncoded(String companyZipCodeEncoded) {
        this.companyZipCodeEncoded = companyZipCodeEncoded;
        notifyPropertyChanged(20);
    }

    public String getCompanyAddress1Encoded() {
        return companyAddress1Encoded;
    }
    public void setCompanyAddress1Encoded(String companyAddress1Encoded) {
        this.companyAddress1Encoded = companyAddress1Encoded;
        notifyPropertyChanged(6);
    }

    public String getCompanyAddress2Encoded() {
        return companyAddress2Encoded;
    }
    public void setCompanyAddress2Encoded(String companyAddress2Encoded) {
        this.companyAddress2Encoded = companyAddress2Encoded;
        notifyPropertyChanged(8);
    }

    public String getDivisionNameEncoded() {
        return divisionNameEncoded;
    }
    public void setDivisionNameEncoded(String divisionNameEncoded) {
        this.divisionNameEncoded = divisionNameEncoded;
        notifyPropertyChanged(31);
    }

    public String getDivisionNameKanaEncoded() {
        return divisionNameKanaEncoded;
    }
    public void setDivisionNameKanaEncoded(String divisionNameKanaEncoded) {
        this.divisionNameKanaEncoded = divisionNameKanaEncoded;
        notifyPropertyChanged(33);
    }

    public String getDivisionPhoneNumEncoded() {
        return divisionPhoneNumEncoded;
    }
    public void setDivisionPhoneNumEncoded(String divisionPhoneNumEncoded) {
        this.divisionPhoneNumEncoded = divisionPhoneNumEncoded;
        notifyPropertyChanged(35);
    }

    public String getDivisionUrlEncoded() {
        return divisionUrlEncoded;
    }
    public void setDivisionUrlEncoded(String divisionUrlEncoded) {
        this.divisionUrlEncoded = divisionUrlEncoded;
        notifyPropertyChanged(37);
    }

    public String getDivisionZipCodeEncoded() {
        return divisionZipCodeEncoded;
    }
    public void setDivisionZipCodeEncoded(String divisionZipCodeEncoded) {
        this.divisionZipCodeEncoded = divisionZipCodeEncoded;
        notifyPropertyChanged(39);
    }

    public String getDivisionAddress1Encoded() {
        return divisionAddress1Encoded;
    }
    public void setDivisionAddress1Encoded(String divisionAddress1Encoded) {
        this.divisionAddress1Encoded = divisionAddress1Encoded;
        notifyPropertyChanged(27);
    }

    public String getDivisionAddress2Encoded() {
        return divisionAddress2Encoded;
    }
    public void setDivisionAddress2Encoded(String divisionAddress2Encoded) {
        this.divisionAddress2Encoded = divisionAddress2Encoded;
        notifyPropertyChanged(29);
    }

    public String getCommentEncoded() {
        return commentEncoded;
    }
    public void setCommentEncoded(String commentEncoded) {
        this.commentEncoded = commentEncoded;
        notifyPropertyChanged(4);
    }

    public String getRemarksEncoded() {
        return remarksEncoded;
    }
    public void setRemarksEncoded(String remarksEncoded) {
        this.remarksEncoded = remarksEncoded;
        notifyPropertyChanged(85);
    }

    public boolean isExistingRecord() {
        return existingRecord;
    }
    public void setExistingRecord(boolean existingRecord) {
        this.existingRecord = existingRecord;
        notifyPropertyChanged(87);
    }

    public boolean isAccountLinked() {
        return accountLinked;
    }
    public void setAccountLinked(boolean accountLinked) {
        this.accountLinked = accountLinked;
        notifyPropertyChanged(86);
    }

    /**
     * Returns true when any recorded field has failed. Fields never validated, such as a name
     * skipped on the first load, have no entry and so never count as invalid. An empty map gives
     * false.
     */
    public Boolean hasInvalidFields() {
        return fieldValidity.containsValue(false);
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Checked-change listener; stores the checkbox state.
     */
    public void setAgreed(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    /**
     * Copies the edited values into the bound record and returns it.
     * @return the bound record
     */
    public Contact2 toRecord() {
        // Needs a non-null name: trim is called with no empty check, so a null name throws
        // NullPointerException here.
        record.setFullname(getName().trim());
        // Optional text fields are stored as an empty string when StringUtils.isEmpty2 reports
        // them empty and are trimmed otherwise; for example, "  abc " is saved as "abc".
        record.setFullnameKana(StringUtils.isEmpty2(getNameKana()) ? "" : getNameKana().trim());
        record.setFullnameAlphabet(StringUtils.isEmpty2(getNameAlphabet()) ? "" : getNameAlphabet().trim());
        // Phone and fax values go through normalizePhoneNumber instead of the empty check and
        // trim, even when they are empty.
        record.setCompanyMobileNum(StringUtils.normalizePhoneNumber(getCompanyMobileNum()));
        record.setPersonalMobileNum(StringUtils.normalizePhoneNumber(getPersonalMobileNum()));
        record.setPhoneNum(StringUtils.normalizePhoneNumber(getPhoneNum()));
        record.setMobileNum(StringUtils.normalizePhoneNumber(getMobileNum()));
        record.setFaxNum(StringUtils.normalizePhoneNumber(getFaxNum()));
        record.setEmail1(StringUtils.isEmpty2(getEmail1()) ? "" : getEmail1().trim());
        record.setEmail2(StringUtils.isEmpty2(getEmail2()) ? "" : getEmail2().trim());
        record.setWebUrl(StringUtils.isEmpty2(getWebUrl()) ? "" : getWebUrl().trim());
        record.setPosition(StringUtils.isEmpty2(getPosition()) ? "" : getPosition().trim());
        record.setCompanyName(StringUtils.isEmpty2(getCompanyName()) ? "" : getCompanyName().trim());
        record.setCompanyNameKana(StringUtils.isEmpty2(getCompanyNameKana()) ? "" : getCompanyNameKana().trim());
        record.setCompanyPhoneNum(StringUtils.normalizePhoneNumber(getCompanyPhoneNum()));
        record.setCompanyUrl(StringUtils.isEmpty2(getCompanyUrl()) ? "" : getCompanyUrl().trim());
        record.setCompanyZipcode(StringUtils.isEmpty2(getCompanyZipCode()) ? "" : getCompanyZipCode().trim());
        record.setCompanyAddress1(StringUtils.isEmpty2(getCompanyAddress1()) ? "" : getCompanyAddress1().trim());
        record.setCompanyAddress2(StringUtils.isEmpty2(getCompanyAddress2()) ? "" : getCompanyAddress2().trim());
        record.setDivisionName(StringUtils.isEmpty2(getDivisionName()) ? "" : getDivisionName().trim());
        record.setDivisionNameKana(StringUtils.isEmpty2(getDivisionNameKana()) ? "" : getDivisionNameKana().trim());
        record.setDivisionPhoneNum(StringUtils.normalizePhoneNumber(getDivisionPhoneNum()));
        record.setDivisionUrl(StringUtils.isEmpty2(getDivisionUrl()) ? "" : getDivisionUrl().trim());
        record.setDivisionZipcode(StringUtils.isEmpty2(getDivisionZipCode()) ? "" : getDivisionZipCode().trim());
        record.setDivisionAddress1(StringUtils.isEmpty2(getDivisionAddress1()) ? "" : getDivisionAddress1().trim());
        record.setDivisionAddress2(StringUtils.isEmpty2(getDivisionAddress2()) ? "" : getDivisionAddress2().trim());
        record.setComment(StringUtils.isEmpty2(getComment()) ? "" : getComment().trim());
        record.setRemarks(StringUtils.isEmpty2(getRemarks()) ? "" : getRemarks().trim());
        // The agreement checkbox state is copied into the record's delete-image flag.
        record.setDeleteImage(agreed);
        // Returns the instance given to bindRecord, now changed in place, not a copy.
        return record;
    }

    /**
     * Each setter below both stores and validates, so binding refreshes every message and
     * overwrites each matching fieldValidity entry. No entries are removed, and a name skipped on
     * the first load leaves no entry.
     */
    public void bindRecord(Contact2 contact) {
        this.record = contact;
        // A zero id marks a contact that has not been saved yet; existingRecord is set further
        // down from the same test.
        setNewRecord(contact.getId() == 0);
        // Both customerNumber and accountLinked come from the contact's image URL.
        setCustomerNumber(contact.getImageUrl());
        setNameKana(contact.getFullnameKana());
        setNameAlphabet(contact.getFullnameAlphabet());
        setCompanyMobileNum(contact.getCompanyMobileNum());
        setPersonalMobileNum(contact.getPersonalMobileNum());
        setPhoneNum(contact.getPhoneNum());
        setMobileNum(contact.getMobileNum());
        setFaxNum(contact.getFaxNum());
        setEmail1(contact.getEmail1());
        setEmail2(contact.getEmail2());
        setWebUrl(contact.getWebUrl());
        setPosition(contact.getPosition());
        setCompanyName(contact.getCompanyName());
        setCompanyNameKana(contact.getCompanyNameKana());
        setCompanyPhoneNum(contact.getCompanyPhoneNum());
        setCompanyUrl(contact.getCompanyUrl());
        setCompanyZipCode(contact.getCompanyZipcode());
        setCompanyAddress1(contact.getCompanyAddress1());
        setCompanyAddress2(contact.getCompanyAddress2());
        setDivisionName(contact.getDivisionName());
        setDivisionNameKana(contact.getDivisionNameKana());
        setDivisionPhoneNum(contact.getDivisionPhoneNum());
        setDivisionUrl(contact.getDivisionUrl());
        setDivisionZipCode(contact.getDivisionZipcode());
        setDivisionAddress1(contact.getDivisionAddress1());
        setDivisionAddress2(contact.getDivisionAddress2());
        setComment(contact.getComment());
        setRemarks(contact.getRemarks());
        // setName runs after all the other fields, so on the first bind its guard still sees
        // initialized as true; on any later bind the name is always validated.
        setName(contact.getFullname());
        setExistingRecord(contact.getId() != 0);
        // Linked when the image URL is non-empty, as judged by StringUtils.isEmpty2.
        setAccountLinked(!StringUtils.isEmpty2(contact.getImageUrl()));
    }
}
