/*
 * Sets an image from either a drawable resource id or any other source, which is handed to Glide
 * and tied to the view.
 */
package com.jalbelio.quickq.util.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    // a resource id is set directly, anything else (a URL) goes through Glide
    public static void load(ImageView view, Object source) {
        if (source instanceof Integer) view.setImageResource((Integer) source);
        else Glide.with(view).load(source).into(view);
    }
}
