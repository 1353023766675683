package com.jalmenia.settlements.ui.personal.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.google.android.material.button.MaterialButton
import com.jalmenia.settlements.R
import com.jalmenia.settlements.dpToPx

/**
 * The tutorial overlay: dims the screen below, leaves a round hole over the view that the current
 * step is about and reports through [callback] what the user did there. Positions come from
 * [configs]; the FAB and the skip button are given in window coordinates, the coins and the tab in
 * screen coordinates.
 */
@SuppressLint("ViewConstructor")
class TutorialLayout(
    context: Context,
    private val configs: ViewConfigProvider,
    private val callback: TutorialCallback
) : FrameLayout(context) {

    private val dimColor = Color.argb(0xB3, 0, 0, 0)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holes = ArrayList<Hole>()

    private val skipButton = MaterialButton(context).apply {
        setText(R.string.tutorial_skip)
        setOnClickListener { callback.onSkipClicked() }
    }

    init {
        // Touches outside the step's targets are swallowed, so nothing below can be used.
        isClickable = true
        addView(skipButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Step: add the first person with the FAB. */
    fun showFab() = doOnLayout {
        val fab = configs.provide(ViewConfigProvider.FAB).inWindow()
        placeSkipButton()
        val target = View(context).apply { setOnClickListener { callback.onAddUserClicked() } }
        place(target, fab.x, fab.y, fab.width, fab.height)
        holes += Hole.around(fab)
        invalidate()
    }

    /**
     * Step: drag the person's coin onto your own coin, or yours onto theirs. Either name may be
     * missing.
     */
    fun showCoin(name: String?, myName: String?) = doOnLayout {
        val main = configs.provide(ViewConfigProvider.MAIN_COIN).onScreen()
        val coinSize = if (main.width > 0) main.width else 64f.dpToPx(context).toInt()
        val user = configs.provide(ViewConfigProvider.COIN).onScreen()
            .let { Box(it.x, it.y, coinSize, coinSize) }
        placeSkipButton()

        val userCoin = coin(name)
        val mainCoin = coin(myName)
        place(userCoin, user.x, user.y, user.width, user.height)
        place(mainCoin, main.x, main.y, coinSize, if (main.height > 0) main.height else coinSize)
        userCoin.setOnTouchListener(DragToTarget(mainCoin) { callback.onUserDraggedToMainCoin() })
        mainCoin.setOnTouchListener(DragToTarget(userCoin) { callback.onMainCoinDraggedToUser() })
        Anim.startShaking(userCoin)
        holes += Hole.around(user)
        holes += Hole.around(Box(main.x, main.y, coinSize, if (main.height > 0) main.height else coinSize))
        invalidate()
    }

    /** Step: add a category with the tab's "+". */
    fun showTab() = doOnLayout {
        val tab = configs.provide(ViewConfigProvider.ADD_TAB).onScreen()
        // The tab is given by its centre and radius.
        val radius = if (tab.width > 0) tab.width else 24f.dpToPx(context).toInt()
        placeSkipButton()
        val target = View(context).apply { setOnClickListener { callback.onAddCategoryClicked() } }
        place(target, tab.x - radius, tab.y - radius, radius * 2, radius * 2)
        holes += Hole(tab.x.toFloat(), tab.y.toFloat(), radius * 1.3f)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(dimColor)
        holes.forEach { canvas.drawCircle(it.cx, it.cy, it.radius, clearPaint) }
        canvas.restoreToCount(save)
        super.dispatchDraw(canvas)
    }

    private fun placeSkipButton() {
        val skip = configs.provide(ViewConfigProvider.SKIP)
        if (skip.x == ViewConfig.UNSPECIFIED_POS || skip.y == ViewConfig.UNSPECIFIED_POS) {
            // Without a position the button goes to the bottom start corner.
            skipButton.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START
            ).apply { setMargins(margin, margin, margin, margin) }
        } else {
            val box = skip.inWindow()
            skipButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { leftMargin = box.x; topMargin = box.y }
        }
    }

    private val margin get() = 16f.dpToPx(context).toInt()

    private fun place(view: View, x: Int, y: Int, width: Int, height: Int) {
        addView(view, LayoutParams(width, height).apply { leftMargin = x; topMargin = y })
    }

    private fun coin(label: String?) = TextView(context).apply {
        text = label.orEmpty()
        gravity = Gravity.CENTER
        maxLines = 2
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(accentColor())
        }
    }

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(R.attr.colorAccent, value, true)) value.data
        else Color.DKGRAY
    }

    private fun ViewConfig.inWindow(): Box {
        val origin = IntArray(2).also { getLocationInWindow(it) }
        return Box(x - origin[0], y - origin[1], width, height)
    }

    private fun ViewConfig.onScreen(): Box {
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        return Box(x - origin[0], y - origin[1], width, height)
    }

    /** A position and size in this layout's own coordinates. */
    private data class Box(val x: Int, val y: Int, val width: Int, val height: Int)

    private class Hole(val cx: Float, val cy: Float, val radius: Float) {
        companion object {
            fun around(box: Box): Hole {
                val size = maxOf(box.width, box.height, 0)
                return Hole(box.x + box.width / 2f, box.y + box.height / 2f, size * 0.6f)
            }
        }
    }

    /**
     * Lets the view be dragged with a finger; dropping it with its centre over [target] reports
     * [onDropped], anywhere else it flies back.
     */
    private class DragToTarget(
        private val target: View,
        private val onDropped: () -> Unit
    ) : OnTouchListener {
        private var downX = 0f
        private var downY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    Anim.stopShaking(v)
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                    v.bringToFront()
                }
                MotionEvent.ACTION_MOVE -> {
                    v.translationX = event.rawX - downX
                    v.translationY = event.rawY - downY
                }
                MotionEvent.ACTION_UP -> {
                    val cx = v.x + v.width / 2f
                    val cy = v.y + v.height / 2f
                    if (cx >= target.x && cx <= target.x + target.width &&
                        cy >= target.y && cy <= target.y + target.height
                    ) {
                        onDropped()
                    } else {
                        v.animate().translationX(0f).translationY(0f).start()
                    }
                }
                MotionEvent.ACTION_CANCEL -> v.animate().translationX(0f).translationY(0f).start()
            }
            return true
        }
    }
}
