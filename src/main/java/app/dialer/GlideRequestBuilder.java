/*
 * Subclass of Glide's RequestBuilder that re-declares the chainable methods with
 * GlideRequestBuilder as the return type, so a call chain keeps this type to its end. Each
 * override only calls the superclass and casts its result. The casts rely on the superclass
 * returning this builder or a copy of it. GlideRequestManager.as creates the instances.
 */
package app.dialer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so GlideRequestManager.as is where builders get made. transcodeClass fixes
     * the resource type the load yields, such as Bitmap or Drawable.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) { super(glide, requestManager, transcodeClass, context); }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) { return (GlideRequestBuilder<TranscodeType>) super.addListener(listener); }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) { return (GlideRequestBuilder<TranscodeType>) super.apply(options); }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() { return (GlideRequestBuilder<TranscodeType>) super.clone(); }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) { return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass); }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy); }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy); }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) { return (GlideRequestBuilder<TranscodeType>) super.listener(listener); }

    /**
     * Not an override: load(Uri) is left to the superclass and returns a plain RequestBuilder.
     * Chains that start from a Uri must use loadUri to keep this type.
     */
    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) { return (GlideRequestBuilder<TranscodeType>) super.load(uri); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) { return (GlideRequestBuilder<TranscodeType>) super.load(file); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.load(resourceId); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) { return (GlideRequestBuilder<TranscodeType>) super.load(model); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] bytes) { return (GlideRequestBuilder<TranscodeType>) super.load(bytes); }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() { return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop(); }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() { return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside(); }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() { return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop(); }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() { return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter(); }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) { return (GlideRequestBuilder<TranscodeType>) super.override(width, height); }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) { return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId); }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) { return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable); }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) { return (GlideRequestBuilder<TranscodeType>) super.priority(priority); }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) { return (GlideRequestBuilder<TranscodeType>) super.set(option, value); }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key key) { return (GlideRequestBuilder<TranscodeType>) super.signature(key); }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) { return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier); }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) { return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag); }

    @Override
    public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) { return (GlideRequestBuilder<TranscodeType>) super.theme(theme); }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) { return (GlideRequestBuilder<TranscodeType>) super.thumbnail(builder); }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) { return (GlideRequestBuilder<TranscodeType>) super.transform(transformation); }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) { return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag); }
}
