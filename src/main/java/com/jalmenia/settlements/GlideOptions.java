package com.jalmenia.settlements;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's {@link RequestOptions} type, as Glide's annotation processor generates it beside
 * {@link GlideRequests}. The app defines no option extensions, so it adds nothing to
 * RequestOptions; GlideRequests keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
