/*
 * Signs the user out in a fixed order: it syncs, and for premium users exports full expense data,
 * while local data still exists; then it clears local state, signs out of Google, starts the
 * currency updater service and cancels sync work.
 */
package com.jalmenia.settlements.interactor.service

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.service.CurrencyUpdaterService
import com.jalmenia.settlements.sync.SyncWorkerManager
import com.jalmenia.settlements.util.ClearManager
import javax.inject.Inject

class SignOutUseCase @Inject constructor(
    private val clearManager: ClearManager,
    private val syncWorkerManager: SyncWorkerManager,
    private val globalRepository: GlobalRepository,
    private val preferences: Preferences,
    private val context: Context
) : ResultUseCase<Unit, Unit>() {

    override suspend fun executeActual(params: Unit) {
        // Each suspend call here finishes before the next begins, so sync and export complete
        // before clearManager.clear() runs.
        globalRepository.sync()
        if (preferences.isPremium()) {
            globalRepository.exportFullExpenseData()
        }

        clearManager.clear()

        val options = GoogleSignInOptions.Builder().build()

        GoogleSignIn.getClient(context, options).signOut()

        // ContextCompat falls back to startService below API 26.
        ContextCompat.startForegroundService(context, CurrencyUpdaterService.newIntent(context))

        syncWorkerManager.cancelAll()
    }
}
