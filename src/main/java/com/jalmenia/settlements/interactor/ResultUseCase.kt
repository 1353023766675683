package com.jalmenia.settlements.interactor

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.error.getErrorBundleSafely
import kotlin.coroutines.cancellation.CancellationException

/**
 * Allows for simple handling of errors which occur during the UseCase by wrapping
 * its result in a [Result].
 */
abstract class ResultUseCase<in Params, Type : Any>(
	private val errorBundleFactory: ErrorBundleFactory? = null
) : UseCase<Params, Result<Type>>() {
	/**
	 * Final so subclasses cannot bypass the try/catch.
	 */
	final override suspend fun execute(params: Params): Result<Type> =
		try {
			Result.success(executeActual(params))
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			// Any other Throwable from executeActual becomes a Failure here, so execute returns rather
			// than throws for it.
			Result.failure(getErrorBundleSafely(e, errorBundleFactory))
		}

	/**
	 * Executes the use-case.
	 * Even though the result will be wrapped in a [Result],
	 * errors _must not_ be returned from this function. Rather, allow exceptions to be thrown
	 * and let the ResultUseCase catch these errors
	 */
	protected abstract suspend fun executeActual(params: Params): Type
}
