/*
 * Binds an ActionRowViewModel to a row holding an icon, a button and a text view. Setting the
 * model, or a change to its observed text field, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Clicks on the button and the icon go through two ClickCallback objects
 * into onClick, which picks the model method by source id. The constructor calls invalidateAll
 * last, so the first bind writes the text and both click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import action.ActionRowViewModel;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;

public class ActionRowBinding extends IconTextItemBinding implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two view ids go to slots 4 and 5 of the bindings array; slots 0 to 3 are found by
        // their tags and cast by the private constructor.
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297623, 4);
        viewsWithIds.put(2131297640, 5);
        sViewsWithIds = viewsWithIds;
    }

    // views
    @Nullable
    private final ClickListenerBase mCallback1;
    @Nullable
    private final ClickListenerBase mCallback2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    // bit 0: viewModel text, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ActionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per bound view, which the private
        // constructor then casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers; executeBindings uses
        // only slot 0, for the model's text field.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.imageViewIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 2);
        // Source id 1 is the icon's callback and id 2 (mCallback1) is the button's; onClick relies
        // on these numbers, so they must stay in step with its cases.
        this.mCallback2 = new ClickCallback(this, 1);
        // Replaces the initial all-ones flags with bit 2 only, so the first executeBindings passes
        // both the 0x7 and the 0x4 masks.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 0x1. Any other id returns false and leaves the flags unchanged, so
     * no rebind follows.
     */
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActionRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the same variable id that setVariable accepts, then schedules a
        // rebind that will see bit 1.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionRowViewModel viewModel = mViewModel;
        String text = null;
        // read viewModel.getText()
        ObservableField<String> textAndroidXDatabindingObservableFieldString = null;

        // Mask 0x7 covers text, model and full invalidation. For example, a text-only change gives
        // flags 0x1, which passes here and at the setText below but not at the 0x4 listener check.
        if ((dirtyFlags & 0x00000007L) != 0) {
            if (viewModel != null) {
                // read viewModel.getText()
                textAndroidXDatabindingObservableFieldString = viewModel.getText();
            }

            // Moves the slot 0 observation to the current text field. With a null model the field
            // is null, so nothing is observed and null is passed to setText.
            updateRegistration(0, textAndroidXDatabindingObservableFieldString);


            if (textAndroidXDatabindingObservableFieldString != null) {
                // read viewModel.getText().get()
                text = textAndroidXDatabindingObservableFieldString.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x00000004L) != 0) {

            // Listeners are attached only on full invalidation, because the callbacks read
            // mViewModel at click time and need no rebinding when the model changes.
            ViewBindings.setClickListener(this.mboundView2, this.mCallback1);
            ViewBindings.setClickListener(this.imageViewIcon, this.mCallback2);
        }

        if ((dirtyFlags & 0x00000007L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, text);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ActionRowViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read once into a local, so a concurrent setViewModel cannot null it
                // between the check and the call. A click with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onImageClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ActionRowViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onButtonClicked();
                }
                break;
            }
        }
    }

    /**
     * Only variable id 94 is accepted; any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (94 == variableId) {
            setViewModel((ActionRowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
