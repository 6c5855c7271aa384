/*
 * Holds a Universal Image Loader configuration for ImageLoader.init, which reads the
 * package-private field; createDefault is the only way to get one, wrapping the library's default
 * configuration for the given context.
 */
package com.valretra.imageloader.core;

import android.content.Context;

/** The loader's configuration: Universal Image Loader's default one for the given context. */
public final class ImageLoaderConfiguration {

    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    private ImageLoaderConfiguration(
            com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ImageLoaderConfiguration createDefault(Context context) {
        return new ImageLoaderConfiguration(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
    }
}
