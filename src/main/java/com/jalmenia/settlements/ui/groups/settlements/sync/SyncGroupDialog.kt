/*
 * Shows a dialog, sized to six sevenths of the screen width, that greets the user by the group's
 * name and shows an avatar with the initials "S". onCreate sets the layout first, because the
 * sizing and view lookups need it. The sample floating button and checkbox swallow all touches, so
 * they only illustrate. The OK button cancels the dialog.
 */
package com.jalmenia.settlements.ui.groups.settlements.sync

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Group

class SyncGroupDialog(context: Context, private val group: Group) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_sync_group)
        // If the dialog has no window, the safe call skips sizing and the layout keeps its default
        // size.
        setupSize()
        initUI(this)

        findViewById<ImageView>(R.id.iv_avatar).apply {
            val initialsDrawable = InitialsDrawable.create(this@SyncGroupDialog.context, "S")
            setImageDrawable(initialsDrawable)
        }
    }

    private fun setupSize() {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        // Multiplying before the integer division keeps precision: for a width of 1080, 6 * 1080 =
        // 6480 and 6480 / 7 = 925 px, with wrap-content height.
        window?.setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initUI(dialog: Dialog) {
        dialog.findViewById<FloatingActionButton>(R.id.fab_example).apply {
            // Returning true consumes every touch event, so the button never reacts or fires a
            // click.
            setOnTouchListener { _, _ ->
                true
            }
        }
        dialog.findViewById<MaterialCheckBox>(R.id.chb_its_me).apply {
            setOnTouchListener { _, _ ->
                true
            }
        }
        dialog.findViewById<TextView>(R.id.tv_sync_group_greetings).apply {
            val greetings = dialog.context.getString(R.string.sync_group_greetings_s, group.name)
            text = greetings
        }
        dialog.findViewById<TextView>(R.id.btn_ok).apply {
            setOnClickListener {
                // cancel() runs any cancel listener before dismissing the dialog.
                dialog.cancel()
            }
        }
    }
}
