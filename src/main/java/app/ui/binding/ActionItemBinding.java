/*
 * Binds one profile row to a ProfileViewModel, so that the row's title text follows the model's
 * name and taps on four child views go back to the model. setPresenter stores the model and marks
 * bit 0x1, and invalidateAll marks bit 0x2. executeBindings consumes these bits: it sets the title
 * when either bit is pending and attaches the click listeners only on a full rebind. No observable
 * fields are registered, so a change inside the name value does not by itself trigger a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import profile.ProfileViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionItemBinding extends ProfileHeaderBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ClickListenerBase firstClickListener;
    private final ClickListenerBase secondClickListener;
    private final ClickListenerBase thirdClickListener;
    private final ClickListenerBase fourthClickListener;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Starts with every bit set, and invalidateAll at the end of the constructor replaces it with
     * 0x2. Bit 0x1 means the presenter changed and bit 0x2 means a full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297640, 6);
        sViewsWithIds.put(2131296379, 7);
        sViewsWithIds.put(2131296380, 8);
        sViewsWithIds.put(2131297065, 9);
    }

    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: index 0 is the root ConstraintLayout, indexes 1 to 5 are views
        // found through their binding tags, and indexes 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[9],
                (TextView) bindings[6]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickCallback(this, 4);
        this.secondClickListener = new ClickCallback(this, 2);
        this.thirdClickListener = new ClickCallback(this, 3);
        this.fourthClickListener = new ClickCallback(this, 1);
        // Sets bit 0x2 and requests the first binding pass, which attaches the listeners and sets
        // the title.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them under the lock. A presenter change that
        // arrives while this pass runs then sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        ProfileViewModel viewModel = mViewModel;


        // Mask 0x3 covers both a presenter change and a full rebind. With a null presenter the
        // name stays null, and the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                viewModelName = viewModel.getName().get();
            }
        }
        // Listeners are attached only on a full rebind (0x2), and a presenter swap (0x1 alone)
        // leaves them in place. This works because each callback reads mViewModel at the moment of
        // the click.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setClickListener(this.nameText, this.firstClickListener);
            ViewBindings.setClickListener(this.roleText, this.thirdClickListener);
            ViewBindings.setClickListener(this.dateText, this.secondClickListener);
            ViewBindings.setClickListener(this.iconView, this.fourthClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the current mViewModel and does nothing while it is null, so taps before
        // setPresenter are ignored.
        switch (sourceId) {
            case 1: {
                ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIconClicked();
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given an observable count of 0 and nothing is registered, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is handled. Any other id returns false, which tells the caller the
        // variable was not applied.
        if (83 == variableId) {
            setPresenter((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Presenter may be null, since executeBindings and onClick both check for it. This method
     * marks bit 0x1, notifies property 83 and schedules a rebind so the title is read again.
     */
    public void setPresenter(@Nullable ProfileViewModel Presenter) {
        this.mViewModel = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

}
