// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_group: each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_group

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.spinner.LimitedCurrencySelector

/**
 * Each getter resolves its view through requireView(), so reading any of these before the fragment
 * has a view, or after that view is destroyed, throws IllegalStateException. A missing id throws
 * NullPointerException from the !!.
 */
val Fragment.app_bar_layout: AppBarLayout
    get() = requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)!!

val Fragment.imv_group_avatar: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imv_group_avatar)!!

val Fragment.tv_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_title)!!

/**
 * view_overlay and disabled_currency are typed plain View, so any view class under those ids is
 * accepted.
 */
val Fragment.view_overlay: View
    get() = requireView().findViewById<View>(R.id.view_overlay)!!

val Fragment.tb_actions: CenteredTitleToolbar
    get() = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)!!

val Fragment.et_name: TextInputEditText
    get() = requireView().findViewById<TextInputEditText>(R.id.et_name)!!

val Fragment.selector_currency: LimitedCurrencySelector
    get() = requireView().findViewById<LimitedCurrencySelector>(R.id.selector_currency)!!

val Fragment.disabled_currency: View
    get() = requireView().findViewById<View>(R.id.disabled_currency)!!

val Fragment.rv_history: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_history)!!

/**
 * tv_placeholder and tb_actions share their names and types with the accessors in fragment_coins,
 * so importing both by name into one file conflicts unless one of them is aliased.
 */
val Fragment.tv_placeholder: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_placeholder)!!

/**
 * This getter only locates the MaterialButton and does not set a listener or change its state.
 */
val Fragment.show_all_gtransactions_button: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.show_all_gtransactions_button)!!
