/*
 * Declares the binding for a download-file widget, exposing its download button and progress bar.
 * A subclass stores and binds the ItemDownloadFile passed to setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemDownloadFile;

public abstract class DownloadFileBinding extends ViewDataBinding {
    public final AppCompatImageView btnDownload;
    protected ItemDownloadFile item;
    public final ProgressBar progress;

    /**
     * The button comes before the progress bar, matching the field assignments.
     */
    protected DownloadFileBinding(Object component, View view, int localFieldCount, AppCompatImageView appCompatImageView, ProgressBar progressBar) {
        super(component, view, localFieldCount);
        this.btnDownload = appCompatImageView;
        this.progress = progressBar;
    }

    public abstract void setItem(ItemDownloadFile itemDownloadFile);
}
