/*
 * Declares a suspending use-case contract, which ResultUseCase implements so that outcomes come
 * back wrapped in Result.
 */
package com.jalmenia.settlements.interactor

/**
 * @see ResultUseCase
 */
@Deprecated("This doesn't properly handle errors", ReplaceWith("execute", imports = ["com.jalmenia.settlements.interactor.ResultUseCase"]))
abstract class UseCase<in Params, out Type> {
	abstract suspend fun execute(params: Params): Type
}
