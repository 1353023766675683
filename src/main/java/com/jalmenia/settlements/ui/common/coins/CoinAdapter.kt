/*
 * Backs a grid of coin cells in a RecyclerView. It pairs each coin with a selection flag and binds
 * each pair into a LabeledImageView whose width comes from the column count. Taps, long taps and
 * drags on a cell go to the Listener. Selection toggles and drag reorders change the node list in
 * place, then notify both RecyclerView and the Listener. submitList clears every selection, and
 * setting needToAnimate rebinds every item so each cell starts or stops shaking.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.jalmenia.settlements.R
import com.jalmenia.settlements.SizeCalculator
import com.jalmenia.settlements.ui.base.bind
import com.jalmenia.settlements.ui.personal.tutorial.Anim
import com.jalmenia.settlements.view.LabeledImageView
import com.jalmenia.settlements.view.drag_drop.DragAdapter

import java.util.Collections

import kotlin.math.ceil
import kotlin.math.floor

class CoinAdapter(
    private val listCoinSize: SizeCalculator.ListCoin,
    private val availableHeight: Int,
    private val requestManager: RequestManager,
    private val listener: Listener? = null,
    private val viewHolderCallback: ViewHolderCallback
) : DragAdapter<CoinAdapter.CoinViewHolder>() {

    /**
     * Index i here is adapter position i. Nodes are immutable, so a change replaces the entry with
     * a copy.
     */
    private val nodes = mutableListOf<Node>()

    /**
     * The setter notifies a full data change, so each bound holder runs bind again and picks up
     * the new shaking state.
     */
    var needToAnimate = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rebuilt on each read, so it reflects the current drag order.
     */
    val snapshot: List<Coin> get() = nodes.map { it.coin }

    val selectedSnapshot: List<Coin> get() = nodes.filter { it.isSelected }.map { it.coin }

    val selectedCount: Int get() = nodes.fold(0) { acc, node -> if (node.isSelected) acc + 1 else acc }

    /**
     * Every coin starts unselected, so the listener is told the count is zero.
     */
    fun submitList(list: List<Coin>) {
        nodes.clear()
        nodes.addAll(list.map { Node(it, false) })
        notifyDataSetChanged()
        listener?.onSelectedCountChanged(0)
    }

    /**
     * Throws if position is outside the list. The listener gets the recounted total, not a delta.
     */
    fun changeSelected(position: Int) {
        val node = nodes[position]
        nodes[position] = node.copy(isSelected = !node.isSelected)
        notifyItemChanged(position)
        listener?.onSelectedCountChanged(selectedCount)
    }

    /**
     * Only selected rows are replaced and redrawn. The listener hears zero even when nothing was
     * selected.
     */
    fun clearSelected() {
        nodes.forEachIndexed { i, node ->
            if (node.isSelected) {
                nodes[i] = node.copy(isSelected = false)
                notifyItemChanged(i)
            }
        }
        listener?.onSelectedCountChanged(0)
    }

    private fun getNode(index: Int): Node = nodes[index]

    /**
     * Gesture callbacks use this because adapterPosition can be NO_POSITION (-1) while a view is
     * being removed.
     */
    fun getItemOrNull(index: Int): Coin? =
        if (index in 0 until nodes.size) getItem(index) else null

    fun getItem(index: Int): Coin =
        nodes[index].coin

    override fun swapPositions(fromPosition: Int, toPosition: Int) {
        swap(fromPosition, toPosition)
    }

    /**
     * Bubbles one item through its neighbours rather than exchanging two slots, to match
     * notifyItemMoved. For example, moving from 1 to 3 on [A,B,C,D] gives [A,C,D,B].
     */
    fun swap(fromPosition: Int, toPosition: Int): Boolean {
        when {
            fromPosition < toPosition -> {
                (fromPosition until toPosition).forEach { i -> Collections.swap(nodes, i, i + 1) }
            }
            // Same as fromPosition > toPosition. Moving from 3 to 1 on [A,B,C,D] gives [A,D,B,C].
            // Equal positions match neither branch and leave the list as it is.
            fromPosition >= toPosition + 1 -> {
                (fromPosition.downTo(toPosition + 1)).forEach { i -> Collections.swap(nodes, i, i - 1) }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Passes the listener the coin order as it stands at this call.
     */
    override fun onShuffleCleared() {
        listener?.onShuffled(snapshot)
    }

    private data class Node(
        val coin: Coin,
        val isSelected: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {
        /**
         * Integer division gives each cell an equal share of the parent's width. For example, 1080
         * px over 4 columns gives 270 px.
         */
        val width = parent.measuredWidth / listCoinSize.columns
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coin, parent, false).apply {
            layoutParams.width = width
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            (this as LabeledImageView).apply {
                overrideImageSize(listCoinSize.coinWidth, listCoinSize.coinHeight)
            }
        }
        return when (viewType) {
            VIEW_TYPE_COIN -> CoinViewHolder(view).apply {
                labeledImageView.setGestureCallback(object : LabeledImageView.GestureCallback{
                    override fun onTap() {
                        // adapterPosition is read when the gesture happens, so it follows any
                        // moves made after the holder was created.
                        val item = getItemOrNull(adapterPosition)
                        if (item != null) listener?.onItemClick(adapterPosition, item)
                    }

                    override fun onLongTap() {
                        val item = getItemOrNull(adapterPosition)
                        if (item != null) listener?.onItemLongClick(adapterPosition, item)
                    }

                    override fun onDrag() {
                        val item = getItemOrNull(adapterPosition)
                        if (item != null) listener?.onItemMoveDetected(item, this@apply)
                    }
                })
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    override fun getItemCount(): Int = nodes.size

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        val node = getNode(position)

        // A measure spec of 0 means UNSPECIFIED, so this yields the item's natural height before
        // layout.
        holder.itemView.measure(0,0)
        val wholeItemHeight = holder.itemView.measuredHeight
        val maxFullRowCount = floor(availableHeight.toDouble() / wholeItemHeight)
        val currentFullRowCount = ceil(nodes.size.toDouble() / listCoinSize.columns)
        // True when every row fits in availableHeight. With a height of 1000 and items 300 tall, 3
        // rows fit. Ten coins in 4 columns need 3 rows, so this is true. Thirteen coins need 4
        // rows, so this is false.
        val isWholeItemIsDraggable = currentFullRowCount <= maxFullRowCount

        holder.bind(node.coin, node.isSelected, isWholeItemIsDraggable)
        viewHolderCallback.onViewHolderBound(holder)
    }

    override fun onViewRecycled(holder: CoinViewHolder) {
        viewHolderCallback.onViewHolderRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_COIN
    }

    inner class CoinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val labeledImageView = itemView as LabeledImageView

        fun bind(item: Coin, checked: Boolean, wholeItemIsDraggable: Boolean) {
            itemView.apply {
                (this as LabeledImageView).setWholeItemIsDraggable(wholeItemIsDraggable)
                // The tag holds the bound coin, so code that has only the view can reach it.
                tag = item
            }
            labeledImageView.bind(item, requestManager)
            labeledImageView.setChecked(checked)

            if (needToAnimate) Anim.startShaking(itemView) else Anim.stopShaking(itemView)
        }
    }

    interface Listener {
        fun onItemClick(position: Int, item: Coin)
        fun onItemLongClick(position: Int, item: Coin)
        fun onSelectedCountChanged(count: Int)
        fun onShuffled(items: List<Coin>)
        fun onItemMoveDetected(item: Coin, holder: RecyclerView.ViewHolder)
    }

    companion object {
        const val VIEW_TYPE_COIN = 0
    }
}
