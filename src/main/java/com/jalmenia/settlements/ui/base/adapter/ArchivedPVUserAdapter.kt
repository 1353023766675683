/*
 * Shows archived people with their balance and category in a selectable list, handing the listener
 * and the diff callback defined here to the archived-item base adapter. Each bind fills the text
 * views, shows the checkmark from the selection flag, and loads the avatar through the injected
 * Glide request manager.
 */
package com.jalmenia.settlements.ui.base.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.PVUserWithBalanceAndCategory
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter

class ArchivedPVUserAdapter(
    private val requestManager: RequestManager,
    listener: AbsArchivedItemAdapter.Listener<PVUserWithBalanceAndCategory>
) : AbsArchivedItemAdapter<PVUserWithBalanceAndCategory, ArchivedPVUserAdapter.ArchivedFriendViewHolder>(
    UserDiffItemCallback,
    listener
) {

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): ArchivedFriendViewHolder {
        val view = inflateView(parent, R.layout.item_archived_friend)
        return ArchivedFriendViewHolder(view)
    }

    object UserDiffItemCallback : DiffUtil.ItemCallback<PVUserWithBalanceAndCategory>() {
        override fun areItemsTheSame(
            oldItem: PVUserWithBalanceAndCategory,
            newItem: PVUserWithBalanceAndCategory
        ): Boolean {
            // Identity is the user id alone, so a user whose name or balance changed keeps the
            // same row and is only checked for content changes.
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(
            oldItem: PVUserWithBalanceAndCategory,
            newItem: PVUserWithBalanceAndCategory
        ): Boolean {
            // Whatever the model's equals covers decides whether a matched row is rebound.
            return oldItem == newItem
        }

    }

    inner class ArchivedFriendViewHolder(itemView: View) :
        AbsViewHolder<PVUserWithBalanceAndCategory>(itemView) {
        override fun bind(item: PVUserWithBalanceAndCategory, isSelected: Boolean) {
            with(itemView) {
                itemView.findViewById<TextView>(R.id.tv_name).text = item.user.name
                itemView.findViewById<TextView>(R.id.tv_balance).text =
                    context.getString(R.string.balance_format, item.balance)
                // A missing category gives null text, which leaves the label empty.
                itemView.findViewById<TextView>(R.id.category_tv).text = item.category?.name
                // INVISIBLE rather than GONE keeps the checkmark's space, so the row does not
                // shift when selection toggles.
                itemView.findViewById<ImageView>(R.id.imv_checkmark).visibility =
                    if (isSelected) View.VISIBLE else View.INVISIBLE

                // No placeholder is shown while loading. If the avatar fails, a drawable of the
                // name's first character is used instead (for example "Ana" shows "A"), or the
                // default user icon when the name is blank.
                requestManager
                    .load(item.user.avatar)
                    .placeholder(null)
                    .error(
                        if (item.user.name.isNotBlank())
                            InitialsDrawable.create(context, item.user.name[0].toString())
                        else
                            ContextCompat.getDrawable(context, R.drawable.ic_user_default)
                    )
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(findViewById<ImageView>(R.id.imv_user_avatar))
            }
        }

    }

}
