// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_currency_ratio: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_currency_ratio.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalmenia.settlements.R

val View.tv_target_currency: TextView
    get() = findViewById<TextView>(R.id.tv_target_currency)!!

val View.edt_ratio: EditText
    get() = findViewById<EditText>(R.id.edt_ratio)!!

val View.tv_converted_currency: TextView
    get() = findViewById<TextView>(R.id.tv_converted_currency)!!
