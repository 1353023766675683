/*
 * Draws a bitmap snapshot of a dragged ShadowView centred on a pointer position, scaled and faded,
 * and animates it when dropped. attach takes the snapshot and starts drawing, move updates the
 * position and optionally the alpha, the two animators shrink or fade the image, and detach
 * recycles the bitmap. onDraw draws only while a bitmap is held. Each method that takes or
 * releases a ShadowView calls its onDragged or onDropped.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * ShadowHolder represents a view that shows shadow view for
 * a context without any.
 * <p/>
 * It's intended to animate drops and working on top anyway.
 */
final class ShadowHolder extends View {

    /**
     * Animation duration for shadow when is dropped on target.
     */
    static final long DROP_ANIM_DURATION = 320;

    /**
     * Animation duration for shadow when is dropped without any
     * adopting target view.
     */
    static final long UNDEFINED_DROP_ANIM_DURATION = 120;

    private ShadowView mShadowView;
    /**
     * detach recycles this bitmap, so the snapshot returned by getSnapshot must not be drawn
     * elsewhere afterwards.
     */
    private Bitmap mShadow;
    /**
     * -1 marks that no position is set; detach resets both coordinates to it.
     */
    private float mPosX = -1;
    private float mPosY = -1;
    private float mScale = 1;
    private int mAlpha = 255;
    private final RectF mDstRect = new RectF();
    private final Paint mPaint = new Paint();

    ShadowHolder(Context context) {
        super(context);
    }

    /**
     * Builds a rect of the bitmap size times mScale centred on the position; e.g. a 200x100 bitmap
     * at scale 0.5 centred at (300,400) gives half sizes 50 and 25 and the rect
     * (250,375)-(350,425). Throws if no snapshot is held.
     */
    private void resolveDstRect() {
        Bitmap view = Preconditions.requireNotNull(mShadow);
        float scale = mScale;
        int hw = (int) (view.getWidth() * scale) / 2;
        int hh = (int) (view.getHeight() * scale) / 2;
        int x = (int) mPosX;
        int y = (int) mPosY;
        mDstRect.set(x - hw, y - hh, x + hw, y + hh);
    }

    void attach(ShadowView sv, float rawX, float rawY) {
        mShadowView = sv;
        mPosX = rawX;
        mPosY = rawY;
        mShadow = sv.getSnapshot();
        mScale = 1;
        resolveDstRect();
        mAlpha = 255;
        invalidate();
        mShadowView.onDragged();
    }

    /**
     * Replaces the ShadowView without taking a new snapshot, so the bitmap from the last attach
     * keeps being drawn.
     */
    void noteAdded(ShadowView sv) {
        mShadowView = sv;
        mShadowView.onDragged();
    }

    void noteRemoved() {
        if (mShadowView != null) {
            mShadowView.onDropped();
            mShadowView = null;
        }
    }

    void detach() {
        ShadowView sv = mShadowView;
        if (sv != null) {
            sv.onDropped();
        }
        mShadowView = null;
        mPosX = mPosY = -1;
        Bitmap t = mShadow;
        if (t != null) {
            t.recycle();
        }
        mShadow = null;
        invalidate();
    }

    void move(float rawX, float rawY) {
        Preconditions.requireNotNull(mShadow, "No shadow view attached");
        mPosX = rawX;
        mPosY = rawY;
        resolveDstRect();
        invalidate();
    }

    void move(float rawX, float rawY, float scaleX) {
        Preconditions.requireNotNull(mShadow, "No shadow view attached");
        mPosX = rawX;
        mPosY = rawY;
        // The factor becomes paint alpha: 1 gives 255 (opaque), 0.5 gives 127.
        mAlpha = (int) ((scaleX) * 255);
        resolveDstRect();
        invalidate();
    }

    Animator createDropAnimation() {
        // Keyframes grow the shadow to 110%, return to 100%, then shrink it to 1% over
        // DROP_ANIM_DURATION, recomputing the rect on each frame.
        ValueAnimator a = ValueAnimator.ofFloat(1, 1.1f, 1, 0.8f, 0.5f, 0.2f, 0.01f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScale = (float) animation.getAnimatedValue();
                resolveDstRect();
                invalidate();
            }
        });
        a.setDuration(DROP_ANIM_DURATION);
        return a;
    }

    Animator createUndefinedDropAnimation() {
        // Starts from the current alpha, so a shadow already dimmed by move with a scale factor
        // fades on from that level.
        ValueAnimator a = ValueAnimator.ofInt(mAlpha, 0);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAlpha = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        a.setDuration(UNDEFINED_DROP_ANIM_DURATION);
        return a;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shadow = mShadow;
        if (shadow != null) {
            mPaint.setAlpha(mAlpha);
            // A null source rect draws the whole bitmap stretched into mDstRect.
            canvas.drawBitmap(shadow, null, mDstRect, mPaint);
        }
    }
}
