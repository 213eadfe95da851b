/*
 * Loads a remote image with Glide and shows it as the left compound drawable of a text view. A
 * SimpleTarget swaps in the placeholder, error or final drawable as each load stage is reached.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载
 */
public class ImageUtils {

    /**
     * Loads the image as the left drawable of a TextView; the placeholder shows while loading and on failure.
     */
    public static void loadImage(View view, String url, int placeholderRes) {
        // The view must be a TextView or this cast throws; the final local lets the anonymous
        // target reach it.
        final TextView textView = (TextView) view;
        // The same resource serves as both placeholder and error drawable. Glide.with ties the
        // request to the view's context.
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    }
                });
    }
}
