/*
 * Declares the binding type for a screen with a bottom navigation bar and a FrameLayout content
 * area, and holds both views as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalmenex.v2.widget.bottomnavigation.AHBottomNavigation;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final AHBottomNavigation bottomNavigation;
    @NonNull
    public final android.widget.FrameLayout frameContent;

    /**
     * Stores both views as given, with no null check.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AHBottomNavigation bottomNavigation, android.widget.FrameLayout frameContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.frameContent = frameContent;
    }


}
