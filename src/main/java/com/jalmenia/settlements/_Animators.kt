/*
 * Builds endless wobble animations that report each angle to a callback.
 */
package com.jalmenia.settlements

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.random.Random

fun createWobbleAnim(
    amplitude: Float = 0.037f, duration: Long = 120L, doOnAngleChange: (Float) -> Unit
): Animator = ValueAnimator.ofFloat(-360f * amplitude, 360f * amplitude).apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        // A random start fraction keeps several wobbles from moving in step.
        setCurrentFraction(RANDOM.nextFloat())
    this.duration = duration
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
    interpolator = AccelerateDecelerateInterpolator()
    addUpdateListener {
        val value = it.animatedValue as Float
        doOnAngleChange(value)
    }
    // The animation runs forever once started, so the caller must cancel the returned animator.
    start()
}

private val RANDOM = Random(System.currentTimeMillis())
