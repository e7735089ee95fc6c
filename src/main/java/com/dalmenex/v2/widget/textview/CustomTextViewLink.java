package com.dalmenex.v2.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view of the chat text rows (incoming and outgoing messages).
 */
public class CustomTextViewLink extends AppCompatTextView {

    public CustomTextViewLink(Context context) {
        super(context);
    }

    public CustomTextViewLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewLink(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final List<AutoLinkMode> autoLinkModes = new ArrayList<>();
    private AutoLinkOnClickListener autoLinkOnClickListener;

    /**
     * The kinds of text (URL, phone number, mail address) that setAutoLinkText turns into links.
     */
    public void addAutoLinkModes(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) {
            if (!autoLinkModes.contains(mode)) {
                autoLinkModes.add(mode);
            }
        }
    }

    /**
     * Links are tapped through the link movement method and keep the text's own colour.
     */
    public void applyLinkStyle() {
        setMovementMethod(LinkMovementMethod.getInstance());
        setLinkTextColor(getCurrentTextColor());
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.autoLinkOnClickListener = listener;
    }

    /**
     * Shows text with every match of the added modes as a link that reports its mode and text.
     */
    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (final AutoLinkMode mode : autoLinkModes) {
            Pattern pattern = mode == AutoLinkMode.MODE_URL ? Patterns.WEB_URL
                    : mode == AutoLinkMode.MODE_PHONE ? Patterns.PHONE
                    : mode == AutoLinkMode.MODE_EMAIL ? Patterns.EMAIL_ADDRESS : null;
            if (pattern == null) {
                continue;
            }
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (autoLinkOnClickListener != null) {
                            autoLinkOnClickListener.onAutoLinkTextClick(mode, matched);
                        }
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
