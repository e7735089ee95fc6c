/*
 * Base binding for a keypad layout. It exposes the keypad image buttons and the AppCompatEditText
 * input field as public final views, and holds the SearchViewModel variable. KeypadFragmentBinding
 * is a subclass that fills these fields from the inflated views and keeps inputField's text in
 * step with the view model. This class has no inflate helpers and no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import ui.keypad.SearchViewModel;

public abstract class KeypadBinding extends ViewDataBinding {
    public final AppCompatImageButton keyButton0;
    public final AppCompatEditText inputField;
    public final AppCompatImageButton keyButton1;
    public final AppCompatImageButton keyButton2;
    public final AppCompatImageButton keyButton3;
    public final AppCompatImageButton keyButton4;
    public final AppCompatImageButton keyButton5;
    public final AppCompatImageButton keyButton6;
    public final AppCompatImageButton keyButton7;
    public final AppCompatImageButton keyButton8;
    public final AppCompatImageButton keyButton9;
    public final AppCompatImageButton keyButtonCE;
    public final AppCompatImageButton keyButtonDelete;
    public final AppCompatImageButton keyButtonSharp;
    public final AppCompatImageButton keyButtonStar;
    public final AppCompatImageButton keyButtonExtra;
    /**
     * Set through setViewModel. KeypadFragmentBinding reads getSearch() from it in
     * executeBindings.
     */
    protected SearchViewModel mViewModel;
    /**
     * Views are stored in the order received. KeypadFragmentBinding passes its mapped slots in
     * exactly this parameter order, so adding or reordering a parameter means updating that call
     * too.
     */
    protected KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton keyButton0,
            AppCompatEditText inputField, AppCompatImageButton keyButton1, AppCompatImageButton keyButton2,
            AppCompatImageButton keyButton3, AppCompatImageButton keyButton4, AppCompatImageButton keyButton5,
            AppCompatImageButton keyButton6, AppCompatImageButton keyButton7, AppCompatImageButton keyButton8,
            AppCompatImageButton keyButton9, AppCompatImageButton keyButtonCE, AppCompatImageButton keyButtonDelete,
            AppCompatImageButton keyButtonSharp, AppCompatImageButton keyButtonStar,
            AppCompatImageButton keyButtonExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyButton0 = keyButton0;
        this.inputField = inputField;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButtonCE = keyButtonCE;
        this.keyButtonDelete = keyButtonDelete;
        this.keyButtonSharp = keyButtonSharp;
        this.keyButtonStar = keyButtonStar;
        this.keyButtonExtra = keyButtonExtra;
    }

    /**
     * Implemented by the subclass, which stores the model and requests a rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
