/*
 * Holds the title, subtitle and divider views of a simple text row, along with an InfoRowView
 * presenter that only subclasses can assign. The constructor stores the views and does nothing
 * else.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.profile.InfoRowView;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    // variables
    protected InfoRowView presenter;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount
                , AppCompatTextView titleText
                , AppCompatTextView subtitleText
                , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
                this.titleText = titleText;
                this.subtitleText = subtitleText;
                this.divider = divider;
    }


}
