/*
 * Renders one contact-summary row. The chatRoom supplies the title text and a color used for both
 * the title and the icon tint. The viewModel controls the row's alpha, its click listener and
 * whether the container is clickable. Setters and observable changes only record dirty bits and
 * request a rebind; executeBindings later refreshes only the views whose masks match. The
 * viewModel's disabled ObservableBoolean is registered in up to two local slots, so a later flip
 * of its value reaches onFieldChange and triggers another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.adapter.SvgIconAdapter;
import com.dalmenex.v2.data.model.ThanksStamp;
import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;

/**
 * Binds a viewModel and a chatRoom onto the title, icon and container. Dirty bits: 0x1 and 0x2 are
 * changes to the disabled flag, 0x4 the viewModel, 0x8 the chatRoom and 0x10 a full rebind. 0x20
 * to 0x100 are branch bits set inside executeBindings.
 */
public class ContactSummaryItemBinding extends DetailBinding2  {

    /**
     * With no included layouts and no id-only views, mapBindings fills its three slots from tagged
     * views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on first use and then reused: each pass rebinds it to the current viewModel instead
     * of allocating a new listener.
     */
    private ContactClickListener contactClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports dirty until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * The mapped array has three entries: index 0 is cast to ConstraintLayout, 1 to
     * AppCompatImageView and 2 to TextView by the private constructor.
     */
    public ContactSummaryItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,3, sIncludes,sViewsWithIds));

    }

    private ContactSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, used by updateRegistration(0, ...) and updateRegistration(1, ...)
        // in executeBindings. This count must match the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        // mapBindings found these views by their tags, so the tags are cleared here; setRootTag
        // then ties the root view to this binding.
        this.titleText.setTag(null);

        this.container.setTag(null);

        this.iconView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the 0x10 bit, so the first pass runs every
        // block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask executeBindings tests (0x17, 0x16, 0x15, 0x18), so every block runs on
            // the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 both hold the viewModel's disabled ObservableBoolean. Slot 0 marks 0x1,
        // which reruns the alpha block, and slot 1 marks 0x2, which reruns the click block. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsValue((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetailsStatus((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsValue(ObservableBoolean DetailsValue, int fieldId) {
        // fieldId 0 is what a whole-value change such as ObservableBoolean.set reports; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsStatus(ObservableBoolean DetailsStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in both the 0x15 and 0x16 masks, so a new viewModel refreshes alpha, the
     * listener and both registrations on the next pass.
     */
    @Override
    public void setViewModel(SvgIconAdapter.IconViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x18 mask, so a new chatRoom redraws text and colors without
     * touching alpha or click state.
     */
    @Override
    public void setChatRoom(ThanksStamp ChatRoom) {
        this.chatRoom = ChatRoom;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (90 == variableId) {
            setChatRoom((ThanksStamp) variable);
            return true;
        }
        if (95 == variableId) {
            setViewModel((SvgIconAdapter.IconViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The shared bits are copied and zeroed in one locked step. A change arriving while the
        // views are being updated sets fresh bits for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field detailsStatus
        ObservableBoolean DetailsStatus = null;
        boolean DetailsStatusGet = false;
        boolean viewModelHasListener = false;
        // field cancelViewClickListener
        ContactClickListener cancelViewClickListener = null;
        // field detailsValue
        ObservableBoolean DetailsValue = null;
        float insertContactDetailViewModelDetailsValueMIsDisab = 0;
        boolean valMCameraFrontValue = false;
        // field viewModel
        SvgIconAdapter.IconViewHolder viewModel = this.viewModel;
        // field chatRoom
        ThanksStamp chatRoom = this.chatRoom;
        // field valMCameraFrontDetailsValueMCaFloValueDetails
        int valMCameraFrontDetailsValueMCaFloValueDetails = 0;
        boolean viewModelDetailsStatusG = false;

        java.lang.String colorText = null;

        // A pass triggered only by setChatRoom (0x8) fails this test and skips every viewModel
        // read.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasListener
                    viewModelHasListener = viewModel.hasListener();
                    // read viewModel::onToggleClick
                    cancelViewClickListener = (((this.contactClickListener == null) ? (this.contactClickListener = new ContactClickListener()) : this.contactClickListener).setValue(viewModel));
                }
                // Records which branch hasListener chose. Only 0x100 is acted on: it asks the
                // later block to read the disabled value for the click state.
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelHasListener) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    DetailsValue = viewModel.isDisabled();
                }
                // This is called even when DetailsValue is null, so setting a null viewModel also
                // drops the observer on the old ObservableBoolean in slot 0.
                updateRegistration(0, DetailsValue);

                if (DetailsValue != null) {
                    // read viewModel.disabled.value
                    valMCameraFrontValue = DetailsValue.get();
                }
                // Example: disabled.get() true sets 0x40 and gives alpha 0.38f on title and icon;
                // false sets 0x20 and gives 1.0f. A null viewModel leaves the value false, so the
                // row is fully opaque.
                if((dirtyFlags & 0x15L) != 0) {
                    if(valMCameraFrontValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.disabled.value ? 0.38f : 1.0f
                insertContactDetailViewModelDetailsValueMIsDisab = valMCameraFrontValue ? 0.38f : 1.0f;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null chatRoom, the title gets null text, and color 0 is passed to both
                // setTextColor and the icon tint.
                if (chatRoom != null) {
                    // read chatRoom.colorId
                    valMCameraFrontDetailsValueMCaFloValueDetails = chatRoom.getColorId();
                    // read chatRoom.stampName
                    colorText = chatRoom.getStampName();
                }
        }

        // Runs only when hasListener was true in this pass. It re-reads isDisabled(), registers it
        // in slot 1 so a later change sets 0x2, and inverts it so that enabled means clickable.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    DetailsStatus = viewModel.isDisabled();
                }

            updateRegistration(1, DetailsStatus);

            if (DetailsStatus != null) {
                // read viewModel.disabled.value
                DetailsStatusGet = DetailsStatus.get();
            }


                // read !viewModel.disabled.value
                DetailsStatusGet = !DetailsStatusGet;
        }
        // Example: hasListener true with disabled false gives !false = true, so the container is
        // clickable. hasListener false forces false whatever the disabled value.
        if ((dirtyFlags & 0x16L) != 0) {

                // read viewModelHasListener ? !viewModel.disabled.value : false
                viewModelDetailsStatusG = viewModelHasListener ? DetailsStatusGet : false;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.titleText.setAlpha(insertContactDetailViewModelDetailsValueMIsDisab);
                this.iconView.setAlpha(insertContactDetailViewModelDetailsValueMIsDisab);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                TextBindingAdapter.setText(this.titleText, colorText);

            this.titleText.setTextColor(valMCameraFrontDetailsValueMCaFloValueDetails);

            // setImageTintList exists from API 21; on older builds the title still gets its color
            // but the icon is left untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(ColorBindingAdapters.toColorStateList(valMCameraFrontDetailsValueMCaFloValueDetails));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setOnClick sets both the listener and the clickable flag. The listener is null
            // whenever viewModel is null.
            ViewBindingAdapter.setOnClick(this.container, cancelViewClickListener, viewModelDetailsStatusG);
        }
    }
    // Listener Stub Implementations
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private SvgIconAdapter.IconViewHolder value;
        /**
         * Returning null for a null value means the binding installs no listener at all when there
         * is no viewModel.
         */
        public ContactClickListener setValue(SvgIconAdapter.IconViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the viewModel stored by the latest pass that had one, since the single
            // instance is rebound each time.
            this.value.onToggleClick(arg0);
        }
    }
}
