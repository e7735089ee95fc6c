/*
 * Binds a contact-detail item's observable location record to three icon-and-text rows and two
 * dividers, showing or hiding each row according to which location strings are empty. setItem,
 * invalidateAll or a change to the item's observed ObservableField each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes those bits, re-reads the location, works out
 * drawables, texts and visibility values, and writes them to the views. Bit 0x1 means the observed
 * field changed, 0x2 means a new item and 0x4 means a full invalidation; the click listener is
 * refreshed only for the last two.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageAdapters;
import adapters.TextAdapters;
import app.contact.ContactDetailDialog;
import app.passcode.callbacks.ClickListenerBase;
import clicks.ClickAdapters;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.model.LocationInfo;
import res.DrawableResources;

public class ContactDetailBinding extends ContactItemBinding {

    /**
     * With no included layouts and no views looked up by id, mapBindings finds all twelve views
     * through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private PresenterClickListener mCallback;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array in tag order, and the private constructor casts each
        // slot to its view type, with slot 0 as the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; only slot 0, the item's
        // ObservableField, is ever registered.
        super(bindingComponent, root, 1
            , (ImageView) bindings[11]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[8]
            , (ImageView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views; setRootTag then marks root as
        // belonging to this binding.
        this.avatarIcon.setTag(null);
        this.rowSeparator.setTag(null);
        this.labelText.setTag(null);
        this.rowDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.rowSpacer.setTag(null);
        this.subtitleText.setTag(null);
        this.footerDivider.setTag(null);
        this.trailingIcon.setTag(null);
        this.footerSpacer.setTag(null);
        this.trailingText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because 0x4 alone already passes every guard that uses the
            // 7 or 6 mask in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit is waiting; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ContactDetailDialog Item) {
        // 25 is the same variable id that setVariable accepts; bit 0x2 also selects the
        // click-listener refresh.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; returning true asks for a rebind, and false
        // drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<Contact2>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<Contact2> Model, int fieldId) {
        // Only notification id 0 sets bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDetailDialog item = this.mItem;
        // Nonzero when any of the three source bits is set; with none set, every value keeps its
        // default and no view is written.
        long modelDirtyFlags = dirtyFlags & 7L;
        int goneVisibility = 8;
        ObservableField<Contact2> model;
        LocationInfo modelLocation;
        String locationMobileMacAddress;
        String locationExBeaconFloor;
        String locationMobileMacAddressFloor;
        String locationPcMacAddressFloor;
        boolean hasMobileMacAddress;
        boolean hasExBeaconFloor;
        boolean hasPcMacAddress;
        boolean hasMobileMacAddressFloor;
        boolean hasPcMacAddressFloor;
        boolean hasExBeaconTagId;
        int trailingTextVisibility;
        Drawable avatarDrawable;
        int trailingRowVisibility;
        Drawable arrowDrawable;
        Drawable trailingDrawable;
        PresenterClickListener clickListener;
        int labelRowVisibility;
        int subtitleRowVisibility;
        if (modelDirtyFlags != 0L) {
            if (item != null) {
                model = item.getContactDetail();
            } else {
                model = null;
            }
            // Moves the slot-0 change listener onto the current item's field; a null model drops
            // the registration, so a replaced item stops triggering rebinds.
            updateRegistration(0, model);
            if (model != null) {
                modelLocation = model.get();
            } else {
                modelLocation = null;
            }
            String locationPcMacAddress;
            String locationPcMacAddressForRow;
            String locationExBeaconTagId;
            // A null item, field or location leaves every string null, which TextUtils.isEmpty
            // treats as empty, so every row is hidden.
            if (modelLocation != null) {
                locationPcMacAddress = modelLocation.getPcMacAddress();
                locationMobileMacAddress = modelLocation.getMobileMacAddress();
                locationExBeaconFloor = modelLocation.getExBeaconFloor();
                // Same getter as locationPcMacAddress: one decides trailingText visibility, the
                // other the trailing icon, spacer and divider checks.
                locationPcMacAddressForRow = modelLocation.getPcMacAddress();
                locationMobileMacAddressFloor = modelLocation.getMobileMacAddressFloor();
                locationPcMacAddressFloor = modelLocation.getPcMacAddressFloor();
                locationExBeaconTagId = modelLocation.getExBeaconTagId();
            } else {
                locationPcMacAddress = null;
                locationMobileMacAddress = null;
                locationExBeaconFloor = null;
                locationPcMacAddressForRow = null;
                locationMobileMacAddressFloor = null;
                locationPcMacAddressFloor = null;
                locationExBeaconTagId = null;
            }
            boolean pcMacAddressEmpty = TextUtils.isEmpty(locationPcMacAddress);
            boolean mobileMacAddressEmpty = TextUtils.isEmpty(locationMobileMacAddress);
            boolean exBeaconFloorEmpty = TextUtils.isEmpty(locationExBeaconFloor);
            boolean pcMacAddressForRowEmpty = TextUtils.isEmpty(locationPcMacAddressForRow);
            boolean mobileMacAddressFloorEmpty = TextUtils.isEmpty(locationMobileMacAddressFloor);
            boolean pcMacAddressFloorEmpty = TextUtils.isEmpty(locationPcMacAddressFloor);
            boolean exBeaconTagIdEmpty = TextUtils.isEmpty(locationExBeaconTagId);
            hasMobileMacAddress = !mobileMacAddressEmpty;
            hasExBeaconFloor = !exBeaconFloorEmpty;
            hasPcMacAddress = !pcMacAddressForRowEmpty;
            hasMobileMacAddressFloor = !mobileMacAddressFloorEmpty;
            hasPcMacAddressFloor = !pcMacAddressFloorEmpty;
            hasExBeaconTagId = !exBeaconTagIdEmpty;
            if (modelDirtyFlags != 0L) {
                // These ORs record in dirtyFlags which branch each string took; of those recorded
                // bits, only 0x10, 0x20000 and 0x1000000 are read back later.
                dirtyFlags |= !pcMacAddressEmpty ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (!mobileMacAddressEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= !exBeaconFloorEmpty ? 69632L : 34816L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= !pcMacAddressForRowEmpty ? 1040L : 520L;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= !pcMacAddressForRowEmpty ? 262144L : 131072L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= !mobileMacAddressFloorEmpty ? 1073742080L : 536871040L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= !pcMacAddressFloorEmpty ? 268451840L : 134225920L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                // Sets bit 0x1000000 when ExBeaconTagId is non-empty, and the row-divider step
                // reads that bit.
                dirtyFlags |= !exBeaconTagIdEmpty ? 4311744512L : 2155872256L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so trailingText shows only when the PC MAC
            // address is non-empty.
            trailingTextVisibility = !pcMacAddressEmpty ? 0 : 8;
            subtitleRowVisibility = !mobileMacAddressEmpty ? 0 : 8;
            // The avatar switches between two drawables depending on whether ExBeaconFloor is
            // empty; the arrow and trailing icons below switch the same way on the mobile and PC
            // floor strings.
            avatarDrawable = DrawableResources.getDrawable(this.avatarIcon.getContext(), !exBeaconFloorEmpty ? 2131231091 : 2131231090);
            if (!pcMacAddressForRowEmpty) {
                trailingRowVisibility = 0;
            } else {
                trailingRowVisibility = 8;
            }
            arrowDrawable = DrawableResources.getDrawable(this.arrowIcon.getContext(), !mobileMacAddressFloorEmpty ? 2131231119 : 2131231118);
            trailingDrawable = DrawableResources.getDrawable(this.trailingIcon.getContext(), !pcMacAddressFloorEmpty ? 2131231087 : 2131231086);
            // The label row's icon, separator and text share this visibility, which depends on
            // ExBeaconTagId rather than on the floor text the label shows.
            labelRowVisibility = !exBeaconTagIdEmpty ? 0 : 8;
            // The listener is rebuilt only for a new item or a full invalidation, never for a
            // field change alone. A single PresenterClickListener instance is reused and pointed
            // at the current item, and a null item gives a null listener, which clears the row
            // clicks.
            if ((dirtyFlags & 6L) != 0L && item != null) {
                PresenterClickListener callback = this.mCallback;
                if (callback == null) {
                    callback = new PresenterClickListener();
                    this.mCallback = callback;
                }
                clickListener = callback.setPresenter(item);
            } else {
                clickListener = null;
            }
        } else {
            // Reached when no bit is set; views are not written in that case, so these defaults
            // are never displayed.
            trailingTextVisibility = 0;
            trailingRowVisibility = 0;
            hasMobileMacAddress = false;
            hasExBeaconFloor = false;
            hasPcMacAddress = false;
            hasMobileMacAddressFloor = false;
            hasPcMacAddressFloor = false;
            hasExBeaconTagId = false;
            subtitleRowVisibility = 0;
            labelRowVisibility = 0;
            model = null;
            avatarDrawable = null;
            arrowDrawable = null;
            trailingDrawable = null;
            clickListener = null;
            modelLocation = null;
            locationMobileMacAddress = null;
            locationExBeaconFloor = null;
            locationMobileMacAddressFloor = null;
            locationPcMacAddressFloor = null;
        }
        long bindFlags = dirtyFlags & 7L;
        String exBeaconFloorText;
        String pcMacAddressFloorText;
        String mobileMacAddressFloorText;
        if (bindFlags != 0L) {
            // Each row shows its floor string, or one shared fallback string resource when that
            // floor is empty; a mobile floor of "" shows the fallback, while "2F" shows "2F".
            mobileMacAddressFloorText = hasMobileMacAddressFloor ? locationMobileMacAddressFloor : this.subtitleText.getResources().getString(2131821368);
            exBeaconFloorText = hasExBeaconFloor ? locationExBeaconFloor : this.labelText.getResources().getString(2131821368);
            pcMacAddressFloorText = hasPcMacAddressFloor ? locationPcMacAddressFloor : this.trailingText.getResources().getString(2131821368);
        } else {
            mobileMacAddressFloorText = null;
            pcMacAddressFloorText = null;
            exBeaconFloorText = null;
        }
        int rowDividerVisibility;
        // Bit 0x10 is set above when the PC MAC address is non-empty; in that case the mobile
        // address is re-read from the current model to refresh hasMobileMacAddress before the
        // divider checks.
        if ((dirtyFlags & 0x20010L) != 0L) {
            if (item != null) {
                model = item.getContactDetail();
            }
            rowDividerVisibility = 0;
            updateRegistration(0, model);
            if (model != null) {
                modelLocation = model.get();
            }
            boolean mobileMacAddressEmpty = TextUtils.isEmpty(modelLocation != null ? modelLocation.getMobileMacAddress() : locationMobileMacAddress);
            hasMobileMacAddress = !mobileMacAddressEmpty;
            if (bindFlags != 0L) {
                dirtyFlags |= !mobileMacAddressEmpty ? 64L : 32L;
            }
        } else {
            rowDividerVisibility = 0;
        }
        long footerFlags = dirtyFlags & 7L;
        int footerDividerVisibility;
        if (footerFlags != 0L) {
            boolean showFooterDivider;
            // The footer divider shows only when both the PC and mobile MAC addresses are
            // non-empty; a PC value "aa" with mobile "" gives false and GONE.
            if (hasPcMacAddress) {
                showFooterDivider = hasMobileMacAddress;
            } else {
                showFooterDivider = false;
            }
            if (footerFlags != 0L) {
                dirtyFlags |= showFooterDivider ? 1048576L : 524288L;
            }
            if (!showFooterDivider) {
                footerDividerVisibility = 8;
            } else {
                footerDividerVisibility = 0;
            }
        } else {
            footerDividerVisibility = 0;
        }
        // When ExBeaconTagId is non-empty (bit 0x1000000), a PC address forces the flag true and
        // otherwise the mobile result stands; when that bit is not set, the flag becomes false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (hasPcMacAddress) {
                hasMobileMacAddress = true;
            }
        } else {
            hasMobileMacAddress = false;
        }
        long dividerFlags = dirtyFlags & 7L;
        if (dividerFlags != 0L) {
            // Net result: rowDivider shows when ExBeaconTagId is non-empty and at least one MAC
            // address is non-empty; tag "t1" with PC "" and mobile "m" gives VISIBLE.
            if (!hasExBeaconTagId) {
                hasMobileMacAddress = false;
            }
            if (dividerFlags != 0L) {
                dirtyFlags |= hasMobileMacAddress ? 67108864L : 33554432L;
            }
            rowDividerVisibility = hasMobileMacAddress ? 0 : goneVisibility;
        }
        // Every image, text and visibility write shares this one guard, so any source bit
        // refreshes all rows together.
        if ((dirtyFlags & 7L) != 0L) {
            ImageAdapters.setImageDrawable(this.avatarIcon, avatarDrawable);
            this.avatarIcon.setVisibility(labelRowVisibility);
            this.rowSeparator.setVisibility(labelRowVisibility);
            TextAdapters.setText(this.labelText, exBeaconFloorText);
            this.labelText.setVisibility(labelRowVisibility);
            this.rowDivider.setVisibility(rowDividerVisibility);
            ImageAdapters.setImageDrawable(this.arrowIcon, arrowDrawable);
            this.arrowIcon.setVisibility(subtitleRowVisibility);
            this.rowSpacer.setVisibility(subtitleRowVisibility);
            TextAdapters.setText(this.subtitleText, mobileMacAddressFloorText);
            this.subtitleText.setVisibility(subtitleRowVisibility);
            this.footerDivider.setVisibility(footerDividerVisibility);
            ImageAdapters.setImageDrawable(this.trailingIcon, trailingDrawable);
            this.trailingIcon.setVisibility(trailingRowVisibility);
            this.footerSpacer.setVisibility(trailingRowVisibility);
            TextAdapters.setText(this.trailingText, pcMacAddressFloorText);
            this.trailingText.setVisibility(trailingTextVisibility);
        }
        // Only the separator and the two spacers take clicks; a null listener removes their
        // handlers.
        if ((dirtyFlags & 6L) != 0L) {
            ClickAdapters.setOnClick(this.rowSeparator, clickListener);
            ClickAdapters.setOnClick(this.rowSpacer, clickListener);
            ClickAdapters.setOnClick(this.footerSpacer, clickListener);
        }
    }
    /**
     * Forwards a row click to whichever presenter it was last pointed at.
     */
    public static class PresenterClickListener extends ClickListenerBase {
        private ContactDetailDialog presenter;
        public PresenterClickListener setPresenter(ContactDetailDialog value) {
            this.presenter = value;
            // Returning null for a null presenter makes the caller bind no click handler at all.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings only ever passes a non-null item, so presenter is set before this
            // listener is attached.
            this.presenter.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can try elsewhere; a value of the wrong type
        // fails the cast.
        if (25 == variableId) {
            setItem((ContactDetailDialog) variable);
            return true;
        }
        return false;
    }
}
