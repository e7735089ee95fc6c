/*
 * Static setters that configure Android views from passed values: listeners, RecyclerView and
 * spinner setup, Glide image loads, outlines, text and visibility. Image loads with a server path
 * go through AppHelper.buildAuthenticatedUrl, so they use the stored host and carry the API key
 * header; an empty path falls back to a drawable or hides the view. Several setters skip their
 * work on null or empty input and so keep whatever the view showed before, which matters when
 * views are reused.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.ImageTransformation;
import app.profile.DividerItemDecoration;
import app.passcode.callbacks.ClickListenerBase;
import app.listener.DrawableClickListener;

import com.bumptech.glide.Glide;
import com.dalmenex.v2.widget.CustomEditTextSearch;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ViewBindings {
    /**
     * A null listener leaves any earlier listener in place rather than clearing it.
     */
    public static void setCheckedListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener) {
        if (listener != null) {
            view.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Each call adds another divider decoration, so call it once per RecyclerView; the adapter is
     * set last, after the layout manager.
     */
    public static void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, boolean showDivider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        if (showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 2131230973));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null entries leave the spinner untouched; selectedIndex is passed to setSelection unchecked.
     */
    public static void setupSpinner(AppCompatSpinner spinner, ArrayList<String> entries, int selectedIndex) {
        if (entries == null) return;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(2131493227);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input; the decoded bytes are
     * loaded as a bitmap, with a fixed drawable resource as placeholder when none is passed.
     */
    @SuppressLint("CheckResult")
    public static void loadBase64Image(ImageView imageView, final String imageStr, final Drawable placeholder) {
        byte[] decodeString = Base64.decode(imageStr, Base64.DEFAULT);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(decodeString)
                .apply(new RequestOptions()
                        .placeholder(placeholder != null ? placeholder : imageView.getContext().getDrawable(2131623938)))
                .into(imageView);
    }

    /**
     * A null file returns without starting a load, so the view keeps its current image.
     */
    public static void loadFileImage(ImageView imageView, File imageFile) {
        if (imageFile == null) return;
        Glide.with(imageView.getContext())
                .load(imageFile)
                .into(imageView);
    }

    /**
     * Both memory and disk caching are off, so each bind fetches again. The RequestOptions setters
     * change the object in place, which is why their results are ignored and CheckResult is
     * suppressed. An empty path loads the placeholder drawable itself, with the same
     * transformation.
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithPlaceholder(ImageView imageView, String imagePath) {
        RequestOptions options = new RequestOptions();
        options.placeholder(2131231200);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.transform(new ImageTransformation());
        if (!StringUtils.isEmpty2(imagePath)) {
            Glide.with(imageView.getContext())
                    .load(AppHelper.buildAuthenticatedUrl(imagePath))
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(2131231200)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * The placeholder and the empty-path image are the same resource: type -1 picks one drawable,
     * any other non-zero type another, and type 0 picks by circularCrop and is the only case that
     * applies ImageTransformation. The view is made visible first, undoing an earlier GONE.
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithStatus(ImageView imageView, String imagePath, boolean caching, int type, boolean circularCrop) {
        imageView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        if (type != 0) {
            options.placeholder(type == -1
                    ? 2131231116
                    : 2131231202);
        } else {
            options.placeholder(circularCrop
                    ? 2131231201
                    : 2131231199)
                    .transform(new ImageTransformation());
        }
        // caching picks DiskCacheStrategy.NONE plus j0(true); otherwise DiskCacheStrategy.RESOURCE is used.
        if (caching) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
        } else {
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        if (!StringUtils.isEmpty2(imagePath)) {
            Glide.with(imageView.getContext())
                    .load(AppHelper.buildAuthenticatedUrl(imagePath))
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(type != 0
                            ? (type == -1
                                ? 2131231116
                                : 2131231202)
                            : (circularCrop
                                ? 2131231201
                                : 2131231199))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * An empty path hides the view and starts no load; otherwise the view is shown again before
     * loading, and caching true turns both caches off as in loadImageWithStatus.
     */
    @SuppressLint("CheckResult")
    public static void loadImageOrHide(ImageView imageView, String imagePath, boolean caching) {
        if (StringUtils.isEmpty2(imagePath)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        if (caching) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
        } else {
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        options.placeholder(2131231202);
        Glide.with(imageView.getContext())
                .load(AppHelper.buildAuthenticatedUrl(imagePath))
                .apply(options)
                .into(imageView);
    }

    public static void loadResourceImage(ImageView imageView, int drawableId) {
        // Both 0 and -1 count as no drawable and hide the view; any other id is shown and loaded.
        if (drawableId == -1 || drawableId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext())
                .load(drawableId)
                .into(imageView);
    }

    public static void setSearchDrawableClickListener(CustomEditTextSearch view, DrawableClickListener listener) {
        view.setDrawableClickListener(listener);
    }

    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        view.setOnRefreshListener(listener);
    }

    public static void setRefreshing(SwipeRefreshLayout view, boolean animating) {
        view.setRefreshing(animating);
    }

    /**
     * The outline is recomputed from the view's current size each time it is queried, so the
     * corners follow later resizes; clipping to the outline makes the content obey the rounded
     * corners.
     */
    public static void setRoundedOutline(View view, final float cornerRadius) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public static void setClickListener(View view, ClickListenerBase listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the throttle interval to 100 on the listener object itself, so every view sharing that
     * listener gets the same interval.
     */
    public static void setThrottledClickListener(View view, ClickListenerBase listener) {
        listener.setThrottleInterval(100L);
        view.setOnClickListener(listener);
    }

    /**
     * Null or empty HTML leaves the previous text in place instead of clearing it.
     */
    public static void setHtmlText(TextView view, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) return;
        view.setText(Html.fromHtml(htmlString));
    }

    /**
     * A null typeface with a style keeps the default family and applies only the style.
     */
    public static void setTextStyle(TextView view, int styleType) {
        view.setTypeface(null, styleType);
    }

    /**
     * false means GONE, not INVISIBLE, so the view also gives up its layout space.
     */
    public static void setVisibilityFlag(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

}
