package com.jalmenia.settlements.interactor

import kotlinx.coroutines.flow.Flow

/**
 * A UseCase which runs an operation and emits a stream of values.
 */
@Deprecated("This doesn't properly handle errors", ReplaceWith("run", imports = ["com.jalmenia.settlements.interactor.ResultFlowUseCase"]))
abstract class FlowUseCase<Params, out Type> {
	/**
	 * Exceptions thrown by the returned flow reach the collector unwrapped; ResultFlowUseCase
	 * wraps them instead.
	 */
	abstract fun run(params: Params): Flow<Type>
}
