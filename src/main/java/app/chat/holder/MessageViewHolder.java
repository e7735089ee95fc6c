/*
 * Binds one chat message into a RecyclerView row whose views are supplied by a subclass through
 * abstract getters. Most bind steps skip when their part is null, so a layout can leave parts out.
 * bind stores the message in a field first. The content steps read that field, while the footer,
 * profile, subtitle and count steps take the message as an argument. The click listener fields
 * read the field at click time and forward to the ChatActionListener, and text values reach the
 * layout through observable fields. Image loads run through Glide, and each rebind clears the
 * previous request.
 */
package app.chat.holder;

import app.util.AppHelper;
import app.util.StringUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import chatview.BaseChatContactView;
import chatview.BaseChatImageView;
import chatview.BaseChatMessageView;
import chatview.BaseChatOtherFileView;
import chatview.BaseChatTextView;

import com.luseen.autolinklibrary.AutoLinkMode;

import com.bumptech.glide.request.target.SimpleTarget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

import app.callback2.ChatActionListener;

import app.talk.TalkMessage;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

public abstract class MessageViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Message from the latest bind call; the click listeners and the no-argument bind steps read
     * it, so it must be set before they run.
     */
    protected TalkMessage message;

    /**
     * Footer, subtitle, name and avatar text reach the data-binding layout through these
     * observable fields rather than direct setters; setting one notifies the views bound to it.
     */
    public ObservableField<String> footerText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> nameText = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    /**
     * Set true only for a remote image load; the image callbacks, and a rebind that clears a
     * pending target, set it back to false.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    protected T binding;

    protected ChatActionListener chatListener;

    /**
     * Decides the wording in bindCount: a formatted count for outgoing rows, a fixed read label
     * otherwise.
     */
    protected boolean outgoing = false;

    public MessageViewHolder(T binding, ChatActionListener chatListener, boolean outgoing) {
        super(binding.getRoot());

        this.binding = binding;
        this.chatListener = chatListener;
        this.outgoing = outgoing;
    }

    private void bindProfile(TalkMessage currentMessage) {

        // The state's label serves as the avatar URL, and whether it is empty also decides whether
        // the name is shown.
        final String url = currentMessage.getState().getLabel();

        ImageView imageView = this.getAvatarView();

        if (imageView != null) {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout when there is no
            // URL.
            getAvatarView().setVisibility(StringUtils.notEmpty(url) ? View.VISIBLE : View.INVISIBLE);
            // 프로필과 UserName은 따라다니기 때문에 처리해야함
            avatarUrl.set(url);
        }

        if(this.getNameView() != null)
        {
            // The name hides together with the avatar: an empty URL gives GONE even when the state
            // has a description.
            getNameView().setVisibility(!StringUtils.notEmpty(url) ? View.GONE : View.VISIBLE);
            nameText.set(currentMessage.getState().getDescription());
        }

    }

    public abstract ImageView getAvatarView();

    public abstract TextView getNameView();

    private void bindContact() {
        if (this.getContactView() == null) {
            return;
        }

        // The contact view receives the message snapshot, not its state object.
        this.getContactView().setContact(this.message.getSnapshot());
    }

    public abstract BaseChatContactView getContactView();

    public abstract BaseChatTextView getLinkView();

    // 이미지 채팅 바인딩

    public abstract BaseChatImageView getMediaView();

    /**
     * Image view of the current media part, held in a field so the Glide callbacks write into the
     * view this holder last bound.
     */
    protected AppCompatImageView imageView = null;

    /**
     * Target of the pending bitmap load, kept so the next bind can clear it; it stays null when
     * the last bind loaded only a placeholder.
     */
    private SimpleTarget<Bitmap> imageTarget = null;

    private void bindImage() {

        if (this.getMediaView() == null) {
            return;
        }

        imageView = this.getMediaView().getImage();

        if (imageView == null) {
            return;
        }

        // A recycled row may still have a load running for its previous message; clearing the view
        // and the old target keeps that load out of this row, and loading is reset here because
        // the cancelled load will not report back.
        Glide.with(imageView.getContext()).clear(imageView);
        if (imageTarget != null) {
            Glide.with(imageView.getContext()).clear(imageTarget);
            imageTarget = null;
            loading.set(false);
        }

        // The placeholder is shown at once, so the row does not show the previous message's image
        // while the new load runs.
        imageView.setImageResource(R.drawable.image_placeholder);
        imageView.setVisibility(View.VISIBLE);
        this.getMediaView().setFileMessage(this.message.getState());

        // There are three paths: a downloaded file loads from its remote address through an
        // authenticated URL, a message with no file message shows only the placeholder, and any
        // other message loads its local file.
        if (this.message.getState().isDownloaded()) {
            String imageUrl = null;

            if (this.message.getFileMessage() == null) {
                imageUrl = "";

            } else {
                // The remote address comes from getMobileMacAddress; with no file message the
                // empty string leads to the placeholder branch below.
                imageUrl = this.message.getFileMessage().getMobileMacAddress();
            }

            if (StringUtils.isEmpty2(imageUrl)) {
                Glide.with(imageView.getContext()).load(R.drawable.image_placeholder).into(imageView);
            } else {
                // 이미지 요청이 끝날 때까지 로딩 표시
                loading.set(true);

                // DATA keeps the original download in the disk cache, so rebinding the same
                // message can skip the network; the 5 dp corner radius is converted to pixels and
                // truncated to an int.
                imageTarget = Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(AppHelper.buildAuthenticatedUrl(imageUrl))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.image_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                // 라운드 적용
                                .transform(new RoundedCorners((int) AppHelper.dpToPx(5))))
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onLoadFailed(Drawable placeholder) {

                                super.onLoadFailed(placeholder);

                                if (imageView != null) {
                                    imageView.setImageResource(R.drawable.image_placeholder);
                                }

                                // A failure still ends the loading indicator and leaves the
                                // placeholder visible.
                                loading.set(false);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (imageView != null) {
                                    imageView.setImageBitmap(resource);
                                }
                                loading.set(false);
                            }
                        });
            }

        } else if (this.message.getFileMessage() == null) {
            Glide.with(imageView.getContext()).load(R.drawable.image_placeholder).into(imageView);
        } else {
            // The local file is decoded with RESOURCE caching, which stores the transformed result
            // rather than the source.
            imageTarget = Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(this.message.getFileMessage().getLocalFile())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.image_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new RoundedCorners((int) AppHelper.dpToPx(5))))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onLoadFailed(Drawable placeholder) {

                            super.onLoadFailed(placeholder);

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.image_placeholder);
                            }

                            loading.set(false);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Scales to a fixed 130 dp height with the width kept in proportion,
                            // using integer math after the cast. If 130 dp is 390 px, a 400 x 200
                            // bitmap gives a width of 390 * 400 / 200 = 780.
                            int imageHeight = (int) AppHelper.dpToPx(130);
                            int imageWidth = (int) AppHelper.dpToPx(130) * resource.getWidth() / resource.getHeight();
                            if (imageView != null) {
                                imageView.setImageBitmap(
                                        Bitmap.createScaledBitmap(resource, imageWidth, imageHeight, false));
                            }
                            // loading was not set true on this path, so this only keeps the flag
                            // false.
                            loading.set(false);
                        }
                    });
        }
    }

    /**
     * Image-row callbacks: the action tap goes to onImageActionClick, a tap to onMessageClick and
     * a long press to onMessageLongClick with -1 as its last argument. Each passes the message
     * bound at click time and does nothing without a listener.
     */
    public BaseChatImageView.ImageStateUpdate clickListener = new BaseChatImageView.ImageStateUpdate() {
        @Override
        public void onActionClick(View view) {
            if (chatListener != null) {
                chatListener.onImageActionClick(message);
            }
        }

        @Override
        public void onItemClick(View view) {

            if (chatListener != null) {
                chatListener.onMessageClick(message);
            }

        }

        @Override
        public void onLongClick(View view) {
            if (chatListener != null) {
                chatListener.onMessageLongClick(view, message, -1);
            }
        }
    };

    // 링크 채팅 바인딩

    protected CustomTextViewLink linkTextView = null;

    private void bindLinkText() {

        if (this.getLinkView() == null) {
            return;
        }

        // Only the link view is null-checked, and its text view is used directly; the three
        // auto-link modes and the link style are applied again on every bind.
        linkTextView = this.getLinkView().getTextView();
        linkTextView.addAutoLinkModes(
                AutoLinkMode.MODE_URL,
                AutoLinkMode.MODE_PHONE,
                AutoLinkMode.MODE_EMAIL);
        linkTextView.applyLinkStyle();

        linkTextView.setAutoLinkText(this.message.getMessageText());
        // Matched links go through onAutoLinkClick, which drops them when no listener is set.
        linkTextView.setAutoLinkOnClickListener((mode, text) -> onAutoLinkClick(mode, text));

    }

    private void bindFooter(TalkMessage currentMessage) {

        if (this.getFooterView() != null) {
            // The state's title is the footer text; an empty title removes the footer with GONE.
            final String footer = currentMessage.getState().getTitle();

            this.getFooterView().setVisibility(StringUtils.notEmpty(footer) ? View.VISIBLE : View.GONE);

            this.footerText.set(footer);
        }
    }

    public abstract TextView getFooterView();

    private void bindFile() {

        if (this.getFileView() == null) {
            return;
        }

        this.getFileView().setFileMessage(this.message.getState());
    }

    public abstract BaseChatOtherFileView getFileView();

    private void bindCount(TalkMessage currentMessage) {

        if (this.getCountView() != null) {

            // The state's sort order is read as the count, and zero or negative hides the view.
            // For 3 on an outgoing row the text is message_uncount formatted with 3; an incoming
            // row shows message_read whatever the number.
            int unCountCount = currentMessage.getState().getSortOrder();

            if (unCountCount > 0) {
                getCountView().setVisibility(View.VISIBLE);

                String countText = null;

                if (outgoing) {
                    countText = ApplicationManager.getAppContext()
                            .getString(R.string.message_uncount, unCountCount);

                } else {
                    countText = ApplicationManager.getAppContext().getString(R.string.message_read);
                }

                getCountView().setText(countText);

            } else {
                getCountView().setVisibility(View.GONE);
            }
        }

    }

    public abstract TextView getCountView();

    private void bindSubtitle(TalkMessage currentMessage) {
        // Runs with no view check; the value appears only where the layout binds the subtitle
        // field.
        subtitle.set(currentMessage.getState().getSubtitle());
    }

    // 클릭이벤트 처리

    public BaseChatMessageView.FileClickListener messageClickListener = new BaseChatMessageView.FileClickListener() {
        @Override
        public void onItemClick(View view) {
            if (chatListener != null) {
                chatListener.onMessageClick(message);
            }
        }

        @Override
        public void onLongClick(View view) {
            if (chatListener != null) {
                chatListener.onMessageLongClick(view, message, -1);
            }
        }
    };

    /**
     * The tap action does nothing; only the long press is forwarded, with -1 as its last argument.
     */
    public BaseChatTextView.ItemClickAction avatarClickListener = new BaseChatTextView.ItemClickAction() {
        @Override
        public void onActionClick(View view) {

        }

        @Override
        public void onLongClick(View view) {
            if (chatListener != null) {
                chatListener.onMessageLongClick(view, message, -1);
            }
        }
    };

    /**
     * Contact taps do nothing here; only the long press reaches the listener.
     */
    public BaseChatContactView.OnContactClickListener textClickListener = new BaseChatContactView.OnContactClickListener() {
        @Override
        public void onContactClick() {

        }

        @Override
        public void onLongClick(View view) {
            if (chatListener != null) {
                chatListener.onMessageLongClick(view, message, -1);
            }
        }
    };

    @SuppressLint("CheckResult")
    public void bind(TalkMessage previousMessage, TalkMessage currentMessage, TalkMessage nextMessage) {

        // Stored first because bindLinkText, bindImage, bindContact and bindFile read the field
        // instead of taking an argument; previousMessage and nextMessage are not read.
        this.message = (TalkMessage) currentMessage;

        bindLinkText();
        bindImage();
        bindContact();
        bindFile();

        bindFooter(currentMessage);
        bindProfile(currentMessage);
        bindSubtitle(currentMessage);
        bindCount(currentMessage);
    }

    private void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
        if (chatListener != null) {
            chatListener.onAutoLinkClick(autoLinkMode, matchedText);
        }
    }

}
