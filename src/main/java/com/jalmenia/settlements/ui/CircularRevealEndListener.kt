/*
 * Wraps an optional callback as an Animator.AnimatorListener that runs it only when the animation
 * ends. Start, repeat and cancel do nothing.
 */
package com.jalmenia.settlements.ui

import android.animation.Animator

class CircularRevealEndListener(
    private val doOnEnd: (() -> Unit)?
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        doOnEnd?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
