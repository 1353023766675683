/*
 * Dagger map key that files each Worker binding under its class in a multibound map.
 */
package com.jalmenia.settlements.di

import androidx.work.Worker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class WorkerKey(val value: KClass<out Worker>)
