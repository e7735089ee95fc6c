package app.contact.addedit;

public interface ProfileFormViewModel {
}
