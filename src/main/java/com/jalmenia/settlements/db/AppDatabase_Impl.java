/*
 * Builds the SQLite open helper for AppDatabase and responds to its life cycle. A new file gets
 * every table plus the room_master_table identity row. An upgrade runs the migrations and then
 * onValidateSchema. Each opened connection turns on foreign keys before the invalidation tracker
 * starts. onValidateSchema reads each table's columns, foreign keys and indices back from the file
 * and reports the first table that differs from what the entities expect. The invalidation tracker
 * watches the same twelve tables, clearAllTables empties them in one transaction, and the DAO
 * accessors share this instance's lock so that each DAO is created once.
 */
package com.jalmenia.settlements.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: the schema of its twelve entity tables, the check of that
 * schema when a file is opened, and one lazily created instance of each DAO. Version 3: the
 * expenses and expense_transactions tables and the expense_type columns that MigrationFrom1To2 adds,
 * and the expenses.is_active column of MigrationFrom2To3, are part of the schema created here, so a
 * migrated file and a new one validate alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached result of pTransactionDao(). It is volatile so that a thread reading it outside the
  // lock sees either null or a fully constructed PTransactionDao_Impl. The double-checked locking
  // in every accessor relies on this.
  private volatile PTransactionDao _pTransactionDao;

  // Assigned only inside expenseTransactionDao() and never reset, so it is null until the first
  // call and the same object afterwards.
  private volatile ExpenseTransactionDao _expenseTransactionDao;

  private volatile ExpenseDao _expenseDao;

  // Like the other DAO fields, read without the lock on the fast path. That read is correct only
  // because the field is volatile.
  private volatile GroupDao _groupDao;

  private volatile GTransactionDao _gTransactionDao;

  private volatile GTransferDao _gTransferDao;

  private volatile GVUserDao _gVUserDao;

  private volatile CurrencyRatioDao _currencyRatioDao;

  private volatile PVUserDao _pVUserDao;

  private volatile PVCategoryDao _pVCategoryDao;

  private volatile RealUserDao _realUserDao;

  private volatile PendingDeletionDao _pendingDeletionDao;

  // RoomDatabase calls this while it is set up from the builder's configuration. The returned
  // helper does not open the file yet; its callback runs when a readable or writable database is
  // first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper is the callback. It compares the file's user_version with the version given
    // to this delegate to choose between create, migrate and open. It checks the room_master_table
    // hash against the two hashes passed at the end of this call and throws when neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs on a file with no schema, and after dropAllTables when a destructive migration
      // rebuilds the file. IF NOT EXISTS leaves a table or index that is already present
      // untouched, so onValidateSchema still decides whether its columns fit.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Entity ids use INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids that only grow
        // and are never reused after deletes. uuid, period, receipt and expense_type may be NULL;
        // expense_type is NULL for rows that existed before that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `p_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `date` INTEGER NOT NULL, `receipt` TEXT, `amount` REAL NOT NULL, `rate` REAL NOT NULL, `description` TEXT, `sender_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `currency` INTEGER NOT NULL, `period` TEXT, `approval_status` TEXT NOT NULL, `created_by_me` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `expense_type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT NOT NULL, `type` TEXT, `is_active` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)");
        // The unique index rejects a second expense with an equal non-null uuid. SQLite treats
        // NULLs as distinct in a unique index, so any number of expenses may still lack a uuid.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `expenses_uuid` ON `expenses` (`uuid`)");
        // expense_fk may be NULL, and a NULL value is not checked against expenses. With foreign
        // keys on, deleting an expense deletes its transactions, and changing an expense's id
        // rewrites their expense_fk. This clause must match the ForeignKey that onValidateSchema
        // expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `date` INTEGER NOT NULL, `receipt` TEXT, `amount` REAL NOT NULL, `rate` REAL NOT NULL, `description` TEXT, `currency` INTEGER NOT NULL, `expense_fk` INTEGER, `is_synced` INTEGER NOT NULL, FOREIGN KEY(`expense_fk`) REFERENCES `expenses`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `expense_transaction_uuid` ON `expense_transactions` (`uuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `currency` INTEGER NOT NULL, `avatar_path` TEXT, `description` TEXT NOT NULL, `group_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `sync_code` TEXT, `gcm_topic_id` TEXT, `is_synced` INTEGER NOT NULL)");
        // group_fk, createdById, updatedById and pTransactionId have no FOREIGN KEY clause. SQLite
        // neither checks them nor cascades deletes through them, so the code that writes these
        // rows alone keeps the links consistent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `g_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `date` INTEGER NOT NULL, `uuid` TEXT, `access_code` TEXT, `receipt_path` TEXT, `transaction_name` TEXT NOT NULL, `category` TEXT, `period` TEXT, `group_fk` INTEGER, `type` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `createdById` INTEGER NOT NULL, `updatedById` INTEGER, `is_synced` INTEGER NOT NULL, `pTransactionId` INTEGER, `pTransactionUuid` TEXT, `expense_type` TEXT)");
        // g_transaction_fk may be NULL, but every transfer must carry a g_virtual_user_fk. Neither
        // column is declared as a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `g_transfer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `amount` REAL NOT NULL, `default_currency` INTEGER NOT NULL, `rate` REAL NOT NULL, `g_transaction_fk` INTEGER, `transfer_direction` INTEGER NOT NULL, `g_virtual_user_fk` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `g_virtual_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_me` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `name` TEXT NOT NULL, `ratio` REAL NOT NULL, `position` INTEGER, `group_fk` INTEGER NOT NULL, `p_virtual_user_id` INTEGER, `p_virtual_user_uuid` TEXT, `occupied` INTEGER, `is_active` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)");
        // A row is keyed by the ordered pair (curr1, curr2). For example, (1, 2) and (2, 1) are
        // separate rows, and a second ratio for the same pair violates the key. The table has no
        // id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency_ratio` (`curr1` INTEGER NOT NULL, `curr2` INTEGER NOT NULL, `ratio` REAL NOT NULL, PRIMARY KEY(`curr1`, `curr2`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `p_virtual_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_me` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `default_currency` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER, `category_fk` INTEGER, `sync_code` TEXT, `gcm_topic_id` TEXT, `approvals_required` INTEGER NOT NULL, `is_bound` INTEGER NOT NULL, `realBoundPVUserId` TEXT, `is_synced` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `p_virtual_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `is_default` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL)");
        // id has no AUTOINCREMENT, so SQLite stores the id given in each insert, and a second row
        // with the same id violates the key. Unlike the other entity tables, uuid here may not be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_real` (`id` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_updated` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `avatar_path` TEXT, `default_bank_account` TEXT, `default_credit_card_number` TEXT, `default_currency` INTEGER NOT NULL, `login_email` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by uuid alone, so a uuid appears at most once whatever its model_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_deletion` (`uuid` TEXT NOT NULL, `model_type` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table holds one row under a fixed id with the schema's identity hash, which
        // RoomOpenHelper reads on every open. The stored hash must equal the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites an existing row with the same id, so running
        // createAllTables again does not fail on the key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04be8737ea11a257d9275faafb71ca0f')");
      }

      // Room calls this when it must rebuild the file without a migration path, before
      // createAllTables runs again. Every row in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `p_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `expenses`");
        _db.execSQL("DROP TABLE IF EXISTS `expense_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `g_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `g_transfer`");
        _db.execSQL("DROP TABLE IF EXISTS `g_virtual_user`");
        _db.execSQL("DROP TABLE IF EXISTS `currency_ratio`");
        _db.execSQL("DROP TABLE IF EXISTS `p_virtual_user`");
        _db.execSQL("DROP TABLE IF EXISTS `p_virtual_category`");
        _db.execSQL("DROP TABLE IF EXISTS `user_real`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_deletion`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added. Each callback is told after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs for a new file after createAllTables has built the schema, so builder callbacks can
      // seed rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, including right after it is created or migrated.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so this database object refers to the live connection while the tracker
        // and callbacks below run.
        mDatabase = _db;
        // expense_transactions.expense_fk references expenses, and SQLite enforces that (and its
        // cascades) only with this pragma on, per connection.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before the builder's onOpen
        // callbacks run. Writes those callbacks make are therefore already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migrations of an upgrade. It removes the triggers Room uses to keep FTS
      // tables in step, so migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after the migrations have passed onValidateSchema; this schema needs no further step
      // at that point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper treats a false result as fatal and throws with the message built here.
      // Tables are checked in a fixed order and the first difference ends the check. For example,
      // a file whose expenses and groups both differ reports only expenses.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, position in the primary key (0
        // when outside it) and default value. For example, uuid is TEXT, nullable, outside the key
        // and without a default. A change to an entity field must change both this map and the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPTransactions = new HashMap<String, TableInfo.Column>(16);
        _columnsPTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("receiver_id", new TableInfo.Column("receiver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("approval_status", new TableInfo.Column("approval_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("created_by_me", new TableInfo.Column("created_by_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("is_viewed", new TableInfo.Column("is_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTransactions.put("expense_type", new TableInfo.Column("expense_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With no foreign keys or indices declared, the expected sets are empty. A migration that
        // leaves an extra index on this table therefore makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTransactions = new TableInfo("p_transactions", _columnsPTransactions, _foreignKeysPTransactions, _indicesPTransactions);
        // TableInfo.read takes the table's real columns, foreign keys and indices from the file.
        // For a missing table it yields no columns, which never equals the expected description.
        final TableInfo _existingPTransactions = TableInfo.read(_db, "p_transactions");
        if (! _infoPTransactions.equals(_existingPTransactions)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions side by side. The differing column can be read directly from the
          // exception RoomOpenHelper throws.
          return new RoomOpenHelper.ValidationResult(false, "p_transactions(com.jalmenia.settlements.model.PTransaction).\n"
                  + " Expected:\n" + _infoPTransactions + "\n"
                  + " Found:\n" + _existingPTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsExpenses = new HashMap<String, TableInfo.Column>(6);
        _columnsExpenses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenses.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_active must be an INTEGER NOT NULL column outside the key. A file whose migration
        // left it missing or nullable fails at this table.
        _columnsExpenses.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenses.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenses = new HashSet<TableInfo.Index>(1);
        // Name, uniqueness and column list must equal those of expenses_uuid in createAllTables.
        // Renaming the index in only one of the two places fails validation.
        _indicesExpenses.add(new TableInfo.Index("expenses_uuid", true, Arrays.asList("uuid")));
        final TableInfo _infoExpenses = new TableInfo("expenses", _columnsExpenses, _foreignKeysExpenses, _indicesExpenses);
        final TableInfo _existingExpenses = TableInfo.read(_db, "expenses");
        if (! _infoExpenses.equals(_existingExpenses)) {
          return new RoomOpenHelper.ValidationResult(false, "expenses(com.jalmenia.settlements.model.Expense).\n"
                  + " Expected:\n" + _infoExpenses + "\n"
                  + " Found:\n" + _existingExpenses);
        }
        final HashMap<String, TableInfo.Column> _columnsExpenseTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsExpenseTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the CREATE statement, so a transaction need not belong to any
        // expense.
        _columnsExpenseTransactions.put("expense_fk", new TableInfo.Column("expense_fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTransactions.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseTransactions = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Here expense_fk refers to expenses.id, with
        // CASCADE in both directions.
        _foreignKeysExpenseTransactions.add(new TableInfo.ForeignKey("expenses", "CASCADE", "CASCADE",Arrays.asList("expense_fk"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExpenseTransactions = new HashSet<TableInfo.Index>(1);
        // expense_transaction_uuid must be unique on uuid, as created in createAllTables. As with
        // expenses, several rows may still share a NULL uuid.
        _indicesExpenseTransactions.add(new TableInfo.Index("expense_transaction_uuid", true, Arrays.asList("uuid")));
        final TableInfo _infoExpenseTransactions = new TableInfo("expense_transactions", _columnsExpenseTransactions, _foreignKeysExpenseTransactions, _indicesExpenseTransactions);
        final TableInfo _existingExpenseTransactions = TableInfo.read(_db, "expense_transactions");
        if (! _infoExpenseTransactions.equals(_existingExpenseTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "expense_transactions(com.jalmenia.settlements.model.ExpenseTransaction).\n"
                  + " Expected:\n" + _infoExpenseTransactions + "\n"
                  + " Found:\n" + _existingExpenseTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(13);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is NOT NULL here and in p_virtual_category, but nullable in g_virtual_user and
        // p_virtual_user. Each table's flag must match its own CREATE statement.
        _columnsGroups.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("sync_code", new TableInfo.Column("sync_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("gcm_topic_id", new TableInfo.Column("gcm_topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(com.jalmenia.settlements.model.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // Column names mix snake case and camel case (isViewed, createdById, pTransactionId). The
        // map keys are compared exactly, so they must match the file's column names letter for
        // letter.
        final HashMap<String, TableInfo.Column> _columnsGTransactions = new HashMap<String, TableInfo.Column>(19);
        _columnsGTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("access_code", new TableInfo.Column("access_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("receipt_path", new TableInfo.Column("receipt_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("transaction_name", new TableInfo.Column("transaction_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("group_fk", new TableInfo.Column("group_fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("createdById", new TableInfo.Column("createdById", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("updatedById", new TableInfo.Column("updatedById", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("pTransactionId", new TableInfo.Column("pTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransactions.put("pTransactionUuid", new TableInfo.Column("pTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT, as in p_transactions, so rows written before the column existed may keep
        // NULL.
        _columnsGTransactions.put("expense_type", new TableInfo.Column("expense_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGTransactions = new TableInfo("g_transactions", _columnsGTransactions, _foreignKeysGTransactions, _indicesGTransactions);
        final TableInfo _existingGTransactions = TableInfo.read(_db, "g_transactions");
        if (! _infoGTransactions.equals(_existingGTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "g_transactions(com.jalmenia.settlements.model.GTransaction).\n"
                  + " Expected:\n" + _infoGTransactions + "\n"
                  + " Found:\n" + _existingGTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsGTransfer = new HashMap<String, TableInfo.Column>(10);
        _columnsGTransfer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("default_currency", new TableInfo.Column("default_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("g_transaction_fk", new TableInfo.Column("g_transaction_fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGTransfer.put("transfer_direction", new TableInfo.Column("transfer_direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL, unlike g_transaction_fk above, so every transfer names a virtual user even
        // though no foreign key checks it.
        _columnsGTransfer.put("g_virtual_user_fk", new TableInfo.Column("g_virtual_user_fk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGTransfer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGTransfer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGTransfer = new TableInfo("g_transfer", _columnsGTransfer, _foreignKeysGTransfer, _indicesGTransfer);
        final TableInfo _existingGTransfer = TableInfo.read(_db, "g_transfer");
        if (! _infoGTransfer.equals(_existingGTransfer)) {
          return new RoomOpenHelper.ValidationResult(false, "g_transfer(com.jalmenia.settlements.model.GTransfer).\n"
                  + " Expected:\n" + _infoGTransfer + "\n"
                  + " Found:\n" + _existingGTransfer);
        }
        final HashMap<String, TableInfo.Column> _columnsGVirtualUser = new HashMap<String, TableInfo.Column>(17);
        _columnsGVirtualUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("is_me", new TableInfo.Column("is_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("default_bank_account", new TableInfo.Column("default_bank_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("default_credit_card_number", new TableInfo.Column("default_credit_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ratio is a REAL NOT NULL column, so every group member row stores a number here.
        _columnsGVirtualUser.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, so a member row may lack a position.
        _columnsGVirtualUser.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("group_fk", new TableInfo.Column("group_fk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("p_virtual_user_id", new TableInfo.Column("p_virtual_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("p_virtual_user_uuid", new TableInfo.Column("p_virtual_user_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("occupied", new TableInfo.Column("occupied", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGVirtualUser.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGVirtualUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGVirtualUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGVirtualUser = new TableInfo("g_virtual_user", _columnsGVirtualUser, _foreignKeysGVirtualUser, _indicesGVirtualUser);
        final TableInfo _existingGVirtualUser = TableInfo.read(_db, "g_virtual_user");
        if (! _infoGVirtualUser.equals(_existingGVirtualUser)) {
          return new RoomOpenHelper.ValidationResult(false, "g_virtual_user(com.jalmenia.settlements.model.GVUser).\n"
                  + " Expected:\n" + _infoGVirtualUser + "\n"
                  + " Found:\n" + _existingGVirtualUser);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencyRatio = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrencyRatio.put("curr1", new TableInfo.Column("curr1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // curr1 and curr2 carry key positions 1 and 2, in the order of PRIMARY KEY(curr1, curr2)
        // in createAllTables.
        _columnsCurrencyRatio.put("curr2", new TableInfo.Column("curr2", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRatio.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyRatio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyRatio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyRatio = new TableInfo("currency_ratio", _columnsCurrencyRatio, _foreignKeysCurrencyRatio, _indicesCurrencyRatio);
        final TableInfo _existingCurrencyRatio = TableInfo.read(_db, "currency_ratio");
        if (! _infoCurrencyRatio.equals(_existingCurrencyRatio)) {
          return new RoomOpenHelper.ValidationResult(false, "currency_ratio(com.jalmenia.settlements.model.CurrencyRatio).\n"
                  + " Expected:\n" + _infoCurrencyRatio + "\n"
                  + " Found:\n" + _existingCurrencyRatio);
        }
        // p_virtual_user has nineteen columns, all listed here. category_fk is nullable and, with
        // no foreign key declared, is not checked against p_virtual_category.
        final HashMap<String, TableInfo.Column> _columnsPVirtualUser = new HashMap<String, TableInfo.Column>(19);
        _columnsPVirtualUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("is_me", new TableInfo.Column("is_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("default_bank_account", new TableInfo.Column("default_bank_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("default_credit_card_number", new TableInfo.Column("default_credit_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("default_currency", new TableInfo.Column("default_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("category_fk", new TableInfo.Column("category_fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("sync_code", new TableInfo.Column("sync_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("gcm_topic_id", new TableInfo.Column("gcm_topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("approvals_required", new TableInfo.Column("approvals_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("is_bound", new TableInfo.Column("is_bound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A TEXT column despite its name, nullable, matching realBoundPVUserId TEXT in the CREATE
        // statement.
        _columnsPVirtualUser.put("realBoundPVUserId", new TableInfo.Column("realBoundPVUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualUser.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPVirtualUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPVirtualUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPVirtualUser = new TableInfo("p_virtual_user", _columnsPVirtualUser, _foreignKeysPVirtualUser, _indicesPVirtualUser);
        final TableInfo _existingPVirtualUser = TableInfo.read(_db, "p_virtual_user");
        if (! _infoPVirtualUser.equals(_existingPVirtualUser)) {
          return new RoomOpenHelper.ValidationResult(false, "p_virtual_user(com.jalmenia.settlements.model.PVUser).\n"
                  + " Expected:\n" + _infoPVirtualUser + "\n"
                  + " Found:\n" + _existingPVirtualUser);
        }
        final HashMap<String, TableInfo.Column> _columnsPVirtualCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsPVirtualCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPVirtualCategory.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPVirtualCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPVirtualCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPVirtualCategory = new TableInfo("p_virtual_category", _columnsPVirtualCategory, _foreignKeysPVirtualCategory, _indicesPVirtualCategory);
        final TableInfo _existingPVirtualCategory = TableInfo.read(_db, "p_virtual_category");
        if (! _infoPVirtualCategory.equals(_existingPVirtualCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "p_virtual_category(com.jalmenia.settlements.model.PVCategory).\n"
                  + " Expected:\n" + _infoPVirtualCategory + "\n"
                  + " Found:\n" + _existingPVirtualCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsUserReal = new HashMap<String, TableInfo.Column>(10);
        _columnsUserReal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("ts_updated", new TableInfo.Column("ts_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only NOT NULL uuid among the entity tables. An entity declaring it nullable would
        // make the expected and found flags differ.
        _columnsUserReal.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("default_bank_account", new TableInfo.Column("default_bank_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("default_credit_card_number", new TableInfo.Column("default_credit_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("default_currency", new TableInfo.Column("default_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("login_email", new TableInfo.Column("login_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserReal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserReal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserReal = new TableInfo("user_real", _columnsUserReal, _foreignKeysUserReal, _indicesUserReal);
        final TableInfo _existingUserReal = TableInfo.read(_db, "user_real");
        if (! _infoUserReal.equals(_existingUserReal)) {
          return new RoomOpenHelper.ValidationResult(false, "user_real(com.jalmenia.settlements.model.RealUser).\n"
                  + " Expected:\n" + _infoUserReal + "\n"
                  + " Found:\n" + _existingUserReal);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingDeletion = new HashMap<String, TableInfo.Column>(2);
        // uuid alone forms the key, so its key position is 1 and model_type stays outside it at 0.
        _columnsPendingDeletion.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingDeletion.put("model_type", new TableInfo.Column("model_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingDeletion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingDeletion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingDeletion = new TableInfo("pending_deletion", _columnsPendingDeletion, _foreignKeysPendingDeletion, _indicesPendingDeletion);
        final TableInfo _existingPendingDeletion = TableInfo.read(_db, "pending_deletion");
        if (! _infoPendingDeletion.equals(_existingPendingDeletion)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_deletion(com.jalmenia.settlements.model.PendingDeletion).\n"
                  + " Expected:\n" + _infoPendingDeletion + "\n"
                  + " Found:\n" + _existingPendingDeletion);
        }
        // All twelve tables matched, so RoomOpenHelper continues with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "04be8737ea11a257d9275faafb71ca0f", "72825d53c0da05254c2ba7c874286842");
    // The configuration passes the builder's file name, which is null for an in-memory database,
    // and RoomOpenHelper as the callback, which carries the schema version.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation is chosen
    // there rather than in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Every write to a listed table marks it changed, and observed queries that read it run again. A
  // table created in createAllTables but left off this list would not notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "p_transactions","expenses","expense_transactions","groups","g_transactions","g_transfer","g_virtual_user","currency_ratio","p_virtual_user","p_virtual_category","user_real","pending_deletion");
  }

  // Deletes every row but keeps the schema and the room_master_table row. It throws on the main
  // thread and waits for the writable database.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks wait until commit, when every table is empty, so the order of the
        // deletes below cannot violate a reference partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `p_transactions`");
      // With foreign keys on, this delete also cascades to the rows of expense_transactions that
      // refer to an expense. The delete of that table below then removes only rows with a NULL
      // expense_fk.
      _db.execSQL("DELETE FROM `expenses`");
      _db.execSQL("DELETE FROM `expense_transactions`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `g_transactions`");
      _db.execSQL("DELETE FROM `g_transfer`");
      _db.execSQL("DELETE FROM `g_virtual_user`");
      _db.execSQL("DELETE FROM `currency_ratio`");
      _db.execSQL("DELETE FROM `p_virtual_user`");
      _db.execSQL("DELETE FROM `p_virtual_category`");
      _db.execSQL("DELETE FROM `user_real`");
      _db.execSQL("DELETE FROM `pending_deletion`");
      // Without this call, endTransaction in the finally block rolls back every delete, for
      // example when one DELETE throws.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, which is still open here when the caller had begun an
      // outer one. Space is reclaimed only when no transaction is active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs; DAOs that need
  // none map to an empty list. RoomDatabase matches this map with the converters given to the
  // builder when it initializes.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PTransactionDao.class, PTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseTransactionDao.class, ExpenseTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDao.class, ExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GTransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GTransferDao.class, GTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GVUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CurrencyRatioDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PVUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PVCategoryDao.class, PVCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RealUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingDeletionDao.class, PendingDeletionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read serves every call after the first. The second null
  // check inside the lock stops two threads that both saw null from creating two instances.
  @Override
  public PTransactionDao pTransactionDao() {
    if (_pTransactionDao != null) {
      return _pTransactionDao;
    } else {
      // Every accessor locks on this same database object, so first-time creation of different
      // DAOs runs one at a time. The lock is held only for the check and the constructor.
      synchronized(this) {
        if(_pTransactionDao == null) {
          _pTransactionDao = new PTransactionDao_Impl(this);
        }
        return _pTransactionDao;
      }
    }
  }

  // Returns one ExpenseTransactionDao_Impl for the life of this database object, built with this
  // database as its argument.
  @Override
  public ExpenseTransactionDao expenseTransactionDao() {
    if (_expenseTransactionDao != null) {
      return _expenseTransactionDao;
    } else {
      synchronized(this) {
        if(_expenseTransactionDao == null) {
          _expenseTransactionDao = new ExpenseTransactionDao_Impl(this);
        }
        return _expenseTransactionDao;
      }
    }
  }

  // Same pattern: the first caller creates ExpenseDao_Impl under the lock, and later callers
  // return the cached field without locking.
  @Override
  public ExpenseDao expenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  // If two threads call this at once for the first time, one creates GroupDao_Impl while the other
  // waits on the lock, finds the field set and returns the same object.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Never returns null. The field is assigned before the return inside the lock, and it is read
  // only once it is non-null outside it.
  @Override
  public GTransactionDao gTransactionDao() {
    if (_gTransactionDao != null) {
      return _gTransactionDao;
    } else {
      synchronized(this) {
        if(_gTransactionDao == null) {
          _gTransactionDao = new GTransactionDao_Impl(this);
        }
        return _gTransactionDao;
      }
    }
  }

  // The GTransferDao_Impl built here is the one whose required converters
  // getRequiredTypeConverters reports.
  @Override
  public GTransferDao gTransferDao() {
    if (_gTransferDao != null) {
      return _gTransferDao;
    } else {
      synchronized(this) {
        if(_gTransferDao == null) {
          _gTransferDao = new GTransferDao_Impl(this);
        }
        return _gTransferDao;
      }
    }
  }

  // The method name differs in case from the field _gVUserDao, but both refer to the one GVUserDao
  // instance.
  @Override
  public GVUserDao gvUserDao() {
    if (_gVUserDao != null) {
      return _gVUserDao;
    } else {
      synchronized(this) {
        if(_gVUserDao == null) {
          _gVUserDao = new GVUserDao_Impl(this);
        }
        return _gVUserDao;
      }
    }
  }

  // Lazily creates CurrencyRatioDao_Impl on the first call. A database object that never uses it
  // never builds it.
  @Override
  public CurrencyRatioDao currencyRatioDao() {
    if (_currencyRatioDao != null) {
      return _currencyRatioDao;
    } else {
      synchronized(this) {
        if(_currencyRatioDao == null) {
          _currencyRatioDao = new CurrencyRatioDao_Impl(this);
        }
        return _currencyRatioDao;
      }
    }
  }

  // Caches the PVUserDao_Impl in _pVUserDao; later calls skip the lock entirely.
  @Override
  public PVUserDao pvUserDao() {
    if (_pVUserDao != null) {
      return _pVUserDao;
    } else {
      synchronized(this) {
        if(_pVUserDao == null) {
          _pVUserDao = new PVUserDao_Impl(this);
        }
        return _pVUserDao;
      }
    }
  }

  // Returns one PVCategoryDao_Impl for the life of this database object, whose converters are
  // listed by getRequiredTypeConverters.
  @Override
  public PVCategoryDao pvCategoryDao() {
    if (_pVCategoryDao != null) {
      return _pVCategoryDao;
    } else {
      synchronized(this) {
        if(_pVCategoryDao == null) {
          _pVCategoryDao = new PVCategoryDao_Impl(this);
        }
        return _pVCategoryDao;
      }
    }
  }

  // Same double-checked creation as the other accessors, for RealUserDao_Impl.
  @Override
  public RealUserDao realUserDao() {
    if (_realUserDao != null) {
      return _realUserDao;
    } else {
      synchronized(this) {
        if(_realUserDao == null) {
          _realUserDao = new RealUserDao_Impl(this);
        }
        return _realUserDao;
      }
    }
  }

  // Like every accessor, it hands the new PendingDeletionDao_Impl this database object. Once
  // created, the DAO lives as long as this database object.
  @Override
  public PendingDeletionDao pendingDeletionDao() {
    if (_pendingDeletionDao != null) {
      return _pendingDeletionDao;
    } else {
      synchronized(this) {
        if(_pendingDeletionDao == null) {
          _pendingDeletionDao = new PendingDeletionDao_Impl(this);
        }
        return _pendingDeletionDao;
      }
    }
  }
}
