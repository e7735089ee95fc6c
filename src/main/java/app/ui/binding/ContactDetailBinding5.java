/*
 * Declares the abstract base binding for a contact-detail screen. It exposes each located view of
 * that layout as a public final field and keeps the presenter in pendingViewModel for subclasses.
 * The single constructor hands the binding component, root and local field count to
 * ViewDataBinding, then copies each view argument into the field of the same name. No setter and
 * no binding logic is declared here, so moving presenter data into the views is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.contactdetail.ContactDetailPresenter;

import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory;
import com.dalmenex.v2.widget.internalcontact.DivisionsSectionComposeView;

public abstract class ContactDetailBinding5 extends ViewDataBinding {
  /**
   * No setter is declared here and nothing in this class assigns it, so it is null until a
   * subclass writes to it.
   */
  protected ContactDetailPresenter pendingViewModel;
  public final LinearLayout actionRow;
  public final LinearLayout bodyLayout;
  public final AppCompatImageView actionIcon;
  /**
   * The divider fields are typed as plain View, so only View methods such as visibility are
   * available on them without a cast.
   */
  public final View actionDivider;
  /**
   * scrollView and detailScrollView are separate references, each set from its own constructor
   * argument.
   */
  public final NestedScrollView scrollView;
  public final ConstraintLayout headerContainer;
  public final ImageView statusIcon;
  /**
   * Held as its own widget type rather than View, so its methods can be called without casting.
   */
  public final ItemInternalContactDetailCallHistory callHistoryItem;
  public final AppCompatImageView callIcon;
  public final View callDivider;
  public final LinearLayout callRow;
  public final AppCompatTextView callLabel;
  public final AppCompatTextView callValue;
  public final LinearLayout callContainer;
  public final LinearLayout contentRoot;
  /**
   * This binding only keeps the reference; nothing here sets its content.
   */
  public final DivisionsSectionComposeView divisionsSection;
  public final View emailDivider;
  public final AppCompatTextView departmentLabel;
  public final View avatarDivider;
  public final AppCompatTextView emailLabel;
  public final AppCompatTextView emailValue;
  /**
   * avatarView, avatarInitial and avatarPhoto are three separate views; this class chooses none of
   * them over the others.
   */
  public final AppCompatImageView avatarView;
  public final View mailDivider;
  public final AppCompatTextView groupLabel;
  public final AppCompatTextView avatarInitial;
  public final AppCompatImageView callHistoryIcon;
  public final AppCompatImageView notesIcon;
  public final LinearLayout departmentRow;
  public final AppCompatImageView headerIcon;
  public final View footerDivider;
  public final LinearLayout divisionsLayout;
  public final AppCompatTextView mailLabel;
  public final AppCompatTextView mailValue;
  public final LinearLayout emailRow;
  public final AppCompatTextView notesLabel;
  public final AppCompatTextView channelLabel;
  /**
   * The only text field typed as a plain TextView rather than AppCompatTextView.
   */
  public final TextView groupText;
  public final LinearLayout emailContainer;
  public final AppCompatImageView footerIcon;
  public final View notesDivider;
  public final NestedScrollView detailScrollView;
  public final View headerDivider;
  public final View groupDivider;
  public final ImageView avatarPhoto;
  public final AppCompatTextView channelValue;
  public final LinearLayout groupRow;

  /**
   * Arguments are listed in a different order from the field declarations, so a subclass must pass
   * views in exactly this parameter order. Adding a view means changing the parameter list, a
   * field and an assignment together.
   */
  protected ContactDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionRow, LinearLayout bodyLayout, AppCompatImageView actionIcon,
      View actionDivider, NestedScrollView scrollView, ConstraintLayout headerContainer,
      ImageView statusIcon, ItemInternalContactDetailCallHistory callHistoryItem,
      AppCompatImageView callIcon, View callDivider, LinearLayout callRow, AppCompatTextView callLabel,
      AppCompatTextView callValue, LinearLayout callContainer, LinearLayout contentRoot,
      DivisionsSectionComposeView divisionsSection, View emailDivider, AppCompatTextView departmentLabel,
      View avatarDivider, AppCompatTextView emailLabel, AppCompatTextView emailValue,
      AppCompatImageView avatarView, View mailDivider, AppCompatTextView groupLabel,
      AppCompatTextView avatarInitial, AppCompatImageView callHistoryIcon, AppCompatImageView notesIcon,
      LinearLayout departmentRow, AppCompatImageView headerIcon, View footerDivider,
      LinearLayout divisionsLayout, AppCompatTextView mailLabel, AppCompatTextView mailValue,
      LinearLayout emailRow, AppCompatTextView notesLabel, AppCompatTextView channelLabel,
      TextView groupText, LinearLayout emailContainer, AppCompatImageView footerIcon,
      View notesDivider, NestedScrollView detailScrollView, View headerDivider, View groupDivider,
      ImageView avatarPhoto, AppCompatTextView channelValue, LinearLayout groupRow) {
    // The base must be constructed before any field is assigned; because every view field is
    // final, each must be assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.bodyLayout = bodyLayout;
    this.actionIcon = actionIcon;
    this.actionDivider = actionDivider;
    this.scrollView = scrollView;
    this.headerContainer = headerContainer;
    this.statusIcon = statusIcon;
    this.callHistoryItem = callHistoryItem;
    this.callIcon = callIcon;
    this.callDivider = callDivider;
    this.callRow = callRow;
    this.callLabel = callLabel;
    this.callValue = callValue;
    this.callContainer = callContainer;
    this.contentRoot = contentRoot;
    this.divisionsSection = divisionsSection;
    this.emailDivider = emailDivider;
    this.departmentLabel = departmentLabel;
    this.avatarDivider = avatarDivider;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.avatarView = avatarView;
    this.mailDivider = mailDivider;
    this.groupLabel = groupLabel;
    this.avatarInitial = avatarInitial;
    this.callHistoryIcon = callHistoryIcon;
    this.notesIcon = notesIcon;
    this.departmentRow = departmentRow;
    this.headerIcon = headerIcon;
    this.footerDivider = footerDivider;
    this.divisionsLayout = divisionsLayout;
    this.mailLabel = mailLabel;
    this.mailValue = mailValue;
    this.emailRow = emailRow;
    this.notesLabel = notesLabel;
    this.channelLabel = channelLabel;
    this.groupText = groupText;
    this.emailContainer = emailContainer;
    this.footerIcon = footerIcon;
    this.notesDivider = notesDivider;
    this.detailScrollView = detailScrollView;
    this.headerDivider = headerDivider;
    this.groupDivider = groupDivider;
    this.avatarPhoto = avatarPhoto;
    this.channelValue = channelValue;
    this.groupRow = groupRow;
  }
}
