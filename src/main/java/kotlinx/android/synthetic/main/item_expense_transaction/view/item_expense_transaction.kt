// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_expense_transaction: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_expense_transaction.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalmenia.settlements.R

val View.imv_checked: ImageView
    get() = findViewById<ImageView>(R.id.imv_checked)!!

val View.tv_source: TextView
    get() = findViewById<TextView>(R.id.tv_source)!!

val View.tv_transaction_name: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_name)!!

val View.tv_description: TextView
    get() = findViewById<TextView>(R.id.tv_description)!!

val View.tv_transaction_date: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_date)!!

val View.tv_transaction_amount_and_curr: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_amount_and_curr)!!

val View.imv_expense_icon: ImageView
    get() = findViewById<ImageView>(R.id.imv_expense_icon)!!
