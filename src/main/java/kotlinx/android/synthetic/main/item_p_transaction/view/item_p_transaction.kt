// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_p_transaction: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_p_transaction.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalmenia.settlements.R

/**
 * Each getter searches the receiver view on every read, with no caching, so calling it on each
 * bind repeats the tree search, and a missing id throws NullPointerException.
 */
val View.imv_approve: ImageView
    get() = findViewById<ImageView>(R.id.imv_approve)!!

val View.imv_decline: ImageView
    get() = findViewById<ImageView>(R.id.imv_decline)!!

/**
 * imv_checked, tv_transaction_date and tv_transaction_amount_and_curr also exist with the same
 * types in the item_expense_transaction package; both versions search the same ids, so the
 * imported package only decides which declaration is used.
 */
val View.imv_checked: ImageView
    get() = findViewById<ImageView>(R.id.imv_checked)!!

val View.tv_transaction_desc: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_desc)!!

val View.tv_transaction_date: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_date)!!

val View.tv_transaction_amount_and_curr: TextView
    get() = findViewById<TextView>(R.id.tv_transaction_amount_and_curr)!!

val View.tv_who_paid: TextView
    get() = findViewById<TextView>(R.id.tv_who_paid)!!

val View.tv_for_whom: TextView
    get() = findViewById<TextView>(R.id.tv_for_whom)!!

val View.imv_viewed: ImageView
    get() = findViewById<ImageView>(R.id.imv_viewed)!!

val View.imv_status: ImageView
    get() = findViewById<ImageView>(R.id.imv_status)!!
