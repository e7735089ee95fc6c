/*
 * Configures Glide for the whole app. It registers SVG support, turns off scanning the manifest
 * for Glide modules, and sizes the memory cache and the bitmap pool from the app's memory limit.
 */
package com.dalmenex.pacd.Manager;

import crypto.SvgDrawableTranscoder;
import crypto.SvgStreamDecoder;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlideAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // SVG support: an InputStream decodes to SVG, which transcodes to PictureDrawable.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The cache and the pool each get one twentieth of the memory limit; a 268,435,456-byte
        // limit gives 13,421,772 bytes each. ApplicationManager must already hold the application
        // context, since it is read here.
        long am_cacheSize = ApplicationManager.getMemoryLimitBytes() / 20;
        LruResourceCache memoryCacheSizeBytes = new LruResourceCache(am_cacheSize);
        LruBitmapPool bitmapPool = new LruBitmapPool(am_cacheSize);

        builder.setMemoryCache(memoryCacheSizeBytes);
        builder.setBitmapPool(bitmapPool);
    }
}
