package app.dialer;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

import request.ImageRequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Hands out GlideRequestBuilder instances and keeps its default options as GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) { return new GlideRequestBuilder<>(this.d, this, resourceClass, this.e); }

    @Override
    public GlideRequestBuilder<Bitmap> j() { return (GlideRequestBuilder<Bitmap>) super.j(); }

    @Override
    public GlideRequestBuilder<Drawable> k() { return (GlideRequestBuilder<Drawable>) super.k(); }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) { return (GlideRequestBuilder<Drawable>) super.load(file); }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) { return (GlideRequestBuilder<Drawable>) super.load(resourceId); }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) { return (GlideRequestBuilder<Drawable>) super.load(model); }

    @Override
    protected void x(ImageRequestOptions options) {
        // Options that are already the subclass are stored as they are. Any other options are
        // first copied into a new GlideRequestOptions, so later casts to the subclass do not fail.
        if (options instanceof GlideRequestOptions) {
            super.x(options);
        } else {
            super.x((new GlideRequestOptions()).b(options));
        }
    }
}
