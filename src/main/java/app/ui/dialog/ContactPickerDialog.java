/*
 * Fragment that lists country entries, lets the user tap one and toggle a select-all flag, and
 * reports both to a listener when dismissed. The layout binding uses this fragment as its view
 * model: it reads selectAllChecked and countVisible and calls onCloseClicked and onCheckedChanged.
 * onViewCreated seeds both flags from UserDataRepository, fills the adapter and wires item taps to
 * onContactClicked.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;

import adapters.LanguageItemAdapter;
import app.repository.UserDataRepository;
import app.ui.binding.ConversationBinding;
import app.util.AppHelper;

import com.dalmenex.v2.data.model.LanguageItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

public class ContactPickerDialog extends BaseFragment {
    private final UserDataRepository viewModel = UserDataRepository.getInstance();

    public ObservableBoolean selectAllChecked = new ObservableBoolean();

    public ObservableBoolean countVisible = new ObservableBoolean();

    private ResultListener resultListener;

    private ConversationBinding binding;

    private LanguageItemAdapter adapter;

    private List<LanguageItem> contacts = new ArrayList<>();

    private void onContactClicked(int position) {
        // Saves the tapped entry's key at once through setPremiumUntil, before any dismissal.
        // position indexes contacts, the same list the adapter shows.
        this.viewModel.setPremiumUntil(this.contacts.get(position).getKey());
    }

    public static ContactPickerDialog newInstance() {
        Bundle bundle = new Bundle();
        ContactPickerDialog dialog = new ContactPickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void onCloseClicked(View view) {
        dismiss();
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        this.selectAllChecked.set(checked);
    }

    /**
     * Must be set before dismissal, since onDismiss calls the listener without a null check.
     */
    public void setResultListener(ResultListener listener) { this.resultListener = listener; }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ConversationBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The reported country comes from AppHelper.getSelectedCountry, not from contacts or the
        // tapped position.
        this.resultListener.onResult(this.selectAllChecked.get(), AppHelper.getSelectedCountry(requireContext()));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding.setViewModel(this);
        AppHelper.setupVerticalRecycler(this.binding.list);
        // The checkbox starts from isBlocked, and the count row's visibility from the profile's
        // getManualOcr value.
        this.selectAllChecked.set(this.viewModel.isBlocked());
        this.countVisible.set(this.viewModel.getProfile().getManualOcr());
        this.contacts = AppHelper.getCountryEntries(requireActivity());
        this.adapter = new LanguageItemAdapter();
        this.adapter.setItems(this.contacts);
        this.adapter.setOnItemClickListener(position -> onContactClicked(position));
        this.binding.list.setAdapter(this.adapter);
    }

    public static interface ResultListener {
        void onResult(boolean selectAll, String country);
    }
}
