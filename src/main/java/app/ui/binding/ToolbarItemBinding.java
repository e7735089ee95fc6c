/*
 * Binds a DestinationUserViewHolder to a row with a label text, an action button, an icon view and
 * a root layout, extending ActionItemBinding2. Dirty bits: 0x1 is the title ObservableField, 0x2
 * the subtitle, 0x4 the viewModel variable and 0x8 a full invalidate. Observable callbacks and
 * setViewModel set bits and request a rebind. executeBindings takes and clears the mask,
 * re-registers the two observables, puts the subtitle in labelText, passes the title to
 * ViewBindings.loadImageWithStatus for iconView and sets a reusable click stub on the action
 * button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.ThanksAddUsersAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import adapters.TextBindingAdapter;

public class ToolbarItemBinding extends ActionItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, every mapped view is found through binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViews = null;

    /**
     * Created on the first bind with a non-null model and reused afterwards; withViewModel only
     * retargets it.
     */
    private HeaderClickListener clickHandler;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as -1 so a bind is pending; the constructor narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ToolbarItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon view, 2 the action button and 3 the label
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }
    private ToolbarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingPlaceholders) {
        // 2 observed fields: title as local id 0 and subtitle as local id 1. The mapped views'
        // tags are set to null after capture.
        super(bindingComponent, root, 2
            , (TextView) bindingPlaceholders[3]
            , (AppCompatImageButton) bindingPlaceholders[2]
            , (AppCompatImageView) bindingPlaceholders[1]
            );
        this.labelText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingPlaceholders[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 lies inside every mask executeBindings tests (0xf, 0xd, 0xe, 0xc and 0x8), so one bit
     * forces every view group to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local id 0 is the title field and 1 is the subtitle. A true result asks the base class for a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole value changed, sets a bit; any other field id returns
     * false.
     */
    private boolean onTitleChanged(ObservableField<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets 0x4 and notifies property 95, the id setVariable accepts, before
     * requesting a rebind.
     */
    @Override
    public void setViewModel(@Nullable ThanksAddUsersAdapter.DestinationUserViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both strings default to null. A null model or a null field therefore gives labelText and
        // the icon loader null rather than a stale value.
        java.lang.String titleGET = null;
        java.lang.String subtitleGET = null;

        ThanksAddUsersAdapter.DestinationUserViewHolder viewModel = this.viewModel;
        HeaderClickListener viewModelOnClickAndroidViewView = null;
        ObservableField<String> subtitle = null;
        ObservableField<String> title = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. updateRegistration(0, ...) moves the observer to the model's
            // current title field, or drops it when the model or the field is null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                    updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGET = title.get();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8. This does the same for the subtitle under local id 1,
            // independently of the title.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, subtitle);


                if (subtitle != null) {
                    // read viewModel.subtitle.get()
                    subtitleGET = subtitle.get();
                }
            }
            // The click stub depends only on the model or a full invalidate (0xc). With a null
            // model the local stays null and the button's listener is cleared.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel::onClick
                    HeaderClickListener viewModelOnClickAndroidViewView1 = this.clickHandler;
                    if (viewModelOnClickAndroidViewView1 == null) {
                        viewModelOnClickAndroidViewView1 = new HeaderClickListener();
                        this.clickHandler = viewModelOnClickAndroidViewView1;
                    }
                    viewModelOnClickAndroidViewView = viewModelOnClickAndroidViewView1.withViewModel(viewModel);
                }
            }
        }
        // The label shows the subtitle string, not the title; a title-only change (0x1) leaves it
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapter.setText(this.labelText, subtitleGET);
        }
        // Runs only on a full invalidate, meaning the first bind or an explicit invalidateAll, and
        // resets the button's content description to null; a model change alone does not.
        if ((dirtyFlags & 0x8L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Skipped on pure text changes, since the stub already points at the current model.
            ViewBindings.setClickListener(this.actionButton, viewModelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title string, possibly null, goes to loadImageWithStatus with the fixed
            // arguments true, 0 and false; a subtitle-only change does not reload the icon.
            ViewBindings.loadImageWithStatus(this.iconView, titleGET, true, 0, false);
        }
    }
    // Listener Stub Implementations
    public static class HeaderClickListener extends ClickListenerBase{
        private ThanksAddUsersAdapter.DestinationUserViewHolder value;
        /**
         * Returns this stub for a non-null model, or null, so the button gets no listener when
         * there is no model.
         */
        public HeaderClickListener withViewModel(ThanksAddUsersAdapter.DestinationUserViewHolder viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the model's onClick. value is non-null here because the stub is
         * handed out only after a non-null model is set.
         */
        @Override
        public void onViewClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    /**
     * Only id 95 is accepted; a value of another type fails the cast with a ClassCastException.
     * Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (95 == variableId) {
            setViewModel((ThanksAddUsersAdapter.DestinationUserViewHolder) variable);
            return true;
        }
        return false;
    }
}
