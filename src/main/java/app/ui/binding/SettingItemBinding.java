/*
 * Binds a checkbox row to a ClearFolderViewHolder. The title goes to the first text view and to
 * the checkbox's content description, the summary goes to the second text view, and the checked
 * flag goes to the checkbox. One reusable click listener is attached to both the row and the
 * checkbox and forwards clicks to the model. As with the other bindings, field changes and
 * setViewModel set dirty bits. executeBindings snapshots and clears those bits, re-reads only the
 * affected observables, re-registers on them and updates the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectClearFolderAdapter.ClearFolderViewHolder;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class SettingItemBinding extends ItemTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootLayout;
    private final AppCompatCheckBox checkBox;

    /**
     * Created on first need and kept for the binding's lifetime. Each rebind points it at the
     * current model instead of allocating a new listener.
     */
    private SettingItemClickListener clickHandler;
    /**
     * 0x1 is slot 0 (summary), 0x2 is slot 1 (checked), 0x4 is slot 2 (title), 0x8 is a new model
     * and 0x10 is a full invalidate. The value -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  4, includedLayouts, viewIdMap));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved. Root and checkbox are taken from slots 0 and 1, and
        // the two text views from slots 2 and 3.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.itemTextOne.setTag(null);
        this.itemTextTwo.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names do not match the slot contents. Slot 0 holds the summary and marks
        // 0x1, and slot 2 holds the title and marks 0x4, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeModelChecked(ObservableBoolean modelChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 sets the model. setViewModel itself notifies under id 1.
        if (94 == variableId) {
            setViewModel((ClearFolderViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClearFolderViewHolder item) {
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * One instance is shared by the row and the checkbox. It forwards every click to the model it
     * was last given, so it must be re-aimed whenever the model changes.
     */
    public static class SettingItemClickListener extends ClickListenerBase {

        private ClearFolderViewHolder item;

        @Override
        public void onClick(View view) {
            item.onClick(view);
        }

        public SettingItemClickListener withListener(ClearFolderViewHolder value) {
            this.item = value;
            // Returns null for a null model so no forwarding listener is installed. When a model
            // is given, it returns itself for chaining.
            return (value == null ? null : this);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        boolean modelChecked = false;
        ObservableField<String> modelSubtitle = null;
        ClearFolderViewHolder item = this.mViewModel;
        String modelSubtitleM= null;
        SettingItemClickListener itemClickAndroidViewViewOnClickListener = null;
        String modelTitleM= null;
        ObservableBoolean modelChecked1 = null;

        // 0x19 is summary/model/invalidate, 0x1a is checked/model/invalidate, 0x18 is
        // model/invalidate only and 0x1c is title/model/invalidate. Example: toggling the checked
        // field gives 0x2, which matches only 0x1a, so only the checkbox state is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    modelSubtitle = item.getSummary();
                }
                updateRegistration(0, modelSubtitle);
                if (modelSubtitle != null) {
                    modelSubtitleM = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    modelChecked1 = item.getChecked();
                }
                updateRegistration(1, modelChecked1);
                if (modelChecked1 != null) {
                    modelChecked = modelChecked1.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // When the model is null this is skipped and the listener passed on stays
                    // null.
                    if (clickHandler == null) {
                        clickHandler = new SettingItemClickListener();
                    }
                    itemClickAndroidViewViewOnClickListener = clickHandler.withListener(item);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    modelTitle = item.getTitle();
                }
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    modelTitleM = modelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Listeners change only with the model or on invalidate, never with field changes.
            ViewBindings.setClickListener(this.rootLayout, itemClickAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.checkBox, itemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, modelChecked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.setText(this.itemTextOne, modelTitleM);
            // The checkbox reuses the title as its content description, so both always show the
            // same string.
            this.checkBox.setContentDescription(modelTitleM);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.itemTextTwo, modelSubtitleM);
        }
    }
}
