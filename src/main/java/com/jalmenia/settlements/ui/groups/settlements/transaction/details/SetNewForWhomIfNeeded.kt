/*
 * Fetches the initial for-whom list for the given params and publishes it on success.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull

suspend fun GTransactionDetailsViewModel.setNewForWhomIfNeeded(params: GetInitialForWhomListUseCase.Params) {
    // A null success value leaves the current list unchanged.
    getInitialForWhomListUseCase.execute(params).onFailureDefault().onSuccessNonNull {
        _forWhomList.value = it
    }
}
