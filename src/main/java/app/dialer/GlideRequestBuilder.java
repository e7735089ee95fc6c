package app.dialer;

import engine.DiskCacheStrategy;

import bitmap.DownsampleStrategy;

import load.Key;
import load.Option;
import app.transform.Transformation;

import request.RequestListener;
import request.RequestOptionsBase;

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

/**
 * Overrides only narrow return types so that chained builder calls keep GlideRequestBuilder.
 * Loading and option behaviour stays in RequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are created from this package, for example by
     * GlideRequestManager.as.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) { super(glide, requestManager, transcodeClass, context); }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(RequestListener<TranscodeType> listener) { return (GlideRequestBuilder<TranscodeType>) super.r0(listener); }

    @Override
    public GlideRequestBuilder<TranscodeType> b(RequestOptionsBase<?> options) { return (GlideRequestBuilder<TranscodeType>) super.b(options); }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() { return (GlideRequestBuilder<TranscodeType>) super.clone(); }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) { return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass); }

    @Override
    public GlideRequestBuilder<TranscodeType> f(DiskCacheStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.f(strategy); }

    @Override
    public GlideRequestBuilder<TranscodeType> g(DownsampleStrategy strategy) { return (GlideRequestBuilder<TranscodeType>) super.g(strategy); }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(RequestListener<TranscodeType> listener) { return (GlideRequestBuilder<TranscodeType>) super.F0(listener); }

    /**
     * Not an override. It is a separately named entry point for Uri models that delegates to load.
     */
    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) { return (GlideRequestBuilder<TranscodeType>) super.load(uri); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) { return (GlideRequestBuilder<TranscodeType>) super.load(file); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.load(resourceId); }

    /**
     * Accepts any model type. Resolving the model is left to RequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) { return (GlideRequestBuilder<TranscodeType>) super.load(model); }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] bytes) { return (GlideRequestBuilder<TranscodeType>) super.load(bytes); }

    @Override
    public GlideRequestBuilder<TranscodeType> S() { return (GlideRequestBuilder<TranscodeType>) super.S(); }

    @Override
    public GlideRequestBuilder<TranscodeType> T() { return (GlideRequestBuilder<TranscodeType>) super.T(); }

    @Override
    public GlideRequestBuilder<TranscodeType> U() { return (GlideRequestBuilder<TranscodeType>) super.U(); }

    @Override
    public GlideRequestBuilder<TranscodeType> V() { return (GlideRequestBuilder<TranscodeType>) super.V(); }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) { return (GlideRequestBuilder<TranscodeType>) super.override(width, height); }

    @Override
    public GlideRequestBuilder<TranscodeType> Z(int resourceId) { return (GlideRequestBuilder<TranscodeType>) super.Z(resourceId); }

    @Override
    public GlideRequestBuilder<TranscodeType> a0(Drawable drawable) { return (GlideRequestBuilder<TranscodeType>) super.a0(drawable); }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) { return (GlideRequestBuilder<TranscodeType>) super.priority(priority); }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) { return (GlideRequestBuilder<TranscodeType>) super.set(option, value); }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(Key key) { return (GlideRequestBuilder<TranscodeType>) super.h0(key); }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) { return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier); }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(boolean flag) { return (GlideRequestBuilder<TranscodeType>) super.j0(flag); }

    @Override
    public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) { return (GlideRequestBuilder<TranscodeType>) super.theme(theme); }

    /**
     * The cast applies to the returned builder, not to the builder passed in, which may be a plain
     * RequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> O0(RequestBuilder<TranscodeType> builder) { return (GlideRequestBuilder<TranscodeType>) super.O0(builder); }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(Transformation<Bitmap> transformation) { return (GlideRequestBuilder<TranscodeType>) super.m0(transformation); }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(boolean flag) { return (GlideRequestBuilder<TranscodeType>) super.q0(flag); }
}
