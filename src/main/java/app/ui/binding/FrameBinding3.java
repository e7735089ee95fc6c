/*
 * Abstract binding that exposes one FrameLayout container and a protected EmptyViewModel presenter
 * slot, which starts as null because this class never writes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.empty.EmptyViewModel;

public abstract class FrameBinding3 extends ViewDataBinding {

    protected EmptyViewModel mPresenter;
    public final FrameLayout container;

    protected FrameBinding3(Object bindingComponent, View root, int localFieldCount,
                            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
