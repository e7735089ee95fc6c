package app.profile;

/**
 * What a simple text row of the profile binds to as its presenter.
 */
public interface InfoRowView {
}
