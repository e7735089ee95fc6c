/*
 * Keeps a chat item layout in step with a ThanksCardListAdapter.ViewHolder by watching ten of its
 * observables and rewriting only the views whose inputs changed. Change callbacks reach
 * onFieldChange, which sets one dirty bit and returns true. setViewModel and invalidateAll set the
 * wide bits and call requestRebind. executeBindings later takes and clears the mask, re-reads and
 * re-registers each dirty observable, works out text, colours and visibilities, and writes to the
 * views whose masks match. mDirtyFlags is the state these methods share, and every read or write
 * of it after construction holds the object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.R;

import app.adapter.ThanksCardListAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ThanksCardListAdapter.ViewHolder to a chat item layout. Each observable of the
 * view model owns one dirty bit, 0x1 to 0x200. 0x400 marks a new view model and 0x800 a full
 * invalidation, so every update mask below ORs its own bit with 0xc00.
 */
public class ChatItemBinding extends BaseItemBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression and are found by id. Each goes into the slot
        // given here, 13 to 23, of the 24-slot array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandableParent, 13);
        sViewsWithIds.put(R.id.expandableArrow, 14);
        sViewsWithIds.put(R.id.expandableText, 15);
        sViewsWithIds.put(R.id.expandableSummary, 16);
        sViewsWithIds.put(R.id.stamps, 17);
        sViewsWithIds.put(R.id.container, 18);
        sViewsWithIds.put(R.id.recyclerViewNested, 19);
        sViewsWithIds.put(R.id.imageSelected, 20);
        sViewsWithIds.put(R.id.selector, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.permissionContainer, 23);
    }
    // views
    @NonNull
    private final TextView mboundView12;
    /**
     * Gets its image from getPartnerName, and its alpha comes from getSendEnabled.
     */
    @NonNull
    private final AppCompatImageView mboundView3;
    /**
     * Shows getStatusText, and its text colour is chosen by getSendEnabled.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Shown or hidden by getBadgeVisible, together with nameText and nameIcon.
     */
    @NonNull
    private final TextView mboundView7;
    // listeners
    @Nullable
    private ChatItemBinding.ClickHandler mViewModelActionAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once, on the first pass with a non-null holder. After that
     * setValue only re-points them, so rebinding allocates nothing.
     */
    @Nullable
    private ChatItemBinding.ClickListener mViewModelClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 24 slots, one per view. The private constructor casts each slot to a fixed
     * type, so a layout whose views disagree with those casts fails here with a
     * ClassCastException.
     */
    public ChatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The count 10 covers local field ids 0 to 9, the observables registered in
        // executeBindings.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[0]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[18]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[23]
            , (Button) bindings[11]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these views. The views found by id
        // are not touched.
        this.rootLayout.setTag(null);
        this.optionImage.setTag(null);
        this.actionFrame.setTag(null);
        this.countButton.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.descriptionText.setTag(null);
        this.contentFrame.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        this.nameIcon.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // Sets every bit so that the first executeBindings writes all views.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it. 0x800 alone still passes every test in
     * executeBindings, because each test mask includes 0xc00.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, from a change until executeBindings clears
        // the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The holder is stored before 0x400 is raised, so the rebind it requests reads the new one. A
     * null holder is accepted: executeBindings then unregisters every observable, sets texts and
     * listeners to null, and hides the views that depend on a Boolean.
     */
    @Override
    public void setViewModel(@Nullable ThanksCardListAdapter.ViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, so case n
        // matches the observable registered under n. Unknown ids mark nothing and return false.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
                case 1 :
                    return onChangeViewModelName((ObservableField<String>) object, fieldId);
                case 2 :
                    return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
                case 3 :
                    return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
                case 4 :
                    return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
                case 5 :
                    return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
                case 6 :
                    return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
                case 7 :
                    return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
                case 8 :
                    return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
                case 9 :
                    return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField reports on set. Any other id is
     * ignored and returns false, so no rebind is requested. Bit 0x1 is tested as 0xc01.
     */
    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 tracks getPointsText, registered as field 1 and tested as 0xc02.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 tracks getDate, registered as field 2.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 tracks isSelf, which drives the visibility of optionImage.
     */
    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 tracks getBadgeVisible, field 8. It is declared ahead of field 4 here, but the
     * order in the file has no effect.
     */
    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 tracks getNickname, shown in descriptionText.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 tracks getSendEnabled, an ObservableBoolean rather than an ObservableField.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 tracks getCanSend, which sets the tint and enabled state of actionFrame.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 tracks getStatusText, the text of mboundView4.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 tracks getPartnerName, the image source of mboundView3.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed inside the lock. A change that arrives mid-pass then sets
        // fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once, and every block uses this local. A setViewModel call during the
        // pass therefore only affects the next pass.
        ThanksCardListAdapter.ViewHolder viewModel = mViewModel;
        // Each local keeps its default unless its block runs. The view writes below test the same
        // masks, so a default is never written over an unchanged value.
        int viewModelEnabledTextColor = 0;
        String viewModelDescriptionGetValue = null;
        int viewModelCheckedTint = 0;
        String viewModelSubtitleGetValue = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        String viewModelTitleGetValue = null;
        String viewModelLabelGetValue = null;
        Integer viewModelCountGetValue = null;
        ChatItemBinding.ClickListener viewModelClickAndroidViewViewOnClickListener = null;
        int viewModelEnabledAlpha = 0;
        ChatItemBinding.ClickHandler viewModelActionAndroidViewViewOnClickListener = null;
        int viewModelCountEqualsZeroViewGONEViewVISIBLE = 0;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelCheckedGet = false;
        boolean viewModelCountGreaterThan999 = false;
        int viewModelCountEqualsZeroViewVISIBLEViewGONE = 0;
        String viewModelNameGetValue = null;

        // 0xfff covers all twelve bits, so a clean mask skips every read.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read ViewModel.count
                    viewModelCount = viewModel.getPoints();
                }
                // Moves the field-0 listener onto the holder's current getPoints observable and
                // drops any earlier one. With null it only unregisters.
                updateRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read ViewModel.count.get()
                    viewModelCountGetValue = viewModelCount.get();
                }

                // safeUnbox turns a null count into 0, so a missing value is shown as zero:
                // countButton is hidden and mboundView12 is shown.
                int viewModelCountUnboxed = safeUnbox(viewModelCountGetValue);
                boolean viewModelCountEqualsZero = viewModelCountUnboxed == 0;
                // Example: 1000 is above 999 and takes the fixed string resource, while 999 is
                // shown as the number.
                viewModelCountGreaterThan999 = viewModelCountUnboxed > 999;
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= viewModelCountEqualsZero ? 0x280000L : 0x140000L;
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    // Bits above 0xfff live only in this local copy. 0x1000000 tells the
                    // count-string line below to convert the number.
                    if (viewModelCountGreaterThan999) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // These two values are always opposite, so exactly one of mboundView12 and
                // countButton is visible.
                viewModelCountEqualsZeroViewVISIBLEViewGONE = viewModelCountEqualsZero ? View.VISIBLE : View.GONE;
                viewModelCountEqualsZeroViewGONEViewVISIBLE = viewModelCountEqualsZero ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read ViewModel.name
                    viewModelName = viewModel.getPointsText();
                }
                updateRegistration(1, viewModelName);

                if (viewModelName != null) {
                    // read ViewModel.name.get()
                    viewModelNameGetValue = viewModelName.get();
                }
            }
            // Listeners depend only on the holder itself, so they are rebuilt for a new holder or
            // a full invalidation but not when an observable changes.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                if (mViewModelActionAndroidViewViewOnClickListener == null) {
                    mViewModelActionAndroidViewViewOnClickListener = new ChatItemBinding.ClickHandler();
                }
                // setValue returns the same cached object for a non-null holder.
                viewModelActionAndroidViewViewOnClickListener = mViewModelActionAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelClickAndroidViewViewOnClickListener == null) {
                    mViewModelClickAndroidViewViewOnClickListener = new ChatItemBinding.ClickListener();
                }
                viewModelClickAndroidViewViewOnClickListener = mViewModelClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelLabel = null;
                if (viewModel != null) {
                    // read ViewModel.label
                    viewModelLabel = viewModel.getDate();
                }
                updateRegistration(2, viewModelLabel);

                if (viewModelLabel != null) {
                    // read ViewModel.label.get()
                    viewModelLabelGetValue = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    // read ViewModel.visible
                    viewModelVisible = viewModel.isSelf();
                }
                updateRegistration(3, viewModelVisible);

                // A null observable and a null Boolean both unbox to false, which hides
                // optionImage.
                boolean viewModelVisibleGetValue = safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelVisibleGetValue ? 0x8000000L : 0x4000000L;
                }
                viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read ViewModel.description
                    viewModelDescription = viewModel.getNickname();
                }
                updateRegistration(4, viewModelDescription);

                if (viewModelDescription != null) {
                    // read ViewModel.description.get()
                    viewModelDescriptionGetValue = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    // read ViewModel.enabled
                    viewModelEnabled = viewModel.getSendEnabled();
                }
                updateRegistration(5, viewModelEnabled);

                boolean viewModelEnabledGet = false;
                if (viewModelEnabled != null) {
                    // read ViewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    dirtyFlags |= viewModelEnabledGet ? 0x28000L : 0x14000L;
                }
                // getColorFromResource resolves the colour through the context of mboundView4.
                // Which of the two resources is used depends only on getSendEnabled.
                if (viewModelEnabledGet) {
                    viewModelEnabledTextColor = getColorFromResource(this.mboundView4, 2131100643);
                }
                else {
                    viewModelEnabledTextColor = getColorFromResource(this.mboundView4, 2131100640);
                }
                // Alpha is on the 0 to 255 scale: 97 when getSendEnabled is true, and 255 (opaque)
                // when it is false or the observable is null.
                viewModelEnabledAlpha = viewModelEnabledGet ? 97 : 255;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    // read ViewModel.checked
                    viewModelChecked = viewModel.getCanSend();
                }
                updateRegistration(6, viewModelChecked);

                if (viewModelChecked != null) {
                    // read ViewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= viewModelCheckedGet ? 0x2000L : 0x1000L;
                }
                // The tint follows getCanSend. The same boolean later sets whether actionFrame is
                // enabled.
                if (viewModelCheckedGet) {
                    viewModelCheckedTint = getColorFromResource(this.actionFrame, 2131100636);
                }
                else {
                    viewModelCheckedTint = getColorFromResource(this.actionFrame, 2131100635);
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.getStatusText();
                }
                updateRegistration(7, viewModelTitle);

                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGetValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (viewModel != null) {
                    // read ViewModel.selected
                    viewModelSelected = viewModel.getBadgeVisible();
                }
                // The value starts as GONE and becomes VISIBLE only for a true value. A null
                // observable or null Boolean therefore hides all three badge views.
                viewModelSelectedViewVISIBLEViewGONE = View.GONE;
                updateRegistration(8, viewModelSelected);

                boolean viewModelSelectedGetValue = safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    dirtyFlags |= viewModelSelectedGetValue ? 0x800000L : 0x400000L;
                }
                if (viewModelSelectedGetValue) {
                    viewModelSelectedViewVISIBLEViewGONE = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read ViewModel.subtitle
                    viewModelSubtitle = viewModel.getPartnerName();
                }
                // The string read here is passed to the image loader for mboundView3, not shown as
                // text.
                updateRegistration(9, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read ViewModel.subtitle.get()
                    viewModelSubtitleGetValue = viewModelSubtitle.get();
                }
            }
        }
        // Example: a count of 42 sets 0x1000000 and gives "42". A count of 1500 sets 0x2000000
        // instead, which leaves this null.
        String viewModelCountString = (dirtyFlags & 0x1000000L) != 0 && viewModelCountGetValue != null ? viewModelCountGetValue.toString() : null;
        // counts above 999 show a fixed string resource instead of the number
        String viewModelCountText = (dirtyFlags & 0xc01L) != 0 ? (viewModelCountGreaterThan999 ? this.countButton.getResources().getString(2131821794) : viewModelCountString) : null;

        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Three views share the ClickHandler, and actionFrame gets the plain ClickListener.
            // When the holder is null, both values are null and the views lose their listeners.
            ViewBindings.setClickListener(this.optionImage, viewModelActionAndroidViewViewOnClickListener);
            this.actionFrame.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.countButton, viewModelActionAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.contentFrame, viewModelActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Driven by isSelf: VISIBLE when true, GONE when false or null.
            this.optionImage.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the layout's
            // background. setEnabled still follows getCanSend on every level.
            if (getBuildSdkInt() >= 21) {
                this.actionFrame.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelCheckedTint));
            }
            this.actionFrame.setEnabled(viewModelCheckedGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The count is shown with the list it opens (いいね一覧).
            TextViewBindingAdapter.setText(this.countButton, viewModelCountText == null ? null : this.countButton.getResources().getString(com.dalmenex.v2.R.string.thanks_like_list_count, viewModelCountText));
            // countButton is GONE at zero and mboundView12 is VISIBLE at zero.
            this.countButton.setVisibility(viewModelCountEqualsZeroViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelCountEqualsZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Both values come from getSendEnabled, so they change together.
            this.mboundView3.setAlpha(viewModelEnabledAlpha);
            this.mboundView4.setTextColor(viewModelEnabledTextColor);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Runs when getPartnerName changes or the holder is new. A null string is passed on to
            // the loader unchanged.
            ViewBindings.loadImageWithStatus(this.mboundView3, viewModelSubtitleGetValue, true, 0, false);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // All three views share one visibility from getBadgeVisible.
            this.mboundView7.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            this.nameText.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            this.nameIcon.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // descriptionText shows getNickname, and null clears the text.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // labelText shows getDate.
            TextViewBindingAdapter.setText(this.labelText, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // nameText shows getPointsText, registered under field id 1.
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGetValue);
        }
    }
    /**
     * setValue returns null for a null holder, so a view gets no listener when there is no holder.
     */
    public static class ClickListener implements View.OnClickListener {
        private ThanksCardListAdapter.ViewHolder mValue;
        public ClickListener setValue(ThanksCardListAdapter.ViewHolder value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the holder's onClick.
            this.mValue.onClick(arg0);
        }
    }
    /**
     * Receives clicks through onViewClick, which it overrides from ClickListenerBase, and forwards
     * them to the holder's onClick. setValue returns null for a null holder, just as ClickListener
     * does.
     */
    public static class ClickHandler extends ClickListenerBase {
        private ThanksCardListAdapter.ViewHolder mValue;
        public ClickHandler setValue(ThanksCardListAdapter.ViewHolder value) {
            this.mValue = value;
            return value == null ? null : this;

        }

    @Override
    public void onViewClick(View arg0) {
        this.mValue.onClick(arg0);
    }
    }

}
