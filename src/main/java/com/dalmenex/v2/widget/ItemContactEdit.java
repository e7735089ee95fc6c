/*
 * Labelled input row: a data-binding layout with a label and an edit text (binding.menu) is
 * inflated into this LinearLayout and bound to the view itself. Its public observables drive the
 * title, hint, error, required marker, password state and an enabled flag. The text observable
 * recomputes enabledFlag on every set. Static helpers let binding adapters push text, collect
 * changes through an InverseBindingListener, and attach clear, focus and action listeners.
 * setEnableEditText saves the key listener and input type so a disabled field can be made editable
 * again, and setType maps small integer codes onto input types.
 */
package com.dalmenex.v2.widget;

import app.util.StringUtils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.binding.ContactEditBinding9;

public class ItemContactEdit extends LinearLayout {
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableBoolean requiredFlag = new ObservableBoolean();
    public ObservableBoolean enabledFlag = new ObservableBoolean();
    public ObservableBoolean passwordVisible = new ObservableBoolean();
    public ObservableBoolean passwordMode = new ObservableBoolean();
    public ObservableField<String> titleText = new ObservableField<>();
    /**
     * Each set makes enabledFlag true only when the edit text is enabled and the value is
     * non-empty; it reads binding, so it must not be called before initView has inflated the
     * layout.
     */
    public ObservableField<String> text = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (ItemContactEdit.this.binding.menu.isEnabled()) {
                enabledFlag.set(value != null && value.length() != 0);
            } else {
                enabledFlag.set(false);
            }
            super.set(value);
        }
    };
    private ContactEditBinding9 binding;
    private ActionNextListener actionNextListener;
    private FocusChangeListener focusListener;
    private ClearListener clearListener;
    private Observable.OnPropertyChangedCallback textChangedCallback;
    /**
     * Key listener and input type taken off by disableKeyListener; the listener is non-null only
     * while a disabled field has something to restore.
     */
    private KeyListener savedKeyListener;
    private int savedInputType;
    private final Context context;

    public ItemContactEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    // ========== Static binding helpers ==========

    public static void setTextWithCallback(ItemContactEdit itemContactEdit, String value, final InverseBindingListener onPropertyChangedCallback) {
        // The value is set before the callback is swapped, so only a previously registered
        // callback can hear this change (ObservableField notifies only when the value differs),
        // never the one created below.
        itemContactEdit.text.set(value);
        if (itemContactEdit.textChangedCallback != null) {
            // Removing the old callback keeps at most one callback registered on text.
            itemContactEdit.text.removeOnPropertyChangedCallback(itemContactEdit.textChangedCallback);
        }
        itemContactEdit.textChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (onPropertyChangedCallback != null) {
                    onPropertyChangedCallback.onChange();
                }
            }
        };
        // From here on, every text.set, including those from the layout, calls onChange on the
        // caller's listener.
        itemContactEdit.text.addOnPropertyChangedCallback(itemContactEdit.textChangedCallback);
    }

    public static String getTextValue(ItemContactEdit itemContactEdit) {
        return itemContactEdit.text.get();
    }

    public static void setClearListener(ItemContactEdit itemContactEdit, ClearListener clearListener2) {
        itemContactEdit.clearListener = clearListener2;
    }

    public static void bindFocusListener(ItemContactEdit itemContactEdit, FocusChangeListener focusChangeListener) {
        // Both bind helpers delegate to the instance setters, so a later call replaces the earlier
        // listener.
        itemContactEdit.setHasFocusEdit(focusChangeListener);
    }

    public static void bindActionNextListener(ItemContactEdit itemContactEdit, ActionNextListener actionNextKeyboardListener) {
        itemContactEdit.setActionNextKeyBoard(actionNextKeyboardListener);
    }

    // ========== Initialisation ==========

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                2131493074, this, true);
        // Binding the row as viewModel exposes its observables and click handlers to the layout.
        binding.setViewModel(this);
        // These listeners are set once on the inner edit text and read the current listener fields
        // at each event.
        binding.menu.setOnEditorActionListener((v, actionId, keyEvent) -> onEditorAction(v, actionId, keyEvent));
        binding.menu.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
    }

    /**
     * Every editor action is reported, not only a next key; returning false lets the edit text's
     * own action still run.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionNextListener != null) {
            actionNextListener.onAction(this);
        }
        return false;
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus, the cursor moves to the end of the existing text.
            int textlength = binding.menu.length();
            binding.menu.setSelection(textlength);
        }
        if (focusListener != null) {
            // The inner edit text, not this row, is passed as the view.
            focusListener.onFocusChange(binding.menu, hasFocus);
        }
    }

    private void disableKeyListener() {
        // Only a live listener is saved, so a second disable keeps the first saved pair instead of
        // overwriting it with null.
        if (binding.menu.getKeyListener() != null) {
            savedKeyListener = binding.menu.getKeyListener();
            savedInputType = binding.menu.getInputType();
        }
        binding.menu.setKeyListener(null);
        // With no key listener the text cannot be typed into; the end ellipsis is for the
        // read-only display.
        binding.menu.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void applyPasswordMode() {
        // Only raises the observable; the layout decides what password mode shows.
        passwordMode.set(true);
    }

    // ========== Click handlers ==========

    public void togglePasswordVisibility(View v) {
        // Flips passwordVisible, then chooses code 7 (visible) when the current input type is
        // exactly hidden text password, and code 2 (hidden) for any other type, including one with
        // extra flags.
        passwordVisible.set(!passwordVisible.get());
        // The selection is read before the input type changes and is restored after it.
        int selection = binding.menu.getSelectionStart();
        if (binding.menu.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            setType(7);
        } else {
            setType(2);
        }
        binding.menu.setSelection(selection);
    }

    public void clearText(View v) {
        // After the edit text is emptied, the listener is always told true.
        binding.menu.setText("");
        if (clearListener != null) {
            clearListener.onClear(this, true);
        }
    }

    // ========== Public API ==========

    public TextView getInputDataView() {
        return binding.menu;
    }

    public String getTextError() {
        return errorText.get();
    }

    public void setActionNextKeyBoard(ActionNextListener actionNextListener) {
        this.actionNextListener = actionNextListener;
    }

    public void setEnableEditText(boolean enable) {
        // Enabled, focusable and focusable-in-touch-mode always change together.
        binding.menu.setEnabled(enable);
        binding.menu.setFocusable(enable);
        binding.menu.setFocusableInTouchMode(enable);
        if (enable) {
            // Restores only when something was saved; setRawInputType reapplies the saved type
            // without replacing the key listener just restored.
            if (savedKeyListener != null) {
                binding.menu.setKeyListener(savedKeyListener);
                binding.menu.setRawInputType(savedInputType);
                savedKeyListener = null;
            }
            // Recomputes the flag from the current text now that the field is enabled again.
            enabledFlag.set(StringUtils.notEmpty(text.get()));
        } else {
            // The flag is cleared before the key listener is removed and saved.
            enabledFlag.set(false);
            disableKeyListener();
        }
    }

    public void setEnableView(boolean enable) {
        setEnableEditText(enable);
        binding.label.setEnabled(enable);
        binding.label.setFocusable(enable);
        if (!enable) {
            // The label switches between two fixed color resource ids for the disabled and enabled
            // states.
            binding.label.setTextColor(context.getResources().getColor(2131099860));
        } else {
            binding.label.setTextColor(context.getResources().getColor(2131099680));
        }
    }

    public void setHasFocusEdit(FocusChangeListener focusOut) {
        this.focusListener = focusOut;
    }

    public void setMaxLength(int maxLength) {
        // Zero or a negative value throws; the single LengthFilter replaces any filters the edit
        // text already had.
        if (maxLength <= 0) {
            throw new IllegalArgumentException("maxLength small than more 0!");
        }
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        binding.menu.setFilters(FilterArray);
    }

    public void setMultiLine(boolean multiLine) {
        if (multiLine) {
            ViewGroup.LayoutParams layoutParams = binding.menu.getLayoutParams();
            // The height of 250 is in pixels, and with minimum and maximum lines both 3 the field
            // shows exactly three lines; false leaves the field as it is.
            layoutParams.height = 250;
            binding.menu.setLayoutParams(layoutParams);
            binding.menu.setMaxLines(3);
            binding.menu.setMinLines(3);
            binding.menu.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            binding.menu.setSingleLine(false);
        }
    }

    public void setRequired(boolean isRequired) {
        requiredFlag.set(isRequired);
    }

    /**
     * Sets the size of the text
     */
    public void setSizeInput(int size) {
        binding.menu.setTextSize(size);
    }

    /**
     * Sets the size of the title
     */
    public void setSizeTitle(int size) {
        binding.label.setTextSize(size);
    }

    /**
     * Sets text error
     */
    public void setTextError(String errorMessage) {
        this.errorText.set(errorMessage);
    }

    /**
     * Sets the text hint
     */
    public void setTextHint(String hint) {
        this.hintText.set(hint);
    }

    /**
     * Sets the title text
     */
    public void setTextTitle(String textTitle) {
        this.titleText.set(textTitle);
    }

    /**
     * Sets the type of text field
     *
     * <p>
     * 1, 6=phone<br>
     * 2=hidden password<br>
     * 3=visible password variation<br>
     * 4=URI<br>
     * 5=multi-line text<br>
     * 7=visible password<br>
     * other=none </p>
     */
    public void setType(int type) {
        // Codes 1 and 6 share the phone type; only code 2 sets passwordMode, and no case clears
        // it. 0 and unknown codes give TYPE_NULL, so the field gets no soft-keyboard input type.
        switch (type) {
            case 1:
            case 6:
                binding.menu.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
                binding.menu.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                applyPasswordMode();
                break;
            case 3:
                binding.menu.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case 4:
                binding.menu.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 5:
                binding.menu.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 7:
                binding.menu.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case 0:
            default:
                binding.menu.setInputType(InputType.TYPE_NULL);
                break;
        }
    }

    // ========== Listener interfaces ==========

    public interface ActionNextListener {
        /**
         * Called with this row for every editor action on the inner edit text.
         */
        void onAction(View view);
    }

    public interface FocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public interface ClearListener {
        /**
         * clearText always passes true for isClear.
         */
        void onClear(View view, boolean isClear);
    }
}
