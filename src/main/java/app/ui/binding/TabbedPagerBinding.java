/*
 * Binds a folder contacts fragment to a tabbed screen with a toolbar, tabs, a pager and a logo
 * image, and makes a click on the logo call the fragment's onBackClick. No observables are
 * watched, so only two dirty bits exist: 1 when a fragment is set and 2 for a full invalidation.
 * Either bit makes the next executeBindings pass rebuild the logo's click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.R;

import app.passcode.callbacks.ClickListenerBase;
import app.folder.contacts.FolderContactsFragment;
import app.util.ViewBindings;

public class TabbedPagerBinding extends MainTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block at the end of the class. Class initialization finishes before
     * any constructor can pass it to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind that has a fragment, then reused.
     */
    private TabbedPagerBinding.ToolbarClickHandler clickHandler;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets the flags to 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AppCompatImageView logoView;

    public TabbedPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: index 0 is the root container, 1 the logo, and 2 to 4 the toolbar, tabs and
        // pager as mapped in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is registered for change events.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[4]
                , (TabLayout) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logoView = (AppCompatImageView) bindings[1];
        this.logoView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the mask 3 checked in executeBindings, so the listener is rebound.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setViewModel call during the pass
        // queues another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ToolbarClickHandler clickHandler = null;
        FolderContactsFragment viewModel2 = this.mainModel;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel2 != null) {
                TabbedPagerBinding.ToolbarClickHandler toolbarClickHandler = this.clickHandler;
                if (toolbarClickHandler == null) {
                    toolbarClickHandler = new TabbedPagerBinding.ToolbarClickHandler();
                    this.clickHandler = toolbarClickHandler;
                }

                // withModel repoints the cached handler. With no fragment, clickHandler stays null
                // and null is what the logo receives.
                clickHandler = toolbarClickHandler.withModel(viewModel2);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setClickListener(this.logoView, clickHandler);
        }

    }

    @Override
    public void setViewModel(@Nullable FolderContactsFragment Model) {
        // mainModel is inherited, and bit 1 schedules the listener to be rebuilt.
        this.mainModel = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Property id 83 is the same id setVariable accepts.
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    public static class ToolbarClickHandler extends ClickListenerBase {
        private FolderContactsFragment model;

        @Override
        public void onViewClick(View view) {
            // Forwards to the fragment most recently given to withModel.
            model.onBackClick(view);
        }


        public TabbedPagerBinding.ToolbarClickHandler withModel(FolderContactsFragment model) {
            this.model = model;
            // A null model yields a null handler.
            return model == null ? null : this;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to the indexes used for toolbar, tabs and pager in the constructor's
        // bindings array.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 83 is handled; other ids return false.
        if (83 == variableId) {
            setViewModel((FolderContactsFragment) variable);
            return true;
        }
        return false;
    }
}
