/*
 * Declares the view references and the view-model slot for an incoming other-file chat row, plus
 * static inflate helpers. A concrete subclass supplies setViewModel and the binding logic, and its
 * constructor hands in the four views, which are final and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile;

import chat.ChatFileViewModel;

public abstract class ChatOtherFileBinding extends ViewDataBinding {

  public final ItemChatInComingOtherFile fileItem;

  public final AppCompatImageView fileIcon;

  public final AppCompatTextView fileNameText;

  public final AppCompatTextView fileSizeText;

  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null until a subclass
   * or a class in this package stores a value.
   */
  protected ChatFileViewModel mViewModel;

  protected ChatOtherFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemChatInComingOtherFile fileItem, AppCompatImageView fileIcon,
      AppCompatTextView fileNameText, AppCompatTextView fileSizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileItem = fileItem;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
  }

  public abstract void setViewModel(ChatFileViewModel ViewModel);

  public ChatFileViewModel getViewModel() {
    return mViewModel;
  }

  public static ChatOtherFileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOtherFileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout given here yields a ChatOtherFileBinding; any other binding type
    // fails with ClassCastException.
    return ((ChatOtherFileBinding)inflateInternal(inflater, 2131493106, root, attachToRoot, component));
  }
}
