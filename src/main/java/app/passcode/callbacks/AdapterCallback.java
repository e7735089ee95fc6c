package app.passcode.callbacks;

import android.view.View;

import com.dalmenex.v2.data.model.Contact;

/** Taps on a contact row of ContactListAdapter (not the same as ThanksAddUsersAdapter.AdapterCallback). */
public interface AdapterCallback {
    void onContactTapped(Contact contact, int position);

    void onContactActionClicked(Contact contact);

    /** location: the button's position on screen (x, y). */
    void onPlaceButtonClicked(View view, Contact contact, int position, int[] location);
}
