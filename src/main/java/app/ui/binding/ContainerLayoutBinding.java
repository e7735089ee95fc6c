/*
 * Abstract data-binding base whose only job is to keep the FrameLayout passed to its constructor
 * and expose it as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ContainerLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
