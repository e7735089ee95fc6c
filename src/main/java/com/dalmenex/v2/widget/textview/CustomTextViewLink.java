package com.dalmenex.v2.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view of the chat text rows (incoming and outgoing messages). Parts of the text that match
 * one of the added modes (URL, phone number, mail address) become links; a tap on one is passed to
 * the auto-link click listener with its mode and the matched text.
 */
public class CustomTextViewLink extends AppCompatTextView {

    /** The kinds of text that become links. */
    public enum AutoLinkMode {
        MODE_URL,
        MODE_PHONE,
        MODE_EMAIL
    }

    public interface AutoLinkOnClickListener {
        void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
    }

    private final Set<AutoLinkMode> autoLinkModes = EnumSet.noneOf(AutoLinkMode.class);

    private AutoLinkOnClickListener autoLinkOnClickListener;

    public CustomTextViewLink(Context context) {
        super(context);
    }

    public CustomTextViewLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewLink(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addAutoLinkModes(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) {
            autoLinkModes.add(mode);
        }
    }

    /** Links take taps and show no highlight when pressed. */
    public void applyLinkStyle() {
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        autoLinkOnClickListener = listener;
    }

    /** Shows the text with every match of the added modes as a link. Null shows nothing. */
    public void setAutoLinkText(String text) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : autoLinkModes) {
            Matcher matcher = patternOf(mode).matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new AutoLinkSpan(mode, matcher.group()), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }

    private static Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                return Patterns.WEB_URL;
        }
    }

    private class AutoLinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String matchedText;

        AutoLinkSpan(AutoLinkMode mode, String matchedText) {
            this.mode = mode;
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (autoLinkOnClickListener != null) {
                autoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
