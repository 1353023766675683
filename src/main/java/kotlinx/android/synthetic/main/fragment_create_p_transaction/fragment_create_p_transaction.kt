// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_create_p_transaction: each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_create_p_transaction

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.ParticipantSelector

/**
 * Each read calls requireView() and does a fresh findViewById, so these work only while the
 * fragment's view exists, and every access repeats the tree search.
 */
val Fragment.tb_actions: CenteredTitleToolbar
    get() = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)!!

val Fragment.fl_top_tongue: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.fl_top_tongue)!!

/**
 * selector_sender and selector_receiver share the ParticipantSelector type but are distinct ids,
 * each resolved on its own.
 */
val Fragment.selector_sender: ParticipantSelector
    get() = requireView().findViewById<ParticipantSelector>(R.id.selector_sender)!!

/**
 * btn_swap is typed ImageView, not a button class, so the element with this id need only be an
 * ImageView or a subclass.
 */
val Fragment.btn_swap: ImageView
    get() = requireView().findViewById<ImageView>(R.id.btn_swap)!!

val Fragment.selector_receiver: ParticipantSelector
    get() = requireView().findViewById<ParticipantSelector>(R.id.selector_receiver)!!

val Fragment.view_calculator: CalculatorView
    get() = requireView().findViewById<CalculatorView>(R.id.view_calculator)!!

val Fragment.btn_go_to_details: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.btn_go_to_details)!!
