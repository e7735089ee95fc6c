/*
 * Binds a chat file model to a row of views: a file item widget that takes the time and a click
 * listener, an icon loaded from the image field, and two text views filled from title and
 * subtitle. A long dirty mask records what changed, with setViewModel and the observable-field
 * callbacks in onFieldChange each setting bits. executeBindings takes and clears the mask under
 * the lock, re-reads only the values whose masks overlap it, and re-registers each observable
 * under its local id so later changes come back through onFieldChange. The constructor must end
 * with invalidateAll so the first pass writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;
import chat.ChatFileViewModel;
import app.chat.holder.MessageViewHolder;
import chatview.BaseChatMessageView;
import app.util.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Its view fields and mViewModel are not declared here, so they come from ChatOtherFileBinding;
 * this class supplies the wiring, dirty tracking and view writes.
 */
public class ChatIncomingFileBinding extends ChatOtherFileBinding {

    /**
     * With no included layouts and no id-only views, mapBindings fills the array only from views
     * tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Taken from bindings[0] and only cleared of its tag; executeBindings never writes to it.
     */
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to the invalidate-all
     * bit 0x20, which every mask in executeBindings includes, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ChatIncomingFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the size of the bindings array, and the private constructor reads exactly indexes 0
        // to 4 from it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Array slots map as 0 root, 1 name text, 2 size text, 3 icon, 4 file item; a wrong index
     * fails in the cast at construction time.
     */
    private ChatIncomingFileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 matches local field ids 0 to 3, which onFieldChange dispatches and executeBindings passes to updateRegistration.
        super(bindingComponent, view, 4
                , (com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Those tags were only needed by mapBindings to find the views; clearing them frees each
        // view's tag slot for other code.
        this.fileItem.setTag(null);
        this.fileIcon.setTag(null);
        this.fileNameText.setTag(null);
        this.fileSizeText.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Links this binding to its root view so the data binding library can find it again from
        // that view.
        setRootTag(view);
        // Must stay last, because the pass it schedules reads every field assigned above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Replacing the flags instead of or-ing them is enough, because 0x20 alone already selects
        // every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is left, including one set after the last snapshot in
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10, which is part of every mask in executeBindings, so a new model re-reads all four values and the
     * listener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller learns this binding has no such variable.
        if (83 != variableId) {
            return false;
        }
        setViewModel((ChatFileViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ChatFileViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass the rebind schedules already sees
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners registered on this binding that id 83 changed.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 time, 2 subtitle, 3
        // image; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; returning true makes the base class schedule a
        // rebind. The time, subtitle and image handlers below follow the same rule with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> ViewModelTitle = null;
        ObservableField<java.lang.String> ViewModelTime = null;
        BaseChatMessageView.FileClickListener callbackMessageClickListener = null;
        java.lang.String ViewModelTitleGet = null;
        java.lang.String ViewModelTimeGet = null;
        ObservableField<java.lang.String> ViewModelSubtitle = null;
        java.lang.String ViewModelSubtitleGet = null;
        ObservableField<java.lang.String> ViewModelImage = null;
        java.lang.String ViewModelImageGet = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        ChatFileViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: a title change sets 0x1; that overlaps 0x31 but not 0x30, 0x32, 0x34 or
                // 0x38, so only the title is re-read and only fileNameText is rewritten. A new
                // model (0x10) or invalidate-all (0x20) overlaps every mask.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.title
                        ViewModelTitle = ViewModel.title;
                    }
                    // With no model, or a null title field, this passes null and the listener in
                    // slot 0 is dropped; with a new field object the listener moves to it.
                    updateRegistration(0, ViewModelTitle);

                    if (ViewModelTitle != null) {
                        // read ViewModel.title.get()
                        ViewModelTitleGet = ViewModelTitle.get();
                    }
                }
                // The listener is a plain field, not an observable, so only a new model or
                // invalidate-all re-reads it.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.messageClickListener
                        callbackMessageClickListener = ViewModel.messageClickListener;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.time
                        ViewModelTime = ViewModel.time;
                    }
                    updateRegistration(1, ViewModelTime);

                    if (ViewModelTime != null) {
                        // read ViewModel.time.get()
                        ViewModelTimeGet = ViewModelTime.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.subtitle
                        ViewModelSubtitle = ViewModel.subtitle;
                    }
                    updateRegistration(2, ViewModelSubtitle);

                    if (ViewModelSubtitle != null) {
                        // read ViewModel.subtitle.get()
                        ViewModelSubtitleGet = ViewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.image
                        ViewModelImage = ViewModel.image;
                    }
                    updateRegistration(3, ViewModelImage);

                    if (ViewModelImage != null) {
                        // read ViewModel.image.get()
                        ViewModelImageGet = ViewModelImage.get();
                    }
                }
        }
        // When the model is null the file item receives a null listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.fileItem.setOnItemFileClick(callbackMessageClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.fileItem.setTime(ViewModelTimeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The image string is null when there is no model or the field holds null, and is
            // passed on as is.
            ViewBindings.loadImageWithPlaceholder(this.fileIcon, ViewModelImageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapter.setText(this.fileNameText, ViewModelTitleGet);
        }
        // Subtitle text goes to fileSizeText and title text to fileNameText, so swapping the two
        // view casts in the constructor would put each string in the other view.
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapter.setText(this.fileSizeText, ViewModelSubtitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
