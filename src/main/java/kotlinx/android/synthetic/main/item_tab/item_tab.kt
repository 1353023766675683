// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_tab: each property looks its view up by id in the container's view.
package kotlinx.android.synthetic.main.item_tab

import android.widget.TextView
import com.jalmenia.settlements.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tv_title: TextView
    get() = containerView!!.findViewById<TextView>(R.id.tv_title)!!

val LayoutContainer.tv_value: TextView
    get() = containerView!!.findViewById<TextView>(R.id.tv_value)!!
