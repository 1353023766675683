package com.jalmenia.settlements.ui.personal.tutorial;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Looping hint animations: a view sliding by an offset and back (the drag-and-drop hints), and a
 * view shaking in place (coins while they can be dragged). Each view runs at most one animation of
 * each kind; starting one again replaces the running one.
 */
public final class Anim {

    private static final Map<View, Animator> DRAGGING = new WeakHashMap<>();
    private static final Map<View, Animator> SHAKING = new WeakHashMap<>();

    private static final float SHAKE_ANGLE = 360f * 0.037f;
    private static final long SHAKE_DURATION = 120L;

    private Anim() {
    }

    /**
     * Moves the view from its place by (dx, dy) pixels and back, over and over, until
     * stopDragging is called. A null interpolator means accelerate-decelerate.
     */
    public static void startDragging(View view, float dx, float dy,
                                     @Nullable TimeInterpolator interpolator, long duration) {
        stopDragging(view);
        ObjectAnimator x = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, dx);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, dy);
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(duration);
        set.setInterpolator(interpolator != null ? interpolator : new AccelerateDecelerateInterpolator());
        DRAGGING.put(view, set);
        set.start();
    }

    /**
     * Ends the drag animation of the view, if any, and puts the view back in its place.
     */
    public static void stopDragging(View view) {
        Animator animator = DRAGGING.remove(view);
        if (animator != null) {
            animator.cancel();
        }
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /**
     * Rocks the view around its centre until stopShaking is called. A view already shaking keeps
     * its animation.
     */
    public static void startShaking(View view) {
        if (SHAKING.containsKey(view)) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, -SHAKE_ANGLE, SHAKE_ANGLE);
        animator.setDuration(SHAKE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        SHAKING.put(view, animator);
        animator.start();
    }

    /**
     * Ends the shaking of the view, if any, and sets it upright.
     */
    public static void stopShaking(View view) {
        Animator animator = SHAKING.remove(view);
        if (animator != null) {
            animator.cancel();
        }
        view.setRotation(0f);
    }
}
