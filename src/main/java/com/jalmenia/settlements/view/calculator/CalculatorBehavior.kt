/*
 * Drives a CalculatorView as a bottom sheet and keeps its arrow icons and tongue content in step
 * with the sheet's state. from() finds the behavior through the view's CoordinatorLayout params. A
 * single BottomSheetCallback is registered while the behavior is attached to layout params. It
 * toggles the icons, fades the tongue content by slide offset and reports expand and collapse to
 * the optional Callback. On each layout, peekHeight is set to the tongue height and the current
 * state is replayed through that callback.
 */
package com.jalmenia.settlements.view.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CalculatorBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetBehavior<CalculatorView>(context, attrs) {
    companion object {
        /**
         * Throws IllegalArgumentException when the view is not in a CoordinatorLayout or when its
         * behavior is of another type.
         */
        fun from(view: CalculatorView): CalculatorBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of "
                        + "CoordinatorLayout")
            return params.behavior as? CalculatorBehavior
                ?: throw IllegalArgumentException("The view is not associated "
                        + "with CalculatorBehavior")
        }
    }

    interface Callback {
        /**
         * @param expandedHeight The height of the expanded state
         */
        fun onExpanded(expandedHeight: Int)

        /**
         * Receives the view's tongueHeight, which is also the collapsed peek height, rather than
         * the measured height.
         */
        fun onCollapsed(expandedHeight: Int)
    }

    var callback: Callback? = null

    private val calculatorBottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val view = bottomSheet as CalculatorView
            // In states other than collapsed and expanded, such as dragging or settling, both
            // arrows are disabled.
            view.iconArrowUpEnabled = newState == STATE_COLLAPSED
            view.iconArrowDownEnabled = newState == STATE_EXPANDED
            when (newState) {
                STATE_EXPANDED -> {
                    callback?.onExpanded(view.measuredHeight)
                    view.tongueContentAlpha = 1f
                }
                STATE_COLLAPSED -> {
                    callback?.onCollapsed(view.tongueHeight)
                    view.tongueContentAlpha = 0f
                }
            }
        }

        // Alpha follows slideOffset, so it is 0 when collapsed and 1 when expanded, and about 0.5
        // halfway between.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            (bottomSheet as CalculatorView)
                .tongueContentAlpha = slideOffset
        }
    }

    override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(layoutParams)
        addBottomSheetCallback(calculatorBottomSheetCallback)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        removeBottomSheetCallback(calculatorBottomSheetCallback)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: CalculatorView,
        layoutDirection: Int
    ): Boolean {
        // Recomputed on every layout so the collapsed sheet shows exactly the tongue.
        peekHeight = child.tongueHeight
        // Replays the current state so that the icons, the alpha and the Callback match it after
        // layout, even when no state change was reported.
        calculatorBottomSheetCallback.onStateChanged(child, state)
        return super.onLayoutChild(parent, child, layoutDirection)
    }


}
