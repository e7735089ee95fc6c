/*
 * RequestOptions subclass that re-declares each chainable option with GlideRequestOptions as the
 * return type, so option chains keep this type. Every method calls the superclass and casts. The
 * casts rely on the superclass returning this object or, for clone, a copy of the same runtime
 * class.
 */
package app.dialer;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

public final class GlideRequestOptions
        extends RequestOptions
        implements Cloneable {
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Controls which of the source and transformed resources Glide stores on disk.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() { return (GlideRequestOptions) super.optionalCenterCrop(); }

    @Override
    public GlideRequestOptions optionalCenterInside() { return (GlideRequestOptions) super.optionalCenterInside(); }

    @Override
    public GlideRequestOptions optionalCircleCrop() { return (GlideRequestOptions) super.optionalCircleCrop(); }

    @Override
    public GlideRequestOptions optionalFitCenter() { return (GlideRequestOptions) super.optionalFitCenter(); }

    @Override
    public GlideRequestOptions override(int width, int height) { return (GlideRequestOptions) super.override(width, height); }

    @Override
    public GlideRequestOptions placeholder(int resourceId) { return (GlideRequestOptions) super.placeholder(resourceId); }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) { return (GlideRequestOptions) super.placeholder(drawable); }

    @Override
    public GlideRequestOptions priority(Priority priority) { return (GlideRequestOptions) super.priority(priority); }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) { return (GlideRequestOptions) super.set(option, value); }

    @Override
    public GlideRequestOptions signature(Key key) { return (GlideRequestOptions) super.signature(key); }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) { return (GlideRequestOptions) super.sizeMultiplier(multiplier); }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) { return (GlideRequestOptions) super.skipMemoryCache(flag); }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) { return (GlideRequestOptions) super.theme(theme); }

    @Override
    public GlideRequestOptions timeout(int value) { return (GlideRequestOptions) super.timeout(value); }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) { return (GlideRequestOptions) super.transform(transformation); }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) { return (GlideRequestOptions) super.useAnimationPool(flag); }

    /**
     * Merges the given options into this one. GlideRequestManager.setRequestOptions uses it to turn plain
     * RequestOptions into this type.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) { return (GlideRequestOptions) super.apply(options); }

    @Override
    public GlideRequestOptions autoClone() { return (GlideRequestOptions) super.autoClone(); }

    @Override
    public GlideRequestOptions clone() { return (GlideRequestOptions) super.clone(); }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) { return (GlideRequestOptions) super.decode(resourceClass); }
}
