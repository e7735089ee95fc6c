/*
 * Builds a ProfileBinding from an inflated view tree and supplies its binding lifecycle. The
 * public constructor has mapBindings collect 74 views into an array keyed through sViewsWithIds,
 * then the private constructor casts each slot and hands it on in ProfileBinding's parameter
 * order. A single dirty-flag word tracks whether a rebind is pending; no variables or observable
 * fields are accepted, so executeBindings only clears the flag and updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBindingImpl extends ProfileBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids of the layout to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set, so a new binding reports pending bindings before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Filled once at class load; the values run from 1 to 73, each used once, leaving index 0
        // unkeyed, and that slot ends up as rowTwentyFive.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Example: the id put with index 10 makes mapBindings place its view at bindings[10],
        // which the private constructor casts to LinearLayout and passes as rowOne.
        sparseIntArray.put(2131297183, 1);
        sViewsWithIds.put(2131297164, 2);
        sViewsWithIds.put(2131297165, 3);
        sViewsWithIds.put(2131296914, 4);
        sViewsWithIds.put(2131297873, 5);
        sViewsWithIds.put(2131297166, 6);
        sViewsWithIds.put(2131296915, 7);
        sViewsWithIds.put(2131297874, 8);
        sViewsWithIds.put(2131297167, 9);
        sViewsWithIds.put(2131297151, 10);
        sViewsWithIds.put(2131297152, 11);
        sViewsWithIds.put(2131296908, 12);
        sViewsWithIds.put(2131297867, 13);
        sViewsWithIds.put(2131297153, 14);
        sViewsWithIds.put(2131296909, 15);
        sViewsWithIds.put(2131297868, 16);
        sViewsWithIds.put(2131297154, 17);
        sViewsWithIds.put(2131297158, 18);
        sViewsWithIds.put(2131297159, 19);
        sViewsWithIds.put(2131296910, 20);
        sViewsWithIds.put(2131297869, 21);
        sViewsWithIds.put(2131297160, 22);
        sViewsWithIds.put(2131296911, 23);
        sViewsWithIds.put(2131297870, 24);
        sViewsWithIds.put(2131297161, 25);
        sViewsWithIds.put(2131297155, 26);
        sViewsWithIds.put(2131297156, 27);
        sViewsWithIds.put(2131296912, 28);
        sViewsWithIds.put(2131297871, 29);
        sViewsWithIds.put(2131297157, 30);
        sViewsWithIds.put(2131296913, 31);
        sViewsWithIds.put(2131297872, 32);
        sViewsWithIds.put(2131297162, 33);
        sViewsWithIds.put(2131297174, 34);
        sViewsWithIds.put(2131297922, 35);
        sViewsWithIds.put(2131297175, 36);
        sViewsWithIds.put(2131296918, 37);
        sViewsWithIds.put(2131297887, 38);
        sViewsWithIds.put(2131297176, 39);
        sViewsWithIds.put(2131296919, 40);
        sViewsWithIds.put(2131297888, 41);
        sViewsWithIds.put(2131297177, 42);
        sViewsWithIds.put(2131297178, 43);
        sViewsWithIds.put(2131297923, 44);
        sViewsWithIds.put(2131297179, 45);
        sViewsWithIds.put(2131296920, 46);
        sViewsWithIds.put(2131297889, 47);
        sViewsWithIds.put(2131297180, 48);
        sViewsWithIds.put(2131296921, 49);
        sViewsWithIds.put(2131297890, 50);
        sViewsWithIds.put(2131297181, 51);
        sViewsWithIds.put(2131297185, 52);
        sViewsWithIds.put(2131297924, 53);
        sViewsWithIds.put(2131297186, 54);
        sViewsWithIds.put(2131296923, 55);
        sViewsWithIds.put(2131297895, 56);
        sViewsWithIds.put(2131297187, 57);
        sViewsWithIds.put(2131296924, 58);
        sViewsWithIds.put(2131297896, 59);
        sViewsWithIds.put(2131297188, 60);
        sViewsWithIds.put(2131297170, 61);
        sViewsWithIds.put(2131297921, 62);
        sViewsWithIds.put(2131297171, 63);
        sViewsWithIds.put(2131296916, 64);
        sViewsWithIds.put(2131297883, 65);
        sViewsWithIds.put(2131297172, 66);
        sViewsWithIds.put(2131296917, 67);
        sViewsWithIds.put(2131297884, 68);
        sViewsWithIds.put(2131297189, 69);
        sViewsWithIds.put(2131297182, 70);
        sViewsWithIds.put(2131296922, 71);
        sViewsWithIds.put(2131297891, 72);
        sViewsWithIds.put(2131297169, 73);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array length 74 must cover every index in sViewsWithIds plus slot 0, that is 0
        // through 73.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 74, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows ProfileBinding's parameter list, not index order: bindings[12]
        // becomes titleText, bindings[4] headerText and bindings[0] rowTwentyFive; a slot whose
        // view is not of the cast type throws ClassCastException here.
        super(bindingComponent, view, 0, (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[20], (TextView) bindings[23],
                (TextView) bindings[28], (TextView) bindings[31], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[64],
                (TextView) bindings[67], (TextView) bindings[37], (TextView) bindings[40], (TextView) bindings[46], (TextView) bindings[49],
                (TextView) bindings[71], (TextView) bindings[55], (TextView) bindings[58], (LinearLayout) bindings[10], (LinearLayout) bindings[11],
                (LinearLayout) bindings[14], (View) bindings[17], (LinearLayout) bindings[26], (LinearLayout) bindings[27],
                (LinearLayout) bindings[30], (View) bindings[33], (LinearLayout) bindings[18], (LinearLayout) bindings[19],
                (LinearLayout) bindings[22], (View) bindings[25], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[6],
                (View) bindings[9], (LinearLayout) bindings[73], (LinearLayout) bindings[61], (LinearLayout) bindings[63],
                (LinearLayout) bindings[66], (LinearLayout) bindings[34], (LinearLayout) bindings[36], (LinearLayout) bindings[39],
                (View) bindings[42], (LinearLayout) bindings[43], (LinearLayout) bindings[45], (LinearLayout) bindings[48], (View) bindings[51],
                (LinearLayout) bindings[70], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[52],
                (LinearLayout) bindings[54], (LinearLayout) bindings[57], (View) bindings[60], (View) bindings[69], (TextView) bindings[13],
                (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[24], (TextView) bindings[29], (TextView) bindings[32],
                (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[65], (TextView) bindings[68], (TextView) bindings[38],
                (TextView) bindings[41], (TextView) bindings[47], (TextView) bindings[50], (TextView) bindings[72], (TextView) bindings[62],
                (TextView) bindings[35], (TextView) bindings[44], (TextView) bindings[53], (TextView) bindings[56], (TextView) bindings[59]);
        // rowTwentyFive holds bindings[0]; its tag is cleared before setRootTag marks the root
        // view with this binding.
        this.rowTwentyFive.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and asks for a rebind, so a first executeBindings pass is
        // scheduled even though nothing has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
