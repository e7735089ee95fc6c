/*
 * Binds a ProgressViewModel to a layout that holds a loading ProgressBar, a RecyclerView and a
 * footer ProgressBar, and shows or hides each one from its own ObservableBoolean on the view
 * model. Setting the view model, a watched flag changing, or invalidateAll each set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose bits are set. Bits 1, 2 and 4 track the observables in local field slots 0,
 * 1 and 2, bit 8 tracks the view model and bit 16 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.BR;
import progress.ProgressViewModel;

public class LoadingListBinding extends ProgressListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so every view is located through its binding tag and none by plain resource
     * id.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // One bit per observable / variable whose binding has to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a four-slot array that the private constructor casts: index 0 is the
        // root ConstraintLayout, 1 the RecyclerView, 2 the loading ProgressBar and 3 the footer
        // ProgressBar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0, the getLoadingVisible observable. Only a BR._all notification marks bit 1 and
     * reports the change as handled; any other property id returns false and leaves the flags
     * alone. The lock is the same monitor executeBindings uses to read and clear the flags.
     */
    private boolean onChangeObservable0(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the getListVisible observable; bit 4 is matched only by mask 28, so the next pass
     * recomputes just the list's visibility.
     */
    private boolean onChangeObservable2(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the getFooterProgressVisible observable; bit 2 is matched only by mask 26, the
     * footer bar's block.
     */
    private boolean onChangeObservable1(ObservableBoolean observable, int i) {
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibility2;
        int visibility;
        int visibility3;
        // Snapshot and clear in one locked step, so a flag that changes while this pass runs sets
        // a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        // 31 covers all five bits. If none is set, the visibilities default to 0, but no
        // setVisibility call below runs, because each one is guarded by its own mask.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16 | 8 | 1: the loading bar is recomputed on a full invalidation, a new view
            // model, or a change of its flag. Example: after setViewModel only bit 8 is set, and 8
            // is in 25, 26 and 28, so all three blocks run.
            if ((dirtyFlags & 25) != 0) {
                int visibility4;
                ObservableBoolean hasNoItems;
                if (viewModel != null) {
                    hasNoItems = viewModel.getLoadingVisible();
                } else {
                    hasNoItems = null;
                }
                // Points watcher slot 0 at the current observable, replacing what it watched
                // before, or clears it when that is null; later changes then come back through
                // onFieldChange with id 0.
                updateRegistration(0, hasNoItems);
                if (hasNoItems != null) {
                    visibility4 = hasNoItems.get() ? 1 : 0;
                } else {
                    visibility4 = 0;
                }
                if ((dirtyFlags & 25) != 0) {
                    if (visibility4 != 0) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Maps the flag to View constants: true gives 0 (VISIBLE), while false or a
                // missing observable or view model gives 8 (GONE).
                if (visibility4 != 0) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                int visibility5;
                ObservableBoolean isAllItemsLoaded;
                if (viewModel != null) {
                    isAllItemsLoaded = viewModel.getFooterProgressVisible();
                } else {
                    isAllItemsLoaded = null;
                }
                updateRegistration(1, isAllItemsLoaded);
                // A null observable and a false value both lead to GONE, the same as in the other
                // two blocks.
                if (isAllItemsLoaded == null || !isAllItemsLoaded.get()) {
                    visibility5 = 0;
                } else {
                    visibility5 = 1;
                }
                if ((dirtyFlags & 26) != 0) {
                    if (visibility5 != 0) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (visibility5 != 0) {
                    visibility3 = 0;
                } else {
                    visibility3 = 8;
                }
            } else {
                visibility3 = 0;
            }
            if ((dirtyFlags & 28) != 0) {
                int visibility6;
                ObservableBoolean hasItems;
                if (viewModel != null) {
                    hasItems = viewModel.getListVisible();
                } else {
                    hasItems = null;
                }
                updateRegistration(2, hasItems);
                if (hasItems != null) {
                    visibility6 = hasItems.get() ? 1 : 0;
                } else {
                    visibility6 = 0;
                }
                if ((dirtyFlags & 28) != 0) {
                    if (visibility6 != 0) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (visibility6 != 0) {
                    visibility2 = 0;
                } else {
                    visibility2 = 8;
                }
            } else {
                visibility2 = 0;
            }
        } else {
            visibility3 = 0;
            visibility2 = 0;
            visibility = 0;
        }
        // Each view is updated only when its own mask matched, so a change to one flag leaves the
        // other two views untouched.
        if ((dirtyFlags & 25) != 0) {
            this.loadingBar.setVisibility(visibility);
        }
        if ((dirtyFlags & 28) != 0) {
            this.listView.setVisibility(visibility2);
        }
        if ((dirtyFlags & 26) != 0) {
            this.footerProgress.setVisibility(visibility3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with bit 16 alone rather than OR-ing it in. Because 16 is in every
     * mask, the next pass recomputes all three views and refreshes all three observable
     * registrations.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ObservableBoolean) object, i);
            case 1:
                return onChangeObservable1((ObservableBoolean) object, i);
            case 2:
                return onChangeObservable2((ObservableBoolean) object, i);
            default:
                return false;
        }
    }

    /**
     * The model is stored before bit 8 is marked, so the pass scheduled by requestRebind reads the
     * new one. notifyPropertyChanged uses id 94, the same id setVariable accepts. A null model is
     * accepted and ends up hiding all three views.
     */
    @Override
    public void setViewModel(@Nullable ProgressViewModel Object) {
        viewModel = Object;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }


    /**
     * The 3 passed to the superclass is the number of observable slots used with
     * updateRegistration (ids 0 to 2). mDirtyFlags starts at -1, but invalidateAll at the end
     * replaces it with 16. The setTag(null) calls clear the layout tags that marked the bound
     * views once those views are held in fields.
     */
    private  LoadingListBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] objects) {
        super(bindingComponent, view, 3, (ProgressBar) objects[2], (RecyclerView) objects[1], (ProgressBar) objects[3]);
        this.mDirtyFlags = -1;
        this.loadingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.footerProgress.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is recognised, and false tells the caller that any other id is not
        // part of this layout. A non-null value that is not a ProgressViewModel throws
        // ClassCastException.
        if (94 == variableId) {
            setViewModel((ProgressViewModel) variable);
            return true;
        }
        return false;
    }
}
