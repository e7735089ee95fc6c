/*
 * Declares the binding for the outgoing image message row. It exposes the image item, a time label
 * and a read label, and holds a SummaryCardHolder item that a subclass sets. Its static inflate
 * methods create the binding by inflating its layout, using the default DataBindingComponent
 * unless the caller supplies one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.message.SummaryCardHolder;

import com.dalmenex.v2.widget.talk.ItemChatOutComingImage;

public abstract class ChatOutImageBinding extends ViewDataBinding {
    public final ItemChatOutComingImage imageItem;
    protected SummaryCardHolder item;
    public final AppCompatTextView readText;
    public final AppCompatTextView timeText;

    /**
     * The two labels are passed time first and then read. A subclass must keep this order when it
     * hands over its mapped views.
     */
    protected ChatOutImageBinding(Object component, View view, int localFieldCount, ItemChatOutComingImage itemChatOutComingImage, AppCompatTextView timeText, AppCompatTextView readText) {
        super(component, view, localFieldCount);
        this.imageItem = itemChatOutComingImage;
        this.timeText = timeText;
        this.readText = readText;
    }

    /**
     * uses the default component from DataBindingUtil.getDefaultComponent()
     */
    public static ChatOutImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatOutImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // inflateInternal inflates the fixed layout resource and returns that layout's generated
        // binding. The cast succeeds only because that binding extends this class.
        return (ChatOutImageBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493111, viewGroup, attachToParent, component);
    }

    /**
     * Returns whatever the last setItem stored, or null before any item is set.
     */
    public SummaryCardHolder getItem() {
        return this.item;
    }

    public abstract void setItem(SummaryCardHolder summaryCardHolder);
}
