/*
 * Binds a ContactDetailPresenter to the views of a contact-detail layout, turning its observable
 * booleans, strings, int and contact objects into visibility, text, drawables, clickability and
 * click listeners. onFieldChange sets one bit per observable in mDirtyFlags, while setViewModel
 * and invalidateAll set bits 21 and 22; a later executeBindings pass snapshots and clears the
 * flags under the object lock. That pass recomputes only flagged values, re-subscribes each
 * observable it reads, and writes only the affected views. Higher bits, set during the pass,
 * record which side of a condition was taken, so the second operand of an && or || is read only
 * when needed.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapters;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.contactdetail.ContactDetailPresenter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.StringUtils;
import app.util.ViewBindings;
import callback.OnClickCallback;
import com.dalmenex.v2.data.model.LocationInfo;
import com.dalmenex.v2.data.model.Contact;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.model.Division2;
import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory;
import com.dalmenex.v2.widget.internalcontact.DivisionsSectionComposeView;
import res.DrawableResources;

import java.util.List;

public class CallHistoryItemBinding2
  extends DataBindingBase
  implements OnClickCallback.Listener
{
  /**
   * No included layouts are handed to mapBindings, so this stays null.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view resource ids to slots in the bindings array; the static block fills it before any
   * instance is built, and mapBindings uses it to place those views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Created lazily by executeBindings and kept across passes; each pass points it at the current
   * presenter through withViewModel instead of allocating a new handler.
   */
  private CallHistoryItemBinding2.ClickHandler clickHandler;
  /**
   * Bits 0 to 20 mark observable local ids 0 to 20 (bit n is set by onChangeFieldN), bit 21 marks
   * a new view model and bit 22 a full invalidate. The initial -1 is replaced by invalidateAll in
   * the constructor, and higher bits exist only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;
  /**
   * Second flag word; outside executeBindings the shown code only ever writes 0 to it, and its
   * local copy dirtyFlagsExt carries extra branch bits during a pass.
   */
  private long mDirtyFlags_1 = -1L;
  /**
   * The root and the next three views are not passed to the base constructor, so this class keeps
   * them itself.
   */
  private final LinearLayout rootLayout;
  private final ConstraintLayout avatarContainer;
  private final TextView titleText;
  private final AppCompatTextView subtitleText;
  /**
   * Routes clicks with source id 1 into onClick below; the first full pass hands it to
   * avatarDivider.
   */
  private final ClickListenerBase callbackListener;
  
  static
  {
    // Each entry sends the view with that id to the given slot, so these three views land at
    // indexes 47, 48 and 49 of the bindings array.
    sViewsWithIds.put(2131297560, 47);
    sViewsWithIds.put(2131296442, 48);
    sViewsWithIds.put(2131296306, 49);
  }
  
  /**
   * mapBindings walks the root view and fills an array of 50 slots (indexes 0 to 49), which the
   * private constructor then unpacks by index.
   */
  public CallHistoryItemBinding2(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }
  
  private CallHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The value 21 is the number of observable local ids, matching the cases 0 to 20 in
    // onFieldChange. The remaining arguments are the views the base class exposes as fields; each
    // cast must agree with the view type in the layout at that slot.
    super(bindingComponent, root, 21, (LinearLayout)bindings[49], (LinearLayout)bindings[38], (AppCompatImageView)bindings[3], (View)bindings[2], (NestedScrollView)bindings[40], (ConstraintLayout)bindings[48], (ImageView)bindings[41], (ItemInternalContactDetailCallHistory)bindings[29], (AppCompatImageView)bindings[5], (View)bindings[4], (LinearLayout)bindings[33], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[22], (LinearLayout)bindings[34], (LinearLayout)bindings[35], (DivisionsSectionComposeView)bindings[36], (View)bindings[9], (AppCompatTextView)bindings[43], (View)bindings[44], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[20], (AppCompatImageView)bindings[11], (View)bindings[10], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (AppCompatImageView)bindings[24], (AppCompatImageView)bindings[25], (LinearLayout)bindings[37], (AppCompatImageView)bindings[15], (View)bindings[14], (LinearLayout)bindings[31], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[17], (LinearLayout)bindings[30], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[19], (TextView)bindings[42], (LinearLayout)bindings[45], (AppCompatImageView)bindings[13], (View)bindings[12], (NestedScrollView)bindings[47], (View)bindings[39], (View)bindings[26], (ImageView)bindings[27], (AppCompatTextView)bindings[16], (LinearLayout)bindings[32]);
    // Every bound view has its tag reset to null once the bindings array is built, so these views
    // carry no leftover tag afterwards.
    this.bodyLayout.setTag(null);
    this.avatarView.setTag(null);
    this.avatarDivider.setTag(null);
    this.scrollView.setTag(null);
    this.statusIcon.setTag(null);
    this.callHistoryView.setTag(null);
    this.actionIcon.setTag(null);
    this.actionDivider.setTag(null);
    this.actionRow.setTag(null);
    this.nameLabel.setTag(null);
    this.nameValue.setTag(null);
    this.phoneRow.setTag(null);
    this.emailRow.setTag(null);
    this.divisionsView.setTag(null);
    this.divisionDivider.setTag(null);
    this.departmentLabel.setTag(null);
    this.titleDivider.setTag(null);
    this.titleLabel.setTag(null);
    this.titleValue.setTag(null);
    this.mailIcon.setTag(null);
    this.mailDivider.setTag(null);
    this.mailLabel.setTag(null);
    this.mailValue.setTag(null);
    this.faxIcon.setTag(null);
    this.phoneIcon.setTag(null);
    this.extensionRow.setTag(null);
    this.extensionIcon.setTag(null);
    this.extensionDivider.setTag(null);
    this.extensionBox.setTag(null);
    // Slot 0 is the root LinearLayout of the layout; slots 1, 28 and 46 are the other views kept
    // locally rather than in the base class.
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.avatarContainer = ((ConstraintLayout)bindings[1]);
    this.avatarContainer.setTag(null);
    this.titleText = ((TextView)bindings[28]);
    this.titleText.setTag(null);
    this.subtitleText = ((AppCompatTextView)bindings[46]);
    this.subtitleText.setTag(null);
    this.extensionLabel.setTag(null);
    this.extensionValue.setTag(null);
    this.groupRow.setTag(null);
    this.groupLabel.setTag(null);
    this.groupValue.setTag(null);
    this.groupText.setTag(null);
    this.notesRow.setTag(null);
    this.notesIcon.setTag(null);
    this.notesDivider.setTag(null);
    this.notesScroll.setTag(null);
    this.spacerView.setTag(null);
    this.footerDivider.setTag(null);
    this.avatarInitial.setTag(null);
    this.extraRow.setTag(null);
    // Attaches this binding to the root view so the library can find it from the view later.
    setRootTag(root);
    // This must be created before invalidateAll, because the first pass, driven by bit 22,
    // installs it on avatarDivider and would otherwise pass null.
    this.callbackListener = new OnClickCallback(this, 1);
    // Replaces the -1 initial flags with bit 22 alone and requests the first pass, which runs
    // every section including the one-time setup guarded by bit 22.
    invalidateAll();
  }
  
  /**
   * Local id 0 is the presenter's detail observable. Only fieldId 0 marks bit 0; any other
   * property id returns false, so no rebind is requested. The lock matches the one executeBindings
   * uses to snapshot the flags.
   */
  private boolean onChangeField0(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 1 is the account-link observable; bit 1 feeds the content, scroll and link-visibility
   * sections.
   */
  private boolean onChangeField1(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 10 is the chat observable; bit 0x400 drives actionRow visibility.
   */
  private boolean onChangeField10(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 11 is the comment observable; bit 0x800 drives callHistoryView.setEnabledCopy.
   */
  private boolean onChangeField11(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 12 is the account-name field; bit 0x1000 updates the text of mailLabel and
   * avatarInitial and avatarInitial's visibility.
   */
  private boolean onChangeField12(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 13 is the phone observable; bit 0x2000 drives groupRow visibility.
   */
  private boolean onChangeField13(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 14 is the secondary-phone field; bit 0x4000 updates nameValue's text and visibility.
   */
  private boolean onChangeField14(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 15 is the first division-title observable; bit 0x8000 drives phoneRow visibility.
   */
  private boolean onChangeField15(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 16 is the Contact2 field; bit 0x10000 rebuilds every contact-derived text, the
   * divisions list and the extension icon and clickability.
   */
  private boolean onChangeField16(ObservableField<Contact2> observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 17 is the primary-phone field; bit 0x20000 updates nameLabel's text and visibility.
   */
  private boolean onChangeField17(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 18 is the second division-title observable; bit 0x40000 drives emailRow visibility.
   */
  private boolean onChangeField18(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 19 is the progress observable; bit 0x80000 is part of mask 0x680001, so it refreshes
   * mailLabel's visibility together with the detail state.
   */
  private boolean onChangeField19(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 2 is the call-history flag; bit 4 drives callHistoryView visibility.
   */
  private boolean onChangeField2(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 20 is the email observable; bit 0x100000 drives extensionBox visibility.
   */
  private boolean onChangeField20(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 3 is the title observable; bit 8 drives bodyLayout visibility.
   */
  private boolean onChangeField3(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 4 is the selected Contact field; bit 0x10 hands the new contact to callHistoryView.
   */
  private boolean onChangeField4(ObservableField<Contact> observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 5 is the can-chat observable; bit 0x20 is part of mask 0x600021, so it refreshes
   * notesIcon and notesDivider.
   */
  private boolean onChangeField5(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 6 is the URL-title observable; bit 0x40 drives extraRow visibility.
   */
  private boolean onChangeField6(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 7 is the incoming observable; bit 0x80 drives titleText, spacerView and footerDivider
   * visibility.
   */
  private boolean onChangeField7(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 8 is the only ObservableInt; bit 0x100 reloads phoneIcon's image from its value.
   */
  private boolean onChangeField8(ObservableInt observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local id 9 is the content-visible observable; bit 0x200 refreshes scrollView, notesScroll and
   * subtitleText.
   */
  private boolean onChangeField9(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Runs in two phases. It first reads every flagged observable into locals and sets higher branch
   * bits; it then evaluates the deferred halves of the combined conditions and writes only the
   * views whose masks match. Every section mask includes 0x600000, so a new view model or a full
   * invalidate recomputes everything.
   */
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    long dirtyFlagsExt;
    // The flags are copied and cleared together under the lock, so a change arriving mid-pass sets
    // its bit again and is kept for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      dirtyFlagsExt = this.mDirtyFlags_1;
      this.mDirtyFlags_1 = 0L;
    }
    // The presenter is read once; it may be null, and every getter call below is guarded so a null
    // presenter yields null observables and default values.
    ContactDetailPresenter viewModel = this.mViewModel;
    // This is never assigned; it only serves as the null fallback for the progress observable at
    // the later read.
    ObservableBoolean noObservable = null;
    ObservableBoolean detailVisibleObservable;
    boolean primaryAddressBlank;
    int avatarBackgroundColor;
    boolean hasPrimaryNumber;
    LocationInfo contactBase;
    int extensionBoxVisibility;
    String titleValueText;
    int extensionLabelVisibility;
    int groupLabelVisibility;
    boolean callHistoryEnabled;
    Contact selectedContact;
    ItemInternalContactDetailCallHistory.ContactActionListener callHistoryListener;
    int collapsedVisibility;
    int expandedVisibility;
    CallHistoryItemBinding2.ClickHandler viewClickHandler;
    int extraRowVisibility;
    boolean contentVisible;
    int loadingState;
    boolean interactive;
    int subtitleVisibility;
    int avatarInitialVisibility;
    int groupRowVisibility;
    String secondaryPhone;
    int nameValueVisibility;
    int groupValueVisibility;
    int extensionValueVisibility;
    String groupLabelText;
    List<Division2> divisions;
    String groupValueText;
    String extensionValueText;
    int phoneRowVisibility;
    int bodyLayoutVisibility;
    String extensionLabelText;
    int nameLabelVisibility;
    int divisionsVisibility;
    boolean detailHidden;
    boolean detailVisible;
    Drawable scrollBackground;
    int titleValueVisibility;
    int emailRowVisibility;
    String nameLabelText;
    int actionRowVisibility;
    String accountName;
    int infoSectionVisibility;
    // Mask 0x7fffff covers bits 0 to 22. If none is set, the else branch gives every value its
    // default, and the view writes below are skipped because each of their masks also needs one of
    // these bits.
    if ((0x7fffffL & dirtyFlags) != 0L)
    {
      // Mask 0x680023 covers bits 0, 1, 5, 19, 21 and 22. The detail flag is read when the
      // account-link, can-chat or progress observables change too, because each of those is
      // combined with the detail state.
      if ((dirtyFlags & 0x680023L) != 0L)
      {
        if (viewModel != null) {
          detailVisibleObservable = viewModel.getDetailLiveData();
        } else {
          detailVisibleObservable = null;
        }
        // This re-subscribes local id 0 to whatever observable the presenter returns now, so later
        // changes to it reach onChangeField0.
        updateRegistration(0, detailVisibleObservable);
        if (detailVisibleObservable != null) {
          detailVisible = detailVisibleObservable.get();
        } else {
          detailVisible = false;
        }
        if ((dirtyFlags & 0x600001L) != 0L)
        {
          long extFlags;
          if (detailVisible)
          {
            dirtyFlags |= 0x401000000L;
            extFlags = 256L;
          }
          else
          {
            dirtyFlags |= 0x200800000L;
            extFlags = 128L;
          }
          dirtyFlagsExt |= extFlags;
        }
        // When detail is shown, ext bit 0x1000000000 asks the second phase to read the account
        // link for the link section; the hidden case is handled by bit 52 below.
        if ((dirtyFlags & 0x600003L) != 0L) {
          if (detailVisible) {
            dirtyFlagsExt |= 0x1000000000L;
          } else {
            dirtyFlagsExt |= 0x800000000L;
          }
        }
        // Mask 0x600001 limits the expanded and collapsed visibility, scroll background and avatar
        // colour to changes of detail, the view model or a full invalidate.
        long detailMask = dirtyFlags & 0x600001L;
        if (detailMask != 0L)
        {
          if (detailVisible) {
            expandedVisibility = 0;
          } else {
            // 0 is View.VISIBLE and 8 is View.GONE. For example, detailVisible true gives
            // expandedVisibility 0 here and collapsedVisibility 8 at the end of this block.
            expandedVisibility = 8;
          }
          // Both the drawable and the colour resource are picked by detailVisible, so the scroll
          // background and the avatar container colour switch together with the visibilities.
          scrollBackground = DrawableResources.getDrawable(this.scrollView.getContext(), detailVisible ? 2131230895 : 2131230894);
          avatarBackgroundColor = ViewDataBinding.getColorFromResource(this.avatarContainer, detailVisible ? 2131099885 : 2131099880);
        }
        else
        {
          scrollBackground = null;
          avatarBackgroundColor = 0;
          expandedVisibility = 0;
        }
        detailHidden = !detailVisible;
        if (detailMask != 0L) {
          dirtyFlags |= !detailVisible ? 4398046511104L : 2199023255552L;
        }
        // With detail hidden, bit 48 makes the second phase read the can-chat observable; with
        // detail shown that read is skipped, since the notes stay gone anyway.
        if ((dirtyFlags & 0x600021L) != 0L) {
          if (!detailVisible) {
            dirtyFlags |= 0x1000000000000L;
          } else {
            dirtyFlags |= 0x800000000000L;
          }
        }
        // With detail hidden, bit 52 makes the second phase read the account link; together with
        // ext bit 0x1000000000 above, it is read in both states.
        if ((dirtyFlags & 0x600003L) != 0L) {
          if (!detailVisible) {
            dirtyFlags |= 0x10000000000000L;
          } else {
            dirtyFlags |= 0x8000000000000L;
          }
        }
        // With detail hidden, ext bit 0 makes the second phase read the progress observable; with
        // detail shown, progress is not needed because mailLabel is gone.
        if ((dirtyFlags & 0x680001L) != 0L) {
          if (!detailVisible) {
            dirtyFlagsExt |= 1L;
          } else {
            dirtyFlags |= 0x8000000000000000L;
          }
        }
        // collapsedVisibility is GONE only when the detail section is in scope and shown;
        // otherwise it stays VISIBLE.
        if ((dirtyFlags & 0x600001L) != 0L && detailVisible) {
          collapsedVisibility = 8;
        } else {
          collapsedVisibility = 0;
        }
      }
      else
      {
        // When no detail-related bit is set, the detail flag defaults to false, and views
        // depending on it are not rewritten because their masks are clear.
        detailVisibleObservable = null;
        scrollBackground = null;
        avatarBackgroundColor = 0;
        detailHidden = false;
        detailVisible = false;
        collapsedVisibility = 0;
        expandedVisibility = 0;
      }
      // The call-history flag is read only for bit 2, a new view model or a full invalidate;
      // otherwise false is a placeholder that is not written.
      if ((dirtyFlags & 0x600004L) != 0L)
      {
        ObservableBoolean callHistoryObservable;
        if (viewModel != null) {
          callHistoryObservable = viewModel.getCallHistoryEnabled();
        } else {
          callHistoryObservable = null;
        }
        updateRegistration(2, callHistoryObservable);
        if (callHistoryObservable != null) {
          callHistoryEnabled = callHistoryObservable.get();
        } else {
          callHistoryEnabled = false;
        }
      }
      else
      {
        callHistoryEnabled = false;
      }
      // The title flag maps straight to bodyLayout: false gives GONE (8), true gives VISIBLE (0).
      long anpiMask = dirtyFlags & 0x600008L;
      if (anpiMask != 0L)
      {
        ObservableBoolean anpiObservable;
        if (viewModel != null) {
          anpiObservable = viewModel.getAnpiTitleLiveData();
        } else {
          anpiObservable = null;
        }
        updateRegistration(3, anpiObservable);
        boolean anpiVisible;
        if (anpiObservable != null) {
          anpiVisible = anpiObservable.get();
        } else {
          anpiVisible = false;
        }
        // The true and false branch bits set here are not consulted later in this method.
        if (anpiMask != 0L) {
          dirtyFlags |= anpiVisible ? 268435456L : 134217728L;
        }
        if (!anpiVisible) {
          bodyLayoutVisibility = 8;
        } else {
          bodyLayoutVisibility = 0;
        }
      }
      else
      {
        bodyLayoutVisibility = 0;
      }
      // The selected Contact is passed as-is to callHistoryView; a null presenter or field gives
      // null.
      if ((0x600010L & dirtyFlags) != 0L)
      {
        ObservableField<Contact> contactField;
        if (viewModel != null) {
          contactField = viewModel.getSelectedContactLiveData();
        } else {
          contactField = null;
        }
        updateRegistration(4, contactField);
        if (contactField != null) {
          selectedContact = contactField.get();
        } else {
          selectedContact = null;
        }
      }
      else
      {
        selectedContact = null;
      }
      // Listeners are rebuilt only when the view model changes or on a full invalidate; with a
      // null presenter, both the history listener and the click handler become null.
      if ((dirtyFlags & 0x600000L) != 0L && viewModel != null)
      {
        callHistoryListener = viewModel.getCallHistoryListenerForCallback();
        CallHistoryItemBinding2.ClickHandler handler = this.clickHandler;
        if (handler == null)
        {
          handler = new CallHistoryItemBinding2.ClickHandler();
          this.clickHandler = handler;
        }
        // withViewModel returns this here because viewModel is known to be non-null, so the same
        // cached handler is installed on every clickable view.
        viewClickHandler = handler.withViewModel(viewModel);
      }
      else
      {
        viewClickHandler = null;
        callHistoryListener = null;
      }
      // The URL-title flag maps to extraRow visibility, GONE when false.
      long webUrlMask = dirtyFlags & 0x600040L;
      if (webUrlMask != 0L)
      {
        ObservableBoolean webUrlObservable;
        if (viewModel != null) {
          webUrlObservable = viewModel.getUrlTitleLiveData();
        } else {
          webUrlObservable = null;
        }
        updateRegistration(6, webUrlObservable);
        boolean webUrlVisible;
        if (webUrlObservable != null) {
          webUrlVisible = webUrlObservable.get();
        } else {
          webUrlVisible = false;
        }
        if (webUrlMask != 0L) {
          dirtyFlags |= webUrlVisible ? 1152921504606846976L : 576460752303423488L;
        }
        if (!webUrlVisible) {
          extraRowVisibility = 8;
        } else {
          extraRowVisibility = 0;
        }
      }
      else
      {
        extraRowVisibility = 0;
      }
      // The incoming flag drives three views together: titleText, spacerView and footerDivider.
      long infoSectionMask = dirtyFlags & 0x600080L;
      if (infoSectionMask != 0L)
      {
        ObservableBoolean infoSectionObservable;
        if (viewModel != null) {
          infoSectionObservable = viewModel.getIncomingLiveData();
        } else {
          infoSectionObservable = null;
        }
        updateRegistration(7, infoSectionObservable);
        boolean infoSectionVisible;
        if (infoSectionObservable != null) {
          infoSectionVisible = infoSectionObservable.get();
        } else {
          infoSectionVisible = false;
        }
        if (infoSectionMask != 0L) {
          dirtyFlagsExt |= infoSectionVisible ? 1048576L : 524288L;
        }
        if (!infoSectionVisible) {
          infoSectionVisibility = 8;
        } else {
          infoSectionVisibility = 0;
        }
      }
      else
      {
        infoSectionVisibility = 0;
      }
      // The int is passed unchanged to loadResourceImage for phoneIcon; with no presenter or
      // observable it is 0.
      if ((dirtyFlags & 0x600100L) != 0L)
      {
        ObservableInt loadingObservable;
        if (viewModel != null) {
          loadingObservable = viewModel.getLoadingState();
        } else {
          loadingObservable = null;
        }
        updateRegistration(8, loadingObservable);
        if (loadingObservable != null) {
          loadingState = loadingObservable.get();
        } else {
          loadingState = 0;
        }
      }
      else
      {
        loadingState = 0;
      }
      // Mask 0x600202 includes bit 1 as well as bit 9, because scroll visibility combines content
      // visibility with the account link. A false content flag sets bit 25 so the second phase
      // reads the link.
      long contentVisibleMask = dirtyFlags & 0x600202L;
      if (contentVisibleMask != 0L)
      {
        ObservableBoolean contentObservable;
        if (viewModel != null) {
          contentObservable = viewModel.getContentVisible();
        } else {
          contentObservable = null;
        }
        updateRegistration(9, contentObservable);
        if (contentObservable != null) {
          contentVisible = contentObservable.get();
        } else {
          contentVisible = false;
        }
        if (contentVisibleMask != 0L) {
          if (contentVisible) {
            dirtyFlags |= 0x4000000L;
          } else {
            dirtyFlags |= 0x2000000L;
          }
        }
        // subtitleText is the inverse of the content flag: contentVisible true gives GONE (8),
        // false gives VISIBLE (0).
        long subtitleMask = dirtyFlags & 0x600200L;
        if (subtitleMask != 0L) {
          dirtyFlagsExt |= contentVisible ? 4L : 2L;
        }
        if (subtitleMask != 0L && contentVisible) {
          subtitleVisibility = 8;
        } else {
          subtitleVisibility = 0;
        }
      }
      else
      {
        contentVisible = false;
        subtitleVisibility = 0;
      }
      // The chat flag maps to actionRow visibility, GONE when false.
      long clientMask = dirtyFlags & 0x600400L;
      if (clientMask != 0L)
      {
        ObservableBoolean clientObservable;
        if (viewModel != null) {
          clientObservable = viewModel.getChatLiveData();
        } else {
          clientObservable = null;
        }
        updateRegistration(10, clientObservable);
        boolean clientVisible;
        if (clientObservable != null) {
          clientVisible = clientObservable.get();
        } else {
          clientVisible = false;
        }
        if (clientMask != 0L) {
          dirtyFlags |= clientVisible ? 72057594037927936L : 36028797018963968L;
        }
        if (!clientVisible) {
          actionRowVisibility = 8;
        } else {
          actionRowVisibility = 0;
        }
      }
      else
      {
        actionRowVisibility = 0;
      }
      // The comment flag is passed to callHistoryView.setEnabledCopy; with no observable it is
      // false.
      if ((dirtyFlags & 0x600800L) != 0L)
      {
        ObservableBoolean interactiveObservable;
        if (viewModel != null) {
          interactiveObservable = viewModel.getCommentLiveData();
        } else {
          interactiveObservable = null;
        }
        updateRegistration(11, interactiveObservable);
        if (interactiveObservable != null) {
          interactive = interactiveObservable.get();
        } else {
          interactive = false;
        }
      }
      else
      {
        interactive = false;
      }
      // The account name feeds the texts of mailLabel and avatarInitial. Only avatarInitial is
      // hidden when the name is null or empty, while mailLabel's visibility comes from the
      // progress section.
      long accountNameMask = dirtyFlags & 0x601000L;
      if (accountNameMask != 0L)
      {
        ObservableField<String> accountNameField;
        if (viewModel != null) {
          accountNameField = viewModel.getAccountNameLiveData();
        } else {
          accountNameField = null;
        }
        updateRegistration(12, accountNameField);
        if (accountNameField != null) {
          accountName = accountNameField.get();
        } else {
          accountName = null;
        }
        boolean accountNameEmpty = TextUtils.isEmpty(accountName);
        if (accountNameMask != 0L) {
          dirtyFlagsExt |= !accountNameEmpty ? 65536L : 32768L;
        }
        if (accountNameEmpty) {
          avatarInitialVisibility = 8;
        } else {
          avatarInitialVisibility = 0;
        }
      }
      else
      {
        accountName = null;
        avatarInitialVisibility = 0;
      }
      // The phone flag drives groupRow visibility, GONE when false.
      long phoneMask = dirtyFlags & 0x602000L;
      if (phoneMask != 0L)
      {
        ObservableBoolean phoneObservable;
        if (viewModel != null) {
          phoneObservable = viewModel.getPhoneLiveData();
        } else {
          phoneObservable = null;
        }
        updateRegistration(13, phoneObservable);
        boolean phoneVisible;
        if (phoneObservable != null) {
          phoneVisible = phoneObservable.get();
        } else {
          phoneVisible = false;
        }
        if (phoneMask != 0L) {
          dirtyFlagsExt |= phoneVisible ? 1024L : 512L;
        }
        if (!phoneVisible) {
          groupRowVisibility = 8;
        } else {
          groupRowVisibility = 0;
        }
      }
      else
      {
        groupRowVisibility = 0;
      }
      // nameValue shows the secondary phone and is GONE when that string is null or empty.
      long secondaryPhoneMask = dirtyFlags & 0x604000L;
      if (secondaryPhoneMask != 0L)
      {
        ObservableField<String> secondaryPhoneField;
        if (viewModel != null) {
          secondaryPhoneField = viewModel.getSecondaryPhoneLiveData();
        } else {
          secondaryPhoneField = null;
        }
        updateRegistration(14, secondaryPhoneField);
        if (secondaryPhoneField != null) {
          secondaryPhone = secondaryPhoneField.get();
        } else {
          secondaryPhone = null;
        }
        boolean secondaryPhoneEmpty = TextUtils.isEmpty(secondaryPhone);
        if (secondaryPhoneMask != 0L) {
          dirtyFlagsExt |= !secondaryPhoneEmpty ? 4194304L : 2097152L;
        }
        if (secondaryPhoneEmpty) {
          nameValueVisibility = 8;
        } else {
          nameValueVisibility = 0;
        }
      }
      else
      {
        secondaryPhone = null;
        nameValueVisibility = 0;
      }
      // The first division-title flag drives phoneRow visibility.
      long division1Mask = dirtyFlags & 0x608000L;
      if (division1Mask != 0L)
      {
        ObservableBoolean division1Observable;
        if (viewModel != null) {
          division1Observable = viewModel.getDivision1TitleLiveData();
        } else {
          division1Observable = null;
        }
        updateRegistration(15, division1Observable);
        boolean division1Visible;
        if (division1Observable != null) {
          division1Visible = division1Observable.get();
        } else {
          division1Visible = false;
        }
        if (division1Mask != 0L) {
          dirtyFlags |= division1Visible ? 1073741824L : 536870912L;
        }
        if (!division1Visible) {
          phoneRowVisibility = 8;
        } else {
          phoneRowVisibility = 0;
        }
      }
      else
      {
        phoneRowVisibility = 0;
      }
      Contact2 contactDetail;
      // Mask 0x610001 includes bit 0 because the primary-number result feeds extension-icon
      // visibility, which also depends on detailHidden. The texts below use 0x610000 and so
      // rebuild only for contact or view-model changes.
      if ((dirtyFlags & 0x610001L) != 0L)
      {
        ObservableField<Contact2> contactDetailField;
        if (viewModel != null) {
          contactDetailField = viewModel.getContactLiveData2();
        } else {
          contactDetailField = null;
        }
        updateRegistration(16, contactDetailField);
        if (contactDetailField != null) {
          contactDetail = contactDetailField.get();
        } else {
          contactDetail = null;
        }
        long contactDetailMask = dirtyFlags & 0x610000L;
        if (contactDetailMask != 0L)
        {
          Integer count;
          boolean hasCount;
          String primaryAddress;
          String titleSource;
          // With a null contact, every text and the divisions list are null and hasCount is false,
          // so the labels and lists bound below end up hidden.
          if (contactDetail != null)
          {
            count = contactDetail.getExtraDivisionCount();
            hasCount = contactDetail.hasExtraDivisions();
            groupLabelText = contactDetail.getFullnameKana();
            divisions = contactDetail.getDivisions();
            groupValueText = contactDetail.getFullnameAlphabet();
            primaryAddress = contactDetail.getPcMacAddressFloor();
            extensionValueText = contactDetail.getEmployeeNum();
            titleSource = contactDetail.getPosition();
          }
          else
          {
            titleSource = null;
            count = null;
            groupLabelText = null;
            divisions = null;
            groupValueText = null;
            primaryAddress = null;
            extensionValueText = null;
            hasCount = false;
          }
          if (contactDetailMask != 0L) {
            if (hasCount) {
              dirtyFlagsExt |= 0x4000000L;
            } else {
              dirtyFlagsExt |= 0x2000000L;
            }
          }
          // The label text is always formatted, but its visibility follows hasCount rather than
          // the count, so a missing count never shows.
          extensionLabelText = String.format(this.extensionLabel.getResources().getString(2131820816), count);
          extensionLabelVisibility = hasCount ? 0 : 8;
          boolean groupLabelEmpty = TextUtils.isEmpty(groupLabelText);
          boolean hasDivisions;
          // Any non-null list counts, including an empty one, so divisionsView is VISIBLE whenever
          // the contact returns a list.
          if (divisions != null) {
            hasDivisions = true;
          } else {
            hasDivisions = false;
          }
          boolean groupValueEmpty = TextUtils.isEmpty(groupValueText);
          primaryAddressBlank = StringUtils.isBlankOrNull(primaryAddress);
          boolean extensionValueEmpty = TextUtils.isEmpty(extensionValueText);
          // With a null position, Java concatenation ends this text in "null". titleValue is then
          // GONE, because its visibility follows TextUtils.isEmpty of the same position.
          titleValueText = this.titleValue.getResources().getString(2131820949) + " : " + titleSource;
          boolean titleSourceEmpty = TextUtils.isEmpty(titleSource);
          if (contactDetailMask != 0L) {
            dirtyFlagsExt |= hasDivisions ? 16L : 8L;
          }
          if (contactDetailMask != 0L) {
            // A blank primary address sets bit 32, so the second phase reads the mobile floor; a
            // present address skips that read.
            dirtyFlags |= primaryAddressBlank ? 4294967296L : 2147483648L;
          }
          divisionsVisibility = hasDivisions ? 0 : 8;
          if ((dirtyFlags & 0x610000L) != 0L) {
            dirtyFlags |= !groupLabelEmpty ? 4611686018427387904L : 2305843009213693952L;
          }
          long contactMask = dirtyFlags & 0x610000L;
          if (contactMask != 0L) {
            dirtyFlagsExt |= !groupValueEmpty ? 1073741824L : 536870912L;
          }
          if (contactMask != 0L) {
            dirtyFlags |= !extensionValueEmpty ? 17592186044416L : 8796093022208L;
          }
          if ((dirtyFlags & 0x610000L) != 0L) {
            dirtyFlags |= !titleSourceEmpty ? 1099511627776L : 549755813888L;
          }
          // Each of these three texts is VISIBLE only when its own string is non-empty, so the
          // label, value and extension fields hide independently.
          groupLabelVisibility = !groupLabelEmpty ? 0 : 8;
          groupValueVisibility = !groupValueEmpty ? 0 : 8;
          extensionValueVisibility = !extensionValueEmpty ? 0 : 8;
          if (!titleSourceEmpty) {
            titleValueVisibility = 0;
          } else {
            titleValueVisibility = 8;
          }
        }
        else
        {
          titleValueText = null;
          groupLabelText = null;
          divisions = null;
          groupValueText = null;
          extensionValueText = null;
          extensionLabelText = null;
          titleValueVisibility = 0;
          divisionsVisibility = 0;
          extensionLabelVisibility = 0;
          groupLabelVisibility = 0;
          groupValueVisibility = 0;
          extensionValueVisibility = 0;
          primaryAddressBlank = false;
        }
        // The primary number is checked whenever the contact or detail bits are set; when it is
        // blank, ext bit 0x80000000 makes the second phase read the mobile number.
        boolean primaryNumberBlank = StringUtils.isBlankOrNull(contactDetail != null ? contactDetail.getPcMacAddress() : null);
        hasPrimaryNumber = !primaryNumberBlank;
        if ((dirtyFlags & 0x610001L) != 0L) {
          if (!primaryNumberBlank) {
            dirtyFlagsExt |= 0x100000000L;
          } else {
            dirtyFlagsExt |= 0x80000000L;
          }
        }
      }
      else
      {
        // When neither the contact nor the detail bit is set, all contact-derived values default,
        // and their views are left untouched because mask 0x610000 is clear.
        contactDetail = null;
        titleValueText = null;
        groupLabelText = null;
        divisions = null;
        groupValueText = null;
        extensionValueText = null;
        extensionLabelText = null;
        titleValueVisibility = 0;
        divisionsVisibility = 0;
        extensionLabelVisibility = 0;
        groupLabelVisibility = 0;
        groupValueVisibility = 0;
        extensionValueVisibility = 0;
        primaryAddressBlank = false;
        hasPrimaryNumber = false;
      }
      // The primary-phone string becomes nameLabel's text, and nameLabel is GONE when it is null
      // or empty.
      long nameTextMask = dirtyFlags & 0x620000L;
      if (nameTextMask != 0L)
      {
        ObservableField<String> nameTextField;
        if (viewModel != null)
        {
          nameTextField = viewModel.getPrimaryPhoneLiveData();
          // contactBase is the same Contact2 instance, seen through its LocationInfo type, and is
          // used by the secondary and tertiary number and address lookups.
          contactBase = contactDetail;
        }
        else
        {
          contactBase = contactDetail;
          nameTextField = null;
        }
        updateRegistration(17, nameTextField);
        if (nameTextField != null) {
          nameLabelText = nameTextField.get();
        } else {
          nameLabelText = null;
        }
        boolean nameLabelEmpty = TextUtils.isEmpty(nameLabelText);
        if (nameTextMask != 0L) {
          dirtyFlagsExt |= !nameLabelEmpty ? 64L : 32L;
        }
        if (nameLabelEmpty) {
          nameLabelVisibility = 8;
        } else {
          nameLabelVisibility = 0;
        }
      }
      else
      {
        contactBase = contactDetail;
        nameLabelText = null;
        nameLabelVisibility = 0;
      }
      // The second division-title flag drives emailRow visibility.
      long division2Mask = dirtyFlags & 0x640000L;
      if (division2Mask != 0L)
      {
        ObservableBoolean division2Observable;
        if (viewModel != null) {
          division2Observable = viewModel.getDivision2TitleLiveData();
        } else {
          division2Observable = null;
        }
        updateRegistration(18, division2Observable);
        boolean division2Visible;
        if (division2Observable != null) {
          division2Visible = division2Observable.get();
        } else {
          division2Visible = false;
        }
        if (division2Mask != 0L) {
          dirtyFlagsExt |= division2Visible ? 17179869184L : 8589934592L;
        }
        if (!division2Visible) {
          emailRowVisibility = 8;
        } else {
          emailRowVisibility = 0;
        }
      }
      else
      {
        emailRowVisibility = 0;
      }
      // Mask 0x700000 is bit 20 plus bits 21 and 22; the email flag drives extensionBox
      // visibility.
      long emailMask = dirtyFlags & 0x700000L;
      if (emailMask != 0L)
      {
        ObservableBoolean emailObservable;
        if (viewModel != null) {
          emailObservable = viewModel.getEmailLiveData();
        } else {
          emailObservable = null;
        }
        updateRegistration(20, emailObservable);
        boolean emailVisible;
        if (emailObservable != null) {
          emailVisible = emailObservable.get();
        } else {
          emailVisible = false;
        }
        if (emailMask != 0L) {
          dirtyFlags |= emailVisible ? 274877906944L : 137438953472L;
        }
        extensionBoxVisibility = emailVisible ? 0 : 8;
      }
      else
      {
        extensionBoxVisibility = 0;
      }
    }
    else
    {
      // Nothing in bits 0 to 22 was set, so every value takes its default; the view writes below
      // stay skipped for the same reason.
      viewClickHandler = null;
      nameLabelText = null;
      selectedContact = null;
      scrollBackground = null;
      callHistoryListener = null;
      accountName = null;
      detailVisibleObservable = null;
      secondaryPhone = null;
      contactBase = null;
      titleValueText = null;
      groupLabelText = null;
      divisions = null;
      groupValueText = null;
      extensionValueText = null;
      extensionLabelText = null;
      contentVisible = false;
      interactive = false;
      actionRowVisibility = 0;
      collapsedVisibility = 0;
      callHistoryEnabled = false;
      bodyLayoutVisibility = 0;
      expandedVisibility = 0;
      infoSectionVisibility = 0;
      extensionBoxVisibility = 0;
      titleValueVisibility = 0;
      divisionsVisibility = 0;
      detailHidden = false;
      emailRowVisibility = 0;
      phoneRowVisibility = 0;
      nameValueVisibility = 0;
      detailVisible = false;
      nameLabelVisibility = 0;
      primaryAddressBlank = false;
      hasPrimaryNumber = false;
      avatarBackgroundColor = 0;
      groupRowVisibility = 0;
      extraRowVisibility = 0;
      avatarInitialVisibility = 0;
      loadingState = 0;
      subtitleVisibility = 0;
      extensionLabelVisibility = 0;
      groupLabelVisibility = 0;
      groupValueVisibility = 0;
      extensionValueVisibility = 0;
    }
    // Second phase: hasLeadingNumber starts as "the mobile number is present", read only when ext
    // bit 0x80000000 says the primary number was blank; it is OR-ed with the primary result
    // further down.
    boolean hasLeadingNumber;
    if ((dirtyFlagsExt & 0x80000000L) != 0L) {
      hasLeadingNumber = !StringUtils.isBlankOrNull(contactBase != null ? contactBase.getMobileMacAddress() : null);
    } else {
      hasLeadingNumber = false;
    }
    ObservableBoolean accountLinkedObservable;
    boolean accountLinked;
    // Bit 25 is set only when the content flag was read as false, so the account link is read just
    // for the content || link test.
    if ((dirtyFlags & 0x2000000L) != 0L)
    {
      if (viewModel != null) {
        accountLinkedObservable = viewModel.getAccountLinkLiveData();
      } else {
        accountLinkedObservable = null;
      }
      updateRegistration(1, accountLinkedObservable);
      if (accountLinkedObservable != null) {
        accountLinked = accountLinkedObservable.get();
      } else {
        accountLinked = false;
      }
    }
    else
    {
      accountLinkedObservable = null;
      accountLinked = false;
    }
    boolean leadingAddressesBlank;
    // Bit 32 is set only when the primary address was blank, so the mobile floor is read only
    // where the AND chain needs it.
    if ((dirtyFlags & 0x100000000L) != 0L) {
      leadingAddressesBlank = StringUtils.isBlankOrNull(contactBase != null ? contactBase.getMobileMacAddressFloor() : null);
    } else {
      leadingAddressesBlank = false;
    }
    long contentMask = dirtyFlags & 0x600202L;
    int contentVisibility;
    // showContent is content || link. For example, content false and link true give showContent
    // true and contentVisibility 0, so scrollView and notesScroll stay visible.
    if (contentMask != 0L)
    {
      boolean showContent;
      if (contentVisible) {
        showContent = true;
      } else {
        showContent = accountLinked;
      }
      if (contentMask != 0L) {
        dirtyFlagsExt |= showContent ? 268435456L : 134217728L;
      }
      if (!showContent) {
        contentVisibility = 8;
      } else {
        contentVisibility = 0;
      }
    }
    else
    {
      contentVisibility = 0;
    }
    // leadingAddressesBlank becomes primaryBlank && mobileFloorBlank; when true, bit 46 asks for
    // the third address to be read.
    long addressMask = dirtyFlags & 0x610000L;
    if (addressMask != 0L)
    {
      if (!primaryAddressBlank) {
        leadingAddressesBlank = false;
      }
      if (addressMask != 0L) {
        dirtyFlags |= leadingAddressesBlank ? 70368744177664L : 35184372088832L;
      }
    }
    else
    {
      leadingAddressesBlank = false;
    }
    // hasLeadingNumber becomes primary || mobile. When it is false, bit 57 makes the next step
    // read the third identifier.
    long numberMask = dirtyFlags & 0x610001L;
    if (numberMask != 0L)
    {
      if (hasPrimaryNumber) {
        hasLeadingNumber = true;
      }
      if (numberMask != 0L) {
        dirtyFlags |= hasLeadingNumber ? 288230376151711744L : 144115188075855872L;
      }
    }
    else
    {
      hasLeadingNumber = false;
    }
    boolean hasAnyNumber;
    if ((dirtyFlags & 0x200000000000000L) != 0L) {
      hasAnyNumber = !StringUtils.isBlankOrNull(contactBase != null ? contactBase.getExBeaconTagId() : null);
    } else {
      hasAnyNumber = false;
    }
    boolean addressesBlank;
    // Read only when both earlier addresses were blank, completing the three-way AND.
    if ((dirtyFlags & 0x400000000000L) != 0L) {
      addressesBlank = StringUtils.isBlankOrNull(contactBase != null ? contactBase.getExBeaconFloor() : null);
    } else {
      addressesBlank = false;
    }
    // addressesBlank is true only if all three addresses are blank. For example, a blank primary
    // and mobile floor plus a present third address give false, so the first drawable is used and
    // extensionDivider stays clickable.
    long iconMask = dirtyFlags & 0x610000L;
    Drawable extensionIconDrawable;
    boolean extensionClickable;
    if (iconMask != 0L)
    {
      if (!leadingAddressesBlank) {
        addressesBlank = false;
      }
      extensionClickable = !addressesBlank;
      if (iconMask != 0L) {
        if (!addressesBlank) {
          dirtyFlags |= 0x1000000000L;
        } else {
          dirtyFlags |= 0x800000000L;
        }
      }
      extensionIconDrawable = DrawableResources.getDrawable(this.extensionIcon.getContext(), !addressesBlank ? 2131231143 : 2131231142);
    }
    else
    {
      extensionIconDrawable = null;
      extensionClickable = false;
    }
    // hasAnyNumber is the three-way OR of the number fields. When true, bit 54 makes the next
    // block read the detail state, since the extension icon needs hasAnyNumber && detailHidden.
    long anyNumberMask = dirtyFlags & 0x610001L;
    if (anyNumberMask != 0L)
    {
      if (hasLeadingNumber) {
        hasAnyNumber = true;
      }
      if (anyNumberMask != 0L) {
        dirtyFlags |= hasAnyNumber ? 18014398509481984L : 9007199254740992L;
      }
    }
    else
    {
      hasAnyNumber = false;
    }
    // If only the contact changed, the first detail read was skipped and detailVisible still holds
    // its default. This reads it again and re-applies the same branch bits, so extension
    // visibility uses the real state; if the observable is null, the earlier value is kept.
    if ((dirtyFlags & 0x40000000000000L) != 0L)
    {
      ObservableBoolean detailObservable = viewModel != null ? viewModel.getDetailLiveData() : detailVisibleObservable;
      updateRegistration(0, detailObservable);
      if (detailObservable != null) {
        detailVisible = detailObservable.get();
      }
      if ((dirtyFlags & 0x600001L) != 0L)
      {
        long extFlags;
        if (detailVisible)
        {
          dirtyFlags |= 0x401000000L;
          extFlags = 256L;
        }
        else
        {
          dirtyFlags |= 0x200800000L;
          extFlags = 128L;
        }
        dirtyFlagsExt |= extFlags;
      }
      if ((dirtyFlags & 0x600003L) != 0L) {
        dirtyFlagsExt = detailVisible ? dirtyFlagsExt | 0x1000000000L : dirtyFlagsExt | 0x800000000L;
      }
      detailHidden = !detailVisible;
      if ((dirtyFlags & 0x600001L) != 0L) {
        dirtyFlags |= !detailVisible ? 4398046511104L : 2199023255552L;
      }
      if ((dirtyFlags & 0x600021L) != 0L) {
        if (!detailVisible) {
          dirtyFlags |= 0x1000000000000L;
        } else {
          dirtyFlags |= 0x800000000000L;
        }
      }
      if ((dirtyFlags & 0x600003L) != 0L) {
        if (!detailVisible) {
          dirtyFlags |= 0x10000000000000L;
        } else {
          dirtyFlags |= 0x8000000000000L;
        }
      }
      if ((dirtyFlags & 0x680001L) != 0L) {
        if (!detailVisible) {
          dirtyFlagsExt |= 1L;
        } else {
          dirtyFlags |= 0x8000000000000000L;
        }
      }
    }
    // The extension icon and divider are VISIBLE only when some number exists and detail is
    // hidden. For example, a present number with detail shown gives GONE.
    long extensionMask = dirtyFlags & 0x610001L;
    int extensionIconVisibility;
    if (extensionMask != 0L)
    {
      boolean showExtension;
      if (hasAnyNumber) {
        showExtension = detailHidden;
      } else {
        showExtension = false;
      }
      if (extensionMask != 0L) {
        dirtyFlagsExt |= showExtension ? 16384L : 8192L;
      }
      if (!showExtension) {
        extensionIconVisibility = 8;
      } else {
        extensionIconVisibility = 0;
      }
    }
    else
    {
      extensionIconVisibility = 0;
    }
    // The account link is read here for the link-visibility section, in either detail state,
    // unless the content section already read it.
    if ((dirtyFlags & 0x10000000000000L) != 0L || (dirtyFlagsExt & 0x1000000000L) != 0L)
    {
      if (viewModel != null) {
        accountLinkedObservable = viewModel.getAccountLinkLiveData();
      }
      updateRegistration(1, accountLinkedObservable);
      if (accountLinkedObservable != null) {
        accountLinked = accountLinkedObservable.get();
      }
    }
    boolean commentVisible;
    // Can-chat is read only when the detail is hidden, because only then can the notes views
    // become visible.
    if ((dirtyFlags & 0x1000000000000L) != 0L)
    {
      ObservableBoolean commentObservable;
      if (viewModel != null) {
        commentObservable = viewModel.getCanChatLiveData();
      } else {
        commentObservable = null;
      }
      updateRegistration(5, commentObservable);
      if (commentObservable != null) {
        commentVisible = commentObservable.get();
      } else {
        commentVisible = false;
      }
    }
    else
    {
      commentVisible = false;
    }
    boolean progressVisible;
    // Progress is read only when the detail is hidden; otherwise it stays false and mailLabel's
    // visibility comes out GONE.
    if ((dirtyFlagsExt & 1L) != 0L)
    {
      ObservableBoolean progressObservable = viewModel != null ? viewModel.getProgressLiveData() : noObservable;
      updateRegistration(19, progressObservable);
      if (progressObservable != null) {
        progressVisible = progressObservable.get();
      } else {
        progressVisible = false;
      }
    }
    else
    {
      progressVisible = false;
    }
    int notesVisibility;
    // The notes icon and divider are GONE when the detail is shown or can-chat is false; only a
    // hidden detail together with can-chat true makes them VISIBLE.
    if ((dirtyFlags & 0x600021L) != 0L && (!detailHidden ? true : !commentVisible)) {
      notesVisibility = 8;
    } else {
      notesVisibility = 0;
    }
    long linkMask = dirtyFlags & 0x600003L;
    int expandedLinkedVisibility;
    int collapsedLinkedVisibility;
    if (linkMask != 0L)
    {
      // The collapsed link views need detailHidden && link. accountLinked is then narrowed to
      // detailVisible && link for the expanded views, so exactly one pair can be visible.
      boolean showCollapsedLinked = detailHidden ? accountLinked : false;
      if (!detailVisible) {
        accountLinked = false;
      }
      if (linkMask != 0L) {
        dirtyFlags |= accountLinked ? 1125899906842624L : 562949953421312L;
      }
      if (showCollapsedLinked) {
        collapsedLinkedVisibility = 0;
      } else {
        collapsedLinkedVisibility = 8;
      }
      expandedLinkedVisibility = accountLinked ? 0 : 8;
    }
    else
    {
      expandedLinkedVisibility = 0;
      collapsedLinkedVisibility = 0;
    }
    // mailLabel is VISIBLE only when the detail is hidden and progress is true; this mask is
    // reused when writing it below.
    long progressMask = dirtyFlags & 0x680001L;
    int progressVisibility;
    if (progressMask != 0L) {
      progressVisibility = (!detailHidden ? false : progressVisible) ? 0 : 8;
    } else {
      progressVisibility = 0;
    }
    // Bit 22 is set only by invalidateAll, so outlines, fixed texts and the avatarDivider callback
    // are applied once per full invalidate; setViewModel alone does not repeat them.
    if ((dirtyFlags & 0x400000L) != 0L)
    {
      View bodyView = this.bodyLayout;
      ViewBindings.setRoundedOutline(bodyView, bodyView.getResources().getDimension(2131165436));
      ViewBindings.setClickListener(this.avatarDivider, this.callbackListener);
      View actionRowView = this.actionRow;
      ViewBindings.setRoundedOutline(actionRowView, actionRowView.getResources().getDimension(2131165436));
      View phoneRowView = this.phoneRow;
      ViewBindings.setRoundedOutline(phoneRowView, phoneRowView.getResources().getDimension(2131165436));
      View emailRowView = this.emailRow;
      ViewBindings.setRoundedOutline(emailRowView, emailRowView.getResources().getDimension(2131165436));
      View mailDividerView = this.mailDivider;
      ViewBindings.setRoundedOutline(mailDividerView, mailDividerView.getResources().getDimension(2131165399));
      AppCompatTextView mailValueView = this.mailValue;
      TextBindingAdapter.setText(mailValueView, mailValueView.getResources().getString(2131821469));
      View faxIconView = this.faxIcon;
      ViewBindings.setRoundedOutline(faxIconView, faxIconView.getResources().getDimension(2131165423));
      View extensionRowView = this.extensionRow;
      ViewBindings.setRoundedOutline(extensionRowView, extensionRowView.getResources().getDimension(2131165436));
      View extensionDividerView = this.extensionDivider;
      ViewBindings.setRoundedOutline(extensionDividerView, extensionDividerView.getResources().getDimension(2131165399));
      View extensionBoxView = this.extensionBox;
      ViewBindings.setRoundedOutline(extensionBoxView, extensionBoxView.getResources().getDimension(2131165436));
      TextView titleTextView = this.titleText;
      TextBindingAdapter.setText(titleTextView, titleTextView.getResources().getString(2131821280));
      View groupRowView = this.groupRow;
      ViewBindings.setRoundedOutline(groupRowView, groupRowView.getResources().getDimension(2131165436));
      TextView groupTextView = this.groupText;
      TextBindingAdapter.setText(groupTextView, groupTextView.getResources().getString(2131821469));
      View notesRowView = this.notesRow;
      ViewBindings.setRoundedOutline(notesRowView, notesRowView.getResources().getDimension(2131165436));
      View notesDividerView = this.notesDivider;
      ViewBindings.setRoundedOutline(notesDividerView, notesDividerView.getResources().getDimension(2131165399));
      View spacer = this.spacerView;
      ViewBindings.setRoundedOutline(spacer, spacer.getResources().getDimension(2131165376));
      View extraRowView = this.extraRow;
      ViewBindings.setRoundedOutline(extraRowView, extraRowView.getResources().getDimension(2131165436));
    }
    // From here on, views are written only for sections whose mask bits are set, using values
    // computed above.
    if ((0x600008L & dirtyFlags) != 0L) {
      this.bodyLayout.setVisibility(bodyLayoutVisibility);
    }
    // Every view tied to the detail state is switched in one block, along with the scroll
    // background and the avatar colour drawable.
    if ((dirtyFlags & 0x600001L) != 0L)
    {
      this.avatarView.setVisibility(collapsedVisibility);
      this.avatarDivider.setVisibility(collapsedVisibility);
      BackgroundBindingAdapter.setBackground(this.scrollView, scrollBackground);
      this.statusIcon.setVisibility(collapsedVisibility);
      this.actionIcon.setVisibility(expandedVisibility);
      this.actionDivider.setVisibility(expandedVisibility);
      this.mailIcon.setVisibility(collapsedVisibility);
      this.mailDivider.setVisibility(collapsedVisibility);
      this.mailValue.setVisibility(expandedVisibility);
      BackgroundBindingAdapter.setBackground(this.avatarContainer, ColorBindingAdapters.convertColorToDrawable(avatarBackgroundColor));
      this.groupText.setVisibility(collapsedVisibility);
    }
    // scrollView and notesScroll always share the same content visibility.
    if ((0x600202L & dirtyFlags) != 0L)
    {
      this.scrollView.setVisibility(contentVisibility);
      this.notesScroll.setVisibility(contentVisibility);
    }
    if ((0x600004L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(this.callHistoryView, callHistoryEnabled);
    }
    if ((0x600010L & dirtyFlags) != 0L) {
      this.callHistoryView.setContact(selectedContact);
    }
    if ((0x600800L & dirtyFlags) != 0L) {
      this.callHistoryView.setEnabledCopy(interactive);
    }
    // These listeners change only with the view model or a full invalidate; all nine clickable
    // views share one handler.
    if ((0x600000L & dirtyFlags) != 0L)
    {
      this.callHistoryView.setOnItemListener(callHistoryListener);
      ViewBindings.setClickListener(this.divisionDivider, viewClickHandler);
      ViewBindings.setClickListener(this.departmentLabel, viewClickHandler);
      ViewBindings.setClickListener(this.titleDivider, viewClickHandler);
      ViewBindings.setClickListener(this.titleLabel, viewClickHandler);
      ViewBindings.setClickListener(this.mailDivider, viewClickHandler);
      ViewBindings.setClickListener(this.faxIcon, viewClickHandler);
      ViewBindings.setClickListener(this.extensionDivider, viewClickHandler);
      ViewBindings.setClickListener(this.notesDivider, viewClickHandler);
      ViewBindings.setClickListener(this.spacerView, viewClickHandler);
    }
    if ((0x600400L & dirtyFlags) != 0L) {
      this.actionRow.setVisibility(actionRowVisibility);
    }
    if ((0x620000L & dirtyFlags) != 0L)
    {
      TextBindingAdapter.setText(this.nameLabel, nameLabelText);
      this.nameLabel.setVisibility(nameLabelVisibility);
    }
    if ((0x604000L & dirtyFlags) != 0L)
    {
      TextBindingAdapter.setText(this.nameValue, secondaryPhone);
      this.nameValue.setVisibility(nameValueVisibility);
    }
    if ((0x608000L & dirtyFlags) != 0L) {
      this.phoneRow.setVisibility(phoneRowVisibility);
    }
    if ((0x640000L & dirtyFlags) != 0L) {
      this.emailRow.setVisibility(emailRowVisibility);
    }
    // All contact-derived texts, the divisions list, the extension drawable and extensionDivider's
    // clickability are written together.
    if ((dirtyFlags & 0x610000L) != 0L)
    {
      this.divisionsView.setVisibility(divisionsVisibility);
      this.divisionsView.setDivisions(divisions);
      TextBindingAdapter.setText(this.titleValue, titleValueText);
      this.titleValue.setVisibility(titleValueVisibility);
      ImageBindingAdapter.setImageDrawable(this.extensionIcon, extensionIconDrawable);
      this.extensionDivider.setClickable(extensionClickable);
      TextBindingAdapter.setText(this.extensionLabel, extensionLabelText);
      this.extensionLabel.setVisibility(extensionLabelVisibility);
      TextBindingAdapter.setText(this.extensionValue, extensionValueText);
      this.extensionValue.setVisibility(extensionValueVisibility);
      TextBindingAdapter.setText(this.groupLabel, groupLabelText);
      this.groupLabel.setVisibility(groupLabelVisibility);
      TextBindingAdapter.setText(this.groupValue, groupValueText);
      this.groupValue.setVisibility(groupValueVisibility);
    }
    // divisionDivider and titleLabel use the expanded link visibility, while departmentLabel and
    // titleDivider use the collapsed one.
    if ((dirtyFlags & 0x600003L) != 0L)
    {
      this.divisionDivider.setVisibility(expandedLinkedVisibility);
      this.departmentLabel.setVisibility(collapsedLinkedVisibility);
      this.titleDivider.setVisibility(collapsedLinkedVisibility);
      this.titleLabel.setVisibility(expandedLinkedVisibility);
    }
    if ((0x601000L & dirtyFlags) != 0L)
    {
      TextBindingAdapter.setText(this.mailLabel, accountName);
      TextBindingAdapter.setText(this.avatarInitial, accountName);
      this.avatarInitial.setVisibility(avatarInitialVisibility);
    }
    // mailLabel's text comes from the account name, but its visibility comes from the progress
    // section.
    if (progressMask != 0L) {
      this.mailLabel.setVisibility(progressVisibility);
    }
    if ((0x600100L & dirtyFlags) != 0L) {
      ViewBindings.loadResourceImage(this.phoneIcon, loadingState);
    }
    // extensionDivider gets its visibility here and its clickability in the contact block, so it
    // is interactive only when shown and some address is present.
    if ((dirtyFlags & 0x610001L) != 0L)
    {
      this.extensionIcon.setVisibility(extensionIconVisibility);
      this.extensionDivider.setVisibility(extensionIconVisibility);
    }
    if ((0x700000L & dirtyFlags) != 0L) {
      this.extensionBox.setVisibility(extensionBoxVisibility);
    }
    if ((0x600080L & dirtyFlags) != 0L)
    {
      this.titleText.setVisibility(infoSectionVisibility);
      this.spacerView.setVisibility(infoSectionVisibility);
      this.footerDivider.setVisibility(infoSectionVisibility);
    }
    if ((0x600200L & dirtyFlags) != 0L) {
      this.subtitleText.setVisibility(subtitleVisibility);
    }
    // groupRow follows the phone flag.
    if ((0x602000L & dirtyFlags) != 0L) {
      this.groupRow.setVisibility(groupRowVisibility);
    }
    if ((dirtyFlags & 0x600021L) != 0L)
    {
      this.notesIcon.setVisibility(notesVisibility);
      this.notesDivider.setVisibility(notesVisibility);
    }
    if ((dirtyFlags & 0x600040L) != 0L) {
      this.extraRow.setVisibility(extraRowVisibility);
    }
  }
  
  /**
   * The presenter is stored before bit 21 is set, so the pass that requestRebind schedules reads
   * the new presenter. Every section mask includes bit 21, so all values are recomputed.
   */
  public void setViewModel(ContactDetailPresenter viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x200000L;
    }
    // 83 is the variable id that setVariable accepts for the view model.
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  
  /**
   * Either flag word being non-zero means a pass is still due; both are read under the same lock
   * that writers use.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 22 alone and clears the second word; bit 22 is in every section mask and also
   * triggers the one-time setup.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4194304L;
      this.mDirtyFlags_1 = 0L;
    }
    requestRebind();
  }
  
  // Click callback registered on the avatar divider
  @Override
  public final void onClick(int sourceId, View view)
  {
    // The source id is not checked, since only one callback is created; with no presenter the
    // click is dropped.
    ContactDetailPresenter viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.onClick(view);
    }
  }
  
  /**
   * Dispatches by local id to the matching onChangeField method, casting to the observable type
   * registered for that id; unknown ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeField0((ObservableBoolean)object, fieldId);
    case 1: 
      return onChangeField1((ObservableBoolean)object, fieldId);
    case 2: 
      return onChangeField2((ObservableBoolean)object, fieldId);
    case 3: 
      return onChangeField3((ObservableBoolean)object, fieldId);
    case 4: 
      return onChangeField4((ObservableField)object, fieldId);
    case 5: 
      return onChangeField5((ObservableBoolean)object, fieldId);
    case 6: 
      return onChangeField6((ObservableBoolean)object, fieldId);
    case 7: 
      return onChangeField7((ObservableBoolean)object, fieldId);
    case 8: 
      return onChangeField8((ObservableInt)object, fieldId);
    case 9: 
      return onChangeField9((ObservableBoolean)object, fieldId);
    case 10: 
      return onChangeField10((ObservableBoolean)object, fieldId);
    case 11: 
      return onChangeField11((ObservableBoolean)object, fieldId);
    case 12: 
      return onChangeField12((ObservableField)object, fieldId);
    case 13: 
      return onChangeField13((ObservableBoolean)object, fieldId);
    case 14: 
      return onChangeField14((ObservableField)object, fieldId);
    case 15: 
      return onChangeField15((ObservableBoolean)object, fieldId);
    case 16: 
      return onChangeField16((ObservableField)object, fieldId);
    case 17: 
      return onChangeField17((ObservableField)object, fieldId);
    case 18: 
      return onChangeField18((ObservableBoolean)object, fieldId);
    case 19: 
      return onChangeField19((ObservableBoolean)object, fieldId);
    case 20: 
      return onChangeField20((ObservableBoolean)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Only variable id 83 is accepted, and it is cast to ContactDetailPresenter; any other id
   * returns false so the caller knows it was not handled.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    if (83 == variableId)
    {
      setViewModel((ContactDetailPresenter)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  /**
   * A reusable click listener that forwards a view click to the presenter held in value.
   */
  public static class ClickHandler
    extends ClickListenerBase
  {
    private ContactDetailPresenter value;
    
    @Override
    public void onViewClick(View view)
    {
      this.value.onClick(view);
    }
    
    /**
     * Stores the presenter and returns this, or null for a null presenter, so that no listener is
     * installed without a target.
     */
    public ClickHandler withViewModel(ContactDetailPresenter value)
    {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
