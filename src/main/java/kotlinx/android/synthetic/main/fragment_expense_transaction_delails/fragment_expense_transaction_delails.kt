// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_expense_transaction_delails: each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_expense_transaction_delails

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.spinner.ExpenseSelector
import com.jalmenia.settlements.view.spinner.LimitedCurrencySelector

/**
 * Every getter looks its view up from requireView() on each read, and nothing is cached, so a
 * re-inflated view is found again; a read while the fragment has no view throws
 * IllegalStateException.
 */
val Fragment.iv_category_icon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_category_icon)!!

val Fragment.selector_expense: ExpenseSelector
    get() = requireView().findViewById<ExpenseSelector>(R.id.selector_expense)!!

val Fragment.tv_amount: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_amount)!!

/**
 * This currency_selector is a LimitedCurrencySelector on Fragment, while dialog_create_group
 * declares a Dialog.currency_selector of type CurrencySelector; the receiver type keeps the two
 * apart.
 */
val Fragment.currency_selector: LimitedCurrencySelector
    get() = requireView().findViewById<LimitedCurrencySelector>(R.id.currency_selector)!!

val Fragment.btn_change: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.btn_change)!!

val Fragment.cl_expense_type: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.cl_expense_type)!!

val Fragment.edt_description: TextInputEditText
    get() = requireView().findViewById<TextInputEditText>(R.id.edt_description)!!

val Fragment.tv_date: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_date)!!

val Fragment.tv_time: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_time)!!

/**
 * include_exchange_rate and the exchange-rate views after it are all searched from the fragment's
 * root, not from this LinearLayout, and the first view carrying each id is returned.
 */
val Fragment.include_exchange_rate: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.include_exchange_rate)!!

val Fragment.tv_exchange_rate_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_exchange_rate_title)!!

val Fragment.tv_exchange_curr1: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_exchange_curr1)!!

/**
 * edt_exchange_curr2 is an EditText whereas tv_exchange_curr1 is a TextView; each getter casts to
 * its own declared type.
 */
val Fragment.edt_exchange_curr2: EditText
    get() = requireView().findViewById<EditText>(R.id.edt_exchange_curr2)!!

val Fragment.tv_curr2_name: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_curr2_name)!!

val Fragment.tv_exchange_result: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_exchange_result)!!

/**
 * btn_save_receipt is typed MaterialCardView, so the view under this id must be that class or a
 * subclass.
 */
val Fragment.btn_save_receipt: MaterialCardView
    get() = requireView().findViewById<MaterialCardView>(R.id.btn_save_receipt)!!

val Fragment.imv_receipt: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imv_receipt)!!

val Fragment.imv_locked: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imv_locked)!!

/**
 * delete_container and btn_delete are separate lookups, and btn_delete is found from the root
 * whether or not it sits inside the container.
 */
val Fragment.delete_container: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.delete_container)!!

val Fragment.btn_delete: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.btn_delete)!!

/**
 * btn_done is typed AppCompatTextView, so the layout needs no Button under this id, only a view of
 * this class or a subclass.
 */
val Fragment.btn_done: AppCompatTextView
    get() = requireView().findViewById<AppCompatTextView>(R.id.btn_done)!!
