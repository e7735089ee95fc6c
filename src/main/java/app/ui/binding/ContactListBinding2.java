/*
 * Keeps the contact-list screen's views in step with a ContactListViewModel through Android data
 * binding. Twenty observable fields of the presenter each own one low bit of the dirty mask
 * mDirtyFlags. The onChange handlers set that bit when their observable fires, and setPresenter
 * and invalidateAll set two higher bits that every update block also tests. After requestRebind,
 * executeBindings snapshots and clears the mask under the instance lock, then rereads and
 * re-registers only the dirty observables. It then writes visibility, alpha, enabled state, data
 * and callbacks to the matching views, and three nested stubs forward view events back to the
 * presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.data.model.DisplayDivisionSetting;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;
import com.dalmenex.v2.widget.ViewPagerCustomDuration;
import com.dalmenex.v2.widget.contactlist.DisplayFilterSettingComposeView;
import contact.ui.ContactListViewModel;
import displaysetting.DivisionSettingListener;
import app.util.ViewBindings;

import java.util.List;

/**
 * Most view references live in ContactListBinding and are passed to its constructor. Only the root
 * container, the divider and the sort view are kept as private fields here, because the superclass
 * constructor is not given them.
 */
public class ContactListBinding2 extends ContactListBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves every view from
     * this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by binding
     * tag. These are the slots 16 through 23 that the private constructor casts and passes to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and only read afterwards, by mapBindings in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs an id with a slot index. The slot numbers must agree with the indexes the
        // private constructor casts. Changing one side alone would hand a view of the wrong type
        // to a typed cast and throw ClassCastException, or bind the wrong widget.
        sViewsWithIds.put(2131297844, 16);
        sViewsWithIds.put(2131297840, 17);
        sViewsWithIds.put(2131297709, 18);
        sViewsWithIds.put(2131297127, 19);
        sViewsWithIds.put(2131297377, 20);
        sViewsWithIds.put(2131297378, 21);
        sViewsWithIds.put(2131297529, 22);
        sViewsWithIds.put(2131297944, 23);
    }
    // views
    private final LinearLayout mContainer;
    /**
     * Taken from slot 11. It shares one visibility value with emailText, and both are driven by
     * dividerVisible.
     */
    private final View mDivider;
    /**
     * Taken from slot 14. It receives the sort view visibility, the contact type, the sort value
     * and the sort callback.
     */
    private final CustomSort mSortView;
    // variables
    private DisplayCallback mDisplayCallback;
    /**
     * The listener stubs, this one and its two siblings, are created on the first presenter pass
     * and kept. Later passes only retarget them with setValue instead of allocating new listeners.
     */
    private ClickListener mClickListener;
    private SortCallback mSortCallback;

    /**
     * Used when the layout is inflated. mapBindings walks root and fills a 24-slot array, indexes
     * 0 through 23, with the tagged and id-mapped views, and the private constructor then consumes
     * it.
     */
    public ContactListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContactListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 20 is the number of observable slots this binding may register. It matches
        // localFieldId 0 to 19 in onFieldChange and the twenty low bits 0x1 through 0x80000 of the
        // dirty mask.
        super(bindingComponent, root, 20
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (CustomEditTextSearch) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (DisplayFilterSettingComposeView) bindings[15]
            , (LinearLayout) bindings[19]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TabLayout) bindings[18]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[17]
            , (Toolbar) bindings[16]
            , (ViewPagerCustomDuration) bindings[23]);
        // The views that carried binding tags have their tags cleared once mapBindings has found
        // them, leaving the tag free for other use.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.searchEdit.setTag(null);
        this.clearImage.setTag(null);
        this.filterLayout.setTag(null);
        this.sortImage.setTag(null);
        this.filterSettingView.setTag(null);
        // Views not handed to the superclass are cast from their slots and stored here, with their
        // tags cleared like the rest.
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mDivider = (View) bindings[11];
        this.mDivider.setTag(null);
        this.mSortView = (CustomSort) bindings[14];
        this.mSortView.setTag(null);
        this.avatarImage.setTag(null);
        this.emptyLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get presenter state
        // even though no observable has fired. If no presenter is set before that pass runs, it
        // binds defaults: GONE visibilities, alpha 0.38, disabled avatar and search views, and
        // null listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200000 and overwrites any pending bits. Every block in executeBindings tests
     * a mask that includes this bit, so this single flag is enough to refresh all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any dirty bit is set until executeBindings clears the mask at
     * the start of its pass. With no included layouts, there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 94, which it routes to setPresenter. Any other id returns false so
     * the caller knows this layout does not declare that variable. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setPresenter((ContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x100000, which, like the invalidate bit, is in every
     * block's mask, then notifies property 94 and schedules a rebind. Because every block reruns,
     * each observable of the new presenter is reread, and updateRegistration moves each slot's
     * listener from the old observable to the new one. Passing null resets all views to their
     * default states on the next pass.
     */
    @Override
    public void setPresenter(ContactListViewModel ViewModel) {
        this.mPresenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * The framework calls this when a registered observable fires. localFieldId is the slot number
     * that executeBindings passed to updateRegistration, so case n must route to the handler for
     * the observable registered in slot n. The returned boolean tells the framework whether to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayType((ObservableField) object, fieldId);
            case 1 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSearchEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeApplyEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSearchText((ObservableField) object, fieldId);
            case 5 :
                return onChangeEmptyVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSearchBoxVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSortViewVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDividerVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeCountVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeClearVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeFilterBarVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeSortBarVisible((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeFooterVisible((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeTopVisible((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeHeaderVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeContactType((ObservableInt) object, fieldId);
            case 17 :
                return onChangeSortValue((ObservableField) object, fieldId);
            case 18 :
                return onChangeTabVisible((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeDivisionSettings((ObservableField) object, fieldId);
        }
        // A slot outside 0 to 19 reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * A fieldId of 0 means the whole observable changed, which is how set on these observable
     * types reports itself; any other property id returns false. This handler sets bit 0x1, which
     * later reaches filterSettingView.setDisplayType.
     */
    private boolean onChangeDisplayType(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which is part of mask 0x340002. An expanded change therefore rereads
     * tabVisible and recomputes the sortImage visibility rather than writing expanded anywhere
     * directly.
     */
    private boolean onChangeExpanded(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which leads to the avatarImage alpha and enabled state.
     */
    private boolean onChangeSearchEnabled(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which leads to the searchEdit alpha and enabled state.
     */
    private boolean onChangeApplyEnabled(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which makes the next pass call loadImageWithStatus on avatarImage with the
     * new text.
     */
    private boolean onChangeSearchText(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which drives emptyLayout visibility.
     */
    private boolean onChangeEmptyVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives filterSettingView visibility.
     */
    private boolean onChangeSearchBoxVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which drives mSortView visibility.
     */
    private boolean onChangeSortViewVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which drives both emailText and mDivider visibility.
     */
    private boolean onChangeDividerVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200, which drives phoneText visibility.
     */
    private boolean onChangeCountVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400, which drives clearImage visibility.
     */
    private boolean onChangeClearVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800, which drives nameText visibility.
     */
    private boolean onChangeFilterBarVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000, which drives countText visibility.
     */
    private boolean onChangeSortBarVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2000, which drives filterLayout visibility.
     */
    private boolean onChangeFooterVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4000, which drives subtitleText visibility.
     */
    private boolean onChangeTopVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8000, which drives titleText visibility.
     */
    private boolean onChangeHeaderVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10000, which leads to mSortView.setContactType.
     */
    private boolean onChangeContactType(ObservableInt ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20000, which leads to mSortView.setSortValue.
     */
    private boolean onChangeSortValue(ObservableField<Sort> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40000, which is in mask 0x340002. It controls both sortImage visibility and
     * whether expanded is read at all.
     */
    private boolean onChangeTabVisible(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80000, which leads to filterSettingView.setDisplayDivisionSettings with the new
     * list.
     */
    private boolean onChangeDivisionSettings(ObservableField<List<DisplayDivisionSetting>> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: it reads and registers the observables whose bits are dirty, derives
     * visibility constants and alpha values from them, and then writes only to views whose mask
     * matched. Views whose inputs did not change are left untouched.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while this pass
        // runs then sets a fresh bit in mDirtyFlags and gets its own pass, instead of being wiped
        // by a clear that happens later.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one presenter even if
        // setPresenter runs meanwhile.
        ContactListViewModel presenter = mPresenter;
        ObservableField<String> presenterDisplayType = null;
        java.lang.String presenterDisplayTypeGet = null;
        DisplayCallback presenterDisplayCallbackOnBindingDisplayCallback = null;
        ClickListener presenterClickListenerOnBindingClickListener = null;
        SortCallback presenterSortCallbackOnBindingSortCallback = null;
        ObservableBoolean presenterSearchEnabled = null;
        boolean presenterSearchEnabledGetValue = false;
        float presenterSearchEnabledGetFloatFlagBase03f1f = 0;
        ObservableBoolean presenterApplyEnabled = null;
        boolean presenterApplyEnabledGetValue = false;
        float presenterApplyEnabledGetFloatFlagBase03f1f = 0;
        ObservableField<String> presenterSearchText = null;
        java.lang.String presenterSearchTextGet = null;
        ObservableBoolean presenterEmptyVisible = null;
        boolean presenterEmptyVisibleGetValue = false;
        int presenterEmptyVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterSearchBoxVisible = null;
        boolean presenterSearchBoxVisibleGetValue = false;
        int presenterSearchBoxVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterSortViewVisible = null;
        boolean presenterSortViewVisibleGetValue = false;
        int presenterSortViewVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterDividerVisible = null;
        boolean presenterDividerVisibleGetValue = false;
        int presenterDividerVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterCountVisible = null;
        boolean presenterCountVisibleGetValue = false;
        int presenterCountVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterClearVisible = null;
        boolean presenterClearVisibleGetValue = false;
        int presenterClearVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterFilterBarVisible = null;
        boolean presenterFilterBarVisibleGetValue = false;
        int presenterFilterBarVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterSortBarVisible = null;
        boolean presenterSortBarVisibleGetValue = false;
        int presenterSortBarVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterFooterVisible = null;
        boolean presenterFooterVisibleGetValue = false;
        int presenterFooterVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterTopVisible = null;
        boolean presenterTopVisibleGetValue = false;
        int presenterTopVisibleGetIntVisibilityGone = 0;
        ObservableBoolean presenterHeaderVisible = null;
        boolean presenterHeaderVisibleGetValue = false;
        int presenterHeaderVisibleGetIntVisibilityGone = 0;
        ObservableInt presenterContactType1 = null;
        int presenterContactType = 0;
        ObservableField<Sort> presenterSortValue = null;
        Sort presenterSortValueGet = null;
        ObservableBoolean presenterTabVisible = null;
        boolean presenterTabVisibleGetValue = false;
        ObservableField<List<DisplayDivisionSetting>> presenterDivisionSettings = null;
        java.util.List<DisplayDivisionSetting> presenterDivisionSettingsGet = null;

        // 0x3fffff covers the twenty observable bits plus 0x100000 for the presenter and 0x200000
        // for invalidateAll. The branch bits set later in this pass lie above this mask.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Every block mask has the form 0x300000 plus the block's own bit, so a block runs
            // when its observable fired or when the presenter or the whole binding was
            // invalidated. Example: searchEnabled fires and sets 0x4; since 0x4 & 0x300004 is
            // nonzero, only that block and the avatarImage writes run.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (presenter != null) {
                        // read presenter.displayType
                        presenterDisplayType = presenter.getDisplayType();
                    }
                    // updateRegistration is called even with a null field, which drops any
                    // listener left on the previous observable in slot 0. The slot number must
                    // equal the case that routes to onChangeDisplayType.
                    updateRegistration(0, presenterDisplayType);


                    // A null field leaves the text null, so setDisplayType receives null.
                    if (presenterDisplayType != null) {
                        // read presenter.displayType.get()
                        presenterDisplayTypeGet = presenterDisplayType.get();
                    }
            }
            // The listeners depend only on the presenter, not on any observable, so this block
            // runs only for the presenter and invalidate bits.
            if ((dirtyFlags & 0x300000L) != 0) {

                    // With a null presenter the three locals stay null, and the views below
                    // receive null callbacks.
                    if (presenter != null) {
                        // read presenter::onDisplaySettingsChanged
                        presenterDisplayCallbackOnBindingDisplayCallback = mDisplayCallback;
                        if (presenterDisplayCallbackOnBindingDisplayCallback == null) {
                            presenterDisplayCallbackOnBindingDisplayCallback = new DisplayCallback();
                            mDisplayCallback = presenterDisplayCallbackOnBindingDisplayCallback;
                        }
                        // For a non-null presenter, setValue returns the same stub, so the cached
                        // instance is reused with its target updated in place.
                        presenterDisplayCallbackOnBindingDisplayCallback = presenterDisplayCallbackOnBindingDisplayCallback.setValue(presenter);
                        // read presenter::onClick
                        presenterClickListenerOnBindingClickListener = mClickListener;
                        if (presenterClickListenerOnBindingClickListener == null) {
                            presenterClickListenerOnBindingClickListener = new ClickListener();
                            mClickListener = presenterClickListenerOnBindingClickListener;
                        }
                        presenterClickListenerOnBindingClickListener = presenterClickListenerOnBindingClickListener.setValue(presenter);
                        // read presenter::onSortChanged
                        presenterSortCallbackOnBindingSortCallback = mSortCallback;
                        if (presenterSortCallbackOnBindingSortCallback == null) {
                            presenterSortCallbackOnBindingSortCallback = new SortCallback();
                            mSortCallback = presenterSortCallbackOnBindingSortCallback;
                        }
                        presenterSortCallbackOnBindingSortCallback = presenterSortCallbackOnBindingSortCallback.setValue(presenter);
                    }
            }
            // Slot 2 must match the case that routes to onChangeSearchEnabled.
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (presenter != null) {
                        // read presenter.searchEnabled
                        presenterSearchEnabled = presenter.getSearchEnabled();
                    }
                    updateRegistration(2, presenterSearchEnabled);


                    if (presenterSearchEnabled != null) {
                        // read presenter.searchEnabled.get()
                        presenterSearchEnabledGetValue = presenterSearchEnabled.get();
                    }
                // Records which branch was taken as bit 0x20000000 or 0x10000000 in the local
                // copy. These bits sit above 0x3fffff and never reach mDirtyFlags.
                if((dirtyFlags & 0x300004L) != 0) {
                    if(presenterSearchEnabledGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // Enabled maps to alpha 1.0 and disabled to 0.38. A missing presenter or field
                    // leaves the value false, which gives 0.38.
                    if(presenterSearchEnabledGetValue) {
                        presenterSearchEnabledGetFloatFlagBase03f1f = 1.0f;
                    }
                    else {
                        presenterSearchEnabledGetFloatFlagBase03f1f = 0.38f;
                    }
            }
            // Same pattern as searchEnabled in slot 3, feeding searchEdit. A false or missing
            // value gives alpha 0.38 and a disabled field.
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (presenter != null) {
                        // read presenter.applyEnabled
                        presenterApplyEnabled = presenter.getApplyEnabled();
                    }
                    updateRegistration(3, presenterApplyEnabled);


                    if (presenterApplyEnabled != null) {
                        // read presenter.applyEnabled.get()
                        presenterApplyEnabledGetValue = presenterApplyEnabled.get();
                    }
                if((dirtyFlags & 0x300008L) != 0) {
                    if(presenterApplyEnabledGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    if(presenterApplyEnabledGetValue) {
                        presenterApplyEnabledGetFloatFlagBase03f1f = 1.0f;
                    }
                    else {
                        presenterApplyEnabledGetFloatFlagBase03f1f = 0.38f;
                    }
            }
            // The string read here is later passed to loadImageWithStatus and may be null.
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (presenter != null) {
                        // read presenter.searchText
                        presenterSearchText = presenter.getSearchText();
                    }
                    updateRegistration(4, presenterSearchText);


                    if (presenterSearchText != null) {
                        // read presenter.searchText.get()
                        presenterSearchTextGet = presenterSearchText.get();
                    }
            }
            // A false value, including the null-presenter default, yields GONE rather than
            // INVISIBLE, so the hidden layout takes no space.
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (presenter != null) {
                        // read presenter.emptyVisible
                        presenterEmptyVisible = presenter.getEmptyVisible();
                    }
                    updateRegistration(5, presenterEmptyVisible);


                    if (presenterEmptyVisible != null) {
                        // read presenter.emptyVisible.get()
                        presenterEmptyVisibleGetValue = presenterEmptyVisible.get();
                    }
                if((dirtyFlags & 0x300020L) != 0) {
                    if(presenterEmptyVisibleGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read presenter.emptyVisible.get() ? View.VISIBLE : View.GONE
                    presenterEmptyVisibleGetIntVisibilityGone = ((presenterEmptyVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 follows the same visible-or-GONE rule, for filterSettingView.
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (presenter != null) {
                        // read presenter.searchBoxVisible
                        presenterSearchBoxVisible = presenter.getSearchBoxVisible();
                    }
                    updateRegistration(6, presenterSearchBoxVisible);


                    if (presenterSearchBoxVisible != null) {
                        // read presenter.searchBoxVisible.get()
                        presenterSearchBoxVisibleGetValue = presenterSearchBoxVisible.get();
                    }
                if((dirtyFlags & 0x300040L) != 0) {
                    if(presenterSearchBoxVisibleGetValue) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // read presenter.searchBoxVisible.get() ? View.VISIBLE : View.GONE
                    presenterSearchBoxVisibleGetIntVisibilityGone = ((presenterSearchBoxVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 follows the same visible-or-GONE rule, for mSortView.
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (presenter != null) {
                        // read presenter.sortViewVisible
                        presenterSortViewVisible = presenter.getSortViewVisible();
                    }
                    updateRegistration(7, presenterSortViewVisible);


                    if (presenterSortViewVisible != null) {
                        // read presenter.sortViewVisible.get()
                        presenterSortViewVisibleGetValue = presenterSortViewVisible.get();
                    }
                if((dirtyFlags & 0x300080L) != 0) {
                    if(presenterSortViewVisibleGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read presenter.sortViewVisible.get() ? View.VISIBLE : View.GONE
                    presenterSortViewVisibleGetIntVisibilityGone = ((presenterSortViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 8 follows the same rule. This one value is written to two views.
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (presenter != null) {
                        // read presenter.dividerVisible
                        presenterDividerVisible = presenter.getDividerVisible();
                    }
                    updateRegistration(8, presenterDividerVisible);


                    if (presenterDividerVisible != null) {
                        // read presenter.dividerVisible.get()
                        presenterDividerVisibleGetValue = presenterDividerVisible.get();
                    }
                if((dirtyFlags & 0x300100L) != 0) {
                    if(presenterDividerVisibleGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read presenter.dividerVisible.get() ? View.VISIBLE : View.GONE
                    presenterDividerVisibleGetIntVisibilityGone = ((presenterDividerVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 9 follows the same rule, for phoneText.
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (presenter != null) {
                        // read presenter.countVisible
                        presenterCountVisible = presenter.getCountVisible();
                    }
                    updateRegistration(9, presenterCountVisible);


                    if (presenterCountVisible != null) {
                        // read presenter.countVisible.get()
                        presenterCountVisibleGetValue = presenterCountVisible.get();
                    }
                if((dirtyFlags & 0x300200L) != 0) {
                    if(presenterCountVisibleGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read presenter.countVisible.get() ? View.VISIBLE : View.GONE
                    presenterCountVisibleGetIntVisibilityGone = ((presenterCountVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10 follows the same rule, for clearImage.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (presenter != null) {
                        // read presenter.clearVisible
                        presenterClearVisible = presenter.getClearVisible();
                    }
                    updateRegistration(10, presenterClearVisible);


                    if (presenterClearVisible != null) {
                        // read presenter.clearVisible.get()
                        presenterClearVisibleGetValue = presenterClearVisible.get();
                    }
                if((dirtyFlags & 0x300400L) != 0) {
                    if(presenterClearVisibleGetValue) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                    // read presenter.clearVisible.get() ? View.VISIBLE : View.GONE
                    presenterClearVisibleGetIntVisibilityGone = ((presenterClearVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11 follows the same rule, for nameText.
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (presenter != null) {
                        // read presenter.filterBarVisible
                        presenterFilterBarVisible = presenter.getFilterBarVisible();
                    }
                    updateRegistration(11, presenterFilterBarVisible);


                    if (presenterFilterBarVisible != null) {
                        // read presenter.filterBarVisible.get()
                        presenterFilterBarVisibleGetValue = presenterFilterBarVisible.get();
                    }
                if((dirtyFlags & 0x300800L) != 0) {
                    if(presenterFilterBarVisibleGetValue) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read presenter.filterBarVisible.get() ? View.VISIBLE : View.GONE
                    presenterFilterBarVisibleGetIntVisibilityGone = ((presenterFilterBarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 12 follows the same rule, for countText.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (presenter != null) {
                        // read presenter.sortBarVisible
                        presenterSortBarVisible = presenter.getSortBarVisible();
                    }
                    updateRegistration(12, presenterSortBarVisible);


                    if (presenterSortBarVisible != null) {
                        // read presenter.sortBarVisible.get()
                        presenterSortBarVisibleGetValue = presenterSortBarVisible.get();
                    }
                if((dirtyFlags & 0x301000L) != 0) {
                    if(presenterSortBarVisibleGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read presenter.sortBarVisible.get() ? View.VISIBLE : View.GONE
                    presenterSortBarVisibleGetIntVisibilityGone = ((presenterSortBarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 13 follows the same rule, for filterLayout.
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (presenter != null) {
                        // read presenter.footerVisible
                        presenterFooterVisible = presenter.getFooterVisible();
                    }
                    updateRegistration(13, presenterFooterVisible);


                    if (presenterFooterVisible != null) {
                        // read presenter.footerVisible.get()
                        presenterFooterVisibleGetValue = presenterFooterVisible.get();
                    }
                if((dirtyFlags & 0x302000L) != 0) {
                    if(presenterFooterVisibleGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // read presenter.footerVisible.get() ? View.VISIBLE : View.GONE
                    presenterFooterVisibleGetIntVisibilityGone = ((presenterFooterVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 14 follows the same rule, for subtitleText.
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (presenter != null) {
                        // read presenter.topVisible
                        presenterTopVisible = presenter.getTopVisible();
                    }
                    updateRegistration(14, presenterTopVisible);


                    if (presenterTopVisible != null) {
                        // read presenter.topVisible.get()
                        presenterTopVisibleGetValue = presenterTopVisible.get();
                    }
                if((dirtyFlags & 0x304000L) != 0) {
                    if(presenterTopVisibleGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read presenter.topVisible.get() ? View.VISIBLE : View.GONE
                    presenterTopVisibleGetIntVisibilityGone = ((presenterTopVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 15 follows the same rule, for titleText.
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (presenter != null) {
                        // read presenter.headerVisible
                        presenterHeaderVisible = presenter.getHeaderVisible();
                    }
                    updateRegistration(15, presenterHeaderVisible);


                    if (presenterHeaderVisible != null) {
                        // read presenter.headerVisible.get()
                        presenterHeaderVisibleGetValue = presenterHeaderVisible.get();
                    }
                if((dirtyFlags & 0x308000L) != 0) {
                    if(presenterHeaderVisibleGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read presenter.headerVisible.get() ? View.VISIBLE : View.GONE
                    presenterHeaderVisibleGetIntVisibilityGone = ((presenterHeaderVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The int stays 0 when the presenter or the field is null, so a cleared binding calls
            // setContactType(0).
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (presenter != null) {
                        // read presenter.contactType
                        presenterContactType1 = presenter.getContactType();
                    }
                    updateRegistration(16, presenterContactType1);


                    if (presenterContactType1 != null) {
                        // read presenter.contactType.get()
                        presenterContactType = presenterContactType1.get();
                    }
            }
            // A missing presenter or field leaves the sort value null, and setSortValue then
            // receives null.
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (presenter != null) {
                        // read presenter.sortValue
                        presenterSortValue = presenter.getSortValue();
                    }
                    updateRegistration(17, presenterSortValue);


                    if (presenterSortValue != null) {
                        // read presenter.sortValue.get()
                        presenterSortValueGet = presenterSortValue.get();
                    }
            }
            // The mask includes 0x2 as well as 0x40000, so a change to expanded also rereads
            // tabVisible. Both values are needed for sortImage visibility.
            if ((dirtyFlags & 0x340002L) != 0) {

                    if (presenter != null) {
                        // read presenter.tabVisible
                        presenterTabVisible = presenter.getTabVisible();
                    }
                    updateRegistration(18, presenterTabVisible);


                    if (presenterTabVisible != null) {
                        // read presenter.tabVisible.get()
                        presenterTabVisibleGetValue = presenterTabVisible.get();
                    }
                // Bit 0x80000000, set here only when tabVisible is true, is what the expanded
                // block below tests.
                if((dirtyFlags & 0x340002L) != 0) {
                    if(presenterTabVisibleGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The list may be null when the presenter or field is missing, and it is passed on as
            // is.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (presenter != null) {
                        // read presenter.divisionSettings
                        presenterDivisionSettings = presenter.getDivisionSettings();
                    }
                    updateRegistration(19, presenterDivisionSettings);


                    if (presenterDivisionSettings != null) {
                        // read presenter.divisionSettings.get()
                        presenterDivisionSettingsGet = presenterDivisionSettings.get();
                    }
            }
        }
        // Declared outside the guard so the value stays false whenever tabVisible is false or the
        // presenter is missing.
        ObservableBoolean presenterExpanded = null;
        boolean presenterExpandedGetValue = false;
        // presenter.expanded is only read while presenter.tabVisible is true
        if ((dirtyFlags & 0x80000000L) != 0) {

                // If tabVisible is false in this pass, slot 1 is not re-registered, so whatever
                // registration slot 1 already held stays in place.
                if (presenter != null) {
                    // read presenter.expanded
                    presenterExpanded = presenter.getExpanded();
                }
                // Slot 1 must match the case that routes to onChangeExpanded.
                updateRegistration(1, presenterExpanded);


                if (presenterExpanded != null) {
                    // read presenter.expanded.get()
                    presenterExpandedGetValue = presenterExpanded.get();
                }
        }
        boolean presenterTabVisibleExpanded = false;
        int sortImageVisibility = 0;
        // Example: tabVisible true and expanded true give true, which becomes VISIBLE. tabVisible
        // false gives false and GONE, whatever expanded holds.
        if ((dirtyFlags & 0x340002L) != 0) {

                // read presenter.tabVisible.get() ? presenter.expanded.get() : false
                presenterTabVisibleExpanded = ((presenterTabVisibleGetValue) ? (presenterExpandedGetValue) : (false));
            // Again records the branch only in the local copy, as bit 0x800000000000 or
            // 0x400000000000.
            if((dirtyFlags & 0x340002L) != 0) {
                if(presenterTabVisibleExpanded) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
                sortImageVisibility = ((presenterTabVisibleExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes begin here. Each view is updated only when its mask matched, and the pairing
        // follows the bits, so headerVisible drives titleText and topVisible drives subtitleText.
        if ((dirtyFlags & 0x308000L) != 0) {

            this.titleText.setVisibility(presenterHeaderVisibleGetIntVisibilityGone);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            this.subtitleText.setVisibility(presenterTopVisibleGetIntVisibilityGone);
        }
        // The count text follows sortBarVisible.
        if ((dirtyFlags & 0x301000L) != 0) {

            this.countText.setVisibility(presenterSortBarVisibleGetIntVisibilityGone);
        }
        // The name text follows filterBarVisible.
        if ((dirtyFlags & 0x300800L) != 0) {

            this.nameText.setVisibility(presenterFilterBarVisibleGetIntVisibilityGone);
        }
        // A single flag drives both views, so they always show or hide together.
        if ((dirtyFlags & 0x300100L) != 0) {

            this.emailText.setVisibility(presenterDividerVisibleGetIntVisibilityGone);
            this.mDivider.setVisibility(presenterDividerVisibleGetIntVisibilityGone);
        }
        // The phone text follows countVisible.
        if ((dirtyFlags & 0x300200L) != 0) {

            this.phoneText.setVisibility(presenterCountVisibleGetIntVisibilityGone);
        }
        // The search field's enabled state and alpha come from applyEnabled, not from
        // searchEnabled.
        if ((dirtyFlags & 0x300008L) != 0) {

            // setAlpha is applied only when the build SDK is 11 or later; below that, only the
            // enabled state changes.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.searchEdit.setAlpha(presenterApplyEnabledGetFloatFlagBase03f1f);
            }
            this.searchEdit.setEnabled(presenterApplyEnabledGetValue);
        }
        // Listeners are installed only on a presenter change or full invalidation, because
        // observable changes never set the 0x300000 bits.
        if ((dirtyFlags & 0x300000L) != 0) {

            this.searchEdit.setOnClickListener(presenterClickListenerOnBindingClickListener);
            this.filterSettingView.setCallback(presenterDisplayCallbackOnBindingDisplayCallback);
            this.mSortView.setCustomSortCallback(presenterSortCallbackOnBindingSortCallback);
        }
        // The clear image follows clearVisible.
        if ((dirtyFlags & 0x300400L) != 0) {

            this.clearImage.setVisibility(presenterClearVisibleGetIntVisibilityGone);
        }
        // The filter layout follows footerVisible.
        if ((dirtyFlags & 0x302000L) != 0) {

            this.filterLayout.setVisibility(presenterFooterVisibleGetIntVisibilityGone);
        }
        // Uses the combined tabVisible-and-expanded result computed above.
        if ((dirtyFlags & 0x340002L) != 0) {

            this.sortImage.setVisibility(sortImageVisibility);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            this.filterSettingView.setVisibility(presenterSearchBoxVisibleGetIntVisibilityGone);
        }
        // filterSettingView receives its settings list and its display type through separate
        // calls, each gated by its own bit, so one can change without resending the other.
        if ((dirtyFlags & 0x380000L) != 0) {

            this.filterSettingView.setDisplayDivisionSettings(presenterDivisionSettingsGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.filterSettingView.setDisplayType(presenterDisplayTypeGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            // The sort view gets visibility, contact type and sort value in separate guarded
            // writes.
            this.mSortView.setVisibility(presenterSortViewVisibleGetIntVisibilityGone);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            this.mSortView.setContactType(presenterContactType);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            this.mSortView.setSortValue(presenterSortValueGet);
        }
        // Same alpha-and-enabled rule as searchEdit, but driven by searchEnabled.
        if ((dirtyFlags & 0x300004L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.avatarImage.setAlpha(presenterSearchEnabledGetFloatFlagBase03f1f);
            }
            this.avatarImage.setEnabled(presenterSearchEnabledGetValue);
        }
        // Called only when searchText changed or on a full pass, and the text may be null. The
        // other three arguments are constants passed through as written.
        if ((dirtyFlags & 0x300010L) != 0) {

            ViewBindings.loadImageWithStatus(this.avatarImage, presenterSearchTextGet, true, 0, false);
        }
        // The empty layout follows emptyVisible.
        if ((dirtyFlags & 0x300020L) != 0) {

            this.emptyLayout.setVisibility(presenterEmptyVisibleGetIntVisibilityGone);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that events are forwarded to. It is retargeted by setValue on every
         * presenter or invalidate pass.
         */
        private ContactListViewModel value;
        /**
         * Returning null for a null presenter makes the binding pass null to the view, instead of
         * a stub with no target.
         */
        public ClickListener setValue(ContactListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Adapts the filter setting view's listener interface to the presenter, with the same null
     * rule in setValue as ClickListener.
     */
    public static class DisplayCallback implements DivisionSettingListener{
        private ContactListViewModel value;
        public DisplayCallback setValue(ContactListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onDisplaySettingsChanged(java.lang.String arg0, java.util.List<com.dalmenex.v2.data.model.DisplayDivisionSetting> arg1, boolean arg2) {
            this.value.onDisplaySettingsChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Adapts CustomSort's change listener to the presenter, with the same null rule in setValue.
     */
    public static class SortCallback implements CustomSort.SortChangeListener{
        private ContactListViewModel value;
        public SortCallback setValue(ContactListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onSortChanged(com.dalmenex.v2.data.model.Sort arg0, boolean arg1) {
            this.value.onSortChanged(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
