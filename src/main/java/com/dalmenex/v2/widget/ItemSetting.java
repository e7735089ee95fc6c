/*
 * Setting row that inflates its generated binding into itself and binds itself as the setting
 * variable, so the layout reads the public observables for icon, title, version text and arrow
 * visibility. Each setter updates a single observable, and hiddenArrow starts as false.
 */
package com.dalmenex.v2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.binding.SettingItemBinding2;

public class ItemSetting extends LinearLayout {

    public ObservableField<Drawable> iconImage = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> versionCode = new ObservableField<>();
    public ObservableBoolean hiddenArrow = new ObservableBoolean(false);
    private Context context;

    public ItemSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    private void initBinding() {
        // The binding object is not kept; after this, the row is changed only through its
        // observables.
        SettingItemBinding2.inflate(
                LayoutInflater.from(context),
                this,
                true
        ).setSetting(this);
    }

    public void setHiddenArrowMark(boolean hidden) {
        hiddenArrow.set(hidden);
    }

    public void setIconImage(Drawable drawable) {
        this.iconImage.set(drawable);
    }

    public void setTextTitle(String textTitle) {
        this.titleText.set(textTitle);
    }

    /**
     * The string is stored in the versionCode observable as given.
     */
    public void setTextVersionCode(String versionName) {
        this.versionCode.set(versionName);
    }

}
