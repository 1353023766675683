// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_archived_list: each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_archived_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R

val Fragment.rv_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_list)!!

val Fragment.view_placeholder: TextView
    get() = requireView().findViewById<TextView>(R.id.view_placeholder)!!
