/*
 * Wraps a single image path string in its own type.
 */
package com.jalmenia.settlements.model

class ImagePath(val path: String)
