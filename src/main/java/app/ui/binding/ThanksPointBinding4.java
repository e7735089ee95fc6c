/*
 * Binds a points screen to a PointViewModel. It loads an image URL into the first icon, passes two
 * point strings to an ItemThanksPoint view and routes clicks from both icons and the button to the
 * model through one reusable listener. Observable field changes and setViewModel set dirty bits.
 * executeBindings snapshots and clears those bits, re-reads and re-registers only the affected
 * fields, and applies the results. Some views are taken from the layout by id and take no data
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.passcode.callbacks.ClickListenerBase;
import app.thanks.PointViewModel;
import app.util.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemThanksPoint;

public class ThanksPointBinding4 extends ThanksPointBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The card, the refresh layout and the list are found by their ids, in slots 6 to 8. The other
     * bound views come from layout tags in slots 0 to 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.content_card, 6);
        viewIdMap.put(R.id.pull_refresh, 7);
        viewIdMap.put(R.id.point_recyclerview, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Receives only a cleared content description on a full invalidate. Nothing else is bound to
     * it here.
     */
    private final ImageView pointIcon;

    private ThanksPointClickListener clickHandler;
    private long dirtyFlags = -1;

    public ThanksPointBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root,  9, includedLayouts, viewIdMap));
    }

    private ThanksPointBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 is the received points, 1 is the gift points and
        // 2 is the image URL.
        super(bindingComponent, root, 3
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ItemThanksPoint) bindings[4]
                , (View) bindings[6]
                , (FloatingActionButton) bindings[5]
                , (SwipeRefreshLayout) bindings[7]
                , (RecyclerView) bindings[8]
        );

        this.thanksIconOne.setTag(null);
        this.thanksIconTwo.setTag(null);
        this.thanksPoint.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointIcon = (ImageView) bindings[1];
        this.pointIcon.setTag(null);
        this.thanksButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * One instance is kept per binding and re-aimed at the current model. Clicks on any of the
     * three views go to that model's onClick.
     */
    public static class ThanksPointClickListener extends ClickListenerBase {

        private PointViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onClick(view);
        }

        public ThanksPointClickListener withListener(PointViewModel value) {
            this.viewModel = value;
            // A null model yields a null listener. Otherwise the same instance is returned after
            // being re-aimed.
            return (value == null ? null : this);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-invalidate bit, and it appears in every read mask, including
            // the 0x10-only mask for content descriptions.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot marks its own low bit: 0x1 for slot 0, 0x2 for slot 1 and 0x4 for slot
                // 2. 0x8 marks a new model.
                return onChangeModelGetPoint((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelGiftPoint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelGetPoint(ObservableField<String> modelGetPoint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeModelGiftPoint(ObservableField<String> modelGiftPoint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeModelDate(ObservableField<String> modelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 is accepted, and setViewModel notifies under that same id.
        if (94 == variableId) {
            setViewModel((PointViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PointViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> modelGetPoint = null;
        ObservableField<String> modelGiftPoint = null;
        ObservableField<String> modelDate = null;
        String modelGetPointM= null;
        String modelGiftPointM= null;
        PointViewModel model = this.mViewModel;
        String modelDateM= null;
        ThanksPointClickListener modelClickAndroidViewViewOnClickListener = null;

        // 0x19 is received points, 0x1a is gift points and 0x1c is the image. 0x18 (model or
        // invalidate) re-aims the listener. Example: a gift-point change gives 0x2, which matches
        // only 0x1a, so only setGiftPoint runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelGetPoint = model.getGetPoint();
                }
                updateRegistration(0, modelGetPoint);
                if (modelGetPoint != null) {
                    modelGetPointM = modelGetPoint.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    if (clickHandler == null) {
                        clickHandler = new ThanksPointClickListener();
                    }
                    modelClickAndroidViewViewOnClickListener = clickHandler.withListener(model);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelGiftPoint = model.getGiftPoint();
                }
                updateRegistration(1, modelGiftPoint);
                if (modelGiftPoint != null) {
                    modelGiftPointM = modelGiftPoint.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // The field held in the variable named modelDate is the model's image URL, and
                    // it is registered in slot 2.
                    modelDate = model.getImageUrl();
                }
                updateRegistration(2, modelDate);
                if (modelDate != null) {
                    modelDateM = modelDate.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setClickListener(this.thanksIconOne, modelClickAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.thanksIconTwo, modelClickAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.thanksButton, modelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The URL is passed together with three fixed extra arguments, unchanged on every
            // rebind.
            ViewBindings.loadImageWithStatus(this.thanksIconOne, modelDateM,
                    true, 0,false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The point strings go through the custom view's own setters, and null is passed when
            // the model or field is missing.
            this.thanksPoint.setGetPoint(modelGetPointM);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.thanksPoint.setGiftPoint(modelGiftPointM);
        }
        // 0x10 is set only by invalidateAll, so these descriptions are cleared on a full rebind
        // and not on a model swap.
        if ((dirtyFlags & 0x10L) != 0) {
            // content descriptions need API 4 or newer
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.pointIcon.setContentDescription(null);
                this.thanksButton.setContentDescription(null);
            }
        }
    }
}
