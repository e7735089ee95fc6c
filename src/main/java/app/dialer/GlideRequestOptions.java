package app.dialer;

import load.Key;
import load.Option;
import app.transform.Transformation;

import engine.DiskCacheStrategy;

import bitmap.DownsampleStrategy;

import request.ImageRequestOptions;
import request.RequestOptionsBase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

/**
 * Each override narrows the return type so that chained option calls keep GlideRequestOptions. All
 * behaviour stays in ImageRequestOptions.
 */
public final class GlideRequestOptions
        extends ImageRequestOptions
        implements Cloneable {
    @Override
    public GlideRequestOptions f(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions g(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public GlideRequestOptions S() { return (GlideRequestOptions) super.S(); }

    @Override
    public GlideRequestOptions T() { return (GlideRequestOptions) super.T(); }

    @Override
    public GlideRequestOptions U() { return (GlideRequestOptions) super.U(); }

    @Override
    public GlideRequestOptions V() { return (GlideRequestOptions) super.V(); }

    @Override
    public GlideRequestOptions override(int width, int height) { return (GlideRequestOptions) super.override(width, height); }

    @Override
    public GlideRequestOptions Z(int resourceId) { return (GlideRequestOptions) super.Z(resourceId); }

    @Override
    public GlideRequestOptions a0(Drawable drawable) { return (GlideRequestOptions) super.a0(drawable); }

    @Override
    public GlideRequestOptions priority(Priority priority) { return (GlideRequestOptions) super.priority(priority); }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) { return (GlideRequestOptions) super.set(option, value); }

    @Override
    public GlideRequestOptions h0(Key key) { return (GlideRequestOptions) super.h0(key); }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) { return (GlideRequestOptions) super.sizeMultiplier(multiplier); }

    @Override
    public GlideRequestOptions j0(boolean flag) { return (GlideRequestOptions) super.j0(flag); }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) { return (GlideRequestOptions) super.theme(theme); }

    @Override
    public GlideRequestOptions l0(int value) { return (GlideRequestOptions) super.l0(value); }

    @Override
    public GlideRequestOptions m0(Transformation<Bitmap> transformation) { return (GlideRequestOptions) super.m0(transformation); }

    @Override
    public GlideRequestOptions q0(boolean flag) { return (GlideRequestOptions) super.q0(flag); }

    /**
     * Merges the given options into this one. GlideRequestManager.x uses it to turn plain
     * ImageRequestOptions into this type.
     */
    @Override
    public GlideRequestOptions b(RequestOptionsBase<?> options) { return (GlideRequestOptions) super.b(options); }

    @Override
    public GlideRequestOptions c() { return (GlideRequestOptions) super.c(); }

    /**
     * The cast holds because a clone keeps the runtime class of this object.
     */
    @Override
    public GlideRequestOptions clone() { return (GlideRequestOptions) super.clone(); }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) { return (GlideRequestOptions) super.decode(resourceClass); }
}
