/*
 * Holds typed references to the views of a contact-list screen, from toolbar, tabs and view pager
 * to the search field, filter controls and header texts, plus a slot for a ContactListViewModel.
 * It stores only what a subclass constructor passes in. Binding data to these views is left to
 * that subclass, which must implement setPresenter. Unlike several sibling bindings, it declares
 * no inflate helper and no getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.ViewPagerCustomDuration;
import com.dalmenex.v2.widget.contactlist.DisplayFilterSettingComposeView;

import contact.ui.ContactListViewModel;

public abstract class ContactListBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final CustomEditTextSearch searchEdit;

  public final ImageView clearImage;

  public final LinearLayout filterLayout;

  public final ImageView sortImage;

  public final DisplayFilterSettingComposeView filterSettingView;

  public final LinearLayout headerLayout;

  public final AppCompatImageView avatarImage;

  public final ImageView moreImage;

  public final TextView statusText;

  public final LinearLayout bottomLayout;

  public final TabLayout tabLayout;

  public final RelativeLayout emptyLayout;

  public final LinearLayout listLayout;

  public final Toolbar toolbar;

  public final ViewPagerCustomDuration viewPager;

  /**
   * Protected with no getter, so only subclasses and classes in this package can read the
   * presenter.
   */
  protected ContactListViewModel mPresenter;

  /**
   * Each view argument is stored as it is in the matching final field, and nothing here checks for
   * null. The argument order must match the subclass's super call exactly: several parameters
   * share the type TextView, LinearLayout or ImageView, so a swap would still compile but bind the
   * wrong view.
   */
  protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView countText, TextView nameText,
      TextView emailText, TextView phoneText, CustomEditTextSearch searchEdit, ImageView clearImage,
      LinearLayout filterLayout, ImageView sortImage, DisplayFilterSettingComposeView filterSettingView,
      LinearLayout headerLayout, AppCompatImageView avatarImage, ImageView moreImage,
      TextView statusText, LinearLayout bottomLayout, TabLayout tabLayout,
      RelativeLayout emptyLayout, LinearLayout listLayout, Toolbar toolbar,
      ViewPagerCustomDuration viewPager) {
    // localFieldCount goes straight to ViewDataBinding and sets how many observable ids the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.filterLayout = filterLayout;
    this.sortImage = sortImage;
    this.filterSettingView = filterSettingView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * The only abstract member added here; what storing the presenter triggers is decided by the
   * subclass.
   */
  public abstract void setPresenter(ContactListViewModel Presenter);
}
