/*
 * Binds a ContactDetailPresenter2 and the Contact2 it holds to a contact screen with an editable
 * phone number field, on top of the views declared by ContactDetailBinding2. Each observable read
 * from the presenter sits in a numbered slot, and that slot's change handler sets the matching bit
 * in mDirtyFlags; setViewModel sets bit 34 and invalidateAll sets bit 35. executeBindings takes
 * and clears the bits, reads only the observables behind set bits, re-registers their listeners
 * and pushes text, visibility, colors and click listeners to the views. It then runs the three
 * included photo bindings, while typed text flows back to the presenter through an inverse
 * listener.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.widget.CustomNestedScrollView;
import com.dalmenex.v2.widget.ItemContactDetail;
import com.dalmenex.v2.widget.ItemContactDetailMultiData;
import com.dalmenex.v2.widget.ItemContactEdit;
import com.dalmenex.v2.widget.TouchImageView;

import adapters.BackgroundBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.contactdetail.ContactDetailPresenter2;
import app.passcode.callbacks.ClickListenerBase;
import app.util.StringUtils;
import app.util.ViewBindings;
import callback.CallbackClickListener;
import res.DrawableResources;

public class ContactEditBinding2 extends ContactDetailBinding2
  implements CallbackClickListener.Listener
{
  /**
   * Describes 108 binding slots. The static block records which slots hold included layouts and
   * which hold id-only views, and the public constructor hands both tables to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(108);
  /**
   * Maps view ids to slots 102 through 107. The private constructor casts these slots to the app
   * bar, the collapsing toolbar, the toolbar, the scroll view, an ImageView and a TextView, so
   * these views are found by id rather than by a binding tag.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Created on the first pass that has a presenter and then reused; later passes only repoint it
   * at the current presenter, to which it forwards long clicks.
   */
  private CancelClickListener mCancelListener;
  /**
   * Reused the same way as mCancelListener, but forwards plain clicks to the presenter.
   */
  private SaveClickListener mSaveListener;

  // Writes the edited text back into the view model's phone number input.
  private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text and writes it into the slot-19 observable. When the value
      // changes, that write fires onChangeViewModelPhoneNumberInput and schedules a pass that
      // hands the same text back through setTextWithCallback. With no presenter or no target
      // field, the typed text stays only in the view.
      String text = ItemContactEdit.getTextValue(mContactEdit);
      // mViewModel is read when the event fires, not captured earlier, so the listener always
      // follows whichever presenter setViewModel installed last.
      ContactDetailPresenter2 presenter = mViewModel;
      if (presenter != null) {
        ObservableField<String> phoneNumberInput = presenter.getPhoneNumberInputTarget();
        if (phoneNumberInput != null) {
          phoneNumberInput.set(text);
        }
      }
    }
  };

  // One bit per observable and per layout-dependent branch.
  private long mDirtyFlags = -1L;
  /**
   * Views that only this binding updates, taken from fixed slots of the mapped array in the
   * private constructor; the other views come from ContactDetailBinding2.
   */
  private final LinearLayout rootLayout;
  private final AppCompatImageView mIconLeft;
  private final AppCompatImageView mIconRight;
  private final AppCompatTextView mNameText;
  private final LinearLayout mLayoutFirst;
  private final LinearLayout mLayoutSecond;
  private final AppCompatTextView mLabelText;
  private final AppCompatImageView mIconMultiLine;
  private final View mDividerFirst;
  private final LinearLayout mContactLayout;
  private final LinearLayout mLayoutFourth;
  private final View mDividerFourth;
  private final LinearLayout mLayoutFifth;
  private final View mDividerFifth;
  private final LinearLayout mLayoutSixth;
  private final View mDividerSixth;
  private final AppCompatImageView mPresenceIconFirst;
  private final LinearLayout mTalkSectionLayout;
  private final AppCompatImageView mPresenceIconSecond;
  private final ImageView mMoreButton;
  private final LinearLayout mProgressLayout;
  private final LinearLayout mTalkLayout;
  private final LinearLayout mTalkImageLayout;
  private final LinearLayout mTalkBottomLayout;
  private final ItemContactEdit mContactEdit;
  private final AppCompatImageView mIconEdit;
  private final AppCompatTextView mTextColorLabel;
  /**
   * The three callback listeners differ only in the source id they report to onCallbackClick: 3
   * for mClickListener1, 1 for mClickListener2 and 2 for mClickListener3.
   */
  private final ClickListenerBase mClickListener1;
  private final ClickListenerBase mClickListener2;
  private final ClickListenerBase mClickListener3;

  static
  {
    // Slot 27 is mContactLayout. The three included layouts inside it take slots 99, 100 and 101,
    // the three entries the private constructor casts to ContactPhotoView and later attaches with
    // setContainedBinding.
    sIncludes.setIncludes(27, new String[]{"item_contact_detail_multi_line", "item_contact_detail_multi_line",
        "item_contact_detail_multi_line"}, new int[]{99, 100, 101},
        new int[]{2131493073, 2131493073, 2131493073});
    // The id-only views take slots 102 to 107, after the tagged and included slots 0 to 101, so
    // within the 108-slot array the two ranges never overlap.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296381, 102);
    sViewsWithIds.put(2131296517, 103);
    sViewsWithIds.put(2131297838, 104);
    sViewsWithIds.put(2131297559, 105);
    sViewsWithIds.put(2131297536, 106);
    sViewsWithIds.put(2131297537, 107);
  }

  /**
   * Maps the inflated tree into a 108-element array, one entry per slot, and delegates to the
   * private constructor, which takes each view out of that array by index.
   */
  public ContactEditBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 108, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 30 handler, and the pattern every slot handler follows. Only field id 0, which the
   * Observable wrappers use for a whole-value change, counts. It sets the slot's bit, here bit 30
   * (0x40000000), and returns true so the base class schedules a rebind. Any other id returns
   * false and leaves the flags alone. The lock pairs with the one in executeBindings, so a bit set
   * while bindings run survives the clearing of the flags.
   */
  private boolean onChangeViewModelContact(ObservableField<Contact2> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 10: the company title, shown as multiDataEmail's second text.
   */
  private boolean onChangeViewModelCompanyTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // 0x400 is 1 << 10. executeBindings reads this field again only when this bit, bit 34 or
        // bit 35 is set.
        this.mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 6: the division name, shown as multiDataEmail's main text.
   */
  private boolean onChangeViewModelDivisionName(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 4: the call-shown flag, used for layoutChips together with the slot-28 flag.
   */
  private boolean onChangeViewModelCallShownField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // Bit 4 lies inside the 0xc10000010 mask. A change here makes executeBindings re-read the
        // slot-28 flag first, and it reads this field only if that flag is true.
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 9: drives the textViewSubheading color and whether mIconMultiLine shows.
   */
  private boolean onChangeViewModelHasTalkFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // Besides choosing the text color, the re-read adds branch bit 51 or 50 to the local copy
        // of the flags, depending on the value.
        this.mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 33: textViewBadge and its icon.
   */
  private boolean onChangeViewModelCompanyNameText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // 0x200000000 is 2^33 and, like bit 32, needs a long literal. Its mask 0xe00000000 also
        // drives an isDialable check that shows or hides imageViewDelete.
        this.mDirtyFlags |= 0x200000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 5: textViewHeading.
   */
  private boolean onChangeViewModelCompanyCodeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 29: presence for mIconRight, mPresenceIconSecond and detailSection1.
   */
  private boolean onChangeViewModelCompanyVisible(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // The integer read under this slot goes straight to loadResourceImage and setIconPcSkype.
        // It is 0 whenever the presenter or the field is null.
        this.mDirtyFlags |= 0x20000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 27: presence for mIconLeft, mPresenceIconFirst and detailSection10.
   */
  private boolean onChangeViewModelCompanyPhoneVisible(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 22 handler, bit 22 (0x400000). The flag read under this bit sets whether detailUrl and
   * detailRelation both use the blue style.
   */
  private boolean onChangeViewModelCallCountVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 17 handler, bit 17 (0x20000). It drives layoutContact's background and enabled state,
   * plus the icon and text color beside it, all chosen together from one flag.
   */
  private boolean onChangeViewModelCallEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 24 handler, bit 24 (0x1000000), which picks one of two strings for mLabelText. The
   * observable read under slot 24 is the same isCallVisibleField that slot 28 registers, so once
   * both registrations exist, one change of it marks both bit 24 and bit 28.
   */
  private boolean onChangeViewModelCallVisibleForLabel(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 28: one of the two flags behind layoutChips.
   */
  private boolean onChangeViewModelCallVisibleForActions(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 8 handler, bit 8 (0x100). The flag read from getHasChangedFlag under this slot shows or
   * hides mLayoutFirst.
   */
  private boolean onChangeViewModelChangedFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 7: whether layoutBottom shows.
   */
  private boolean onChangeViewModelPhoneShownField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 11 handler, bit 11 (0x800). It toggles mTalkSectionLayout, mTalkLayout and
   * mTalkBottomLayout. Because bit 11 is also in the 0xc40000800 mask, it helps decide
   * mTalkImageLayout together with the contact's image URL.
   */
  private boolean onChangeViewModelTalkEnabledField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 15: whether layoutHeader shows.
   */
  private boolean onChangeViewModelContactVisibleField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 13: whether layoutInfo shows.
   */
  private boolean onChangeViewModelSubscribedField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 23: whether textViewStatus shows.
   */
  private boolean onChangeViewModelCallVisibleFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 16: whether detailMiddleName shows.
   */
  private boolean onChangeViewModelEditableField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 18 handler, bit 18 (0x40000). The value read from getHasNoteFlag under this slot shows or
   * hides mLayoutSecond.
   */
  private boolean onChangeViewModelRegisteredField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 12: whether layoutSide shows.
   */
  private boolean onChangeViewModelNumberShownField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 26 handler, bit 26 (0x4000000), which shows or hides mProgressLayout.
   */
  private boolean onChangeViewModelProgressVisibleField(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 19 handler, bit 19 (0x80000). This is the field mTextAttrChanged writes into, so typing
   * in mContactEdit marks this bit, and the next pass sets the text back through
   * setTextWithCallback with the same listener attached.
   */
  private boolean onChangeViewModelPhoneNumberInput(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 3 handler, bit 3 (8L). The field read under this slot comes from
   * getPhoneNumberOutputTarget and is shown as mContactEdit's error text, not as its content.
   */
  private boolean onChangeViewModelPhoneNumberField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 20: detailSection1's text.
   */
  private boolean onChangeViewModelCompanyZipcodeField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 25: detailSection10's text.
   */
  private boolean onChangeViewModelCompanyNameField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 21 handler, bit 21 (0x200000). The detail string goes to textViewSubtitle and
   * textViewLabel, and whether it is empty decides if textViewLabel is visible or only invisible.
   */
  private boolean onChangeViewModelTalkDetail(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0 handler for one of the included photo bindings. Bit 0 (1L) is in no view-update mask of
   * executeBindings, so setting it starts a pass that reads no presenter value. The included views
   * are brought up to date by executeBindingsOn at the end of that pass.
   */
  private boolean onChangeFirstIncluded(ContactPhotoView paramBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 31 handler. Bit 31 (0x80000000) is also left out of the 0xf7fffbffe mask, so like bit 0
   * it causes no view write of this binding's own.
   */
  private boolean onChangeThirdIncluded(ContactPhotoView paramBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 14 handler. Bit 14 (0x4000) is the third bit left out of the 0xf7fffbffe mask, with the
   * same effect as bits 0 and 31.
   */
  private boolean onChangeSecondIncluded(ContactPhotoView paramBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 1: the text of textViewSubheading.
   */
  private boolean onChangeViewModelCompanyZipcodeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 2: multiDataPhone's second text.
   */
  private boolean onChangeViewModelDivisionZipcodeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 32 handler. Its value is re-read under the mask 0xd00000000, which is bits 35, 34 and 32.
   */
  private boolean onChangeViewModelDivisionAddress(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this) {
        // Bit 32 needs a long literal because it is above the int range. It drives
        // multiDataPhone's main text.
        this.mDirtyFlags |= 0x100000000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Runs on the rebind the base class schedules. Each mask it tests is a slot bit plus bit 34 (new
   * presenter) and bit 35 (invalidateAll), so a single slot change re-reads just that observable.
   * Some reads add branch bits 36 to 51 to the local copy, and two of those gate further reads. A
   * value that is skipped keeps its default, but each view write is guarded by a mask that also
   * guarded the computing of its values, so skipped defaults are never written.
   */
  @Override
  protected void executeBindings()
  {
    // The copy and the clear share the lock the onChange handlers use. A change that arrives
    // during the pass sets its bit in the cleared field and gets its own later pass instead of
    // being wiped out.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once, so every step of this pass uses the same presenter reference.
    ContactDetailPresenter2 presenter = mViewModel;
    // defaultVisible is the talk-image visibility when its mask is not set. emptyCallShown is the
    // null observable given to slot 4 when there is no presenter, which removes that slot's
    // listener.
    boolean defaultVisible = false;
    ObservableBoolean emptyCallShown = null;
    boolean callVisibleForActions;
    Contact2 contact;
    String phoneNumberError;
    boolean phoneShown;
    boolean changed;
    boolean numberShown;
    boolean registered;
    String phoneNumberInput;
    String messengerText;
    boolean callVisibleFlag;
    int talkDetailSubVisibility;
    String callLabel;
    boolean progressVisible;
    String messengerSecondText;
    String addressFirst;
    String infoThird;
    String addressNoteThird;
    String linkMiddle;
    String infoFourth;
    String summary;
    String bottomText;
    String linkLower;
    String info;
    String phoneThird;
    String linkThird;
    String linkBottom;
    String phoneSecond;
    String infoSecond;
    String middleText;
    String topText;
    String note;
    String editableLink;
    String labelSecond;
    boolean hasContact;
    boolean phoneFirstIconVisible;
    boolean contactLinkIconVisible;
    boolean nameVisible;
    boolean linkTopIconVisible;
    boolean linkMiddleIconVisible;
    boolean linkNameIconVisible;
    boolean linkLowerIconVisible;
    boolean phoneThirdIconVisible;
    boolean linkBottomIconVisible;
    boolean phoneSecondIconVisible;
    boolean editableLinkIconVisible;
    ObservableField<Contact2> contactField;
    String divisionZipcode;
    String divisionName;
    String companyTitle;
    boolean subscribed;
    boolean contactVisible;
    Drawable callBackground;
    int callTextColor;
    boolean callEnabled;
    String name;
    String linkExtra;
    String linkSecond;
    String addressNoteSecond;
    String addressNoteFirst;
    String linkName;
    boolean companyNameIconVisible;
    String divisionAddress;
    boolean hasTalk;
    int statusTextColor;
    boolean editable;
    String companyZipcode;
    Drawable callIcon;
    String phoneFirst;
    String linkEnd;
    String companyName;
    String companyCode;
    boolean talkDisabled;
    String contactLink;
    String linkTop;
    String infoFirst;
    String toggleFirst;
    String nameSub;
    String linkFirst;
    String toggleSecond;
    String linkLast;
    String addressThird;
    String addressSecond;
    String linkSub;
    String imageUrl;
    boolean firstPresenceVisible;
    boolean secondPresenceVisible;
    boolean linkTopVisible;
    boolean linkMiddleVisible;
    boolean linkBottomVisible;
    SaveClickListener saveListener;
    CancelClickListener cancelListener;
    boolean toggleBlue;
    int companyPresence;
    int companyPhonePresence;
    boolean talkEnabled;
    String talkDetail;
    // The outer mask 0xf7fffbffe covers bits 1 to 35 except 14 and 31, and leaves out bit 0; these
    // three bits are the included-binding slots. A pass caused only by them skips every read here
    // and takes the defaults in the final else branch.
    if ((0xf7fffbffeL & dirtyFlags) != 0L) {
      // Mask 0xc00000002 is bit 1 plus bits 34 and 35. Every read below has this shape, each with
      // its own slot bit.
      if ((dirtyFlags & 0xc00000002L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getCompanyZipcodeText2();
        } else {
          textField = null;
        }
        // Points slot 1's listener at the current field. A null field drops the listener, so the
        // observable of a replaced presenter stops marking this binding dirty.
        updateRegistration(1, textField);
        if (textField != null) {
          companyZipcode = textField.get();
        } else {
          companyZipcode = null;
        }
      } else {
        companyZipcode = null;
      }
      // Slot 2 reads getCompanyZipcode, while slot 1 above reads getCompanyZipcodeText2. Their
      // values land in different views: multiDataPhone's second text and textViewSubheading.
      if ((dirtyFlags & 0xc00000004L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getCompanyZipcode();
        } else {
          textField = null;
        }
        updateRegistration(2, textField);
        if (textField != null) {
          divisionZipcode = textField.get();
        } else {
          divisionZipcode = null;
        }
      } else {
        divisionZipcode = null;
      }
      if ((dirtyFlags & 0xc00000008L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getPhoneNumberOutputTarget();
        } else {
          textField = null;
        }
        updateRegistration(3, textField);
        if (textField != null) {
          phoneNumberError = textField.get();
        } else {
          phoneNumberError = null;
        }
      } else {
        phoneNumberError = null;
      }
      if ((dirtyFlags & 0xc00000020L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getCompanyCodeText();
        } else {
          textField = null;
        }
        updateRegistration(5, textField);
        if (textField != null) {
          companyCode = textField.get();
        } else {
          companyCode = null;
        }
      } else {
        companyCode = null;
      }
      if ((dirtyFlags & 0xc00000040L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getDivisionAddress();
        } else {
          textField = null;
        }
        updateRegistration(6, textField);
        if (textField != null) {
          divisionName = textField.get();
        } else {
          divisionName = null;
        }
      } else {
        divisionName = null;
      }
      if ((dirtyFlags & 0xc00000080L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isPhoneShownField();
        } else {
          flagField = null;
        }
        updateRegistration(7, flagField);
        if (flagField != null) {
          phoneShown = flagField.get();
        } else {
          phoneShown = false;
        }
      } else {
        phoneShown = false;
      }
      if ((dirtyFlags & 0xc00000100L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.getHasChangedFlag();
        } else {
          flagField = null;
        }
        updateRegistration(8, flagField);
        if (flagField != null) {
          changed = flagField.get();
        } else {
          changed = false;
        }
      } else {
        changed = false;
      }
      // Keeps the masked bits in a local, so the branch bit below is added only when this block
      // actually ran.
      long hasTalkFlags = dirtyFlags & 0xc00000200L;
      if (hasTalkFlags != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.getHasTalkFlag();
        } else {
          flagField = null;
        }
        updateRegistration(9, flagField);
        if (flagField != null) {
          hasTalk = flagField.get();
        } else {
          hasTalk = false;
        }
        if (hasTalkFlags != 0L) {
          // hasTalk true adds bit 51 (2^51) and false adds bit 50 (2^50), to the local copy only;
          // mDirtyFlags itself is not touched.
          dirtyFlags |= hasTalk ? 2251799813685248L : 1125899906842624L;
        }
        // The status color is resolved against textViewSubheading from one of two color resources, picked
        // by hasTalk.
        statusTextColor = ViewDataBinding.getColorFromResource(textViewSubheading, hasTalk ? 2131099680 : 2131099862);
      } else {
        hasTalk = false;
        statusTextColor = 0;
      }
      if ((dirtyFlags & 0xc00000400L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getDivisionZipcode();
        } else {
          textField = null;
        }
        updateRegistration(10, textField);
        if (textField != null) {
          companyTitle = textField.get();
        } else {
          companyTitle = null;
        }
      } else {
        companyTitle = null;
      }
      // Mask 0xc40000800 adds bit 30 to the slot-11 bit. A new Contact2 therefore re-reads the
      // talk flag as well and can re-decide mTalkImageLayout.
      long talkFlags = dirtyFlags & 0xc40000800L;
      if (talkFlags != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isTalkEnabledField();
        } else {
          flagField = null;
        }
        updateRegistration(11, flagField);
        if (flagField != null) {
          talkEnabled = flagField.get();
        } else {
          talkEnabled = false;
        }
        talkDisabled = !talkEnabled;
        if (talkFlags != 0L) {
          // Enabled adds bit 48, the bit that later triggers the image URL read, so the URL is
          // checked only while talk is enabled; disabled adds bit 49.
          if (!talkEnabled) {
            dirtyFlags |= 0x2000000000000L;
          } else {
            dirtyFlags |= 0x1000000000000L;
          }
        }
      } else {
        talkEnabled = false;
        talkDisabled = false;
      }
      if ((dirtyFlags & 0xc00001000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isNumberShownField();
        } else {
          flagField = null;
        }
        updateRegistration(12, flagField);
        if (flagField != null) {
          numberShown = flagField.get();
        } else {
          numberShown = false;
        }
      } else {
        numberShown = false;
      }
      // Listeners are rebuilt only on a new presenter or invalidateAll. With a presenter, the
      // cached instances are created once and pointed at it. With none, both locals stay null, and
      // the click wiring further down passes null to every view.
      if ((dirtyFlags & 0xc00000000L) != 0L && presenter != null) {
        CancelClickListener cancel = this.mCancelListener;
        if (cancel == null) {
          cancel = new CancelClickListener();
          this.mCancelListener = cancel;
        }
        // setViewModel returns the listener itself only for a non-null presenter, which this
        // branch guarantees.
        cancelListener = cancel.setViewModel(presenter);
        SaveClickListener save = this.mSaveListener;
        if (save == null) {
          save = new SaveClickListener();
          this.mSaveListener = save;
        }
        saveListener = save.setViewModel(presenter);
      } else {
        saveListener = null;
        cancelListener = null;
      }
      if ((dirtyFlags & 0xc00002000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isEmailEnabledField();
        } else {
          flagField = null;
        }
        updateRegistration(13, flagField);
        if (flagField != null) {
          subscribed = flagField.get();
        } else {
          subscribed = false;
        }
      } else {
        subscribed = false;
      }
      if ((dirtyFlags & 0xc00008000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isCallHistory();
        } else {
          flagField = null;
        }
        updateRegistration(15, flagField);
        if (flagField != null) {
          contactVisible = flagField.get();
        } else {
          contactVisible = false;
        }
      } else {
        contactVisible = false;
      }
      if ((dirtyFlags & 0xc00010000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isEditableField();
        } else {
          flagField = null;
        }
        updateRegistration(16, flagField);
        if (flagField != null) {
          editable = flagField.get();
        } else {
          editable = false;
        }
      } else {
        editable = false;
      }
      long callEnabledFlags = dirtyFlags & 0xc00020000L;
      if (callEnabledFlags != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isKeypadCallEnabled();
        } else {
          flagField = null;
        }
        updateRegistration(17, flagField);
        if (flagField != null) {
          callEnabled = flagField.get();
        } else {
          callEnabled = false;
        }
        if (callEnabledFlags != 0L) {
          // Branch bits as decimal sums: 9483287789568 is 2^43 + 2^39 + 2^37, added when enabled,
          // and 4741643894784 is 2^42 + 2^38 + 2^36, added when disabled.
          dirtyFlags |= callEnabled ? 9483287789568L : 4741643894784L;
        }
        // Background, icon and text color all switch together on callEnabled, and layoutContact is
        // also set disabled when it is false.
        callBackground = DrawableResources.getDrawable(layoutContact.getContext(), callEnabled ? 2131230844 : 2131230845);
        if (callEnabled) {
          callIcon = DrawableResources.getDrawable(mIconEdit.getContext(), 2131231117);
        } else {
          callIcon = DrawableResources.getDrawable(mIconEdit.getContext(), 2131231002);
        }
        callTextColor = ViewDataBinding.getColorFromResource(mTextColorLabel, callEnabled ? 2131100730 : 2131099865);
      } else {
        callTextColor = 0;
        callEnabled = false;
        callIcon = null;
        callBackground = null;
      }
      if ((dirtyFlags & 0xc00040000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.getHasNoteFlag();
        } else {
          flagField = null;
        }
        updateRegistration(18, flagField);
        if (flagField != null) {
          registered = flagField.get();
        } else {
          registered = false;
        }
      } else {
        registered = false;
      }
      if ((dirtyFlags & 0xc00080000L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getPhoneNumberInputTarget();
        } else {
          textField = null;
        }
        updateRegistration(19, textField);
        if (textField != null) {
          phoneNumberInput = textField.get();
        } else {
          phoneNumberInput = null;
        }
      } else {
        phoneNumberInput = null;
      }
      // Slot 20's text and slot 29's presence integer both end up on detailSection1, as its text
      // and its icon.
      if ((dirtyFlags & 0xc00100000L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getPcPresenceText();
        } else {
          textField = null;
        }
        updateRegistration(20, textField);
        if (textField != null) {
          messengerText = textField.get();
        } else {
          messengerText = null;
        }
      } else {
        messengerText = null;
      }
      long talkDetailFlags = dirtyFlags & 0xc00200000L;
      if (talkDetailFlags != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getTalkDetail();
        } else {
          textField = null;
        }
        updateRegistration(21, textField);
        if (textField != null) {
          talkDetail = textField.get();
        } else {
          talkDetail = null;
        }
        // A null or empty string counts as empty. Example: "" gives talkDetailEmpty true, which
        // adds branch bit 46 and sets visibility to 4.
        boolean talkDetailEmpty = TextUtils.isEmpty(talkDetail);
        if (talkDetailFlags != 0L) {
          dirtyFlags |= !talkDetailEmpty ? 140737488355328L : 70368744177664L;
        }
        // 0 = VISIBLE, 4 = INVISIBLE
        if (!talkDetailEmpty) {
          talkDetailSubVisibility = 0;
        } else {
          talkDetailSubVisibility = 4;
        }
      } else {
        talkDetailSubVisibility = 0;
        talkDetail = null;
      }
      if ((dirtyFlags & 0xc00400000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.getCallCountVisible();
        } else {
          flagField = null;
        }
        updateRegistration(22, flagField);
        if (flagField != null) {
          toggleBlue = flagField.get();
        } else {
          toggleBlue = false;
        }
      } else {
        toggleBlue = false;
      }
      if ((dirtyFlags & 0xc00800000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isCallVisibleFlag2();
        } else {
          flagField = null;
        }
        updateRegistration(23, flagField);
        if (flagField != null) {
          callVisibleFlag = flagField.get();
        } else {
          callVisibleFlag = false;
        }
      } else {
        callVisibleFlag = false;
      }
      // The same isCallVisibleField observable is read here under slot 24 and again below under
      // slot 28, each registration with its own listener.
      long callLabelFlags = dirtyFlags & 0xc01000000L;
      if (callLabelFlags != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isCallVisibleField();
        } else {
          flagField = null;
        }
        updateRegistration(24, flagField);
        boolean callVisibleForLabel;
        if (flagField != null) {
          callVisibleForLabel = flagField.get();
        } else {
          callVisibleForLabel = false;
        }
        if (callLabelFlags != 0L) {
          dirtyFlags |= callVisibleForLabel ? 35184372088832L : 17592186044416L;
        }
        Resources resources;
        int labelId;
        // True picks one string resource for mLabelText and false picks the other. Both are loaded
        // through mLabelText's own Resources.
        if (callVisibleForLabel) {
          resources = mLabelText.getResources();
          labelId = 2131821012;
        } else {
          resources = mLabelText.getResources();
          labelId = 2131821014;
        }
        callLabel = resources.getString(labelId);
      } else {
        callLabel = null;
      }
      // Slot 25 supplies detailSection10's text from getIpPhonePresenceText, while slot 27 below
      // supplies the same row's presence icon.
      if ((0xc02000000L & dirtyFlags) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getIpPhonePresenceText();
        } else {
          textField = null;
        }
        updateRegistration(25, textField);
        if (textField != null) {
          messengerSecondText = textField.get();
        } else {
          messengerSecondText = null;
        }
      } else {
        messengerSecondText = null;
      }
      if ((dirtyFlags & 0xc04000000L) != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isProgressVisibleField();
        } else {
          flagField = null;
        }
        updateRegistration(26, flagField);
        if (flagField != null) {
          progressVisible = flagField.get();
        } else {
          progressVisible = false;
        }
      } else {
        progressVisible = false;
      }
      if ((dirtyFlags & 0xc08000000L) != 0L) {
        // ObservableInt slots fall back to 0 when the presenter or the field is null, and the
        // presence views then receive that 0.
        ObservableInt numberField;
        if (presenter != null) {
          numberField = presenter.getIpPhonePresenceIcon();
        } else {
          numberField = null;
        }
        updateRegistration(27, numberField);
        if (numberField != null) {
          companyPhonePresence = numberField.get();
        } else {
          companyPhonePresence = 0;
        }
      } else {
        companyPhonePresence = 0;
      }
      // Mask 0xc10000010 includes bit 4, the call-shown slot. A change of the call-shown flag
      // alone therefore re-reads this slot-28 flag, which decides whether the call-shown flag is
      // read at all.
      long callActionsFlags = dirtyFlags & 0xc10000010L;
      if (callActionsFlags != 0L) {
        ObservableBoolean flagField;
        if (presenter != null) {
          flagField = presenter.isCallVisibleField();
        } else {
          flagField = null;
        }
        updateRegistration(28, flagField);
        if (flagField != null) {
          callVisibleForActions = flagField.get();
        } else {
          callVisibleForActions = false;
        }
        if (callActionsFlags != 0L) {
          // True adds bit 41, which gates the slot-4 read after this block. False adds bit 40, and
          // slot 4 is then not read in this pass.
          dirtyFlags |= callVisibleForActions ? 2199023255552L : 1099511627776L;
        }
      } else {
        callVisibleForActions = false;
      }
      if ((0xc20000000L & dirtyFlags) != 0L) {
        ObservableInt numberField;
        if (presenter != null) {
          numberField = presenter.getPcPresenceIcon();
        } else {
          numberField = null;
        }
        updateRegistration(29, numberField);
        if (numberField != null) {
          companyPresence = numberField.get();
        } else {
          companyPresence = 0;
        }
      } else {
        companyPresence = 0;
      }
      // Mask 0xc40000000: a new Contact2 object, a new presenter or invalidateAll re-reads every
      // contact getter at once. This code tracks no single property of Contact2 separately.
      if ((dirtyFlags & 0xc40000000L) != 0L) {
        if (presenter != null) {
          contactField = presenter.getDetails();
        } else {
          contactField = null;
        }
        updateRegistration(30, contactField);
        if (contactField != null) {
          contact = contactField.get();
        } else {
          contact = null;
        }
        String secondPresence;
        String firstPresence;
        // A null contact, whether from no presenter, a null getDetails or an empty field, sets
        // every contact string to null, and every row bound from them then receives null.
        if (contact != null) {
          toggleSecond = contact.getEmail2();
          phoneFirst = contact.getDivisionPhoneNum();
          contactLink = contact.getExtensionNum();
          name = contact.getCompanyName();
          linkEnd = contact.getJabberAccount();
          linkTop = contact.getCompanyMobileNum();
          infoFirst = contact.getFullnameAlphabet();
          linkExtra = contact.getWebExUrl();
          addressFirst = contact.getDivisionName();
          linkSecond = contact.getDivisionUrl1();
          linkLast = contact.getWebUrl();
          linkSub = contact.getCompanyUrl();
          toggleFirst = contact.getEmail1();
          nameSub = contact.getCompanyNameKana();
          infoThird = contact.getPosition();
          addressNoteThird = contact.getDivisionNameKana2();
          linkMiddle = contact.getPersonalMobileNum();
          infoFourth = contact.getPost();
          addressNoteSecond = contact.getDivisionNameKana1();
          imageUrl = contact.getImageUrl();
          addressNoteFirst = contact.getDivisionNameKana();
          linkFirst = contact.getDivisionUrl();
          summary = contact.getEmployeeNum();
          bottomText = contact.getSkill();
          linkName = contact.getCompanyPhoneNum();
          linkLower = contact.getPhoneNum();
          info = contact.getFaxNum();
          phoneThird = contact.getDivisionPhoneNum2();
          linkThird = contact.getDivisionUrl2();
          linkBottom = contact.getMobileNum();
          phoneSecond = contact.getDivisionPhoneNum1();
          addressThird = contact.getDivisionName2();
          infoSecond = contact.getFullnameKana();
          secondPresence = contact.getPcPresence();
          middleText = contact.getRemarks();
          firstPresence = contact.getIpPhonePresence();
          topText = contact.getComment();
          note = contact.getOcrResult();
          editableLink = contact.getFmcExtensionNum();
          addressSecond = contact.getDivisionName1();
          labelSecond = contact.getFormattedOcrStatusUpdatedAt();
        } else {
          toggleSecond = null;
          phoneFirst = null;
          contactLink = null;
          name = null;
          linkEnd = null;
          linkTop = null;
          infoFirst = null;
          linkExtra = null;
          addressFirst = null;
          linkSecond = null;
          linkLast = null;
          linkSub = null;
          toggleFirst = null;
          nameSub = null;
          infoThird = null;
          addressNoteThird = null;
          linkMiddle = null;
          infoFourth = null;
          addressNoteSecond = null;
          imageUrl = null;
          addressNoteFirst = null;
          linkFirst = null;
          summary = null;
          bottomText = null;
          linkName = null;
          linkLower = null;
          info = null;
          phoneThird = null;
          linkThird = null;
          linkBottom = null;
          phoneSecond = null;
          addressThird = null;
          infoSecond = null;
          secondPresence = null;
          middleText = null;
          firstPresence = null;
          topText = null;
          note = null;
          editableLink = null;
          addressSecond = null;
          labelSecond = null;
        }
        // hasContact controls only mDividerFirst.
        if (contact != null) {
          hasContact = true;
        } else {
          hasContact = false;
        }
        // Icon visibility uses StringUtils.isDialable and row visibility uses TextUtils.isEmpty. A
        // non-empty value can therefore show its row yet hide its icon if isDialable rejects it.
        phoneFirstIconVisible = StringUtils.isDialable(phoneFirst);
        contactLinkIconVisible = StringUtils.isDialable(contactLink);
        boolean nameEmpty = TextUtils.isEmpty(name);
        linkTopIconVisible = StringUtils.isDialable(linkTop);
        boolean linkTopEmpty = TextUtils.isEmpty(linkTop);
        boolean linkMiddleEmpty = TextUtils.isEmpty(linkMiddle);
        linkMiddleIconVisible = StringUtils.isDialable(linkMiddle);
        linkNameIconVisible = StringUtils.isDialable(linkName);
        linkLowerIconVisible = StringUtils.isDialable(linkLower);
        phoneThirdIconVisible = StringUtils.isDialable(phoneThird);
        boolean linkBottomEmpty = TextUtils.isEmpty(linkBottom);
        linkBottomIconVisible = StringUtils.isDialable(linkBottom);
        phoneSecondIconVisible = StringUtils.isDialable(phoneSecond);
        boolean secondPresenceEmpty = TextUtils.isEmpty(secondPresence);
        boolean firstPresenceEmpty = TextUtils.isEmpty(firstPresence);
        editableLinkIconVisible = StringUtils.isDialable(editableLink);
        // Example: linkTop of "" makes linkTopVisible false, which hides both mLayoutFourth and
        // mDividerFourth.
        nameVisible = !nameEmpty;
        linkTopVisible = !linkTopEmpty;
        linkMiddleVisible = !linkMiddleEmpty;
        linkBottomVisible = !linkBottomEmpty;
        // The presence strings decide only whether the presence icons show. The icon images
        // themselves come from the integer slots 27 and 29.
        secondPresenceVisible = !secondPresenceEmpty;
        firstPresenceVisible = !firstPresenceEmpty;
      } else {
        secondPresenceVisible = false;
        firstPresenceVisible = false;
        hasContact = false;
        phoneFirstIconVisible = false;
        contactLinkIconVisible = false;
        nameVisible = false;
        linkTopIconVisible = false;
        linkTopVisible = false;
        linkMiddleVisible = false;
        linkMiddleIconVisible = false;
        linkNameIconVisible = false;
        linkLowerIconVisible = false;
        phoneThirdIconVisible = false;
        linkBottomVisible = false;
        linkBottomIconVisible = false;
        phoneSecondIconVisible = false;
        editableLinkIconVisible = false;
        contact = null;
        contactField = null;
        toggleSecond = null;
        phoneFirst = null;
        contactLink = null;
        name = null;
        linkEnd = null;
        linkTop = null;
        infoFirst = null;
        linkExtra = null;
        addressFirst = null;
        linkSecond = null;
        linkLast = null;
        linkSub = null;
        toggleFirst = null;
        nameSub = null;
        infoThird = null;
        addressNoteThird = null;
        linkMiddle = null;
        infoFourth = null;
        addressNoteSecond = null;
        imageUrl = null;
        addressNoteFirst = null;
        linkFirst = null;
        summary = null;
        bottomText = null;
        linkName = null;
        linkLower = null;
        info = null;
        phoneThird = null;
        linkThird = null;
        linkBottom = null;
        phoneSecond = null;
        addressThird = null;
        infoSecond = null;
        middleText = null;
        topText = null;
        note = null;
        editableLink = null;
        addressSecond = null;
        labelSecond = null;
      }
      // Mask 0xd00000000 (bits 35, 34, 32) is separate from the contact mask, so the division
      // address updates on its own slot alone.
      if ((dirtyFlags & 0xd00000000L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getCompanyAddress();
        } else {
          textField = null;
        }
        updateRegistration(32, textField);
        if (textField != null) {
          divisionAddress = textField.get();
        } else {
          divisionAddress = null;
        }
      } else {
        divisionAddress = null;
      }
      if ((dirtyFlags & 0xe00000000L) != 0L) {
        ObservableField<String> textField;
        if (presenter != null) {
          textField = presenter.getCompanyNameText();
        } else {
          textField = null;
        }
        updateRegistration(33, textField);
        if (textField != null) {
          companyName = textField.get();
        } else {
          companyName = null;
        }
        // companyName decides imageViewDelete's visibility through isDialable, not through
        // emptiness.
        companyNameIconVisible = StringUtils.isDialable(companyName);
      } else {
        companyNameIconVisible = false;
        companyName = null;
      }
    } else {
      // Reached only when the pass came from bits 0, 14 or 31 alone. Every value takes its default
      // and every guarded write below skips.
      companyPhonePresence = 0;
      companyNameIconVisible = false;
      hasTalk = false;
      statusTextColor = 0;
      editable = false;
      talkDisabled = false;
      toggleBlue = false;
      callTextColor = 0;
      callEnabled = false;
      subscribed = false;
      contactVisible = false;
      callVisibleForActions = false;
      registered = false;
      talkEnabled = false;
      progressVisible = false;
      numberShown = false;
      callVisibleFlag = false;
      companyPresence = 0;
      talkDetailSubVisibility = 0;
      phoneShown = false;
      changed = false;
      secondPresenceVisible = false;
      firstPresenceVisible = false;
      hasContact = false;
      phoneFirstIconVisible = false;
      contactLinkIconVisible = false;
      nameVisible = false;
      linkTopIconVisible = false;
      linkTopVisible = false;
      linkMiddleVisible = false;
      linkMiddleIconVisible = false;
      linkNameIconVisible = false;
      linkLowerIconVisible = false;
      phoneThirdIconVisible = false;
      linkBottomVisible = false;
      linkBottomIconVisible = false;
      phoneSecondIconVisible = false;
      editableLinkIconVisible = false;
      phoneFirst = null;
      addressSecond = null;
      linkName = null;
      linkSub = null;
      addressFirst = null;
      linkTop = null;
      name = null;
      topText = null;
      summary = null;
      addressNoteFirst = null;
      linkFirst = null;
      nameSub = null;
      messengerText = null;
      contactField = null;
      companyName = null;
      companyZipcode = null;
      companyCode = null;
      companyTitle = null;
      divisionName = null;
      divisionZipcode = null;
      divisionAddress = null;
      callIcon = null;
      callBackground = null;
      cancelListener = null;
      saveListener = null;
      linkLast = null;
      linkEnd = null;
      infoFirst = null;
      linkExtra = null;
      contactLink = null;
      toggleSecond = null;
      toggleFirst = null;
      linkSecond = null;
      addressNoteThird = null;
      addressNoteSecond = null;
      addressThird = null;
      imageUrl = null;
      contact = null;
      callLabel = null;
      phoneNumberInput = null;
      talkDetail = null;
      messengerSecondText = null;
      phoneNumberError = null;
      infoThird = null;
      linkMiddle = null;
      infoFourth = null;
      bottomText = null;
      linkLower = null;
      info = null;
      phoneThird = null;
      linkThird = null;
      linkBottom = null;
      phoneSecond = null;
      infoSecond = null;
      middleText = null;
      note = null;
      editableLink = null;
      labelSecond = null;
    }
    boolean callShownVisible;
    // Bit 41 exists only after slot 28 read true in this pass, so slot 4 is read and registered
    // only while the visible-for-actions flag holds.
    if ((dirtyFlags & 0x20000000000L) != 0L) {
      ObservableBoolean callShownField = presenter != null ? presenter.isCallVisibleField2() : emptyCallShown;
      updateRegistration(4, callShownField);
      if (callShownField != null) {
        callShownVisible = callShownField.get();
      } else {
        callShownVisible = false;
      }
    } else {
      callShownVisible = false;
    }
    boolean imageUrlEmpty;
    // Bit 48 is set only when the slot-11 flag read true. The contact is read again here because a
    // slot-11 change alone skips the contact block and leaves contact and imageUrl null.
    // contactField is used only when there is no presenter.
    if ((dirtyFlags & 0x1000000000000L) != 0L) {
      ObservableField<Contact2> contactObservable = presenter != null ? presenter.getDetails() : contactField;
      updateRegistration(30, contactObservable);
      if (contactObservable != null) {
        contact = contactObservable.get();
      }
      if (contact != null) {
        imageUrl = contact.getImageUrl();
      }
      imageUrlEmpty = TextUtils.isEmpty(imageUrl);
    } else {
      imageUrlEmpty = false;
    }
    long maskedCallFlags = dirtyFlags & 0xc10000010L;
    // layoutChips shows only when the slot-28 visibility flag and the call-shown flag are
    // both true. For example, if visible-for-actions is false, it stays hidden whatever the shown
    // flag says. The mask includes bit 4, so a change of the shown flag alone also recomputes
    // this.
    if (maskedCallFlags == 0L || !callVisibleForActions) {
      callShownVisible = false;
    }
    long maskedTalkFlags = dirtyFlags & 0xc40000800L;
    // Example: talk enabled with an imageUrl of "" gives talkDisabled false and imageUrlEmpty
    // true, so the result is false. Enabled with a non-empty URL gives true. Disabled gives false
    // without reading the URL.
    boolean talkImageVisible = maskedTalkFlags != 0L ? !(talkDisabled ? true : imageUrlEmpty) : defaultVisible;
    // Writes all contact-backed rows, icons and texts in one step under the contact mask. The
    // company name goes to mNameText, textViewTitle and detailMemo.
    if ((dirtyFlags & 0xc40000000L) != 0L) {
      detailName.setTextData(summary);
      photoFirst.setData(topText);
      this.detailBirthday.setTextData(addressFirst);
      this.detailNickname.setTextData(addressNoteFirst);
      this.detailCompany.setTextData(phoneFirst);
      this.detailDepartment.setTextData(linkFirst);
      this.detailTitle.setTextData(linkTop);
      this.detailMemo.setTextData(name);
      this.detailWebsite.setTextData(nameSub);
      this.detailAddress.setTextData(linkName);
      this.detailZip.setTextData(linkSub);
      this.detailRegion.setTextData(addressSecond);
      this.detailCountry.setTextData(addressThird);
      this.detailFax.setTextData(addressNoteSecond);
      this.detailMobile.setTextData(addressNoteThird);
      this.detailHome.setTextData(phoneSecond);
      this.detailWork.setTextData(phoneThird);
      this.detailSocial.setTextData(linkThird);
      this.detailAnniversary.setTextData(linkSecond);
      this.detailUrl.setTextData(toggleFirst);
      this.detailRelation.setTextData(toggleSecond);
      this.detailGroup.setTextData(note);
      detailFirstName.setTextData(contactLink);
      detailLastName.setTextData(info);
      detailMiddleName.setTextData(editableLink);
      ViewBindings.loadImageOrHide(imageViewPhoto, imageUrl, true);
      detailSection2.setTextData(linkExtra);
      // Visibility here comes from the contact's presence strings. The images on these same views
      // are set by the slot-27 and slot-29 blocks further down, so the two update independently.
      ViewBindings.setVisibilityFlag(mIconLeft, firstPresenceVisible);
      ViewBindings.setVisibilityFlag(mIconRight, secondPresenceVisible);
      TextBindingAdapter.setText(mNameText, name);
      ViewBindings.setVisibilityFlag(mNameText, nameVisible);
      ViewBindings.setVisibilityFlag(mDividerFirst, hasContact);
      // Each of the three optional rows is hidden together with its divider, so an empty value
      // leaves no divider behind.
      ViewBindings.setVisibilityFlag(mLayoutFourth, linkTopVisible);
      ViewBindings.setVisibilityFlag(mDividerFourth, linkTopVisible);
      ViewBindings.setVisibilityFlag(mLayoutFifth, linkMiddleVisible);
      ViewBindings.setVisibilityFlag(mDividerFifth, linkMiddleVisible);
      ViewBindings.setVisibilityFlag(mLayoutSixth, linkBottomVisible);
      ViewBindings.setVisibilityFlag(mDividerSixth, linkBottomVisible);
      ViewBindings.setVisibilityFlag(mPresenceIconFirst, firstPresenceVisible);
      ViewBindings.setVisibilityFlag(mPresenceIconSecond, secondPresenceVisible);
      detailSection3.setTextData(linkBottom);
      detailSection4.setTextData(infoFirst);
      detailSection5.setTextData(infoSecond);
      detailSection7.setTextData(labelSecond);
      detailSection11.setTextData(linkMiddle);
      detailSection12.setTextData(linkLower);
      detailSection13.setTextData(infoThird);
      this.detailSection14.setTextData(infoFourth);
      photoContainer.setData(middleText);
      headerPhoto.setData(bottomText);
      // Each action icon shows only when its own field passes isDialable.
      ViewBindings.setVisibilityFlag(this.imageViewCall, phoneFirstIconVisible);
      ViewBindings.setVisibilityFlag(imageViewMessage, linkTopIconVisible);
      ViewBindings.setVisibilityFlag(imageViewMail, linkNameIconVisible);
      ViewBindings.setVisibilityFlag(this.imageViewVideo, phoneSecondIconVisible);
      ViewBindings.setVisibilityFlag(this.imageViewShare, phoneThirdIconVisible);
      ViewBindings.setVisibilityFlag(imageViewFavorite, contactLinkIconVisible);
      ViewBindings.setVisibilityFlag(imageViewEdit, editableLinkIconVisible);
      ViewBindings.setVisibilityFlag(imageViewMore, linkBottomIconVisible);
      ViewBindings.setVisibilityFlag(imageViewBack, linkMiddleIconVisible);
      ViewBindings.setVisibilityFlag(this.imageViewClose, linkLowerIconVisible);
      TextBindingAdapter.setText(textViewTitle, name);
      this.detailPrimary.setTextData(linkEnd);
      this.detailSecondary.setTextData(linkLast);
    }
    // Guarded by bit 35 alone, so titles, fixed styling and the three callback listeners are set
    // only after invalidateAll, not when the view model changes. None of them reads the presenter
    // at bind time; the callback listeners look up mViewModel only when clicked.
    if ((0x800000000L & dirtyFlags) != 0L) {
      detailName.setTextTitle(detailName.getResources().getString(2131820628));
      photoFirst.setTitle(getRoot().getResources().getString(2131820728));
      this.multiDataPhone.setIsBlue(true);
      this.multiDataPhone.setIsMultiLine(true);
      this.multiDataPhone.setTextTitle(this.multiDataPhone.getResources().getString(2131820747));
      this.multiDataEmail.setIsBlue(true);
      this.multiDataEmail.setIsMultiLine(true);
      this.multiDataEmail.setTextTitle(this.multiDataEmail.getResources().getString(2131820868));
      this.detailBirthday.setIsMultiLine(true);
      this.detailBirthday.setTextTitle(this.detailBirthday.getResources().getString(2131820871));
      this.detailNickname.setIsMultiLine(true);
      this.detailNickname.setTextTitle(this.detailNickname.getResources().getString(2131820872));
      this.detailCompany.setIsBlue(true);
      this.detailCompany.setTextTitle(this.detailCompany.getResources().getString(2131820873));
      this.detailDepartment.setIsBlue(true);
      this.detailDepartment.setTextTitle(this.detailDepartment.getResources().getString(2131820874));
      this.detailTitle.setIsBlue(true);
      this.detailTitle.setIsHideDivider(true);
      this.detailTitle.setTextTitle(this.detailTitle.getResources().getString(2131820750));
      this.detailMemo.setTextTitle(this.detailMemo.getResources().getString(2131820751));
      this.detailWebsite.setTextTitle(this.detailWebsite.getResources().getString(2131820752));
      this.detailAddress.setIsBlue(true);
      this.detailAddress.setTextTitle(this.detailAddress.getResources().getString(2131820753));
      this.detailZip.setIsBlue(true);
      this.detailZip.setTextTitle(this.detailZip.getResources().getString(2131820755));
      this.detailRegion.setIsMultiLine(true);
      this.detailRegion.setTextTitle(this.detailRegion.getResources().getString(2131820871));
      this.detailCountry.setIsMultiLine(true);
      this.detailCountry.setTextTitle(this.detailCountry.getResources().getString(2131820871));
      this.detailFax.setIsMultiLine(true);
      this.detailFax.setTextTitle(this.detailFax.getResources().getString(2131820872));
      this.detailMobile.setIsMultiLine(true);
      this.detailMobile.setTextTitle(this.detailMobile.getResources().getString(2131820872));
      this.detailHome.setIsBlue(true);
      this.detailHome.setTextTitle(this.detailHome.getResources().getString(2131820873));
      this.detailWork.setIsBlue(true);
      this.detailWork.setTextTitle(this.detailWork.getResources().getString(2131820873));
      this.detailSocial.setIsBlue(true);
      this.detailSocial.setTextTitle(this.detailSocial.getResources().getString(2131820874));
      this.detailAnniversary.setIsBlue(true);
      this.detailAnniversary.setTextTitle(this.detailAnniversary.getResources().getString(2131820874));
      this.detailUrl.setTextTitle(this.detailUrl.getResources().getString(2131820945));
      this.detailRelation.setTextTitle(this.detailRelation.getResources().getString(2131820947));
      this.detailGroup.setTextTitle(this.detailGroup.getResources().getString(2131820949));
      detailFirstName.setIsBlue(true);
      detailFirstName.setTextTitle(detailFirstName.getResources().getString(2131820962));
      detailLastName.setTextTitle(detailLastName.getResources().getString(2131820972));
      detailMiddleName.setIsBlue(true);
      detailMiddleName.setTextTitle(detailMiddleName.getResources().getString(2131820983));
      ViewBindings.setClickListener(imageViewCover, mClickListener2);
      detailSection1.setTextTitle(detailSection1.getResources().getString(2131821043));
      detailSection2.setIsBlue(true);
      detailSection2.setTextTitle(detailSection2.getResources().getString(2131821062));
      ViewBindings.setClickListener(mMoreButton, mClickListener3);
      // The edit field's hint, title, both sizes and type are fixed here and never change with the
      // presenter.
      mContactEdit.setTextHint(mContactEdit.getResources().getString(2131821158));
      mContactEdit.setSizeInput(16);
      mContactEdit.setSizeTitle(16);
      mContactEdit.setTextTitle(mContactEdit.getResources().getString(2131821157));
      mContactEdit.setType(1);
      detailSection3.setIsBlue(true);
      detailSection3.setIsHideDivider(true);
      detailSection3.setTextTitle(detailSection3.getResources().getString(2131821283));
      detailSection4.setTextTitle(detailSection4.getResources().getString(2131821351));
      detailSection5.setTextTitle(detailSection5.getResources().getString(2131821352));
      detailSection6.setTextTitle(detailSection6.getResources().getString(2131821378));
      detailSection7.setTextTitle(detailSection7.getResources().getString(2131821380));
      detailSection8.setTextTitle(detailSection8.getResources().getString(2131821379));
      detailSection9.setTextTitle(detailSection9.getResources().getString(2131821381));
      detailSection10.setTextTitle(detailSection10.getResources().getString(2131821442));
      detailSection11.setIsBlue(true);
      detailSection11.setIsHideDivider(true);
      detailSection11.setTextTitle(detailSection11.getResources().getString(2131821455));
      detailSection12.setIsBlue(true);
      detailSection12.setTextTitle(detailSection12.getResources().getString(2131821456));
      detailSection13.setTextTitle(detailSection13.getResources().getString(2131820754));
      this.detailSection14.setTextTitle(this.detailSection14.getResources().getString(2131821457));
      photoContainer.setTitle(getRoot().getResources().getString(2131821515));
      ViewBindings.setClickListener(layoutSide, mClickListener1);
      headerPhoto.setTitle(getRoot().getResources().getString(2131821651));
      this.detailPrimary.setIsBlue(true);
      this.detailPrimary.setTextTitle(this.detailPrimary.getResources().getString(2131821887));
      this.detailSecondary.setIsBlue(true);
      this.detailSecondary.setTextTitle(this.detailSecondary.getResources().getString(2131821888));
    }
    // Click wiring reruns only with a new presenter or invalidateAll. The save listener goes to
    // the rows and layouts, which forward taps to presenter.onClick. The cancel listener goes to
    // the action icons, which forward to presenter.onLongClick.
    if ((0xc00000000L & dirtyFlags) != 0L) {
      ViewBindings.setClickListener(layoutHeader, saveListener);
      ViewBindings.setClickListener(layoutInfo, saveListener);
      ViewBindings.setClickListener(layoutContact, saveListener);
      ViewBindings.setClickListener(this.multiDataPhone, saveListener);
      ViewBindings.setClickListener(this.multiDataEmail, saveListener);
      ViewBindings.setClickListener(this.detailCompany, saveListener);
      ViewBindings.setClickListener(this.detailDepartment, saveListener);
      ViewBindings.setClickListener(this.detailTitle, saveListener);
      ViewBindings.setClickListener(this.detailAddress, saveListener);
      ViewBindings.setClickListener(this.detailZip, saveListener);
      ViewBindings.setClickListener(this.detailHome, saveListener);
      ViewBindings.setClickListener(this.detailWork, saveListener);
      ViewBindings.setClickListener(this.detailSocial, saveListener);
      ViewBindings.setClickListener(this.detailAnniversary, saveListener);
      ViewBindings.setClickListener(this.detailUrl, saveListener);
      ViewBindings.setClickListener(this.detailRelation, saveListener);
      ViewBindings.setClickListener(layoutExtra, saveListener);
      ViewBindings.setClickListener(detailFirstName, saveListener);
      ViewBindings.setClickListener(detailMiddleName, saveListener);
      ViewBindings.setClickListener(layoutChips, saveListener);
      ViewBindings.setClickListener(textViewBadge, saveListener);
      ViewBindings.setClickListener(layoutFooter, saveListener);
      ViewBindings.setClickListener(layoutActions, saveListener);
      ViewBindings.setClickListener(imageViewAvatar, saveListener);
      ViewBindings.setClickListener(detailSection2, saveListener);
      ViewBindings.setClickListener(detailSection3, saveListener);
      ViewBindings.setClickListener(detailSection11, saveListener);
      ViewBindings.setClickListener(detailSection12, saveListener);
      ViewBindings.setClickListener(layoutBottom, saveListener);
      ViewBindings.setClickListener(this.imageViewCall, cancelListener);
      ViewBindings.setClickListener(imageViewMessage, cancelListener);
      ViewBindings.setClickListener(imageViewMail, cancelListener);
      ViewBindings.setClickListener(this.imageViewVideo, cancelListener);
      ViewBindings.setClickListener(this.imageViewShare, cancelListener);
      ViewBindings.setClickListener(imageViewFavorite, cancelListener);
      ViewBindings.setClickListener(imageViewEdit, cancelListener);
      ViewBindings.setClickListener(imageViewDelete, cancelListener);
      ViewBindings.setClickListener(imageViewMore, cancelListener);
      ViewBindings.setClickListener(imageViewBack, cancelListener);
      ViewBindings.setClickListener(this.imageViewClose, cancelListener);
      ViewBindings.setClickListener(textViewStatus, saveListener);
      ViewBindings.setClickListener(this.detailPrimary, saveListener);
      ViewBindings.setClickListener(this.detailSecondary, saveListener);
    }
    if ((0xc00008000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(layoutHeader, contactVisible);
    }
    if ((0xc00002000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(layoutInfo, subscribed);
    }
    // Uses values computed together at the slot-17 read, so background, enabled state, icon and
    // text color always match after a pass.
    if ((0xc00020000L & dirtyFlags) != 0L) {
      BackgroundBindingAdapter.setBackground(layoutContact, callBackground);
      layoutContact.setEnabled(callEnabled);
      ImageBindingAdapter.setImageDrawable(mIconEdit, callIcon);
      mTextColorLabel.setTextColor(callTextColor);
    }
    if ((0xd00000000L & dirtyFlags) != 0L) {
      this.multiDataPhone.setTextData(divisionAddress);
    }
    if ((dirtyFlags & 0xc00000004L) != 0L) {
      this.multiDataPhone.setTextSecondData(divisionZipcode);
    }
    if ((dirtyFlags & 0xc00000040L) != 0L) {
      this.multiDataEmail.setTextData(divisionName);
    }
    if ((0xc00000400L & dirtyFlags) != 0L) {
      this.multiDataEmail.setTextSecondData(companyTitle);
    }
    // Both rows share the slot-22 flag for their blue style.
    if ((0xc00400000L & dirtyFlags) != 0L) {
      this.detailUrl.setIsBlue(toggleBlue);
      this.detailRelation.setIsBlue(toggleBlue);
    }
    if ((0xc00010000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(detailMiddleName, editable);
    }
    if ((dirtyFlags & 0xc00000020L) != 0L) {
      TextBindingAdapter.setText(textViewHeading, companyCode);
    }
    if ((dirtyFlags & 0xc00000002L) != 0L) {
      TextBindingAdapter.setText(textViewSubheading, companyZipcode);
    }
    // textViewSubheading takes its text from the zipcode text (bit 1) and its color from hasTalk (bit 9),
    // so the two update independently.
    if ((dirtyFlags & 0xc00000200L) != 0L) {
      textViewSubheading.setTextColor(statusTextColor);
      ViewBindings.setVisibilityFlag(mIconMultiLine, hasTalk);
    }
    if (maskedCallFlags != 0L) {
      // Writes the combined call-shown value under the same mask that produced it.
      ViewBindings.setVisibilityFlag(layoutChips, callShownVisible);
    }
    if ((0xe00000000L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(textViewBadge, companyName);
      ViewBindings.setVisibilityFlag(imageViewDelete, companyNameIconVisible);
    }
    if ((0xc00100000L & dirtyFlags) != 0L) {
      detailSection1.setTextData(messengerText);
    }
    if ((0xc20000000L & dirtyFlags) != 0L) {
      detailSection1.setIconPcSkype(companyPresence);
      ViewBindings.loadResourceImage(mIconRight, companyPresence);
      ViewBindings.loadResourceImage(mPresenceIconSecond, companyPresence);
    }
    if ((0xc08000000L & dirtyFlags) != 0L) {
      ViewBindings.loadResourceImage(mIconLeft, companyPhonePresence);
      ViewBindings.loadResourceImage(mPresenceIconFirst, companyPhonePresence);
      detailSection10.setIconPcSkype(companyPhonePresence);
    }
    if ((dirtyFlags & 0xc00000100L) != 0L) {
      ViewBindings.setVisibilityFlag(mLayoutFirst, changed);
    }
    if ((0xc00040000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(mLayoutSecond, registered);
    }
    if ((0xc01000000L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(mLabelText, callLabel);
    }
    // The three talk layouts use the raw flag, while mTalkImageLayout below also needs a non-empty
    // image URL.
    if ((0xc00000800L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(mTalkSectionLayout, talkEnabled);
      ViewBindings.setVisibilityFlag(mTalkLayout, talkEnabled);
      ViewBindings.setVisibilityFlag(mTalkBottomLayout, talkEnabled);
    }
    if ((0xc04000000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(mProgressLayout, progressVisible);
    }
    if (maskedTalkFlags != 0L) {
      ViewBindings.setVisibilityFlag(mTalkImageLayout, talkImageVisible);
    }
    if ((dirtyFlags & 0xc00000008L) != 0L) {
      mContactEdit.setTextError(phoneNumberError);
    }
    // Passes mTextAttrChanged along with the text, so the edit field keeps the listener that
    // writes typed text back to slot 19.
    if ((0xc00080000L & dirtyFlags) != 0L) {
      ItemContactEdit.setTextWithCallback(mContactEdit, phoneNumberInput, mTextAttrChanged);
    }
    if ((0xc02000000L & dirtyFlags) != 0L) {
      detailSection10.setTextData(messengerSecondText);
    }
    if ((dirtyFlags & 0xc00000080L) != 0L) {
      ViewBindings.setVisibilityFlag(layoutBottom, phoneShown);
    }
    if ((0xc00001000L & dirtyFlags) != 0L) {
      ViewBindings.setVisibilityFlag(layoutSide, numberShown);
    }
    // textViewSubtitle gets the text with no change of visibility. Only textViewLabel turns
    // invisible for an empty detail, and it keeps its space in the layout.
    if ((0xc00200000L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(textViewSubtitle, talkDetail);
      TextBindingAdapter.setText(textViewLabel, talkDetail);
      textViewLabel.setVisibility(talkDetailSubVisibility);
    }
    if ((dirtyFlags & 0xc00800000L) != 0L) {
      ViewBindings.setVisibilityFlag(textViewStatus, callVisibleFlag);
    }
    // Runs last so the included photo bindings apply the data and titles this pass set on them.
    ViewDataBinding.executeBindingsOn(photoFirst);
    ViewDataBinding.executeBindingsOn(photoContainer);
    ViewDataBinding.executeBindingsOn(headerPhoto);
  }

  @Override
  public boolean hasPendingBindings()
  {
    // Checks this binding's own bits under the lock first, then each included binding, so pending
    // work in any included photo view also counts.
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (photoFirst.hasPendingBindings()) {
      return true;
    }
    if (photoContainer.hasPendingBindings()) {
      return true;
    }
    if (headerPhoto.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // Assigns rather than ORs. Bit 35 alone is enough, because every view-update mask contains
      // it. This also replaces the all-ones value the field starts with.
      this.mDirtyFlags = 34359738368L;
    }
    // The included bindings are invalidated too, so the next pass rebuilds them in full.
    photoFirst.invalidateAll();
    photoContainer.invalidateAll();
    headerPhoto.invalidateAll();
    requestRebind();
  }

  /**
   * Routes the three CallbackClickListener instances by source id: 1 is back (imageViewCover), 2 is
   * more (mMoreButton) and 3 is number shown (layoutSide). A click that arrives before a
   * view model is set does nothing.
   */
  @Override
  public final void onCallbackClick(int sourceId, View paramView)
  {
    if (sourceId != 1) {
      if (sourceId != 2) {
        // Source 3 calls a different presenter method. Sources 1 and 2 both go to
        // presenter.onClick with the clicked view, and a null presenter makes every branch do
        // nothing.
        if (sourceId == 3) {
          ContactDetailPresenter2 presenter = mViewModel;
          if (presenter != null) {
            presenter.openSansanApp();
          }
        }
      } else {
        ContactDetailPresenter2 presenter = mViewModel;
        if (presenter != null) {
          presenter.onClick(paramView);
        }
      }
    } else {
      ContactDetailPresenter2 presenter = mViewModel;
      if (presenter != null) {
        presenter.onClick(paramView);
      }
    }
  }

  /**
   * Stores the presenter and sets bit 34, which every view-update mask contains, so the next pass
   * re-reads the observables from the new presenter and re-registers the ones it reads. The change
   * is announced under variable id 83, the same id setVariable accepts, and a rebind is requested.
   */
  public void setViewModel(ContactDetailPresenter2 paramContactDetailPresenter2)
  {
    mViewModel = paramContactDetailPresenter2;
    synchronized (this) {
      this.mDirtyFlags |= 0x400000000L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot number given to updateRegistration. Each case casts to the type
    // registered in that slot and passes fieldId on for the handler's id-0 check. An unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeFirstIncluded((ContactPhotoView) object, fieldId);
      case 1:
        return onChangeViewModelCompanyZipcodeText((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelDivisionZipcodeText((ObservableField) object, fieldId);
      case 3:
        return onChangeViewModelPhoneNumberField((ObservableField) object, fieldId);
      case 4:
        return onChangeViewModelCallShownField((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeViewModelCompanyCodeText((ObservableField) object, fieldId);
      case 6:
        return onChangeViewModelDivisionName((ObservableField) object, fieldId);
      case 7:
        return onChangeViewModelPhoneShownField((ObservableBoolean) object, fieldId);
      case 8:
        return onChangeViewModelChangedFlag((ObservableBoolean) object, fieldId);
      case 9:
        return onChangeViewModelHasTalkFlag((ObservableBoolean) object, fieldId);
      case 10:
        return onChangeViewModelCompanyTitle((ObservableField) object, fieldId);
      case 11:
        return onChangeViewModelTalkEnabledField((ObservableBoolean) object, fieldId);
      case 12:
        return onChangeViewModelNumberShownField((ObservableBoolean) object, fieldId);
      case 13:
        return onChangeViewModelSubscribedField((ObservableBoolean) object, fieldId);
      case 14:
        return onChangeSecondIncluded((ContactPhotoView) object, fieldId);
      case 15:
        return onChangeViewModelContactVisibleField((ObservableBoolean) object, fieldId);
      case 16:
        return onChangeViewModelEditableField((ObservableBoolean) object, fieldId);
      case 17:
        return onChangeViewModelCallEnabled((ObservableBoolean) object, fieldId);
      case 18:
        return onChangeViewModelRegisteredField((ObservableBoolean) object, fieldId);
      case 19:
        return onChangeViewModelPhoneNumberInput((ObservableField) object, fieldId);
      case 20:
        return onChangeViewModelCompanyZipcodeField((ObservableField) object, fieldId);
      case 21:
        return onChangeViewModelTalkDetail((ObservableField) object, fieldId);
      case 22:
        return onChangeViewModelCallCountVisible((ObservableBoolean) object, fieldId);
      case 23:
        return onChangeViewModelCallVisibleFlag((ObservableBoolean) object, fieldId);
      case 24:
        return onChangeViewModelCallVisibleForLabel((ObservableBoolean) object, fieldId);
      case 25:
        return onChangeViewModelCompanyNameField((ObservableField) object, fieldId);
      case 26:
        return onChangeViewModelProgressVisibleField((ObservableBoolean) object, fieldId);
      case 27:
        return onChangeViewModelCompanyPhoneVisible((ObservableInt) object, fieldId);
      case 28:
        return onChangeViewModelCallVisibleForActions((ObservableBoolean) object, fieldId);
      case 29:
        return onChangeViewModelCompanyVisible((ObservableInt) object, fieldId);
      case 30:
        return onChangeViewModelContact((ObservableField) object, fieldId);
      case 31:
        return onChangeThirdIncluded((ContactPhotoView) object, fieldId);
      case 32:
        return onChangeViewModelDivisionAddress((ObservableField) object, fieldId);
      case 33:
        return onChangeViewModelCompanyNameText((ObservableField) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    // Only the view-model variable, id 83, is accepted; any other id returns false.
    if (83 == variableId) {
      setViewModel((ContactDetailPresenter2) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  /**
   * Takes every view out of the mapped array by slot index. The 34 passed to super sizes the base
   * class's listener table for slots 0 to 33, matching the cases of onFieldChange.
   */
  private ContactEditBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 34, (ItemContactDetail) paramArrayOfObject[82], (AppBarLayout) paramArrayOfObject[102], (LinearLayout) paramArrayOfObject[97],
        (LinearLayout) paramArrayOfObject[96], (LinearLayout) paramArrayOfObject[93], (CollapsingToolbarLayout) paramArrayOfObject[103], (ContactPhotoView) paramArrayOfObject[99],
        (ItemContactDetailMultiData) paramArrayOfObject[60], (ItemContactDetailMultiData) paramArrayOfObject[66], (ItemContactDetail) paramArrayOfObject[61],
        (ItemContactDetail) paramArrayOfObject[62], (ItemContactDetail) paramArrayOfObject[63], (ItemContactDetail) paramArrayOfObject[65],
        (ItemContactDetail) paramArrayOfObject[35], (ItemContactDetail) paramArrayOfObject[55], (ItemContactDetail) paramArrayOfObject[56],
        (ItemContactDetail) paramArrayOfObject[57], (ItemContactDetail) paramArrayOfObject[59], (ItemContactDetail) paramArrayOfObject[72],
        (ItemContactDetail) paramArrayOfObject[77], (ItemContactDetail) paramArrayOfObject[73], (ItemContactDetail) paramArrayOfObject[78],
        (ItemContactDetail) paramArrayOfObject[74], (ItemContactDetail) paramArrayOfObject[79], (ItemContactDetail) paramArrayOfObject[76],
        (ItemContactDetail) paramArrayOfObject[81], (ItemContactDetail) paramArrayOfObject[49], (ItemContactDetail) paramArrayOfObject[50],
        (ItemContactDetail) paramArrayOfObject[52], (LinearLayout) paramArrayOfObject[16], (ItemContactDetail) paramArrayOfObject[30],
        (ItemContactDetail) paramArrayOfObject[48], (ItemContactDetail) paramArrayOfObject[32], (AppCompatTextView) paramArrayOfObject[22],
        (AppCompatTextView) paramArrayOfObject[24], (LinearLayoutCompat) paramArrayOfObject[23], (AppCompatTextView) paramArrayOfObject[20],
        (LinearLayout) paramArrayOfObject[19], (LinearLayout) paramArrayOfObject[88], (AppCompatImageView) paramArrayOfObject[2], (TouchImageView) paramArrayOfObject[90],
        (AppCompatImageView) paramArrayOfObject[1], (ItemContactDetail) paramArrayOfObject[70], (ItemContactDetail) paramArrayOfObject[68],
        (ItemContactDetail) paramArrayOfObject[45], (ItemContactDetail) paramArrayOfObject[29], (ItemContactDetail) paramArrayOfObject[28],
        (ItemContactDetail) paramArrayOfObject[86], (ItemContactDetail) paramArrayOfObject[87], (ItemContactDetail) paramArrayOfObject[84],
        (ItemContactDetail) paramArrayOfObject[85], (ItemContactDetail) paramArrayOfObject[69], (ItemContactDetail) paramArrayOfObject[39],
        (ItemContactDetail) paramArrayOfObject[42], (ItemContactDetail) paramArrayOfObject[53], (ItemContactDetail) paramArrayOfObject[67], (ContactPhotoView) paramArrayOfObject[100],
        (LinearLayout) paramArrayOfObject[98], (LinearLayout) paramArrayOfObject[14], (ImageView) paramArrayOfObject[106], (TextView) paramArrayOfObject[107],
        (CustomNestedScrollView) paramArrayOfObject[105], (ContactPhotoView) paramArrayOfObject[101], (AppCompatImageView) paramArrayOfObject[64],
        (AppCompatImageView) paramArrayOfObject[36], (AppCompatImageView) paramArrayOfObject[58], (AppCompatImageView) paramArrayOfObject[75],
        (AppCompatImageView) paramArrayOfObject[80], (AppCompatImageView) paramArrayOfObject[31], (AppCompatImageView) paramArrayOfObject[33],
        (AppCompatImageView) paramArrayOfObject[21], (AppCompatImageView) paramArrayOfObject[46], (AppCompatImageView) paramArrayOfObject[40],
        (AppCompatImageView) paramArrayOfObject[43], (Toolbar) paramArrayOfObject[104], (AppCompatTextView) paramArrayOfObject[4], (AppCompatTextView) paramArrayOfObject[9],
        (AppCompatTextView) paramArrayOfObject[13], (AppCompatTextView) paramArrayOfObject[3], (ItemContactDetail) paramArrayOfObject[71],
        (ItemContactDetail) paramArrayOfObject[51]);
    // Clears the tags mapBindings used to find each view, so the views no longer carry binding
    // markers.
    detailName.setTag(null);
    layoutHeader.setTag(null);
    layoutInfo.setTag(null);
    layoutContact.setTag(null);
    // setContainedBinding makes photoFirst a child of this binding; photoContainer and headerPhoto
    // get the same call further down.
    setContainedBinding(photoFirst);
    multiDataPhone.setTag(null);
    multiDataEmail.setTag(null);
    detailBirthday.setTag(null);
    detailNickname.setTag(null);
    detailCompany.setTag(null);
    detailDepartment.setTag(null);
    detailTitle.setTag(null);
    detailMemo.setTag(null);
    detailWebsite.setTag(null);
    detailAddress.setTag(null);
    detailZip.setTag(null);
    detailRegion.setTag(null);
    detailCountry.setTag(null);
    detailFax.setTag(null);
    detailMobile.setTag(null);
    detailHome.setTag(null);
    detailWork.setTag(null);
    detailSocial.setTag(null);
    detailAnniversary.setTag(null);
    detailUrl.setTag(null);
    detailRelation.setTag(null);
    detailGroup.setTag(null);
    layoutExtra.setTag(null);
    detailFirstName.setTag(null);
    detailLastName.setTag(null);
    detailMiddleName.setTag(null);
    textViewHeading.setTag(null);
    textViewSubheading.setTag(null);
    layoutChips.setTag(null);
    textViewBadge.setTag(null);
    layoutFooter.setTag(null);
    layoutActions.setTag(null);
    imageViewAvatar.setTag(null);
    imageViewPhoto.setTag(null);
    imageViewCover.setTag(null);
    detailSection1.setTag(null);
    detailSection2.setTag(null);
    // Views kept in this class's own final fields start here. Each cast must match the layout, or
    // construction fails with ClassCastException.
    this.rootLayout = (LinearLayout) paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.mIconLeft = (AppCompatImageView) paramArrayOfObject[10];
    this.mIconLeft.setTag(null);
    this.mIconRight = (AppCompatImageView) paramArrayOfObject[11];
    this.mIconRight.setTag(null);
    this.mNameText = (AppCompatTextView) paramArrayOfObject[12];
    this.mNameText.setTag(null);
    this.mLayoutFirst = (LinearLayout) paramArrayOfObject[15];
    this.mLayoutFirst.setTag(null);
    this.mLayoutSecond = (LinearLayout) paramArrayOfObject[17];
    this.mLayoutSecond.setTag(null);
    this.mLabelText = (AppCompatTextView) paramArrayOfObject[18];
    this.mLabelText.setTag(null);
    this.mIconMultiLine = (AppCompatImageView) paramArrayOfObject[25];
    this.mIconMultiLine.setTag(null);
    this.mDividerFirst = (View) paramArrayOfObject[26];
    this.mDividerFirst.setTag(null);
    this.mContactLayout = (LinearLayout) paramArrayOfObject[27];
    this.mContactLayout.setTag(null);
    this.mLayoutFourth = (LinearLayout) paramArrayOfObject[34];
    this.mLayoutFourth.setTag(null);
    this.mDividerFourth = (View) paramArrayOfObject[37];
    this.mDividerFourth.setTag(null);
    this.mLayoutFifth = (LinearLayout) paramArrayOfObject[38];
    this.mLayoutFifth.setTag(null);
    this.mDividerFifth = (View) paramArrayOfObject[41];
    this.mDividerFifth.setTag(null);
    this.mLayoutSixth = (LinearLayout) paramArrayOfObject[44];
    this.mLayoutSixth.setTag(null);
    this.mDividerSixth = (View) paramArrayOfObject[47];
    this.mDividerSixth.setTag(null);
    this.mPresenceIconFirst = (AppCompatImageView) paramArrayOfObject[5];
    this.mPresenceIconFirst.setTag(null);
    this.mTalkSectionLayout = (LinearLayout) paramArrayOfObject[54];
    this.mTalkSectionLayout.setTag(null);
    this.mPresenceIconSecond = (AppCompatImageView) paramArrayOfObject[6];
    this.mPresenceIconSecond.setTag(null);
    this.mMoreButton = (ImageView) paramArrayOfObject[7];
    this.mMoreButton.setTag(null);
    this.mProgressLayout = (LinearLayout) paramArrayOfObject[8];
    this.mProgressLayout.setTag(null);
    this.mTalkLayout = (LinearLayout) paramArrayOfObject[83];
    this.mTalkLayout.setTag(null);
    this.mTalkImageLayout = (LinearLayout) paramArrayOfObject[89];
    this.mTalkImageLayout.setTag(null);
    this.mTalkBottomLayout = (LinearLayout) paramArrayOfObject[91];
    this.mTalkBottomLayout.setTag(null);
    this.mContactEdit = (ItemContactEdit) paramArrayOfObject[92];
    this.mContactEdit.setTag(null);
    this.mIconEdit = (AppCompatImageView) paramArrayOfObject[94];
    this.mIconEdit.setTag(null);
    this.mTextColorLabel = (AppCompatTextView) paramArrayOfObject[95];
    this.mTextColorLabel.setTag(null);
    detailSection3.setTag(null);
    detailSection4.setTag(null);
    detailSection5.setTag(null);
    detailSection6.setTag(null);
    detailSection7.setTag(null);
    detailSection8.setTag(null);
    detailSection9.setTag(null);
    detailSection10.setTag(null);
    detailSection11.setTag(null);
    detailSection12.setTag(null);
    detailSection13.setTag(null);
    detailSection14.setTag(null);
    setContainedBinding(photoContainer);
    layoutBottom.setTag(null);
    layoutSide.setTag(null);
    setContainedBinding(headerPhoto);
    imageViewCall.setTag(null);
    imageViewMessage.setTag(null);
    imageViewMail.setTag(null);
    imageViewVideo.setTag(null);
    imageViewShare.setTag(null);
    imageViewFavorite.setTag(null);
    imageViewEdit.setTag(null);
    imageViewDelete.setTag(null);
    imageViewMore.setTag(null);
    imageViewBack.setTag(null);
    imageViewClose.setTag(null);
    textViewTitle.setTag(null);
    textViewSubtitle.setTag(null);
    textViewStatus.setTag(null);
    textViewLabel.setTag(null);
    detailPrimary.setTag(null);
    detailSecondary.setTag(null);
    // setRootTag links the root view to this binding, so the root can later be resolved back to
    // it.
    setRootTag(paramView);
    // Built before invalidateAll, because the first pass carries bit 35 and attaches these
    // listeners to their views.
    this.mClickListener1 = new CallbackClickListener(this, 3);
    this.mClickListener2 = new CallbackClickListener(this, 1);
    this.mClickListener3 = new CallbackClickListener(this, 2);
    // Replaces the all-ones starting value of mDirtyFlags with bit 35 and requests the first pass.
    // Titles, styling and callbacks are therefore set even before a presenter exists.
    invalidateAll();
  }

  /**
   * Holds one presenter and sends the clicked view to its onLongClick. executeBindings reuses one
   * instance and repoints it with setViewModel, which returns null for a null presenter so the
   * result can go straight to a view.
   */
  public static class CancelClickListener extends ClickListenerBase
  {
    private ContactDetailPresenter2 value;

    @Override
    public void onViewClick(View paramView)
    {
      this.value.onLongClick(paramView);
    }

    public CancelClickListener setViewModel(ContactDetailPresenter2 paramContactDetailPresenter2)
    {
      this.value = paramContactDetailPresenter2;
      return paramContactDetailPresenter2 == null ? null : this;
    }
  }

  /**
   * Same shape as CancelClickListener, but it forwards to the presenter's onClick. executeBindings
   * attaches it to most rows, layouts and text views, and the cancel listener to the action icons.
   */
  public static class SaveClickListener extends ClickListenerBase
  {
    private ContactDetailPresenter2 value;

    @Override
    public void onViewClick(View paramView)
    {
      this.value.onClick(paramView);
    }

    public SaveClickListener setViewModel(ContactDetailPresenter2 paramContactDetailPresenter2)
    {
      this.value = paramContactDetailPresenter2;
      return paramContactDetailPresenter2 == null ? null : this;
    }
  }

}
