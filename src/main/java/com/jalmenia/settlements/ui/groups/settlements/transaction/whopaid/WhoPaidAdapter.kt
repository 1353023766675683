/*
 * Shows the group members who may have paid a transaction as a single-selection list of cards,
 * each with a round avatar, the member's name and amount. The base adapter tracks which row is
 * selected and calls onBindSelectableViewHolder with that state, which passes it to the view
 * holder's bind. A tap on a card reports its position and item through onItemClick.
 * WhoPaidItemCallback lets list updates animate only rows whose payer or shown data changed.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.ui.base.adapter.SingleSelectableItemAdapter
import kotlinx.android.synthetic.main.item_selectable_who_paid.view.*

class WhoPaidAdapter(
    private val requestManager: RequestManager,
    val onItemClick: (Int, WhoPaid) -> Unit
) : SingleSelectableItemAdapter<WhoPaid, WhoPaidAdapter.WhoPaidViewHolder>(WhoPaidItemCallback) {

    // selectionChanged is not read here, so each bind redraws the whole card, whether the
    // selection changed or the data did.
    override fun onBindSelectableViewHolder(holder: WhoPaidViewHolder, position: Int, item: WhoPaid, isSelected: Boolean
        , selectionChanged: Boolean) {
        holder.bind(getItem(position), isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhoPaidViewHolder {
        return WhoPaidViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selectable_who_paid, parent, false)
        ).apply {
            // The listener is set once per created holder and reads the position at tap time, so
            // it stays right after rows move.
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is -1 while a row is being removed or rebound, and the list may
                // have shrunk, so this bounds check keeps getItem from being called with an
                // invalid index.
                if (position >= 0 && itemCount > position) {
                    onItemClick.invoke(position, getItem(position))
                }
            }
        }
    }

    // inner so bind can use the adapter's Glide requestManager.
    inner class WhoPaidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Colours are resolved from the theme once per holder and reused on every bind.
         */
        private val textColorNormal = Styles.getColorAttributeValue(itemView.context, android.R.attr.textColorPrimary)
        private val textColorOnSelected = Styles.getColorAttributeValue(itemView.context, R.attr.colorOnPrimary)
        private val emphasisTint = Styles.getColorAttributeValue(itemView.context, R.attr.markerTint)

        private val whoPaidAmountSelectedColor =
            ContextCompat.getColor(itemView.context, R.color.who_paid_amount_selected)
        private val whoPaidAmountUnselectedColor =
            Styles.getColorAttributeValue(itemView.context, R.attr.whoPaidAmountUnselected)
        private val surfaceTint = Styles.getColorAttributeValue(itemView.context, R.attr.secondaryBackground)

        fun bind(item: WhoPaid, isSelected: Boolean) {
            itemView.apply {
                // Glide loads the avatar into a circle crop with a 200 ms cross-fade, and shows
                // the error drawable if the load fails.
                requestManager
                    .load(item.user.avatar)
                    .error(
                        // Fall back to the user's initial, or a default icon when the name is blank
                        if (item.user.name.isNotBlank()) {
                            InitialsDrawable.create(context, item.user.name[0].toString())
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.ic_user_default)
                        }
                    )
                    .circleCrop()
                    .let {
                        val options = DrawableTransitionOptions.withCrossFade(200)
                        it.transition(options)
                    }
                    .into(imv_person_avatar)
                tv_person_name.text = item.user.name
                tv_person_amount.text = item.amount.toString()

                // Both branches set a colour on each bind because recycled views keep the colours
                // of the row they showed before.
                tv_person_name.setTextColor(if (isSelected) textColorOnSelected else textColorNormal)
                tv_person_amount.setTextColor(
                    if (isSelected) whoPaidAmountSelectedColor else whoPaidAmountUnselectedColor
                )
                card_root.setCardBackgroundColor(if (isSelected) emphasisTint else surfaceTint)
            }
        }
    }

    // Rows are matched by user id, so a changed amount, name or avatar for the same user updates
    // that row in place instead of replacing it.
    object WhoPaidItemCallback :
        DiffUtil.ItemCallback<WhoPaid>() {
        override fun areItemsTheSame(oldItem: WhoPaid, newItem: WhoPaid): Boolean {
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: WhoPaid, newItem: WhoPaid): Boolean {
            return oldItem.amount == newItem.amount
                    && oldItem.user.name == newItem.user.name
                    && oldItem.user.avatar == newItem.user.avatar
        }
    }

}
