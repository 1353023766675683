/*
 * Builds a round 160x160 initials drawable with no border, text in the theme's primary color and
 * fill from iconBackground.
 */
package com.jalmenia.settlements

import android.content.Context
import android.graphics.drawable.Drawable
import com.amulyakhare.textdrawable.TextDrawable

class InitialsDrawable {
    companion object {

        /**
         * Colors resolve against the context's theme, so the same initials can look different
         * under different themes.
         */
        fun create(context: Context, initials: String): Drawable {
            return TextDrawable.builder().beginConfig()
                .width(160)
                .height(160)
                .withBorder(0)
                .textColor(Styles.getColorAttributeValue(context, R.attr.colorPrimary))
                .endConfig().buildRound(
                    initials,
                    Styles.getColorAttributeValue(context, R.attr.iconBackground)
                )
        }

    }
}
