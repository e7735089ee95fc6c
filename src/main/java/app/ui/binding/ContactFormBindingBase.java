package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.bralalio.VelroMexAddOrEditPresenter;
import contactform.ContactFormViewModel;

/**
 * Abstract binding shared by ContactFormBinding3, ContactFormBinding4: the named views and variables they bind.
 */
public abstract class ContactFormBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView contactForm3View9;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final TextView statusText3;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final RelativeLayout centerGuideLine;

    @Bindable
    protected ContactFormViewModel mViewModel;

    @Bindable
    protected VelroMexAddOrEditPresenter presenter;

    protected ContactFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contactForm3View9, ImageView actionIcon, RelativeLayout layoutContainer, TextView statusText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactForm3View9 = contactForm3View9;
        this.actionIcon = actionIcon;
        this.layoutContainer = layoutContainer;
        this.statusText3 = statusText3;
        this.dismissButton = null;
        this.centerGuideLine = null;
    }

    protected ContactFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button dismissButton, RelativeLayout centerGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactForm3View9 = null;
        this.actionIcon = null;
        this.layoutContainer = null;
        this.statusText3 = null;
        this.dismissButton = dismissButton;
        this.centerGuideLine = centerGuideLine;
    }

    /**
     * Variable of one of the layouts sharing this base; that layout's binding overrides it.
     */
    public void setViewModel(@Nullable ContactFormViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    /**
     * Variable of one of the layouts sharing this base; that layout's binding overrides it.
     */
    public void setViewModel(@Nullable VelroMexAddOrEditPresenter viewModel) {
        this.presenter = viewModel;
        requestRebind();
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
