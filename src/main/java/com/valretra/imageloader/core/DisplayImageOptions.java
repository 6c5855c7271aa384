/*
 * Wraps Universal Image Loader's display options in the app's own type. The nested Builder owns
 * one library builder, forwards each setting to it and returns itself. build() wraps the library
 * result in a holder whose package-private field ImageLoader passes back to the library.
 */
package com.valretra.imageloader.core;

import android.graphics.Bitmap;

import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

/** How one image is shown; built on Universal Image Loader's options. */
public final class DisplayImageOptions {

    /**
     * Package-private so that ImageLoader, in the same package, can hand the library object
     * straight to Universal Image Loader.
     */
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    /**
     * Private, so an instance can only come from Builder.build().
     */
    private DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {

        /**
         * One library builder per Builder; every setter below changes it and returns this, so
         * calls chain before build().
         */
        private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

        public Builder showImageOnLoading(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        public Builder resetViewBeforeLoading(boolean reset) {
            builder.resetViewBeforeLoading(reset);
            return this;
        }

        public Builder delayBeforeLoading(int delayInMillis) {
            builder.delayBeforeLoading(delayInMillis);
            return this;
        }

        /**
         * The app's RoundedBitmapDisplayer extends the library's, so the library builder accepts
         * it as is.
         */
        public Builder displayer(RoundedBitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        public Builder considerExifParams(boolean consider) {
            builder.considerExifParams(consider);
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        /**
         * Wraps what the library builder produces from the settings made so far.
         */
        public DisplayImageOptions build() {
            return new DisplayImageOptions(builder.build());
        }
    }
}
