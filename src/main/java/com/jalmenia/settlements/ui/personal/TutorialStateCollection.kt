/*
 * Collects the tutorial state stream and publishes each result as a triple with two user names.
 * For USER_ADDED it also loads the users of the selected category and takes the first one's name.
 * The selected category must be set by then.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.model.TutorialResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class TutorialStateCollection(
        private val output: MutableLiveData<Triple<TutorialResult, String?, String?>>,
        private val viewModel: MySettlementsViewModel
) {

    // Publishes the tutorial state together with the added user's name and the own user's name.
    suspend fun collectTutorialState() {

        viewModel.handleErrors(viewModel.getTutorialStateUseCase.run())
                .collect {
                    val userToAdd = if (it == TutorialResult.USER_ADDED) {
                        val categoryWithAmount = viewModel.selectedCategoryWithAmount.value
                        // Throws if no category is selected, so a USER_ADDED result at that point
                        // ends the collection with an exception.
                        val id = categoryWithAmount?.category?.id!!
                        viewModel.handleErrors(viewModel.getUsersWithBalancesFromCategoryUseCase.run(id))
                                .first()
                    } else {
                        null
                    }
                    // An empty or missing user list yields a null name rather than failing.
                    val userToAddList = userToAdd?.size ?: 0
                    output.value = Triple(
                            it,
                            if (userToAddList > 0) userToAdd!!.first().user?.name else null,
                            viewModel.myself.value?.user?.name
                    )
                }
    }
}
