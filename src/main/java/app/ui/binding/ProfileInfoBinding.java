/*
 * Binds a DepartmentListAdapter.DepartmentViewHolder to a row with a clickable container, a title,
 * a formatted subtitle and an image button. Three observable fields of the holder, from
 * getNameText, getExtraText and getCodeText, each own a registration slot and a dirty bit. The
 * holder itself and full invalidation own two more bits, which every mask includes.
 * executeBindings turns these bits into text, visibility and two click listeners, which forward
 * taps to the holder's onDeleteClicked and onEditClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.department.DepartmentListAdapter;
import app.department.DepartmentListAdapter.DepartmentViewHolder;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ProfileInfoBinding extends FragmentBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map, so mapBindings locates all five views by tag, and this class keeps them
        // itself.
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @Nullable
    private PrimaryClickListener mViewModelOnDeleteClickedAndroidViewViewOnClickListener;
    @Nullable
    private SecondaryClickListener mViewModelOnEditClickedAndroidViewViewOnClickListener;
    // bit 0: title, bit 1: deletable, bit 2: subtitle, bit 3: viewModel, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are registered and no views go to the superclass, which is why
        // the fields below hold every bound view.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1 holds the boolean from getExtraText; bit 0x2 drives the image's visibility.
     */
    private boolean onChangeFlag(ObservableBoolean FlagType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the field from getNameText; bit 0x1 drives the title view.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the field from getCodeText; bit 0x4 drives the formatted subtitle.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone. The masks 0x19, 0x18, 0x1A and 0x1C all include it, so a full
            // invalidation rebinds everything.
            this.mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            // Id 83 is the only accepted variable; the cast expects a DepartmentViewHolder or
            // null.
            setViewModel((DepartmentListAdapter.DepartmentViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DepartmentListAdapter.DepartmentViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is part of every mask in executeBindings, so any new holder, even null,
            // rebinds every view and every field registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepartmentViewHolder viewModel = mViewModel;
        String title = null;
        int viewModelEditableGetFlagAndroidVisibilityViewVISIBLEAndroidVisibilityViewGONE = 0;
        // read viewModel.getDeletable()
        ObservableBoolean deletable = null;
        // read viewModel.getTitle()
        ObservableField<String> title1 = null;
        ProfileInfoBinding.PrimaryClickListener viewModelOnDeleteClickedAndroidViewViewOnClickListener = null;
        // read viewModel.getSubtitle()
        ObservableField<String> subtitle = null;
        // read viewModel.getDeletable().get()
        boolean viewModelDeletableGetFlag1 = false;
        // read viewModel.getSubtitle().get()
        java.lang.String stringFormatResourceSubtitleGet = null;
        ProfileInfoBinding.SecondaryClickListener viewModelOnEditClickedAndroidViewViewOnClickListener = null;

        // 0x1F covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x0000001FL) != 0) {

            // 0x19 is the title, holder and full bits. For example, a change to the name field
            // gives flags 0x1, which matches here and at the title setText but at no other mask.
            if ((dirtyFlags & 0x00000019L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    title1 = viewModel.getNameText();
                }

                updateRegistration(0, title1);


                if (title1 != null) {
                    // read viewModel.getTitle().get()
                    title = title1.get();
                }
            }
            // The listeners depend only on the holder, never on a field, so field changes do not
            // touch them. Both cached instances are rebound rather than replaced.
            if ((dirtyFlags & 0x00000018L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onDeleteClicked
                    viewModelOnDeleteClickedAndroidViewViewOnClickListener = ((mViewModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteClickedAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelOnDeleteClickedAndroidViewViewOnClickListener).setListener(viewModel);
                    // read viewModel.onEditClicked
                    viewModelOnEditClickedAndroidViewViewOnClickListener = ((mViewModelOnEditClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditClickedAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelOnEditClickedAndroidViewViewOnClickListener).setListener(viewModel);
                }


            }
            if ((dirtyFlags & 0x0000001AL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDeletable()
                    deletable = viewModel.getExtraText();
                }

                // The visibility defaults to GONE: with a null holder, a null field or a false
                // value, viewModelDeletableGetFlag1 stays false.
                updateRegistration(1, deletable);


                if (deletable != null) {
                    // read viewModel.getDeletable().get()
                    viewModelDeletableGetFlag1 = deletable.get();
                }


                if ((dirtyFlags & 0x0000001AL) != 0) {
                    if (viewModelDeletableGetFlag1) {
                        dirtyFlags |= 0x00000040L;
                    } else {
                        dirtyFlags |= 0x00000020L;
                    }
                }
                // read viewModel.getDeletable().get() ? View.VISIBLE : View.GONE
                viewModelEditableGetFlagAndroidVisibilityViewVISIBLEAndroidVisibilityViewGONE = ((viewModelDeletableGetFlag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x0000001CL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    subtitle = viewModel.getCodeText();
                }

                updateRegistration(2, subtitle);


                // The value, which is null when the holder or the field is null, is then passed as
                // the format argument to a string resource, so formatting runs even for a null
                // value.
                if (subtitle != null) {
                    // read viewModel.getSubtitle().get()
                    stringFormatResourceSubtitleGet = subtitle.get();
                }
                // format the subtitle with the string resource
                stringFormatResourceSubtitleGet = this.mboundView3.getResources().getString(2131821056, stringFormatResourceSubtitleGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x00000018L) != 0) {


            // The container gets the delete listener and the image gets the edit listener. With a
            // null holder both locals stay null, and both views lose click handling.
            ViewBindings.setClickListener(this.mboundView1, (viewModelOnDeleteClickedAndroidViewViewOnClickListener));
            ViewBindings.setClickListener(this.mboundView4, (viewModelOnEditClickedAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0x00000019L) != 0) {

            TextBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x0000001CL) != 0) {

            TextBindingAdapter.setText(this.mboundView3, stringFormatResourceSubtitleGet);
        }
        if ((dirtyFlags & 0x0000001AL) != 0) {

            // The same image that carries the edit listener is hidden with GONE when the
            // getExtraText flag is false, so it can be tapped only while that flag is true.
            this.mboundView4.setVisibility(viewModelEditableGetFlagAndroidVisibilityViewVISIBLEAndroidVisibilityViewGONE);
        }
    }

    public static class PrimaryClickListener extends ClickListenerBase {
        private DepartmentViewHolder listener;

        public PrimaryClickListener setListener(DepartmentViewHolder value) {
            this.listener = value;
            // A null holder yields a null listener, so the view gets no listener rather than one
            // that would dereference null on click.
            return (value == null) ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            // Forwards the clicked view to the holder stored by the last setListener call.
            listener.onDeleteClicked(v);
        }
    }

    public static class SecondaryClickListener extends ClickListenerBase {
        private DepartmentViewHolder listener;

        public SecondaryClickListener setListener(DepartmentViewHolder value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            // Same pattern as PrimaryClickListener, but forwards to onEditClicked.
            listener.onEditClicked(v);
        }
    }
}
