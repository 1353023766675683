// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// merge_calculator: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.merge_calculator.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.spinner.LimitedCurrencySelector

val View.currency_selector: LimitedCurrencySelector
    get() = findViewById<LimitedCurrencySelector>(R.id.currency_selector)!!

val View.tv_expression: TextView
    get() = findViewById<TextView>(R.id.tv_expression)!!

val View.tv_result: TextView
    get() = findViewById<TextView>(R.id.tv_result)!!

val View.cl_tongue: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cl_tongue)!!

val View.imv_calculator_icon: ImageView
    get() = findViewById<ImageView>(R.id.imv_calculator_icon)!!

val View.divider1: View
    get() = findViewById<View>(R.id.divider1)!!
