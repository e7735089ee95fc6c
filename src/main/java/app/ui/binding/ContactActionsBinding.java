/*
 * Binds a ContactActionHandler to a layout's text views and option controls, setting their texts,
 * text colours, enabled state, alpha, selection backgrounds and click listeners. Each of eight
 * observable slots owns one dirty bit from 0x1 to 0x80. A new handler sets 0x100 and invalidateAll
 * sets 0x200. onFieldChange and setViewModel only record bits and request a rebind.
 * executeBindings later takes the bits under the object lock, re-reads the observables those bits
 * cover and writes only the views whose masks intersect them. Clicks go through two cached
 * listener objects that forward to the current handler's onClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import adapters.BackgroundBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import listeners.ClickBindingAdapter;
import resources.DrawableLoader;
import thanks2.ContactActionHandler;

public class ContactActionsBinding extends ListScreenBinding5  {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 9 through 19 of the array mapBindings fills, so the
     * constructor can pick those views out by index; the id values are used as they stand.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296878, 9);
        sViewsWithIds.put(2131297824, 10);
        sViewsWithIds.put(2131296598, 11);
        sViewsWithIds.put(2131297598, 12);
        sViewsWithIds.put(2131297812, 13);
        sViewsWithIds.put(2131296906, 14);
        sViewsWithIds.put(2131297229, 15);
        sViewsWithIds.put(2131297689, 16);
        sViewsWithIds.put(2131297349, 17);
        sViewsWithIds.put(2131296865, 18);
        sViewsWithIds.put(2131296864, 19);
    }
    /**
     * Created on first need in executeBindings and then reused, being re-pointed at each new
     * handler instead of reallocated.
     */
    private HandlerClickListener mClickHandlerListener;
    /**
     * Same lazy, reused pattern as mClickHandlerListener, for the two views bound through
     * ClickBindingAdapter.
     */
    private ActionClickListener mActionListener;

    public ContactActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 20-entry array, indices 0 to 19, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContactActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots handled by onFieldChange (0 to 7). Each array
        // entry is cast to the type the parent binding expects, so a layout with a different view
        // type at an index fails here with ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the views that executeBindings writes to.
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        // Associates this binding with the root view.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so views are filled
        // even before any observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x200 alone intersects every mask tested in executeBindings,
        // because each one includes 0x300, so a full recompute follows.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings, e.g.
        // slot 0 holds the handler's getSecondActionEnabled field and slot 5 its
        // getSelectedOptionId field; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeObsVisible((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeObsEnabled((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeObsSelected((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeObsChecked((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeObsLabel((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeObsCount((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeObsTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeObsActive((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the observable's value. It sets bit 0x1, which drives
     * emptyText's enabled state and text colour, and returns true so a rebind is scheduled. Any
     * other id returns false and leaves the bits alone.
     */
    private boolean onChangeObsVisible(androidx.databinding.ObservableField<Boolean> ObsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives removeButton's enabled state and alpha.
     */
    private boolean onChangeObsEnabled(androidx.databinding.ObservableField<Boolean> ObsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives cancelButton's enabled state and alpha.
     */
    private boolean onChangeObsSelected(androidx.databinding.ObservableField<Boolean> ObsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text colour of labelText.
     */
    private boolean onChangeObsChecked(androidx.databinding.ObservableField<Boolean> ObsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text shown in subtitleText.
     */
    private boolean onChangeObsLabel(androidx.databinding.ObservableField<String> ObsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the selected-id comparison and the three option backgrounds.
     */
    private boolean onChangeObsCount(androidx.databinding.ObservableField<Integer> ObsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text shown in labelText.
     */
    private boolean onChangeObsTitle(androidx.databinding.ObservableField<String> ObsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives addButton's enabled state and alpha.
     */
    private boolean onChangeObsActive(androidx.databinding.ObservableField<Boolean> ObsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContactActionHandler Handler) {
        this.viewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // May be null. Each lookup below then yields a null observable, updateRegistration drops
        // that slot, and safeUnbox turns the missing values into false or 0.
        ContactActionHandler handler = this.viewModel;
        int optionButton1Id;
        int optionButton3Id;
        int optionButton2Id;
        // The view ids are read only when the selection result will be computed. Mask 0x320 is
        // slot bit 0x20 plus the whole-binding bits 0x100 and 0x200.
        if ((dirtyFlags & 0x320L) != 0) {
            optionButton1Id = this.removeButton.getId();
            optionButton3Id = this.addButton.getId();
            optionButton2Id = this.cancelButton.getId();
        }
        else {
            optionButton1Id = 0;
            optionButton3Id = 0;
            optionButton2Id = 0;
        }
        // Preset to 0 because the branch for an unchanged slot 7 below leaves it unassigned.
        float option3Alpha = 0;
        boolean option1Enabled;
        float option1Alpha;
        Drawable option2Background;
        boolean option3Enabled;
        String titleText;
        ActionClickListener actionClickListener;
        boolean option2Enabled;
        String labelText;
        int secondActionTextColor;
        Drawable option3Background;
        HandlerClickListener clickListener;
        int titleTextColor;
        Drawable option1Background;
        boolean secondActionEnabled;
        float option2Alpha;

        // 0x3ff covers the eight slot bits and both whole-binding bits. When none is set, the else
        // branch supplies defaults, and no view is written because every later mask is clear as
        // well.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<Boolean> obsSecondActionEnabled = null;
                if (handler != null) {
                    obsSecondActionEnabled = handler.getSecondActionEnabled();
                }
                updateRegistration(0, obsSecondActionEnabled);
                secondActionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(obsSecondActionEnabled != null ? obsSecondActionEnabled.get() : null);
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= secondActionEnabled ? 0x80000L : 0x40000L;
                }
                // The enabled flag picks one of two colour resources for emptyText, resolved
                // against that view's context.
                secondActionTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.emptyText, secondActionEnabled ? 2131100648 : 2131100653);
            }
            else {
                secondActionTextColor = 0;
                secondActionEnabled = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<Boolean> obsOption1Enabled = null;
                if (handler != null) {
                    obsOption1Enabled = handler.getOption1Enabled();
                }
                updateRegistration(1, obsOption1Enabled);
                option1Enabled = androidx.databinding.ViewDataBinding.safeUnbox(obsOption1Enabled != null ? obsOption1Enabled.get() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= option1Enabled ? 0x2000000L : 0x1000000L;
                }
                // Enabled controls are fully opaque and disabled ones are drawn at 0.38. For
                // example, getOption1Enabled holding false gives removeButton alpha 0.38 and
                // setEnabled(false).
                option1Alpha = option1Enabled ? 1.0F : 0.38F;
            }
            else {
                option1Alpha = 0;
                option1Enabled = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<Boolean> obsOption2Enabled = null;
                if (handler != null) {
                    obsOption2Enabled = handler.getOption2Enabled();
                }
                updateRegistration(2, obsOption2Enabled);
                option2Enabled = androidx.databinding.ViewDataBinding.safeUnbox(obsOption2Enabled != null ? obsOption2Enabled.get() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    dirtyFlags |= option2Enabled ? 0x8000L : 0x4000L;
                }
                option2Alpha = option2Enabled ? 1.0F : 0.38F;
            }
            else {
                option2Alpha = 0;
                option2Enabled = false;
            }
            // Listeners depend only on the handler, so they are rebuilt only for bits 0x100 or
            // 0x200. With a null handler both stay null, and the four views set through
            // setOnClickListener then lose their click handlers.
            if ((dirtyFlags & 0x300L) != 0 && handler != null) {
                // withHandler stores the handler and returns the same instance, so repeated
                // rebinds reuse one listener object per kind.
                clickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new HandlerClickListener()) : mClickHandlerListener).withHandler(handler));
                actionClickListener = (((mActionListener == null) ? (mActionListener = new ActionClickListener()) : mActionListener).withHandler(handler));
            }
            else {
                actionClickListener = null;
                clickListener = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<Boolean> obsTitleHighlighted = null;
                if (handler != null) {
                    obsTitleHighlighted = handler.getTitleHighlighted();
                }
                updateRegistration(3, obsTitleHighlighted);
                boolean titleHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(obsTitleHighlighted != null ? obsTitleHighlighted.get() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= titleHighlighted ? 0x2000L : 0x1000L;
                }
                // titleHighlighted picks one of two colour resources for labelText's text.
                titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.labelText, titleHighlighted ? 2131100642 : 2131100641);
            }
            else {
                titleTextColor = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<String> obsLabelText = null;
                if (handler != null) {
                    obsLabelText = handler.getLabelText();
                }
                updateRegistration(4, obsLabelText);
                labelText = obsLabelText != null ? obsLabelText.get() : null;
            }
            else {
                labelText = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableField<Integer> obsSelectedOptionId = null;
                if (handler != null) {
                    obsSelectedOptionId = handler.getSelectedOptionId();
                }
                updateRegistration(5, obsSelectedOptionId);
                // safeUnbox turns a null value into 0, and that number is compared against the
                // three view ids read above.
                int selectedOptionId = androidx.databinding.ViewDataBinding.safeUnbox(obsSelectedOptionId != null ? obsSelectedOptionId.get() : null);
                // an option button is selected when its view id equals the selected id
                boolean option1Selected = selectedOptionId == optionButton1Id;
                boolean option3Selected = selectedOptionId == optionButton3Id;
                boolean option2Selected = selectedOptionId == optionButton2Id;
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= option1Selected ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= option3Selected ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= option2Selected ? 0x20000L : 0x10000L;
                }
                // Each button gets one of two drawables from its own comparison. For example, a
                // selected id equal to removeButton's id gives removeButton the selected drawable,
                // and addButton and cancelButton the other one.
                option1Background = option1Selected ? DrawableLoader.getDrawable(this.removeButton.getContext(), 2131230856) : DrawableLoader.getDrawable(this.removeButton.getContext(), 2131230855);
                option3Background = option3Selected ? DrawableLoader.getDrawable(this.addButton.getContext(), 2131230856) : DrawableLoader.getDrawable(this.addButton.getContext(), 2131230855);
                option2Background = option2Selected ? DrawableLoader.getDrawable(this.cancelButton.getContext(), 2131230856) : DrawableLoader.getDrawable(this.cancelButton.getContext(), 2131230855);
            }
            else {
                option2Background = null;
                option1Background = null;
                option3Background = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<String> obsTitleText = null;
                if (handler != null) {
                    obsTitleText = handler.getTitleText();
                }
                updateRegistration(6, obsTitleText);
                titleText = obsTitleText != null ? obsTitleText.get() : null;
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableField<Boolean> obsOption3Enabled = null;
                if (handler != null) {
                    obsOption3Enabled = handler.getOption3Enabled();
                }
                updateRegistration(7, obsOption3Enabled);
                // Same enabled-to-alpha rule as options 1 and 2, applied to addButton.
                option3Enabled = androidx.databinding.ViewDataBinding.safeUnbox(obsOption3Enabled != null ? obsOption3Enabled.get() : null);
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= option3Enabled ? 0x800L : 0x400L;
                }
                option3Alpha = option3Enabled ? 1.0F : 0.38F;
            }
            else {
                option3Enabled = false;
            }
        }
        else {
            option3Alpha = 0;
            option2Alpha = 0;
            option1Alpha = 0;
            option2Background = null;
            actionClickListener = null;
            clickListener = null;
            labelText = null;
            titleText = null;
            option3Background = null;
            option1Background = null;
            option3Enabled = false;
            titleTextColor = 0;
            option1Enabled = false;
            secondActionTextColor = 0;
            secondActionEnabled = false;
            option2Enabled = false;
        }
        // Views are written only for the bits that affect them, using the values computed above.
        if ((dirtyFlags & 0x300L) != 0) {
            ClickBindingAdapter.setOnClick(this.titleText, actionClickListener);
            this.confirmButton.setOnClickListener(clickListener);
            this.addButton.setOnClickListener(clickListener);
            this.removeButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
            ClickBindingAdapter.setOnClick(this.emptyText, actionClickListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // subtitleText shows the string read from getLabelText, and labelText shows the one
            // from getTitleText.
            TextBindingAdapter.setText(this.subtitleText, labelText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextBindingAdapter.setText(this.labelText, titleText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.labelText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // setAlpha is called only when the build SDK level is 11 or higher; setEnabled is
            // applied in either case.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.addButton.setAlpha(option3Alpha);
            }
            this.addButton.setEnabled(option3Enabled);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BackgroundBindingAdapter.setBackground(this.addButton, option3Background);
            BackgroundBindingAdapter.setBackground(this.removeButton, option1Background);
            BackgroundBindingAdapter.setBackground(this.cancelButton, option2Background);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.removeButton.setAlpha(option1Alpha);
            }
            this.removeButton.setEnabled(option1Enabled);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cancelButton.setAlpha(option2Alpha);
            }
            this.cancelButton.setEnabled(option2Enabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Enabled state and colour come from the same slot-0 value, so they always change
            // together.
            this.emptyText.setEnabled(secondActionEnabled);
            this.emptyText.setTextColor(secondActionTextColor);
        }
    }
        /**
         * Forwards a plain View click to the handler last given to withHandler. withHandler
         * returns null for a null handler, so a caller using its result installs no listener.
         */
        public static class HandlerClickListener implements android.view.View.OnClickListener{
            private ContactActionHandler mHandler;
    
            public HandlerClickListener withHandler(ContactActionHandler value) {
                this.mHandler = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.mHandler.onClick(arg0); 
            }
        }
        /**
         * Forwards clicks to the handler in the same way as HandlerClickListener, but through
         * ClickListenerBase's onViewClick, and it is passed to ClickBindingAdapter rather than to
         * setOnClickListener.
         */
        public static class ActionClickListener extends ClickListenerBase {
            private ContactActionHandler mHandler;
    
            public ActionClickListener withHandler(ContactActionHandler value) {
                this.mHandler = value;
                return value == null ? null : this;
            }
            @Override
            public void onViewClick(android.view.View arg0) {
                this.mHandler.onClick(arg0); 
            }
        }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((ContactActionHandler) variable);
            return true;
        }
        return false;
    }
}
