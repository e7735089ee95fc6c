/*
 * Binds a contact form layout to a ContactFormViewModel. Three observable strings fill three
 * ItemContactEdit fields. Three observable booleans control the second field's visibility, the
 * status label's background, text and colour, and the extra section's visibility. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose bits were set. Text
 * typed into the fields flows back through the three InverseBindingListener fields, and a tap on
 * the action icon reaches the view model through onClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import com.dalmenex.v2.widget.ItemContactEdit;
import contactform.ContactFormViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Implements ClickCallback.Listener so that mCallback3, built with this instance, can route taps
 * on the action icon back into onClick here.
 */
public class ContactFormBinding3 extends ContactFormBindingBase implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 7, 8 and 9 of the bindings array, so mapBindings can place views that
   * have no binding expressions; the remaining slots come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297623, 7);
    sViewsWithIds.put(2131297640, 8);
    sViewsWithIds.put(2131297486, 9);
  }

  public ContactFormBinding3(DataBindingComponent bindingComponent, View root) {
    // 10 is the size of the bindings array, matching slots 0 to 9 read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ContactFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable local fields, matching localFieldIds 0 to 5 handled in
    // onFieldChange and registered in executeBindings.
    super(bindingComponent, root, 6
        , (RecyclerView) bindings[9]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tags that identified these views during mapping are cleared once each view is held in a
    // field.
    this.rootLayout.setTag(null);
    this.firstEdit = (ItemContactEdit) bindings[2];
    this.firstEdit.setTag(null);
    this.secondEdit = (ItemContactEdit) bindings[3];
    this.secondEdit.setTag(null);
    this.thirdEdit = (ItemContactEdit) bindings[4];
    this.thirdEdit.setTag(null);
    this.statusText = (AppCompatTextView) bindings[5];
    this.statusText.setTag(null);
    this.extraLayout = (LinearLayout) bindings[6];
    this.extraLayout.setTag(null);
    this.actionIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 1);
    // Must run after every view field is assigned, because the full rebind it schedules touches
    // all of them.
    invalidateAll();
  }

  // two-way binding: writes the edited text back into viewModel.getFirstText()
  private InverseBindingListener firstEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // If no view model is set, or its firstText field is null, the typed text is dropped without
      // error; the other two listeners behave the same way.
      String text = ItemContactEdit.getTextValue(ContactFormBinding3.this.firstEdit);
      ContactFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> firstText = viewModel.getFirstText();
        if (firstText != null) {
          firstText.set(text);
        }
      }
    }
  };

  // two-way binding: writes the edited text back into viewModel.getThirdText()
  private InverseBindingListener secondEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = ItemContactEdit.getTextValue(ContactFormBinding3.this.secondEdit);
      ContactFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> thirdText = viewModel.getThirdText();
        if (thirdText != null) {
          thirdText.set(text);
        }
      }
    }
  };

  // two-way binding: writes the edited text back into viewModel.getSecondText()
  private InverseBindingListener thirdEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = ItemContactEdit.getTextValue(ContactFormBinding3.this.thirdEdit);
      ContactFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> secondText = viewModel.getSecondText();
        if (secondText != null) {
          secondText.set(text);
        }
      }
    }
  };

  /**
   * One bit per change source, as listed at the end of the class; bits from 0x100 upward are only
   * ever added to the local copy inside executeBindings. The initial -1 marks everything dirty
   * until the constructor's invalidateAll replaces it with 0x80.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final ItemContactEdit firstEdit;

  private final ItemContactEdit secondEdit;

  private final ItemContactEdit thirdEdit;

  private final AppCompatTextView statusText;

  private final LinearLayout extraLayout;

  /**
   * Click callback for the action icon; it is attached only during a full rebind and forwards to
   * onClick.
   */
  private final ClickListenerBase mCallback3;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x80 instead of OR-ing is enough, because every per-field mask in
        // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes 0x80, so all fields are
        // re-read.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true between a change notification or setter call and the next executeBindings,
    // which clears the bits.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(ContactFormViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x40 is in every per-field mask, so a new view model re-reads all six fields and
        // moves all six registrations to the new model's fields; the call passes 94 as the changed
        // property id.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 firstText, 1 secondText, 2
    // firstEnabled, 3 secondEnabled, 4 thirdEnabled, 5 thirdText. Returning true tells the base
    // class a rebind is needed; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onFirstTextChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSecondTextChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onFirstBoolChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onSecondBoolChanged((ObservableBoolean) object, fieldId);
      case 4 :
        return onThirdBoolChanged((ObservableBoolean) object, fieldId);
      case 5 :
        return onThirdTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  // in the handlers below, fieldId 0 is BR._all
  private boolean onFirstTextChanged(ObservableField<String> FirstText, int fieldId) {
    // Only a whole-object change (fieldId 0) sets bit 0x1; any other fieldId returns false and
    // triggers no rebind. The five handlers below follow the same pattern with their own bit.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondTextChanged(ObservableField<String> SecondText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onFirstBoolChanged(ObservableBoolean FirstBool, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondBoolChanged(ObservableBoolean SecondBool, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onThirdBoolChanged(ObservableBoolean ThirdBool, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onThirdTextChanged(ObservableField<String> ThirdText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and clear happen together under the lock, so a change that arrives while
        // binding sets fresh bits and leads to another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ContactFormViewModel viewModel = this.mViewModel;
    String thirdTextGet = null;
    String firstTextGet;
    String secondTextGet;
    int extraLayoutVisibility;
    Drawable statusTextDrawable;
    String statusTextString;
    int statusTextColor;
    int secondEditVisibility;
    // 0xff covers all eight source bits; when none are set, every value keeps its default and no
    // apply block below runs, because each one tests a subset of these bits.
    if ((dirtyFlags & 0xffL) != 0) {
        // 0xc1 is firstText (0x1) plus view model (0x40) plus full rebind (0x80); for example,
        // setViewModel sets 0x40, and 0x40 & 0xc1 is non-zero, so firstText is re-read.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> firstText;
            if (viewModel != null) {
                // read viewModel.FirstText
                firstText = viewModel.getFirstText();
            }
            else {
                firstText = null;
            }
            // Moves the slot-0 observer to the current field, or drops it when the field is null,
            // so later set() calls on that field arrive in onFieldChange.
            updateRegistration(0, firstText);
            if (firstText != null) {
                firstTextGet = firstText.get();
            }
            else {
                firstTextGet = null;
            }
        }
        else {
            firstTextGet = null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> secondText;
            if (viewModel != null) {
                // read viewModel.SecondText
                secondText = viewModel.getSecondText();
            }
            else {
                secondText = null;
            }
            updateRegistration(1, secondText);
            if (secondText != null) {
                secondTextGet = secondText.get();
            }
            else {
                secondTextGet = null;
            }
        }
        else {
            secondTextGet = null;
        }
        long firstBoolFlags = dirtyFlags & 0xc4L;
        // Starts as GONE; only a true thirdEnabled switches secondEdit to VISIBLE further down.
        secondEditVisibility = android.view.View.GONE;
        if (firstBoolFlags != 0) {
            ObservableBoolean firstBool;
            if (viewModel != null) {
                // read viewModel.FirstBool
                firstBool = viewModel.getFirstEnabled();
            }
            else {
                firstBool = null;
            }
            updateRegistration(2, firstBool);
            boolean firstBoolGetAndroidBoolean;
            if (firstBool != null) {
                firstBoolGetAndroidBoolean = firstBool.get();
            }
            else {
                // A missing view model or field counts as false, which makes extraLayout GONE.
                firstBoolGetAndroidBoolean = false;
            }
            if (firstBoolFlags != 0) {
                dirtyFlags |= (firstBoolGetAndroidBoolean) ? (0x800L) : (0x400L);
            }
            // read firstBoolGetAndroidBoolean ? View.VISIBLE : View.GONE
            extraLayoutVisibility = ((firstBoolGetAndroidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // This 0 is never applied, because the extraLayout block below uses the same 0xc4 mask
            // as this computation.
            extraLayoutVisibility = 0;
        }
        long secondBoolFlags = dirtyFlags & 0xc8L;
        if (secondBoolFlags != 0) {
            ObservableBoolean secondBool;
            if (viewModel != null) {
                // read viewModel.SecondBool
                secondBool = viewModel.getSecondEnabled();
            }
            else {
                secondBool = null;
            }
            updateRegistration(3, secondBool);
            boolean secondBoolGetAndroidBoolean;
            if (secondBool != null) {
                secondBoolGetAndroidBoolean = secondBool.get();
            }
            else {
                secondBoolGetAndroidBoolean = false;
            }
            if (secondBoolFlags != 0) {
                dirtyFlags |= (secondBoolGetAndroidBoolean) ? (0x28200L) : (0x14100L);
            }
            // The drawable, string and colour each come from a pair of resources chosen by
            // secondEnabled; false, including a null view model or field, picks the second
            // resource of each pair.
            statusTextDrawable = ((secondBoolGetAndroidBoolean) ? (AppCompatResources.getDrawable(statusText.getContext(), 2131230877)) : (AppCompatResources.getDrawable(statusText.getContext(), 2131230876)));
            statusTextString = statusText.getResources().getString((secondBoolGetAndroidBoolean) ? (2131820617) : (2131820616));
            // getColorFromResource is a ViewDataBinding helper that resolves a colour id against
            // the view's context.
            statusTextColor = getColorFromResource(statusText, (secondBoolGetAndroidBoolean) ? (2131100730) : (2131099686));
        }
        else {
            statusTextDrawable = null;
            statusTextString = null;
            statusTextColor = 0;
        }
        long thirdBoolFlags = dirtyFlags & 0xd0L;
        if (thirdBoolFlags != 0) {
            ObservableBoolean thirdBool;
            if (viewModel != null) {
                // read viewModel.ThirdBool
                thirdBool = viewModel.getThirdEnabled();
            }
            else {
                thirdBool = null;
            }
            updateRegistration(4, thirdBool);
            boolean thirdBoolGetAndroidBoolean;
            if (thirdBool != null) {
                thirdBoolGetAndroidBoolean = thirdBool.get();
            }
            else {
                thirdBoolGetAndroidBoolean = false;
            }
            if (thirdBoolFlags != 0) {
                dirtyFlags |= (thirdBoolGetAndroidBoolean) ? (0x2000L) : (0x1000L);
            }
            // read thirdBoolGetAndroidBoolean ? View.VISIBLE : View.GONE
            if (thirdBoolGetAndroidBoolean) {
                // false or null leaves the GONE default set before the firstEnabled block.
                secondEditVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            // This 0 is never applied, since the visibility block below tests the same 0xd0 mask.
            secondEditVisibility = 0;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableField<String> thirdText;
            if (viewModel != null) {
                // read viewModel.ThirdText
                thirdText = viewModel.getThirdText();
            }
            else {
                thirdText = null;
            }
            // When thirdText is null, thirdTextGet keeps its initial null, and that null is passed
            // to the text setter.
            updateRegistration(5, thirdText);
            if (thirdText != null) {
                thirdTextGet = thirdText.get();
            }
        }
    }
    else {
        thirdTextGet = null;
        firstTextGet = null;
        secondTextGet = null;
        statusTextDrawable = null;
        statusTextString = null;
        extraLayoutVisibility = 0;
        secondEditVisibility = 0;
        statusTextColor = 0;
    }
    // Runs only after invalidateAll. These settings do not depend on the view model: all three
    // fields are made non-editable, titles and hints come from fixed resources, secondEdit is
    // limited to 254 characters, and the icon gets its click callback.
    if ((dirtyFlags & 0x80L) != 0) {



        this.firstEdit.setEnableEditText(false);
        this.firstEdit.setTextTitle(this.firstEdit.getResources().getString(2131820613));
        this.secondEdit.setEnableEditText(false);
        this.secondEdit.setTextHint(this.secondEdit.getResources().getString(2131820615));
        this.secondEdit.setMaxLength(254);
        this.secondEdit.setTextTitle(this.secondEdit.getResources().getString(2131820614));
        this.thirdEdit.setEnableEditText(false);
        this.thirdEdit.setTextHint(this.thirdEdit.getResources().getString(2131820621));
        this.thirdEdit.setTextTitle(this.thirdEdit.getResources().getString(2131820620));
        this.thirdEdit.setType(3);
        ViewBindings.setClickListener(this.actionIcon, this.mCallback3);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // Passing the inverse listener lets the widget report user edits. The fields pair
        // crosswise: firstEdit with firstText, secondEdit with thirdText, thirdEdit with
        // secondText, matching the listeners above.
        ItemContactEdit.setTextWithCallback(this.firstEdit, firstTextGet, firstEditTextAttrChanged);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        // Uses the same 0xd0 mask as the computation, so the value applied is always one that was
        // computed in this pass.
        this.secondEdit.setVisibility(secondEditVisibility);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        ItemContactEdit.setTextWithCallback(this.secondEdit, thirdTextGet, secondEditTextAttrChanged);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        ItemContactEdit.setTextWithCallback(this.thirdEdit, secondTextGet, thirdEditTextAttrChanged);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        // Background, text and colour are applied together under the secondEnabled mask, so the
        // three always come from the same boolean.
        ViewBindingAdapter.setBackground(this.statusText, statusTextDrawable);
        TextViewBindingAdapter.setText(this.statusText, statusTextString);
        this.statusText.setTextColor(statusTextColor);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.extraLayout.setVisibility(extraLayoutVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ContactFormViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A tap while no view model is bound does nothing.
    if (viewModelJavaLangObjectNull) {


        viewModel.onActionClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.FirstText
      flag 1 (0x2L): viewModel.SecondText
      flag 2 (0x4L): viewModel.FirstBool
      flag 3 (0x8L): viewModel.SecondBool
      flag 4 (0x10L): viewModel.ThirdBool
      flag 5 (0x20L): viewModel.ThirdText
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): full rebind
    flag mapping end*/
}
