/*
 * Keeps a contact edit form in step with two bound objects. The detail object supplies each
 * field's text, its error text and a few flags. The contact object receives focus, next-action and
 * click events from the form. Setters and property-change callbacks only OR bits into a 64-bit
 * dirty mask under a lock and request a rebind. executeBindings later takes a snapshot of that
 * mask, clears it, reads from the detail only the values whose bits are set, and writes only the
 * matching views. Edits flow the other way through one InverseBindingListener per text field,
 * which copies that field's text into the detail through the matching setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.contact.addedit.ContactPickerFragment;
import app.contact.addedit.BaseContentBinding;
import app.passcode.callbacks.ClickListenerBase;
import com.dalmenex.pacd.components.DetectableSoftKeyLayout;
import app.util.ViewBindings;
import com.dalmenex.v2.widget.ItemContactEdit;
import com.dalmenex.v2.widget.TouchImageView;
import callback.ClickCallback;

/**
 * Binds the contact edit form to two inputs: a BaseContentBinding held in contactDetail and a
 * ContactPickerFragment held in contactData. Each bit of mDirtyFlags marks one input or one
 * view-model property as stale. executeBindings then writes only the views whose mask overlaps
 * those bits. Bit 0 means the detail object was replaced or all of its properties changed. Bit 1
 * means the contact was replaced. Bits 2 to 62 map one-to-one to view-model property ids, as
 * listed in onChangeViewModel. Bit 63 means the whole form must be rebound.
 */
