/*
 * Abstract data-binding base for a list row: the constructor stores the row's views in public
 * final fields so callers reach them directly, and subclasses implement setViewModel to take a
 * TagView, which the protected viewModel field is there to hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.TagView;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final View divider;
    public final AppCompatTextView title;
    public final ConstraintLayout container;
    public final ImageView badge;
    protected TagView viewModel;

    protected ItemBinding(Object obj, View rootView, int varCount,
                          ImageView image, View divider, AppCompatTextView title, ConstraintLayout container, ImageView badge) {
        super(obj, rootView, varCount);
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.container = container;
        this.badge = badge;
    }

    public abstract void setViewModel(TagView viewModel);
}
