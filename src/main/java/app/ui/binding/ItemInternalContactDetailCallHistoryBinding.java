/*
 * Fills a call-history row from an item through six registration slots fed by five item getters,
 * with getSameContact feeding two of them. Each slot has a dirty bit; setItem adds 0x40 and
 * invalidateAll sets 0x80. executeBindings reads only what the set bits need, then writes texts,
 * visibilities, a text colour, click listeners and a rounded outline. Two visibilities are
 * conjunctions, and the second operand of each is read only when the first came out true. The
 * outcome of the first is recorded as extra bits on a local copy of the mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.AppHelper;
import app.util.ViewBindings;

import com.dalmenex.v2.data.model.Contact;
import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory;

public class ItemInternalContactDetailCallHistoryBinding extends CallHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private CallHistoryClickHandler mCallHistoryClickHandler;
    /**
     * Bits: 0x1 existsCallHistoryInfo, 0x2 slot 1 (sameContact as IsOutgoing), 0x4 obsContact, 0x8
     * slot 3 (sameContact as IsIncoming), 0x10 callHistoryInfo, 0x20 existsVoicemail, 0x40 a new
     * item, 0x80 a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout containerLayout;

    public ItemInternalContactDetailCallHistoryBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps nine view slots; the private constructor passes 6 to the base class as the number
        // of observable slots.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 9, sBindingComponent, sViewsWithIds));
    }

    private ItemInternalContactDetailCallHistoryBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        super(component, root, 6,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (Layer) bindings[1],
                (AppCompatTextView) bindings[4],
                (Layer) bindings[2],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[8]);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.infoLayer.setTag(null);
        this.nameText.setTag(null);
        this.iconLayer.setTag(null);
        this.callIcon.setTag(null);
        this.numberText.setTag(null);
        this.typeIcon.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so this value alone rewrites every
            // view; the outline is applied only under this bit.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemInternalContactDetailCallHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 60 is the id that setVariable routes here.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots listed above; ids outside 0 to 5
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeExistsCallHistoryInfo((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsOutgoing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObsContact((ObservableField<Contact>) object, fieldId);
            case 3 :
                return onChangeIsIncoming((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCallHistoryInfo((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeExistsVoicemail((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper reacts only to fieldId 0 and sets its slot's bit; returning true asks the base
     * class for a rebind.
     */
    private boolean onChangeExistsCallHistoryInfo(ObservableBoolean ExistsCallHistoryInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOutgoing(ObservableBoolean IsOutgoing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsContact(ObservableField<Contact> ObsContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsIncoming(ObservableBoolean IsIncoming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallHistoryInfo(ObservableField<String> CallHistoryInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExistsVoicemail(ObservableBoolean ExistsVoicemail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so later changes set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean ExistsCallHistoryInfo = null;
        ObservableBoolean IsOutgoing = null;
        ObservableField<Contact> ObsContact = null;
        java.lang.String obsContactCalledAt = null;
        java.lang.String obsContactPhoneNum = null;
        ObservableBoolean IsIncoming = null;
        boolean isOutgoingGet = false;
        boolean existsCallHistoryInfoGet = false;
        boolean isIncomingGet = false;
        ItemInternalContactDetailCallHistory item = mItem;
        ObservableField<String> CallHistoryInfo = null;
        java.lang.String callHistoryInfoGet = null;
        CallHistoryClickHandler itemClickHandler = null;
        ObservableBoolean ExistsVoicemail = null;
        boolean existsVoicemailGet = false;
        java.lang.String typeLabel = null;
        int durationTextColor = 0;
        boolean isMobileNumber = false;

        // 0xff covers the eight stored bits. The bits from 0x100 up are added only to the local
        // copy during this pass and are never written back.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc3L) != 0) {


                        // isOutgoingGet comes from item.getSameContact(); without an item it stays
                        // false.
                        if (item != null) {
                            IsOutgoing = item.getSameContact();
                        }
                        updateRegistration(1, IsOutgoing);


                        if (IsOutgoing != null) {
                            isOutgoingGet = IsOutgoing.get();
                        }
                        // Records the outcome as 0x200 for true or 0x100 for false; only 0x200 is
                        // tested later, to decide whether existsCallHistoryInfo must be read.
                        if((dirtyFlags & 0xc3L) != 0) {
                            if(isOutgoingGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(isOutgoingGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                    // typeLabel picks one of two string resources by isOutgoingGet. If only bit
                    // 0x1 is set, 0xc2 misses, so typeLabel stays null and numberText is not
                    // written either.
                    typeLabel = ((dirtyFlags & 0xc2L) != 0) ? numberText.getResources().getString(isOutgoingGet ? 2131821012 : 2131821014) : null;
            }
                // read item.obsContact
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (item != null) {
                            // read item.obsContact
                            ObsContact = item.getObsContact();
                        }
                        updateRegistration(2, ObsContact);


                        // read item.obsContact.get()
                        Contact obsContactGet = null;
                        if (ObsContact != null) {
                            obsContactGet = ObsContact.get();
                        }


                        // With no contact, both strings stay null and isMobileNumber is still
                        // computed, from a null phone number; that result alone decides callIcon
                        // visibility.
                        if (obsContactGet != null) {
                            // read item.obsContact.get().calledAt
                            obsContactCalledAt = obsContactGet.getCalledAt();
                            // read item.obsContact.get().phoneNum
                            obsContactPhoneNum = obsContactGet.getPhoneNum();
                        }


                        // read AppHelper.isMobileNumber(item.obsContact.get().phoneNum)
                        isMobileNumber = AppHelper.isMobileNumber(obsContactPhoneNum);
                }
                if ((dirtyFlags & 0xe8L) != 0) {


                        if (item != null) {
                            IsIncoming = item.getSameContact();
                        }
                        updateRegistration(3, IsIncoming);


                        if (IsIncoming != null) {
                            isIncomingGet = IsIncoming.get();
                        }
                        // 0x8000 records that isIncomingGet is true, the only case in which the
                        // typeIcon condition needs existsVoicemail.
                        if((dirtyFlags & 0xe8L) != 0) {
                            if(isIncomingGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
            }
                // read item.callHistoryInfo
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (item != null) {
                            // read item.callHistoryInfo
                            CallHistoryInfo = item.getCallHistoryInfo();
                        }
                        updateRegistration(4, CallHistoryInfo);


                        if (CallHistoryInfo != null) {
                            // read item.callHistoryInfo.get()
                            callHistoryInfoGet = CallHistoryInfo.get();
                        }
            }
                if ((dirtyFlags & 0xc0L) != 0) {

                        if(item != null) {
                            // One handler is created lazily and rebound to each new item; a null
                            // item yields a null listener for all three clickable views.
                            itemClickHandler
                                = ((mCallHistoryClickHandler == null) ? (mCallHistoryClickHandler = new CallHistoryClickHandler()) : mCallHistoryClickHandler).bindTo(item );
                        } else {
                            itemClickHandler  = null;
                        }
            }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (item != null) {
                            // read item.existsVoicemail
                            ExistsVoicemail = item.getExistsVoicemail();
                        }
                        updateRegistration(5, ExistsVoicemail);


                        if (ExistsVoicemail != null) {
                            // read item.existsVoicemail.get()
                            existsVoicemailGet = ExistsVoicemail.get();
                        }
                        if((dirtyFlags & 0xe0L) != 0) {
                            if(existsVoicemailGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // Picks one of two colour resources by whether a voicemail exists,
                        // resolved against durationText.
                        durationTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(durationText, existsVoicemailGet ? 2131099884 : 2131099862);
            }
        }
        // Reads existsCallHistoryInfo only when isOutgoingGet was true in this pass. Example:
        // existsCallHistoryInfo changes while isOutgoingGet is false. Bit 0x1 passes 0xc3 and
        // 0x100 is set, so this block is skipped, existsCallHistoryInfoGet stays false and
        // durationText is hidden. Slot 0 is therefore registered only on passes where
        // isOutgoingGet is true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.existsCallHistoryInfo
                    ExistsCallHistoryInfo = item.getExistsCallHistoryInfo();
                }
                updateRegistration(0, ExistsCallHistoryInfo);


                if (ExistsCallHistoryInfo != null) {
                    // read item.existsCallHistoryInfo.get()
                    existsCallHistoryInfoGet = ExistsCallHistoryInfo.get();
                }
        }
        // Reads existsVoicemail when isIncomingGet is true, so the typeIcon condition has its
        // second operand even on passes where 0xe0 missed, such as a lone 0x8 change.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (item != null) {
                    // read item.existsVoicemail
                    ExistsVoicemail = item.getExistsVoicemail();
                }
                updateRegistration(5, ExistsVoicemail);


                if (ExistsVoicemail != null) {
                    // read item.existsVoicemail.get()
                    existsVoicemailGet = ExistsVoicemail.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(existsVoicemailGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapter.setText(this.dateText, obsContactCalledAt);
            TextBindingAdapter.setText(this.nameText, obsContactPhoneNum);
            // callIcon is shown only for numbers that AppHelper.isMobileNumber accepts.
            ViewBindings.setVisibilityFlag(this.callIcon, isMobileNumber);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextBindingAdapter.setText(this.durationText, callHistoryInfoGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.durationText.setTextColor(durationTextColor);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // durationText is shown only when both values are true; existsCallHistoryInfoGet keeps
            // its default of false whenever isOutgoingGet is false, because its read is skipped.
            ViewBindings.setVisibilityFlag(this.durationText, isOutgoingGet && existsCallHistoryInfoGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same handler serves the info layer, the icon layer and the call icon, so a click
            // on any of them calls item.handleItemClick.
            ViewBindings.setClickListener(this.infoLayer, itemClickHandler);
            ViewBindings.setClickListener(this.iconLayer, itemClickHandler);
            ViewBindings.setClickListener(this.callIcon, itemClickHandler);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextBindingAdapter.setText(this.numberText, typeLabel);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            // typeIcon is shown only when isIncomingGet and existsVoicemailGet are both true.
            ViewBindings.setVisibilityFlag(this.typeIcon, isIncomingGet && existsVoicemailGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The outline radius comes from a dimension resource and depends on no item data, so
            // it is set only on a full refresh.
            ViewBindings.setRoundedOutline(this.containerLayout, containerLayout.getResources().getDimension(2131165436));
        }
    }
    // Listener Stub Implementations
    public static class CallHistoryClickHandler extends ClickListenerBase {
        /**
         * Set by bindTo; onClick reads it without a check, which holds because bindTo hands the
         * handler out only for a non-null item.
         */
        private ItemInternalContactDetailCallHistory item;
        @Override
        public void onClick(@NonNull android.view.View v) {
            item.handleItemClick(v);
        }

        public CallHistoryClickHandler bindTo(ItemInternalContactDetailCallHistory value) {
            this.item = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 60 is accepted; any other id returns false.
        if (60 == variableId) {
            setItem((ItemInternalContactDetailCallHistory) variable);
            return true;
        }
        return false;
    }
}
