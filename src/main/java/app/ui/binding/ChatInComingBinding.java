/*
 * Holds direct references to the views of an incoming chat row: one widget for each message kind
 * (contact, image, other file, removed, text), plus the sender's avatar, name and time views. A
 * subclass passes every view in through the constructor, which stores each one in a final field,
 * so callers can reach them without lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalmenex.v2.widget.talk.ItemChatInComingContact;
import com.dalmenex.v2.widget.talk.ItemChatInComingImage;
import com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;
import com.dalmenex.v2.widget.talk.ItemChatInComingText;

public abstract class ChatInComingBinding extends androidx.databinding.ViewDataBinding {

  public final ItemChatInComingContact contactItem;

  public final ItemChatInComingImage imageItem;

  public final ItemChatInComingOtherFile fileItem;

  public final ItemChatInComingRemove removeItem;

  public final ItemChatInComingText textItem;

  public final AppCompatImageView avatarView;

  public final AppCompatTextView timeView;

  public final AppCompatTextView nameView;

  /**
   * Arguments are stored as given. Because the fields are final, a null passed here leaves that
   * field null for the life of the binding.
   */
  protected ChatInComingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemChatInComingContact contactItem, ItemChatInComingImage imageItem,
      ItemChatInComingOtherFile fileItem, ItemChatInComingRemove removeItem,
      ItemChatInComingText textItem, AppCompatImageView avatarView, AppCompatTextView timeView,
      AppCompatTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactItem = contactItem;
    this.imageItem = imageItem;
    this.fileItem = fileItem;
    this.removeItem = removeItem;
    this.textItem = textItem;
    this.avatarView = avatarView;
    this.timeView = timeView;
    this.nameView = nameView;
  }
}
