/*
 * Shows group members as selectable RecyclerView rows and reports clicks to a callback. Selection
 * state comes from the MultiSelectableItemAdapter base class, which passes each row's selected
 * flag, and whether that flag just changed, into onBindSelectableViewHolder. The view holder then
 * draws name, balance, bound marker and avatar, and colours the row for that state.
 * MemberItemCallback tells list diffing which members are the same entry and when a row must be
 * redrawn.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.model.Member
import com.jalmenia.settlements.ui.base.animateBackgroundColor
import com.jalmenia.settlements.ui.base.formatAmount
import com.jalmenia.settlements.ui.base.setBackgroundColorCompat
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter
import kotlinx.android.synthetic.main.item_member.view.*

class MemberAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (Member) -> Unit
) : MultiSelectableItemAdapter<Member, MemberAdapter.MemberViewHolder>(MemberItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false)
        // The click listener is attached once, when the holder is created, rather than on every
        // bind, so recycled rows keep exactly one listener.
        return MemberViewHolder(view).also { holder ->
            view.setOnClickListener {
                // The position is read when the click happens, so it follows later moves; the
                // callback runs only when getItemOrNull yields a Member for that position.
                getItemOrNull(holder.adapterPosition)?.let(onItemClick)
            }
        }
    }

    override fun onBindSelectableViewHolder(
        holder: MemberViewHolder,
        position: Int,
        item: Member,
        isSelected: Boolean,
        selectionChanged: Boolean
    ) {
        holder.bind(item, isSelected, selectionChanged)
    }

    // Theme colours are resolved once, when each holder is built, and reused on every later bind
    // of that holder.
    inner class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textColorNormal =
            Styles.getColorAttributeValue(view.context, android.R.attr.textColorPrimary)
        private val textColorOnSelected =
            Styles.getColorAttributeValue(view.context, R.attr.colorOnPrimary)
        private val backgroundColor =
            Styles.getColorAttributeValue(view.context, R.attr.memberSelectionBackground)
        private val imageTint = Styles.getColorAttributeValue(view.context, R.attr.iconImageTint)
        private val currencyUnselectedColor =
            Styles.getColorAttributeValue(view.context, R.attr.markerTint)
        private val currencySelectedColor =
            Styles.getColorAttributeValue(view.context, R.attr.secondaryOnPrimaryColor)

        fun bind(item: Member, isSelected: Boolean, selectionChanged: Boolean) {
            itemView.apply {

                tv_username.text = item.name
                imv_link.isVisible = item.isBound

                // Text colours switch between the theme's on-primary colours when selected and its
                // normal colours otherwise, to stay readable on the selection background.
                tv_username.setTextColor(if (isSelected) textColorOnSelected else textColorNormal)
                tv_balance.setTextColor(if (isSelected) currencySelectedColor else currencyUnselectedColor)

                // The balance is the formatted amount followed by the currency code, separated by
                // a space.
                tv_balance.text = "${formatAmount(item.balance)} ${item.currency.code}"

                // If the avatar cannot be loaded, the row shows the first character of the name,
                // for example "A" for "Ana", or the default user icon when the name is blank.
                requestManager
                    .load(item.avatar)
                    .error(
                        if (item.name.isNotBlank()) InitialsDrawable.create(
                            context,
                            item.name[0].toString()
                        ) else ContextCompat.getDrawable(context, R.drawable.ic_user_default)
                    )
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(imv_user_avatar)

                val newBackgroundColor = if (isSelected) backgroundColor else Color.TRANSPARENT

                // Only a fresh selection change animates; ordinary rebinds and recycled rows set
                // the colour at once, so scrolling does not replay the animation.
                if (selectionChanged) {
                    itemView.animateBackgroundColor(newBackgroundColor)
                } else {
                    itemView.setBackgroundColorCompat(newBackgroundColor)
                }

                // The view's selected state lets state-dependent drawables and accessibility
                // follow the same flag as the colours.
                itemView.isSelected = isSelected
            }
        }
    }

    object MemberItemCallback : DiffUtil.ItemCallback<Member>() {
        /**
         * Rows count as the same member when pvUserId matches, whatever else changed.
         */
        override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean =
            oldItem.pvUserId == newItem.pvUserId

        /**
         * Only displayed fields are compared, so a change to any other Member property does not
         * redraw the row.
         */
        override fun areContentsTheSame(oldItem: Member, newItem: Member) =
            oldItem.name == newItem.name &&
                    oldItem.avatar == newItem.avatar &&
                    oldItem.balance == newItem.balance &&
                    oldItem.currency == newItem.currency &&
                    oldItem.isBound == newItem.isBound
    }
}
