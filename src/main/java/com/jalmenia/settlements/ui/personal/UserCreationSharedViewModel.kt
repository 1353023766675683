/*
 * Lets screens sharing this view model signal that a user was created: onUserCreated sets Unit on
 * userCreatedEvent as a payload-free signal.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.ui.base.BaseViewModel

class UserCreationSharedViewModel : BaseViewModel() {
    private val _userCreatedEvent = EventLiveData<Unit>()
    val userCreatedEvent: LiveData<Unit> = _userCreatedEvent

    fun onUserCreated() {
        _userCreatedEvent.value = Unit
    }
}
