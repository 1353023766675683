package com.jalmenia.settlements

/**
 * The smallest of three values, e.g. min(0.2f, 0.8f, 1.0f) gives 0.2f.
 */
fun min(a: Float, b: Float, c: Float): Float = minOf(a, b, c)
