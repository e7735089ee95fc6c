/*
 * Declares the views of an incoming contact message row: the contact item, avatar, name and time.
 * The row's MessageViewHolder can be read back through getModel, and static inflate helpers create
 * the row from its layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingContact;

import app.chat.holder.MessageViewHolder;

/**
 * Base binding for R.layout.item_chat_in_coming_contact. Its four views are final and non-null.
 * The model is the row's MessageViewHolder.
 */
public abstract class ItemChatInComingContactBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ItemChatInComingContact contactItem;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * getModel returns this field directly, so it is null until a subclass's setModel or other code
   * assigns it.
   */
  protected MessageViewHolder mModel;

  protected ItemChatInComingContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatInComingContact contactItem, AppCompatImageView avatarImage,
      AppCompatTextView nameText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactItem = contactItem;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setModel(@Nullable MessageViewHolder model);

  @Nullable
  public MessageViewHolder getModel() {
    return mModel;
  }

  @NonNull
  public static ItemChatInComingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatInComingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the contact row layout into root, attaching it only if attachToRoot
    // is set, and returns the binding for that layout typed as this class.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_in_coming_contact, root, attachToRoot, component);
  }
}
