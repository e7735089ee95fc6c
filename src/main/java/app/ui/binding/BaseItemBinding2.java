/*
 * Declares the view fields and the single bindable variable of the like-list row layout, and
 * leaves the variable's setter to a concrete binding subclass. inflate hands creation to
 * DataBindingUtil, which picks that subclass from the layout resource. Callers then pass a
 * LikeListAdapter.LikeViewHolder through setViewModel, or through setVariable with id 1, and read
 * it back with getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.adapter.LikeListAdapter;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout item_thanks_like_list (TalkItemBinding): the named views and the
 * like-list row it binds.
 */
public abstract class BaseItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textDetail;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final AppCompatImageView imageIcon;

    /**
     * Read back unchanged by getViewModel, and null until a holder is assigned.
     */
    @Bindable
    protected LikeListAdapter.LikeViewHolder mViewModel;

    /**
     * The concrete subclass supplies the views after it maps the inflated layout; _localFieldCount
     * is the number of observable slots it tracks and goes straight to ViewDataBinding.
     */
    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textTitle, TextView textSubtitle, TextView textDetail, TextView textCount, ConstraintLayout layoutRoot, AppCompatImageView imageIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.textCount = textCount;
        this.layoutRoot = layoutRoot;
        this.imageIcon = imageIcon;
    }

    @NonNull
    public static BaseItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class registered for item_thanks_like_list. With
        // attachToRoot false, the row takes root's layout params but is not added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_thanks_like_list, root, attachToRoot);
    }

    public abstract void setViewModel(@Nullable LikeListAdapter.LikeViewHolder viewModel);

    @Nullable
    public LikeListAdapter.LikeViewHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is mapped here. An object passed with id 1 that is not a LikeViewHolder fails
        // the cast, and any other id returns false without touching state.
        if (1 == variableId) {
            setViewModel((LikeListAdapter.LikeViewHolder) variable);
            return true;
        }
        return false;
    }
}
