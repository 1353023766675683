/*
 * Extension and top-level helpers that adapt Kotlin lambdas to LiveData observers, merge several
 * LiveData sources into one, and transform them. Most results are MediatorLiveData, which follows
 * its sources only while it has an active observer of its own, so no combiner or mapper runs
 * before something observes the result. The @JvmName wrappers expose the same helpers to Java
 * callers as plain static calls.
 */
package com.jalmenia.settlements.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (t: T) -> Unit) =
    observe(owner, Observer { onChanged.invoke(it) })

/**
 * Null emissions are swallowed, so the callback only ever receives a non-null T.
 */
fun <T : Any> LiveData<out T?>.observeSafe(owner: LifecycleOwner, onChanged: (t: T) -> Unit) =
    observe(owner, Observer<T?> { if (it != null) onChanged.invoke(it) })

@JvmName("observeLiveData")
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (t: T) -> Unit) =
    liveData.observe(owner, onChanged)

@JvmName("observeLiveDataSafe")
fun <T : Any> observeSafe(liveData: LiveData<out T?>, owner: LifecycleOwner, onChanged: (t: T) -> Unit) =
    liveData.observeSafe(owner, onChanged)

fun <T, R, U> combine(
    first: LiveData<T>,
    second: LiveData<R>,
    combiner: (T?, R?) -> U
): LiveData<U> {
    return MediatorLiveData<U>().apply {
        // Each source change reads the other source's current value, which is null until that
        // source has been set, so the combiner must accept nulls.
        addSource(first) { this.value = combiner(it, second.value) }
        addSource(second) { this.value = combiner(first.value, it) }
    }
}

fun <T, R, U> combine(
    initialValue: U,
    first: LiveData<T>,
    second: LiveData<R>,
    combiner: (T?, R?) -> U
): LiveData<U> {
    return MediatorLiveData<U>().apply {
        // Seeding the value before adding sources lets observers receive initialValue even if
        // neither source ever emits.
        value = initialValue
        addSource(first) { this.value = combiner(it, second.value) }
        addSource(second) { this.value = combiner(first.value, it) }
    }
}

// Null results of the combiner are not published.
fun <T1, T2, T3, R> combine(
    first: LiveData<T1>,
    second: LiveData<T2>,
    third: LiveData<T3>,
    combiner: (T1?, T2?, T3?) -> R?
): LiveData<R> {
    return MediatorLiveData<R>().apply {
        addSource(first) { combiner(it, second.value, third.value)?.let { r -> value = r } }
        addSource(second) { combiner(first.value, it, third.value)?.let { r -> value = r } }
        addSource(third) { combiner(first.value, second.value, it)?.let { r -> value = r } }
    }
}

fun SingleLiveEvent<Unit>.call() {
    value = Unit
}

@JvmName("callEvent")
fun call(event: SingleLiveEvent<Unit>) = event.call()

/**
 * postValue queues the update rather than assigning it directly, so this is the variant for
 * callers off the main thread.
 */
fun SingleLiveEvent<Unit>.postCall() {
    postValue(Unit)
}

fun String?.toDoubleOrZero() = if (isNullOrEmpty()) 0.0 else toDouble()

/**
 * Unchecked cast: the instances from liveDataOf and emptyLiveData are not MutableLiveData and
 * would fail here with ClassCastException.
 */
fun <T> LiveData<T>.asMutable(): MutableLiveData<T> {
    return this as MutableLiveData<T>
}

fun <T> liveDataOf(item: T): LiveData<T> {
    // LiveData is abstract, so an anonymous subclass is needed; the constructor argument becomes
    // the initial value.
    return object : LiveData<T>(item) {}
}

fun <T> emptyLiveData(): LiveData<T> = object : LiveData<T>() {}

fun <T> mediatorLiveDataOf(item: T): MediatorLiveData<T> =
    MediatorLiveData<T>().apply { value = item }

fun <X, Y> LiveData<X>.map(mapper: (X) -> (Y)): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) { x -> result.value = mapper(x) }
    return result
}

fun <X, Y> LiveData<X>.map(initialValue: Y, mapper: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.value = initialValue
    result.addSource(this) { x -> result.value = mapper(x) }
    return result
}

fun <X, Y> LiveData<X>.switchMap(initialValue: Y, switchMapper: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.value = initialValue

    result.addSource(this, object : Observer<X> {
        private var source: LiveData<Y>? = null

        override fun onChanged(x: X) {
            val newLiveData = switchMapper.invoke(x)
            val currentSource = source
            // Returning the same LiveData instance keeps the existing subscription instead of
            // detaching and re-adding it.
            if (currentSource == newLiveData) return
            if (currentSource != null)
                result.removeSource(currentSource)
            source = newLiveData
            // A null from switchMapper detaches the old source and adds nothing, so result keeps
            // its last value.
            if (newLiveData != null)
                result.addSource(newLiveData) { y -> result.value = y }
        }
    })
    return result
}

fun <X1, X2, Y> switchMap(
    source1: LiveData<X1>,
    source2: LiveData<X2>,
    switchMapper: (X1, X2) -> LiveData<Y>
): LiveData<Y> {
    // Nested switchMaps mean every emission from source1 builds a fresh inner chain on source2,
    // and the mapper runs only once each source has emitted at least once.
    return Transformations.switchMap(source1) { x1 ->
        Transformations.switchMap(source2) { x2 ->
            switchMapper(x1, x2)
        }
    }
}

fun <X1, X2, X3, Y> switchMap(
    source1: LiveData<X1>,
    source2: LiveData<X2>,
    source3: LiveData<X3>,
    switchMapper: (X1, X2, X3) -> LiveData<Y>
): LiveData<Y> {
    return Transformations.switchMap(source1) { x1 ->
        Transformations.switchMap(source2) { x2 ->
            Transformations.switchMap(source3) { x3 ->
                switchMapper(x1, x2, x3)
            }
        }
    }
}

fun <X1, X2, X3, X4, Y> switchMap(
    source1: LiveData<X1>,
    source2: LiveData<X2>,
    source3: LiveData<X3>,
    source4: LiveData<X4>,
    switchMapper: (X1, X2, X3, X4) -> LiveData<Y>
): LiveData<Y> {
    return Transformations.switchMap(source1) { x1 ->
        Transformations.switchMap(source2) { x2 ->
            Transformations.switchMap(source3) { x3 ->
                Transformations.switchMap(source4) { x4 ->
                    switchMapper(x1, x2, x3, x4)
                }
            }
        }
    }
}
