/*
 * Drives a detail layout from a HistoryBottomSheet view model. The int from getMarginObservable
 * decides whether the recycler and a footer show and what the footer says. The boolean from
 * getBackPressCallback sets the content row's enabled state and the icon and label colors.
 * Observable changes land in onFieldChange, which sets bits in mDirtyFlags, and setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings reads and clears the bits,
 * recomputes only what they cover, and routes clicks on three views to the view model's
 * handleClick.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;
import app.history.sheet.HistoryBottomSheet;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback5;

public class DetailBinding3 extends BaseContactBinding implements ClickCallback5.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 8 to 11 of the bindings array; it is filled by the static
     * initializer and the other slots come from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView5;
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and never replaced; each reports its number to onClick as
     * sourceId, and reads mViewModel only when clicked, so a new view model needs no new
     * listeners.
     */
    private final ClickListenerBase callback3;
    private final ClickListenerBase callback2;
    private final ClickListenerBase callback1;
    /**
     * Dirty bits, guarded by synchronized(this): 1 means the int observable changed, 2 the boolean
     * observable changed, 4 a new view model, 8 a full rebind that also attaches the click
     * listeners. Higher bits are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public DetailBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private DetailBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers, ids 0 and 1 as handled
        // in onFieldChange.
        super(component, view, 2, (Barrier) bindings[9], (LinearLayout) bindings[3], (AppCompatTextView) bindings[1], (Guideline) bindings[10], (Guideline) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (RecyclerView) bindings[7], (AppCompatTextView) bindings[6]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // bit 8 set.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.secondaryView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        // Source ids: 1 is attached to titleView, 2 to secondaryView and 3 to contentLayout in
        // executeBindings.
        this.callback3 = new ClickCallback5(this, 3);
        this.callback2 = new ClickCallback5(this, 2);
        this.callback1 = new ClickCallback5(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBindingMarginObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeBindingBackPressCallback((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBindingMarginObservable(ObservableInt bindingMargin, int fieldId) {
        // Simple observables such as ObservableInt report a value change as field id 0; other ids
        // return false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeBindingBackPressCallback(ObservableBoolean bindingBackPressCallback, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HistoryBottomSheet viewModel;
        boolean massBackPressCallbackM = false;
        boolean shouldMargin = false;
        Resources resources;
        int massMarginObservableM = 0;
        int massMarginInt = 0;
        String massMarginString = null;
        int massMarginShow = 0;
        boolean massBackPressCallbackDefault = false;
        int massBackPressCallbackDefaultText1 = 0;
        int massBackPressCallbackShow = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        // Mask 15 is any of the four change bits; 13 (bits 1, 4, 8) covers the int and 14 (bits 2,
        // 4, 8) the boolean, so a new view model or a full rebind recomputes both.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableInt backPressCallbackMarginObservable;
                if (viewModel != null) {
                    backPressCallbackMarginObservable = viewModel.getMarginObservable();
                } else {
                    backPressCallbackMarginObservable = null;
                }
                massMarginInt = 0;
                // Registers the current observable under slot 0 in place of any earlier one; with
                // no view model or observable the value falls back to 0.
                updateRegistration(0, backPressCallbackMarginObservable);
                if (backPressCallbackMarginObservable != null) {
                    massMarginInt = backPressCallbackMarginObservable.get();
                }
                // Example: a value of 0 gives shouldMargin true, while 12 or 30 give false.
                shouldMargin = massMarginInt == 0;
                if ((dirtyFlags & 13) != 0) {
                    if (shouldMargin) {
                        // Branch bits for this pass only: 10368 is 128, 2048 and 8192, and 5184 is
                        // 64, 1024 and 4096. Only 1024 is read below, so it is set exactly when
                        // the value is nonzero.
                        dirtyFlags |= 10368;
                    } else {
                        dirtyFlags |= 5184;
                    }
                }
                if (shouldMargin) {
                    // 8 is View.GONE: the recycler is hidden when the value is 0 and shown (0,
                    // View.VISIBLE) otherwise.
                    massMarginObservableM = 8;
                }
                else
                {
                    massMarginObservableM = 0;
                }
                resources = this.footerView.getResources();
                if (shouldMargin) {
                    massMarginString = resources.getString(2131820934);
                }
                else
                {
                    // The nonzero case formats its string with the argument 30, the same number
                    // tested for the footer below.
                    massMarginString = resources.getString(2131820935, 30);
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean massMarginCallbackBackPressCallback;
                if (viewModel != null) {
                    massMarginCallbackBackPressCallback = viewModel.getBackPressCallback();
                } else {
                    massMarginCallbackBackPressCallback = null;
                }
                // Registers the boolean under slot 1 so its changes reach
                // onChangeBindingBackPressCallback; with no view model or observable the flag
                // stays false.
                updateRegistration(1, massMarginCallbackBackPressCallback);
                if (massMarginCallbackBackPressCallback != null) {
                    massBackPressCallbackM = massMarginCallbackBackPressCallback.get();
                }
                else
                {
                    massBackPressCallbackM = false;
                }
                if ((dirtyFlags & 14) != 0) {
                    if (massBackPressCallbackM) {
                        // Branch bits 544 (32 and 512) and 272 (16 and 256) are set for this pass
                        // but not read afterwards.
                        dirtyFlags |= 544;
                    } else {
                        dirtyFlags |= 272;
                    }
                }
                if (massBackPressCallbackM) {
                    // The same two color resources serve the icon tint and the label text: true
                    // picks the first and false the second, so both views switch together.
                    massMarginShow = ViewDataBinding.getColorFromResource(this.mboundView1, 2131099846);
                } else {
                    massMarginShow = ViewDataBinding.getColorFromResource(this.mboundView1, 2131099845);
                }
                if (massBackPressCallbackM) {
                    massBackPressCallbackDefaultText1 = ViewDataBinding.getColorFromResource(this.mboundView5, 2131099846);
                } else {
                    massBackPressCallbackDefaultText1 = ViewDataBinding.getColorFromResource(this.mboundView5, 2131099845);
                }
            }
        }
        // The footer is shown when nothing is loaded or a full page of 30 items is loaded
        if ((dirtyFlags & 1024) != 0) {
            // Example: 30 arrives here with bit 1024 set and turns the flag on; 12 also has bit
            // 1024 but fails the test, so the flag stays false.
            if (massMarginInt == 30) {
                massBackPressCallbackDefault = true;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // A zero value forces the footer on as well, so it shows for both 0 and 30.
            if (shouldMargin) {
                massBackPressCallbackDefault = true;
            }
            if ((dirtyFlags & 13) != 0) {
                if (massBackPressCallbackDefault) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if (massBackPressCallbackDefault) {
                // For instance 12 gives 8 (View.GONE) and hides the footer, while 0 or 30 give 0
                // (View.VISIBLE).
                massBackPressCallbackShow = 0;
            } else {
                massBackPressCallbackShow = 8;
            }
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindings.setEnabledState(this.contentLayout, massBackPressCallbackM);
            this.mboundView5.setTextColor(massBackPressCallbackDefaultText1);
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // tint while the label still changes color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(ColorBindingAdapters.getColorStateList(massMarginShow));
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // Runs only on bit 8, that is after invalidateAll.
            ViewBindings.setClickListener(this.contentLayout, this.callback3);
            ViewBindings.setClickListener(this.titleView, this.callback1);
            ViewBindings.setClickListener(this.secondaryView, this.callback2);
        }
        if ((dirtyFlags & 13) != 0) {
            // All three updates share mask 13, so recycler visibility, footer text and footer
            // visibility always come from the same read of the int.
            this.recyclerView.setVisibility(massMarginObservableM);
            TextBindingAdapter.setText(this.footerView, massMarginString);
            this.footerView.setVisibility(massBackPressCallbackShow);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, until executeBindings consumes them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices because every mask tested in executeBindings includes it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HistoryBottomSheet viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.handleClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.handleClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.handleClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(HistoryBottomSheet viewModel) {
        // The field is written before the bit is set so the rebind that follows reads the new view
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 re-reads both observables but, lacking bit 8, leaves the click listeners in
            // place.
            this.mDirtyFlags |= 4;
        }
        // 25 is the same variable id accepted in setVariable.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    static {
        // Slot 8 is cast to a text view, slot 9 to the barrier and slots 10 and 11 to the two
        // guidelines in the constructor.
        sViewsWithIds.put(2131296726, 8);
        sViewsWithIds.put(2131296696, 9);
        sViewsWithIds.put(2131296724, 10);
        sViewsWithIds.put(2131296725, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        if (25 == variableId) {
            setViewModel((HistoryBottomSheet) variable);
            return true;
        }
        return false;
    }
}
