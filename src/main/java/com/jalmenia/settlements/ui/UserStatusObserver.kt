/*
 * Observer that refreshes the navigation header from a UserStatus, treating null as signed out and
 * unsynced. It sets the sync icon and whether it is clickable, the header title, a Glide-loaded
 * circular avatar and the premium or basic label. Each view is looked up through the activity, so
 * a missing view is skipped and not treated as an error.
 */
package com.jalmenia.settlements.ui

import android.os.Handler
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.jalmenia.settlements.InitialsDrawable
import com.jalmenia.settlements.R
import com.jalmenia.settlements.loadImage
import com.jalmenia.settlements.model.UserStatus

internal class UserStatusObserver(private val activity: MainActivity, private val owner: LifecycleOwner) :
    (UserStatus?) -> Unit {
    override fun invoke(userStatus: UserStatus?) {
        activity.syncImageView?.let { imageView ->
            if (userStatus == null || !userStatus.isSynced) {
                // The icon is clickable only in the unsynced state.
                imageView.isClickable = true
                imageView.setImageResource(R.drawable.ic_not_synced)
            } else {
                imageView.isClickable = false
                imageView.setImageResource(R.drawable.ic_synced)
            }
        }
        // A signed-out user sees the log-in prompt even if a name is present.
        if (userStatus == null || !userStatus.isSignedIn) {
            activity.headerTitleTextView?.setText(R.string.log_in)
        } else {
            activity.headerTitleTextView?.text = userStatus.name
        }

        activity.avatarImageView?.let { imageView ->
            val name = userStatus?.name
            // Fall back to the user's initial, or a default picture when there is no name
            Glide.with(activity)
                .loadImage(userStatus?.avatar)
                .error(
                    if (userStatus == null || name.isNullOrBlank()) {
                        ContextCompat.getDrawable(activity, R.drawable.ic_user_default)
                    } else {
                        // Uses the first character, so the name "Ana" gives an "A" drawable; blank
                        // names never reach this line.
                        InitialsDrawable.create(activity, name[0].toString())
                    }
                )
                .circleCrop()
                .into(imageView)
        }

        // Looks the label up again when it runs, so a view that is still missing is skipped by the
        // safe call.
        val runnable = Runnable {
            activity.findViewById<TextView>(R.id.tv_premium_status)?.apply {
                text = if (userStatus?.premium == true)
                    activity.getString(R.string.premium)
                else activity.getString(R.string.basic)
            }
        }
        // The premium label may not be inflated yet; retry a bit later in that case
        if (activity.findViewById<TextView>(R.id.tv_premium_status) != null) {
            activity.findViewById<TextView>(R.id.tv_premium_status).post(runnable)
        } else {
            // Handler() uses the current thread's looper; the runnable runs once after 1000 ms,
            // with no further retry.
            Handler().postDelayed(runnable, 1000)
        }
    }
}
