package app.passcode.callbacks;

/**
 * One action with no argument: the dialer runs it when a call starts, and detail screens and the
 * division detail implement it.
 */
public interface ActionListener {
    void onAction();
}
