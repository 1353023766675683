/*
 * Reads the private end icon view of TextInputLayout by reflection. Any failure, such as a renamed
 * field, returns null instead of throwing.
 */
package com.jalmenia.settlements

import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.getEndIconImageView(): ImageView? =
    try {
        val field = TextInputLayout::class.java.getDeclaredField("endIconView").apply { isAccessible = true }
        field[this] as? ImageView
    } catch (e: Throwable) {
        null
    }
