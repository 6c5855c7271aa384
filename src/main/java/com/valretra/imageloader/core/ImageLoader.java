package com.valretra.imageloader.core;

import android.content.Context;
import android.widget.ImageView;

import com.valretra.meetlebanese.R;

/**
 * The app's image loader: one process-wide instance that hands each load to Universal Image
 * Loader's singleton.
 */
public class ImageLoader {

    /** The bundled no-photo pictures, by category. */
    private static final String NO_PHOTO_1 = "drawable://" + R.drawable.nophoto1;
    private static final String NO_PHOTO_2 = "drawable://" + R.drawable.nophoto2;

    /**
     * Created eagerly with the class; the private constructor leaves getInstance as the only way
     * in.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** A second init keeps the first configuration (Universal Image Loader only warns). */
    public void init(ImageLoaderConfiguration configuration) {
        loader.init(configuration.configuration);
    }

    public void displayImage(String uri, ImageView imageView) {
        loader.displayImage(uri, imageView);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        // options must not be null, since its wrapped options are read here.
        loader.displayImage(uri, imageView, options.options);
    }

    /** Shows the no-photo picture of category 1 or 2 (photo codes "2" and "3"). */
    public void DisplayImage2(Integer category, Context context, ImageView imageView) {
        // The comparison unboxes category, so it must not be null; any value other than 1 shows
        // the second picture.
        loader.displayImage(category == 1 ? NO_PHOTO_1 : NO_PHOTO_2, imageView);
    }
}
