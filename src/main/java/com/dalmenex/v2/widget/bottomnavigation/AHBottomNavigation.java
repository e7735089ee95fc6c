package com.dalmenex.v2.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of the main screen: one tab per menu item, each with an icon, a title and a badge.
 * Tapping a tab selects it; tapping the selected tab again runs the reselect action.
 */
public class AHBottomNavigation extends LinearLayout {

    /** Runs when the selected tab is tapped again. */
    public interface ActionListener {
        void onAction();
    }

    /** Told of every tap; wasSelected is true when the tab was already the current one. */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<View> tabs = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int currentItem = -1;
    private OnTabSelectedListener tabSelectedListener;
    private ActionListener reselectAction;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the end; a 0 icon or title leaves that part empty.
     */
    public void addItem(int titleRes, int iconRes) {
        final int position = tabs.size();
        Context context = getContext();

        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        TextView title = new TextView(context);
        if (titleRes != 0) {
            title.setText(titleRes);
        }
        title.setGravity(Gravity.CENTER);
        tab.addView(icon);
        tab.addView(title);

        FrameLayout holder = new FrameLayout(context);
        holder.addView(tab, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView badge = new TextView(context);
        badge.setVisibility(GONE);
        holder.addView(badge, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        holder.setOnClickListener(v -> onTabClick(position));

        addView(holder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(holder);
        badges.add(badge);
    }

    public void removeAllItems() {
        removeAllViews();
        tabs.clear();
        badges.clear();
        currentItem = -1;
    }

    public int getItemsCount() {
        return tabs.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the tab as a tap would, so the listener is told; an index out of range is ignored.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        onTabClick(position);
    }

    public View getViewAtPosition(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setReselectAction(ActionListener action) {
        reselectAction = action;
    }

    /** Shows or hides the badge (a dot when it has no text). */
    public void setBadgeVisible(int position, boolean visible) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        if (visible && badge.getText().length() == 0) {
            badge.setText("●");
        }
        badge.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isBadgeVisible(int position) {
        return position >= 0 && position < badges.size() && badges.get(position).getVisibility() == VISIBLE;
    }

    /** Sets the badge text; an empty or null text hides the badge. */
    public void setNotification(String text, int position) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        badge.setText(text == null ? "" : text);
        badge.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public CharSequence getNotification(int position) {
        return position >= 0 && position < badges.size() ? badges.get(position).getText() : null;
    }

    private void onTabClick(int position) {
        boolean wasSelected = position == currentItem;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        currentItem = position;
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
        if (wasSelected && reselectAction != null) {
            reselectAction.onAction();
        }
    }
}
