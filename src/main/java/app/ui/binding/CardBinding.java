/*
 * Abstract binding holder for a layout with an image, a ConstraintLayout container and title and
 * subtitle text views, each supplied by the subclass constructor and exposed as a final field,
 * with a LinkView attached through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.LinkView;

public abstract class CardBinding extends ViewDataBinding {
    protected LinkView viewModel;

    public final ImageView image;
    public final ConstraintLayout container;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    protected CardBinding(Object obj, View view, int localFieldCount, ImageView image, ConstraintLayout container, AppCompatTextView title, AppCompatTextView subtitle) {
        super(obj, view, localFieldCount);
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Subclasses store the LinkView in viewModel; nothing in this class reads it.
     */
    public abstract void setViewModel(LinkView linkView);
}
