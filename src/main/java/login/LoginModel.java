package login;

/**
 * What the sign-in logo binds to: the tap that starts the sign-in.
 */
public interface LoginModel {

    void onLoginClick();
}
