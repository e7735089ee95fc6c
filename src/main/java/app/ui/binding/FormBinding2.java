/*
 * Abstract binding for a form sheet that exposes its title, subtitle, caption and hint texts, text
 * input, delete button, underline view and layout guides as public fields, plus an
 * EditHistoryBottomSheet presenter. A concrete subclass maps views into the constructor and
 * implements setPresenter to bind them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.history.sheet.EditHistoryBottomSheet;

public abstract class FormBinding2 extends ViewDataBinding {
    public final Barrier barrier;
    public final LinearLayout editProfileHistoryDeleteButton;
    public final AppCompatTextView captionText;
    public final View historyDateEditUnderLine;
    public final AppCompatTextView hintText;
    public final ConstraintLayout rootLayout;
    protected EditHistoryBottomSheet presenter;
    public final Guideline endGuideline;
    public final Guideline startGuideline;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * presenter stays null until an implementation runs; FormContentBinding then treats a null
     * presenter as nothing to read and nowhere to forward clicks.
     */
    public abstract void setPresenter(EditHistoryBottomSheet editHistoryBottomSheet);

    /**
     * The parameter order differs from the field order, so a subclass must pass views positionally
     * in exactly this order; swapping two views of one type, such as the four AppCompatTextViews,
     * still compiles but wires the wrong view.
     */
    protected FormBinding2(Object component, final android.view.View root, final int fieldCount, final Barrier barrier, final LinearLayout editProfileHistoryDeleteButton, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView captionText, final Guideline startGuideline, final Guideline endGuideline, final View historyDateEditUnderLine, final ConstraintLayout rootLayout, final AppCompatTextView hintText, final TextInputEditText inputField, final TextInputLayout inputLayout) {
        super(component, root, fieldCount);
        this.barrier = barrier;
        this.editProfileHistoryDeleteButton = editProfileHistoryDeleteButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.historyDateEditUnderLine = historyDateEditUnderLine;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
}
