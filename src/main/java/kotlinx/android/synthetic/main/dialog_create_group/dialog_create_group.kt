// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// dialog_create_group: each property looks its view up by id in the dialog's content view.
package kotlinx.android.synthetic.main.dialog_create_group

import android.app.Dialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.spinner.CurrencySelector

val Dialog.til_group_name: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.til_group_name)!!

val Dialog.edt_group_name: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.edt_group_name)!!

val Dialog.currency_selector: CurrencySelector
    get() = findViewById<CurrencySelector>(R.id.currency_selector)!!

val Dialog.btn_cancel: MaterialButton
    get() = findViewById<MaterialButton>(R.id.btn_cancel)!!

val Dialog.btn_ok: MaterialButton
    get() = findViewById<MaterialButton>(R.id.btn_ok)!!
