/*
 * Connects a contact add-or-edit presenter to a form with a title label, a cancel icon, a dismiss
 * button and two ItemContactEdit fields. Five observable strings on the presenter feed the label,
 * the two field texts and the two error messages. Changes to them, and setViewModel, only mark
 * bits and request a rebind; executeBindings then reads and applies only the marked values. The
 * field texts flow both ways: setTextWithCallback pushes presenter text into each field and hands
 * it a listener that writes user edits back into nameText or numberText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactEdit;

import app.passcode.callbacks.ClickListenerBase;
import app.bralalio.VelroMexAddOrEditPresenter;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a VelroMexAddOrEditPresenter to a two-field contact form. Dirty bits: 0x1 nameText, 0x2
 * numberError, 0x4 title, 0x8 nameError, 0x10 numberText, 0x20 presenter replaced, 0x40 full
 * rebind; 0x7f covers them all.
 */
public class ContactFormBinding4 extends ContactFormBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The guide line is the only view located by id, and it lands in slot 6 of the seven-slot
    // bindings array.
    sViewsWithIds.put(com.dalmenex.v2.R.id.center_guide_line, 6);
  }
  // views
  private final ConstraintLayout mRootView;
  private final TextView mLabelView;
  private final ImageView mIconView;
  private final ItemContactEdit mFirstField;
  private final ItemContactEdit mSecondField;
  // listeners
  private FirstClickListener mFirstClickListener;
  private SecondClickListener mSecondClickListener;

  public ContactFormBinding4(DataBindingComponent bindingComponent, View root) {
    // Slots 1 to 5 are the tagged views (label, icon, the two fields and the dismiss button), and
    // slot 0 is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContactFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots, one for each presenter string registered in executeBindings.
    super(bindingComponent, root, 5
        , (Button) bindings[5]
        , (RelativeLayout) bindings[6]
        );
    // Clears the markers that mapBindings used to find these views.
    this.dismissButton.setTag(null);
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mLabelView = (TextView) bindings[1];
    this.mLabelView.setTag(null);
    this.mIconView = (ImageView) bindings[2];
    this.mIconView.setTag(null);
    this.mFirstField = (ItemContactEdit) bindings[3];
    this.mFirstField.setTag(null);
    this.mSecondField = (ItemContactEdit) bindings[4];
    this.mSecondField.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask tested in executeBindings. It is also the only bit that applies
        // the fixed field setup: required flags, titles and type.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 83 is accepted. Any other id leaves the binding unchanged and returns
    // false, so the caller knows it was not handled.
    if (83 == variableId) {
      setViewModel((VelroMexAddOrEditPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(VelroMexAddOrEditPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // 0x20 lies in every presenter mask from 0x60 to 0x70. A new presenter therefore re-reads
      // all five strings and retargets both listeners, but skips the one-time setup guarded by
      // 0x40 alone.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so edits made while binding runs mark bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The local names do not match their sources; go by the reads. nameText feeds the first
    // field's text and nameError its error, numberText feeds the second field's text and
    // numberError its error, and title feeds the label.
    java.lang.String presenterTitleGetNameText = null;
    java.lang.String presenterFirstValue = null;
    ContactFormBinding4.FirstClickListener presenterOnCancel = null;
    ContactFormBinding4.SecondClickListener presenterOnDismiss = null;
    java.lang.String presenterSecondValue = null;
    java.lang.String presenterTitleGetNumberError = null;
    java.lang.String presenterFifthValue = null;
    ObservableField<java.lang.String> presenterTitle = null;
    ObservableField<java.lang.String> presenterNumberText = null;
    ObservableField<java.lang.String> presenterNameText = null;
    ObservableField<java.lang.String> presenterNumberError = null;
    ObservableField<java.lang.String> presenterNameError = null;
    VelroMexAddOrEditPresenter presenter = this.presenter;

    if ((dirtyFlags & 0x7fL) != 0) {


        // Each read tests its own bit plus 0x60. For example, a nameText change sets only 0x1, so
        // only this read runs and only the first field's text is reapplied below.
        if ((dirtyFlags & 0x61L) != 0) {

                // read presenter.nameText
                presenterNameText = (((presenter) != null) ? presenter.getNameText() : null);
                // updateRegistration moves the observer to the current presenter's field, so
                // changes to an earlier presenter's field no longer mark this binding dirty.
                updateRegistration(0, presenterNameText);


                // read presenter.nameText.get()
                presenterFirstValue = (((presenterNameText) != null) ? presenterNameText.get() : null);
        }
        // Each listener class keeps one reused instance that is retargeted to the current
        // presenter. With no presenter both listeners come out null, and the icon and the button
        // lose their click handlers.
        if ((dirtyFlags & 0x60L) != 0) {

                // read presenter::onCancel
                presenterOnCancel = (((presenter) != null) ? ((mFirstClickListener == null) ? (mFirstClickListener = new FirstClickListener()) : mFirstClickListener).withPresenter(presenter) : null);
                // read presenter::onDismiss
                presenterOnDismiss = (((presenter) != null) ? ((mSecondClickListener == null) ? (mSecondClickListener = new SecondClickListener()) : mSecondClickListener).withPresenter(presenter) : null);
        }
        // Read only when the number error, a new presenter or a full refresh is pending.
        if ((dirtyFlags & 0x62L) != 0) {

                // read presenter.numberError
                presenterNumberError = (((presenter) != null) ? presenter.getNumberError() : null);
                updateRegistration(1, presenterNumberError);


                // read presenter.numberError.get()
                presenterTitleGetNumberError = (((presenterNumberError) != null) ? presenterNumberError.get() : null);
        }
        // The title string ends up as the label's text.
        if ((dirtyFlags & 0x64L) != 0) {

                // read presenter.title
                presenterTitle = (((presenter) != null) ? presenter.getTitle() : null);
                updateRegistration(2, presenterTitle);


                // read presenter.title.get()
                presenterTitleGetNameText = (((presenterTitle) != null) ? presenterTitle.get() : null);
        }
        // The name error ends up on the first field.
        if ((dirtyFlags & 0x68L) != 0) {

                // read presenter.nameError
                presenterNameError = (((presenter) != null) ? presenter.getNameError() : null);
                updateRegistration(3, presenterNameError);


                // read presenter.nameError.get()
                presenterSecondValue = (((presenterNameError) != null) ? presenterNameError.get() : null);
        }
        // The number text ends up in the second field, with the second watcher attached.
        if ((dirtyFlags & 0x70L) != 0) {

                // read presenter.numberText
                presenterNumberText = (((presenter) != null) ? presenter.getNumberText() : null);
                updateRegistration(4, presenterNumberText);


                // read presenter.numberText.get()
                presenterFifthValue = (((presenterNumberText) != null) ? presenterNumberText.get() : null);
        }
    }

    if ((dirtyFlags & 0x60L) != 0) {
        // The dismiss button runs onDismissClicked, while the icon runs onCancelClicked.
        ViewBindings.setClickListener(this.dismissButton, presenterOnDismiss);
        ViewBindings.setClickListener(this.mIconView, presenterOnCancel);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.mLabelView, presenterTitleGetNameText);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // Passes the nameError value on as read; it is null when there is no presenter or no
        // field.
        this.mFirstField.setTextError(presenterSecondValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Fixed setup applied only on a full refresh: both fields are marked required and given
        // titles from string resources, and the second field also gets type 1.
        this.mFirstField.setRequired(true);
        this.mFirstField.setTextTitle(mFirstField.getResources().getString(2131821494));
        this.mSecondField.setRequired(true);
        this.mSecondField.setTextTitle(mSecondField.getResources().getString(2131821495));
        this.mSecondField.setType(1);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Hands firstTextWatcher over together with the text so the field can report edits. The
        // watcher's set on nameText notifies only when the value actually changes, and then this
        // line runs again with the text the field already holds.
        ItemContactEdit.setTextWithCallback(this.mFirstField, presenterFirstValue, firstTextWatcher);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.mSecondField.setTextError(presenterTitleGetNumberError);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        ItemContactEdit.setTextWithCallback(this.mSecondField, presenterFifthValue, secondTextWatcher);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 nameText, 1 numberError, 2 title, 3 nameError
    // and 4 numberText. The handlers set the matching bit from 0x1 to 0x10.
    switch (localFieldId) {
      case 0 :
        return onFirstValueChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSecondValueChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onThirdValueChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onFourthValueChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onFifthValueChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstValueChanged(ObservableField<String> presenterNameText, int fieldId) {
    // fieldId 0 is the whole-value change from ObservableField.set. Any other id returns false and
    // triggers no rebind.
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
  private boolean onSecondValueChanged(ObservableField<String> presenterNumberError, int fieldId) {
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
  private boolean onThirdValueChanged(ObservableField<String> presenterTitle, int fieldId) {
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
  private boolean onFourthValueChanged(ObservableField<String> presenterNameError, int fieldId) {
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
  private boolean onFifthValueChanged(ObservableField<String> presenterNumberText, int fieldId) {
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

  // Listener Stub Implementations
  public static class FirstClickListener extends ClickListenerBase {
    private VelroMexAddOrEditPresenter presenter;
    /**
     * Returns null for a null presenter so no handler is installed. Otherwise it retargets and
     * returns the same instance.
     */
    public FirstClickListener withPresenter(VelroMexAddOrEditPresenter presenter) {
        this.presenter = presenter;
        return (presenter == null) ? null : this;
    }
    @Override
    public void onViewClick(View view) {
        // This listener is set on the icon view, not on the dismiss button.
        this.presenter.onCancelClicked(view);
    }
  }
  public static class SecondClickListener extends ClickListenerBase {
    private VelroMexAddOrEditPresenter presenter;
    public SecondClickListener withPresenter(VelroMexAddOrEditPresenter presenter) {
        this.presenter = presenter;
        return (presenter == null) ? null : this;
    }
    @Override
    public void onViewClick(View view) {
        // This listener is set on the dismiss button.
        this.presenter.onDismissClicked(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  // writes the first field's text back into presenter.nameText
  private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edited text from the first field and stores it in the current presenter's
      // nameText. With no presenter, or no nameText field, the edit is dropped.
      java.lang.String textValue = ItemContactEdit.getTextValue(mFirstField);
      VelroMexAddOrEditPresenter presenter = ContactFormBinding4.this.presenter;
      if (presenter != null) {
        ObservableField<java.lang.String> presenterNameText = presenter.getNameText();
        if (presenterNameText != null) {
          presenterNameText.set(textValue);
        }
      }
    }
  };
  // writes the second field's text back into presenter.numberText
  private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same as firstTextWatcher, but it copies the second field's text into numberText.
      java.lang.String textValue = ItemContactEdit.getTextValue(mSecondField);
      VelroMexAddOrEditPresenter presenter = ContactFormBinding4.this.presenter;
      if (presenter != null) {
        ObservableField<java.lang.String> presenterNumberText = presenter.getNumberText();
        if (presenterNumberText != null) {
          presenterNumberText.set(textValue);
        }
      }
    }
  };
}
