// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// dialog_expense_type_picker: each property looks its view up by id in the dialog's content view.
package kotlinx.android.synthetic.main.dialog_expense_type_picker

import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

/**
 * Each getter runs a new findViewById on the dialog every time it is read and keeps no reference.
 * It returns null while the layout is not yet in the dialog's window, and the !! then throws
 * NullPointerException, so read these only once the dialog's content exists.
 */
val Dialog.iv_close: ImageView
    get() = findViewById<ImageView>(R.id.iv_close)!!

/**
 * From here the accessors come in cb_ and tv_ pairs that share a suffix, a MaterialCheckBox and a
 * TextView for each entry, and each member of a pair is looked up on its own.
 */
val Dialog.cb_without_category: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_without_category)!!

/**
 * The declared type is checked when the getter returns, so if the view with this id is of another
 * class, reading it throws ClassCastException.
 */
val Dialog.tv_without_category: TextView
    get() = findViewById<TextView>(R.id.tv_without_category)!!

val Dialog.cb_food: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_food)!!

val Dialog.tv_food: TextView
    get() = findViewById<TextView>(R.id.tv_food)!!

val Dialog.cb_lunch: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_lunch)!!

val Dialog.tv_lunch: TextView
    get() = findViewById<TextView>(R.id.tv_lunch)!!

val Dialog.cb_cafe: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_cafe)!!

val Dialog.tv_cafe: TextView
    get() = findViewById<TextView>(R.id.tv_cafe)!!

/**
 * Lookups go by id only, so if the hierarchy held the same id twice, the first view found would be
 * returned.
 */
val Dialog.cb_bar: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_bar)!!

val Dialog.tv_bar: TextView
    get() = findViewById<TextView>(R.id.tv_bar)!!

val Dialog.cb_rent: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_rent)!!

val Dialog.tv_rent: TextView
    get() = findViewById<TextView>(R.id.tv_rent)!!

val Dialog.cb_utilities: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_utilities)!!

val Dialog.tv_utilities: TextView
    get() = findViewById<TextView>(R.id.tv_utilities)!!

val Dialog.cb_phone: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_phone)!!

val Dialog.tv_phone: TextView
    get() = findViewById<TextView>(R.id.tv_phone)!!

val Dialog.cb_internet: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_internet)!!

val Dialog.tv_internet: TextView
    get() = findViewById<TextView>(R.id.tv_internet)!!

/**
 * Because nothing is cached, a view removed from the dialog is simply not found on the next read,
 * and the getter throws.
 */
val Dialog.cb_clothes: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_clothes)!!

val Dialog.tv_clothes: TextView
    get() = findViewById<TextView>(R.id.tv_clothes)!!

val Dialog.cb_gifts: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_gifts)!!

val Dialog.tv_gifts: TextView
    get() = findViewById<TextView>(R.id.tv_gifts)!!

val Dialog.cb_goods: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_goods)!!

val Dialog.tv_goods: TextView
    get() = findViewById<TextView>(R.id.tv_goods)!!

val Dialog.cb_medicines: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_medicines)!!

val Dialog.tv_medicines: TextView
    get() = findViewById<TextView>(R.id.tv_medicines)!!

/**
 * cb_medicine and tv_medicine use ids separate from cb_medicines and tv_medicines above, and each
 * getter returns only the view with its own id.
 */
val Dialog.cb_medicine: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_medicine)!!

val Dialog.tv_medicine: TextView
    get() = findViewById<TextView>(R.id.tv_medicine)!!

val Dialog.cb_transport: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_transport)!!

val Dialog.tv_transport: TextView
    get() = findViewById<TextView>(R.id.tv_transport)!!

val Dialog.cb_car: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_car)!!

val Dialog.tv_car: TextView
    get() = findViewById<TextView>(R.id.tv_car)!!

val Dialog.cb_beauty: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_beauty)!!

val Dialog.tv_beauty: TextView
    get() = findViewById<TextView>(R.id.tv_beauty)!!

val Dialog.cb_other: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_other)!!

val Dialog.tv_other: TextView
    get() = findViewById<TextView>(R.id.tv_other)!!

val Dialog.cb_kids: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_kids)!!

val Dialog.tv_kids: TextView
    get() = findViewById<TextView>(R.id.tv_kids)!!

val Dialog.cb_education: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_education)!!

val Dialog.tv_education: TextView
    get() = findViewById<TextView>(R.id.tv_education)!!

val Dialog.cb_entertainments: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_entertainments)!!

val Dialog.tv_entertainments: TextView
    get() = findViewById<TextView>(R.id.tv_entertainments)!!

val Dialog.cb_bad_habits: MaterialCheckBox
    get() = findViewById<MaterialCheckBox>(R.id.cb_bad_habits)!!

val Dialog.tv_bad_habits: TextView
    get() = findViewById<TextView>(R.id.tv_bad_habits)!!

/**
 * ll_refuse_accept is typed LinearLayout, so the element with this id must be a LinearLayout or a
 * subclass of it.
 */
val Dialog.ll_refuse_accept: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_refuse_accept)!!

/**
 * btn_refuse and btn_accept are searched from the whole dialog, not from ll_refuse_accept, and the
 * first match for each id is returned.
 */
val Dialog.btn_refuse: MaterialButton
    get() = findViewById<MaterialButton>(R.id.btn_refuse)!!

val Dialog.btn_accept: MaterialButton
    get() = findViewById<MaterialButton>(R.id.btn_accept)!!
