/*
 * Binds a search-result screen to a ThanksListModel. Three observable booleans (loading, empty and
 * list) each drive one view's visibility, VISIBLE or GONE, and each sets its own dirty bit on
 * change. A new model or a full rebind sets wider bits that reread all three and rebuild the
 * back-button click listener. executeBindings reads only the values whose bits are set and then
 * applies them to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.CustomEditTextSearch;

import app.passcode.callbacks.ClickListenerBase;
import app.thanks4.ThanksListModel;
import app.util.ViewBindings;

public class SearchListBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private ViewClickListener mClickListener;
    /**
     * Dirty bits: 0x1 loading, 0x2 empty, 0x4 list, 0x8 new model, 0x10 full rebind. Bits 0x20 to
     * 0x400 are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 5 and 6 are found by id, indices 1 to 4 from tags, and 0 is the root.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.searchView, 6);
    }

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares observable slots 0 to 2, matching the cases in onFieldChange and the
        // registrations in executeBindings.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (CustomEditTextSearch) bindings[6]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (ProgressBar) bindings[4]
        );
        this.backButton.setTag(null);
        this.searchProgress.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        this.pagingProgress.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial value with 0x10, which meets every mask, so the first pass
        // sets all visibilities and the listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading, 1 is empty and 2 is list, the same order used by updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmptyVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVisible(ObservableBoolean ModelLoadingObservable, int fieldId) {
        // Only fieldId 0 marks the bit dirty; other property ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyVisible(ObservableBoolean ModelEmptyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListVisible(ObservableBoolean ModelListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during binding leaves bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingModelLoadingObservableGet = false;
        int modelLoadingModelLoadingObservableGetViewVISIBLEViewGONE = 0;
        boolean modelEmptyModelEmptyObservableGet = false;
        int modelEmptyModelEmptyObservableGetViewVISIBLEViewGONE = 0;
        boolean modelListModelListObservableGet = false;
        int modelListModelListObservableGetViewVISIBLEViewGONE = 0;
        ViewClickListener synSearchCallbackAndroidViewViewOnClickListener = null;
        ThanksListModel model = this.model;

        // 0x1f covers every input bit. The three inner checks then narrow it to one observable,
        // plus the model and full-rebind bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                        ObservableBoolean modelLoadingObservable = null;
                        if (model != null) {
                            // read model.loading
                            modelLoadingObservable = model.getLoadingObservable();
                        }
                // Slot 0 now follows the current model's loading observable. With a null model the
                // value stays false and the view is hidden.
                updateRegistration(0, modelLoadingObservable);

                        if (modelLoadingObservable != null) {
                            modelLoadingModelLoadingObservableGet = modelLoadingObservable.get();
                        }
                // Records which branch was taken; these bits are not read afterwards
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelLoadingModelLoadingObservableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // Example: loading true gives View.VISIBLE, and false or a missing
                        // observable gives View.GONE.
                        modelLoadingModelLoadingObservableGetViewVISIBLEViewGONE = ((modelLoadingModelLoadingObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableBoolean modelEmptyObservable = null;
                        if (model != null) {
                            // read model.empty
                            modelEmptyObservable = model.getEmptyObservable();
                        }
                updateRegistration(1, modelEmptyObservable);

                        if (modelEmptyObservable != null) {
                            modelEmptyModelEmptyObservableGet = modelEmptyObservable.get();
                        }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelEmptyModelEmptyObservableGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // The empty flag drives pagingProgress, as applied further down.
                        modelEmptyModelEmptyObservableGetViewVISIBLEViewGONE = ((modelEmptyModelEmptyObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableBoolean modelListObservable = null;
                        if (model != null) {
                            // read model.list
                            modelListObservable = model.getListObservable();
                        }
                updateRegistration(2, modelListObservable);

                        if (modelListObservable != null) {
                            modelListModelListObservableGet = modelListObservable.get();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelListModelListObservableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        modelListModelListObservableGetViewVISIBLEViewGONE = ((modelListModelListObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a new model or a full rebind touches the click listener, since it does not depend
        // on the three observables.
        if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model::onClick
                    synSearchCallbackAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ViewClickListener()) : mClickListener).setListener(model));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setClickListener(this.backButton, synSearchCallbackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchProgress.setVisibility(modelLoadingModelLoadingObservableGetViewVISIBLEViewGONE);
        }
        // Each view is updated only when its own observable, the model or a full rebind is dirty,
        // so unrelated changes leave it alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.resultList.setVisibility(modelListModelListObservableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.pagingProgress.setVisibility(modelEmptyModelEmptyObservableGetViewVISIBLEViewGONE);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setModel(ThanksListModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 meets the 0x19, 0x1a, 0x1c and 0x18 masks, so a new model rereads every value
            // and rebuilds the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public static class ViewClickListener extends ClickListenerBase {
        private ThanksListModel listener;
        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }

        public ViewClickListener setListener(ThanksListModel listener) {
            this.listener = listener;
            // Returns null for a null model so that no listener is installed.
            return listener == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 94 is the id that setModel reports through notifyPropertyChanged; other ids return
        // false.
        if (94 == variableId) {
            setModel((ThanksListModel) variable);
            return true;
        }
        return false;
    }
}
