/*
 * Binds a navigation layout made of a root LinearLayout, a Toolbar and twelve groups of a button,
 * an image and a text view, handing each view to the MainToolbarBinding constructor from the slot
 * array that mapBindings fills using the id table below. The binding watches no observable fields,
 * so onFieldChange has nothing to react to. A MainScreenController can be attached through
 * setVariable or setMainItem, but executeBindings only clears the dirty flags and writes nothing
 * to any view. The constructor runs the mapping first, then tags the root, then calls
 * invalidateAll to schedule the first (empty) binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;
import com.dalmenex.v2.screen.main.MainScreenController;

/**
 * The Class MainNavigationBinding.
 */
public class MainNavigationBinding extends MainToolbarBinding {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes means the layout has no include tags, so mapBindings resolves views
        // only through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the index in the bindings array where mapBindings stores that view; index
        // 0 holds the root layout, and the Toolbar is cast from slot 1.
        sViewsWithIds.put(R.id.toolRoot, 1);
        // The twelve groups use consecutive slots button, image, text, with group k starting at 2
        // + 3k; for example buttonOption is group 11, so 2 + 33 = 35, and textOption lands on 37.
        sViewsWithIds.put(R.id.buttonChatList, 2);
        sViewsWithIds.put(R.id.imageChatList, 3);
        sViewsWithIds.put(R.id.textChatList, 4);
        sViewsWithIds.put(R.id.buttonCallLogList, 5);
        sViewsWithIds.put(R.id.imageCallLogList, 6);
        sViewsWithIds.put(R.id.textCallLogList, 7);
        sViewsWithIds.put(R.id.buttonReceived, 8);
        sViewsWithIds.put(R.id.imageReceived, 9);
        sViewsWithIds.put(R.id.textReceived, 10);
        sViewsWithIds.put(R.id.buttonMessage, 11);
        sViewsWithIds.put(R.id.imageMessage, 12);
        sViewsWithIds.put(R.id.textMessage, 13);
        sViewsWithIds.put(R.id.buttonNotifications, 14);
        sViewsWithIds.put(R.id.imageNotifications, 15);
        sViewsWithIds.put(R.id.textNotifications, 16);
        sViewsWithIds.put(R.id.buttonGroupCall, 17);
        sViewsWithIds.put(R.id.imageGroupCall, 18);
        sViewsWithIds.put(R.id.textGroupCall, 19);
        sViewsWithIds.put(R.id.buttonContactList, 20);
        sViewsWithIds.put(R.id.imageContactList, 21);
        sViewsWithIds.put(R.id.textContactList, 22);
        sViewsWithIds.put(R.id.buttonSchenduledCall, 23);
        sViewsWithIds.put(R.id.imageSchenduledCall, 24);
        sViewsWithIds.put(R.id.textSchenduledCall, 25);
        sViewsWithIds.put(R.id.buttonRecordList, 26);
        sViewsWithIds.put(R.id.imageRecordList, 27);
        sViewsWithIds.put(R.id.textRecordList, 28);
        sViewsWithIds.put(R.id.buttonGroupList, 29);
        sViewsWithIds.put(R.id.imageGroupList, 30);
        sViewsWithIds.put(R.id.textGroupList, 31);
        sViewsWithIds.put(R.id.buttonProfile, 32);
        sViewsWithIds.put(R.id.imageProfile, 33);
        sViewsWithIds.put(R.id.textProfile, 34);
        sViewsWithIds.put(R.id.buttonOption, 35);
        sViewsWithIds.put(R.id.imageOption, 36);
        sViewsWithIds.put(R.id.textOption, 37);
    }
    
    // views
    
    /** The m root. */
    @NonNull
    private final LinearLayout mRoot;
    
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new main navigation binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public MainNavigationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 38 must exceed the highest slot, 37; adding a view needs a new put above
        // and a larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new main navigation binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private MainNavigationBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The zero local field count matches onFieldChange having no observables; the arguments
        // pass every third slot from 4 first, then every third from 2, then from 3, then the
        // Toolbar last.
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[7], (View) bindings[10], (View) bindings[13], (View) bindings[16],
                (View) bindings[19], (View) bindings[22], (View) bindings[25], (View) bindings[28], (View) bindings[31], (View) bindings[34],
                (View) bindings[37], (ImageButton) bindings[2], (ImageButton) bindings[5], (ImageButton) bindings[8], (ImageButton) bindings[11],
                (ImageButton) bindings[14], (ImageButton) bindings[17], (ImageButton) bindings[20], (ImageButton) bindings[23], (ImageButton) bindings[26],
                (ImageButton) bindings[29], (ImageButton) bindings[32], (ImageButton) bindings[35], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[21],
                (TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[33], (TextView) bindings[36],
                (Toolbar) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        // Attaches this binding to the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 is the only flag this class sets; a pending pass is still requested so
                // hasPendingBindings reports true until it runs.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads true right after construction, because the flags start at -1 and are then set
            // to 2, until executeBindings resets them.
            return (mDirtyFlags != 0);
        }
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return true, if successful
     */
    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#onFieldChange(int,
     * java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can mark this binding
        // dirty.
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id falls through to a false return so the
        // caller knows it was not handled here.
        if (83 == variableId) {
            setMainItem((MainScreenController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the main item.
     *
     * @param controller the new main item
     */
    public void setMainItem(@Nullable MainScreenController controller) {
        // Stores the controller without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings is not changed by this call.
        this.mainScreen = controller;
    }

    /**
     * Executes the bindings.
     */
    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view value is derived from the
            // controller.
            mDirtyFlags = 0;
        }
    }
}
