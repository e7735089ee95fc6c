/*
 * Exposes one FrameLayout container from its layout, with no variables or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
