/*
 * Binds a link card to a LinkView. Its title and URL observables fill the title and subtitle text
 * views, and the title view is hidden when the title is null or empty. Taps on the card, the title
 * or the subtitle all reach LinkView.onClick through one shared LinkClickListener. Changes to the
 * two observables set bits 0x1 and 0x2, and executeBindings re-reads only the groups whose masks
 * match; the view model bit 0x4 and the full-rebind bit 0x8 are in every mask.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.dalmenex.v2.BR;
import app.passcode.callbacks.ClickListenerBase;
import app.profile.LinkView;
import app.util.ViewBindings;

public class ItemInternalContactDetailLinkBinding extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private LinkClickListener clickListener;
    // one bit per observed field, 0x4 for the view model, 0x8 for a full rebind
    private long mDirtyFlags = -1L;
    public ItemInternalContactDetailLinkBinding(@NonNull DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Four views, indices 0 to 3, found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemInternalContactDetailLinkBinding(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // 2 observable slots: 0 for obsTitle and 1 for obsUrl.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.image.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 reaches every group as well as the full-rebind block that clears the image's
                // content description.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is obsTitle and slot 1 is obsUrl, matching the updateRegistration calls; only
        // BR._all changes set a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed in one locked step, so a change that arrives during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        LinkView viewModel = this.viewModel;
        int viewModelTitleIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelUrlGet = null;
        LinkClickListener clickListenerWithViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        boolean viewModelTitleIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8|0x4|0x1: the title is re-read on a full rebind, a new view model or a
                // title change, but not on a URL change, because 0x2 & 0xd is 0.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.obsTitle
                            viewModelTitle = viewModel.getObsTitle();
                        }
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.obsTitle.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }

                        // read TextUtils.isEmpty(viewModel.obsTitle.get())
                        viewModelTitleIsEmpty = TextUtils.isEmpty(viewModelTitleGet);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelTitleIsEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read TextUtils.isEmpty(viewModel.obsTitle.get()) ? View.GONE : View.VISIBLE
                        if (viewModelTitleIsEmpty) {
                            // View.VISIBLE is 0, so the initial value already means visible, and
                            // only a null or empty title switches to GONE. For example, obsTitle
                            // holding "" gives GONE, while "Docs" keeps 0.
                            viewModelTitleIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.obsUrl
                            viewModelUrl = viewModel.getObsUrl();
                        }
                        updateRegistration(1, viewModelUrl);


                        if (viewModelUrl != null) {
                            // read viewModel.obsUrl.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }
                }
                // 0xc: the listener depends only on the view model, so it is rebuilt on
                // setViewModel or a full rebind; with no view model it stays null.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read clickListener::withViewModel
                            clickListenerWithViewModel = (((clickListener == null) ? (clickListener = new LinkClickListener()) : clickListener)).withViewModel(viewModel);
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
                // The content description is cleared only on a full rebind, and only when the
                // build SDK level is at least 4.
                if(getBuildSdkInt() >= 4) {
                    this.image.setContentDescription(null);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // All three views share one listener, so a tap on any of them reaches the same
                // LinkView with the tapped view. null is passed when no view model is set.
                ViewBindings.setClickListener(this.container, clickListenerWithViewModel);
                ViewBindings.setClickListener(this.title, clickListenerWithViewModel);
                ViewBindings.setClickListener(this.subtitle, clickListenerWithViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextBindingAdapter.setText(this.title, viewModelTitleGet);
                // Text and visibility share mask 0xd, so the title view is shown or hidden in the
                // same pass that changes its text.
                this.title.setVisibility(viewModelTitleIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                TextBindingAdapter.setText(this.subtitle, viewModelUrlGet);
        }
    }

    @Override
    public void setViewModel(@Nullable LinkView ViewModel) {
        // Bit 0x4 is in every group mask, so the next pass re-reads both observables and rebuilds
        // the listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 60 is the same id that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public static class LinkClickListener extends ClickListenerBase {
        private LinkView viewModel;

        /**
         * Returns null for a null view model, so no listener is handed out without a target;
         * otherwise it returns this same instance.
         */
        public LinkClickListener withViewModel(LinkView value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the view model last set by withViewModel.
            this.viewModel.onClick(view);
        }
    }
 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 60 is accepted; any other id returns false, and an object that is not a LinkView
        // fails the cast.
        if (60 == variableId) {
            setViewModel((LinkView) variable);
            return true;
        }
        return false;
    }
}
