/*
 * Shows participants as LabeledImageView cells with avatar, name, amount with currency and a
 * checked state. onCreateViewHolder sizes each cell to one column's share and routes taps to
 * onItemCheck. bind loads the avatar through Glide, falling back to an initial or a default icon.
 * ForWhomItemCallback lets ListAdapter diff submitted lists by user id and redraw a row only when
 * a shown field changes.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.ui.base.stringOf
import com.jalmenia.settlements.util.LabeledImageViewTarget
import com.jalmenia.settlements.view.LabeledImageView

class ForWhomAdapter(
    private val columnCount: Int,
    private val requestManager: RequestManager,
    private val isEditable: Boolean = true,
    val onItemCheck: (item: ForWhom) -> Unit
) : ListAdapter<ForWhom, ForWhomAdapter.ForWhomViewHolder>(ForWhomAdapter.ForWhomItemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForWhomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_for_whom, parent, false)
        // Each item takes an equal share of the parent's width
        val layoutParams = v.layoutParams
        // This relies on the parent already being measured, and integer division drops the
        // remainder: 1000 px over 3 columns gives 333 px each.
        layoutParams.width = parent.measuredWidth / columnCount
        v.layoutParams = layoutParams
        // ICON_SIZE is in dp and is converted to pixels for both sides, so at density 2.0 it gives
        // 64 px.
        val size = (ICON_SIZE * parent.context.resources.displayMetrics.density).toInt()
        (v as LabeledImageView).overrideImageSize(Size(size, size))
        // Only editable lists get the selectable background, but the click listener below is
        // attached either way.
        if (isEditable) {
            val itemBackground = TypedValue()
            parent.context.theme.resolveAttribute(R.attr.selectableItemBackground, itemBackground, true)
            v.setBackgroundResource(itemBackground.resourceId)
        }
        return ForWhomViewHolder(v).also {
            // The position is read at click time and ignored when it is NO_POSITION, for example
            // while the row is being removed.
            it.itemView.setOnClickListener { _ ->
                it.adapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onItemCheck(getItem(p)) }
            }
        }
    }

    override fun onBindViewHolder(holder: ForWhomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ForWhomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ForWhom) {
            val view = itemView as LabeledImageView
            // Glide shows the error drawable if the avatar fails to load. A blank name gets the
            // default icon instead of an initial.
            requestManager.load(item.user.avatar)
                .error(if (item.user.name.isNotBlank()) InitialsDrawable.create(view.context, "${item.user.name[0]}") else ContextCompat.getDrawable(view.context, R.drawable.ic_user_default))
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(LabeledImageViewTarget(view))
            view.topLabel = item.user.name
            view.bottomLabel = stringOf(item.amount, item.currency)
            view.isActive = item.checked
        }
    }

    object ForWhomItemCallback : DiffUtil.ItemCallback<ForWhom>() {
        override fun areItemsTheSame(oldItem: ForWhom, newItem: ForWhom): Boolean {
            // Identity is the user id alone, so a change in amount or check state counts as an
            // update, not a move.
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: ForWhom, newItem: ForWhom): Boolean {
            // These are exactly the fields that bind displays.
            return oldItem.checked == newItem.checked && oldItem.amount == newItem.amount && oldItem.currency == newItem.currency && oldItem.user.name == newItem.user.name && oldItem.user.avatar == newItem.user.avatar
        }
    }

    companion object {
        const val ICON_SIZE = 32
    }
}
