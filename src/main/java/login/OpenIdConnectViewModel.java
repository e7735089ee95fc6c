package login;

public interface OpenIdConnectViewModel {
}
