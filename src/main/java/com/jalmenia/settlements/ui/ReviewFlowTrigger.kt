/*
 * Function object that does nothing when invoked with false. When invoked with true, it asks
 * Play's review manager for review info and launches the in-app review flow over the activity once
 * that request succeeds. A failed request is dropped without a message.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal class ReviewFlowTrigger(private val activity: MainActivity, private val owner: LifecycleOwner) :
    (Boolean) -> Unit {
    override fun invoke(handle: Boolean) {
        if (handle) {
            val manager = ReviewManagerFactory.create(activity)
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
                override fun onComplete(it: Task<ReviewInfo>) {
                    if (it.isSuccessful) {
                        // task and it refer to the same Task, so result is read only after the
                        // success check above.
                        val info = task.result
                        manager.launchReviewFlow(activity, info)
                    }
                }
            })
        }
    }
}
