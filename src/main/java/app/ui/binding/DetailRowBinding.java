/*
 * Holds the views of a detail row (title, value, label and unit text views between a top and a
 * bottom divider) and the profile note view they belong to. A subclass receives the views through
 * the constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileNoteView;

public abstract class DetailRowBinding extends ViewDataBinding {


    /**
     * Protected and assigned only by a subclass.
     */
    protected ProfileNoteView viewModel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView unitText;

    /**
     * Views arrive in this order: title, top divider, bottom divider, value, label, unit. Swapping
     * two arguments of the same type would bind the wrong view with no error.
     */
    protected DetailRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView AppCompatTextView, View View, View View2, AppCompatTextView AppCompatTextView2, AppCompatTextView AppCompatTextView3, AppCompatTextView AppCompatTextView4) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = AppCompatTextView;
        this.dividerTop = View;
        this.dividerBottom = View2;
        this.valueText = AppCompatTextView2;
        this.labelText = AppCompatTextView3;
        this.unitText = AppCompatTextView4;
    }

    public abstract void setViewModel(@Nullable ProfileNoteView view);

}
