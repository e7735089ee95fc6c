/*
 * Binds a tag row to a TagView: the title text follows the view model's observable string, and a
 * tap on the container calls onTagClicked. Bits are 0x1 for a string change, 0x2 for a new view
 * model and 0x4 for invalidateAll; executeBindings takes and clears them under the lock, sets the
 * title on any of the three and rebinds the click handler only for 0x2 or 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.profile.TagView;
import app.util.ViewBindings;

public class ItemInternalContactDetailTagBinding extends ItemBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three view ids are mapped to indices 2, 3 and 4 of the bindings array that mapBindings
        // fills; index 0 is the root and 1 the title.
        sViewsWithIds.put(2131296621, 2);
        sViewsWithIds.put(2131297719, 3);
        sViewsWithIds.put(2131296384, 4);
    }

    // variables
    private ImageClickListener clickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll leaves just 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemInternalContactDetailTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagView viewModel = this.viewModel;
        long obsDataDirty = dirtyFlags & 0x7L;
        ImageClickListener clickListenerViewModel = null;
        String viewModelObsDataGet = null;

        if (obsDataDirty != 0) {
            ObservableField<String> viewModelObsData;
            if (viewModel != null) {
                // read viewModel.obsData
                viewModelObsData = viewModel.getObsData();
            } else {
                viewModelObsData = null;
            }
            // Keeps slot 0 listening to the current view model's string, so changes to a replaced
            // view model's string no longer reach this row.
            updateRegistration(0, viewModelObsData);

            // read viewModel.obsData.get()
            viewModelObsDataGet = viewModelObsData != null ? viewModelObsData.get() : null;

            // The click handler is left alone when only the string changed (0x1); for 0x2 or 0x4
            // without a view model it stays null, and that null is what the container receives.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (clickListener == null) {
                        clickListener = new ImageClickListener();
                }
                clickListenerViewModel = clickListener.bind(viewModel);
            }
        }
        // batch finished
        if (obsDataDirty != 0) {
            // Example: obsData.set on the bound view model marks 0x1, so only the title text is
            // set and the click handler is not touched.
            TextBindingAdapter.setText(this.title, viewModelObsDataGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setClickListener(this.container, clickListenerViewModel);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks, so overwriting other pending bits loses nothing.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> ViewModelObsData, int fieldId) {
        // fieldId 0 is the string's value-set notification; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TagView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    private ItemInternalContactDetailTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, for the title string, and all five located views are handed to the
        // superclass.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        this.title.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        // Forces a first pass that sets the title and the click handler.
        invalidateAll();
    }
    /**
     * Reused across rebinds; bind repoints it and hands back null for a null view model. A tap on
     * the container calls onTagClicked on whichever TagView was bound last.
     */
    public static class ImageClickListener extends ClickListenerBase{
        private TagView viewModel;
        @Override
        public void onViewClick(View arg0) {
            viewModel.onTagClicked(arg0);
        }

        public ImageClickListener bind(TagView viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) {
            setViewModel((TagView) variable);
            return true;
        }
        return false;
    }
}
