/*
 * Binds a ChooseContactAdapter.DetailItem to a chip for a chosen contact. The contact's name and
 * image fill text and iconView, the selected flag sets the enabled state and alpha of image and
 * layout, and clicks on image go to the item's onClick. Two observables are watched, selected in
 * slot 0 and contact in slot 1, so a change to either rebinds only the views that depend on it,
 * while setItem or invalidateAll redo everything. Each trigger sets a bit in dirtyFlags and
 * requests a rebind; executeBindings snapshots and clears the bits and tests them against a mask
 * for each view group.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import com.dalmenex.v2.data.model.Contact;
import adapters.TextBindingAdapter;
import app.chat.adapter.ChooseContactAdapter;

public class ItemSelectionBinding extends ItemIconBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * No id table is needed, because all four bound views are located by mapBindings without one.
   */
  private static final SparseIntArray viewsWithIds = null;

  private final AppCompatImageView iconView;
  /**
   * Bits: 0x1 means selected changed, 0x2 means contact changed, 0x4 means the item was replaced,
   * and 0x8 means a full invalidation. The starting value of -1 sets them all.
   */
  private long dirtyFlags = -1L;

  public ItemSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            includes,
            viewsWithIds));
  }

  private SelectionClickListener clickListener;

  /**
   * Handles the selected observable in slot 0: fieldId 0 sets 0x1, and other ids return false.
   */
  private boolean onSelectedChanged(
      ObservableBoolean selected,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles the contact observable in slot 1: fieldId 0 sets 0x2, and other ids return false.
   */
  private boolean onItemChanged(
      ObservableField<Contact> item,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are snapshotted and cleared under the lock, so bits set concurrently after this point
    // wait for the next pass.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ChooseContactAdapter.DetailItem item = this.mItem;
    ObservableField<Contact> itemContact = null;
    SelectionClickListener itemClickListener = null;
    boolean selectedBoolean = false;
    ObservableBoolean itemSelected = null;
    float selectedBooleanAlpha05F10F = 0;
    java.lang.String itemContactFullname = null;
    java.lang.String itemContactImageUrl = null;

    // Masks: 0xc (item or invalidation) refreshes the listener; 0xd (selected, item or
    // invalidation) refreshes the enabled state and alpha; 0xe (contact, item or invalidation)
    // refreshes the name, the image and the content description.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xcL) != 0) {
        if (item != null) {
          // one listener instance is reused across rebinds
          if (clickListener == null) {
              clickListener = new SelectionClickListener();
          }
          itemClickListener = clickListener.setModel(item);
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (item != null) {
          itemSelected = item.selected;
        }
        // Ties slot 0 to the current item's selected flag, so toggling it rebinds only the 0xd
        // group.
        updateRegistration(0, itemSelected);


        if (itemSelected != null) {
          selectedBoolean = itemSelected.get();
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if(selectedBoolean) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }


        // unselected items are shown dimmed
        selectedBooleanAlpha05F10F = ((selectedBoolean) ? (1.0f) : (0.5f));
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (item != null) {
          itemContact = item.contact;
        }
        // Ties slot 1 to the contact observable, so swapping the contact rebinds only the 0xe
        // group.
        updateRegistration(1, itemContact);


        Contact contact = null;
        if (itemContact != null) {
          contact = itemContact.get();
        }
        // A null contact, or a null observable, leaves both name and image URL null, and they are
        // bound as null.
        if (contact != null) {
          itemContactFullname = contact.getFullname();
          itemContactImageUrl = contact.getImageUrl();
        }
      }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setClickListener(this.image, (SelectionClickListener) itemClickListener);
        }
      if ((dirtyFlags & 0xdL) != 0) {
        ViewBindings.setEnabledState(this.image, selectedBoolean);
        ViewBindings.setEnabledState(this.layout, selectedBoolean);
        // api target 11
        if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.layout.setAlpha(selectedBooleanAlpha05F10F);
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        ViewBindings.loadImageWithStatus(this.iconView, itemContactImageUrl, false, 0, false);
        TextBindingAdapter.setText(this.text, itemContactFullname);
        // the chip's remove icon names whose choice it drops, so two chips' icons differ
        this.image.setContentDescription(this.image.getResources().getString(com.dalmenex.v2.R.string.talk_create_unchoose_name, itemContactFullname));
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 falls inside every mask, so the next pass rebinds all views.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    switch (localFieldId) {
        case 0:
          return onSelectedChanged((ObservableBoolean) object, fieldId);
        case 1:
          return onItemChanged((ObservableField<Contact>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItem(ChooseContactAdapter.DetailItem item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  private ItemSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 covers slots 0 and 1. bindings[0] is the root ConstraintLayout,
    // which is also passed as layout.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        );
    this.image.setTag(null);

    this.layout.setTag(null);
    // iconView is kept in this class because the superclass constructor takes only image, layout
    // and text.
    this.iconView = (AppCompatImageView) bindings[1];
    this.iconView.setTag(null);

    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static class SelectionClickListener extends ClickListenerBase {
    private ChooseContactAdapter.DetailItem model;

    @Override
    public void onClick(View view) {
      model.onClick(view);
    }

    /**
     * Returns null for a null item, so the image gets no listener instead of one with a null
     * model.
     */
    public SelectionClickListener setModel(ChooseContactAdapter.DetailItem value) {
      model = value;
      return value == null ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setItem((ChooseContactAdapter.DetailItem) variable);
            return true;
        }
        return false;
    }
}
