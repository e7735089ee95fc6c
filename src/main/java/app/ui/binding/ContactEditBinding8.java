/*
 * Binds a ContactViewModel to a contact edit screen made of two ItemContactEdit fields, a label
 * and a clickable messageText. When an observable of the view model changes, onFieldChange sets
 * that field's bit in dirtyFlags. setViewModel and invalidateAll set their own bits and request a
 * rebind. executeBindings later takes a snapshot of the bits and clears them, re-reads and
 * re-registers only the observables whose bits are set, and pushes the values into the views. User
 * edits flow the other way through the two InverseBindingListener fields, which write the typed
 * text into the matching view model observables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemContactEdit;
import app.util.ViewBindings;
import app.group.ContactViewModel;

public class ContactEditBinding8 extends ContactEditBinding7 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array for views without binding expressions. Slots
     * 0 to 4 are not listed because mapBindings finds those views by their binding tags, which the
     * constructor then clears.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.first_name_label, 5);
        viewIdToIndex.put(R.id.last_name_label, 6);
        viewIdToIndex.put(R.id.last_name_text, 7);
        viewIdToIndex.put(R.id.background_white_bottom, 8);
        viewIdToIndex.put(R.id.background_white_top, 9);
        viewIdToIndex.put(R.id.dark_view, 10);
    }
    // views
    private final LinearLayout rootLayout4;
    /**
     * Created on the first pass that has a non-null view model and reused after that; attach only
     * swaps the view model it points at.
     */
    private ClickListener clickListener;

    /**
     * Two-way binding: a user edit in firstItemEdit is pushed back into viewModel.getFirstText(). If
     * the view model or its field is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener firstTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read the text of firstItemEdit
            String firstTextValue = ItemContactEdit.getTextValue(firstItemEdit);
            // viewModel != null
            ContactViewModel viewModel = ContactEditBinding8.this.mViewModel;
            // The view model is read when the edit happens rather than captured earlier, so after
            // setViewModel an edit goes into the new model.
            if (viewModel != null) {
                // viewModel.getFirstText()
                androidx.databinding.ObservableField<String> firstText = viewModel.getFirstText();
                if (firstText != null) {
                    // Setting a new value fires the field's change notification. It comes back
                    // through onFieldChange case 2 and marks bit 0x4, so firstItemEdit is rebound
                    // with the text it already shows.
                    firstText.set(firstTextValue);
                }
            }
        }
    };
    /**
     * Same as firstTextWatcher, for secondItemEdit and viewModel.getSecondText().
     */
    private androidx.databinding.InverseBindingListener secondTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read the text of secondItemEdit
            String secondTextValue = ItemContactEdit.getTextValue(secondItemEdit);
            // viewModel != null
            ContactViewModel viewModel = ContactEditBinding8.this.mViewModel;
            if (viewModel != null) {
                // viewModel.getSecondText()
                androidx.databinding.ObservableField<String> secondText = viewModel.getSecondText();
                if (secondText != null) {
                    secondText.set(secondTextValue);
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 secondError, 0x2 secondText, 0x4 firstText, 0x8 enabledFlag, 0x10
     * firstError, 0x20 view model replaced, 0x40 full rebind. It starts at -1, with every bit set,
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    public ContactEditBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, slots 0 to 10, as cast one by one in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, viewIdToIndex));
    }

    private ContactEditBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding tracks, matching localFieldId 0 to 4 in
        // onFieldChange. The casts fix which array slot feeds which view of the superclass, so a
        // layout change must keep these indexes and viewIdToIndex in step.
        super(bindingComponent, root, 5
                , (View) bindings[10], (TextView) bindings[1], (ItemContactEdit) bindings[2]
                , (ItemContactEdit) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]
                , (LinearLayout) bindings[7]);
        this.label.setTag(null);
        this.firstItemEdit.setTag(null);
        this.secondItemEdit.setTag(null);
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view, including the
        // static values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x40 alone is enough because every mask tested in
            // executeBindings contains that bit.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a recorded change has not yet been consumed by executeBindings, which resets
        // the flags to 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ContactViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every mask that reads the view model (0x61, 0x62, 0x64, 0x68, 0x70,
            // 0x60), so the next pass re-reads all five observables from the new model and
            // reattaches the click listener.
            dirtyFlags |= 0x20L;
        }
        // 94 is the same variable id that setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // secondError, 1 secondText, 2 firstText, 3 enabledFlag, 4 firstError. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSecondError((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFirstText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFirstError((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondError(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        // Only fieldId 0, the whole-value change notification, sets the bit, and returning true
        // tells the base class to rebind. The next four handlers follow the same pattern with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstText(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstError(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String secondError = null;
        String secondText = null;
        ContactViewModel viewModel = this.mViewModel;
        String firstError = null;
        String firstText = null;
        ClickListener clickListenerAndroidViewViewOnClickListener = null;
        int hintTextViewColor = 0;
        boolean enabledFlag = false;

        // Reads are grouped by mask. For example, if only secondText changed, the snapshot is 0x2:
        // 0x2 & 0x62 is nonzero, but 0x61, 0x64, 0x68, 0x70 and 0x60 all give zero, so only
        // secondText is read and only secondItemEdit's text is written.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.getSecondError()
                    androidx.databinding.ObservableField<String> secondErrorGet = null;
                    if (viewModel != null) {
                        secondErrorGet = viewModel.getSecondError();
                    }
                    // Registration is refreshed on every read so that a replaced view model's
                    // observable takes over slot 0, and its later changes arrive in onFieldChange
                    // as case 0.
                    updateRegistration(0, secondErrorGet);


                    if (secondErrorGet != null) {
                        // read viewModel.getSecondError().get()
                        secondError = secondErrorGet.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.getSecondText()
                    androidx.databinding.ObservableField<String> secondTextGet = null;
                    if (viewModel != null) {
                        secondTextGet = viewModel.getSecondText();
                    }
                    updateRegistration(1, secondTextGet);


                    if (secondTextGet != null) {
                        // read viewModel.getSecondText().get()
                        secondText = secondTextGet.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.getFirstText()
                    androidx.databinding.ObservableField<String> firstTextGet = null;
                    if (viewModel != null) {
                        firstTextGet = viewModel.getFirstText();
                    }
                    updateRegistration(2, firstTextGet);


                    if (firstTextGet != null) {
                        // read viewModel.getFirstText().get()
                        firstText = firstTextGet.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.getEnabledFlag()
                    androidx.databinding.ObservableBoolean enabledFlagGet = null;
                    if (viewModel != null) {
                        enabledFlagGet = viewModel.getEnabledFlag();
                    }
                    updateRegistration(3, enabledFlagGet);


                    if (enabledFlagGet != null) {
                        // read viewModel.getEnabledFlag().get()
                        enabledFlag = enabledFlagGet.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(enabledFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // pick the background color of messageText by enabledFlag
                    hintTextViewColor = androidx.databinding.ViewDataBinding.getColorFromResource(messageText, enabledFlag ? 2131099693 : 2131099866);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.getFirstError()
                    androidx.databinding.ObservableField<String> firstErrorGet = null;
                    if (viewModel != null) {
                        firstErrorGet = viewModel.getFirstError();
                    }
                    updateRegistration(4, firstErrorGet);


                    if (firstErrorGet != null) {
                        // read viewModel.getFirstError().get()
                        firstError = firstErrorGet.get();
                    }
            }


            // The listener depends only on the view model, so it is rebuilt only for a new view
            // model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model the listener stays null, and the 0x60 block below
                    // installs that null on messageText.
                    if (viewModel != null) {
                        // read (ClickListener) (clickListener == null ? clickListener = new ClickListener() : clickListener).attach(viewModel)
                        clickListenerAndroidViewViewOnClickListener = (clickListener == null ? (clickListener = new ClickListener()) : clickListener).attach(viewModel);
                    }
            }
        }
        // Static values that never depend on the view model are set only on a full rebind, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            // The label text is one string resource formatted with another string resource as its
            // argument.
            TextBindingAdapter.setText(this.label, this.label.getResources().getString(2131821033, this.label.getResources().getString(2131820632)));
            this.firstItemEdit.setMaxLength(50);
            this.firstItemEdit.setTextTitle(this.firstItemEdit.getResources().getString(2131821590));
            this.firstItemEdit.setType(2);
            this.secondItemEdit.setMaxLength(50);
            this.secondItemEdit.setTextTitle(this.secondItemEdit.getResources().getString(2131821591));
            this.secondItemEdit.setType(2);
        }
        // Writes run after all reads, so every view gets values from one snapshot. A missing view
        // model or observable leaves the error or text null, and null is passed on as is.
        if ((dirtyFlags & 0x70L) != 0) {

            this.firstItemEdit.setTextError(firstError);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // firstTextWatcher is passed along with the text; that watcher is what writes user
            // edits back into firstText.
            ItemContactEdit.setTextWithCallback(this.firstItemEdit, firstText, this.firstTextWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondItemEdit.setTextError(secondError);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ItemContactEdit.setTextWithCallback(this.secondItemEdit, secondText, this.secondTextWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // hintTextViewColor holds a resolved color, which is wrapped as a drawable for the
            // background. When enabledFlag is false, including when there is no view model,
            // messageText is also disabled.
            BackgroundBindingAdapter.setBackground(this.messageText, ColorBindingAdapters.convertColorToDrawable(hintTextViewColor));
            this.messageText.setEnabled(enabledFlag);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // attach returned null for a null view model, so messageText then gets a null
            // listener.
            ViewBindings.setClickListener(this.messageText, clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener extends ClickListenerBase {
        /**
         * Read at click time, so reattaching with a new view model redirects clicks without
         * creating a new listener.
         */
        private ContactViewModel viewModel;

        public ClickListener attach(ContactViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the binding install no listener at all.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onHintViewClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 94 returns false, telling the caller the variable does not belong to
        // this binding.
        if (94 == variableId) {
            setViewModel((ContactViewModel) variable);
            return true;
        }
        return false;
    }
}
