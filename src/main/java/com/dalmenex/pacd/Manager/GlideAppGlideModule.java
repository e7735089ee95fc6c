package com.dalmenex.pacd.Manager;

import crypto.SvgDrawableTranscoder;
import crypto.SvgStreamDecoder;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;

import f4.g_2;

import java.io.InputStream;

public final class GlideAppGlideModule extends X3.a_2 {
    @Override
    public void a(Context context, c_2 glide, j_2 registry) {
        // SVG support: an InputStream decodes to g_2, which transcodes to PictureDrawable.
        registry.q(g_2.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .c(InputStream.class, g_2.class, new SvgStreamDecoder());
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(Context context, d_2 builder) {
        // One twentieth of the memory limit, so a 256 MB limit gives 13421772 bytes.
        long am_cacheSize = ApplicationManager.getMemoryLimitBytes() / 20;
        L3.g_2 memoryCacheSizeBytes = new L3.g_2(am_cacheSize);
        // Both objects receive the same byte count.
        K3.j_2 bitmapPool = new K3.j_2(am_cacheSize);

        builder.c(memoryCacheSizeBytes);
        builder.b(bitmapPool);
    }
}
