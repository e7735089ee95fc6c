package app.contact;

import android.view.View;

/**
 * What the group selection dialog (dialog_select_edit_group, ListScreenBinding2) binds to: the
 * tap on a contact.
 */
public interface ContactViewModel {

    void onContactClick(View view);
}
