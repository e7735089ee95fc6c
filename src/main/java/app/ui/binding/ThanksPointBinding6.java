/*
 * Binds a thanks-point screen to a ThanksViewModel. The model's get-point and gift-point strings
 * are pushed into the point widget, and clicks on the first image and on the floating action
 * button both go to the model's onClick. setViewModel, or setVariable with id 94, flags the model
 * as new. executeBindings reads the two observables and registers them in local slots 0 and 1, so
 * their changes return through onFieldChange, and touches only the views whose bits are set.
 * Untagged views are located through a static id table, and one ThanksClickListener is created
 * lazily and reused.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.passcode.callbacks.ClickListenerBase;
import app.thanks2.ThanksViewModel;
import app.util.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.ItemThanksPoint;

public class ThanksPointBinding6 extends ThanksPointBinding5 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps four layout ids to binding slots 5 to 8, so mapBindings can place views found by id
     * rather than by tag; the array it fills has nine slots.
     */
    private static final SparseIntArray VIEW_IDS;
    private ThanksClickListener clickListener;
    /**
     * Bit 1 marks the get-point field, 2 the gift-point field, 4 a new view model and 8 a full
     * invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131296877, 5);
        VIEW_IDS.put(2131297272, 6);
        VIEW_IDS.put(2131297712, 7);
        VIEW_IDS.put(2131297945, 8);
    }

    public ThanksPointBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelGetPoint((ObservableField<String>) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelGiftPoint((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeViewModelGetPoint(ObservableField<String> obsGetPoint, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, marks the field dirty and makes
        // the runtime schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelGiftPoint(ObservableField<String> obsGiftPoint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(ThanksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ObservableField<String> giftPointField;
        ObservableField<String> getPointField;
        ThanksClickListener boundListener;
        String getPoint;
        ThanksClickListener thanksClickListener;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThanksViewModel thanksViewModel = this.mViewModel;
        String giftPoint = null;
        // Masks add bits 4 and 8 to a source bit: 13 for get points, 12 for the click listener and
        // 14 for gift points. For example, an update to obsGiftPoint sets bit 2 only, so only
        // setGiftPoint runs and the null getPoint is never written.
        if ((15 & dirty) != 0) {
            if ((dirty & 13) != 0) {
                if (thanksViewModel != null) {
                    getPointField = thanksViewModel.getObsGetPoint();
                } else {
                    getPointField = null;
                }
                updateRegistration(0, getPointField);
                if (getPointField != null) {
                    getPoint = getPointField.get();
                } else {
                    getPoint = null;
                }
            } else {
                getPoint = null;
            }
            // The listener is bound only when the model changed or everything was invalidated, and
            // a model exists; otherwise a null listener is passed on.
            if (((dirty & 12) == 0 || thanksViewModel == null) ? false : true) {
                thanksClickListener = this.clickListener;
                if (thanksClickListener == null) {
                    thanksClickListener = new ThanksClickListener();
                    this.clickListener = thanksClickListener;
                }
                boundListener = thanksClickListener.withViewModel(thanksViewModel);
            } else {
                boundListener = null;
            }
            if ((dirty & 14) != 0) {
                if (thanksViewModel != null) {
                    giftPointField = thanksViewModel.getObsGiftPoint();
                } else {
                    giftPointField = null;
                }
                updateRegistration(1, giftPointField);
                if (giftPointField != null) {
                    giftPoint = giftPointField.get();
                }
            }
        } else {
            boundListener = null;
            getPoint = null;
        }
        // Runs only on full invalidation; setContentDescription exists from API level 4, so older
        // builds skip it. The three descriptions are cleared to null.
        if ((dirty & 8) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageOne.setContentDescription(null);
            this.imageTwo.setContentDescription(null);
            this.fab.setContentDescription(null);
        }
        if ((dirty & 12) != 0) {
            // The first image and the floating action button share one listener, so either click
            // reaches the same model.
            ViewBindings.setClickListener(this.imageOne, boundListener);
            ViewBindings.setClickListener(this.fab, boundListener);
        }
        if ((dirty & 13) != 0) {
            this.thanksPoint.setGetPoint(getPoint);
        }
        if ((dirty & 14) != 0) {
            this.thanksPoint.setGiftPoint(giftPoint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private ThanksPointBinding6(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two local fields match the two observables. Slots 1 to 4 hold tagged views and slots 5
        // to 8 hold views found through VIEW_IDS; the arguments follow the base class's parameter
        // order, not slot order.
        super(bindingComponent, view, 2, (ImageView) objArr[1], (ImageView) objArr[2], (ItemThanksPoint) objArr[3], (View) objArr[5], (TextView) objArr[6], (FloatingActionButton) objArr[4], (TabLayout) objArr[7], (ViewPager2) objArr[8]);
        this.dirtyFlags = -1;
        // Only tagged views have their tags cleared; the views in slots 5 to 8 carried no binding
        // tag.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.thanksPoint.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.fab.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class ThanksClickListener extends ClickListenerBase {
        private ThanksViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Forwards to the model from the last withViewModel call; the binding attaches this
            // listener only for a non-null model.
            this.viewModel.onClick(view);
        }

        public ThanksClickListener withViewModel(ThanksViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((ThanksViewModel) variable);
            return true;
        }
        return false;
    }
}
