/*
 * Binds a division search row. The constructor finds four views by id and passes them to
 * ItemSectionBinding. A SearchNameViewHolder set through setViewModel or variable id 94 marks bit
 * 0x1, announces id 94 and schedules a pass. Every pass, whatever the flags hold, writes the
 * holder's name and reading into the title and subtitle and points the root's click at
 * onSelectClick. With no holder, it clears that click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.SearchNameAdapter;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_thanks_search_division onto ItemSectionBinding: the named views by id and the tagged root (the row,
 * more_button_layout). Each pass shows the view model's name and reading and hands a row tap to its onSelectClick.
 */
public class ItemThanksSearchDivisionBinding extends ItemSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with this id takes in the bindings array. Slot 0 is
        // the root, so five slots are needed.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemThanksSearchDivisionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemThanksSearchDivisionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are cast to the superclass's view types in the order it takes them. A view
        // of another type in the layout makes the cast throw.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new view model. The flags are 0x2 after
            // construction, 0x3 after setViewModel, and 0 after a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 94 is accepted, and any other id returns false. A value of another type throws
        // ClassCastException; null is passed through.
        if (94 == variableId) {
            setViewModel((SearchNameAdapter.SearchNameViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchNameAdapter.SearchNameViewHolder viewModel) {
        // mViewModel is not declared in this class, so this writes the field it inherits.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change under id 94 before a rebind is requested.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but never read. Every pass rewrites the texts and the
            // listener, whichever bit was set.
            mDirtyFlags = 0;
        }
        SearchNameAdapter.SearchNameViewHolder viewModel = mViewModel;
        // With no view model, the texts keep their earlier values, but the listener below is still
        // cleared.
        if (viewModel != null) {
            // Each value is read once per pass, and no field is observed here. A later change to
            // the name or reading shows only after another pass, such as one that follows
            // setViewModel.
            titleText.setText(viewModel.getName().get());
            subtitleText.setText(viewModel.getReading().get());
        }
        mboundView0.setOnClickListener(viewModel == null ? null : viewModel::onSelectClick);
    }
}
