/*
 * Holds an image, a caption and their LinearLayout for an image-and-text row. It declares no
 * variables, so nothing here is bound from a model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageTextRowBinding extends androidx.databinding.ViewDataBinding {

    public final TextView captionText;
    public final ImageView imageView;
    public final LinearLayout contentLayout;

    /**
     * Arguments arrive as image, layout, caption, and are only stored.
     */
    protected ImageTextRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , LinearLayout contentLayout
            , TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

}
