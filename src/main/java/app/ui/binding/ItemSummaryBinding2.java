/*
 * Drives a toolbar-and-list header from a DownloadFolderSelectFragment. executeBindings reads
 * three ObservableBooleans from the model and turns them into the title text, the title's
 * visibility and the count view's alpha. Each observable is registered under slot 0, 1 or 2, so
 * its changes return through onFieldChange and set bit 1, 2 or 4. The dirty flags are shared and
 * changed only under the object lock. Clicks on the icon, title and count views pass through one
 * reused ClickHandler to the model's onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadFolderSelectFragment;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

/**
 * Dirty bits: 1 all-selected, 2 select-all-enabled, 4 confirm-enabled, 8 new view model, 16 full
 * invalidation. The mask 31 covers all of them.
 */
public class ItemSummaryBinding2 extends RecyclerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused for every later model, so the views keep a
     * single handler object.
     */
    private ClickHandler clickHandler;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    // Forwards clicks to the bound fragment
    public static class ClickHandler extends ClickListenerBase {
        private DownloadFolderSelectFragment listener;

        public ClickHandler setListener(DownloadFolderSelectFragment listener) {
            this.listener = listener;
            // Returns null for a null listener, so the views get no click listener when no model
            // is bound.
            return listener == null ? null : this;
        }

        @Override
        public void onViewClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297843, 4);
        sViewsWithIds.put(2131297497, 5);
        sViewsWithIds.put(2131297245, 6);
    }

    public ItemSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot view array from the root, taking slots 4 to 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0 to 2.
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[6], (AppCompatTextView) bindings[3], (RecyclerView) bindings[5], (Toolbar) bindings[4]);
        this.historyIcon.setTag(null);
        this.historyTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so this reports pending work even before invalidateAll runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR: bit 16 is in every mask, so every binding runs on
            // the next pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DownloadFolderSelectFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is getAllSelected, slot 1 getSelectAllEnabled and slot 2
                // getConfirmEnabled, as registered in executeBindings.
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFlag0Changed(ObservableBoolean flag, int fieldId) {
        // Only fieldId 0 marks a change. The other two handlers follow the same rule with bits 2
        // and 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFlag1Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFlag2Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set fresh
            // bits for a later pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadFolderSelectFragment model = this.mViewModel;
        float historyCountAlpha = 0.0f;
        String str;
        int historyTitleVisibility;
        ClickHandler clickHandlerValue;
        if ((31 & j) != 0) {
            // 25 is 16 + 8 + 1: a full invalidation, a new model, or a change in slot 0.
            if ((j & 25) != 0) {
                ObservableBoolean emptyResult = null;
                if (model != null) {
                    emptyResult = model.getAllSelected();
                }
                updateRegistration(0, emptyResult);
                boolean empty = false;
                if (emptyResult != null) {
                    empty = emptyResult.get();
                }
                if ((j & 25) != 0) {
                    if (empty) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                // The title shows one of two string resources, chosen by getAllSelected. With no
                // model, empty stays false and the second resource is used.
                str = this.historyTitle.getResources().getString(empty ? 2131820802 : 2131820804);
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                ObservableBoolean messageVisible = null;
                if (model != null) {
                    messageVisible = model.getSelectAllEnabled();
                }
                updateRegistration(1, messageVisible);
                boolean visible = false;
                if (messageVisible != null) {
                    visible = messageVisible.get();
                }
                if ((j & 26) != 0) {
                    if (visible) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // Example: getSelectAllEnabled true gives 0 (VISIBLE); false or missing gives 8
                // (GONE).
                historyTitleVisibility = visible ? 0 : 8;
            } else {
                historyTitleVisibility = 0;
            }
            // 24 is 16 + 8, so the handler is re-pointed only for a new model or a full
            // invalidation. It stays null when no model is bound.
            if ((j & 24) != 0 && model != null) {
                ClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickHandler = handler;
                }
                clickHandlerValue = handler.setListener(model);
            } else {
                clickHandlerValue = null;
            }
            if ((j & 28) != 0) {
                ObservableBoolean countEnabled = null;
                if (model != null) {
                    countEnabled = model.getConfirmEnabled();
                }
                updateRegistration(2, countEnabled);
                boolean enabled = false;
                if (countEnabled != null) {
                    enabled = countEnabled.get();
                }
                if ((j & 28) != 0) {
                    if (enabled) {
                        j |= 64;
                    } else {
                        j |= 32;
                    }
                }
                // Example: a disabled confirm flag gives 0.38 and an enabled one gives 1.0. The
                // 0.0 default is never applied, because the alpha is written only when mask 28
                // matched.
                historyCountAlpha = enabled ? 1.0f : 0.38f;
            }
        } else {
            historyCountAlpha = 0.0f;
            str = null;
            historyTitleVisibility = 0;
            clickHandlerValue = null;
        }
        if ((j & 24) != 0) {
            // The same handler, or null, goes to all three views.
            ViewBindings.setClickListener(this.historyIcon, clickHandlerValue);
            ViewBindings.setClickListener(this.historyTitle, clickHandlerValue);
            ViewBindings.setClickListener(this.historyCount, clickHandlerValue);
        }
        if ((j & 25) != 0) {
            TextBindingAdapter.setText(this.historyTitle, str);
        }
        if ((j & 26) != 0) {
            this.historyTitle.setVisibility(historyTitleVisibility);
        }
        // View.setAlpha needs API level 11, hence the getBuildSdkInt check.
        if ((j & 28) != 0 && getBuildSdkInt() >= 11) {
            this.historyCount.setAlpha(historyCountAlpha);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is accepted; any other id returns false.
        if (94 == variableId) {
            setViewModel((DownloadFolderSelectFragment) variable);
            return true;
        }
        return false;
    }
}
