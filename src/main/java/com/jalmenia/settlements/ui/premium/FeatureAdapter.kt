/*
 * Shows a fixed list of Feature items in a RecyclerView, one row per item. The adapter inflates
 * item_premium_feature rows, and the holder fills each row's text and icon from the item at its
 * position.
 */
package com.jalmenia.settlements.ui.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Feature

class FeatureAdapter(private val features: List<Feature>) :
    RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val forItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_premium_feature, parent, false)
        return FeatureViewHolder(forItem)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun getItemCount(): Int {
        return features.size
    }

    class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(feature: Feature) {
            itemView.findViewById<TextView>(R.id.tv_feature_desc).text = feature.text
            // Positive features get a checkmark and all others a close icon. Both branches set the
            // icon, so a recycled row never keeps the previous item's image.
            if (feature.isPositive) {
                itemView.findViewById<ImageView>(R.id.imv_icon).setImageResource(R.drawable.ic_checkmark_white)
            } else {
                itemView.findViewById<ImageView>(R.id.imv_icon).setImageResource(R.drawable.ic_close_24dp)
            }
        }
    }
}
