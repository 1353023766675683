package com.jalmenia.settlements

import android.content.Context
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object CoinSizeHolder {

    private val _size = MutableLiveData<Size>()
    val size: LiveData<Size> get() = _size

    fun dispatchSizeMeasured(measuredWidth: Int, measuredHeight: Int) {
        dispatchSizeMeasured(Size(measuredWidth, measuredHeight))
    }

    /**
     * LiveData value may only be set on the main thread, so this must be called there.
     */
    fun dispatchSizeMeasured(measured: Size) {
        _size.value = measured
    }

    /**
     * This method will throw an exception if dispatchSizeMeasured(...)
     * hasn't been invoked before and context was not provided to calculate
     * Coin size correctly
     */
    @Throws(NullPointerException::class)
    fun requireSize(context: Context? = null): Size {
        // A measured size always wins; a later dispatch replaces a calculated one.
        val size = size.value
        if (size != null) {
            return size
        }

        if (context == null) {
            throw NullPointerException("Cannot calculate Coin size without Context")
        }
        val calculated = calculateSize(context)
        // Cached so later calls need no Context; like any LiveData write, this must run on the
        // main thread.
        _size.value = calculated
        return calculated
    }

    private fun calculateSize(context: Context): Size {
        // Coin must be sized as 1/8 part of the screen width
        val displayMetrics = DisplayMetrics()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getMetrics(displayMetrics)
        // Integer division: a 1080 px wide screen gives 135 x 135 px coins.
        val coinWidth = displayMetrics.widthPixels / 8
        return Size(coinWidth, coinWidth)
    }

}
