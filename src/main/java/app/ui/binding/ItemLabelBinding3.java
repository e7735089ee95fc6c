/*
 * Binds a ServiceListAdapter.ServiceViewHolder to a labelled row: the item's observable title
 * fills textSub, and clicks on layer are forwarded to the item's onClick. setItem, changes to the
 * title and invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views they affect. The title is watched
 * through local slot 0, so editing it rebinds the text without another setItem.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import app.adapter.ServiceListAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import adapters.TextBindingAdapter;
import com.dalmenex.v2.R;

public class ItemLabelBinding3 extends ItemLayerBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives the views that are found by id their slots in the mapBindings array: linear_layout goes
   * to 3 and text_view to 4.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.linear_layout, 3);
    viewsWithIds.put(R.id.text_view, 4);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Bits: 0x1 means the title observable changed, 0x2 means the item was replaced, and 0x4 means a
   * full invalidation. The field starts with every bit set, so nothing is skipped before the first
   * pass.
   */
  private long dirtyFlags = -1L;

  public ItemLabelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects five views (index 0 is the root) into the array that the private
    // constructor unpacks.
    this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            5,
            includes,
            viewsWithIds));
  }

  private LabelClickListener clickListener;

  /**
   * Only fieldId 0 marks the title bit and returns true; any other id is ignored and returns
   * false.
   */
  private boolean onTextChanged(
      ObservableField<String> text,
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

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a bit set by another thread after this point
    // survives for the next pass instead of being lost.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ServiceListAdapter.ServiceViewHolder item = this.mItem;
    ObservableField<String> itemText = null;
    java.lang.String itemTextM = null;
    LabelClickListener itemClickListener = null;

    // Mask 0x7 covers all three bits. Mask 0x6 (item or invalidation) alone refreshes the
    // listener, because a title change does not change which item a click goes to.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
          // one listener instance is reused across rebinds
          if (clickListener == null) {
              clickListener = new LabelClickListener();
          }
          itemClickListener = clickListener.setModel(item);
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (item != null) {
          itemText = item.getTitle();
        }
        // Ties slot 0 to the current title observable, so its changes come back through
        // onFieldChange with localFieldId 0. With a null item, null is registered.
        updateRegistration(0, itemText);


        if (itemText != null) {
          itemTextM = itemText.get();
        }
      }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, itemClickListener stays null, so null is passed for the layer.
            ViewBindings.setClickListener(this.layer, (LabelClickListener) itemClickListener);
        }
      if ((dirtyFlags & 0x7L) != 0) {
        // Example: setItem with a title holding "Taxes" sets 0x2, so this pass writes "Taxes".
        // Setting the title to "Fees" later sets only 0x1, so this line runs again with "Fees"
        // while the listener step is skipped.
        TextBindingAdapter.setText(this.textSub, itemTextM);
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
        // This assigns rather than ORs, which is enough because 0x4 falls inside every mask and
        // the next pass redoes every view.
        dirtyFlags = 0x4L;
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
          return onTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItem(ServiceListAdapter.ServiceViewHolder item) {
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Uses the same variable id that setVariable accepts for the item.
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  private ItemLabelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed slot that onTextChanged handles.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (Layer) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the tag that mapBindings used to locate this view.
    this.layer.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textSub.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  /**
   * A single instance is reused across rebinds and forwards each click to the model it currently
   * holds.
   */
  public static class LabelClickListener extends ClickListenerBase {
    private ServiceListAdapter.ServiceViewHolder model;

    @Override
    public void onClick(View view) {
      model.onClick(view);
    }

    public LabelClickListener setModel(ServiceListAdapter.ServiceViewHolder value) {
      model = value;
      // Returns null for a null model, so the binding installs no listener rather than one with
      // nothing to forward to.
      return value == null ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) {
            setItem((ServiceListAdapter.ServiceViewHolder) variable);
            return true;
        }
        return false;
    }
}
