/*
 * Holds final references to every view of the sheet's layout, so subclasses and callers reach them
 * without lookups, plus a protected slot for the TagSheetFragment a subclass binds against. The
 * constructor hands the binding component, root view and observable-slot count to ViewDataBinding,
 * then stores each view once; being final, none of the references change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.sheet.TagSheetFragment;

/**
 * Abstract base of the edit-tags sheet's layout (dialog_edit_tag_bottom_sheet): header, title,
 * the add-tag button with its icon and status text, the limit hint, the cancel and confirm texts,
 * the tag list and the placeholder shown while it is empty. Subclasses bind a TagSheetFragment.
 */
abstract public class BaseContentBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final AppCompatImageView icon;
    public final LinearLayout addTagButton;
    public final AppCompatTextView actionText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView sheetHeader;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatTextView linkText;
    public final AppCompatTextView hintText;
    public final RecyclerView tagsList;
    public final AppCompatTextView editProfileSheetTagPlaceHolder;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores the fragment,
     * which is what setFragment is left abstract for.
     */
    protected TagSheetFragment mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots the subclass will register; it
     * goes straight to ViewDataBinding along with the component and root.
     */
    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, AppCompatImageView icon, LinearLayout addTagButton,
        AppCompatTextView actionText, AppCompatTextView valueText, AppCompatTextView statusText,
        AppCompatTextView sheetHeader, Guideline startGuideline, Guideline endGuideline,
        AppCompatTextView linkText, AppCompatTextView hintText, RecyclerView tagsList,
        AppCompatTextView editProfileSheetTagPlaceHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.icon = icon;
        this.addTagButton = addTagButton;
        this.actionText = actionText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.sheetHeader = sheetHeader;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.linkText = linkText;
        this.hintText = hintText;
        this.tagsList = tagsList;
        this.editProfileSheetTagPlaceHolder = editProfileSheetTagPlaceHolder;
    }

    /**
     * Each subclass decides where the fragment is kept and which rebinding the call triggers.
     */
    public abstract void setFragment(TagSheetFragment fragment);
}
