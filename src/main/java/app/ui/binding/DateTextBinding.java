/*
 * Binds a two-label row to a HistoryItemView model, putting its two observable strings into the
 * labelText and labelValue views. A setViewModel call or a change reported by one of the two
 * observed fields sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes those
 * bits and clears them under the lock. It re-reads only the fields whose bits are set,
 * re-registers on them, and writes the results to the views. The constructor must run
 * invalidateAll so the first pass reads and registers every field.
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
import app.profile.HistoryItemView;

import com.dalmenex.v2.R;

public class DateTextBinding extends ItemLabelBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The view under R.id.semi_divider is found by its id and put in binding slot 3, while the
     * other slots are found through their layout tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.semi_divider, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit layout: 0x1 is the text field (slot 0), 0x2 is the date field (slot 1), 0x4 is a new
     * model, and 0x8 is a full invalidate. The value -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public DateTextBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 and 2 are the labels and slot 3 is the divider, so the array
        // is sized 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  4, includedLayouts, viewIdMap));
    }

    private DateTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );

        // Clears the binding tags left on the views after mapBindings has used them to locate each
        // view.
        this.labelText.setTag(null);
        this.labelValue.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial bits are replaced by the one full-invalidate
            // bit. That bit is part of both the 0xd and 0xe masks, so both labels are refreshed.
            dirtyFlags = 0x8;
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
        switch (localFieldId) {
            case 0 :
                return onChangeObsText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeObsDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObsText(ObservableField<String> obsText, int fieldId) {
        // A change notice for the whole field arrives with id 0, which is the only id that marks
        // the text bit. Other ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeObsDate(ObservableField<String> obsDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setViewModel(HistoryItemView model) {
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies under id 60, the same id that setVariable accepts for this model.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen in one locked step. A field change that arrives during
            // this pass therefore sets a bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> obsText = null;
        ObservableField<String> obsDate = null;
        HistoryItemView model = this.mViewModel;
        String obsTextM= null;
        String obsDateM= null;

        // 0xd covers text, model and invalidate, and 0xe covers date, model and invalidate. For
        // example, a text change alone gives 0x1: 0x1 & 0xd is non-zero and 0x1 & 0xe is zero, so
        // only labelValue is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    obsText = model.getObsText();
                }
                // Points slot 0 at the model's current text field, or at null when there is no
                // model, so a swapped model's old field stops reporting here.
                updateRegistration(0, obsText);
                if (obsText != null) {
                    obsTextM = obsText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    obsDate = model.getObsDate();
                }
                updateRegistration(1, obsDate);
                if (obsDate != null) {
                    obsDateM = obsDate.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The date string goes to labelText and the text string goes to labelValue. With a
            // null model or a null field, null is passed.
            TextBindingAdapter.setText(this.labelText, obsDateM);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.labelValue, obsTextM);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 60 is accepted. Any other id returns false so the caller knows the variable was
        // not set.
        if (60 == variableId) {
            setViewModel((HistoryItemView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
