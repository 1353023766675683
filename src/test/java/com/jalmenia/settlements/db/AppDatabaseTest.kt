/*
 * Exercises the Room database the app builds. The first test takes the app's own instance from the
 * DI graph. It walks each DAO through save, query, update and delete, relying on rows seeded when
 * the database was created: five expenses, three categories and a "me" person. The second test
 * writes a version-1 SQLite file by hand and opens it with DataModule's builder, so that the
 * registered migrations and Room's schema check run. It then reads the old rows back through the
 * DAOs. The companion object holds the DDL for that old file.
 */
package com.jalmenia.settlements.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.jalmenia.settlements.TestDatabase
import com.jalmenia.settlements.clock.DefaultClock
import com.jalmenia.settlements.di.modules.DataModule
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.RealUser
import com.jalmenia.settlements.model.TransferDirection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The local database (AppDatabase_Impl and the DAO impls) as the app builds it.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * runBlocking lets the suspend DAO calls and Flow.first() run in order on the test thread;
     * each first() takes the query's current result.
     */
    @Test
    fun daosRunAgainstTheAppDatabase() = runBlocking {
        // The instance the app's DI graph holds, so the seeded rows are already present.
        val db = TestDatabase.appDatabase()
        val now = Date()

        // Expenses: the five pre-populated ones, a new inactive one, lookups, update, unsynced.
        val expenseDao = db.expenseDao()
        // Five rows before anything is saved here come from the seeding at creation.
        assertEquals(5, expenseDao.getExpenses().first().size)
        // saveExpense answers the new row id, which the lookups below compare against.
        val barId = expenseDao.saveExpense(Expense(name = "BAR", type = ExpenseType.BAR, isActive = false))
        // Still five: BAR is stored but left out as inactive.
        assertEquals(5, expenseDao.getActiveExpenses().first().size)
        // The type lookup finds exactly the new row, so no seeded expense has type BAR.
        assertEquals(barId, expenseDao.getExpenseByType(ExpenseType.BAR).single().id)
        // getExpense is a flow; first() reads the stored row, and copy gives it a uuid and marks
        // it synced before writing it back.
        expenseDao.updateExpense(expenseDao.getExpense(barId).first().copy(uuid = "e-1", isSynced = true))
        assertEquals(barId, expenseDao.getExpenseByUUID("e-1")!!.id)
        assertEquals("e-1", expenseDao.getExpenseUUID(barId))
        // Only BAR was marked synced, so the five seeded rows are still reported as unsynced.
        assertEquals(5, expenseDao.getAllUnsyncedData().size)

        // Expense transactions: save, read by expense, count, update, delete; cascade with the expense.
        val etDao = db.expenseTransactionDao()
        // The transaction points at BAR through expenseId, which is what the cascade further down
        // relies on.
        val etId = etDao.saveExpenseTransaction(
            ExpenseTransaction(date = now, receipt = null, amount = 12.5, rate = 1.0, description = "beer",
                currency = Currency.EUR, expenseId = barId)
        )
        val saved = etDao.getExpenseTransactionsByExpenseId(barId).first().single()
        assertEquals(12.5, saved.amount, 0.0)
        assertEquals(Currency.EUR, saved.currency)
        // The date survives the round trip through its column unchanged.
        assertEquals(now, saved.date)
        assertEquals(1, etDao.getTransactionsCount().first())
        etDao.updateExpenseTransaction(saved.copy(uuid = "et-1", isSynced = true))
        assertEquals(etId, etDao.getExpenseTransactionByUUID("et-1")!!.id)
        // Marking the only transaction synced leaves none unsynced.
        assertTrue(etDao.getAllUnsyncedData().isEmpty())
        // id = 0 lets Room assign a fresh id, and uuid = null keeps the copy apart from et-1.
        // Pointing at expense 1 instead of BAR keeps the cascade from touching it, so it is
        // deleted by hand.
        val foodTx = etDao.saveExpenseTransaction(saved.copy(id = 0, uuid = null, expenseId = 1L))
        etDao.deleteExpenseTransaction(foodTx)
        expenseDao.deleteExpense(barId)
        assertNull(etDao.getExpenseTransactionByUUID("et-1")) // ON DELETE CASCADE (foreign_keys on)
        // Zero overall: the copy was deleted explicitly and et-1 went with BAR.
        assertEquals(0, etDao.getExpenseTransactions().first().size)

        // Categories: the three pre-populated ones, save, order, archive, delete.
        val categoryDao = db.pvCategoryDao()
        // The default category is found under the fixed id PVCategory.DEFAULT_CATEGORY_ID.
        assertEquals(PVCategory.DEFAULT_CATEGORY_ID.toLong(), categoryDao.getDefault()!!.id)
        val catId = categoryDao.saveCategory(PVCategory(isDefault = false, name = "Trips", position = 3, isArchived = false))
        // The DAO reports 3, the position just given to Trips.
        assertEquals(3, categoryDao.getLastCategoryPosition())
        // Seeded ids 1 to 3 come first and Trips last.
        assertEquals(listOf(1L, 2L, 3L, catId), categoryDao.getOrderedNotArchivedCategories().first().map { it.id })
        categoryDao.updateCategory(categoryDao.getCategoryByName("Trips")!!.copy(isArchived = true))
        // Archiving Trips drops it from the not-archived list, leaving the three seeded
        // categories.
        assertEquals(3, categoryDao.getOrderedNotArchivedCategories().first().size)
        categoryDao.deleteCategory(categoryDao.getCategory(catId)!!)
        // deleteCategory takes the entity read back by id; the count returns to three.
        assertEquals(3, categoryDao.getCategoryCount())

        // Persons and personal transactions.
        val userDao = db.pvUserDao()
        // A "me" person exists without being saved here, so it comes from the seeded data; !!
        // fails the test otherwise.
        val me = userDao.getMyself()!!
        // The friend is put in category 2, which the category query below depends on.
        val friendId = userDao.saveUser(
            PVUser(isMyself = false, created = now, updated = now, uuid = null, avatar = null, bankAccount = null,
                creditCardNumber = null, currency = Currency.USD, isArchived = false, name = "Ann", position = 0,
                categoryId = 2L, realBoundPVUserId = null)
        )
        val ptDao = db.pTransactionDao()
        // The friend pays me 30 USD as a FOOD expense, created by me and not yet viewed, so each
        // counter below starts at 1.
        val ptId = ptDao.saveTransaction(
            PTransaction(date = now, receipt = null, amount = 30.0, rate = 1.0, description = null,
                senderId = friendId, receiverId = me.id, currency = Currency.USD, period = null,
                approvalStatus = ApprovalStatus.FREE, createdByMe = true, isViewed = false,
                expenseType = ExpenseType.FOOD)
        )
        assertEquals(ptId, ptDao.getPersonTransactions(friendId).first().single().id)
        // Found through the sender's category 2.
        assertEquals(ptId, ptDao.getTransactionsInCategory(2L).first().single().id)
        assertEquals(ptId, ptDao.getTransactionsByExpenseType(ExpenseType.FOOD).first().single().id)
        assertEquals(1, ptDao.getTransactionsWithExpenseType().first().size)
        assertEquals(1, ptDao.getNotViewedTransactionCount().first())
        assertEquals(1, ptDao.getTransactionsCreatedByMeCount().first())
        // Setting isViewed and isSynced in one update clears both the not-viewed count and the
        // unsynced list.
        ptDao.updateTransaction(ptDao.getTransaction(ptId).first().copy(isViewed = true, isSynced = true))
        assertEquals(0, ptDao.getNotViewedTransactionCount().first())
        assertTrue(ptDao.getAllUnsyncedData().isEmpty())
        // This delete takes the id, not the entity.
        ptDao.deleteTransaction(ptId)
        assertTrue(ptDao.getTransactions().first().isEmpty())

        // Groups, members, group transactions and their transfers.
        val groupId = db.groupDao().saveGroup(
            Group(created = now, updated = now, uuid = null, description = "", name = "Trip", position = 0, isArchived = false)
        )
        // The member needs the group id, the transaction needs the group and member ids, and the
        // transfer needs the transaction and member ids, so the saves run in this order.
        val memberId = db.gvUserDao().save(
            GVUser(isMe = true, created = now, updated = now, uuid = null, name = "me", ratio = 1.0,
                groupId = groupId, occupied = null, isActive = true)
        )
        val gtId = db.gTransactionDao().save(
            GTransaction(created = now, updated = now, date = now, uuid = null, accessCode = null, receipt = null,
                description = "taxi", category = null, period = null, groupId = groupId,
                type = GTransaction.TransactionType.PAY, isViewed = true, createdById = memberId)
        )
        val transferDao = db.gTransferDao()
        val transfer = GTransfer(created = now, updated = now, uuid = "t-1", amount = 8.0, currency = Currency.USD,
            rate = 1.0, transactionId = gtId, direction = TransferDirection.RECEIVER, userId = memberId)
        val transferId = transferDao.insert(transfer)
        assertEquals(transferId, transferDao.getGTransfers(gtId).first().single().id)
        // Transfers are reachable by group through their transaction, with direction read back as
        // stored.
        assertEquals(TransferDirection.RECEIVER, transferDao.getTransfersForGroup(groupId).first().single().direction)
        // insertOrUpdate answers -1 for the transfer whose id already exists. The amount is then
        // written with updateTransfers before it is read.
        assertEquals(listOf(-1L), transferDao.insertOrUpdate(listOf(transfer.copy(id = transferId, amount = 9.0))))
        transferDao.updateTransfers(listOf(transfer.copy(id = transferId, amount = 9.0)))
        assertEquals(9.0, transferDao.getGTransfers(gtId).first().single().amount, 0.0)
        // clearTransfers empties the table, so the group's list is empty afterwards.
        transferDao.clearTransfers()
        assertTrue(transferDao.getTransfersForGroup(groupId).first().isEmpty())

        // Pending deletions: a repeated uuid stays one row.
        val pendingDao = db.pendingDeletionDao()
        // Two rows keyed by uuid.
        pendingDao.insert(listOf(PendingDeletion("u-1", ModelType.EXPENSE), PendingDeletion("u-2", ModelType.GROUP)))
        // Same uuid u-1 with another model type.
        pendingDao.insert(PendingDeletion("u-1", ModelType.EXPENSE_TRANSACTION))
        // One row for u-1 holding the newer type, so the second insert replaced the first row.
        assertEquals(ModelType.EXPENSE_TRANSACTION, pendingDao.getAll().single { it.uuid == "u-1" }.modelType)
        // deleteByUUID takes a list; removing u-1 leaves only u-2.
        pendingDao.deleteByUUID(listOf("u-1"))
        assertEquals(listOf("u-2"), pendingDao.getAll().map { it.uuid })
        pendingDao.deleteAll()
        assertTrue(pendingDao.getAll().isEmpty())

        // Currency ratios and the real user.
        db.currencyRatioDao().insertRatio(CurrencyRatio(Currency.EUR, Currency.USD, 1.1))
        // The ratio is looked up by the two currencies' ids, in the order they were inserted.
        assertEquals(1.1, db.currencyRatioDao().getRatio(Currency.EUR.id, Currency.USD.id)!!.ratio, 0.0)
        // The real user gets the explicit id 7, which the lookup below uses.
        db.realUserDao().insertUser(
            RealUser(7L, now, now, "r-7", currency = Currency.USD, loginEmail = "a@b.c", name = "A")
        )
        assertEquals("a@b.c", db.realUserDao().getUser(7L).first().loginEmail)
    }

    /**
     * A version-1 file (the version-3 schema without what MigrationFrom1To2 and MigrationFrom2To3 add)
     * opened with the app's builder: both migrations run, Room's schema check passes, the rows survive.
     */
    @Test
    fun versionOneDatabaseMigratesToTheCurrentSchema() = runBlocking {
        // The database path the app uses, inside Robolectric's application data directory.
        val app = RuntimeEnvironment.getApplication() as Application
        val file = app.getDatabasePath(AppDatabase.DATABASE_NAME)
        file.parentFile!!.mkdirs()
        // The file must not exist yet. Otherwise the CREATE TABLE IF NOT EXISTS statements would
        // leave an existing schema in place, and the builder would not see a version-1 file.
        assertFalse(file.exists())
        val v1 = SQLiteDatabase.openOrCreateDatabase(file, null)
        V1_SCHEMA.forEach { v1.execSQL(it) }
        // A default category and the "me" person, as version-1 data would hold them, alongside
        // Bob.
        v1.execSQL("INSERT INTO p_virtual_category (id, uuid, is_default, name, position, is_archived, is_synced) VALUES (1, NULL, 1, 'Default', 0, 0, 0)")
        v1.execSQL("INSERT INTO p_virtual_user (id, is_me, ts_created, ts_updated, name, default_currency, is_archived, approvals_required, is_bound, is_synced) VALUES (1, 1, 0, 0, 'Me', 1, 0, 0, 0, 0)")
        v1.execSQL("INSERT INTO p_virtual_user (id, is_me, ts_created, ts_updated, name, default_currency, is_archived, approvals_required, is_bound, is_synced, category_fk) VALUES (2, 0, 0, 0, 'Bob', 3, 0, 0, 0, 1, 1)")
        // A payment from Bob (2) to Me (1) with uuid pt-1 and currency code 3; the migrated
        // database is queried for it.
        v1.execSQL("INSERT INTO p_transactions (id, uuid, date, amount, rate, sender_id, receiver_id, currency, approval_status, created_by_me, is_viewed, is_synced) VALUES (1, 'pt-1', 1000, 42.0, 1.0, 2, 1, 3, 'APPROVED', 1, 1, 1)")
        v1.execSQL("INSERT INTO groups (id, ts_created, ts_updated, currency, description, group_name, position, is_archived, is_synced) VALUES (1, 0, 0, 1, '', 'Trip', 0, 0, 0)")
        // A group transaction whose name column is read back as its description after migration.
        v1.execSQL("INSERT INTO g_transactions (id, ts_created, ts_updated, date, transaction_name, group_fk, type, isViewed, createdById, is_synced) VALUES (1, 0, 0, 500, 'taxi', 1, 0, 1, 1, 0)")
        // Room compares this user_version with its own version 3 to choose the migrations to run.
        v1.version = 1
        v1.close()

        val module = DataModule()
        // The same builder and seeding callback that DataModule gives the app, with DefaultClock.
        val db = module.provideAppDatabase(app, DefaultClock, module.providePrePopulateCallback(app, null, DefaultClock))
        try {
            // Opening runs MIGRATION 1->2->3 and Room's validation; a mismatch throws here.
            val migrated = db.pTransactionDao().getTransactionByUUID("pt-1")!!
            assertEquals(42.0, migrated.amount, 0.0)
            // Currency code 3 from the old file reads back as EUR, so the column's values keep
            // their meaning across the migrations.
            assertEquals(Currency.EUR, migrated.currency)
            // Version 1 had no expense_type column, so migrated rows carry no expense type.
            assertNull(migrated.expenseType)
            // The file's user_version is now 3, so both migrations ran.
            assertEquals(3, db.openHelper.readableDatabase.version)
            assertEquals("Bob", db.pvUserDao().getUser(2L)!!.name)
            // transaction_name in the old table surfaces as description on the entity.
            assertEquals("taxi", db.gTransactionDao().getGTransaction(1L).first().description)
            // The tables the migrations added work; no pre-populated rows, as the file was not created anew.
            assertTrue(db.expenseDao().getExpenses().first().isEmpty())
            // Saving into a table that exists only after migration, then linking a transaction to
            // it, shows the added tables and their foreign key work.
            val foodId = db.expenseDao().saveExpense(Expense(name = "FOOD", type = ExpenseType.FOOD, isActive = true))
            db.expenseTransactionDao().saveExpenseTransaction(
                ExpenseTransaction(date = Date(), receipt = null, amount = 3.0, rate = 1.0, description = null,
                    currency = Currency.USD, expenseId = foodId)
            )
            assertNotNull(db.expenseTransactionDao().getExpenseTransactionsByExpenseId(foodId).first().single())
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            db.close()
        }
    }

    /**
     * Besides the app's tables, the list creates Room's own master table and writes a row into it.
     */
    private companion object {
        /** Version 1: the tables of AppDatabase_Impl minus expenses, expense_transactions and expense_type. */
        val V1_SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `p_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `date` INTEGER NOT NULL, `receipt` TEXT, `amount` REAL NOT NULL, `rate` REAL NOT NULL, `description` TEXT, `sender_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `currency` INTEGER NOT NULL, `period` TEXT, `approval_status` TEXT NOT NULL, `created_by_me` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `currency` INTEGER NOT NULL, `avatar_path` TEXT, `description` TEXT NOT NULL, `group_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `sync_code` TEXT, `gcm_topic_id` TEXT, `is_synced` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `g_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `date` INTEGER NOT NULL, `uuid` TEXT, `access_code` TEXT, `receipt_path` TEXT, `transaction_name` TEXT NOT NULL, `category` TEXT, `period` TEXT, `group_fk` INTEGER, `type` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `createdById` INTEGER NOT NULL, `updatedById` INTEGER, `is_synced` INTEGER NOT NULL, `pTransactionId` INTEGER, `pTransactionUuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `g_transfer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `amount` REAL NOT NULL, `default_currency` INTEGER NOT NULL, `rate` REAL NOT NULL, `g_transaction_fk` INTEGER, `transfer_direction` INTEGER NOT NULL, `g_virtual_user_fk` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `g_virtual_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_me` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `name` TEXT NOT NULL, `ratio` REAL NOT NULL, `position` INTEGER, `group_fk` INTEGER NOT NULL, `p_virtual_user_id` INTEGER, `p_virtual_user_uuid` TEXT, `occupied` INTEGER, `is_active` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `currency_ratio` (`curr1` INTEGER NOT NULL, `curr2` INTEGER NOT NULL, `ratio` REAL NOT NULL, PRIMARY KEY(`curr1`, `curr2`))",
            "CREATE TABLE IF NOT EXISTS `p_virtual_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_me` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `default_currency` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER, `category_fk` INTEGER, `sync_code` TEXT, `gcm_topic_id` TEXT, `approvals_required` INTEGER NOT NULL, `is_bound` INTEGER NOT NULL, `realBoundPVUserId` TEXT, `is_synced` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `p_virtual_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `is_default` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `user_real` (`id` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `default_currency` INTEGER NOT NULL, `login_email` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `pending_deletion` (`uuid` TEXT NOT NULL, `model_type` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')"
        )
    }
}
