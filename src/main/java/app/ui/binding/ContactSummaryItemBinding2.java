package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.adapter.SvgIconAdapter;
import com.dalmenex.v2.data.model.ThanksStamp;

/**
 * Abstract binding shared by ContactSummaryItemBinding: the named views and variables they bind.
 */
public abstract class ContactSummaryItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconView;

    @Bindable
    protected SvgIconAdapter.IconViewHolder viewModel;

    @Bindable
    protected ThanksStamp chatRoom;

    protected ContactSummaryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout container, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.iconView = iconView;
    }

    public abstract void setChatRoom(@Nullable ThanksStamp chatRoom);

    @Nullable
    public ThanksStamp getChatRoom() {
        return chatRoom;
    }

    public abstract void setViewModel(@Nullable SvgIconAdapter.IconViewHolder viewModel);

    @Nullable
    public SvgIconAdapter.IconViewHolder getViewModel() {
        return viewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (90 == variableId) {
            setChatRoom((ThanksStamp) variable);
            return true;
        }
        if (95 == variableId) {
            setViewModel((SvgIconAdapter.IconViewHolder) variable);
            return true;
        }
        return false;
    }
}
