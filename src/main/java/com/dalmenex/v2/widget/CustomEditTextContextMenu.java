/*
 * Builds an edit text whose text-selection menu loses its copy, cut and share entries when the
 * profile's getCopyScreenshotInhibit flag is true. The flag is read once, in the constructor, so a
 * later profile change does not affect a view that already exists.
 */
package com.dalmenex.v2.widget;

import app.repository.UserDataRepository;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextContextMenu extends AppCompatEditText {

    public CustomEditTextContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContextMenu();
    }

    private void initContextMenu() {
        // Needs the repository singleton to hold a profile when the view is inflated; despite the
        // variable name, true here means the items are removed.
        boolean ignoreContract = UserDataRepository.getInstance().getProfile().getCopyScreenshotInhibit();
        if(ignoreContract){
            // Remove copy, cut and share from the text selection menu
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    removeMenuItem(menu, android.R.id.copy);
                    removeMenuItem(menu, android.R.id.cut);
                    removeMenuItem(menu, android.R.id.shareText);
                    // Returning true lets the selection menu start, now without the removed
                    // entries.
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // False tells the framework the menu was not changed on later prepares.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
    }

    /**
     * Removes an item only when the menu currently contains it.
     */
    private void removeMenuItem(Menu menu, int itemId) {
        if (menu.findItem(itemId) != null) {
            menu.removeItem(itemId);
        }
    }
}
