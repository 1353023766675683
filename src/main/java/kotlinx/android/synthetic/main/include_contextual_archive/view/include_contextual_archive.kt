// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// include_contextual_archive: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.include_contextual_archive.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalmenia.settlements.R

val View.tv_contextual_title: TextView
    get() = findViewById<TextView>(R.id.tv_contextual_title)!!

val View.btn_restore: TextView
    get() = findViewById<TextView>(R.id.btn_restore)!!

val View.btn_delete: ImageView
    get() = findViewById<ImageView>(R.id.btn_delete)!!
