/*
 * Abstract data-binding base for a layout with one Button and a RelativeLayout, exposing both
 * views as final public fields and keeping a presenter reference for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.bralalio.VelroMexAddOrEditPresenter;

public abstract class ButtonRelativeBinding extends ViewDataBinding {
    /**
     * No setter is declared here, so only subclasses assign it; it stays null until they do.
     */
    protected VelroMexAddOrEditPresenter mPresenter;
    @NonNull
    public final Button actionsButton;
    @NonNull
    public final RelativeLayout rootLayout;

    protected ButtonRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionsButton
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsButton = actionsButton;
        this.rootLayout = rootLayout;
    }
}
