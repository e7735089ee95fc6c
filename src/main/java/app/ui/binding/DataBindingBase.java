/*
 * Declares the abstract binding for layout fragment_internal_contact_detail: one public final
 * field per view the layout names, plus a @Bindable presenter variable. A concrete subclass maps
 * the inflated view tree, hands every view to the protected constructor in a fixed order and
 * implements setViewModel. getViewModel and setVariable here read and route that variable. The
 * static inflate and bind helpers go through ViewDataBinding with this layout id, so callers get
 * the concrete binding the library's mapper builds, typed as this base.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.contactdetail.ContactDetailPresenter;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory;
import com.dalmenex.v2.widget.internalcontact.DivisionsSectionComposeView;

/**
 * Abstract binding of layout fragment_internal_contact_detail: its named views and variables. CallHistoryItemBinding2 binds them.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout callHistoryItem2View49;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final View avatarDivider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout callHistoryItem2View48;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ItemInternalContactDetailCallHistory callHistoryView;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView nameValue;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final LinearLayout emailRow;

    @NonNull
    public final DivisionsSectionComposeView divisionsView;

    @NonNull
    public final View divisionDivider;

    @NonNull
    public final AppCompatTextView departmentLabel;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView titleValue;

    @NonNull
    public final AppCompatImageView mailIcon;

    @NonNull
    public final View mailDivider;

    @NonNull
    public final AppCompatTextView mailLabel;

    @NonNull
    public final AppCompatTextView mailValue;

    @NonNull
    public final AppCompatImageView faxIcon;

    @NonNull
    public final AppCompatImageView phoneIcon;

    @NonNull
    public final LinearLayout extensionRow;

    @NonNull
    public final AppCompatImageView extensionIcon;

    @NonNull
    public final View extensionDivider;

    @NonNull
    public final LinearLayout extensionBox;

    @NonNull
    public final AppCompatTextView extensionLabel;

    @NonNull
    public final AppCompatTextView extensionValue;

    @NonNull
    public final LinearLayout groupRow;

    @NonNull
    public final AppCompatTextView groupLabel;

    @NonNull
    public final AppCompatTextView groupValue;

    @NonNull
    public final TextView groupText;

    @NonNull
    public final LinearLayout notesRow;

    @NonNull
    public final AppCompatImageView notesIcon;

    @NonNull
    public final View notesDivider;

    @NonNull
    public final NestedScrollView callHistoryItem2View47;

    @NonNull
    public final View notesScroll;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ImageView footerDivider;

    @NonNull
    public final AppCompatTextView avatarInitial;

    @NonNull
    public final LinearLayout extraRow;

    @Bindable
    protected ContactDetailPresenter mViewModel;

    /**
     * Parameter order is the contract with the subclass. Each argument is assigned to the field of
     * the same name, so swapping two same-typed arguments, such as two LinearLayouts or two
     * AppCompatTextViews, still compiles but binds the wrong views.
     */
    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout callHistoryItem2View49, LinearLayout bodyLayout, AppCompatImageView avatarView, View avatarDivider, NestedScrollView scrollView, ConstraintLayout callHistoryItem2View48, ImageView statusIcon, ItemInternalContactDetailCallHistory callHistoryView, AppCompatImageView actionIcon, View actionDivider, LinearLayout actionRow, AppCompatTextView nameLabel, AppCompatTextView nameValue, LinearLayout phoneRow, LinearLayout emailRow, DivisionsSectionComposeView divisionsView, View divisionDivider, AppCompatTextView departmentLabel, View titleDivider, AppCompatTextView titleLabel, AppCompatTextView titleValue, AppCompatImageView mailIcon, View mailDivider, AppCompatTextView mailLabel, AppCompatTextView mailValue, AppCompatImageView faxIcon, AppCompatImageView phoneIcon, LinearLayout extensionRow, AppCompatImageView extensionIcon, View extensionDivider, LinearLayout extensionBox, AppCompatTextView extensionLabel, AppCompatTextView extensionValue, LinearLayout groupRow, AppCompatTextView groupLabel, AppCompatTextView groupValue, TextView groupText, LinearLayout notesRow, AppCompatImageView notesIcon, View notesDivider, NestedScrollView callHistoryItem2View47, View notesScroll, View spacerView, ImageView footerDivider, AppCompatTextView avatarInitial, LinearLayout extraRow) {
        // Java requires the super call first; ViewDataBinding sizes its per-field listener slots
        // from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.callHistoryItem2View49 = callHistoryItem2View49;
        this.bodyLayout = bodyLayout;
        this.avatarView = avatarView;
        this.avatarDivider = avatarDivider;
        this.scrollView = scrollView;
        this.callHistoryItem2View48 = callHistoryItem2View48;
        this.statusIcon = statusIcon;
        this.callHistoryView = callHistoryView;
        this.actionIcon = actionIcon;
        this.actionDivider = actionDivider;
        this.actionRow = actionRow;
        this.nameLabel = nameLabel;
        this.nameValue = nameValue;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.divisionsView = divisionsView;
        this.divisionDivider = divisionDivider;
        this.departmentLabel = departmentLabel;
        this.titleDivider = titleDivider;
        this.titleLabel = titleLabel;
        this.titleValue = titleValue;
        this.mailIcon = mailIcon;
        this.mailDivider = mailDivider;
        this.mailLabel = mailLabel;
        this.mailValue = mailValue;
        this.faxIcon = faxIcon;
        this.phoneIcon = phoneIcon;
        this.extensionRow = extensionRow;
        this.extensionIcon = extensionIcon;
        this.extensionDivider = extensionDivider;
        this.extensionBox = extensionBox;
        this.extensionLabel = extensionLabel;
        this.extensionValue = extensionValue;
        this.groupRow = groupRow;
        this.groupLabel = groupLabel;
        this.groupValue = groupValue;
        this.groupText = groupText;
        this.notesRow = notesRow;
        this.notesIcon = notesIcon;
        this.notesDivider = notesDivider;
        this.callHistoryItem2View47 = callHistoryItem2View47;
        this.notesScroll = notesScroll;
        this.spacerView = spacerView;
        this.footerDivider = footerDivider;
        this.avatarInitial = avatarInitial;
        this.extraRow = extraRow;
    }

    /**
     * Left to the subclass, which decides how a new presenter marks bindings dirty; setVariable
     * below relies on it for id 83.
     */
    public abstract void setViewModel(@Nullable ContactDetailPresenter viewModel);

    @Nullable
    public ContactDetailPresenter getViewModel() {
        // Returns whatever was last stored, or null before any presenter is set.
        return mViewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 83 is recognised. A non-null object that is not a ContactDetailPresenter makes
        // the cast throw ClassCastException, while null passes through to setViewModel.
        if (83 == variableId) {
            setViewModel((ContactDetailPresenter) variable);
            return true;
        }
        // Any other id leaves the binding unchanged and reports false.
        return false;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout params; with
     * attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_internal_contact_detail and returns the concrete
        // binding the library creates for that layout id, typed as this base.
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.fragment_internal_contact_detail, root, attachToRoot, component);
    }

    public static DataBindingBase bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_internal_contact_detail tree; this
        // delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static DataBindingBase bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding class for the layout id and builds it over the
        // existing views; the cast holds because that class extends this base.
        return (DataBindingBase) bind(component, view, R.layout.fragment_internal_contact_detail);
    }
}
