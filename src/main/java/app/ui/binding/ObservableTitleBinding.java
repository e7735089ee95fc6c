/*
 * Binds a two-text row with a divider to an ObservableTitleViewModel. The model's content string
 * goes to primaryText, its title string to secondaryText, and its hasNextColumn flag decides the
 * divider's visibility. setViewModel, or setVariable with id 60, marks the model as changed.
 * executeBindings then reads each observable and registers it in local slots 0 to 2, so later
 * changes reach onFieldChange, and updates only the views whose bits are set. invalidateAll forces
 * all three views to refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.ObservableTitleViewModel;
import adapters.TextBindingAdapter;

public class ObservableTitleBinding extends TextPairBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Bit 1 marks content, 2 title, 4 hasNextColumn, 8 a new view model and 16 a full
     * invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public ObservableTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 content, 1 title,
        // 2 hasNextColumn.
        if (localFieldId == 0) {
            return onChangeViewModelObsContent((ObservableField<String>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelObsTitle((ObservableField<String>) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelHasNextColumn((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeViewModelObsContent(ObservableField<String> obsContent, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, marks the content dirty;
        // returning true makes the runtime schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHasNextColumn(ObservableBoolean obsHasNextColumn, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelObsTitle(ObservableField<String> obsTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(ObservableTitleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ObservableBoolean hasNextColumnField = null;
        int dividerVisibility;
        ObservableField<String> contentField;
        ObservableField<String> titleField;
        String content = null;
        String title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableTitleViewModel observableTitleViewModel = this.mViewModel;
        // Masks combine a source bit with 8 and 16: 25 for content, 26 for title and 28 for the
        // divider. For example, a later title change sets only bit 2, so content and divider stay
        // untouched and the null content left below is never written to a view.
        if ((dirty & 31) != 0) {
            if ((dirty & 25) != 0) {
                if (observableTitleViewModel != null) {
                    contentField = observableTitleViewModel.getObsContent();
                } else {
                    contentField = null;
                }
                // Re-registering on each read keeps the listener on the current model's
                // observable; passing null drops the listener held in that slot.
                updateRegistration(0, contentField);
                if (contentField != null) {
                    content = contentField.get();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((dirty & 26) != 0) {
                if (observableTitleViewModel != null) {
                    titleField = observableTitleViewModel.getObsTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 28) != 0) {
                if (observableTitleViewModel != null) {
                    hasNextColumnField = observableTitleViewModel.getObsHasNextColumn();
                }
                updateRegistration(2, hasNextColumnField);
                // A missing model or field counts as false, which hides the divider.
                boolean hasNextColumn = hasNextColumnField != null ? hasNextColumnField.get() : false;
                if ((dirty & 28) != 0) {
                    dirty |= hasNextColumn ? 64 : 32;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the divider shows only when
                // hasNextColumn is true.
                dividerVisibility = hasNextColumn ? 0 : 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            title = null;
            dividerVisibility = 0;
        }
        if ((dirty & 25) != 0) {
            TextBindingAdapter.setText(this.primaryText, content);
        }
        if ((dirty & 26) != 0) {
            TextBindingAdapter.setText(this.secondaryText, title);
        }
        if ((dirty & 28) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    private ObservableTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Three local fields match the three observables. Binding slots 2, 1 and 3 go to the base
        // class in that order, and slot 0 is the root.
        super(bindingComponent, view, 3, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (View) objArr[3]);
        // Starts with every bit set, then invalidateAll narrows it to 16, so the first
        // executeBindings updates every view.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 is the same id setViewModel reports through notifyPropertyChanged.
        if (60 == variableId) {
            setViewModel((ObservableTitleViewModel) variable);
            return true;
        }
        return false;
    }
}
