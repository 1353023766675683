// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_selectable_who_paid: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_selectable_who_paid.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.jalmenia.settlements.R

val View.imv_person_avatar: ImageView
    get() = findViewById<ImageView>(R.id.imv_person_avatar)!!

val View.tv_person_name: TextView
    get() = findViewById<TextView>(R.id.tv_person_name)!!

val View.tv_person_amount: TextView
    get() = findViewById<TextView>(R.id.tv_person_amount)!!

val View.card_root: MaterialCardView
    get() = findViewById<MaterialCardView>(R.id.card_root)!!
