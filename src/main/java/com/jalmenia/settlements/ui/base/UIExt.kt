/*
 * Shared UI helpers for screens: keyboard control, a recursive view search, signed balance text,
 * Glide image binding with an initials fallback, date text, setters that skip unchanged values,
 * plain background-colour handling that treats CardView separately, and a confirmation dialog.
 * getBalanceText and LabeledImageView.bind apply the same sign rule around DELTA.
 * animateBackgroundColor reads its starting colour through getBackgroundColorCompat, so it needs a
 * CardView, a ColorDrawable background or none. The two SimpleDateFormat instances are single
 * module-level objects shared by every caller.
 */
package com.jalmenia.settlements.ui.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.DELTA
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.util.LabeledImageViewTarget
import com.jalmenia.settlements.view.LabeledImageView
import org.aviran.cookiebar2.CookieBar
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * Pattern is two-digit day, two-digit month and four-digit year separated by dots;
 * DATE_TIME_FORMAT below shortens the year to two digits and adds 24-hour time.
 */
private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy")
val DATE_TIME_FORMAT = SimpleDateFormat("dd.MM.yy HH:mm")

/**
 * SHOW_FORCED is passed to toggleSoftInput, so if the keyboard is already open this call hides it
 * instead.
 */
fun Activity.openKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Activity.closeKeyboard() {
    // Hiding needs a window token, which comes from the focused view; with nothing focused the
    // call returns without doing anything.
    val focusedView = currentFocus ?: return
    val methodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    methodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Fragment.closeKeyboard() {
    requireActivity().closeKeyboard()
}

/**
 * Depth-first and pre-order: the receiver is tested first, then children in index order, and the
 * first accepted view is returned, or null.
 */
fun View.findView(predicate: (View) -> Boolean): View? {
    if (predicate.invoke(this)) return this
    if (this is ViewGroup) {
        repeat(this.childCount) { i ->
            val child = this.getChildAt(i)
            if (child is ViewGroup) {
                // Matches found inside nested groups only count when they are shown
                val result = child.findView(predicate)
                // A nested group yields only its first match; if that match is not shown it is
                // dropped, and the search moves on to the next sibling without looking at later
                // matches in that group.
                if (result != null && result.isShown) return result
            } else {
                // Direct non-group children are returned on a match with no visibility check,
                // unlike results from nested groups.
                if (predicate.invoke(child)) return child
            }
        }
    }
    return null
}

/**
 * The reified type lets the predicate run an is-check at runtime; the result is the first view of
 * type T, or null.
 */
inline fun <reified T : View> View.findViewOfType(): T? {
    return findView { it is T } as? T
}

private val TXT_COLOR_DISABLED = Color.parseColor("#DBDADA")
private val TXT_COLOR_BALANCE_POSITIVE = Color.parseColor("#309773")
private val TXT_COLOR_BALANCE_NEGATIVE = Color.parseColor("#FB0000")

/**
 * The amount is formatted as an absolute value and gets a sign only outside DELTA of zero; for
 * example, -12.5 becomes "-" followed by formatAmount(12.5). A NaN balance fails every comparison
 * and reaches the throw.
 */
fun getBalanceText(balance: Double): String {
    var text: String = formatAmount(abs(balance))
    text = if (abs(balance) < DELTA) {
        text
    } else {
        when {
            balance > 0 -> "+$text"
            balance < 0 -> "-$text"
            else -> throw IllegalStateException()
        }
    }
    return text
}

fun ImageView.bindMainCoinImage(
    src: String?,
    name: String,
    placeholderDrawableId: Int? = null,
    requestManager: RequestManager? = null
) {
    val requestManager: RequestManager = requestManager ?: Glide.with(this)
    val request: RequestBuilder<Drawable> = requestManager.load(src)
    // Placeholder precedence: an explicit resource id, then an initials drawable built from the
    // first character of name, then the default user icon.
    val placeholder: Drawable? = when {
        placeholderDrawableId != null -> ContextCompat.getDrawable(context, placeholderDrawableId)
        name.isNotBlank() -> InitialsDrawable.create(this.context, name[0].toString())
        else -> ContextCompat.getDrawable(context, R.drawable.ic_user_default)
    }

    // The placeholder is set only as the error drawable, so it appears when the load fails rather
    // than while loading; the image is cross-faded in over 250 ms and cropped to a circle.
    request
        .error(placeholder)
        .transition(DrawableTransitionOptions.withCrossFade(250))
        .centerInside()
        .circleCrop()
        .into(this)
}

/**
 * Builds the same signed text as getBalanceText and then picks colours, a currency suffix and an
 * image for the coin.
 */
fun LabeledImageView.bind(item: Coin, requestManager: RequestManager? = null) {
    val balance: Double = item.value

    var balanceText: String = formatAmount(abs(balance))
    balanceText = if (abs(balance) < DELTA) {
        balanceText
    } else {
        when {
            balance > 0 -> "+$balanceText"
            balance < 0 -> "-$balanceText"
            else -> throw IllegalStateException()
        }
    }

    val defaultTextColor: Int = Styles.getColorAttributeValue(context, android.R.attr.textColorPrimary)
    // Inactive coins always take the disabled grey, even with a balance; for active coins,
    // near-zero uses the theme's primary text colour, positive green and negative red.
    val balanceTextColor: Int = when {
        !item.isActive -> TXT_COLOR_DISABLED
        abs(balance) < DELTA -> defaultTextColor
        balance > 0 -> ContextCompat.getColor(context, R.color.green_balance)
        balance < 0 -> ContextCompat.getColor(context, R.color.red_balance)
        else -> throw IllegalStateException()
    }
    val nameTextColor: Int = if (item.isActive) defaultTextColor else TXT_COLOR_DISABLED

    val data = item.data
    // Only these four data types add " " plus a currency code, e.g. "+" + amount + " " + code; any
    // other data leaves the balance text without a suffix.
    when (data) {
        is PVUserWithBalance -> balanceText += " ${data.user.currency.code}"
        is GVUserWithBalanceAndCurrency -> balanceText += " ${data.currency.code}"
        is Group -> balanceText += " ${data.currency.code}"
        is ExpenseWithBalance -> balanceText += " ${data.currency.code}"
    }

    topLabel = item.name
    topLabelColor = nameTextColor
    bottomLabel = balanceText
    bottomLabelColor = balanceTextColor
    isActive = item.isActive

    val ivBound = findViewById<ImageView>(R.id.iv_bound)
    // isBound is compared with true, so a null value hides the indicator just as false does.
    ivBound.isVisible = item.isBound == true

    val requestManager: RequestManager = requestManager ?: Glide.with(this)
    // A drawable resource id, when set, is loaded instead of imageSrc.
    val imageSrc: Drawable? = item.imageDrawableId?.run {
        ContextCompat.getDrawable(context, this)
    }
    val request: RequestBuilder<Drawable> = requestManager.load(imageSrc ?: item.imageSrc)
    val placeholder: Drawable? = when {
        item.name.isNotBlank() -> InitialsDrawable.create(this.context, item.name[0].toString())
        else -> ContextCompat.getDrawable(context, R.drawable.ic_user_default)
    }
    // Unlike bindMainCoinImage there is no circle crop, and the result goes to
    // LabeledImageViewTarget rather than straight into an ImageView.
    request
        .error(placeholder)
        .transition(DrawableTransitionOptions.withCrossFade(250))
        .into(LabeledImageViewTarget(this))
}

@Deprecated(
    "Creating a drawable from a path may take too much time. " +
            "Load images using Glide instead",
    level = DeprecationLevel.WARNING
)
fun PVUser.getAvatarDrawable(): Drawable {
    // createFromPath returns null when the file cannot be decoded, so a plain grey drawable stands
    // in.
    return Drawable.createFromPath(avatar) ?: ColorDrawable(Color.GRAY)
}

@Deprecated(
    "Creating a drawable from a path may take too much time. " +
            "Load images using Glide instead",
    level = DeprecationLevel.WARNING
)
fun GVUser.getAvatarDrawable(): Drawable {
    return Drawable.createFromPath(avatar) ?: ColorDrawable(Color.GRAY)
}

fun Date.format(): String {
    return DATE_FORMAT.format(this)
}

/**
 * Shows a banner at the top of the screen for 7000 ms.
 */
fun Activity.showEditModeTip() {
    CookieBar.build(this)
        .setCookiePosition(Gravity.TOP)
        .setDuration(7000)
        .setBackgroundColor(R.color.md_indigo_700)
        .setTitle(R.string.edit_mode_tip_title)
        .setMessage(R.string.edit_mode_tip_message)
        .show()
}

fun EditText.updateText(text: CharSequence?) {
    val prev = this.text?.toString()
    // Null and empty count as equal here, so switching between them does not reset the field.
    if (text.isNullOrEmpty() && prev.isNullOrEmpty()) return
    // setText is skipped when the content is unchanged, which leaves the cursor position as it is
    // and keeps text watchers from firing on redundant updates.
    if (text == prev) return
    setText(text)
}

fun CompoundButton.updateChecked(checked: Boolean) {
    if (isChecked != checked) {
        isChecked = checked
    }
}

/**
 * CardView keeps its colour in a ColorStateList, from which the default colour is read; other
 * views report a ColorDrawable's colour, transparent for no background, and throw
 * IllegalStateException for any other drawable, such as a gradient or image.
 */
fun View.getBackgroundColorCompat(): Int {
    return when (this) {
        is CardView -> cardBackgroundColor.defaultColor
        else -> {
            val bg = background
            if (bg is ColorDrawable) {
                bg.color
            } else if (bg == null) {
                Color.TRANSPARENT
            } else {
                error("View background is not monochrome")
            }
        }
    }
}

/**
 * Writes through the same CardView-aware path that getBackgroundColorCompat reads.
 */
fun View.setBackgroundColorCompat(color: Int) {
    when (this) {
        is CardView -> setCardBackgroundColor(color)
        else -> setBackgroundColor(color)
    }
}

fun View.animateBackgroundColor(
    targetColor: Int,
    duration: Long = 200,
    delay: Long = 0,
    interpolator: Interpolator = LinearInterpolator()
) {
    // The listener reaches the view only through a weak reference, so the animator does not keep
    // it alive; once the view is collected, the remaining frames do nothing.
    val viewRef = WeakReference(this)
    // The listener type is chosen once, before animating, so each frame writes to the matching
    // colour slot without a type check.
    val updateListener = when (this) {
        is CardView -> ValueAnimator.AnimatorUpdateListener { animation ->
            viewRef.get()?.let { view ->
                view as CardView
                val animatedValue = animation.animatedValue as Int
                view.setCardBackgroundColor(animatedValue)
            }
        }
        else -> ValueAnimator.AnimatorUpdateListener { animation ->
            viewRef.get()?.let { view ->
                val animatedValue = animation.animatedValue as Int
                view.setBackgroundColor(animatedValue)
            }
        }
    }
    // The start colour comes from getBackgroundColorCompat, so a non-colour background throws
    // before anything starts. ofArgb blends each channel separately, and each call starts its own
    // animator without cancelling one already running.
    val animator = ValueAnimator.ofArgb(this.getBackgroundColorCompat(), targetColor).apply {
        this.duration = duration
        startDelay = delay
        this.interpolator = interpolator
        addUpdateListener(updateListener)
    }
    animator.start()
}

/**
 * Every kind of adapter change, including inserts, moves and removals, is sent to one callback,
 * and the positions and counts are discarded.
 */
fun adapterOnChangedObserver(onChanged: () -> Unit): RecyclerView.AdapterDataObserver =
    object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = onChanged.invoke()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged.invoke()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged.invoke()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged.invoke()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged.invoke()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged.invoke()
    }

