/*
 * Keeps an edit form's views in step with an AddGroupPersonalFragment. executeBindings reads the
 * model's observable texts, titles, hints, errors and visibility flags into two ItemContactEdit
 * views and a title view. It registers each observable so that a later change comes back through
 * onFieldChange and sets a dirty bit. The dirty flags are shared state and are read and changed
 * only under the object lock; executeBindings takes a snapshot, clears them, and then updates only
 * the views whose bits are set. Text typed into either ItemContactEdit flows back to the model
 * through the two InverseBindingListeners, and clicks on the close button and the title view reach
 * the model through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import app.group.AddGroupPersonalFragment;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.ItemContactEdit;

/**
 * Binds a AddGroupPersonalFragment to two ItemContactEdit fields, a title view and a close button. Dirty
 * bits 0 to 7 follow the local field ids in onFieldChange, bit 8 (256) marks a new view model and
 * bit 9 (512) a full invalidation.
 */
public class ContactEditBinding6 extends ContactEditBinding5 implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 5 and 6 of the bindings array; the superclass constructor
     * receives those two views as the toolbar (slot 5) and the text view (slot 6).
     */
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView closeButton;
    private final ItemContactEdit contactEdit2;
    private final AppCompatTextView titleView;
    /**
     * Callback with source id 1. A full rebind attaches it to closeButton, and onClick routes it
     * to the model's onIconClick.
     */
    private final ClickListenerBase emailClickListener;
    /**
     * Callback with source id 2. A full rebind attaches it to titleView, and onClick routes it to
     * the model's onTitleClick.
     */
    private final ClickListenerBase phoneClickListener;
    // Writes the text of the second field back into the view model
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of contactEdit2, which is the second field. If either the
            // model or its observable is missing, the value is dropped.
            String val = ItemContactEdit.getTextValue(contactEdit2);
            AddGroupPersonalFragment mod = contactModel;
            if (mod != null) {
                ObservableField<String> obs = mod.getSecondFieldText();
                if (obs != null) {
                    obs.set(val);
                }
            }
        }
    };

    // Writes the text of the first field back into the view model
    private InverseBindingListener errorListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does the same write-back for contactEdit, the first field, into getFirstFieldText.
            // executeBindings hands this listener over whenever it sets the first field's text.
            String val = ItemContactEdit.getTextValue(contactEdit);
            AddGroupPersonalFragment mod = contactModel;
            if (mod != null) {
                ObservableField<String> obs = mod.getFirstFieldText();
                if (obs != null) {
                    obs.set(val);
                }
            }
        }
    };
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297838, 5);
        sViewsWithIds.put(2131297553, 6);
    }

    public ContactEditBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot view array from the root, taking slots 5 and 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContactEditBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots. It matches localFieldId 0 to 7 in onFieldChange and
        // the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 8, (LinearLayout) bindings[0], (AppCompatTextView) bindings[6], (Toolbar) bindings[5], (ItemContactEdit) bindings[2]);
        this.contentLayout.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[1];
        this.closeButton.setTag(null);
        this.contactEdit2 = (ItemContactEdit) bindings[3];
        this.contactEdit2.setTag(null);
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        this.contactEdit.setTag(null);
        setRootTag(root);
        // Both callbacks are created before invalidateAll, so the full rebind it requests can
        // attach them to their views.
        this.phoneClickListener = new ClickCallback(this, 2);
        this.emailClickListener = new ClickCallback(this, 1);
        // Replaces the initial -1 with bit 9 alone. Every mask in executeBindings includes 512, so
        // the first pass applies every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so this reports pending work even before invalidateAll
            // replaces them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR: any pending bits are dropped, because bit 9 alone makes
            // every mask in executeBindings match.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AddGroupPersonalFragment viewModel) {
        // The model is stored before the dirty bit is set, so any rebind triggered by the bit
        // reads the new model.
        this.contactModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        // 94 is the same variable id that setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 second-field visibility,
        // 1 first text, 2 first title, 3 first hint, 4 title visibility, 5 second error, 6 first
        // error, 7 second text. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableField) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableField) object, fieldId);
            case 3:
                return onFlag3Changed((ObservableField) object, fieldId);
            case 4:
                return onFlag4Changed((ObservableBoolean) object, fieldId);
            case 5:
                return onFlag5Changed((ObservableField) object, fieldId);
            case 6:
                return onFlag6Changed((ObservableField) object, fieldId);
            case 7:
                return onFlag7Changed((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFlag0Changed(ObservableBoolean flag, int fieldId) {
        // Only fieldId 0 counts as a change of the whole observable; any other id returns false
        // and leaves the flags alone. Slots 1 to 7 follow the same rule with bits 2 to 128.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFlag1Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFlag2Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onFlag3Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onFlag4Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFlag5Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onFlag6Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFlag7Changed(ObservableField<String> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddGroupPersonalFragment mod = this.contactModel;
        String secondText = null;
        String hintAtTextHint;
        String secondError;
        String errorAtTextError;
        String textAtText;
        int titleVisibility;
        String titleAtTextTitle;
        int contactEdit2Visibility;
        // 1023 covers bits 0 to 9. With none of them set, nothing is read from the model.
        if ((1023 & dirtyFlags) != 0) {
            // Defaults to GONE (8) and becomes VISIBLE (0) only when the model's title flag is
            // true.
            titleVisibility = 8;
            // 769 is 512 + 256 + 1: a full invalidation, a new model, or a change in slot 0.
            if ((dirtyFlags & 769) != 0) {
                ObservableBoolean secondFieldVisible = null;
                if (mod != null) {
                    secondFieldVisible = mod.getSecondFieldVisible();
                }
                // Points slot 0 at whatever observable the model now returns, so later changes to
                // it arrive in onFlag0Changed.
                updateRegistration(0, secondFieldVisible);
                boolean visible = false;
                if (secondFieldVisible != null) {
                    visible = secondFieldVisible.get();
                }
                if ((dirtyFlags & 769) != 0) {
                    if (visible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // Example: if getSecondFieldVisible() is false or missing, the result is 8 and
                // contactEdit2 is hidden.
                contactEdit2Visibility = visible ? 0 : 8;
            } else {
                contactEdit2Visibility = 0;
            }
            // Each following block uses the same scheme with masks 770, 772, 776, 784, 800, 832
            // and 896, which add bits 2 to 128 to 768.
            if ((dirtyFlags & 770) != 0) {
                ObservableField<String> firstText = null;
                if (mod != null) {
                    firstText = mod.getFirstFieldText();
                }
                updateRegistration(1, firstText);
                if (firstText != null) {
                    textAtText = firstText.get();
                } else {
                    textAtText = null;
                }
            } else {
                textAtText = null;
            }
            if ((dirtyFlags & 772) != 0) {
                ObservableField<String> firstTitle = null;
                if (mod != null) {
                    firstTitle = mod.getFirstFieldTitle();
                }
                updateRegistration(2, firstTitle);
                if (firstTitle != null) {
                    titleAtTextTitle = firstTitle.get();
                } else {
                    titleAtTextTitle = null;
                }
            } else {
                titleAtTextTitle = null;
            }
            if ((dirtyFlags & 776) != 0) {
                ObservableField<String> firstHint = null;
                if (mod != null) {
                    firstHint = mod.getFirstFieldHint();
                }
                updateRegistration(3, firstHint);
                if (firstHint != null) {
                    hintAtTextHint = firstHint.get();
                } else {
                    hintAtTextHint = null;
                }
            } else {
                hintAtTextHint = null;
            }
            if ((dirtyFlags & 784) != 0) {
                ObservableBoolean titleVisible = null;
                if (mod != null) {
                    titleVisible = mod.getTitleVisible();
                }
                updateRegistration(4, titleVisible);
                boolean visible = false;
                if (titleVisible != null) {
                    visible = titleVisible.get();
                }
                if ((dirtyFlags & 784) != 0) {
                    if (visible) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (visible) {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableField<String> secondErrorField = null;
                if (mod != null) {
                    secondErrorField = mod.getSecondFieldError();
                }
                updateRegistration(5, secondErrorField);
                if (secondErrorField != null) {
                    secondError = secondErrorField.get();
                } else {
                    secondError = null;
                }
            } else {
                secondError = null;
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableField<String> firstError = null;
                if (mod != null) {
                    firstError = mod.getFirstFieldError();
                }
                updateRegistration(6, firstError);
                if (firstError != null) {
                    errorAtTextError = firstError.get();
                } else {
                    errorAtTextError = null;
                }
            } else {
                errorAtTextError = null;
            }
            // secondText needs no else branch here because it already starts as null.
            if ((dirtyFlags & 896) != 0) {
                ObservableField<String> secondTextField = null;
                if (mod != null) {
                    secondTextField = mod.getSecondFieldText();
                }
                updateRegistration(7, secondTextField);
                if (secondTextField != null) {
                    secondText = secondTextField.get();
                }
            }
        } else {
            // Reached only when none of bits 0 to 9 is set. Every mask below then misses, so no
            // view is touched.
            secondText = null;
            titleAtTextTitle = null;
            hintAtTextHint = null;
            secondError = null;
            errorAtTextError = null;
            textAtText = null;
            titleVisibility = 0;
            contactEdit2Visibility = 0;
        }
        // Constant setup runs only on a full invalidation, not on a new view model. It attaches
        // both click callbacks, marks both fields required, sets the second field's title from a
        // string resource, and calls setType(1) on it.
        if ((dirtyFlags & 512) != 0) {
            ViewBindings.setClickListener(this.closeButton, this.emailClickListener);
            this.contactEdit2.setRequired(true);
            ItemContactEdit itemContactEdit = this.contactEdit2;
            itemContactEdit.setTextTitle(itemContactEdit.getResources().getString(2131820855));
            this.contactEdit2.setType(1);
            ViewBindings.setClickListener(this.titleView, this.phoneClickListener);
            this.contactEdit.setRequired(true);
        }
        if ((dirtyFlags & 769) != 0) {
            this.contactEdit2.setVisibility(contactEdit2Visibility);
        }
        if ((dirtyFlags & 800) != 0) {
            this.contactEdit2.setTextError(secondError);
        }
        if ((dirtyFlags & 896) != 0) {
            // Passes titleListener so that text typed into contactEdit2 is written back to
            // getSecondFieldText. Example: the model sets that text, onFlag7Changed sets 128, and
            // the next pass matches 896 and pushes the value here.
            ItemContactEdit.setTextWithCallback(this.contactEdit2, secondText, this.titleListener);
        }
        if ((dirtyFlags & 784) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 832) != 0) {
            this.contactEdit.setTextError(errorAtTextError);
        }
        if ((dirtyFlags & 776) != 0) {
            this.contactEdit.setTextHint(hintAtTextHint);
        }
        if ((dirtyFlags & 772) != 0) {
            this.contactEdit.setTextTitle(titleAtTextTitle);
        }
        if ((dirtyFlags & 770) != 0) {
            // Pairs contactEdit with errorListener, which writes its edits to getFirstFieldText.
            ItemContactEdit.setTextWithCallback(this.contactEdit, textAtText, this.errorListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickCallback constructors: 1 for closeButton and 2 for
        // titleView. With no model bound, the click is dropped.
        switch (sourceId) {
            case 1:
                AddGroupPersonalFragment mod = this.contactModel;
                if (mod != null) {
                    mod.onIconClick();
                    return;
                }
                return;
            case 2:
                AddGroupPersonalFragment mod2 = this.contactModel;
                if (mod2 != null) {
                    mod2.onTitleClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is handled. Any other id returns false, so the caller knows this
        // binding did not take the variable.
        if (94 == variableId) {
            setViewModel((AddGroupPersonalFragment) variable);
            return true;
        }
        return false;
    }
}
