package com.jalmenia.settlements.interactor

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.error.getErrorBundleSafely

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Allows for simple handling of errors which occur during the FlowUseCase by wrapping
 * its result in a [Result].
 */
abstract class ResultFlowUseCase<Params, out Type: Any>(
	private val errorBundleFactory: ErrorBundleFactory? = null
) : FlowUseCase<Params, Result<Type>>() {
	/**
	 * Final so subclasses supply only runActual, and every value and error passes through the
	 * wrapping below.
	 */
	final override fun run(params: Params): Flow<Result<Type>> =
		runActual(params)
			.map<Type, Result<Type>> { Result.success(it) }
			.catch { e ->
				val errorBundleSafely = getErrorBundleSafely(e, errorBundleFactory)
				// catch sees only exceptions from runActual's flow and the map, not from the
				// downstream collector; after this one Failure the flow completes, so no further
				// values follow.
				emit(Result.failure(errorBundleSafely))
			}

	/**
	 * Runs the use-case.
	 * Even though the emitted values will be wrapped in a [Result],
	 * errors _must not_ be emitted into the flow. Rather, allow exceptions to be thrown
	 * and let the ResultFlowUseCase catch these errors
	 */
	protected abstract fun runActual(params: Params): Flow<Type>
}
