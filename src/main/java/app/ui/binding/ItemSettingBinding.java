/*
 * Binds a settings row (icon, title, subtitle and trailing arrow) to an ItemSetting. The setting's
 * four observable fields hiddenArrow, titleText, versionCode and iconImage occupy registration
 * slots 0 to 3, with dirty bits 0x1, 0x2, 0x4 and 0x8. setSetting, or setVariable with id 83,
 * stores the item, sets 0x10 and requests a rebind, while invalidateAll sets 0x20. executeBindings
 * runs four independent steps. Each step's mask pairs one observable bit with 0x30, so a change in
 * one field refreshes only its own views, while a new setting or an invalidation refreshes all
 * four.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings(value={"RedundantCast", "unchecked"})
public class ItemSettingBinding extends SettingItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Both are null, so mapBindings fills the five slots without an id table: the root goes in
        // slot 0 and the four children in slots 1 to 4.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView iconImage;
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    private final androidx.appcompat.widget.AppCompatImageView arrowImage;
    private final androidx.appcompat.widget.AppCompatTextView subtitleText;
    private long mDirtyFlags = -1L;

    public ItemSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ItemSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up to the superclass; this class keeps all five privately. The local
        // field count of 4 matches slots 0 to 3.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.arrowImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.arrowImage.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSetting(@Nullable com.dalmenex.v2.widget.ItemSetting Setting) {
        this.setting = Setting;
        synchronized(this) {
            // 0x10 lies in all four step masks (0x31, 0x32, 0x34 and 0x38).
            mDirtyFlags |= 0x10L;
        }
        // 83 is the same variable id that setVariable checks.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 also lies in each step mask, so the first pass after construction runs every
            // step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Each handler marks its bit only for bindingSlot 0 and returns true when it did, which
    // reports the binding as dirty.
    private boolean onChangeVisibleObservable(androidx.databinding.ObservableBoolean VisibleObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<String> TitleObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(androidx.databinding.ObservableField<String> SubtitleObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconObservable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> IconObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the updateRegistration calls in executeBindings: 0 for
        // hiddenArrow, 1 for titleText, 2 for versionCode and 3 for iconImage.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitleObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIconObservable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int arrowImageVisibility = 0;
        androidx.databinding.ObservableBoolean settingVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> settingSubtitleObservable = null;
        android.graphics.drawable.Drawable settingIcon = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingIconObservable = null;
        int subtitleTextVisibility = 0;
        // Read once per pass. A null setting leaves every observable null, which gives the title
        // and subtitle null text, a GONE subtitle, an INVISIBLE icon and a VISIBLE arrow.
        com.dalmenex.v2.widget.ItemSetting setting = this.setting;
        java.lang.String settingSubtitle = null;
        int iconImageVisibility = 0;
        boolean settingVisible = false;
        boolean settingSubtitleEmpty = false;
        boolean settingIconMissing = false;
        androidx.databinding.ObservableField<java.lang.String> settingTitleObservable = null;
        java.lang.String settingTitle = null;

        // 0x3f covers all six bits that setters, invalidateAll and handlers can set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, hiddenArrow true gives an arrow that is GONE, while false or a missing
            // observable gives VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {


                if (setting != null) {
                    // read setting.visible
                    settingVisibleObservable = setting.hiddenArrow;
                }
                // Re-registering with the current observable moves the listener when the setting
                // is replaced, and drops it when the observable is null.
                updateRegistration(0, settingVisibleObservable);


                if (settingVisibleObservable != null) {
                    // read setting.visible.boolean
                    settingVisible = settingVisibleObservable.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(settingVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read setting.visible.boolean ? View.GONE : View.VISIBLE
                    arrowImageVisibility = ((settingVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The title step only reads the text; no visibility depends on it.
            if ((dirtyFlags & 0x32L) != 0) {


                if (setting != null) {
                    // read setting.titleText
                    settingTitleObservable = setting.titleText;
                }
                updateRegistration(1, settingTitleObservable);


                if (settingTitleObservable != null) {
                    // read setting.titleText.String
                    settingTitle = settingTitleObservable.get();
                }
            }
            // For example, versionCode null or "" makes TextUtils.isEmpty true and the subtitle
            // GONE, while a non-empty string makes it VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {


                if (setting != null) {
                    // read setting.versionCode
                    settingSubtitleObservable = setting.versionCode;
                }
                updateRegistration(2, settingSubtitleObservable);


                if (settingSubtitleObservable != null) {
                    // read setting.versionCode.String
                    settingSubtitle = settingSubtitleObservable.get();
                }


                // read TextUtils.isEmpty(setting.versionCode.String)
                settingSubtitleEmpty = TextUtils.isEmpty(settingSubtitle);
                if((dirtyFlags & 0x34L) != 0) {
                    if(settingSubtitleEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read TextUtils.isEmpty(setting.versionCode.String) ? View.GONE : View.VISIBLE
                    subtitleTextVisibility = ((settingSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null drawable makes the icon INVISIBLE, which unlike GONE keeps its layout space.
            if ((dirtyFlags & 0x38L) != 0) {


                if (setting != null) {
                    // read setting.iconImage
                    settingIconObservable = setting.iconImage;
                }
                updateRegistration(3, settingIconObservable);


                if (settingIconObservable != null) {
                    // read setting.iconImage.Drawable
                    settingIcon = settingIconObservable.get();
                }


                // read setting.iconImage.Drawable == null
                settingIconMissing = (settingIcon) == (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(settingIconMissing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read setting.iconImage.Drawable == null ? View.INVISIBLE : View.VISIBLE
                    iconImageVisibility = ((settingIconMissing) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // The drawable and visibility are written in one step, so an icon change updates both;
        // setImageDrawable receives null when no icon is set.
        if ((dirtyFlags & 0x38L) != 0) {

            adapters.ImageBindingAdapter.setImageDrawable(this.iconImage, settingIcon);
            this.iconImage.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title goes through TextBindingAdapter.setText, so it receives null when the
            // setting or its title is missing.
            adapters.TextBindingAdapter.setText(this.titleText, settingTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.arrowImage.setVisibility(arrowImageVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The subtitle text is written even when empty, and the view is then hidden by the
            // visibility computed above.
            adapters.TextBindingAdapter.setText(this.subtitleText, settingSubtitle);
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 83 matches notifyPropertyChanged in setSetting; any other id returns false.
        if (83 == variableId) {
            setSetting((com.dalmenex.v2.widget.ItemSetting) variable);
            return true;
        }
        return false;
    }
}
