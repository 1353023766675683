/*
 * Lists groups with three amounts per group and the balance of one chosen person, reusing the
 * archived-item selection base with a group-id diff. Each bind labels the user balance, fills in
 * the name, creation date and amounts in the group's currency, loads the group avatar and shows
 * the checkmark on selected rows.
 */
package com.jalmenia.settlements.ui.base.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter
import com.jalmenia.settlements.ui.base.format
import com.jalmenia.settlements.ui.base.formatAmount

/**
 * Both optional arguments change rendering. Without a request manager, each bind falls back to
 * Glide bound to the row view. Without a person, or when that person is the current user, the
 * balance label reads as the viewer's own.
 */
class GroupAdapter(
    listener: AbsArchivedItemAdapter.Listener<GroupWithBalances>,
    private val requestManager: RequestManager? = null,
    private val pvUser: PVUser? = null
) : AbsArchivedItemAdapter<GroupWithBalances, GroupAdapter.ArchivedGroupViewHolder>(
    GroupDiffItemCallback,
    listener
) {

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): ArchivedGroupViewHolder {
        val view = inflateView(parent, R.layout.item_group)
        return ArchivedGroupViewHolder(view)
    }

    object GroupDiffItemCallback : DiffUtil.ItemCallback<GroupWithBalances>() {
        override fun areItemsTheSame(oldItem: GroupWithBalances, newItem: GroupWithBalances): Boolean {
            // Rows are matched by group id only, so an edited group updates its existing row
            // instead of being removed and re-inserted.
            return oldItem.group.id == newItem.group.id
        }

        override fun areContentsTheSame(oldItem: GroupWithBalances, newItem: GroupWithBalances): Boolean {
            return oldItem == newItem
        }

    }

    inner class ArchivedGroupViewHolder(itemView: View) : AbsViewHolder<GroupWithBalances>(itemView) {
        override fun bind(item: GroupWithBalances, isSelected: Boolean) {
            with(itemView) {
                // For example, a pvUser that is not isMyself gets user_balance_format with its
                // name inserted, while a null pvUser gets my_balance.
                itemView.findViewById<TextView>(R.id.tv_user_balance).text =
                    if (pvUser != null && !pvUser.isMyself) context.getString(R.string.user_balance_format, pvUser.name)
                    else context.getString(R.string.my_balance)
                itemView.findViewById<TextView>(R.id.tv_group_name).text = item.group.name
                itemView.findViewById<TextView>(R.id.tv_date).text = item.group.created.format()

                // Each amount goes through formatAmount and is paired with the group's currency
                // code in amount_format; the three lines differ only in which field is shown.
                itemView.findViewById<TextView>(R.id.group_balance_value_tv).text =
                    context.getString(R.string.amount_format, formatAmount(item.balance), item.group.currency.code)
                itemView.findViewById<TextView>(R.id.tv_user_balance_value).text =
                    context.getString(R.string.amount_format, formatAmount(item.userBalance), item.group.currency.code)
                itemView.findViewById<TextView>(R.id.not_settled_value_tv).text =
                    context.getString(R.string.amount_format, formatAmount(item.notSettled), item.group.currency.code)

                (requestManager ?: Glide.with(this))
                    .load(item.group.avatar)
                    .placeholder(null)
                    .error(ContextCompat.getDrawable(context, R.drawable.ic_group_default))
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(findViewById<ImageView>(R.id.imv_avatar))

                // INVISIBLE keeps the checkmark's space, so selected and unselected rows share one
                // layout.
                itemView.findViewById<ImageView>(R.id.imv_checked).visibility =
                    if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }

    }

}
