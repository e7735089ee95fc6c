package com.dalmenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the floor map. It keeps the position of the person's marker in the image's
 * coordinates; the marker itself is drawn into the bitmap by the caller.
 */
public class ScaleImageView extends AppCompatImageView {

    private float markerX;
    private float markerY;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkerPosition(float x, float y) {
        markerX = x;
        markerY = y;
    }

    public float getMarkerX() {
        return markerX;
    }

    public float getMarkerY() {
        return markerY;
    }
}
