/*
 * Wraps a single TextView in a horizontal scroller that can jump to the right end of its text.
 * init builds the TextView, reads the text appearance, the auto-scroll switch and the delay from
 * the ScrollableTextView styleable, and only then marks the view initialized. All scrolling goes
 * through one shared Runnable: setText posts it after autoScrollDelay milliseconds, attaching
 * posts it at once, and detaching or disabling auto-scroll removes it. fillViewport is fixed to
 * true once construction ends.
 */
package com.jalmenia.settlements.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.dpToPx

class ScrollableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private companion object {
        const val HORIZONTAL_PADDING_IN_DP = 8f
        const val AUTO_SCROLL_ENABLED = true
        const val AUTO_SCROLL_DELAY = 150
    }

    private val textView: TextView
    private var autoScrollEnabled = false
    private var autoScrollDelay = 0
    private var initialized = false

    /**
     * Kept as one instance so that removeCallbacks can cancel every pending post of it.
     */
    private val fullScrollCallback = Runnable { fullScroll(View.FOCUS_RIGHT) }

    /**
     * Does nothing while auto-scroll is off; each call made while it is on queues another run of
     * the same Runnable.
     */
    private fun postFullScrollIfNeeded(delayInMillis: Long = 0) {
        if (autoScrollEnabled) {
            postDelayed(fullScrollCallback, delayInMillis)
        }
    }

    init {
        // Calls super directly because the override below rejects the call once initialized; a
        // filled viewport lets the child stretch to the scroller's width when the text is shorter.
        super.setFillViewport(true)
        overScrollMode = OVER_SCROLL_NEVER

        val horizontalPadding = HORIZONTAL_PADDING_IN_DP.dpToPx(context).toInt()
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Because the padding is not clipped, text can scroll under the 8 dp side padding instead
        // of being cut off at its edge.
        clipToPadding = false

        textView = TextView(context).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(textView)

        // Indices 0, 1 and 2 of the styleable are read as the delay, the auto-scroll switch and
        // the text appearance; values that are missing fall back to 150, true and Body1.
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.ScrollableTextView, 0, 0)
        try {
            val defaultTextAppearance =
                    R.style.TextAppearance_AppCompat_Body1
            setTextAppearance(styledAttrs.getResourceId(
                2,
                defaultTextAppearance
            ))
            autoScrollEnabled = styledAttrs.getBoolean(
                1,
                AUTO_SCROLL_ENABLED
            )
            autoScrollDelay = styledAttrs.getInteger(
                0,
                AUTO_SCROLL_DELAY)
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            styledAttrs.recycle()
        }

        // Set last, so any setFillViewport call made during construction, before this point, still
        // reaches super.
        initialized = true
    }

    override fun setFillViewport(fillViewport: Boolean) {
        if (initialized)
            throw UnsupportedOperationException()
        super.setFillViewport(fillViewport)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postFullScrollIfNeeded()
    }

    override fun onDetachedFromWindow() {
        // Removed before super, so no scroll is left pending once the view leaves the window.
        removeCallbacks(fullScrollCallback)
        super.onDetachedFromWindow()
    }

    fun setText(text: String) {
        textView.text = text
        // Reads the delay in effect at call time; a later setAutoScrollDelay only affects later
        // calls.
        postFullScrollIfNeeded(autoScrollDelay.toLong())
    }

    fun setTextAppearance(textAppearanceResId: Int) {
        // API 23 and up use the one-argument overload; older versions need the deprecated Context
        // variant.
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.M..Int.MAX_VALUE -> textView.setTextAppearance(
                    textAppearanceResId)
            else -> @Suppress("DEPRECATION") textView.setTextAppearance(context,
                    textAppearanceResId)
        }
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabled = enabled
        if (!enabled) {
            // Turning auto-scroll back on posts nothing by itself; the next setText or attach
            // does.
            removeCallbacks(fullScrollCallback)
        }
    }

    fun setAutoScrollDelay(delay: Int) {
        autoScrollDelay = delay
    }

}
