/*
 * Binds a collapsible profile section's title to a ProfileAccordionView. Setting the view model,
 * or a change in its title field, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then re-reads the title, re-registers its listener in slot 0 and writes the text. A full rebind
 * also gives the root layout a rounded outline sized from a dimension resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.dalmenex.v2.R;
import net.cachapa.expandablelayout.ExpandableLayout;
import app.profile.ProfileAccordionView;
import app.util.ViewBindings;

public class ExpandableSectionBinding extends ExpandableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views get fixed indices 2 to 5 in the bindings array. Index 0 is the root and
        // 1 the title, both found through layout tags.
        sViewsWithIds.put(R.id.expandableHeader, 2);
        sViewsWithIds.put(R.id.expandableToggle, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.activityFeedSettingsLayout, 5);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    // 0x1: title field, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ExpandableSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: root, title and the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpandableSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[5],
                (ExpandableLayout) bindings[4],
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (ToggleButton) bindings[3]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which applies the outline and the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It falls inside the 0x7 mask, so the title is read too.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeObsTitle(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeObsTitle(ObservableField<String> field, int fieldId) {
        // Only a change of the whole value, fieldId 0, is recorded; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileAccordionView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> obsTitle = null;
        ProfileAccordionView viewModel = this.viewModel;
        String title = null;

        // Any set bit re-reads the title. With no view model obsTitle stays null, which
        // unregisters slot 0 and leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                obsTitle = viewModel.getObsTitle();
            }
            updateRegistration(0, obsTitle);

            if (obsTitle != null) {
                title = obsTitle.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The outline depends only on resources, so it is applied once per full rebind.
            ViewBindings.setRoundedOutline(this.mRootView, this.mRootView.getResources().getDimension(2131165436));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 60 is handled; other ids return false.
        if (60 == variableId) {
            setViewModel((ProfileAccordionView) variable);
            return true;
        }
        return false;
    }
}
