// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_coins: each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_coins

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.drag_drop.DragLayout
import com.jalmenia.settlements.view.drag_drop.DragRecyclerView

/**
 * Each getter calls requireView(), which throws IllegalStateException when the fragment has no
 * view, either before onCreateView returns one or after the view is destroyed. It then searches
 * that whole view for the id, and a missing id makes the !! throw.
 */
val Fragment.coordinator_layout: CoordinatorLayout
    get() = requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout)!!

val Fragment.drag_layout: DragLayout
    get() = requireView().findViewById<DragLayout>(R.id.drag_layout)!!

/**
 * tb_actions has the same name, receiver and type in the fragment_create_p_transaction and
 * fragment_group packages, and all of them search R.id.tb_actions, so the imported package only
 * decides which declaration is used.
 */
val Fragment.tb_actions: CenteredTitleToolbar
    get() = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)!!

val Fragment.cl_main_coin: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.cl_main_coin)!!

val Fragment.imv_main_item: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imv_main_item)!!

val Fragment.tv_main_item_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_main_item_title)!!

val Fragment.tv_main_item_subtitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_main_item_subtitle)!!

val Fragment.rv_tabs: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_tabs)!!

/**
 * rv_coins must be a DragRecyclerView in the layout, while rv_tabs may be any RecyclerView; a view
 * of another class under these ids makes the getter throw ClassCastException.
 */
val Fragment.rv_coins: DragRecyclerView
    get() = requireView().findViewById<DragRecyclerView>(R.id.rv_coins)!!

val Fragment.tv_placeholder: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_placeholder)!!

/**
 * fab_info and fab_add have distinct types, ExtendedFloatingActionButton and FloatingActionButton,
 * and each getter checks its own.
 */
val Fragment.fab_info: ExtendedFloatingActionButton
    get() = requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab_info)!!

val Fragment.fab_add: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fab_add)!!
