/*
 * Binds a single-title list row to a DestinationListAdapter.DestinationListViewHolder. The
 * holder's destination name is an observable string shown in the title text, and clicks on the row
 * go to the holder's onClick. The dirty bits are 0x1 for a name change, 0x2 for a new model and
 * 0x4 for a full rebind. The text updates on any of them, while the click listener updates only on
 * the last two.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import destination.DestinationListAdapter;

public class SingleTextBinding extends ItemTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private ButtonClickListener mClickListener;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // With no id map, both views are found from tags, the root at index 0 and the title at
        // index 1.
        sViewsWithIds = null;
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, slot 0, for the destination name.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        // Clears the tag that located the title once it has been mapped.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4, which meets both the 0x7 and 0x6 masks, so the first pass sets the text and
        // the listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> ModelDestinationName, int fieldId) {
        // Only fieldId 0 marks the text dirty; other property ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so that a change during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelDestinationNameModelDestinationNameObservableGet = null;
        ButtonClickListener modelClickAndroidViewViewOnClickListener = null;
        DestinationListAdapter.DestinationListViewHolder model = this.mModel;

        // A name change (0x1), a new model (0x2) or a full rebind (0x4) rereads the text. With a
        // null model or name, null is passed on to the text setter.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> modelDestinationName = null;
                if (model != null) {
                    // read model.destinationName
                    modelDestinationName = model.getDestinationName();
                }
            // Registers on the current holder's name observable in slot 0, so later edits arrive
            // as localFieldId 0.
            updateRegistration(0, modelDestinationName);

                if (modelDestinationName != null) {
                    modelDestinationNameModelDestinationNameObservableGet = modelDestinationName.get();
                }
        }
        // A name change alone skips this, since the listener depends only on the model.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model::onClick
                    modelClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ButtonClickListener()) : mClickListener).setListener(model));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.titleText, modelDestinationNameModelDestinationNameObservableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setClickListener(this.rootLayout, modelClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x4 rather than OR-ing, since that bit alone already triggers both
                // updates.
                mDirtyFlags = 0x4L;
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
    public void setModel(DestinationListAdapter.DestinationListViewHolder Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 meets both masks, so a new holder refreshes its text and its click target.
            mDirtyFlags |= 0x2L;
        }
        // Here the variable id is 1, and setVariable accepts the same id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public static class ButtonClickListener extends ClickListenerBase {
        private DestinationListAdapter.DestinationListViewHolder listener;
        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }

        public ButtonClickListener setListener(DestinationListAdapter.DestinationListViewHolder listener) {
            this.listener = listener;
            // Returns null for a null holder so that no listener is installed on the row.
            return listener == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setModel((DestinationListAdapter.DestinationListViewHolder) variable);
            return true;
        }
        return false;
    }
}
