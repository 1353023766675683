// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_currency: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_currency.view

import android.view.View
import android.widget.TextView
import com.jalmenia.settlements.R

val View.tv_currency_name: TextView
    get() = findViewById<TextView>(R.id.tv_currency_name)!!

val View.tv_currency_code: TextView
    get() = findViewById<TextView>(R.id.tv_currency_code)!!
