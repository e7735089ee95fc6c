/*
 * Binds a reaction row. The constructor finds three views by id and passes them to
 * ImageItemBinding. A ReactionViewHolder set through setViewModel or variable id 94 is kept in
 * mViewModel, marks bit 0x1, announces id 94 and schedules a pass. Each pass that sees either bit
 * set gives the root a click listener that calls the holder's onReactionClick, or removes the
 * listener when no holder is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.ThanksReactionAdapter;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_thanks_reaction onto ImageItemBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemThanksReactionBinding extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with this id takes in the bindings array. Slot 0 is
        // the root, so four slots are mapped.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.view_line, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemThanksReactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Nullable
    private ThanksReactionAdapter.ReactionViewHolder mViewModel;

    private ItemThanksReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast to the types the superclass takes, in its order. A mismatch with
        // the layout throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new view model. Construction leaves 0x2,
            // setViewModel raises it to 0x3, and a pass clears it to 0.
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
        // Only id 94, the id setViewModel announces, is accepted; any other id returns false. A
        // value of another type throws on the cast.
        if (94 == variableId) {
            setViewModel((ThanksReactionAdapter.ReactionViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ThanksReactionAdapter.ReactionViewHolder reactionViewHolder) {
        this.mViewModel = reactionViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change under id 94 before the rebind is asked for.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen under one lock. A setViewModel that comes after this
            // point sets its bit again and gets a pass of its own, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThanksReactionAdapter.ReactionViewHolder viewModel = mViewModel;
        // The mask 0x3 covers both bits, so either a new view model or a full rebind rewrites the
        // listener. For example, right after construction the flags are 0x2, and 0x2 & 0x3 is 2,
        // so the first pass removes the listener if no holder is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            // A tap on the row (icon_layout) picks its reaction.
            this.mboundView0.setOnClickListener(viewModel == null ? null : viewModel::onReactionClick);
        }
    }
}
