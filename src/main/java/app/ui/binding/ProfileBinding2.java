/*
 * Binds an EditTextBottomSheet to a form layout with a caption, a character count, a max-length
 * message and two clickable text views. Four observables (withinLimit, maxLength, text length and
 * title) occupy local slots 0 to 3 with dirty bits 0x1 to 0x8. Bit 0x10 marks a new sheet and 0x20
 * the full invalidate that also attaches click listeners. executeBindings takes the pending bits
 * under the lock, re-reads only the affected observables and updates the matching views. Clicks on
 * label and hintView pass through ClickCallback ids 1 and 2 to the sheet's onButtonClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.history.sheet.EditTextBottomSheet;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;
import app.util.ViewBindings;

public class ProfileBinding2 extends FormInputBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views with no binding expressions get fixed slots 6 to 9, so the constructor can
        // pass them to the parent.
        sViewsWithIds.put(2131296704, 6);
        sViewsWithIds.put(2131296696, 7);
        sViewsWithIds.put(2131296724, 8);
        sViewsWithIds.put(2131296725, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView statusText;
    // listeners
    private final ClickListenerBase firstClickListener;
    private final ClickListenerBase secondClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 5 come from tagged views and 6 to 9
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.label.setTag(null);
        this.captionView.setTag(null);
        this.hintView.setTag(null);
        this.errorView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickCallback(this, 1);
        secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38).
            // The next pass therefore re-reads all four observables and also attaches the click
            // listeners.
            mDirtyFlags = 0x20L;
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

    @Override
    public void setViewModel(@Nullable EditTextBottomSheet ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration order in executeBindings: 0 withinLimit, 1
        // maxLength, 2 the text length from getTextLength, 3 title. A true result makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOffsetField((ObservableInt) object, fieldId);
            case 2 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (withinLimit): any change, reported as BR._all, sets bit 0x1, which recolors three
     * views and sets hintView's clickable state.
     */
    private boolean onChangeStateFlag(ObservableBoolean StateFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (maxLength): sets bit 0x2, which reformats errorView's message.
     */
    private boolean onChangeOffsetField(ObservableInt OffsetField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (text length): sets bit 0x4, which rewrites the count in statusText.
     */
    private boolean onChangeCountField(ObservableInt CountField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (title): sets bit 0x8, which refreshes captionView.
     */
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both ids call the same onButtonClick with the clicked view, so the sheet can only tell
        // label and hintView apart by that view. Without a sheet, clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                EditTextBottomSheet viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                EditTextBottomSheet viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes arriving during the update
        // set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelWithinLimit
        boolean currentViewModelWithinLimit = false;
        // field viewModelMaxLength
        int viewModelMaxLength = 0;
        // field viewModelTitle
        java.lang.String viewModelTitle = null;
        // field viewModelWithinLimitColorCountErrorColorsStat
        int viewModelWithinLimitColorCountErrorColorsStat = 0;
        // field viewModelColorCountStatusColorsCount
        java.lang.String viewModelColorCountStatusColorsCount = null;
        // field viewModel
        EditTextBottomSheet viewModel = this.viewModel;
        // field viewModelErrorColor
        int viewModelErrorColor = 0;
        // field viewModelMaxLengthText
        java.lang.String viewModelMaxLengthText = null;
        // field viewModelWithinLimitHintColor
        int viewModelWithinLimitHintColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // One withinLimit value chooses the colors for statusText, hintView and errorView.
            // statusText and errorView use the same pair of color resources, so they always share
            // a color. A missing observable counts as false and takes the second resource of each
            // pair.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.withinLimit
                    ObservableBoolean viewModelWithinLimit = null;
                    if (viewModel != null) {
                        viewModelWithinLimit = viewModel.getWithinLimit();
                    }
                    updateRegistration(0, viewModelWithinLimit);


                    if (viewModelWithinLimit != null) {
                        // read viewModel.withinLimit.get()
                        currentViewModelWithinLimit = viewModelWithinLimit.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(currentViewModelWithinLimit) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read the statusText color for viewModel.withinLimit.get()
                viewModelWithinLimitColorCountErrorColorsStat = (currentViewModelWithinLimit) ? (ViewDataBinding.getColorFromResource(statusText, 2131099849)) : (ViewDataBinding.getColorFromResource(statusText, 2131099848));
                // read the hintView color for viewModel.withinLimit.get()
                viewModelWithinLimitHintColor = (currentViewModelWithinLimit) ? (ViewDataBinding.getColorFromResource(hintView, 2131099851)) : (ViewDataBinding.getColorFromResource(hintView, 2131099850));
                // read the errorView color for viewModel.withinLimit.get()
                viewModelErrorColor = (currentViewModelWithinLimit) ? (ViewDataBinding.getColorFromResource(errorView, 2131099849)) : (ViewDataBinding.getColorFromResource(errorView, 2131099848));
            }
            // maxLength is formatted into a string resource as an Integer argument, so a limit of
            // 200 is passed as 200. With no sheet or observable, 0 is formatted.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.maxLength
                    ObservableInt viewModelMaxLength1 = null;
                    if (viewModel != null) {
                        viewModelMaxLength1 = viewModel.getMaxLength();
                    }
                    updateRegistration(1, viewModelMaxLength1);


                    if (viewModelMaxLength1 != null) {
                        // read viewModel.maxLength.get()
                        viewModelMaxLength = viewModelMaxLength1.get();
                    }

                    // format the max length message
                    viewModelMaxLengthText = errorView.getResources().getString(2131820939, Integer.valueOf(viewModelMaxLength));
            }
            // The length is turned into text by string concatenation: 42 becomes "42", and a
            // missing observable gives "0".
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.count
                    ObservableInt viewModelCount = null;
                    if (viewModel != null) {
                        viewModelCount = viewModel.getTextLength();
                    }
                    updateRegistration(2, viewModelCount);

                    int viewModelCount1 = 0;
                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCount1 = viewModelCount.get();
                    }


                    // read "" + viewModel.count.get()
                    viewModelColorCountStatusColorsCount = "" + viewModelCount1;


            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.title
                    ObservableField<java.lang.String> viewModelTitle1 = null;
                    if (viewModel != null) {
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
        }
        // Runs only on the full invalidate, so the two click callbacks are attached once and then
        // kept.
        if ((0x20L & dirtyFlags) != 0) {
            ViewBindings.setClickListener(label, firstClickListener);
            ViewBindings.setClickListener(hintView, secondClickListener);
        }
        if ((0x38L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(captionView, viewModelTitle);

        }
        // hintView's clickable state follows withinLimit, and the three colors change in the same
        // step as that state.
        if ((0x31L & dirtyFlags) != 0) {
            this.hintView.setClickable(currentViewModelWithinLimit);
            this.hintView.setTextColor(viewModelWithinLimitHintColor);
            this.errorView.setTextColor(viewModelErrorColor);
            this.statusText.setTextColor(viewModelWithinLimitColorCountErrorColorsStat);
        }
        if ((0x32L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(errorView, viewModelMaxLengthText);

        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelColorCountStatusColorsCount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 is the only variable id accepted; any other id returns false.
        if (25 == variableId) {
            setViewModel((EditTextBottomSheet) variable);
            return true;
        }
        return false;
    }
}
