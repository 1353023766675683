/*
 * Shows one row per user in a transaction's split, each with an avatar, a name and an amount in
 * the given currency, plus a weight when the split is not by amount. The split type is fixed when
 * the adapter is built and picks one row layout and one view holder class for every row. Clicks go
 * back to the caller through onItemClick with the value the row is about: the amount or the
 * weight. Rows are diffed by user id, so submitting a new list updates only the changed rows.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split

import android.graphics.Color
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
import com.google.android.material.card.MaterialCardView
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.SplitType
import com.jalmenia.settlements.ui.base.stringOf

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Because splitType is a constructor value, switching between amount and weight splitting needs a
 * new adapter instead of a new list.
 */
class UserWithAmountAdapter(
    private val requestManager: RequestManager,
    private val currency: Currency,
    private val splitType: SplitType,
    private val onItemClick: (item: GVUserWithAmount, clickedPosition: Int, amount: Double) -> Unit
) : ListAdapter<GVUserWithAmount, UserWithAmountAdapter.BaseViewHolder>(UserWithAmountItemCallback) {

    private companion object {
        const val VIEW_TYPE_BY_AMOUNT = 1
        const val VIEW_TYPE_BY_WEIGHT = 2
    }

    /**
     * SplitType.BY_AMOUNT maps to 1 and every other SplitType value maps to 2, so all rows share
     * one view type.
     */
    private val itemViewType = if (splitType == SplitType.BY_AMOUNT) {
        VIEW_TYPE_BY_AMOUNT
    } else {
        VIEW_TYPE_BY_WEIGHT
    }

    /**
     * The position is ignored because no row differs in type from the others.
     */
    override fun getItemViewType(position: Int): Int = itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder

        // This switches on the field rather than the viewType argument; the two are equal because
        // getItemViewType always returns the field.
        when (itemViewType) {
            VIEW_TYPE_BY_AMOUNT -> {
                val itemView = layoutInflater.inflate(R.layout.item_user_with_amount, parent, false)
                holder = UserWithAmountViewHolder(itemView)
            }
            VIEW_TYPE_BY_WEIGHT -> {
                val itemView = layoutInflater.inflate(R.layout.item_user_with_amount_and_weight, parent, false)
                holder = UserWithAmountAndWeightViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

        // The listener is attached once per holder, so the position is read when the click happens
        // rather than captured here, since a recycled holder shows different items over time.
        holder.itemView.setOnClickListener {
            // NO_POSITION is reported while the row is being removed or a layout is pending, and
            // such a click is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick(
                getItem(holder.adapterPosition),
                holder.adapterPosition,
                when (holder.itemViewType) {
                    VIEW_TYPE_BY_AMOUNT -> getItem(holder.adapterPosition).amount
                    VIEW_TYPE_BY_WEIGHT -> getItem(holder.adapterPosition).weight
                    else -> throw IllegalArgumentException("Unknown itemViewType = ${holder.itemViewType}")
                }
            )
        }

        return holder
    }

    /**
     * The casts below hold because onCreateViewHolder built the holder class from the same
     * itemViewType field.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        when (itemViewType) {
            VIEW_TYPE_BY_AMOUNT -> {
                (holder as UserWithAmountViewHolder).bind(item)
            }
            VIEW_TYPE_BY_WEIGHT -> {
                (holder as UserWithAmountAndWeightViewHolder).bind(item)
            }
        }
    }

    /**
     * It is inner so that holders can reach the adapter's requestManager and currency.
     */
    inner abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Resolved once when the holder is created instead of on every bind.
         */
        val focusedColor: Int = ContextCompat.getColor(itemView.context, R.color.card_focused)

        /**
         * If the avatar fails to load, the first character of a non-blank name is drawn as an
         * initial (a name starting with K shows K); a blank name falls back to the default user
         * icon. The 100 ms cross-fade softens the switch.
         */
        fun loadAvatar(item: GVUserWithAmount, into: ImageView) {
            requestManager.load(item.user.avatar)
                .error(
                    if (item.user.name.isNotBlank())
                        InitialsDrawable.create(into.context, item.user.name[0].toString())
                    else
                        ContextCompat.getDrawable(into.context, R.drawable.ic_user_default)
                )
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(into)
        }
    }

    inner class UserWithAmountViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun bind(item: GVUserWithAmount) {
            loadAvatar(item, itemView.findViewById<CircleImageView>(R.id.imv_person_avatar))
            itemView.findViewById<TextView>(R.id.tv_person_name).text = item.user.name
            itemView.findViewById<TextView>(R.id.tv_person_amount).text = stringOf(item.amount, currency)
            // Both branches are needed because a recycled holder could otherwise keep the stroke
            // of a previously focused row.
            if (item.focused)
                itemView.findViewById<MaterialCardView>(R.id.card_root).strokeColor = focusedColor
            else itemView.findViewById<MaterialCardView>(R.id.card_root).strokeColor = Color.TRANSPARENT
        }
    }

    inner class UserWithAmountAndWeightViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun bind(item: GVUserWithAmount) {
            loadAvatar(item, itemView.findViewById<CircleImageView>(R.id.imv_person_avatar))
            itemView.findViewById<TextView>(R.id.tv_person_name).text = item.user.name
            // In this layout the weight is the main figure and the derived amount is shown in
            // parentheses; the weight is printed with toString, so 2.0 shows as "2.0".
            itemView.findViewById<TextView>(R.id.tv_person_amount).text = "(${stringOf(item.amount, currency)})"
            itemView.findViewById<TextView>(R.id.tv_person_weight).text = item.weight.toString()
            if (item.focused)
                itemView.findViewById<MaterialCardView>(R.id.card_root).strokeColor = focusedColor
            else itemView.findViewById<MaterialCardView>(R.id.card_root).strokeColor = Color.TRANSPARENT
        }
    }

    object UserWithAmountItemCallback : DiffUtil.ItemCallback<GVUserWithAmount>() {

        /**
         * Rows with the same user id count as one item, so a changed amount updates the row in
         * place instead of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: GVUserWithAmount, newItem: GVUserWithAmount): Boolean =
            oldItem.user.id == newItem.user.id

        /**
         * Compares the fields the rows display, plus the focus flag, so a change to any of them
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: GVUserWithAmount, newItem: GVUserWithAmount): Boolean =
            oldItem.focused == newItem.focused &&
            oldItem.amount == newItem.amount &&
            oldItem.weight == newItem.weight &&
            oldItem.user.name == newItem.user.name &&
            oldItem.user.avatar == newItem.user.avatar

    }

}
