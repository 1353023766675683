/*
 * Hosts one workspace child and draws a dragged view's snapshot above it, turning a touch gesture
 * into drag-and-drop among views in the workspace. startDrag, called while a finger is down, sets
 * DRAGGING, attaches a shadow at the last touch point and walks the workspace tree asking the
 * DragCallback which views are targets. While dragging, the layout intercepts the gesture, moves
 * the shadow and sends move, enter and exit events. On release it offers the drop to entered
 * targets and plays a settle animation whose end restores IDLE and calls onDragEnded.
 * noteViewLaidOut and noteViewRemoved keep targets in step with views appearing or vanishing
 * mid-drag.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DragLayout extends FrameLayout {
    /**
     * IDLE means no drag. DRAGGING lasts from startDrag until the release is handled. SETTLING is
     * set by the release animation's start callback and lasts until that animation ends or is
     * cancelled.
     */
    public static final int DRAG_STATE_IDLE = 0;
    public static final int DRAG_STATE_DRAGGING = 1;
    public static final int DRAG_STATE_SETTLING = 2;

    /**
     * The duration of the animation of the drag being 'settled', that is, moved after the user
     * interaction ended.
     */
    private static final long DRAG_RELEASE_DURATION = 180;

    /**
     * The interpolator used in the animation of the drag being 'settled', that is, moved after the
     * user interaction ended.
     */
    private static final Interpolator sDragReleaseAnimInterpolator = new FastOutLinearInInterpolator();

    /**
     * 30% of the view's area should be visible.
     */
    private static final float TARGET_MIN_VISIBILITY_FACTOR = .3f;

    /**
     * Logging tag.
     */
    private static final String LOG_TAG = "DragLayout";
    private static final String TRACE_LOG_TAG = "DragLayout_Trace";
    /**
     * Each setter passes the other two current values to depictDragMove, so an animator driving
     * all three properties moves the shadow three times per frame, each time with one value
     * updated.
     */
    private static final Property<DragLayout, Float>
            CURRENT_DRAG_POS_X = new Property<DragLayout, Float>(float.class, "mCurrentDragPosX") {
        @Override
        public Float get(DragLayout object) {
            return object.mCurrentDragPosX;
        }

        @Override
        public void set(DragLayout object, Float value) {
            object.depictDragMove(value, object.mCurrentDragPosY, object.mCurrentDragAlpha);
        }
    },
            CURRENT_DRAG_POS_Y = new Property<DragLayout, Float>(float.class, "mCurrentDragPosY") {
                @Override
                public Float get(DragLayout object) {
                    return object.mCurrentDragPosY;
                }

                @Override
                public void set(DragLayout object, Float value) {
                    object.depictDragMove(object.mCurrentDragPosX, value, object.mCurrentDragAlpha);
                }
            },
            CURRENT_DRAG_ALPHA = new Property<DragLayout, Float>(float.class, "mCurrentDragAlpha") {
                @Override
                public Float get(DragLayout object) {
                    return object.mCurrentDragAlpha;
                }

                @Override
                public void set(DragLayout object, Float value) {
                    object.depictDragMove(object.mCurrentDragPosX, object.mCurrentDragPosY, value);
                }
            };
    /**
     * Created in the constructor as a full-size child; onViewRemoved throws if it is ever removed.
     */
    private final ShadowHolder mShadowHolder;
    /**
     * Scratch rectangle refilled by each bounds lookup; its contents are only meaningful right
     * after getViewBoundsInHierarchy writes them.
     */
    private final Rect mTmpRect = new Rect();
    /**
     * Views whose onDragStarted returned true for the current drag, in tree-walk order; every one
     * gets onCleared when the drag is cleared.
     */
    private final List<View> mDragTargetViews = new ArrayList<>();
    /**
     * Targets currently under the pointer, a subset of mDragTargetViews. Because add and remove
     * report whether membership changed, onDragEntered and onDragExited fire once per crossing.
     * Its iteration order, used when offering the drop, follows HashSet and not screen position.
     */
    private final Set<View> mEnteredDragViews = new HashSet<>();
    /**
     * Drives the state across the settle phase: start marks SETTLING, while end and cancel both
     * finish the drag through endDragInternal.
     */
    private final Animator.AnimatorListener mDragReleaseAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mDragState = DRAG_STATE_SETTLING;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            handleAnimationEnd(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            handleAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            throw new IllegalStateException("DragRelease animation should never repeat");
        }

        void handleAnimationEnd(Animator animation) {
            if (isDebug())
                Log.d(LOG_TAG, "DragRelease animation has ended");
            // Clears the field only if it still holds this animator, so the end of an older
            // animation cannot discard a newer one stored there.
            if (mDragReleaseAnim == animation)
                mDragReleaseAnim = null;
            endDragInternal();
        }
    };
    /**
     * The single non-shadow child; startDrag requires it and searches for targets only beneath it.
     */
    private View mWorkspace;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; startDrag refuses to begin unless a
     * finger is down.
     */
    private boolean mIsInTouch = false;
    private @DragState
    int mDragState = DRAG_STATE_IDLE;
    private DragInfo mCurrentDragInfo;
    private ShadowViewFactory mShadowViewFactory;
    private ViewRecognizer mViewRecognizer;
    private DragCallback mDragCallback = null;
    /**
     * Pointer position from the latest DOWN or MOVE seen by onInterceptTouchEvent, or -1 before
     * any touch; startDrag places the new shadow here.
     */
    private float mLastTouchX = -1f;
    private float mLastTouchY = -1f;
    /**
     * Position and alpha last passed to depictDragMove. The release animation starts from these
     * values, and noteViewLaidOut hit-tests new views against them.
     */
    private float mCurrentDragPosX = -1f;
    private float mCurrentDragPosY = -1f;
    private float mCurrentDragAlpha = 0f;
    /**
     * The running release animation, or null when none is active.
     */
    private Animator mDragReleaseAnim;

    {
        // Both are optional: a null factory is replaced by DefaultShadowViewFactory on first use,
        // and with a null recognizer recognize() always returns false.
        mShadowViewFactory = null;
        mViewRecognizer = null;
    }

    public DragLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mShadowHolder is assigned before the add so that onViewAdded, which runs inside
        // super.addView, sees it as the holder and not as the workspace. Calling super.addView
        // skips this class's index shift.
        mShadowHolder = new ShadowHolder(context);
        super.addView(mShadowHolder, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Shifts the requested index down by one so later children go beneath the shadow holder.
        // For example, addView(child) passes -1, giving max(0, -2) = 0, so the workspace lands at
        // index 0 and the holder, now at index 1, draws on top; a requested index 2 becomes 1.
        super.addView(child, Math.max(0, index - 1), params);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any child other than the shadow holder becomes the workspace; a second such child
        // throws.
        if (mShadowHolder != child) {
            if (mWorkspace != null)
                throw new IllegalStateException("Only one workspace can be added to DragLayout");
            mWorkspace = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mWorkspace == child) {
            mWorkspace = null;
        } else if (mShadowHolder == child) {
            throw new IllegalStateException("Shadow holder cannot be removed");
        } else if (isDebug()) {
            Log.w(LOG_TAG, "A view has been removed, but that view is not the workspace");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending a running release animation fires its end handler. The drag therefore reaches
        // IDLE, the shadow is detached and onDragEnded is sent before the layout leaves the
        // window.
        Animator anim = mDragReleaseAnim;
        if (anim != null)
            anim.end();
        super.onDetachedFromWindow();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        if (isDebug())
            Log.d(LOG_TAG, "Processing request to disallow intercepting touch events: disallow=" + disallowIntercept);
        // After a child disallows interception, ViewGroup stops calling onInterceptTouchEvent for
        // the rest of the gesture, so any drag or settle in progress is ended immediately.
        if (disallowIntercept && mDragState != DRAG_STATE_IDLE) {
            if (isDebug())
                Log.d(LOG_TAG, "Somebody requested to disallow intercepting touch event => need to release the current drag immediately");
            releaseCurrentDragImmediately();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (isDebug())
            Log.d(LOG_TAG, "Processing onInterceptTouchEvent: ev=" + ev);
        // A new gesture while a drag or its settle animation is still active ends that drag at
        // once, before the new touch is tracked.
        if (action == MotionEvent.ACTION_DOWN &&
                mDragState != DRAG_STATE_IDLE) {
            if (isDebug())
                Log.w(LOG_TAG, "Handling the initial motion event, but the DragLayout is no in the IDLE state");
            releaseCurrentDragImmediately();
        }
        if (action == MotionEvent.ACTION_DOWN)
            mIsInTouch = true;
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL)
            mIsInTouch = false;
        // Recorded here, before children see the event, so a child that calls startDrag from its
        // own touch handling gets the current finger position.
        if (action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE) {
            mLastTouchX = ev.getX();
            mLastTouchY = ev.getY();
        }
        // The && runs handleTouchRelease only for UP or CANCEL. It returns true only when a drag
        // was DRAGGING, and in that case the event is claimed.
        if ((action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL) &&
                handleTouchRelease()) {
            return true;
        }
        // Returning true steals the rest of the gesture: children receive ACTION_CANCEL and later
        // events arrive at onTouchEvent.
        if (mDragState == DRAG_STATE_DRAGGING) {
            if (isDebug())
                Log.d(LOG_TAG, "TouchEvent was intercepted");
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (isDebug())
            Log.d(LOG_TAG, "Processing onTouchEvent: ev=" + ev);
        // Moves are consumed only while DRAGGING; otherwise handleTouchMove returns false.
        if (action == MotionEvent.ACTION_MOVE)
            return handleTouchMove(ev.getX(), ev.getY());
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL) {
            // mIsInTouch is also reset here because once this layout intercepts,
            // onInterceptTouchEvent no longer sees the UP or CANCEL.
            mIsInTouch = false;
            return handleTouchRelease();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * @param view the view in hierarchy
     * @throws IllegalArgumentException if provided view is not in hierarchy of this view group
     */
    void assertIsInHierarchy(View view)
            throws IllegalArgumentException {
        if (!ViewUtils.isInHierarchy(this, view))
            throw new IllegalArgumentException("View is not in hierarchy of this view group");
    }

    /**
     * Creates a new ShadowView through the factory on each call, installing the default factory
     * first if none was set.
     */
    ShadowView getShadowView(View view) {
        ShadowViewFactory factory = ensureShadowViewFactory();
        return factory.create(view);
    }

    private ShadowViewFactory ensureShadowViewFactory() {
        ShadowViewFactory factory = mShadowViewFactory;
        if (factory == null) {
            factory = new DefaultShadowViewFactory();
            mShadowViewFactory = factory;
        }
        return factory;
    }

    /**
     * Asks the recognizer whether possiblyDraggedView stands for the dragged view. Without a
     * recognizer nothing matches, so a dragged view that is laid out again is handled like any
     * other view.
     */
    boolean recognize(View draggedView, View possiblyDraggedView) {
        ViewRecognizer recognizer = mViewRecognizer;
        if (recognizer != null)
            return recognizer.recognize(draggedView, possiblyDraggedView);
        return false;
    }

    private boolean handleTouchMove(float x, float y) {
        if (mDragState == DRAG_STATE_DRAGGING) {
            // Alpha is forced to 1 on every move, so the shadow is fully opaque from the first
            // move on.
            depictDragMove(x, y, 1.0f);
            dispatchDragMove(x, y);
            return true;
        }
        return false;
    }

    private boolean handleTouchRelease() {
        final Trace trace = Trace.begin("handleTouchRelease");
        // IDLE and SETTLING return false so the event is not claimed; only a DRAGGING drag is
        // resolved here.
        if (mDragState == DRAG_STATE_IDLE) {
            trace.recycle();
            return false;
        }
        if (mDragState == DRAG_STATE_SETTLING) {
            trace.recycle();
            return false;
        }
        final DragInfo dragInfo = Preconditions.requireNotNull(mCurrentDragInfo);
        boolean somebodyHandledDrop = false;
        final DragCallback callback = mDragCallback;
        if (callback != null) {
            // Entered targets are asked one by one. Those whose visible area, as reported by
            // ViewUtils, is below 0.3 are skipped without being asked, and the first target to
            // accept wins, so the rest never see onDrop. A target with 0.25 visible is skipped
            // even when the finger is over it.
            for (View target : mEnteredDragViews) {
                final float visibleFactor = ViewUtils.getPercentOfVisibleAreaInHierarchy(this, target);
                if (visibleFactor < TARGET_MIN_VISIBILITY_FACTOR ||
                        !callback.onDrop(target, dragInfo.dragObject))
                    continue;
                if (isDebug())
                    Log.d(LOG_TAG, target + " handled drop");
                somebodyHandledDrop = true;
                break;
            }
        } else if (isDebug()) {
            Log.w(LOG_TAG, "Cannot handle drop: drag callback is null");
        }
        if (!somebodyHandledDrop && isDebug())
            Log.d(LOG_TAG, "Nobody handled drop");
        // releaseCurrentDrag picks the settle animation from whether the drop was accepted. The
        // method returns true either way, so the release is consumed.
        releaseCurrentDrag(somebodyHandledDrop);
        trace.logAndRecycle(TRACE_LOG_TAG);
        return true;
    }

    /**
     * Sole writer of the shadow's position and alpha, so the Property getters always return what
     * the shadow last showed.
     */
    private void depictDragMove(float x, float y, float alpha) {
        mCurrentDragPosX = x;
        mCurrentDragPosY = y;
        mCurrentDragAlpha = alpha;
        mShadowHolder.move(x, y, alpha);
    }

    /**
     * Every collected target gets onCleared, whether or not it was entered; both collections are
     * emptied even without a callback.
     */
    private void clearCurrentDrag() {
        DragCallback callback = mDragCallback;
        if (callback != null) {
            for (View target : mDragTargetViews)
                callback.onCleared(target);
        } else if (isDebug()) {
            Log.w(LOG_TAG, "Cannot properly clear targets: drag callback is null");
        }
        mDragTargetViews.clear();
        mEnteredDragViews.clear();
    }

    private void releaseCurrentDragImmediately() {
        final Trace trace = Trace.begin("releaseCurrentDragImmediately");
        // Ending an existing release animation fires the listener, which ends the drag; its
        // targets were already cleared when that animation was built. Without an animation,
        // targets are cleared and the drag is ended directly.
        if (mDragReleaseAnim != null) {
            mDragReleaseAnim.end();
            mDragReleaseAnim = null;
        } else {
            if (isDebug())
                Log.d(LOG_TAG, "Tried to release current drag immediately but the release animation was null");
            clearCurrentDrag();
            endDragInternal();
        }
        trace.logAndRecycle(TRACE_LOG_TAG);
    }

    /**
     * Chooses one of three settle animations. An accepted drop plays the holder's drop animation.
     * A refused drop with the dragged view still attached flies the shadow back to that view's
     * centre while fading it to 0. Otherwise the holder's fallback animation is used.
     */
    private void releaseCurrentDrag(boolean handled) {
        final Trace trace = Trace.begin("releaseCurrentDrag");
        clearCurrentDrag();
        // Read before ending any previous animation, since that end runs endDragInternal, which
        // sets mCurrentDragInfo to null.
        final DragInfo dragInfo = Preconditions.requireNotNull(mCurrentDragInfo);
        final Animator currentDragAnim = mDragReleaseAnim;
        if (currentDragAnim != null)
            currentDragAnim.end();
        final View draggedView = dragInfo.draggedView;
        // A dragged view removed mid-drag stays referenced by DragInfo, so this attached check is
        // what routes it to the fallback animation.
        final boolean draggedViewInHierarchy = draggedView.isAttachedToWindow();
        final Animator anim;
        if (handled) {
            anim = mShadowHolder.createDropAnimation();
        } else if (draggedViewInHierarchy) {
            ViewUtils.getViewBoundsInHierarchy(this, draggedView, mTmpRect);
            final int targetCenterX = mTmpRect.centerX();
            final int targetCenterY = mTmpRect.centerY();
            final long duration = calcReleaseAnimDuration(mCurrentDragPosX, mCurrentDragPosY,
                    targetCenterX, targetCenterY);
            anim = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(CURRENT_DRAG_POS_X, mCurrentDragPosX, targetCenterX),
                    PropertyValuesHolder.ofFloat(CURRENT_DRAG_POS_Y, mCurrentDragPosY, targetCenterY),
                    PropertyValuesHolder.ofFloat(CURRENT_DRAG_ALPHA, mCurrentDragAlpha, 0f));
            anim.setDuration(duration);
            anim.setInterpolator(sDragReleaseAnimInterpolator);
        } else {
            anim = mShadowHolder.createUndefinedDropAnimation();
        }
        // The listener is added before start so its onAnimationStart switches the state to
        // SETTLING.
        anim.addListener(mDragReleaseAnimListener);
        anim.start();
        mDragReleaseAnim = anim;
        trace.logAndRecycle(TRACE_LOG_TAG);
    }

    /**
     * For example, from (0, 0) to (300, 400): d = 500, sqrt(5) ≈ 2.236, and times 180 that gives
     * 402 ms. A 100 px distance gives 180 ms, and no distance gives 0.
     */
    private long calcReleaseAnimDuration(float fromX, float fromY, float toX, float toY) {
        final float d = (float) Math.sqrt(Math.pow(toX - fromX, 2.0) + Math.pow(toY - fromY, 2.0));
        // The duration grows with the square root of the distance measured in units of 100 px.
        return (long) ((float) Math.sqrt(d / 100f) * DRAG_RELEASE_DURATION);
    }

    /**
     * Source-only annotation that limits int values to the three DRAG_STATE constants for lint; it
     * has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DRAG_STATE_IDLE, DRAG_STATE_DRAGGING, DRAG_STATE_SETTLING})
    @interface DragState {
    }

    /**
     * Resets to IDLE, drops the drag info, detaches the shadow and sends onDragEnded. Targets are
     * not touched here, so callers must clear them first.
     */
    private void endDragInternal() {
        mDragState = DRAG_STATE_IDLE;
        mCurrentDragInfo = null;
        mShadowHolder.detach();
        dispatchDragEnded();
    }

    /**
     * Depth-first walk from the workspace. The dragged view and its subtree are skipped. A view
     * that accepts becomes a target and its descendants are not visited, while a view that
     * declines has each of its children asked in turn.
     */
    private void collectDragTargets(DragCallback callback, List<View> list, View draggedView, View view, DragObject dragObject) {
        if (draggedView == view)
            return;
        if (view != DragLayout.this &&
                callback.onDragStarted(draggedView, view, dragObject))
            list.add(view);
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++)
                collectDragTargets(callback, list, draggedView, group.getChildAt(i), dragObject);
        }
    }

    /**
     * Bounds are recomputed for every target on every move, so targets that scroll are followed.
     * Targets detached from the window leave the entered set silently, with no onDragExited, but
     * stay in the target list.
     */
    private void dispatchDragMove(float x, float y) {
        final DragCallback callback = mDragCallback;
        if (callback == null) {
            if (isDebug())
                Log.w(LOG_TAG, "Cannot dispatch about drag move: callback is null");
            return;
        }
        final DragInfo info = Preconditions.requireNotNull(mCurrentDragInfo);
        for (View candidate : mDragTargetViews) {
            if (!candidate.isAttachedToWindow()) {
                if (isDebug())
                    Log.w(LOG_TAG, "Cannot handle drag move for " + candidate + ". View is not attached to layout");
                // the candidate will not be able to handle another drag move so it has no sense
                // to maintain the view in entered drag views collection
                mEnteredDragViews.remove(candidate);
                continue;
            }
            ViewUtils.getViewBoundsInHierarchy(this, candidate, mTmpRect);
            // Coordinates are truncated to int; Rect.contains includes left and top but excludes
            // right and bottom.
            final boolean inside = mTmpRect.contains((int) x, (int) y);
            if (inside) {
                // onDragMove gets coordinates local to the target: a pointer at (250, 120) over
                // bounds with left 200 and top 100 yields (50, 20).
                final float lx = x - mTmpRect.left,
                        ly = y - mTmpRect.top;
                callback.onDragMove(candidate, info.dragObject, lx, ly);
            }
            // onDragMove has already run, so on the first move inside, a target sees the move
            // before onDragEntered. Add and remove return false when membership is unchanged, so
            // each crossing fires one callback.
            if (inside && mEnteredDragViews.add(candidate)) {
                if (isDebug())
                    Log.d(LOG_TAG, "Current drag entered " + candidate);
                callback.onDragEntered(candidate, info.dragObject);
            } else if (!inside && mEnteredDragViews.remove(candidate)) {
                if (isDebug())
                    Log.d(LOG_TAG, "Current drag exited " + candidate);
                callback.onDragExited(candidate, info.dragObject);
            }
        }
    }

    private void dispatchDragEnded() {
        final DragCallback callback = mDragCallback;
        if (callback != null)
            callback.onDragEnded();
    }

    @DragState
    public int getDragState() {
        return mDragState;
    }

    /**
     * Null restores the default factory on next use.
     */
    public void setShadowViewFactory(ShadowViewFactory factory) {
        mShadowViewFactory = factory;
    }

    /**
     * Null makes recognize() always return false.
     */
    public void setViewRecognizer(ViewRecognizer recognizer) {
        mViewRecognizer = recognizer;
    }

    /**
     * Must be called while a finger is down on this layout, with a workspace present and the view
     * inside this layout's hierarchy; otherwise a precondition fails. Targets are collected once
     * here; views appearing later join only through noteViewLaidOut.
     */
    public void startDrag(View view, DragObject obj) {
        final Trace trace = Trace.begin("startDrag");

        final View workspace = Preconditions.requireNotNull(mWorkspace, "There is no child added to this layout yet");
        Preconditions.requireTrue(mIsInTouch, "Layout is not touched right now");
        Preconditions.requireNotNull(view, "You cannot drag null view");
        Preconditions.requireNotNull(obj, "You cannot start a drag without associated drag object");
        assertIsInHierarchy(view);

        // Any drag or settle still active is ended immediately before the new one begins.
        if (mDragState != DRAG_STATE_IDLE)
            releaseCurrentDragImmediately();

        // startTime is only read by DragInfo.toString.
        final DragInfo dragInfo = new DragInfo(view, obj, System.currentTimeMillis());
        mCurrentDragInfo = dragInfo;
        mDragState = DRAG_STATE_DRAGGING;
        mShadowHolder.attach(ensureShadowViewFactory().create(view), mLastTouchX, mLastTouchY);
        final DragCallback callback = mDragCallback;
        // Without a callback the shadow still follows the finger, but there are no targets and a
        // drop is never accepted.
        if (callback != null)
            collectDragTargets(callback, mDragTargetViews, view, workspace, obj);
        else if (isDebug())
            Log.w(LOG_TAG, "This drag makes no sense");
        trace.logAndRecycle(TRACE_LOG_TAG);
    }

    /**
     * Note that given created view if it is required to handle that view while it's
     * performing a layout process (for example appear as a result of scrolling operation).
     *
     * @param view the view that was laid out into this layout
     */
    public void noteViewLaidOut(View view) {
        // Ignored unless DRAGGING. A view the recognizer matches becomes the new dragged view, and
        // its shadow is handed to the holder. A view already collected is skipped. Any other view
        // is asked onDragStarted and, if it accepts, is hit-tested at once against the current
        // shadow position, so it gets move and entered events without waiting for the next finger
        // move.
        final Trace trace = Trace.begin("noteViewLaidOut");
        if (mDragState != DRAG_STATE_DRAGGING) {
            trace.recycle();
            return;
        }
        if (!view.isLaidOut() && isDebug())
            Log.w(LOG_TAG, "Actually view is not laid out, but this may be called inside View.layout() method");
        assertIsInHierarchy(view);
        final DragInfo info = Preconditions.requireNotNull(mCurrentDragInfo);
        // The recognizer is consulted before the target check, so a view standing for the dragged
        // view is never offered as a target.
        if (recognize(info.draggedView, view)) {
            info.updateDraggedView(view);
            mShadowHolder.noteAdded(ensureShadowViewFactory().create(view));
            if (isDebug())
                Log.d(LOG_TAG, "Dragged view is back");
            trace.recycle();
            return;
        }
        // List lookup by equality, which keeps a target from being collected twice.
        if (mDragTargetViews.contains(view)) {
            if (isDebug())
                Log.d(LOG_TAG, "Layout already knows about this view");
            trace.recycle();
            return;
        }
        final DragCallback callback = mDragCallback;
        if (callback == null) {
            if (isDebug())
                Log.w(LOG_TAG, "Cannot handle laid view: DragCallback is null");
            trace.recycle();
            return;
        }
        if (callback.onDragStarted(info.draggedView, view, info.dragObject)) {
            mDragTargetViews.add(view);
            final float currentDragX = mCurrentDragPosX,
                    currentDragY = mCurrentDragPosY;
            ViewUtils.getViewBoundsInHierarchy(this, view, mTmpRect);
            // Same local-coordinate conversion as in dispatchDragMove; no exit case is needed
            // because the view has just been added.
            final boolean inside = mTmpRect.contains((int) currentDragX, (int) currentDragY);
            if (inside) {
                final float lx = currentDragX - mTmpRect.left,
                        ly = currentDragY - mTmpRect.top;
                callback.onDragMove(view, info.dragObject, lx, ly);
            }
            if (inside && mEnteredDragViews.add(view))
                callback.onDragEntered(view, info.dragObject);
        }
        trace.logAndRecycle(TRACE_LOG_TAG);
    }

    /**
     * Note that given view was removed.
     *
     * @param view the view that was removed
     */
    public void noteViewRemoved(View view) {
        // Ignored unless DRAGGING. Removing the dragged view only informs the holder, and the drag
        // continues. Removing a target sends onCleared and drops it from both collections without
        // onDragExited. Other views are ignored.
        final Trace trace = Trace.begin("noteViewRemoved");
        if (mDragState != DRAG_STATE_DRAGGING) {
            trace.recycle();
            return;
        }
        if (view.getParent() != null && isDebug())
            Log.w(LOG_TAG, "View still has parent, maybe it will be removed soon");
        final DragInfo info = Preconditions.requireNotNull(mCurrentDragInfo);
        if (info.draggedView == view) {
            mShadowHolder.noteRemoved();
        } else if (mDragTargetViews.remove(view)) {
            final DragCallback callback = mDragCallback;
            if (callback != null)
                callback.onCleared(view);
            else if (isDebug())
                Log.w(LOG_TAG, "Cannot clear target, that was removed: drag callback is null");
            mEnteredDragViews.remove(view);
        } else if (isDebug()) {
            Log.w(LOG_TAG, "Layout doesn't give a f*ck who is " + view);
        }
        trace.logAndRecycle(TRACE_LOG_TAG);
    }

    /**
     * @param callback new drag callback
     */
    public void registerDragCallback(DragCallback callback) {
        // Only one callback is held: registering replaces any previous one.
        mDragCallback = callback;
    }

    /**
     * Unregisters specified drag callback.
     * Note that it performs reference matching.
     *
     * @param callback the callback to be unregistered
     */
    public void unregisterDragCallback(DragCallback callback) {
        // Reference comparison: passing a different callback leaves the current one registered.
        if (callback == mDragCallback)
            mDragCallback = null;
    }

    /**
     * Unregisters all registered drag callbacks.
     * Use it only in case when you're really aware of what you're doing.
     */
    public void clearDragCallbacks() {
        mDragCallback = null;
    }

    /**
     * Constant false, so every debug log branch is skipped.
     */
    private boolean isDebug() {
        return false;
    }

    /**
     * draggedView is mutable because noteViewLaidOut rebinds it to a recognized replacement view.
     */
    private static class DragInfo {
        final DragObject dragObject;
        final long startTime;
        View draggedView;

        DragInfo(@NonNull View draggedView, @NonNull DragObject obj, long startTime) {
            this.draggedView = Preconditions.requireNotNull(draggedView);
            this.dragObject = Preconditions.requireNotNull(obj);
            this.startTime = startTime;
        }

        void updateDraggedView(@NonNull View view) {
            this.draggedView = Preconditions.requireNotNull(view);
        }

        @Override
        public String toString() {
            return "DragInfo[" +
                    "dragged_view=" + draggedView +
                    ", drag_object=" + dragObject +
                    ", start_time=" + startTime;
        }
    }

}
