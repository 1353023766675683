/*
 * Seeds a newly created Room database with three virtual categories, one virtual user marked as
 * the owner, and five expense types. Room calls onCreate right after it creates the schema, and
 * onCreate hands the database to run. run writes each row through insertOrFail, which fills
 * ContentValues from a lambda. Category and user names come from string resources, so they match
 * the locale in use when the database is first built.
 */
package com.jalmenia.settlements.di.impl.db

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalmenia.settlements.R
import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.PVCategory

class PrePopulateCallback(
    private val clock: Clock,
    private val context: Context,
    private var activity: Activity?
) :
    RoomDatabase.Callback() {

    fun run(db: SupportSQLiteDatabase) {
        // Activity resources are used when an activity is present. The reference is then cleared
        // so that the callback no longer holds the activity after the first run.
        val resources = activity?.resources ?: context.resources
        activity = null
        // Positions 0 to 2 set the category order. Only this category has is_default true, and
        // every seeded row starts with is_synced false.
        db.insertOrFail("p_virtual_category") {
            put("id", PVCategory.DEFAULT_CATEGORY_ID)
            put("is_default", true)
            put("name", resources.getString(R.string.default_category))
            put("position", 0)
            put("is_archived", false)
            put("is_synced", false)
        }
        db.insertOrFail("p_virtual_category") {
            put("id", PVCategory.FRIENDS_CATEGORY_ID)
            put("is_default", false)
            put("name", resources.getString(R.string.friends_category))
            put("position", 1)
            put("is_archived", false)
            put("is_synced", false)
        }
        db.insertOrFail("p_virtual_category") {
            put("id", PVCategory.WORK_CATEGORY_ID)
            put("is_default", false)
            put("name", resources.getString(R.string.work_category))
            put("position", 2)
            put("is_archived", false)
            put("is_synced", false)
        }
        // The owner user gets id 1 and USD as its default currency. Both of its timestamps come
        // from the injected clock.
        db.insertOrFail("p_virtual_user") {
            put("id", 1)
            put("is_me", true)
            put("name", resources.getString(R.string.me))
            put("ts_created", clock.now())
            put("ts_updated", clock.now())
            put("default_currency", Currency.USD.id)
            put("is_archived", false)
            put("approvals_required", false)
            put("is_bound", false)
            put("is_synced", false)
        }
        // Expense names are stored as enum constant names such as FOOD, not as localized text.
        db.insertOrFail("expenses") {
            put("id", 1)
            put("name", ExpenseType.FOOD.name)
            put("type", ExpenseType.FOOD.name)
            put("is_synced", false)
            put("is_active", true)
        }
        db.insertOrFail("expenses") {
            put("id", 2)
            put("name", ExpenseType.UTILITIES.name)
            put("type", ExpenseType.UTILITIES.name)
            put("is_synced", false)
            put("is_active", true)
        }
        db.insertOrFail("expenses") {
            put("id", 3)
            put("name", ExpenseType.CLOTHES.name)
            put("type", ExpenseType.CLOTHES.name)
            put("is_synced", false)
            put("is_active", true)
        }
        db.insertOrFail("expenses") {
            put("id", 4)
            put("name", ExpenseType.MEDICINE.name)
            put("type", ExpenseType.MEDICINE.name)
            put("is_synced", false)
            put("is_active", true)
        }
        db.insertOrFail("expenses") {
            put("id", 5)
            put("name", ExpenseType.OTHER.name)
            put("type", ExpenseType.OTHER.name)
            put("is_synced", false)
            put("is_active", true)
        }
    }

    /**
     * With CONFLICT_FAIL, a row that clashes with an existing key or constraint makes insert throw
     * instead of being skipped or replaced.
     */
    private fun SupportSQLiteDatabase.insertOrFail(
        tableName: String,
        block: ContentValues.() -> Unit
    ) {
        val cv = ContentValues()
        cv.block()
        insert(tableName, SQLiteDatabase.CONFLICT_FAIL, cv)
    }

    override fun onCreate(db: SupportSQLiteDatabase) { run(db) }
}
