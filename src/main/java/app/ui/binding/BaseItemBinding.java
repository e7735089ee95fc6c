/*
 * One binding base serves two item layouts. The first constructor fills the card row's views and
 * leaves radioButton null. The second fills only radioButton and container and leaves the rest
 * null. Two setViewModel overloads store a view holder of each kind in separate fields and request
 * a rebind. inflate always builds a ChatItemBinding over item_thanks_card, and setVariable here
 * accepts no id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.SelectClearDirectoryAdapter.SelectClearDirectoryViewHolder;
import app.adapter.ThanksCardListAdapter;

/**
 * Abstract binding shared by ChatItemBinding, RadioItemBinding3: the named views and variables they bind.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View imageSelected;

    @NonNull
    public final View selector;

    @NonNull
    public final View container;

    @NonNull
    public final View expandableParent;

    @NonNull
    public final View expandableArrow;

    @NonNull
    public final View expandableText;

    @NonNull
    public final View expandableSummary;

    @NonNull
    public final View stamps;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final FrameLayout actionFrame;

    @NonNull
    public final ImageView permissionContainer;

    @NonNull
    public final Button countButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView nameIcon;

    @NonNull
    public final RecyclerView recyclerViewNested;

    /**
     * Set only by the second constructor. Bindings made through the first constructor have it
     * null.
     */
    @NonNull
    public final RadioButton radioButton;

    /**
     * The card row's variable, set by the ThanksCardListAdapter.ViewHolder overload.
     */
    @Bindable
    protected ThanksCardListAdapter.ViewHolder mViewModel;

    /**
     * The radio row's variable, set by the SelectClearDirectoryViewHolder overload.
     */
    @Bindable
    protected SelectClearDirectoryViewHolder viewModel;

    /**
     * Card row constructor: each named view is stored as passed.
     */
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View imageSelected, View selector, View container, View expandableParent, View expandableArrow, View expandableText, View expandableSummary, View stamps, ImageView optionImage, FrameLayout actionFrame, ImageView permissionContainer, Button countButton, TextView descriptionText, FrameLayout contentFrame, TextView labelText, RecyclerView recyclerView, TextView nameText, ImageView nameIcon, RecyclerView recyclerViewNested) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageSelected = imageSelected;
        this.selector = selector;
        this.container = container;
        this.expandableParent = expandableParent;
        this.expandableArrow = expandableArrow;
        this.expandableText = expandableText;
        this.expandableSummary = expandableSummary;
        this.stamps = stamps;
        this.optionImage = optionImage;
        this.actionFrame = actionFrame;
        this.permissionContainer = permissionContainer;
        this.countButton = countButton;
        this.descriptionText = descriptionText;
        this.contentFrame = contentFrame;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.nameIcon = nameIcon;
        this.recyclerViewNested = recyclerViewNested;
        // This layout has no radio button, so the field is null.
        this.radioButton = null;
    }

    /**
     * Radio row constructor: the row's ConstraintLayout is stored in the View-typed container
     * field.
     */
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every card-row view is null in this layout, so code using the base must know which
        // layout it holds before reading them.
        this.rootLayout = null;
        this.imageSelected = null;
        this.selector = null;
        this.container = container;
        this.expandableParent = null;
        this.expandableArrow = null;
        this.expandableText = null;
        this.expandableSummary = null;
        this.stamps = null;
        this.optionImage = null;
        this.actionFrame = null;
        this.permissionContainer = null;
        this.countButton = null;
        this.descriptionText = null;
        this.contentFrame = null;
        this.labelText = null;
        this.recyclerView = null;
        this.nameText = null;
        this.nameIcon = null;
        this.recyclerViewNested = null;
        this.radioButton = radioButton;
    }

    /**
     * Variable of one of the layouts sharing this base; that layout's binding overrides it.
     */
    public void setViewModel(@Nullable SelectClearDirectoryViewHolder viewModel) {
        this.viewModel = viewModel;
        // Schedules the layout's expressions to run again with the new holder.
        requestRebind();
    }

    /**
     * Variable of one of the layouts sharing this base; that layout's binding overrides it.
     */
    public void setViewModel(@Nullable ThanksCardListAdapter.ViewHolder viewModel) {
        this.mViewModel = viewModel;
        // Schedules the layout's expressions to run again with the new holder.
        requestRebind();
    }

    /**
     * The thanks card row (item_thanks_card), bound by ChatItemBinding.
     */
    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The row is inflated with the plain inflater and wrapped with a null component, not
        // through DataBindingUtil.
        return new ChatItemBinding(null, inflater.inflate(com.dalmenex.v2.R.layout.item_thanks_card, root, attachToRoot));
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id through this base. Callers use the setViewModel overloads
        // instead.
        return false;
    }
}
