/*
 * Resource helpers that apply the preferred locale, name a currency by its code, build an
 * android.resource Uri for a drawable and resolve a theme attribute.
 */
package com.jalmenia.settlements

import android.app.Activity
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.Preferences

fun Resources.setLanguage(prefs: Preferences) {
    val displayMetrics = displayMetrics
    val configuration = configuration
    configuration.setLocale(prefs.lang.locale)
    // Updates these Resources in place, so later string lookups on them use the new locale.
    updateConfiguration(configuration, displayMetrics)
}

fun Resources.getCurrencyName(currency: Currency): String {
    return currency.code
}

fun Resources.getDrawableUri(drawableId: Int): Uri = Uri.parse(
    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
    getResourcePackageName(drawableId) + '/' +
    getResourceTypeName(drawableId) + '/' +
    getResourceEntryName(drawableId)
)

fun getValueFromAttr(@AttrRes attr: Int, activity: Activity): Int {
    val typedValue = TypedValue()
    activity.theme.resolveAttribute(attr, typedValue, true)
    // Returns the raw data field; for a color attribute this is the ARGB value, and resolveRefs
    // true follows references first.
    return typedValue.data
}
