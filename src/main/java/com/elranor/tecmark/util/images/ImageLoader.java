/*
 * Binds an advertisement's image into an ImageView through data binding's advertisementImage
 * attribute. It loads the image with Glide and reports a failed load back to the advertisement.
 * The adapter is static, so the injectable singleton instance keeps no state of its own.
 */
package com.elranor.tecmark.util.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elranor.tecmark.api.models.Advertisement;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageLoader {

    @Inject
    public ImageLoader() {
    }

    /**
     * Loads the advertisement's image with Glide. A failed load calls the advertisement's callback,
     * once.
     */
    @BindingAdapter("advertisementImage")
    public static void loadAdvertisementImage(ImageView view, Advertisement advertisement) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on the same view.
        Glide.with(view)
                .load(advertisement.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // The advertisement must carry a callback before it is bound, because a
                        // failed load calls it here.
                        advertisement.getCallback().onLoadError();
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                })
                .into(view);
    }
}
