/*
 * Shows the current choice in a single-line text view and, on click, opens a popup listing items,
 * the current selection and an optional action row. Styled attributes are read once in init and
 * fix the colours, text size, popup theme and underline. Subclasses supply labels, the action and
 * the item limit. Selection state lives in selectedItem and isActionSelected, which only
 * selectItem, selectAction and unselect change. A click builds a fresh popup through
 * createChooserPopup and places it above the navigation bar; taps inside it dismiss it and report
 * to listener, first selecting the item when selectWhenClicked is set.
 */
package com.jalmenia.settlements.view.spinner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.PopupWindowCompat

import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.createPopupWindow
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.height
import com.jalmenia.settlements.navigationBarHeight
import com.jalmenia.settlements.getWindow
import com.jalmenia.settlements.setDrawableColor

import kotlin.math.min

/**
 * Spinner-like view that shows a popup with a chooser view inside it.
 */
abstract class AbsSelector<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.absSelectorStyle
) : FrameLayout(context, attrs, defStyleAttr, R.style.Base_AppTheme_AbsSelector) {

    companion object {
        /**
         * Value getPopupItemsLimit returns to show every item; any other value caps the rows built
         * from items.
         */
        const val POPUP_ITEMS_NO_LIMIT = -1
    }

    /**
     * Source list for the popup; while it is null a click opens nothing. It is read on every open,
     * so changes show the next time.
     */
    var items: List<T>? = null
    var listener: SelectorListener<T>? = null
    var popupListener: PopupListener? = null
    /**
     * Only selectItem, selectAction and unselect set this; selectAction clears it, so it is null
     * whenever isActionSelected is true.
     */
    var selectedItem: T? = null
        private set
    var isActionSelected: Boolean = false
        private set

    /**
     * Same 1dp stroke as the paint, used to lift the underline so it is drawn inside the bottom
     * edge.
     */
    private val underlineStrokeWidth by lazy { dpToPx(1f, context) }
    /**
     * Null unless underlining is on and a tint is given; in that case onDraw draws nothing.
     */
    private val underlinePaint: Paint?
    private var currentChooserPopup: PopupWindow? = null
    /**
     * Compound drawables taken off the display text while disabled. They are captured only on the
     * first disable, so a repeated disable doesn't overwrite them with the emptied set.
     */
    private var hiddenDropdownDrawables: Array<Drawable?>? = null

    /**
     * When true, the popup text, icons and dividers take colorOnPrimary, selected rows turn bold,
     * and unselected rows and the action fade to 0.7 alpha.
     */
    private val popupColorsInverse: Boolean
    /**
     * A null in the fields below means the attribute was absent, so the matching setter is skipped
     * and the layout or theme default stays.
     */
    private val popupBackgroundDrawable: Int?
    private val textSize: Float?
    private val popupStyle: Int?
    private val underlined: Boolean
    private val underlinedTint: Int?
    private val textColor: Int?
    private val dropdownIconColor: Int?

    var selectWhenClicked: Boolean

    init {
        // Values resolve from the XML, then the defStyleAttr theme attribute, then the fallback
        // style. The typed array is recycled once every value is copied into fields.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AbsSelector,
            defStyleAttr,
            R.style.Base_AppTheme_AbsSelector
        )

        // Indices are positions in the AbsSelector styleable. Optional values are checked with
        // hasValue, so an absent one yields null rather than a zero resource or colour.
        popupColorsInverse = typedArray.getBoolean(7, false)
        popupBackgroundDrawable = if (typedArray.hasValue(6)) {
            typedArray.getResourceId(6, 0)
        } else null
        textSize = if (typedArray.hasValue(11)) {
            typedArray.getDimension(11, 0f)
        } else null
        popupStyle = if (typedArray.hasValue(8)) {
            typedArray.getResourceId(8, 0)
        } else null
        selectWhenClicked = typedArray.getBoolean(9, false)

        val textAppearance = if (typedArray.hasValue(4)) {
            typedArray.getResourceId(4, 0)
        } else null

        textColor = if (typedArray.hasValue(10)) {
            typedArray.getColor(10, 0)
        } else null
        dropdownIconColor = if (typedArray.hasValue(5)) {
            typedArray.getColor(5, 0)
        } else null

        underlined = typedArray.getBoolean(12, false)
        underlinedTint = if (typedArray.hasValue(13)) {
            typedArray.getColor(13, 0)
        } else null
        typedArray.recycle()

        // Inflates the merge layout straight into this FrameLayout, which supplies the display
        // TextView styled below.
        inflate(context, R.layout.merge_selector_text_view, this)

        findViewById<TextView>(R.id.tv_display_selected_item).apply {
            if (textAppearance != null) {
                setTextAppearance(textAppearance)
            }

            // One line with an end ellipsis keeps long names from growing the selector's height.
            setLines(1)
            setEllipsize(TextUtils.TruncateAt.END)
        }

        if (textColor != null) {
            findViewById<TextView>(R.id.tv_display_selected_item).setTextColor(textColor)
        }
        if (textSize != null) {
            findViewById<TextView>(R.id.tv_display_selected_item).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // The dropdown icon falls back to the text colour when no icon colour is set.
        val finalDropdownIconColor = dropdownIconColor ?: textColor
        if (finalDropdownIconColor != null) {
            findViewById<TextView>(R.id.tv_display_selected_item).setDrawableColor(finalDropdownIconColor)
        }

        underlinePaint = if (!underlined || underlinedTint == null) {
            null
        } else {
            Paint().apply {
                color = underlinedTint
                strokeWidth = dpToPx(1f, context)
            }
        }

        // Every click rebuilds the popup from the current items.
        setOnClickListener {
            showChooserPopup()
        }
    }

    /**
     * Label for the display text and for popup rows; selectItem(null) also calls it with null.
     */
    abstract fun getDisplayName(item: T?): String
    abstract fun hasAction(): Boolean
    abstract fun getActionName(): String?
    abstract fun getPopupItemsLimit(): Int

    /**
     * Stores the item, clears the action flag and shows its label; listener is not notified.
     */
    fun selectItem(item: T?) {
        isActionSelected = false
        selectedItem = item
        findViewById<TextView>(R.id.tv_display_selected_item).text = getDisplayName(item)
        findViewById<TextView>(R.id.tv_display_selected_item).requestLayout()
    }

    /**
     * Replaces any item selection with the action. A null getActionName leaves the display empty.
     */
    fun selectAction() {
        isActionSelected = true
        selectedItem = null
        findViewById<TextView>(R.id.tv_display_selected_item).text = getActionName()
        findViewById<TextView>(R.id.tv_display_selected_item).requestLayout()
    }

    fun unselect() {
        isActionSelected = false
        selectedItem = null
        findViewById<TextView>(R.id.tv_display_selected_item).text = null
        findViewById<TextView>(R.id.tv_display_selected_item).requestLayout()
    }

    /**
     * Draws a full-width line at measuredHeight minus the stroke width; for example, a 48px height
     * and a 3px stroke put it at y=45.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (underlinePaint == null) return
        canvas.drawLine(
            0f,
            measuredHeight.toFloat() - underlineStrokeWidth,
            measuredWidth.toFloat(),
            measuredHeight.toFloat() - underlineStrokeWidth,
            underlinePaint
        )
    }

    /**
     * Builds one popup row from the selected or the plain layout; a tap routes through
     * dispatchItemSelected. Rows are built anew for each popup.
     */
    private fun getItemView(item: T, isSelected: Boolean): TextView {
        val textView = if (isSelected) {
            LayoutInflater.from(context).inflate(R.layout.popup_selector_item_selected, null, false) as TextView
        } else {
            LayoutInflater.from(context).inflate(R.layout.popup_selector_item, null, false) as TextView
        }

        if (popupColorsInverse) {
            if (isSelected) textView.setTypeface(Typeface.DEFAULT_BOLD)
            else textView.alpha = 0.7f
        }

        textView.text = getDisplayName(item)

        // Inverse rows take colorOnPrimary for both text and drawables.
        if (popupColorsInverse) {
            val popupInverseColor = Styles.getColorAttributeValue(context, R.attr.colorOnPrimary)
            textView.setTextColor(popupInverseColor)
            textView.setDrawableColor(popupInverseColor)
        }

        textView.setOnClickListener {
            dispatchItemSelected(item)
        }

        if (textSize != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        return textView
    }

    /**
     * Builds the content in this order: top row with the current selection, first divider, item
     * rows, second divider, action row. The width comes from getPopupMaxWidth and the height wraps
     * the content. popupStyle themes only the popup window and the inflated chooser, while
     * backgrounds and colorOnPrimary resolve from the selector's own context.
     */
    private fun createChooserPopup(items: List<T>, selectedItem: T?): PopupWindow {
        val popupContext = if (popupStyle != null) {
            ContextThemeWrapper(context, popupStyle)
        } else {
            context
        }

        val popupWindow = createPopupWindow(popupContext, getPopupMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // An explicit background wins over the inverse one; with neither, the background from
        // createPopupWindow stays.
        if (popupBackgroundDrawable != null) {
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, popupBackgroundDrawable))
        } else if (popupColorsInverse) {
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup_inverse))
        }

        val popupInverseColor = Styles.getColorAttributeValue(context, R.attr.colorOnPrimary)

        val chooserView = LayoutInflater.from(popupContext).inflate(R.layout.popup_selector_item_chooser, null, false)

        // The top row and its divider appear only when an item or the action is selected.
        val hasSelection = (selectedItem != null || isActionSelected)

        // top selected item
        chooserView.findViewById<TextView>(R.id.tv_selected_item).visibility = if (hasSelection) View.VISIBLE else View.GONE
        if (popupColorsInverse) chooserView.findViewById<TextView>(R.id.tv_selected_item).setTypeface(Typeface.DEFAULT_BOLD)
        chooserView.findViewById<View>(R.id.divider1).visibility = if (hasSelection) View.VISIBLE else View.GONE
        when {
            selectedItem != null -> chooserView.findViewById<TextView>(R.id.tv_selected_item).text = getDisplayName(selectedItem)
            isActionSelected -> chooserView.findViewById<TextView>(R.id.tv_selected_item).text = getActionName()
        }
        chooserView.findViewById<TextView>(R.id.tv_selected_item).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_drop_down_emphasis_rotated,
            0
        )
        // On ACTION_DOWN, an x inside the end drawable's width from the right edge dismisses the
        // popup. For example, with a 300px row and a 48px drawable, x of 252 or more dismisses it.
        // Returning false lets the row handle the event as usual.
        chooserView.findViewById<TextView>(R.id.tv_selected_item).setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // a touch on the end drawable closes the popup
                val drawableBounds = chooserView.findViewById<TextView>(R.id.tv_selected_item).compoundDrawables[2] ?: return@setOnTouchListener false
                if (event.x < chooserView.findViewById<TextView>(R.id.tv_selected_item).width - drawableBounds.bounds.width()) {
                    return@setOnTouchListener false
                }
                currentChooserPopup?.dismiss()
            }
            false
        }

        if (popupColorsInverse) {
            chooserView.findViewById<TextView>(R.id.tv_selected_item).setTextColor(popupInverseColor)
            chooserView.findViewById<TextView>(R.id.tv_selected_item).setDrawableColor(popupInverseColor)
            chooserView.findViewById<View>(R.id.divider1).setBackgroundColor(popupInverseColor)
            chooserView.findViewById<View>(R.id.divider2).setBackgroundColor(popupInverseColor)
        }
        if (textSize != null) {
            chooserView.findViewById<TextView>(R.id.tv_selected_item).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // divider2
        chooserView.findViewById<View>(R.id.divider2).visibility = if (hasAction() && popupColorsInverse) View.VISIBLE else View.GONE

        // items
        var selectedItemFound = false
        var builderItems = items
        // Items up to the limit fill the list, but the last slot is kept for the selected item
        // when it falls outside the earlier rows.
        val limitedItemsCount = getPopupItemsLimit()

        var itemsOnScreenCount =
            if (limitedItemsCount == POPUP_ITEMS_NO_LIMIT) builderItems.size else min(builderItems.size, limitedItemsCount)
        // Covers every visible slot but the last; five items with a limit of 3 give a count of 3
        // and rows for the first two.
        val styledItems = builderItems.slice(0 until itemsOnScreenCount - 1)

        for (i in styledItems.indices) {
            val item = styledItems[i]
            // Equality uses ==, so T's equals decides which row is marked selected.
            if (areItemsTheSame(item, selectedItem)) {
                selectedItemFound = true
            }
            chooserView.findViewById<LinearLayout>(R.id.ll_items_list).addView(getItemView(item, areItemsTheSame(item, selectedItem)))
        }

        // the last slot shows the selected item when it is not among the earlier ones
        if (itemsOnScreenCount > 0 || selectedItem != null) {
            // With items A to E and a limit of 3, selected E shows A, B, E, while selected A or no
            // selection shows A, B, C. With empty items and a selection, the selection alone fills
            // the slot.
            val item = if (selectedItemFound || selectedItem == null) {
                builderItems[itemsOnScreenCount - 1]
            } else {
                selectedItem
            }
            chooserView.findViewById<LinearLayout>(R.id.ll_items_list).addView(getItemView(item, areItemsTheSame(item, selectedItem)))
        }

        // action
        if (hasAction()) {
            chooserView.findViewById<TextView>(R.id.tv_action).visibility = View.VISIBLE
            chooserView.findViewById<TextView>(R.id.tv_action).text = getActionName()
            // Upper-casing is opt-in through isActionNameInUpperCase.
            if (isActionNameInUpperCase()) {
                chooserView.findViewById<TextView>(R.id.tv_action).isAllCaps = true
            }

            // The check mark appears on the action row only when the action is the current
            // selection.
            if (isActionSelected) {
                chooserView.findViewById<TextView>(R.id.tv_action).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_selected_emphasis,
                    0
                )
            }

            if (popupColorsInverse) {
                chooserView.findViewById<TextView>(R.id.tv_action).setTextColor(popupInverseColor)
                chooserView.findViewById<TextView>(R.id.tv_action).setDrawableColor(popupInverseColor)
                chooserView.findViewById<TextView>(R.id.tv_action).alpha = 0.7f
            }

            chooserView.findViewById<TextView>(R.id.tv_action).setOnClickListener {
                dispatchActionSelected()
            }
        } else {
            chooserView.findViewById<TextView>(R.id.tv_action).visibility = View.GONE
        }

        popupWindow.contentView = chooserView

        popupWindow.elevation = dpToPx(2f, context)

        return popupWindow
    }

    protected open fun isActionNameInUpperCase(): Boolean = false

    private fun showChooserPopup() {
        // Any open popup is dismissed first, so at most one is shown; with items null, nothing
        // replaces it.
        currentChooserPopup?.dismiss()

        items?.let { items ->
            val chooserPopup = createChooserPopup(items, selectedItem)
            // Overlap lets the popup cover the selector instead of starting below it.
            PopupWindowCompat.setOverlapAnchor(chooserPopup, true)

            val contentView = chooserPopup.contentView
            if (contentView == null) {
                chooserPopup.showAsDropDown(this)
            } else {
                val window = getWindow(this)!!
                val screenHeight = window.height
                val navigationBarHeight = window.navigationBarHeight
                // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural height
                // before it is shown.
                contentView.measure(0, 0)
                val popupHeight = contentView.measuredHeight
                val location = IntArray(2)
                getLocationInWindow(location)
                val selectorYCoordinate = location[1]
                // Space from the selector's top down to the navigation bar. For example, a 2000px
                // window, a selector at y 1400 and a 120px bar leave 480. A 600px popup plus a
                // 24px margin then overflows by 144, so it shifts up 144px.
                val availableHeight = screenHeight - selectorYCoordinate - navigationBarHeight
                // how far the popup would reach past the bottom of the window
                val overflow = popupHeight + dpToPx(8f, context).toInt() - availableHeight
                if (overflow > 0) {
                    chooserPopup.showAsDropDown(
                        this,
                        0,
                        -overflow,
                        Gravity.TOP
                    )
                } else {
                    chooserPopup.showAsDropDown(this, 0, 0, Gravity.BOTTOM)
                }
            }

            // The listener hears of the popup after it is shown; the popup is then stored for
            // later dismissal.
            popupListener?.onPopupShown()
            currentChooserPopup = chooserPopup
        }
    }

    /**
     * Dismisses first, then updates the selection when selectWhenClicked is true, so the listener
     * already sees the new selectedItem.
     */
    private fun dispatchItemSelected(item: T) {
        currentChooserPopup?.dismiss()
        if (selectWhenClicked) {
            selectItem(item)
        }
        listener?.onItemSelected(item)
    }

    /**
     * Does not call selectAction; the display changes only if the listener does.
     */
    private fun dispatchActionSelected() {
        currentChooserPopup?.dismiss()
        listener?.onActionSelected()
    }

    private fun areItemsTheSame(item1: T?, item2: T?): Boolean {
        return item1 == item2
    }

    /**
     * Uses the laid-out width with a floor of 120dp, or 120dp alone before layout; for example, a
     * 200px width at density 2 gives 240px.
     */
    protected open fun getPopupMaxWidth(): Int {
        val minWidth = dpToPx(120f, context).toInt()
        return if (ViewCompat.isLaidOut(this)) {
            measuredWidth.coerceAtLeast(minWidth)
        } else {
            minWidth
        }
    }

    /**
     * Disabling hides the dropdown drawables and closes the popup. Re-enabling restores the saved
     * drawables and clears the saved copy.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            if (hiddenDropdownDrawables == null) {
                hiddenDropdownDrawables = findViewById<TextView>(R.id.tv_display_selected_item).compoundDrawables
            }
            findViewById<TextView>(R.id.tv_display_selected_item).setCompoundDrawables(null, null, null, null)
            currentChooserPopup?.dismiss()
            currentChooserPopup = null
        } else {
            hiddenDropdownDrawables?.let {
                findViewById<TextView>(R.id.tv_display_selected_item).setCompoundDrawables(it[0], it[1], it[2], it[3])
            }
            hiddenDropdownDrawables = null
        }
    }

    /**
     * Item and action taps arrive here after the popup has been dismissed.
     */
    interface SelectorListener<T> {
        fun onItemSelected(item: T)
        fun onActionSelected()
    }

    interface PopupListener {
        fun onPopupShown()
    }
}
