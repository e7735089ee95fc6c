/*
 * Declares the text, layout and avatar views of the refined-search user row plus one bindable
 * SearchDetailViewHolder, and leaves its setter to a concrete subclass. inflate obtains that
 * subclass from DataBindingUtil for item_thanks_search_user. The holder then arrives through
 * setViewModel or through setVariable with id 1, and getViewModel returns the stored field.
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
import app.adapter.SearchDetailAdapter.SearchDetailViewHolder;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout item_thanks_search_user (ChatItemInfoBinding): the named views and
 * the refined-search user row it binds.
 */
public abstract class ChatItemInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView kindText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView readingText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Null until a holder is assigned, and returned directly by getViewModel.
     */
    @Bindable
    protected SearchDetailViewHolder viewModel;

    protected ChatItemInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView kindText, TextView categoryText, TextView readingText, ConstraintLayout rootLayout, AppCompatImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kindText = kindText;
        this.categoryText = categoryText;
        this.readingText = readingText;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static ChatItemInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns whichever binding class DataBindingUtil has registered for
        // item_thanks_search_user, cast to this base.
        return DataBindingUtil.inflate(inflater, R.layout.item_thanks_search_user, root, attachToRoot);
    }

    public abstract void setViewModel(@Nullable SearchDetailViewHolder viewModel);

    @Nullable
    public SearchDetailViewHolder getViewModel() {
        return viewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 maps to setViewModel, and the cast fails for any object that is not a
        // SearchDetailViewHolder. Unrecognized ids return false.
        if (1 == variableId) {
            setViewModel((SearchDetailViewHolder) variable);
            return true;
        }
        return false;
    }
}
