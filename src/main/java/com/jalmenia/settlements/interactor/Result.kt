/*
 * Models a use-case outcome as either Success holding data or Failure holding an ErrorBundle,
 * built through the companion factories.
 */
package com.jalmenia.settlements.interactor

import com.jalmenia.settlements.error.ErrorBundle

/**
 * @see com.jalmenia.settlements.error.getErrorBundleSafely
 * @see com.jalmenia.settlements.interactor.ResultUseCase
 * @see com.jalmenia.settlements.interactor.ResultFlowUseCase
 */
sealed class Result<out T> {
	class Success<T>(val data: T): Result<T>()
	class Failure<T>(val errBundle: ErrorBundle): Result<T>()

	companion object {
		fun <T> success(data: T) = Success(data)
		/**
		 * Yields a Success whose data is null, so its type is a nullable T.
		 */
		fun <T> success(): Success<T?> = Success(null)

		fun <T> failure(errBundle: ErrorBundle): Failure<T> = Failure(errBundle)
	}
}
