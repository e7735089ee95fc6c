/*
 * Exposes the FrameLayout container as a field for the bindings that extend this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameBinding(Object component, View view, int localFieldCount, FrameLayout frameLayout) {
        super(component, view, localFieldCount);
        this.container = frameLayout;
    }
}
