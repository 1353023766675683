/*
 * Qualifier that separates bindings of the same type by source. A bare @Repo means @Repo(LOCAL),
 * and both match one binding.
 */
package com.jalmenia.settlements.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Repo(val value: Source = Source.LOCAL) {
    enum class Source {
        LOCAL, REMOTE, ASSETS
    }
}
