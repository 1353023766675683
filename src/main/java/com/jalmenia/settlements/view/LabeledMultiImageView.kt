/*
 * Shows up to three circular avatar images from a list of pairs, putting entries whose first
 * element is "no_avatar" after the rest. bind sorts the list and takes its first three entries. It
 * hands each one to a local loader together with one of the three CircleImageViews inflated in
 * init, and slots left without an entry are cleared and hidden. A pair's first element is the URL
 * given to Glide, and its second element supplies the character that InitialsDrawable draws when
 * the first element is "no_avatar".
 */
package com.jalmenia.settlements.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import de.hdodenhof.circleimageview.CircleImageView

class LabeledMultiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflates the merge layout straight into this ConstraintLayout, which is where bind later
        // finds imv_picture1 to imv_picture3 by id.
        inflate(context, R.layout.merge_labeled_multi_image, this)
    }

    fun bind(
        avatars: List<Pair<String, String>>,
        requestManager: RequestManager? = null,
        placeholder: Drawable? = null
    ) {
        // Entries without a picture are moved behind the others
        val sortedAvatars = avatars.sortedWith(Comparator<Pair<String, String>?> { left, right ->
            when {
                left == null && right == null -> 0
                left == null -> 1
                right == null -> -1
                else -> {
                    // sortedWith is stable, so only "no_avatar" entries move: [A no_avatar, B url,
                    // C url] becomes [B, C, A], with B and C keeping their order.
                    val leftFirst = left.first
                    val rightFirst = right.first
                    when {
                        leftFirst == "no_avatar" && rightFirst == "no_avatar" -> 0
                        leftFirst == "no_avatar" -> 1
                        rightFirst == "no_avatar" -> -1
                        else -> 0
                    }
                }
            }
        })
        // Uses the caller's RequestManager when one is given, otherwise one obtained for this
        // view.
        val requestManager = requestManager ?: Glide.with(this)
        // getOrNull yields null when the list has fewer than three entries, and the loader turns
        // that into a hidden slot; entries past the third are ignored.
        val avatar1 = sortedAvatars.getOrNull(0)
        val avatar2 = sortedAvatars.getOrNull(1)
        val avatar3 = sortedAvatars.getOrNull(2)
        fun imageViewLoader(avatar: Pair<String, String>?, imageView: ImageView) {
            when (avatar) {
                null -> {
                    // Clearing the drawable means an image from an earlier bind does not stay in a
                    // slot that now has no entry.
                    imageView.setImageDrawable(null)
                    imageView.isVisible = false
                }

                else -> {
                    val (url, urls) = avatar
                    when {
                        // urls[0] is the first character of the pair's second element, used to
                        // build the initials drawable that Glide shows as the error image.
                        url == "no_avatar" -> requestManager
                            .load(url)
                            .error(InitialsDrawable.create(
                                context, urls[0].toString()))
                            .into(imageView)
                        else -> requestManager
                            .load(url)
                            .error(ColorDrawable(Color.LTGRAY))
                            .into(imageView)
                    }
                    imageView.isVisible = true
                }
            }
        }
        val imv_picture1: CircleImageView = findViewById(R.id.imv_picture1)
        imageViewLoader(avatar1, imv_picture1)
        val imv_picture2: CircleImageView = findViewById(R.id.imv_picture2)
        imageViewLoader(avatar2, imv_picture2)
        val imv_picture3: CircleImageView = findViewById(R.id.imv_picture3)
        imageViewLoader(avatar3, imv_picture3)
    }
}