public class ContactFormBinding extends ContactEditFormBinding implements ClickCallback.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null here and maps only this
     * layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by binding tag. Each value is a slot in the
     * bindings array, so support_container lands in slot 36 and div4 in slot 37. The private
     * constructor hands both slots on to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalmenex.pacd.R.id.support_container, 36);
        sViewsWithIds.put(com.dalmenex.pacd.R.id.div4, 37);
    }
    /**
     * Clickable image whose listener is installed only on a full rebind (bit 63). The listener is
     * clickCallback, so a tap ends in onClick and then in the contact's onItemClick.
     */
    private final ImageView imageView;
    private final ItemContactEdit commentEdit;
    private final ItemContactEdit remarksEdit;
    private final DetectableSoftKeyLayout rootLayout;
    /**
     * Current detail object, replaced by setDetail. executeBindings reads every field value, error
     * text and flag from it, and each text listener writes into it. While it is null, every text
     * listener does nothing and every detail-derived value is computed as null or false.
     */
    private BaseContentBinding contactDetail;
    /**
     * Current contact, replaced by setContact. executeBindings points the focus, next-action and
     * click handlers at it, and onClick calls its onItemClick only when it is non-null.
     */
    private ContactPickerFragment contactData;
    private final ItemContactEdit mobileNumEdit;
    private final ItemContactEdit faxNumEdit;
    private final ItemContactEdit email1Edit;
    private final ItemContactEdit email2Edit;
    private final ItemContactEdit webUrlEdit;
    private final ItemContactEdit positionEdit;
    private final ItemContactEdit companyNameEdit;
    private final ItemContactEdit companyNameKanaEdit;
    private final ItemContactEdit companyPhoneNumEdit;
    private final ItemContactEdit companyUrlEdit;
    private final AppCompatTextView titleText;
    private final ItemContactEdit companyZipCodeEdit;
    private final ItemContactEdit companyAddress1Edit;
    private final ItemContactEdit companyAddress2Edit;
    private final ItemContactEdit divisionNameEdit;
    private final ItemContactEdit divisionNameKanaEdit;
    private final ItemContactEdit divisionPhoneNumEdit;
    private final ItemContactEdit divisionUrlEdit;
    private final ItemContactEdit divisionZipCodeEdit;
    private final ItemContactEdit divisionAddress1Edit;
    private final ItemContactEdit divisionAddress2Edit;
    private final AppCompatCheckBox agreeCheckBox;
    private final ItemContactEdit nameEdit;
    private final ItemContactEdit nameKanaEdit;
    private final ItemContactEdit nameAlphabetEdit;
    private final ItemContactEdit companyMobileNumEdit;
    private final ItemContactEdit personalMobileNumEdit;
    private final ItemContactEdit phoneNumEdit;
    /**
     * Built once in the constructor with source id 1 and this binding as its listener, so clicks
     * on imageView are routed to onClick below.
     */
    private final ClickListenerBase clickCallback;

    /**
     * Each of these handlers is created lazily by the first rebind that needs it and then kept for
     * reuse. Later rebinds only re-point the cached instance at the current contact or detail
     * through bindPresenter or bindViewModel.
     */
    private FocusChangeHandler focusHandler;
    private ClickHandler clickHandler;
    private ActionHandler actionHandler;
    private CheckedChangeHandler checkedHandler;

    /**
     * Runs when commentEdit reports a text change. It reads the view's current text through
     * ItemContactEdit.getTextValue and hands it to setComment on the current detail. The detail is
     * copied to a local first, so a concurrent setDetail cannot change it between the null check
     * and the call. If setComment reports fieldId 3, onChangeViewModel sets bit 0x100000000000000
     * and the next pass rewrites only commentEdit's text.
     */
    private InverseBindingListener commentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(commentEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setComment(textValue);
            }
        }
    };
    /**
     * Same round trip for remarks: if setRemarks reports fieldId 84, bit 0x400000000000000 is set,
     * and only the remarksEdit text block in executeBindings selects that bit.
     */
    private InverseBindingListener remarksEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(remarksEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setRemarks(textValue);
            }
        }
    };
    /**
     * Writes into setMobileNum. A report of fieldId 62 would set bit 0x10000, which only the
     * mobileNumEdit text mask 0x8000000000010001 selects.
     */
    private InverseBindingListener mobileNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(mobileNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setMobileNum(textValue);
            }
        }
    };
    /**
     * Writes into setFaxNum. A report of fieldId 45 would set bit 0x40000, which only the
     * faxNumEdit text mask 0x8000000000040001 selects.
     */
    private InverseBindingListener faxNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(faxNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setFaxNum(textValue);
            }
        }
    };
    /**
     * Writes into setEmail1. A report of fieldId 40 would set bit 0x100000, which only the
     * email1Edit text mask 0x8000000000100001 selects.
     */
    private InverseBindingListener email1EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(email1Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setEmail1(textValue);
            }
        }
    };
    /**
     * Writes into setEmail2. A report of fieldId 42 would set bit 0x400000, which only the
     * email2Edit text mask 0x8000000000400001 selects.
     */
    private InverseBindingListener email2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(email2Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setEmail2(textValue);
            }
        }
    };
    /**
     * Writes into setWebUrl. A report of fieldId 97 would set bit 0x1000000, which only the
     * webUrlEdit text mask 0x8000000001000001 selects.
     */
    private InverseBindingListener webUrlEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(webUrlEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setWebUrl(textValue);
            }
        }
    };
    /**
     * Writes into setPosition. A report of fieldId 81 would set bit 0x4000000, which only the
     * positionEdit text mask selects.
     */
    private InverseBindingListener positionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(positionEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setPosition(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyName. A report of fieldId 11 would set bit 0x10000000, which only the
     * companyNameEdit text mask selects.
     */
    private InverseBindingListener companyNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyNameEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyName(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyNameKana. A report of fieldId 13 would set bit 0x40000000, which only
     * the companyNameKanaEdit text mask selects.
     */
    private InverseBindingListener companyNameKanaEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyNameKanaEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyNameKana(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyPhoneNum. A report of fieldId 15 would set bit 0x100000000, which only
     * the companyPhoneNumEdit text mask selects.
     */
    private InverseBindingListener companyPhoneNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyPhoneNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyPhoneNum(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyUrl. A report of fieldId 17 would set bit 0x400000000, which only the
     * companyUrlEdit text mask selects.
     */
    private InverseBindingListener companyUrlEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyUrlEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyUrl(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyZipCode. A report of fieldId 19 would set bit 0x1000000000. The
     * matching error bit, 0x2000000000 from fieldId 20, is separate, so text and error text
     * refresh independently.
     */
    private InverseBindingListener companyZipCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyZipCodeEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyZipCode(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyAddress1. A report of fieldId 5 would set bit 0x4000000000, which only
     * the companyAddress1Edit text mask selects.
     */
    private InverseBindingListener companyAddress1EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyAddress1Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyAddress1(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyAddress2. A report of fieldId 7 would set bit 0x10000000000, which
     * only the companyAddress2Edit text mask selects.
     */
    private InverseBindingListener companyAddress2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyAddress2Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyAddress2(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionName. A report of fieldId 30 would set bit 0x40000000000, which only
     * the divisionNameEdit text mask selects.
     */
    private InverseBindingListener divisionNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionNameEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionName(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionNameKana. A report of fieldId 32 would set bit 0x100000000000, which
     * only the divisionNameKanaEdit text mask selects.
     */
    private InverseBindingListener divisionNameKanaEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionNameKanaEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionNameKana(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionPhoneNum. A report of fieldId 34 would set bit 0x400000000000, which
     * only the divisionPhoneNumEdit text mask selects.
     */
    private InverseBindingListener divisionPhoneNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionPhoneNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionPhoneNum(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionUrl. A report of fieldId 36 would set bit 0x1000000000000, which only
     * the divisionUrlEdit text mask selects.
     */
    private InverseBindingListener divisionUrlEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionUrlEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionUrl(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionZipCode. A report of fieldId 38 would set bit 0x4000000000000, which
     * only the divisionZipCodeEdit text mask selects.
     */
    private InverseBindingListener divisionZipCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionZipCodeEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionZipCode(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionAddress1. A report of fieldId 26 would set bit 0x10000000000000,
     * which only the divisionAddress1Edit text mask selects.
     */
    private InverseBindingListener divisionAddress1EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionAddress1Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionAddress1(textValue);
            }
        }
    };
    /**
     * Writes into setDivisionAddress2. A report of fieldId 28 would set bit 0x40000000000000,
     * which only the divisionAddress2Edit text mask selects.
     */
    private InverseBindingListener divisionAddress2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(divisionAddress2Edit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setDivisionAddress2(textValue);
            }
        }
    };
    /**
     * Writes into setName. A report of fieldId 64 would set bit 0x10. In executeBindings, 0x10
     * overlaps only the name text mask 0x8000000000000011, so typing in nameEdit leaves every
     * other view untouched.
     */
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(nameEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setName(textValue);
            }
        }
    };
    /**
     * Writes into setNameKana. A report of fieldId 68 would set bit 0x40, which only the
     * nameKanaEdit text mask 0x8000000000000041 selects.
     */
    private InverseBindingListener nameKanaEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(nameKanaEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setNameKana(textValue);
            }
        }
    };
    /**
     * Writes into setNameAlphabet. A report of fieldId 65 would set bit 0x100, which only the
     * nameAlphabetEdit text mask 0x8000000000000101 selects.
     */
    private InverseBindingListener nameAlphabetEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(nameAlphabetEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setNameAlphabet(textValue);
            }
        }
    };
    /**
     * Writes into setCompanyMobileNum. A report of fieldId 9 would set bit 0x400, which only the
     * companyMobileNumEdit text mask selects.
     */
    private InverseBindingListener companyMobileNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(companyMobileNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setCompanyMobileNum(textValue);
            }
        }
    };
    /**
     * Writes into setPersonalMobileNum. A report of fieldId 71 would set bit 0x1000, which only
     * the personalMobileNumEdit text mask selects.
     */
    private InverseBindingListener personalMobileNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(personalMobileNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setPersonalMobileNum(textValue);
            }
        }
    };
    /**
     * Writes into setPhoneNum. A report of fieldId 73 would set bit 0x4000, which only the
     * phoneNumEdit text mask 0x8000000000004001 selects.
     */
    private InverseBindingListener phoneNumEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = ItemContactEdit.getTextValue(phoneNumEdit);
            BaseContentBinding contactDetail = ContactFormBinding.this.contactDetail;
            if (contactDetail != null){
                contactDetail.setPhoneNum(textValue);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it straight away to
     * bit 63 alone. Every read and write of it in this class happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Cleared by invalidateAll and executeBindings. hasPendingBindings checks it together with
     * mDirtyFlags.
     */
    private long pendingFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view and returns an array of 38 views, filled
     * by binding tag or through the sViewsWithIds slots, which the private constructor then
     * unpacks.
     */
    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the detail at id
        // 0, which matches updateRegistration(0, ...) in setDetail. The slots handed over here
        // back the inherited view fields that executeBindings uses, among them actionBar,
        // photoView, bottomBar and extraContainer.
        super(bindingComponent, root, 1, (ItemContactEdit) bindings[30], (ItemContactEdit) bindings[31], (LinearLayout) bindings[34],
                (TouchImageView) bindings[3], (DetectableSoftKeyLayout) bindings[0], (LinearLayout) bindings[35],
                (NestedScrollView) bindings[37], (LinearLayout) bindings[32], (RelativeLayout) bindings[36]);
        commentEdit = (ItemContactEdit) bindings[30];
        remarksEdit = (ItemContactEdit) bindings[31];
        rootLayout = (DetectableSoftKeyLayout) bindings[0];
        // Each mapped view, whether held here or inherited, has its tag reset to null once it has
        // been taken from the array.
        commentEdit.setTag(null);
        remarksEdit.setTag(null);
        actionBar.setTag(null);
        photoView.setTag(null);
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        mobileNumEdit = (ItemContactEdit) bindings[10];
        mobileNumEdit.setTag(null);
        faxNumEdit = (ItemContactEdit) bindings[11];
        faxNumEdit.setTag(null);
        email1Edit = (ItemContactEdit) bindings[12];
        email1Edit.setTag(null);
        email2Edit = (ItemContactEdit) bindings[13];
        email2Edit.setTag(null);
        webUrlEdit = (ItemContactEdit) bindings[14];
        webUrlEdit.setTag(null);
        positionEdit = (ItemContactEdit) bindings[15];
        positionEdit.setTag(null);
        companyNameEdit = (ItemContactEdit) bindings[16];
        companyNameEdit.setTag(null);
        companyNameKanaEdit = (ItemContactEdit) bindings[17];
        companyNameKanaEdit.setTag(null);
        companyPhoneNumEdit = (ItemContactEdit) bindings[18];
        companyPhoneNumEdit.setTag(null);
        companyUrlEdit = (ItemContactEdit) bindings[19];
        companyUrlEdit.setTag(null);
        titleText = (AppCompatTextView) bindings[2];
        titleText.setTag(null);
        companyZipCodeEdit = (ItemContactEdit) bindings[20];
        companyZipCodeEdit.setTag(null);
        companyAddress1Edit = (ItemContactEdit) bindings[21];
        companyAddress1Edit.setTag(null);
        companyAddress2Edit = (ItemContactEdit) bindings[22];
        companyAddress2Edit.setTag(null);
        divisionNameEdit = (ItemContactEdit) bindings[23];
        divisionNameEdit.setTag(null);
        divisionNameKanaEdit = (ItemContactEdit) bindings[24];
        divisionNameKanaEdit.setTag(null);
        divisionPhoneNumEdit = (ItemContactEdit) bindings[25];
        divisionPhoneNumEdit.setTag(null);
        divisionUrlEdit = (ItemContactEdit) bindings[26];
        divisionUrlEdit.setTag(null);
        divisionZipCodeEdit = (ItemContactEdit) bindings[27];
        divisionZipCodeEdit.setTag(null);
        divisionAddress1Edit = (ItemContactEdit) bindings[28];
        divisionAddress1Edit.setTag(null);
        divisionAddress2Edit = (ItemContactEdit) bindings[29];
        divisionAddress2Edit.setTag(null);
        agreeCheckBox = (AppCompatCheckBox) bindings[33];
        agreeCheckBox.setTag(null);
        nameEdit = (ItemContactEdit) bindings[4];
        nameEdit.setTag(null);
        nameKanaEdit = (ItemContactEdit) bindings[5];
        nameKanaEdit.setTag(null);
        nameAlphabetEdit = (ItemContactEdit) bindings[6];
        nameAlphabetEdit.setTag(null);
        companyMobileNumEdit = (ItemContactEdit) bindings[7];
        companyMobileNumEdit.setTag(null);
        personalMobileNumEdit = (ItemContactEdit) bindings[8];
        personalMobileNumEdit.setTag(null);
        phoneNumEdit = (ItemContactEdit) bindings[9];
        phoneNumEdit.setTag(null);
        bottomBar.setTag(null);
        extraContainer.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Source id 1 is passed along to onClick, which ignores it because imageView is its only
        // user.
        clickCallback = new ClickCallback(this, 1);
        // Must run after every view field is assigned, because it leaves only bit 63 dirty and
        // requests a rebind. The first executeBindings therefore writes every view, hint, title,
        // type and listener.
        invalidateAll();
    }

    /**
     * Reports pending work if either mask still has a bit set. The check runs under the same lock
     * that setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 63 alone is enough. Every mask tested in executeBindings, including the contact
            // mask 0x8000000000000002, contains 0x8000000000000000, so this single bit selects
            // every view block.
            mDirtyFlags = Long.MIN_VALUE;
            pendingFlags = 0L;
        }
        // Called outside the lock, so scheduling the rebind never happens while flag updates are
        // blocked.
        requestRebind();
    }

    /**
     * Replaces the detail object and marks everything that depends on it as stale.
     */
    @Override
    public void setDetail(BaseContentBinding detail) {
        // Moves the observer registration at local id 0 onto the new object. Its later property
        // changes then arrive in onFieldChange with localFieldId 0, and the old object's changes
        // no longer trigger rebinds here.
        updateRegistration(0, detail);
        this.contactDetail = detail;
        synchronized(this) {
            // Bit 0 is part of every detail-derived mask. Replacing the detail therefore rewrites
            // all its fields, error texts, flags and the agree checkbox handler, but not the
            // contact listeners, whose mask is 0x8000000000000002.
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 96 changed; setVariable routes id 96 to
        // this setter.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Unlike setDetail, this registers no observer. The contact is read only when a rebind runs,
     * and its bit 1 selects only the block that installs listeners.
     */
    @Override
    public void setContact(ContactPickerFragment contact) {
        this.contactData = contact;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // Id 94 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one ever registered, so any other id falls through to false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseContentBinding) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(BaseContentBinding viewModel, int fieldId) {
        // fieldId 0 maps to bit 0, the same bit setDetail uses, so it refreshes every
        // detail-derived view. Each listed fieldId ORs exactly one bit and returns true; an
        // unlisted id returns false at the end, and the change is then ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // Example: fieldId 23 sets 0x4. In executeBindings only the title mask 0x8000000000000005
        // overlaps it, so only titleText is recomputed from isNewRecord and rewritten.
        if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // fieldId 51 sets 0x8, which only the photo mask 0x8000000000000009 selects, so only
        // photoView is reloaded.
        if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // fieldId 64 sets 0x10 for the name text, while fieldId 67 below sets 0x20 for the name
        // error text. Text and error text of one field always use neighbouring bits.
        if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        // The bit order follows the on-screen order of the fields, not the numeric order of the
        // fieldIds. Here fieldIds 9 and 10 land on bits 10 and 11.
        if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        // fieldIds 97 and 98 set bits 24 and 25, which drive webUrlEdit's text and error text.
        if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
                return true;
            }
        }
        if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
                return true;
            }
        }
        if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
                return true;
            }
        }
        if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
                return true;
            }
        }
        if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
                return true;
            }
        }
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
                return true;
            }
        }
        if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
                return true;
            }
        }
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
                return true;
            }
        }
        if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
                return true;
            }
        }
        if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
                return true;
            }
        }
        if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
                return true;
            }
        }
        if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
                return true;
            }
        }
        if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
                return true;
            }
        }
        if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
                return true;
            }
        }
        if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000L;
                return true;
            }
        }
        if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000L;
                return true;
            }
        }
        if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000000L;
                return true;
            }
        }
        if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000000L;
                return true;
            }
        }
        if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000000L;
                return true;
            }
        }
        if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000000L;
                return true;
            }
        }
        if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000000L;
                return true;
            }
        }
        // fieldIds 3 and 4 set bits 56 and 57, which drive commentEdit's text and error text.
        if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000000L;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000000L;
                return true;
            }
        }
        if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000000L;
                return true;
            }
        }
        if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000000L;
                return true;
            }
        }
        // fieldId 2 sets bit 60 (0x1000000000000000), which the agree checkbox mask
        // 0x9000000000000001 selects, so only the checked state is reapplied.
        if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000000L;
                return true;
            }
        }
        // fieldId 86 sets bit 61, which only the agree visibility mask 0xa000000000000001 selects.
        if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000000L;
                return true;
            }
        }
        // fieldId 87 sets bit 62, the highest property bit; bit 63 stays reserved for full
        // rebinds. Only the action bar visibility mask 0xc000000000000001 selects it.
        if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000000L;
                return true;
            }
        }
        // Reached for any fieldId not listed above; returning false tells the base class that
        // nothing needs rebinding.
        return false;
    }
    /**
     * Runs on rebind. It takes a snapshot of the dirty mask and clears it, builds or re-points the
     * contact handlers, reads only the detail values whose bits are set, then writes each view
     * whose mask overlaps the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock. A bit set by a callback after this
        // point stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            pendingFlags = 0L;
        }
        // Both inputs are read once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        ContactPickerFragment contact = this.contactData;
        BaseContentBinding detail = this.contactDetail;
        // Non-zero when the contact was replaced (bit 1) or a full rebind is due (bit 63). For
        // example, a snapshot of 0x1 alone gives 0, so a detail change never touches the contact
        // listeners.
        long contactFlags = 0x8000000000000002L & dirtyFlags;
        FocusChangeHandler contactFocusHandler;
        ClickHandler contactClickHandler;
        ActionHandler contactActionHandler;
        // Handlers are built only when the contact is non-null. With a null contact, all three
        // stay null. Because contactFlags is still non-zero, the listener block below then
        // installs null on every field, which removes the old listeners.
        if (contactFlags != 0L && contact != null) {
            FocusChangeHandler focus = focusHandler;
            if (focus == null) {
                focus = new FocusChangeHandler();
                focusHandler = focus;
            }
            // bindPresenter returns the cached handler itself for a non-null contact. The same
            // instance is kept and only its target changes.
            contactFocusHandler = focus.bindPresenter(contact);
            ClickHandler click = clickHandler;
            if (click == null) {
                click = new ClickHandler();
                clickHandler = click;
            }
            contactClickHandler = click.bindPresenter(contact);
            ActionHandler action = actionHandler;
            if (action == null) {
                action = new ActionHandler();
                actionHandler = action;
            }
            contactActionHandler = action.bindPresenter(contact);
        } else {
            contactActionHandler = null;
            contactFocusHandler = null;
            contactClickHandler = null;
        }
        // Starts at 0, which is View.VISIBLE. It changes only to View.GONE, and only inside the
        // detail branch.
        int agreeVisibility = 0;
        String detailCompanyZipCodeError;
        CheckedChangeHandler detailAgreedHandler;
        String titleString;
        String detailCompanyNameError;
        String detailPhoneNumError;
        String detailDivisionNameKanaError;
        String detailNameError;
        String detailPersonalMobileNum;
        String detailMobileNumError;
        String detailDivisionZipCode;
        String detailEmail1;
        String detailCompanyAddress2Error;
        String detailPosition;
        String detailNameAlphabet;
        String detailPersonalMobileNumError;
        String detailDivisionAddress1Error;
        String detailDivisionUrl;
        String detailDivisionZipCodeError;
        String detailCompanyMobileNumError;
        String detailDivisionNameError;
        String detailCompanyNameKana;
        String detailDivisionPhoneNumError;
        int actionBarVisibility;
        String detailFaxNumError;
        String detailNameAlphabetError;
        String detailEmail2Error;
        String detailPhoneNum;
        String detailCompanyMobileNum;
        String detailDivisionNameKana;
        String detailPositionError;
        String detailDivisionAddress2;
        boolean detailAgreed;
        String detailCompanyAddress2;
        String detailComment;
        String detailMobileNum;
        String detailDivisionUrlError;
        String detailRemarksError;
        String detailRemarks;
        String detailDivisionName;
        String detailWebUrlError;
        String detailName;
        String detailFaxNum;
        String detailDivisionAddress2Error;
        String detailEmail2;
        String detailDivisionPhoneNum;
        String detailEmail1Error;
        String detailWebUrl;
        String detailCompanyNameKanaError;
        String detailCompanyZipCode;
        String detailNameKanaError;
        String detailDivisionAddress1;
        String detailCompanyUrlError;
        String detailCompanyUrl;
        String detailNameKana;
        String detailCompanyAddress1Error;
        String detailCompanyAddress1;
        String detailCommentError;
        String detailPhotoUrl;
        String detailCompanyName;
        String detailCompanyPhoneNumError;
        String detailCompanyPhoneNum;

        // ~2L clears bit 1, so this is true for any snapshot other than exactly bit 1. A pure
        // contact change (dirtyFlags == 2) skips every detail getter and takes the else branch.
        if ((~2L & dirtyFlags) != 0L) {
            // Each value below follows one pattern: its mask is bit 63, the field's own property
            // bit and bit 0, and the getter is called only if the mask overlaps the snapshot and
            // the detail is non-null. For example, a snapshot of 0x2000000000 (fieldId 20) fetches
            // only the company zip code error text.
            detailCompanyZipCodeError = (dirtyFlags & 0x8000002000000001L) != 0L && detail != null ? detail.getCompanyZipCodeEncoded() : null;
            // The checkbox handler depends only on the detail object itself, so only bit 0 or bit
            // 63 re-points it; individual property bits never do.
            if ((dirtyFlags & 0x8000000000000001L) != 0L && detail != null) {
                CheckedChangeHandler checked = checkedHandler;
                if (checked == null) {
                    checked = new CheckedChangeHandler();
                    checkedHandler = checked;
                }
                detailAgreedHandler = checked.bindViewModel(detail);
            } else {
                detailAgreedHandler = null;
            }
            if ((dirtyFlags & 0x8000200000000001L) != 0L && detail != null) {
                detailDivisionNameKanaError = detail.getDivisionNameKanaEncoded();
            } else {
                detailDivisionNameKanaError = null;
            }
            if ((dirtyFlags & 0x8000000000000021L) != 0L && detail != null) {
                detailNameError = detail.getNameEncoded();
            } else {
                detailNameError = null;
            }
            if ((dirtyFlags & 0x8000000000001001L) != 0L && detail != null) {
                detailPersonalMobileNum = detail.getPersonalMobileNum();
            } else {
                detailPersonalMobileNum = null;
            }
            if ((dirtyFlags & 0x8000000000020001L) != 0L && detail != null) {
                detailMobileNumError = detail.getMobileNumEncoded();
            } else {
                detailMobileNumError = null;
            }
            if ((dirtyFlags & 0x8004000000000001L) != 0L && detail != null) {
                detailDivisionZipCode = detail.getDivisionZipCode();
            } else {
                detailDivisionZipCode = null;
            }
            if ((dirtyFlags & 0x8000000000100001L) != 0L && detail != null) {
                detailEmail1 = detail.getEmail1();
            } else {
                detailEmail1 = null;
            }
            if ((dirtyFlags & 0x8000020000000001L) != 0L && detail != null) {
                detailCompanyAddress2Error = detail.getCompanyAddress2Encoded();
            } else {
                detailCompanyAddress2Error = null;
            }
            if ((dirtyFlags & 0x8000000004000001L) != 0L && detail != null) {
                detailPosition = detail.getPosition();
            } else {
                detailPosition = null;
            }
            if ((dirtyFlags & 0x8000000000000101L) != 0L && detail != null) {
                detailNameAlphabet = detail.getNameAlphabet();
            } else {
                detailNameAlphabet = null;
            }
            if ((dirtyFlags & 0x8000000000002001L) != 0L && detail != null) {
                detailPersonalMobileNumError = detail.getPersonalMobileNumEncoded();
            } else {
                detailPersonalMobileNumError = null;
            }
            if ((dirtyFlags & 0x8020000000000001L) != 0L && detail != null) {
                detailDivisionAddress1Error = detail.getDivisionAddress1Encoded();
            } else {
                detailDivisionAddress1Error = null;
            }
            if ((dirtyFlags & 0x8001000000000001L) != 0L && detail != null) {
                detailDivisionUrl = detail.getDivisionUrl();
            } else {
                detailDivisionUrl = null;
            }
            if ((dirtyFlags & 0x8008000000000001L) != 0L && detail != null) {
                detailDivisionZipCodeError = detail.getDivisionZipCodeEncoded();
            } else {
                detailDivisionZipCodeError = null;
            }
            if ((dirtyFlags & 0x8000000000000801L) != 0L && detail != null) {
                detailCompanyMobileNumError = detail.getCompanyMobileNumEncoded();
            } else {
                detailCompanyMobileNumError = null;
            }
            if ((dirtyFlags & 0x8000080000000001L) != 0L && detail != null) {
                detailDivisionNameError = detail.getDivisionNameEncoded();
            } else {
                detailDivisionNameError = null;
            }
            // Unlike most values, this one is computed even with a null detail. detailEditMode is
            // then false, and the second resource id is used.
            if ((dirtyFlags & 0x8000000000000005L) != 0L) {
                boolean detailEditMode = detail != null ? !detail.isNewRecord() : false;
                // Picks one of two string resources: the first when isNewRecord() returned false,
                // the second otherwise.
                titleString = titleText.getResources().getString(detailEditMode ? 2131820812 : 2131820915);
            } else {
                titleString = null;
            }
            detailCompanyNameError = (dirtyFlags & 0x8000000020000001L) != 0L && detail != null ? detail.getCompanyNameEncoded() : null;
            if ((dirtyFlags & 0x8000000040000001L) != 0L && detail != null) {
                detailCompanyNameKana = detail.getCompanyNameKana();
            } else {
                detailCompanyNameKana = null;
            }
            if ((dirtyFlags & 0x8000800000000001L) != 0L && detail != null) {
                detailDivisionPhoneNumError = detail.getDivisionPhoneNumEncoded();
            } else {
                detailDivisionPhoneNumError = null;
            }
            // A null detail counts as "not an existing record". Example: with the snapshot at bit
            // 62 and isExistingRecord() returning false, the action bar becomes GONE. If the mask
            // does not overlap, VISIBLE is computed but never applied, because the writing block
            // below uses the same mask.
            if ((dirtyFlags & 0xc000000000000001L) != 0L && (detail != null ? !detail.isExistingRecord() : true)) {
                actionBarVisibility = View.GONE;
            } else {
                actionBarVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x8000000000080001L) != 0L && detail != null) {
                detailFaxNumError = detail.getFaxNumEncoded();
            } else {
                detailFaxNumError = null;
            }
            if ((dirtyFlags & 0x8000000000000201L) != 0L && detail != null) {
                detailNameAlphabetError = detail.getNameAlphabetEncoded();
            } else {
                detailNameAlphabetError = null;
            }
            if ((dirtyFlags & 0x8000000000800001L) != 0L && detail != null) {
                detailEmail2Error = detail.getEmail2Encoded();
            } else {
                detailEmail2Error = null;
            }
            if ((dirtyFlags & 0x8000000000004001L) != 0L && detail != null) {
                detailPhoneNum = detail.getPhoneNum();
            } else {
                detailPhoneNum = null;
            }
            if ((dirtyFlags & 0x8000000000000401L) != 0L && detail != null) {
                detailCompanyMobileNum = detail.getCompanyMobileNum();
            } else {
                detailCompanyMobileNum = null;
            }
            if ((dirtyFlags & 0x8000100000000001L) != 0L && detail != null) {
                detailDivisionNameKana = detail.getDivisionNameKana();
            } else {
                detailDivisionNameKana = null;
            }
            if ((dirtyFlags & 0x8000000008000001L) != 0L && detail != null) {
                detailPositionError = detail.getPositionEncoded();
            } else {
                detailPositionError = null;
            }
            if ((dirtyFlags & 0x8040000000000001L) != 0L && detail != null) {
                detailDivisionAddress2 = detail.getDivisionAddress2();
            } else {
                detailDivisionAddress2 = null;
            }
            // Defaults to false when the detail is null or its bits are clear. The checkbox is
            // written only under the same mask 0x9000000000000001.
            if ((dirtyFlags & 0x9000000000000001L) != 0L && detail != null) {
                detailAgreed = detail.isAgreed();
            } else {
                detailAgreed = false;
            }
            if ((dirtyFlags & 0x8000010000000001L) != 0L && detail != null) {
                detailCompanyAddress2 = detail.getCompanyAddress2();
            } else {
                detailCompanyAddress2 = null;
            }
            if ((dirtyFlags & 0x8100000000000001L) != 0L && detail != null) {
                detailComment = detail.getComment();
            } else {
                detailComment = null;
            }
            if ((dirtyFlags & 0x8000000000010001L) != 0L && detail != null) {
                detailMobileNum = detail.getMobileNum();
            } else {
                detailMobileNum = null;
            }
            if ((dirtyFlags & 0x8002000000000001L) != 0L && detail != null) {
                detailDivisionUrlError = detail.getDivisionUrlEncoded();
            } else {
                detailDivisionUrlError = null;
            }
            if ((dirtyFlags & 0x8800000000000001L) != 0L && detail != null) {
                detailRemarksError = detail.getRemarksEncoded();
            } else {
                detailRemarksError = null;
            }
            if ((dirtyFlags & 0x8400000000000001L) != 0L && detail != null) {
                detailRemarks = detail.getRemarks();
            } else {
                detailRemarks = null;
            }
            if ((dirtyFlags & 0x8000040000000001L) != 0L && detail != null) {
                detailDivisionName = detail.getDivisionName();
            } else {
                detailDivisionName = null;
            }
            // A null detail also hides the checkbox. Example: fieldId 86 sets 0x2000000000000000,
            // and if isAccountLinked() returns false, agreeVisibility becomes GONE; otherwise it
            // stays VISIBLE.
            if ((dirtyFlags & 0xa000000000000001L) != 0L && (detail != null ? !detail.isAccountLinked() : true)) {
                agreeVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x8000000002000001L) != 0L && detail != null) {
                detailWebUrlError = detail.getWebUrlEncoded();
            } else {
                detailWebUrlError = null;
            }
            if ((dirtyFlags & 0x8000000000000011L) != 0L && detail != null) {
                detailName = detail.getName();
            } else {
                detailName = null;
            }
            if ((dirtyFlags & 0x8000000000040001L) != 0L && detail != null) {
                detailFaxNum = detail.getFaxNum();
            } else {
                detailFaxNum = null;
            }
            if ((dirtyFlags & 0x8080000000000001L) != 0L && detail != null) {
                detailDivisionAddress2Error = detail.getDivisionAddress2Encoded();
            } else {
                detailDivisionAddress2Error = null;
            }
            if ((dirtyFlags & 0x8000000000400001L) != 0L && detail != null) {
                detailEmail2 = detail.getEmail2();
            } else {
                detailEmail2 = null;
            }
            if ((dirtyFlags & 0x8000400000000001L) != 0L && detail != null) {
                detailDivisionPhoneNum = detail.getDivisionPhoneNum();
            } else {
                detailDivisionPhoneNum = null;
            }
            if ((dirtyFlags & 0x8000000000200001L) != 0L && detail != null) {
                detailEmail1Error = detail.getEmail1Encoded();
            } else {
                detailEmail1Error = null;
            }
            if ((dirtyFlags & 0x8000000001000001L) != 0L && detail != null) {
                detailWebUrl = detail.getWebUrl();
            } else {
                detailWebUrl = null;
            }
            if ((dirtyFlags & 0x8000000080000001L) != 0L && detail != null) {
                detailCompanyNameKanaError = detail.getCompanyNameKanaEncoded();
            } else {
                detailCompanyNameKanaError = null;
            }
            if ((dirtyFlags & 0x8000001000000001L) != 0L && detail != null) {
                detailCompanyZipCode = detail.getCompanyZipCode();
            } else {
                detailCompanyZipCode = null;
            }
            if ((dirtyFlags & 0x8000000000000081L) != 0L && detail != null) {
                detailNameKanaError = detail.getNameKanaEncoded();
            } else {
                detailNameKanaError = null;
            }
            if ((dirtyFlags & 0x8010000000000001L) != 0L && detail != null) {
                detailDivisionAddress1 = detail.getDivisionAddress1();
            } else {
                detailDivisionAddress1 = null;
            }
            if ((dirtyFlags & 0x8000000800000001L) != 0L && detail != null) {
                detailCompanyUrlError = detail.getCompanyUrlEncoded();
            } else {
                detailCompanyUrlError = null;
            }
            if ((dirtyFlags & 0x8000000400000001L) != 0L && detail != null) {
                detailCompanyUrl = detail.getCompanyUrl();
            } else {
                detailCompanyUrl = null;
            }
            if ((dirtyFlags & 0x8000000000000041L) != 0L && detail != null) {
                detailNameKana = detail.getNameKana();
            } else {
                detailNameKana = null;
            }
            if ((dirtyFlags & 0x8000008000000001L) != 0L && detail != null) {
                detailCompanyAddress1Error = detail.getCompanyAddress1Encoded();
            } else {
                detailCompanyAddress1Error = null;
            }
            if ((dirtyFlags & 0x8000004000000001L) != 0L && detail != null) {
                detailCompanyAddress1 = detail.getCompanyAddress1();
            } else {
                detailCompanyAddress1 = null;
            }
            if ((dirtyFlags & 0x8200000000000001L) != 0L && detail != null) {
                detailCommentError = detail.getCommentEncoded();
            } else {
                detailCommentError = null;
            }
            // The value comes from getCustomerNumber and is later passed to
            // ViewBindings.loadImageOrHide for photoView.
            if ((dirtyFlags & 0x8000000000000009L) != 0L && detail != null) {
                detailPhotoUrl = detail.getCustomerNumber();
            } else {
                detailPhotoUrl = null;
            }
            if ((dirtyFlags & 0x8000000010000001L) != 0L && detail != null) {
                detailCompanyName = detail.getCompanyName();
            } else {
                detailCompanyName = null;
            }
            if ((dirtyFlags & 0x8000000200000001L) != 0L && detail != null) {
                detailCompanyPhoneNumError = detail.getCompanyPhoneNumEncoded();
            } else {
                detailCompanyPhoneNumError = null;
            }
            if ((dirtyFlags & 0x8000000100000001L) != 0L && detail != null) {
                detailCompanyPhoneNum = detail.getCompanyPhoneNum();
            } else {
                detailCompanyPhoneNum = null;
            }
            if ((dirtyFlags & 0x8000000000008001L) != 0L && detail != null) {
                detailPhoneNumError = detail.getPhoneNumEncoded();
            } else {
                detailPhoneNumError = null;
            }
        } else {
            // Reached only when the snapshot is exactly bit 1. Every view-writing block below,
            // apart from the listener block, needs bit 0, bit 63 or a property bit, so none of
            // these defaults reaches a view; they only give the locals a value.
            actionBarVisibility = 0;
            detailAgreed = false;
            agreeVisibility = 0;
            detailPhoneNumError = null;
            detailAgreedHandler = null;
            detailCompanyZipCodeError = null;
            titleString = null;
            detailCompanyNameError = null;
            detailDivisionNameKanaError = null;
            detailNameError = null;
            detailPersonalMobileNum = null;
            detailMobileNumError = null;
            detailDivisionZipCode = null;
            detailEmail1 = null;
            detailCompanyAddress2Error = null;
            detailPosition = null;
            detailNameAlphabet = null;
            detailPersonalMobileNumError = null;
            detailDivisionAddress1Error = null;
            detailDivisionUrl = null;
            detailDivisionZipCodeError = null;
            detailCompanyMobileNumError = null;
            detailDivisionNameError = null;
            detailCompanyNameKana = null;
            detailDivisionPhoneNumError = null;
            detailFaxNumError = null;
            detailNameAlphabetError = null;
            detailEmail2Error = null;
            detailPhoneNum = null;
            detailCompanyMobileNum = null;
            detailDivisionNameKana = null;
            detailPositionError = null;
            detailDivisionAddress2 = null;
            detailCompanyAddress2 = null;
            detailComment = null;
            detailMobileNum = null;
            detailDivisionUrlError = null;
            detailRemarksError = null;
            detailRemarks = null;
            detailDivisionName = null;
            detailWebUrlError = null;
            detailName = null;
            detailFaxNum = null;
            detailDivisionAddress2Error = null;
            detailEmail2 = null;
            detailDivisionPhoneNum = null;
            detailEmail1Error = null;
            detailWebUrl = null;
            detailCompanyNameKanaError = null;
            detailCompanyZipCode = null;
            detailNameKanaError = null;
            detailDivisionAddress1 = null;
            detailCompanyUrlError = null;
            detailCompanyUrl = null;
            detailNameKana = null;
            detailCompanyAddress1Error = null;
            detailCompanyAddress1 = null;
            detailCommentError = null;
            detailPhotoUrl = null;
            detailCompanyName = null;
            detailCompanyPhoneNumError = null;
            detailCompanyPhoneNum = null;
        }
        // From here on, each block writes one view using the same mask that gated its value above.
        // A value left null because its bit was clear is therefore never written.
        if ((dirtyFlags & 0x8200000000000001L) != 0L) {
            commentEdit.setTextError(detailCommentError);
        }
        // Every text field gets the same focus and next-action handlers, so the contact receives
        // the event view and tells the fields apart by it. actionBar, bottomBar and extraContainer
        // share one click handler.
        if (contactFlags != 0L) {
            ItemContactEdit.bindFocusListener(commentEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(commentEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(remarksEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(remarksEdit, contactActionHandler);
            ViewBindings.setClickListener(actionBar, contactClickHandler);
            ItemContactEdit.bindFocusListener(mobileNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(mobileNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(faxNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(faxNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(email1Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(email1Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(email2Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(email2Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(webUrlEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(webUrlEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(positionEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(positionEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyNameEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyNameEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyNameKanaEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyNameKanaEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyPhoneNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyPhoneNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyUrlEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyUrlEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyZipCodeEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyZipCodeEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyAddress1Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyAddress1Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyAddress2Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyAddress2Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionNameEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionNameEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionNameKanaEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionNameKanaEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionPhoneNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionPhoneNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionUrlEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionUrlEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionZipCodeEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionZipCodeEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionAddress1Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionAddress1Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(divisionAddress2Edit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(divisionAddress2Edit, contactActionHandler);
            ItemContactEdit.bindFocusListener(nameEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(nameEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(nameKanaEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(nameKanaEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(nameAlphabetEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(nameAlphabetEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(companyMobileNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(companyMobileNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(personalMobileNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(personalMobileNumEdit, contactActionHandler);
            ItemContactEdit.bindFocusListener(phoneNumEdit, contactFocusHandler);
            ItemContactEdit.bindActionNextListener(phoneNumEdit, contactActionHandler);
            ViewBindings.setClickListener(bottomBar, contactClickHandler);
            ViewBindings.setClickListener(extraContainer, contactClickHandler);
        }
        // Static setup that runs only on a full rebind (bit 63): hints, titles, input types,
        // multi-line mode and the required flag. None of it depends on the detail or the contact.
        if ((0x8000000000000000L & dirtyFlags) != 0L) {
            // The numeric arguments here and below are string resource ids and input types passed
            // through unchanged to ItemContactEdit; a field that gets no setType call keeps
            // whatever type the view had.
            commentEdit.setTextHint(commentEdit.getResources().getString(2131820998));
            commentEdit.setMultiLine(true);
            commentEdit.setTextTitle(commentEdit.getResources().getString(2131820728));
            commentEdit.setType(5);
            remarksEdit.setTextHint(remarksEdit.getResources().getString(2131821515));
            remarksEdit.setMultiLine(true);
            remarksEdit.setTextTitle(remarksEdit.getResources().getString(2131821515));
            remarksEdit.setType(5);
            // imageView's listener is set only here, not in the contact block. It does not depend
            // on the current contact, because onClick looks the contact up at click time.
            ViewBindings.setClickListener(imageView, clickCallback);
            mobileNumEdit.setTextHint(mobileNumEdit.getResources().getString(2131821002));
            mobileNumEdit.setTextTitle(mobileNumEdit.getResources().getString(2131821283));
            mobileNumEdit.setType(6);
            faxNumEdit.setTextHint(faxNumEdit.getResources().getString(2131821001));
            faxNumEdit.setTextTitle(faxNumEdit.getResources().getString(2131820972));
            faxNumEdit.setType(6);
            email1Edit.setTextHint(email1Edit.getResources().getString(2131821000));
            email1Edit.setTextTitle(email1Edit.getResources().getString(2131820945));
            email2Edit.setTextHint(email2Edit.getResources().getString(2131821000));
            email2Edit.setTextTitle(email2Edit.getResources().getString(2131820947));
            webUrlEdit.setTextHint(webUrlEdit.getResources().getString(2131821004));
            webUrlEdit.setTextTitle(webUrlEdit.getResources().getString(2131821888));
            positionEdit.setTextHint(positionEdit.getResources().getString(2131820754));
            positionEdit.setTextTitle(positionEdit.getResources().getString(2131820754));
            companyNameEdit.setTextHint(companyNameEdit.getResources().getString(2131820751));
            companyNameEdit.setTextTitle(companyNameEdit.getResources().getString(2131820751));
            companyNameKanaEdit.setTextHint(companyNameKanaEdit.getResources().getString(2131820752));
            companyNameKanaEdit.setTextTitle(companyNameKanaEdit.getResources().getString(2131820752));
            companyPhoneNumEdit.setTextHint(companyPhoneNumEdit.getResources().getString(2131821003));
            companyPhoneNumEdit.setTextTitle(companyPhoneNumEdit.getResources().getString(2131820753));
            companyPhoneNumEdit.setType(1);
            companyUrlEdit.setTextHint(companyUrlEdit.getResources().getString(2131821004));
            companyUrlEdit.setTextTitle(companyUrlEdit.getResources().getString(2131820755));
            companyZipCodeEdit.setTextHint(companyZipCodeEdit.getResources().getString(2131821005));
            companyZipCodeEdit.setTextTitle(companyZipCodeEdit.getResources().getString(2131820756));
            companyZipCodeEdit.setType(1);
            companyAddress1Edit.setTextHint(companyAddress1Edit.getResources().getString(2131820996));
            companyAddress1Edit.setTextTitle(companyAddress1Edit.getResources().getString(2131820748));
            companyAddress2Edit.setTextHint(companyAddress2Edit.getResources().getString(2131820997));
            companyAddress2Edit.setTextTitle(companyAddress2Edit.getResources().getString(2131820749));
            divisionNameEdit.setTextHint(divisionNameEdit.getResources().getString(2131820999));
            divisionNameEdit.setTextTitle(divisionNameEdit.getResources().getString(2131820871));
            divisionNameKanaEdit.setTextHint(divisionNameKanaEdit.getResources().getString(2131820872));
            divisionNameKanaEdit.setTextTitle(divisionNameKanaEdit.getResources().getString(2131820872));
            divisionPhoneNumEdit.setTextHint(divisionPhoneNumEdit.getResources().getString(2131821003));
            divisionPhoneNumEdit.setTextTitle(divisionPhoneNumEdit.getResources().getString(2131820873));
            divisionPhoneNumEdit.setType(1);
            divisionUrlEdit.setTextHint(divisionUrlEdit.getResources().getString(2131821004));
            divisionUrlEdit.setTextTitle(divisionUrlEdit.getResources().getString(2131820874));
            divisionZipCodeEdit.setTextHint(divisionZipCodeEdit.getResources().getString(2131821005));
            divisionZipCodeEdit.setTextTitle(divisionZipCodeEdit.getResources().getString(2131820875));
            divisionZipCodeEdit.setType(1);
            divisionAddress1Edit.setTextHint(divisionAddress1Edit.getResources().getString(2131820996));
            divisionAddress1Edit.setTextTitle(divisionAddress1Edit.getResources().getString(2131820869));
            divisionAddress2Edit.setTextHint(divisionAddress2Edit.getResources().getString(2131820997));
            divisionAddress2Edit.setTextTitle(divisionAddress2Edit.getResources().getString(2131820870));
            nameEdit.setTextHint(nameEdit.getResources().getString(2131821350));
            // Only nameEdit is marked as required.
            nameEdit.setRequired(true);
            nameEdit.setTextTitle(nameEdit.getResources().getString(2131821350));
            nameKanaEdit.setTextHint(nameKanaEdit.getResources().getString(2131821352));
            nameKanaEdit.setTextTitle(nameKanaEdit.getResources().getString(2131821352));
            nameAlphabetEdit.setTextHint(nameAlphabetEdit.getResources().getString(2131821351));
            nameAlphabetEdit.setTextTitle(nameAlphabetEdit.getResources().getString(2131821351));
            companyMobileNumEdit.setTextHint(companyMobileNumEdit.getResources().getString(2131821002));
            companyMobileNumEdit.setTextTitle(companyMobileNumEdit.getResources().getString(2131820750));
            companyMobileNumEdit.setType(6);
            personalMobileNumEdit.setTextHint(personalMobileNumEdit.getResources().getString(2131821002));
            personalMobileNumEdit.setTextTitle(personalMobileNumEdit.getResources().getString(2131821455));
            personalMobileNumEdit.setType(6);
            phoneNumEdit.setTextHint(phoneNumEdit.getResources().getString(2131821003));
            phoneNumEdit.setTextTitle(phoneNumEdit.getResources().getString(2131821456));
            phoneNumEdit.setType(6);
        }
        if ((0x8100000000000001L & dirtyFlags) != 0L) {
            // The inverse listener is handed to the adapter together with the value, which
            // connects view edits back to setComment on the detail.
            ItemContactEdit.setTextWithCallback(commentEdit, detailComment, commentEditandroidTextAttrChanged);
        }
        if ((0x8800000000000001L & dirtyFlags) != 0L) {
            remarksEdit.setTextError(detailRemarksError);
        }
        if ((0x8400000000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(remarksEdit, detailRemarks, remarksEditandroidTextAttrChanged);
        }
        // Applies the visibility computed above under the identical mask, bits 0, 62 and 63.
        if ((0xc000000000000001L & dirtyFlags) != 0L) {
            actionBar.setVisibility(actionBarVisibility);
        }
        // The true argument is passed as given to loadImageOrHide for photoView. The value is null
        // when the detail is null.
        if ((0x8000000000000009L & dirtyFlags) != 0L) {
            ViewBindings.loadImageOrHide(photoView, detailPhotoUrl, true);
        }
        if ((dirtyFlags & 0x8000000000020001L) != 0L) {
            mobileNumEdit.setTextError(detailMobileNumError);
        }
        if ((0x8000000000010001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(mobileNumEdit, detailMobileNum, mobileNumEditandroidTextAttrChanged);
        }
        if ((0x8000000000080001L & dirtyFlags) != 0L) {
            faxNumEdit.setTextError(detailFaxNumError);
        }
        if ((0x8000000000040001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(faxNumEdit, detailFaxNum, faxNumEditandroidTextAttrChanged);
        }
        if ((0x8000000000200001L & dirtyFlags) != 0L) {
            email1Edit.setTextError(detailEmail1Error);
        }
        if ((dirtyFlags & 0x8000000000100001L) != 0L) {
            ItemContactEdit.setTextWithCallback(email1Edit, detailEmail1, email1EditandroidTextAttrChanged);
        }
        if ((0x8000000000800001L & dirtyFlags) != 0L) {
            email2Edit.setTextError(detailEmail2Error);
        }
        if ((0x8000000000400001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(email2Edit, detailEmail2, email2EditandroidTextAttrChanged);
        }
        if ((0x8000000002000001L & dirtyFlags) != 0L) {
            webUrlEdit.setTextError(detailWebUrlError);
        }
        if ((0x8000000001000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(webUrlEdit, detailWebUrl, webUrlEditandroidTextAttrChanged);
        }
        if ((0x8000000008000001L & dirtyFlags) != 0L) {
            positionEdit.setTextError(detailPositionError);
        }
        if ((dirtyFlags & 0x8000000004000001L) != 0L) {
            ItemContactEdit.setTextWithCallback(positionEdit, detailPosition, positionEditandroidTextAttrChanged);
        }
        if ((0x8000000020000001L & dirtyFlags) != 0L) {
            companyNameEdit.setTextError(detailCompanyNameError);
        }
        if ((0x8000000010000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyNameEdit, detailCompanyName, companyNameEditandroidTextAttrChanged);
        }
        if ((0x8000000080000001L & dirtyFlags) != 0L) {
            companyNameKanaEdit.setTextError(detailCompanyNameKanaError);
        }
        if ((0x8000000040000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyNameKanaEdit, detailCompanyNameKana, companyNameKanaEditandroidTextAttrChanged);
        }
        if ((0x8000000200000001L & dirtyFlags) != 0L) {
            companyPhoneNumEdit.setTextError(detailCompanyPhoneNumError);
        }
        if ((0x8000000100000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyPhoneNumEdit, detailCompanyPhoneNum, companyPhoneNumEditandroidTextAttrChanged);
        }
        if ((0x8000000800000001L & dirtyFlags) != 0L) {
            companyUrlEdit.setTextError(detailCompanyUrlError);
        }
        if ((0x8000000400000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyUrlEdit, detailCompanyUrl, companyUrlEditandroidTextAttrChanged);
        }
        if ((0x8000000000000005L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(titleText, titleString);
        }
        if ((dirtyFlags & 0x8000002000000001L) != 0L) {
            companyZipCodeEdit.setTextError(detailCompanyZipCodeError);
        }
        if ((0x8000001000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyZipCodeEdit, detailCompanyZipCode, companyZipCodeEditandroidTextAttrChanged);
        }
        if ((0x8000008000000001L & dirtyFlags) != 0L) {
            companyAddress1Edit.setTextError(detailCompanyAddress1Error);
        }
        if ((0x8000004000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyAddress1Edit, detailCompanyAddress1, companyAddress1EditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8000020000000001L) != 0L) {
            companyAddress2Edit.setTextError(detailCompanyAddress2Error);
        }
        if ((0x8000010000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyAddress2Edit, detailCompanyAddress2, companyAddress2EditandroidTextAttrChanged);
        }
        if ((0x8000080000000001L & dirtyFlags) != 0L) {
            divisionNameEdit.setTextError(detailDivisionNameError);
        }
        if ((0x8000040000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionNameEdit, detailDivisionName, divisionNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8000200000000001L) != 0L) {
            divisionNameKanaEdit.setTextError(detailDivisionNameKanaError);
        }
        if ((0x8000100000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionNameKanaEdit, detailDivisionNameKana, divisionNameKanaEditandroidTextAttrChanged);
        }
        if ((0x8000800000000001L & dirtyFlags) != 0L) {
            divisionPhoneNumEdit.setTextError(detailDivisionPhoneNumError);
        }
        if ((0x8000400000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionPhoneNumEdit, detailDivisionPhoneNum, divisionPhoneNumEditandroidTextAttrChanged);
        }
        if ((0x8002000000000001L & dirtyFlags) != 0L) {
            divisionUrlEdit.setTextError(detailDivisionUrlError);
        }
        if ((0x8001000000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionUrlEdit, detailDivisionUrl, divisionUrlEditandroidTextAttrChanged);
        }
        if ((0x8008000000000001L & dirtyFlags) != 0L) {
            divisionZipCodeEdit.setTextError(detailDivisionZipCodeError);
        }
        if ((dirtyFlags & 0x8004000000000001L) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionZipCodeEdit, detailDivisionZipCode, divisionZipCodeEditandroidTextAttrChanged);
        }
        if ((0x8020000000000001L & dirtyFlags) != 0L) {
            divisionAddress1Edit.setTextError(detailDivisionAddress1Error);
        }
        if ((0x8010000000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionAddress1Edit, detailDivisionAddress1, divisionAddress1EditandroidTextAttrChanged);
        }
        if ((0x8080000000000001L & dirtyFlags) != 0L) {
            divisionAddress2Edit.setTextError(detailDivisionAddress2Error);
        }
        if ((0x8040000000000001L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(divisionAddress2Edit, detailDivisionAddress2, divisionAddress2EditandroidTextAttrChanged);
        }
        // Sets the checked state before the listener is re-bound three blocks below. On a full
        // rebind the old handler is still in place at this point.
        if ((0x9000000000000001L & dirtyFlags) != 0L) {
            CheckedBindingAdapter.setChecked(agreeCheckBox, detailAgreed);
        }
        // Visibility and checked state use separate bits, 61 and 60, so one can change without the
        // other being rewritten.
        if ((0xa000000000000001L & dirtyFlags) != 0L) {
            agreeCheckBox.setVisibility(agreeVisibility);
        }
        if ((dirtyFlags & 0x8000000000000001L) != 0L) {
            // Only the checked-change handler is supplied; the adapter's second argument is passed
            // as null.
            CheckedBindingAdapter.setListeners(agreeCheckBox, detailAgreedHandler, null);
        }
        // Worked example: fieldId 67 sets 0x20. The snapshot 0x20 overlaps 0x8000000000000021, so
        // the name error text fetched by getNameEncoded is shown, while the name text block, mask
        // 0x...11, stays idle.
        if ((dirtyFlags & 0x8000000000000021L) != 0L) {
            nameEdit.setTextError(detailNameError);
        }
        if ((0x8000000000000011L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(nameEdit, detailName, nameEditandroidTextAttrChanged);
        }
        if ((0x8000000000000081L & dirtyFlags) != 0L) {
            nameKanaEdit.setTextError(detailNameKanaError);
        }
        if ((0x8000000000000041L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(nameKanaEdit, detailNameKana, nameKanaEditandroidTextAttrChanged);
        }
        if ((0x8000000000000201L & dirtyFlags) != 0L) {
            nameAlphabetEdit.setTextError(detailNameAlphabetError);
        }
        if ((dirtyFlags & 0x8000000000000101L) != 0L) {
            ItemContactEdit.setTextWithCallback(nameAlphabetEdit, detailNameAlphabet, nameAlphabetEditandroidTextAttrChanged);
        }
        if ((0x8000000000000801L & dirtyFlags) != 0L) {
            companyMobileNumEdit.setTextError(detailCompanyMobileNumError);
        }
        if ((0x8000000000000401L & dirtyFlags) != 0L) {
            ItemContactEdit.setTextWithCallback(companyMobileNumEdit, detailCompanyMobileNum, companyMobileNumEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8000000000002001L) != 0L) {
            personalMobileNumEdit.setTextError(detailPersonalMobileNumError);
        }
        if ((dirtyFlags & 0x8000000000001001L) != 0L) {
            ItemContactEdit.setTextWithCallback(personalMobileNumEdit, detailPersonalMobileNum, personalMobileNumEditandroidTextAttrChanged);
        }
        if ((0x8000000000008001L & dirtyFlags) != 0L) {
            phoneNumEdit.setTextError(detailPhoneNumError);
        }
        // Last view block. Together with the blocks above, every text field has one error-text
        // block and one text block, each with its own bit.
        if ((dirtyFlags & 0x8000000000004001L) != 0L) {
            ItemContactEdit.setTextWithCallback(phoneNumEdit, detailPhoneNum, phoneNumEditandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class FocusChangeHandler implements ItemContactEdit.FocusChangeListener {
        /**
         * Target contact for focus changes; it is set by bindPresenter and read on every focus
         * event.
         */
        private ContactPickerFragment presenter;
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Forwards the focused view and the new focus state to the contact unchanged.
            this.presenter.onFocusChange(view, hasFocus);
        }
        public FocusChangeHandler bindPresenter(ContactPickerFragment value) {
            this.presenter = value;
            // Returning null for a null contact lets the caller install "no listener" directly. A
            // non-null contact returns this same cached instance.
            return value == null ? null : this;
        }
    }
    /**
     * Bridges the agree checkbox to the detail object. executeBindings creates it once and
     * re-points it whenever bit 0 or bit 63 is dirty.
     */
    public static class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        private BaseContentBinding viewModel;
        public CheckedChangeHandler bindViewModel(BaseContentBinding value) {
            this.viewModel = value;
            // A null detail yields null, which executeBindings passes on as no listener for the
            // checkbox.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Passes both the button and its new state to the detail's setAgreed.
            this.viewModel.setAgreed(button, isChecked);
        }
    }
    /**
     * Bridges each field's next action to the contact; the view that fired is passed along, so one
     * instance serves every field.
     */
    public static class ActionHandler implements ItemContactEdit.ActionNextListener {
        private ContactPickerFragment presenter;
        @Override
        public void onAction(View view) {
            this.presenter.onActionNext(view);
        }
        public ActionHandler bindPresenter(ContactPickerFragment value) {
            this.presenter = value;
            // Same contract as the other handlers: null in, null out, otherwise this cached
            // instance.
            return value == null ? null : this;
        }
    }
    /**
     * Click handler for actionBar, bottomBar and extraContainer; onViewClick passes the clicked
     * view on to the contact's onClick.
     */
    public static class ClickHandler extends ClickListenerBase {
        private ContactPickerFragment presenter;
        @Override
        public void onViewClick(View view) {
            this.presenter.onClick(view);
        }
        public ClickHandler bindPresenter(ContactPickerFragment value) {
            this.presenter = value;
            // Re-pointed on every rebind where contactFlags is non-zero and the contact is
            // non-null.
            return value == null ? null : this;
        }
    }
    // Listeners
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Called through clickCallback when imageView is tapped. The contact is read at click
        // time, so the current contact is used even though this listener was installed only on the
        // full rebind; with no contact set, the click does nothing.
        ContactPickerFragment contact = contactData;
        if (contact != null) {
            contact.onItemClick();
        }
    }

    /**
     * Routes generic variable assignment by id: 96 goes to setDetail and 94 to setContact. Any
     * other id returns false, meaning this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (96 == variableId) {
            // The cast throws ClassCastException if the value is not a BaseContentBinding; null
            // passes through to setDetail.
            setDetail((BaseContentBinding) variable);
            return true;
        }
        if (94 == variableId) {
            setContact((ContactPickerFragment) variable);
            return true;
        }
        // Unknown variable ids are rejected without changing any state.
        return false;
    }
}
