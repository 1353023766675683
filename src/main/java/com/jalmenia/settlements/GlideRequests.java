/*
 * Subclasses Glide's RequestManager so the builders it hands out are GlideRequest and its
 * default-option methods return GlideRequests. as(...) is the factory for GlideRequest. The
 * asBitmap, asGif, asDrawable, load and download methods go through the superclass, and the casts
 * of their results rely on it building requests through as(...). Default options passed to
 * setRequestOptions are stored as GlideOptions.
 */
package com.jalmenia.settlements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} instances.
 */
@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {

    /**
     * The superclass uses the lifecycle to pause, resume and clear this manager's requests
     * together with their host, and uses treeNode to reach related child managers.
     */
    public GlideRequests(Glide glide,  Lifecycle lifecycle,
                  RequestManagerTreeNode treeNode,
                  Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType>  GlideRequest<ResourceType> as(
         Class<ResourceType> resourceClass) {
        // Overridden so every typed request made through this manager is a GlideRequest bound to
        // this manager; the casts in the methods below depend on that.
        return new GlideRequest<>(glide, /*requestManager=*/ this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(
         RequestOptions requestOptions) {
        // Merges requestOptions into the current defaults, whereas setDefaultRequestOptions below
        // replaces them.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized GlideRequests setDefaultRequestOptions(
         RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener is attached to every request this manager starts from then on.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        // Decodes as an animated GIF; a model that is not a GIF makes the load fail rather than
        // fall back to a still image.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload is asDrawable() followed by load on that request, which is why they
        // all return a Drawable-typed request.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Returns a File-typed request that only fetches into the disk cache; it still needs a
        // model, which download(model) supplies in one call.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> asFile() {
        // Unlike downloadOnly, this does not add the download-only options and only sets the
        // result type to File.
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Stores the default options, wrapping them in {@link GlideOptions} when they aren't already.
     *
     * @param requestOptions The options to use for loads without individual options.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored as given.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Any other options are copied into a new GlideOptions, so what this method stores is
            // of that type whatever the caller passed.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
