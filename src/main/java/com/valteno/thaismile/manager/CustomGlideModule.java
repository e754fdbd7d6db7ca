/*
 * Sets Glide's default request options for the app. One RequestOptions object is given RGB_565 as
 * the preferred decode format and a disk cache strategy, and is then stored on the builder.
 */
package com.valteno.thaismile.manager;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        RequestOptions reqOptions = new RequestOptions();
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888 and has no alpha channel. Where
        // Glide honours it, a 1000x1000 bitmap takes about 2 MB instead of 4 MB.
        reqOptions.format(DecodeFormat.PREFER_RGB_565);
        reqOptions.q(true);
        reqOptions.diskCacheStrategy(DiskCacheStrategy.c_3);
        builder.l = reqOptions;
    }
}
