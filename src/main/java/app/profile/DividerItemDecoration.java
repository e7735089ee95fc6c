/*
 * Reserves a gap under each list item and paints the divider drawable into it. getItemOffsets sets
 * the gap's height to the drawable's intrinsic height, and onDraw later paints the drawable at
 * each attached child's bottom edge. Both apply the same test (the child has an adapter position
 * and is not the last item), so each drawn divider lands in a reserved gap.
 */
package app.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider below every item of a vertical list but the last, across
 * the list's width less its padding.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Context context, @DrawableRes int dividerRes) {
        // Loaded once and shared by every child; onDraw moves it with setBounds before each draw.
        this.divider = ContextCompat.getDrawable(context, dividerRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom gap and position 4 does not; the explicit
        // NO_POSITION test is needed because -1 would otherwise pass the `< 4` check.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The divider spans from the left padding to the width minus the right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int lastItem = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the same children that getItemOffsets gave no gap.
            if (position == RecyclerView.NO_POSITION || position >= lastItem) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom margin and rounded translationY keep the divider under the item while it
            // moves in an animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // Its height matches the gap reserved in getItemOffsets.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
