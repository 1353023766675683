/*
 * Shows who paid in a transaction as RecyclerView rows, each with an avatar, a name and a
 * formatted amount. onCreateViewHolder inflates each row and sizes its avatar once.
 * onBindViewHolder hands the item to the view holder, which loads the avatar through the shared
 * Glide RequestManager. WhoPaidItemCallback lets ListAdapter diff each submitted list against the
 * previous one.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.updateLayoutParams
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.ui.base.stringOf

class WhoPaidAdapter(
    private val requestManager: RequestManager,
) : ListAdapter<WhoPaid, WhoPaidAdapter.WhoPaidViewHolder>(WhoPaidItemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhoPaidViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_who_paid, parent, false)

        // Converts ICON_SIZE from dp to pixels and truncates, so at density 2.75 the side is 32 *
        // 2.75 = 88 px, and at 1.5 it is 48 px.
        val iconSizeValue: Int = (ICON_SIZE * parent.context.resources.displayMetrics.density).toInt()
        val iconSize = Size(iconSizeValue, iconSizeValue)
        // Set at creation only, so recycled holders keep this size across binds.
        view.findViewById<ImageView>(R.id.imv_person_avatar).updateLayoutParams(size = iconSize)

        return WhoPaidViewHolder(view)
    }

    override fun onBindViewHolder(holder: WhoPaidViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner so that bind can use the adapter's requestManager.
     */
    inner class WhoPaidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: WhoPaid) {
            with(itemView) {
                // If loading fails, Glide shows the name's first character as an initials
                // drawable, or the default user icon when the name is blank. It then crops the
                // image to a circle and fades it in over 100 ms.
                requestManager
                    .load(item.user.avatar)
                    .error(
                        if (item.user.name.isNotBlank())
                            InitialsDrawable.create(context, item.user.name[0].toString())
                        else
                            ContextCompat.getDrawable(context, R.drawable.ic_user_default)
                    )
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .into(findViewById<ImageView>(R.id.imv_person_avatar))
                findViewById<TextView>(R.id.tv_person_name).text = item.user.name
                findViewById<TextView>(R.id.tv_person_amount).text = stringOf(item.amount, item.currency)
            }
        }
    }

    object WhoPaidItemCallback : DiffUtil.ItemCallback<WhoPaid>() {
        override fun areItemsTheSame(oldItem: WhoPaid, newItem: WhoPaid): Boolean {
            // Rows are matched by user id, so a changed amount for the same user rebinds that row
            // instead of replacing it.
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: WhoPaid, newItem: WhoPaid): Boolean {
            // Compares all four fields with non-short-circuit and, and any difference makes the
            // row rebind.
            return (oldItem.amount == newItem.amount) and
                    (oldItem.currency == newItem.currency) and
                    (oldItem.user.name == newItem.user.name) and
                    (oldItem.user.avatar == newItem.user.avatar)
        }
    }

    companion object {
        /**
         * Avatar side in dp: 4 * 8 = 32.
         */
        const val ICON_SIZE: Int = 4 * 8
    }
}
