package app.contact.addedit;

import com.dalmenex.v2.data.model.Contact2;

/**
 * The contact form's model under the name the presenter and the form binding use: the form state
 * of BaseContentBinding (one class under two names).
 */
public class ProfileFormViewModel extends BaseContentBinding {

    public ProfileFormViewModel(ContactAddEditView resources, Contact2 record) {
        super(resources, record);
    }
}
