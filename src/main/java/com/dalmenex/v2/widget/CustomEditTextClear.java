/*
 * Extends the search field so that only the right-hand slot follows the text: a fixed resource id
 * is shown there while text exists, and all four slots are empty otherwise.
 */
package com.dalmenex.v2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class CustomEditTextClear extends CustomEditTextSearch {
    public CustomEditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The parent call sets its left and right icons first; the int call below then replaces
        // all four slots, so the parent's left icon does not remain.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!TextUtils.isEmpty(text)) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231005, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
