package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.r_2;

/**
 * base for layouts whose only referenced view is a FrameLayout container
 */
public abstract class FrameBinding extends r_2 {
    public final FrameLayout container;

    protected FrameBinding(Object component, View view, int localFieldCount, FrameLayout frameLayout) {
        super(component, view, localFieldCount);
        this.container = frameLayout;
    }
}