/**
 * Returns the 25 chart colours from resources, in fixed numbered order.
 */
fun getChartColors(context: Context): List<Int> {
    return mutableListOf(
        context.getColor(R.color.chart_color_1),
        context.getColor(R.color.chart_color_2),
        context.getColor(R.color.chart_color_3),
        context.getColor(R.color.chart_color_4),
        context.getColor(R.color.chart_color_5),
        context.getColor(R.color.chart_color_6),
        context.getColor(R.color.chart_color_7),
        context.getColor(R.color.chart_color_8),
        context.getColor(R.color.chart_color_9),
        context.getColor(R.color.chart_color_10),
        context.getColor(R.color.chart_color_11),
        context.getColor(R.color.chart_color_12),
        context.getColor(R.color.chart_color_13),
        context.getColor(R.color.chart_color_14),
        context.getColor(R.color.chart_color_15),
        context.getColor(R.color.chart_color_16),
        context.getColor(R.color.chart_color_17),
        context.getColor(R.color.chart_color_18),
        context.getColor(R.color.chart_color_19),
        context.getColor(R.color.chart_color_20),
        context.getColor(R.color.chart_color_21),
        context.getColor(R.color.chart_color_22),
        context.getColor(R.color.chart_color_23),
        context.getColor(R.color.chart_color_24),
        context.getColor(R.color.chart_color_25)
    )
}

/**
 * Yes dismisses the dialog and then runs action; No only dismisses it.
 */
fun showConfirmationDialog(context: Context, action: () -> Unit) {
    MaterialAlertDialogBuilder(context)
        .setMessage(R.string.are_you_sure)
        .setPositiveButton(R.string.yes) { dialog, i ->
            dialog.dismiss()
            action()
        }
        .setNegativeButton(R.string.no) { dialog, i ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Both overloads would compile to a static method taking a Context and a function in the same file
 * class, so the JVM name is changed to avoid the clash.
 */
@JvmName("showConfirmationDialogOf")
fun Context.showConfirmationDialog(action: () -> Unit) = showConfirmationDialog(this, action)
