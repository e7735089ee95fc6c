/*
 * RequestManager subclass whose as factory builds GlideRequestBuilder. asBitmap, asDrawable and
 * the load overloads, which the superclass routes through as, can therefore cast their results to
 * that type. setRequestOptions makes sure the options it stores are GlideRequestOptions.
 */
package app.dialer;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) { return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context); }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() { return (GlideRequestBuilder<Bitmap>) super.asBitmap(); }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() { return (GlideRequestBuilder<Drawable>) super.asDrawable(); }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) { return (GlideRequestBuilder<Drawable>) super.load(file); }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) { return (GlideRequestBuilder<Drawable>) super.load(resourceId); }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) { return (GlideRequestBuilder<Drawable>) super.load(model); }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain options are copied into a fresh GlideRequestOptions through apply, so the
            // stored options always have the subtype.
            super.setRequestOptions((new GlideRequestOptions()).apply(options));
        }
    }
}
