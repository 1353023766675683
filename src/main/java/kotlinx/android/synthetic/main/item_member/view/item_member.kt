// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// item_member: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.item_member.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalmenia.settlements.R

val View.tv_username: TextView
    get() = findViewById<TextView>(R.id.tv_username)!!

val View.imv_link: ImageView
    get() = findViewById<ImageView>(R.id.imv_link)!!

val View.tv_balance: TextView
    get() = findViewById<TextView>(R.id.tv_balance)!!

val View.imv_user_avatar: ImageView
    get() = findViewById<ImageView>(R.id.imv_user_avatar)!!
