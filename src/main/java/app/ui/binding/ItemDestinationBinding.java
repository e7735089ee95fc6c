/*
 * Binds a destination input row to a DestinationAdapter.DestinationViewHolder. The close button is
 * visible only while the field has text and is focused, and the description appears once the text
 * length exceeds 20. setViewModel, or setVariable with id 1, stores the holder, sets bit 0x4 and
 * requests a rebind. A change in the holder's focused observable (slot 0) sets bit 0x1, and a
 * change in textLength (slot 1) sets bit 0x2. executeBindings swaps out the flags, re-reads and
 * re-registers the observables, then writes both visibilities.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenex.v2.R;

import destination.DestinationAdapter;

@SuppressWarnings(value={"RedundantCast", "unchecked"})
public class ItemDestinationBinding extends DestinationInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Maps R.id values to slot indices, so container lands in bindings[3], input in
        // bindings[4] and inputWrappedText in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.inputWrappedText, 5);
    }
    private final android.widget.TextView descriptionText;
    private long mDirtyFlags = -1L;

    public ItemDestinationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the description text, 2 the close button, and 3 to 5 are
        // filled through the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private ItemDestinationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalmenex.v2.widget.CustomEditTextDestination) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.closeButton.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DestinationAdapter.DestinationViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xf and 0xe, so a new holder recomputes both the close
            // button and the description visibility.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that variable id 1 changed, the same id that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 also lies in both 0xf and 0xe, so the first pass after construction computes
            // everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Handlers set a bit only when bindingSlot is 0: 0x1 for focused and 0x2 for textLength.
    private boolean onChangeEnabledObservable(androidx.databinding.ObservableBoolean EnabledObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(androidx.databinding.ObservableInt CountObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCountObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean closeButtonShown = false;
        boolean hasText = false;
        int descriptionTextVisibility = 0;
        boolean textLengthOver20 = false;
        androidx.databinding.ObservableInt textLengthObservable = null;
        boolean focused = false;
        int closeButtonVisibility = 0;
        androidx.databinding.ObservableBoolean focusedObservable = null;
        DestinationAdapter.DestinationViewHolder viewModel = this.viewModel;
        int textLength = 0;

        // Any dirty bit re-reads textLength. A null holder or a null observable leaves textLength
        // at 0, so both views end up hidden.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.textLength
                    textLengthObservable = viewModel.getTextLength();
                }
                // updateRegistration moves the listener to the current holder's observable, or
                // drops it when that observable is null, so later length changes on the bound
                // holder set bit 0x2.
                updateRegistration(1, textLengthObservable);


                if (textLengthObservable != null) {
                    // read viewModel.textLength.int
                    textLength = textLengthObservable.get();
                }


                // 0xe leaves out 0x1, so a focus change alone does not touch the description. For
                // example, length 25 gives VISIBLE, and length 20 gives INVISIBLE because the test
                // is strictly greater than 20.
                if ((dirtyFlags & 0xeL) != 0) {


                        // read viewModel.textLength > 20
                        textLengthOver20 = (textLength) > (20);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(textLengthOver20) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.textLength > 20 ? View.VISIBLE : View.INVISIBLE
                        descriptionTextVisibility = ((textLengthOver20) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }


                // read viewModel.textLength.int > 0
                hasText = (textLength) > (0);

            if((dirtyFlags & 0xfL) != 0) {
                if(hasText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The focused observable is read and registered only when the field has text; with an
        // empty field the close button is hidden whatever the focus.
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.focused
                    focusedObservable = viewModel.getFocused();
                }
                updateRegistration(0, focusedObservable);


                if (focusedObservable != null) {
                    // read viewModel.focused.boolean
                    focused = focusedObservable.get();
                }
        }

        // For example, length 3 and focused gives VISIBLE, length 3 and not focused gives GONE,
        // and length 0 gives GONE without reading focus.
        if ((dirtyFlags & 0xfL) != 0) {


                // read viewModel.textLength > 0 ? viewModel.focused.boolean : false
                closeButtonShown = ((hasText) ? (focused) : (false));
            if((dirtyFlags & 0xfL) != 0) {
                if(closeButtonShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // the close button is only shown for a focused, non-empty field
                closeButtonVisibility = ((closeButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE frees the close button's layout space, whereas the description uses INVISIBLE and
        // keeps its space.
        if ((dirtyFlags & 0xfL) != 0) {

            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.descriptionText.setVisibility(descriptionTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 matches the id passed to notifyPropertyChanged in setViewModel; any other id
        // returns false.
        if (1 == variableId) {
            setViewModel((DestinationAdapter.DestinationViewHolder) variable);
            return true;
        }
        return false;
    }
}
