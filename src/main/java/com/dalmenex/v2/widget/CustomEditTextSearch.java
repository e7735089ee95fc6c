/*
 * An edit text that tracks its four compound drawables and reports presses on them to a
 * DrawableClickListener with a side code (1 top, 2 bottom, 3 left, 4 right). Both
 * compound-drawable setters keep the stored Drawable and resource-id fields in step with what is
 * shown. onTextChanged keeps a left icon at all times and adds a right icon while text is present.
 * onTouchEvent inspects only ACTION_DOWN and tests bottom, top, left and right in that order, with
 * shifted hit areas for left and right.
 */
package com.dalmenex.v2.widget;

import resources.DrawableLoader;
import app.listener.DrawableClickListener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextSearch extends AppCompatEditText {
    /**
     * Coordinates of the latest ACTION_DOWN, in view pixels.
     */
    int touchX, touchY;
    protected Drawable drawableTop, drawableBottom, drawableLeft, drawableRight;
    /**
     * Resource ids recorded by the int overload; 0 means none, and the Drawable setters leave them
     * unchanged.
     */
    protected int drawableTopInt, drawableBottomInt, drawableLeftInt, drawableRightInt;
    /**
     * Optional replacements for the default icons used by onTextChanged; while null, a fixed
     * resource id is loaded from the context on each text change.
     */
    protected Drawable iconSearch;
    protected Drawable iconClose;

    public CustomEditTextSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void finalize() throws Throwable {
        drawableLeft = null;
        drawableRight = null;
        drawableTop = null;
        drawableBottom = null;
        super.finalize();
    }

    /**
     * Receives the side codes from onTouchEvent; while null, no side is reported and presses go on
     * to the base class.
     */
    protected DrawableClickListener   drawableClickListener = null;

    /**
     * Focus and long-click change together, so false also stops a long press from starting text
     * selection; setEnabled is not called.
     */
    public void setEditable(boolean enabled) {
        this.setFocusable(enabled);
        this.setFocusableInTouchMode(enabled);
        this.setLongClickable(enabled);
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    public int getDrawableBottomInt() {
        return drawableBottomInt;
    }

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    public int getDrawableLeftInt() {
        return drawableLeftInt;
    }

    public Drawable getDrawableRight() {
        return drawableRight;
    }

    public int getDrawableRightInt() {
        return drawableRightInt;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public int getDrawableTopInt() {
        return drawableTopInt;
    }

    /**
     * Trims the text, and returns an empty string instead of null when there is no Editable.
     */
    public String getInputText() {
        Editable inputText = getText();
        if (inputText == null) {
            return "";
        }
        return inputText.toString().trim();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The Drawable overload passes through setCompoundDrawables, so each text change also
        // refreshes the fields used for hit testing.
        if (!TextUtils.isEmpty(text)) {
            Drawable drawableLeft = iconSearch != null ? iconSearch : this.getContext().getDrawable(2131231101);
            Drawable drawableRight = iconClose != null ? iconClose : this.getContext().getDrawable(2131231006);
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        } else {
            Drawable drawableLeft = iconSearch != null ? iconSearch : this.getContext().getDrawable(2131231101);
            // With no text the right slot becomes null, so onTouchEvent no longer tests a
            // right-hand hit.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is inspected; moves and releases go straight to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            if (drawableBottom != null && drawableBottom.getBounds().contains(touchX, touchY)) {
                if (drawableClickListener != null) {
                    drawableClickListener.onItemClick(this, 2); // bottom
                }
                // A bottom or top hit still goes to the base class, so the press is also handled
                // as a normal touch on the text.
                return super.onTouchEvent(event);
            }
            if (drawableTop != null && drawableTop.getBounds().contains(touchX, touchY)) {
                if (drawableClickListener != null) {
                    drawableClickListener.onItemClick(this, 1); // top
                }
                return super.onTouchEvent(event);
            }
            if (drawableLeft != null) {
                Rect bounds = drawableLeft.getBounds();
                // Widen the hit area of the left drawable by 13dp
                int extraHit = (int) (13 * getResources().getDisplayMetrics().density + 0.5);
                int x = touchX;
                int y = touchY;
                // On a miss, both coordinates move back by extraHit unless that would make them 0
                // or less, and y then takes the smaller of the two. With touch (40, 30) and
                // extraHit 26, x = 14 and y = min(14, 4) = 4, which hits bounds of 0,0,48,48.
                if (!bounds.contains(x, y)) {
                    int shiftedX = touchX - extraHit;
                    int shiftedY = touchY - extraHit;
                    if (shiftedX > 0) {
                        x = shiftedX;
                    }
                    if (shiftedY > 0) {
                        y = shiftedY;
                    }
                    y = x < y ? x : y;
                }
                // A hit counts only with a listener; without one the press goes on to the
                // right-hand test.
                if (bounds.contains(x, y) && drawableClickListener != null) {
                    drawableClickListener.onItemClick(this, 3); // left
                    // The event is marked cancelled and false is returned without calling the base
                    // class, so this press is not treated as text input and the rest of the
                    // gesture is not delivered to this view.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
            }
            if (drawableRight != null) {
                Rect bounds = drawableRight.getBounds();
                // Maps the touch to a distance from the right edge: x is width minus (touchX +
                // 36), plus 36 when that is 0 or less; y is touchY - 36 unless that is 0 or less.
                // With width 500 and touch (470, 50), 500 - 506 = -6 gives x = 30 and y = 14.
                int x = touchX + 36;
                int y = touchY - 36;
                x = getWidth() - x <= 0 ? getWidth() - x + 36 : getWidth() - x;
                y = y <= 0 ? touchY : y;
                if (bounds.contains(x, y) && drawableClickListener != null) {
                    drawableClickListener.onItemClick(this, 4); // right
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
                // A miss on the right, or no listener, goes to the base class.
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The stored drawables follow what is shown, so a removed icon (null) is no longer hit-tested.
        drawableLeft = left;
        drawableRight = right;
        drawableTop = top;
        drawableBottom = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        // Resource ids are always stored, including 0, while the drawables are only reloaded for
        // non-zero ids; the super call then stores through setCompoundDrawables what it shows (null for 0).
        drawableLeftInt = left;
        drawableRightInt = right;
        drawableTopInt = top;
        drawableBottomInt = bottom;
        if (left != 0)
            drawableLeft = DrawableLoader.getDrawable(this.getContext().getResources(), left, null);
        if (right != 0)
            drawableRight = DrawableLoader.getDrawable(this.getContext().getResources(), right, null);
        if (top != 0)
            drawableTop = DrawableLoader.getDrawable(this.getContext().getResources(), top, null);
        if (bottom != 0)
            drawableBottom = DrawableLoader.getDrawable(this.getContext().getResources(), bottom, null);
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * These Drawable setters change only the stored field used for hit testing, not what is
     * displayed.
     */
    public void setDrawableBottom(Drawable drawableBottom) {
        this.drawableBottom = drawableBottom;
    }

    /**
     * These int setters store the id only; nothing is loaded or shown.
     */
    public void setDrawableBottomInt(int drawableBottomInt) {
        this.drawableBottomInt = drawableBottomInt;
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public void setDrawableLeftInt(int drawableLeftInt) {
        this.drawableLeftInt = drawableLeftInt;
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
    }

    public void setDrawableRightInt(int drawableRightInt) {
        this.drawableRightInt = drawableRightInt;
    }

    public void setDrawableTop(Drawable drawableTop) {
        this.drawableTop = drawableTop;
    }

    public void setDrawableTopInt(int drawableTopInt) {
        this.drawableTopInt = drawableTopInt;
    }

    /**
     * Both icon setters take effect at the next text change.
     */
    public void setIconClose(Drawable iconClose) {
        this.iconClose = iconClose;
    }

    public void setIconSearch(Drawable iconSearch) {
        this.iconSearch = iconSearch;
    }
}
