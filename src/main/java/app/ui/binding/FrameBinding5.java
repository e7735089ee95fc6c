/*
 * Abstract binding holder for a layout whose only exposed view is a FrameLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding5 extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameBinding5(Object obj, View view, int localFieldCount, FrameLayout container) {
        super(obj, view, localFieldCount);
        this.container = container;
    }
}
