package app.passcode.callbacks;

/**
 * Back navigation between the main screen and a nested folder screen. false asks the receiver to
 * go back.
 */
public interface FolderSelectCallback {
    void onChildBackPressed(boolean isSubBackPressRequired);
}
