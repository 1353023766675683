/*
 * A calculator panel: taps on tagged child views edit an expression string, which is evaluated and
 * shown beside its result, with edits and currency picks reported through OpListener. Each tap
 * goes through append, which clears, deletes, evaluates or hands the key to ExpressionValidator.
 * Every assignment to expression runs its setter, which re-evaluates and notifies only when the
 * validator calls the text complete. The result field is shared by that setter, append and
 * callOnTypedIfNeeded. The iconified attribute decides whether the toggle icon, divider, tongue
 * background and arrows appear.
 */
package com.jalmenia.settlements.view.calculator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.forEach

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmenia.parser.Parser
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.view.spinner.AbsSelector

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.min

import kotlinx.android.synthetic.main.merge_calculator.view.*

class CalculatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Only text with a '.' and no 'E' is trimmed: trailing zeros go first, then a bare dot, so
         * 12.0 gives "12", 12.5 stays "12.5" and "1.0E10" is unchanged.
         */
        private fun formatValue(value: Double): String {
            var value = value.toString()
            if (value.isNotEmpty() && value.indexOf(".") >= 0 && value.indexOf("E") < 0) {
                value = value.replace("0*$".toRegex(), "")// trim trailing 0s
                value = value.replace("\\.$".toRegex(), "")// trim trailing decimal
            }
            return value
        }

        /**
         * When the expression equals this text, append clears it before handling the key.
         */
        private const val ERROR = "Error"

        /**
         * Stretches the drawable over a new ARGB_8888 bitmap of the given size, or returns null
         * when no drawable is found; Bitmap.createBitmap throws unless both sizes are positive.
         */
        internal fun decodeVectorResource(context: Context, @DrawableRes drawableId: Int, width: Int, height: Int): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, drawableId)
            if (drawable != null) {
                val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bm)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bm
            }
            return null
        }

    }

    // Read once from the first CalculatorView styled attribute, defaulting to false.
    val iconified: Boolean

    var iconArrowUpEnabled: Boolean = false
        set(value) {
            field = value
            val arrowUp = findViewById<ImageView>(R.id.imv_calculator_arrow_up)
            // The arrow shows only when enabled and iconified; INVISIBLE keeps its space in the
            // layout.
            arrowUp.visibility = if (value && iconified) View.VISIBLE else View.INVISIBLE
        }

    var iconArrowDownEnabled: Boolean = false
        set(value) {
            field = value
            val arrowDown = findViewById<ImageView>(R.id.imv_calculator_arrow_down)
            arrowDown.visibility = if (value && iconified) View.VISIBLE else View.INVISIBLE
        }

    var currencies: List<Currency>? = null
        set(value) {
            field = value
            currency_selector.items = value
        }

    // A pick made in the selector reaches opListener but does not write this field.
    var selectedCurrency: Currency? = null
        set(value) {
            field = value
            currency_selector.selectItem(value)
        }

    var opListener: OpListener? = null

    // Starts at "0" and is shown right after inflation.
    private var result: String = "0"

    /**
     * Expression being edited, for example "25.45+(-21.4)*5".
     */
    var expression: String = ""
        set(value) {
            // Same-text assignments do nothing. When the text is complete, a failed evaluation
            // (null) keeps the old result, which is still reported; the expression is redrawn
            // either way.
            if (field != value) {
                field = value
                val newResult = evaluateSafe(field)
                if (expressionValidator.needToCount(field)) {
                    newResult?.let { result = it }
                    opListener?.onTyped(field, result)
                    opListener?.onCalculated(result)
                    displayResult(result)
                }
                displayExpression(value)
            }
        }

    val expressionValidator: ExpressionValidator

    var tongueContentAlpha = 1.0f
        set(value) {
            field = value
            tv_expression.alpha = value
            tv_result.alpha = value
            currency_selector.alpha = value
        }

    val tongueHeight: Int
        get() = cl_tongue.measuredHeight

    init {
        orientation = LinearLayout.VERTICAL

        // The synthetic view references below need this layout merged in first.
        View.inflate(context, R.layout.merge_calculator, this)
        displayResult(result)

        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CalculatorView, defStyleAttr, 0)
        iconified = styledAttributes.getBoolean(0, false)

        imv_calculator_icon.visibility =
            if (iconified)
                View.VISIBLE
            else
                View.GONE

        imv_calculator_icon.setOnClickListener {
            val bottomSheetBehavior = CalculatorBehavior.from(this)
            // Any state other than collapsed collapses the sheet, so taps alternate between the
            // two.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        divider1.visibility = if (iconified) View.VISIBLE else View.GONE

        if (!iconified) {
            cl_tongue.background = null
        }
        styledAttributes.recycle()

        // Property initializers skip the setters, so these calls apply arrow visibility now that
        // iconified is known.
        iconArrowUpEnabled = false
        iconArrowDownEnabled = false

        setupClickListeners(this)

        setupCurrencySpinner()

        // The "=" icon is rendered at a size derived from the button once it is laid out
        val imv = findViewWithTag<ImageView>("=")
        if (imv != null) {
            if (ViewCompat.isLaidOut(imv) && !imv.isLayoutRequested) {
                // Shorter button side over 1.4, e.g. a 140 by 100 button gives 100 / 1.4 = 71
                // pixels.
                val side = (min(imv.measuredWidth, imv.measuredHeight) / 1.4).toInt()
                imv.setImageBitmap(decodeVectorResource(context, R.drawable.ic_calc_equals, side, side))
            } else {
                imv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed first so the bitmap is built on the first layout only.
                        view.removeOnLayoutChangeListener(this)
                        val side = (min(view.measuredWidth, view.measuredHeight) / 1.4).toInt()
                        (view as ImageView).setImageBitmap(decodeVectorResource(context, R.drawable.ic_calc_equals, side, side))
                    }
                })
            }
        }

        // The expression setter needs this, and init assigns no expression before it.
        expressionValidator = ExpressionValidator()
    }

    // A tagged view gets a listener and its children are skipped; untagged groups are searched. A
    // tag must be "C", "B", "=" or start with a symbol the validator accepts, or the click throws.
    private fun setupClickListeners(view: View) {
        if (view.tag != null) {
            view.setOnClickListener { append(view.tag.toString()) }
        } else if (view is ViewGroup) {
            view.forEach { setupClickListeners(it) }
        }
    }

    private fun setupCurrencySpinner() {
        currency_selector.listener = object : AbsSelector.SelectorListener<Currency> {
            override fun onItemSelected(item: Currency) {
                opListener?.onCurrencySelected(item)
            }

            override fun onActionSelected() {
                opListener?.onCurrencyOthersSelected(selectedCurrency)
            }
        }
    }

    // Each edit assigns expression, so its setter runs before callOnTypedIfNeeded; both views are
    // redrawn at the end.
    private fun append(str: String) {
        if (expression == ERROR) {
            expression = ""
            callOnTypedIfNeeded()
        }
        val newResult: String?
        when (str) {
            "C" -> {
                expression = ""
                callOnTypedIfNeeded()
            }
            "B" -> {
                if (expression.isNotEmpty()) {
                    expression = expression.substring(0, expression.length - 1)
                }
                callOnTypedIfNeeded()
            }
            "=" -> {
                newResult = evaluateSafe(expression)
                if (newResult != null) {
                    result = newResult
                    // On success the value replaces the text, e.g. "10/3" becomes "3.33"; on
                    // failure nothing changes.
                    expression = newResult
                    opListener?.onCalculated(result)
                }
            }
            else -> {
                expression = expressionValidator.validateMathExpression(expression, str)
                callOnTypedIfNeeded()
            }
        }
        displayExpression(expression)
        displayResult(result)
    }

    // Blank input gives "" and any exception gives null. 'X' and '÷' map to '*' and '/', and the
    // value is rounded HALF_UP to two places, so "2.5*2" gives "5".
    private fun evaluateSafe(expression: String): String? {
        if (expression.isBlank()) return ""
        var newResult: String? = null
        try {
            newResult = Parser.eval(expression.replace('X', '*')
                .replace('÷', '/')).value.toDouble().
                run { BigDecimal(this).setScale(2, RoundingMode.HALF_UP) }.toDouble().run { formatValue(this) }
        } catch (e: Exception) {
        }
        return newResult
    }

    // Unlike the setter, a failed evaluation is stored and reported as "".
    private fun callOnTypedIfNeeded() {
        var newResult = evaluateSafe(expression)
        if (newResult == null) newResult = ""
        if (expressionValidator.needToCount(expression)) {
            opListener?.onTyped(expression, newResult)
            result = newResult
        }
    }

    private fun displayExpression(expression: String) {
        tv_expression.text = expression
    }

    private fun displayResult(result: String) {
        tv_result.text = result
    }

    // Each callback has an empty default, so implementers override only what they need.
    interface OpListener {
        fun onCalculated(value: String) {}
        fun onTyped(expression: String, result: String) {}
        fun onCurrencySelected(currency: Currency) {}
        fun onCurrencyOthersSelected(currentSelection: Currency?) {}
    }

    private fun calculatePreferredLayoutHeight(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Half the display height in pixels, e.g. 960 for 1920, used as the suggested minimum
        // height.
        return displayMetrics.heightPixels / 2
    }

    override fun getSuggestedMinimumHeight(): Int {
        return calculatePreferredLayoutHeight()
    }
}
