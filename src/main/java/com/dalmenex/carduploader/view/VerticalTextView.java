/*
 * Draws a text view's laid-out text rotated a quarter turn, so it reads top to bottom or bottom to
 * top. Measuring swaps the width and height specs, so the view reserves room for the turned text.
 * The constructor sets the direction from the view's gravity, and onDraw picks its rotation from
 * that direction.
 */
package com.dalmenex.carduploader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    /**
     * True turns the text clockwise by 90 degrees so it reads downward; false turns it by -90
     * degrees so it reads upward.
     */
    boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs){
        super(context,attrs);
        final int gravity = getGravity();
        // Bottom vertical gravity becomes top gravity with the horizontal bits kept, and the text
        // reads upward; BOTTOM|CENTER_HORIZONTAL, for example, becomes TOP|CENTER_HORIZONTAL. Any
        // other gravity leaves the text reading downward.
        if(Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;

        } else {
            topDown = true;

        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        if(topDown) {
            // Shifting right by the full width before rotating puts the turned text back inside
            // the view's bounds instead of left of it.
            canvas.translate(getWidth(),0);
            canvas.rotate(90);

        } else {
            // Shifting down by the full height before the -90 rotation keeps the upward text
            // inside the bounds.
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        // The layout's coordinates exclude padding, so the padding offset is applied in the
        // rotated frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with swapped specs, then swap the measured dimensions
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured the text with the height spec as its width, so a line W wide and
        // H tall is reported as H wide and W tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    public void setTopDown(Boolean down){
        topDown = down;
        // Redraws so the new direction takes effect without a new layout pass.
        invalidate();
    }
}
