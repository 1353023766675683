/*
 * Removes a pending Runnable from a Handler and does nothing when it is null.
 */
package com.jalmenia.settlements

import android.os.Handler

fun Handler.removeCallbacksSafely(r: Runnable?) {
    r?.let(this::removeCallbacks)
}
