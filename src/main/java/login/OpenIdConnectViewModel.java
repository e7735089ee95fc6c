package login;

/**
 * What the OpenID Connect sign-in logo binds to: the tap that starts the sign-in.
 */
public interface OpenIdConnectViewModel {

    void onLoginClick();
}
