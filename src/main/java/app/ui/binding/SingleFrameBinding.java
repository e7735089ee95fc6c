/*
 * Declares an abstract binding whose only view is a FrameLayout container with no bound variable,
 * so subclasses just pass the frame through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }

}
