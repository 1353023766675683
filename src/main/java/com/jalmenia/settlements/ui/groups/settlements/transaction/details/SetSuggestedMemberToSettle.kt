package com.jalmenia.settlements.ui.groups.settlements.transaction.details

suspend fun GTransactionDetailsViewModel.setSuggestedMemberToSettle(id: Long) {
    // -1 means there is no member to suggest
    if (id != -1L)
        // This is also null when no member has that id or the list is unset.
        _suggestedMemberToSettle.value = this.membersToSettle.value?.find { it?.id == id }
    else
        _suggestedMemberToSettle.value = null
}
