/*
 * Binds a TagSearchPresenter to a sortable tag list screen. The screen has title and subtitle
 * texts, a CustomSort control, a RecyclerView with an empty text, a progress bar, and back and
 * close buttons. Each of six presenter observables owns one bit of mDirtyFlags, which
 * onFieldChange sets. executeBindings then copies the bits, re-reads only the values whose masks
 * overlap, turns booleans into visibilities and writes them to the views. A replaced presenter or
 * a full invalidation sets bits that every mask includes. A nested SortCallback, reused across
 * passes, forwards sort changes from the sort control to the presenter, and button clicks return
 * through ClickCallback to onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import app.model.tenant.Tag;
import app.passcode.callbacks.ClickListenerBase;
import app.tagsearch.TagSearchPresenter;
import app.util.ViewBindings;
import callback.ClickCallback;

import com.google.android.material.textview.MaterialTextView;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomSort;

public class SortableListBinding extends SortListBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views found by resource id rather than by binding fill slots 9 to 12 of the 13-slot
        // array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.search_view, 10);
        sViewsWithIds.put(R.id.filter_layout, 11);
        sViewsWithIds.put(R.id.toolbar_progress_bar, 12);
    }

    @NonNull
    private final ImageView mBackButton;
    @NonNull
    private final ImageView mCloseButton;
    @NonNull
    private final ProgressBar mProgress;
    /**
     * Created on the first pass that has a presenter and reused afterwards. Each presenter or full
     * rebind points it at the current presenter.
     */
    @Nullable
    private SortCallback mSortCallback;
    @NonNull
    private final ClickListenerBase mCallback1;
    @NonNull
    private final ClickListenerBase mCallback2;
    /**
     * Pending-update bits: 0x1 getLoadingState, 0x2 getTagsExpanded, 0x4 getSortOption, 0x8
     * getSelectedTag, 0x10 getTagTypeLabel, 0x20 getLoadingMore, 0x40 presenter replaced, 0x80
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public SortableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means the tags-expanded observable changed as a whole, so bit 0x2 is marked and
     * sort-view visibility is recomputed. Other ids are not handled.
     */
    private boolean onChangeSortEnabled(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1, which recomputes both the list and empty-text visibilities.
     */
    private boolean onChangeFirstFlag(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20 for the progress bar's visibility.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 so the sort control receives the current Sort value.
     */
    private boolean onChangeSortValue(ObservableField<Sort> p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8, so the title is re-derived from the selected tag's name.
     */
    private boolean onChangeTitle(ObservableField<Tag> p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10, which pushes the new label into countText.
     */
    private boolean onChangeSubtitle(ObservableField<String> p0, int p1) {
        switch (p1) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public void setPresenter(@Nullable TagSearchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every data mask, so all six observables are re-read and re-registered
            // against the new presenter, and the sort callback is re-pointed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes arriving during the pass set
        // new bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagSearchPresenter viewModel = this.viewModel;
        int listViewVisibility = 0;
        int recyclerViewVisibility = 0;
        int sortViewVisibility = 0;
        SortableListBinding.SortCallback viewModelSortCallback = null;
        Sort sortValue = null;
        String titleName = null;
        String subtitle = null;
        int progressVisibility = 0;

        // 0xff covers all eight state bits, so the whole read phase is skipped when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the loading-state bit 0x1 plus presenter 0x40 plus full rebind 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean listLoadingStateViewModelGet = null;
                boolean listLoadingStateViewModelM = false;

                if (viewModel != null) {
                    // read viewModel.getLoadingState()
                    listLoadingStateViewModelGet = viewModel.getLoadingState();
                }
                // Slot 0 follows whichever observable is current, so later changes reach
                // onChangeFirstFlag.
                updateRegistration(0, listLoadingStateViewModelGet);

                if (listLoadingStateViewModelGet != null) {
                    // read viewModel.getLoadingState().get()
                    listLoadingStateViewModelM = listLoadingStateViewModelGet.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (listLoadingStateViewModelM) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // When loading is true, emptyText is GONE and recyclerView is VISIBLE, and false
                // reverses both. With no presenter the flag reads false, so the empty text shows
                // and the list hides.
                listViewVisibility = ((listLoadingStateViewModelM) ? (View.GONE) : (View.VISIBLE));
                recyclerViewVisibility = ((listLoadingStateViewModelM) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean viewModelOpenedFlag = null;
                boolean viewModelOpenedFlagGet = false;

                if (viewModel != null) {
                    // read viewModel.getTagsExpanded()
                    viewModelOpenedFlag = viewModel.getTagsExpanded();
                }
                updateRegistration(1, viewModelOpenedFlag);

                if (viewModelOpenedFlag != null) {
                    // read viewModel.getTagsExpanded().get()
                    viewModelOpenedFlagGet = viewModelOpenedFlag.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelOpenedFlagGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The sort control is visible only while getTagsExpanded() reads true, and it is
                // GONE when the presenter is null.
                sortViewVisibility = ((viewModelOpenedFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Only the presenter or full-rebind bits rebuild the callback. When the presenter is
            // null, viewModelSortCallback stays null and the sort control's listener is set to
            // null further down.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // reuse one callback instance and bind it to the current presenter
                SortableListBinding.SortCallback sortCallback = this.mSortCallback;
                if (sortCallback == null) {
                    sortCallback = new SortableListBinding.SortCallback();
                    this.mSortCallback = sortCallback;
                }
                // createWithViewModel stores the presenter and returns the same instance, so the
                // sort control keeps one listener object whose target follows the presenter.
                viewModelSortCallback = sortCallback.createWithViewModel(viewModel);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Sort> viewModelSortValue = null;

                if (viewModel != null) {
                    // read viewModel.getSortOption()
                    viewModelSortValue = viewModel.getSortOption();
                }
                updateRegistration(2, viewModelSortValue);

                if (viewModelSortValue != null) {
                    // read viewModel.getSortOption().get()
                    sortValue = viewModelSortValue.get();
                }
            }
            // The title is the selected tag's name. It stays null when the presenter, the field or
            // the tag itself is null.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Tag> viewModelTitle = null;
                Tag viewModelTitleGet = null;

                if (viewModel != null) {
                    // read viewModel.getSelectedTag()
                    viewModelTitle = viewModel.getSelectedTag();
                }
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.getSelectedTag().get()
                    viewModelTitleGet = viewModelTitle.get();
                }

                if (viewModelTitleGet != null) {
                    // read viewModel.getSelectedTag().get().getName()
                    titleName = viewModelTitleGet.getTagName();
                }
            }
            // The subtitle comes straight from getTagTypeLabel and is null whenever any link in
            // the chain is null.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelSubtitle = null;

                if (viewModel != null) {
                    // read viewModel.getTagTypeLabel()
                    viewModelSubtitle = viewModel.getTagTypeLabel();
                }
                updateRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.getTagTypeLabel().get()
                    subtitle = viewModelSubtitle.get();
                }
            }
            // 0xe0 is the loading-more bit 0x20 plus presenter and full rebind.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean viewModelListLoading = null;
                boolean viewModelListLoadingGet = false;

                if (viewModel != null) {
                    // read viewModel.getLoadingMore()
                    viewModelListLoading = viewModel.getLoadingMore();
                }
                updateRegistration(5, viewModelListLoading);

                if (viewModelListLoading != null) {
                    // read viewModel.getLoadingMore().get()
                    viewModelListLoadingGet = viewModelListLoading.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelListLoadingGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // The progress bar shows only while more items are loading.
                progressVisibility = ((viewModelListLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // This runs on a full rebind only: rounded outlines sized from a dimension resource, both
        // click callbacks, and contact type 0 on the sort control.
        if ((dirtyFlags & 0x80L) != 0) {
            View backButton = this.mBackButton;
            ViewBindings.setRoundedOutline(backButton, backButton.getResources().getDimension(2131165399));
            ViewBindings.setClickListener(this.mBackButton, mCallback1);
            View closeButton = this.mCloseButton;
            ViewBindings.setRoundedOutline(closeButton, closeButton.getResources().getDimension(2131165399));
            ViewBindings.setClickListener(this.mCloseButton, mCallback2);
            this.sortView.setContactType(0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.sortView.setVisibility(sortViewVisibility);
        }
        // This is written on presenter changes too, so the sort control never keeps a listener
        // aimed at a replaced presenter.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sortView.setCustomSortCallback(viewModelSortCallback);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.sortView.setSortValue(sortValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyText.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // TextBindingAdapter receives the raw subtitle, which may be null.
            TextBindingAdapter.setText(this.countText, subtitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone suffices, because 0x80 is part of every mask tested in
            // executeBindings, including 0xff.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View thisView) {
        // Id 1 is the back button's callback and id 2 the close button's, and the clicked view is
        // passed on for the second. Nothing happens while no presenter is set.
        switch (callbackId) {
            case 1: {
                // viewModel.onBackClicked()
                TagSearchPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel.onCloseClicked(view)
                TagSearchPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onToggleExpand(thisView);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 loading state, 1 tags expanded,
        // 2 sort option, 3 selected tag, 4 type label, 5 loading more.
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSortEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSortValue((ObservableField<Sort>) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<Tag>) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted, and other ids return false.
        if (83 == variableId) {
            setPresenter((TagSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SortableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The parent receives the slots for layout views, the sort control, list and texts, while
        // slots 1, 2 and 7 (back, close and progress) are kept as fields here.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (ProgressBar) bindings[12]
                , (SwipeRefreshLayout) bindings[10]
                , (CustomSort) bindings[8]
                , (RecyclerView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (TextView) bindings[5]
                , (MaterialTextView) bindings[4]
                , (Toolbar) bindings[9]
        );
        this.filterLayout.setTag(null);
        this.mBackButton = (ImageView) bindings[1];
        this.mBackButton.setTag(null);
        this.mCloseButton = (ImageView) bindings[2];
        this.mCloseButton.setTag(null);
        this.mProgress = (ProgressBar) bindings[7];
        this.mProgress.setTag(null);
        this.sortView.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Adapts CustomSort's change listener to the presenter, so the sort control needs no reference
     * to the presenter type.
     */
    public static class SortCallback implements CustomSort.SortChangeListener {
        private TagSearchPresenter mPresenter;

        @Override
        public void onSortChanged(Sort with, boolean ascending) {
            // mPresenter is set only through createWithViewModel, and the binding hands this
            // object to the sort control only after giving it a non-null presenter.
            this.mPresenter.applySort(with, ascending);
        }

        public SortCallback createWithViewModel(TagSearchPresenter presenter) {
            this.mPresenter = presenter;
            // Returning null for a null presenter lets one call both re-point the instance and
            // tell the caller to clear the listener.
            return (presenter == null ? null : this);
        }
    }

}
