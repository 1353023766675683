/*
 * Shortcuts that call use cases taking Unit without passing the Unit argument.
 */
package com.jalmenia.settlements.interactor

import kotlinx.coroutines.flow.Flow

suspend fun <R : Any> UseCase<Unit, R>.execute(): R = execute(Unit)

fun <R : Any> FlowUseCase<Unit, R>.run(): Flow<R> = run(Unit)
