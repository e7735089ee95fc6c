/*
 * Holds the views of a form layout, including two text-input fields with their layouts, three text
 * views, guidelines and a barrier. It also holds the EditLinkSheet model that a concrete subclass
 * binds to them. Subclasses find the views and pass them up through the protected constructor.
 * They must implement setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.history.sheet.EditLinkSheet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final Barrier barrier;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView pointText;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Filled in by the subclass's setViewModel and read during its binding pass. It stays null
     * until a model is set.
     */
    protected EditLinkSheet viewModel;

    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, Barrier barrier, AppCompatTextView titleText
            , AppCompatTextView dateText, AppCompatTextView pointText
            , Guideline topGuideline, Guideline bottomGuideline, TextInputEditText nameInput
            , TextInputEditText emailInput, TextInputLayout nameLayout
            , TextInputLayout emailLayout, ConstraintLayout rootLayout) {
        // localFieldCount is the number of observable slots the subclass will register through the
        // base binding.
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.barrier = barrier;
        this.titleText = titleText;
        this.dateText = dateText;
        this.pointText = pointText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * An implementation is expected to store the value in viewModel and mark it dirty so the next
     * binding pass picks it up.
     */
    public abstract void setViewModel(EditLinkSheet value);
}
