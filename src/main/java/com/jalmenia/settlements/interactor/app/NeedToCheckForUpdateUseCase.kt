package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.DID_NOT_REFUSE_TO_UPDATE
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import javax.inject.Inject

/**
 * Проверяет, нужно ли проверять на наличие новой версии.
 * Если отказано в обновлении более 2х дней назад, то да, проверить иначе нет
 */
class NeedToCheckForUpdateUseCase
@Inject
constructor(
    private val preferences: Preferences
) : ResultUseCase<Unit, Boolean>() {

    override suspend fun executeActual(params: Unit): Boolean {
        val refusedAt = preferences.refuseToUpdateTime
        // -1 marks that no refusal is stored, so a check is due.
        if (refusedAt == DID_NOT_REFUSE_TO_UPDATE) return true
        val refusedCalendar = GregorianCalendar()
        refusedCalendar.time = Date(refusedAt)
        val twoDaysAgo = GregorianCalendar()
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2)
        // Strictly after: a refusal at 10:00 on the 1st allows a check only after 10:00 on the
        // 3rd.
        return twoDaysAgo.after(refusedCalendar)
    }
}
