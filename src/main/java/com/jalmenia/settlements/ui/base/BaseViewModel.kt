/*
 * Gives every screen's ViewModel one-shot UI events, an error channel and coroutine and LiveData
 * builders that share one exception handler. Failed Result values pass through onFailureDefault,
 * which turns the error kind into one of the events. Uncaught coroutine exceptions go to
 * errHandler, which logs them and posts them to error. The flow helpers unwrap successes and send
 * failures through the same path on the main thread.
 */
package com.jalmenia.settlements.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.error.ErrorBundle
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.obtainErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel : ViewModel() {
    private val errorLogger = obtainErrorLogger("BaseViewModel")

    private val _error: MutableLiveData<Throwable> = SingleLiveEvent()

    /**
     * Sets value directly, so callers must be on the main thread.
     */
    fun submitError(err: Throwable) {
        _error.value = err
    }

    val error: LiveData<Throwable> = _error

    /**
     * Uses postValue because the handler may run on any dispatcher thread.
     */
    protected val errHandler = CoroutineExceptionHandler { _, exception ->
        errorLogger.log(exception)
        _error.postValue(exception)
    }

    private val _signInEvent = SingleLiveEvent<Unit>()
    private val _notifyThereIsNoGoogleAccount = SingleLiveEvent<String>()
    private val _notifyUserExistsEvent = SingleLiveEvent<String>()
    private val _notifyUserNotFound = SingleLiveEvent<String>()
    private val _requirePremiumEvent = SingleLiveEvent<Pair<Boolean, Boolean>>()
    private val _notifyConnectionProblemEvent = SingleLiveEvent<Unit>()
    private val _showErrorMessageEvent = SingleLiveEvent<ErrorBundle>()

    /**
     * Coroutines launched here are cancelled with the ViewModel, and their uncaught exceptions
     * reach errHandler.
     */
    val safeViewModelScope: CoroutineScope = viewModelScope + errHandler

    val signInEvent: LiveData<Unit>
        get() = _signInEvent

    val notifyThereIsNoGoogleAccount: LiveData<String> = _notifyThereIsNoGoogleAccount

    val notifyUserExistsEvent: LiveData<String> = _notifyUserExistsEvent

    val notifyUserNotFound: LiveData<String> = _notifyUserNotFound

    val requirePremiumEvent: LiveData<Pair<Boolean, Boolean>>
        get() = _requirePremiumEvent

    val notifyConnectionProblemEvent: LiveData<Unit>
        get() = _notifyConnectionProblemEvent

    val showErrorMessageEvent: LiveData<ErrorBundle>
        get() = _showErrorMessageEvent

    protected fun signIn() {
        _signInEvent.call()
    }

    fun requirePremium(proposeShowAd: Boolean = false, proposeSignUp: Boolean = false) {
        _requirePremiumEvent.value = Pair(proposeShowAd, proposeSignUp)
    }

    // A handler returning true marks the failure as handled and skips the default reaction.
    suspend fun <T> Result<T>.onFailureDefault(
        handler: (suspend (errBundle: ErrorBundle) -> Boolean)? = null
    ): Result<T> {
        // Success results come back unchanged and trigger no event.
        if (this !is Result.Failure)
            return this
        // A handler returning false still lets the default reaction below run.
        if (handler != null && handler(errBundle)) {
            return this
        }
        // Each branch sets LiveData.value, so this needs the main thread. Kinds not listed go to
        // showErrorMessageEvent with the whole bundle.
        when (errBundle.kind) {
            KindOfError.Connection -> _notifyConnectionProblemEvent.call()
            KindOfError.NotAuthorized -> _signInEvent.call()
            // Pair(false, false) means neither an ad nor sign-up is proposed.
            KindOfError.PremiumRequired -> _requirePremiumEvent.value = Pair(false, false)
            KindOfError.NoGoogleAccount -> _notifyThereIsNoGoogleAccount.value = errBundle.message
            KindOfError.SignUpError -> _notifyUserExistsEvent.value = errBundle.message
            KindOfError.NotFound -> _notifyUserNotFound.value = errBundle.message
            else -> _showErrorMessageEvent.value = errBundle
        }
        return this
    }

    suspend fun <T> onFailureDefault(result: Result<T>): Result<T> = result.onFailureDefault()

    /**
     * Adds errHandler to the given context. The 5000 ms default timeout goes on to the liveData
     * builder.
     */
    fun <T> safeLiveData(
        context: CoroutineContext = EmptyCoroutineContext,
        timeoutInMs: Long = 5000L,
        block: suspend LiveDataScope<T>.() -> Unit
    ): LiveData<T> = liveData<T>(context + errHandler, timeoutInMs, block)

    protected fun <T> Flow<T>.asSafeLiveData(): LiveData<T> = asLiveData(errHandler)

    /**
     * The JVM name keeps this method's signature from clashing with the extension above, which
     * also compiles to a method taking a Flow.
     */
    @JvmName("asSafeLiveDataOf")
    fun <T> asSafeLiveData(flow: Flow<T>): LiveData<T> = flow.asSafeLiveData()

    /**
     * The base handler runs first to log and post the error, then the caller's handler.
     */
    internal fun combineExceptionHandler(handler: (CoroutineContext, Throwable) -> Unit): CoroutineExceptionHandler =
        CoroutineExceptionHandler { context, exception ->
            errHandler.handleException(context, exception)
            handler(context, exception)
        }

    fun <T> Flow<Result<T>>.handleErrors(handler: (suspend (errBundle: ErrorBundle) -> Boolean)? = null): Flow<T> =
        mapNotNull {
            if (it is Result.Success)
                it.data
            else {
                // Moves to the main thread because onFailureDefault sets LiveData values directly.
                withContext(Dispatchers.Main) {
                    it.onFailureDefault(handler)
                }
                null
            }
        }

    /**
     * Non-extension form with no custom handler, so only the default reactions apply.
     */
    fun <T> handleErrors(flow: Flow<Result<T>>): Flow<T> = flow.handleErrors()
}
