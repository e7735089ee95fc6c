/*
 * Abstract binding base that keeps one final FrameLayout reference and passes the component, root
 * and observable-slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

abstract public class FrameBinding6 extends ViewDataBinding {
    public final FrameLayout rootFrame;

    protected FrameBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }

}
