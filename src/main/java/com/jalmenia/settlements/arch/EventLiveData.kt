package com.jalmenia.settlements.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events shared between screens (shared view models). A value set reaches every
 * observer active at that moment; when none is active, it waits for the first observer that
 * becomes active. Once delivered, it is not delivered again to observers subscribing later.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var pending = false
    private var dispatching = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (!pending) return@Observer
            // Outside setValue, this is a late (inactive at set time) observer: it takes the event.
            if (!dispatching) pending = false
            observer.onChanged(t)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending = true
        dispatching = true
        try {
            super.setValue(value)
        } finally {
            dispatching = false
        }
        if (hasActiveObservers()) pending = false
    }
}
