/*
 * Maps ExpenseTransaction objects to and from rows of expense_transactions through prepared SQLite
 * statements and cursors. Each write (insert, batch insert, update, and delete by entity or by id)
 * runs inside its own database transaction on a coroutine through CoroutinesRoom.execute, so a
 * failure partway through a batch leaves none of that batch's rows changed. Reads come in two
 * forms. One-shot suspend queries release their statement after a single run. Flows re-run the
 * same bound statement whenever the table changes and release it only when the callable is
 * finalized. The shared DateConverter and CurrencyConverter fields turn the date and currency into
 * long columns on the way in and back on the way out, and every reader decodes the ten columns the
 * same way.
 */
package com.jalmenia.settlements.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.ExpenseTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ExpenseTransactionDao over expense_transactions (created by
 * MigrationFrom1To2). Rows point at their expense through expense_fk, which cascades on update and
 * delete of the expense.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseTransactionDao_Impl extends ExpenseTransactionDao {
  // Database that every statement, transaction and cursor in this class runs against; it is also
  // passed to each adapter and shared statement so they prepare their SQL on it.
  private final RoomDatabase __db;

  // Used by both save methods. Its SQL turns an id of 0 into NULL so SQLite assigns a fresh row
  // id, and the OR REPLACE clause overwrites any conflicting row instead of failing.
  private final EntityInsertionAdapter<ExpenseTransaction> __insertionAdapterOfExpenseTransaction;

  // Deletes by id only; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<ExpenseTransaction> __deletionAdapterOfExpenseTransaction;

  // Rewrites all ten columns of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<ExpenseTransaction> __updateAdapterOfExpenseTransaction;

  // Single-parameter delete reused across calls; each use must acquire it, bind it and release it
  // so the prepared statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseTransaction;

  // Converts Date to and from the long stored in the date column; one instance serves every writer
  // and reader, so both directions agree.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts Currency to and from the long stored in the currency column, shared by the adapters
  // and all row readers.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  // Nothing touches the database here; each adapter and the shared statement prepare their SQL
  // from createQuery when first used.
  public ExpenseTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseTransaction = new EntityInsertionAdapter<ExpenseTransaction>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders line up with the bind indices below. With nullif(?, 0), a new
        // object with id 0 inserts NULL, SQLite picks the next row id (say 7), and
        // insertAndReturnId hands back 7. A nonzero id such as 7 instead replaces the existing row
        // 7.
        return "INSERT OR REPLACE INTO `expense_transactions` (`id`,`uuid`,`date`,`receipt`,`amount`,`rate`,`description`,`currency`,`expense_fk`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseTransaction value) {
        // Bound as a raw long; the nullif in the SQL, not this code, is what treats 0 as unset.
        stmt.bindLong(1, value.getId());
        // Nullable strings take the bindNull branch, so a null reference is never passed to
        // bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final long _tmp;
        // There is no null branch here: the converter's primitive long result is bound directly,
        // so this adapter never writes NULL into the date column.
        _tmp = __dateConverter.fromDate(value.getDate());
        stmt.bindLong(3, _tmp);
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        stmt.bindDouble(5, value.getAmount());
        stmt.bindDouble(6, value.getRate());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        final long _tmp_1;
        // Currency is stored as the long the converter produces and is decoded by toCurrency in
        // every reader.
        _tmp_1 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(8, _tmp_1);
        // The expense id is a boxed Long; null binds NULL to expense_fk, leaving the row
        // unattached to any expense.
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        final int _tmp_2;
        // Booleans are stored as 1 for true and 0 for false, which is what the is_synced = 0
        // filter in getAllUnsyncedData relies on.
        _tmp_2 = value.isSynced() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfExpenseTransaction = new EntityDeletionOrUpdateAdapter<ExpenseTransaction>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so a list entry whose id has no row deletes nothing and raises
        // no error.
        return "DELETE FROM `expense_transactions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseTransaction value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExpenseTransaction = new EntityDeletionOrUpdateAdapter<ExpenseTransaction>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes this statement on a constraint conflict and throws, so the enclosing
        // transaction ends without being marked successful. The id appears twice: as the new value
        // at parameter 1 and in the WHERE clause at parameter 11.
        return "UPDATE OR ABORT `expense_transactions` SET `id` = ?,`uuid` = ?,`date` = ?,`receipt` = ?,`amount` = ?,`rate` = ?,`description` = ?,`currency` = ?,`expense_fk` = ?,`is_synced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseTransaction value) {
        // Parameters 1 to 10 mirror the insert adapter's order exactly; both binders must change
        // together if a column is added.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final long _tmp;
        _tmp = __dateConverter.fromDate(value.getDate());
        stmt.bindLong(3, _tmp);
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        stmt.bindDouble(5, value.getAmount());
        stmt.bindDouble(6, value.getRate());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        final long _tmp_1;
        _tmp_1 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(8, _tmp_1);
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        final int _tmp_2;
        _tmp_2 = value.isSynced() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The WHERE clause uses the same value as parameter 1, so for an object with id 5 both
        // bind 5 and the row keeps its id. An object whose id matches no row updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExpenseTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense_transactions WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs on the write path (second argument true) and returns the row id from insertAndReturnId,
  // for example the freshly assigned id when the object's id was 0.
  @Override
  public Object saveExpenseTransaction(final ExpenseTransaction expenseTransaction,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally; if it throws,
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfExpenseTransaction.insertAndReturnId(expenseTransaction);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. The returned ids follow the list's order, and if
  // any insert throws, none of the list's rows are kept.
  @Override
  public Object saveExpenseTransactions(final List<ExpenseTransaction> expenseTransactions,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfExpenseTransaction.insertAndReturnIdsList(expenseTransactions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This overload takes entities and deletes each by id inside one transaction; an empty list
  // commits a transaction that changes nothing.
  @Override
  public Object deleteExpenseTransaction(final List<ExpenseTransaction> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per element, reusing one prepared
          // statement.
          __deletionAdapterOfExpenseTransaction.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-object update; the changed-row count from handle is discarded, so callers cannot tell
  // whether any row matched.
  @Override
  public Object updateExpenseTransaction(final ExpenseTransaction expense,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExpenseTransaction.handle(expense);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each list element in turn within one transaction, so a constraint failure on one
  // element also rolls back the earlier updates.
  @Override
  public Object updateExpenseTransactions(final List<ExpenseTransaction> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExpenseTransaction.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This overload takes a bare id and uses the shared statement rather than the entity adapter.
  @Override
  public Object deleteExpenseTransaction(final long expenseTransactionId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins and released only
        // after endTransaction in the finally block, so it goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseTransaction.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expenseTransactionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpenseTransaction.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that re-queries whenever expense_transactions is invalidated, emitting the row
  // with this id or null when none exists.
  @Override
  public Flow<ExpenseTransaction> getExpenseTransaction(final long expenseTransactionId) {
    final String _sql = "SELECT * FROM expense_transactions WHERE id = ?";
    // The bound statement is created once, outside the callable, and re-run on every emission;
    // that is why it is released in finalize rather than after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseTransactionId);
    // The second argument false means reads run without a transaction; the table-name array
    // decides which writes trigger a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expense_transactions"}, new Callable<ExpenseTransaction>() {
      @Override
      public ExpenseTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once per run, and getColumnIndexOrThrow fails fast if
          // SELECT * stops returning one of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_fk");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final ExpenseTransaction _result;
          // Only the first row is read; an empty cursor yields null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            // The stored long goes back through the same DateConverter instance used for writing.
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Long _tmpExpenseId;
            // getLong would return 0 for a NULL column, so the explicit isNull check keeps an
            // unattached row's expense id as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfExpenseId)) {
              _tmpExpenseId = null;
            } else {
              _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
            }
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
            _tmpIsSynced = _tmp_2 != 0;
            _result = new ExpenseTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpCurrency,_tmpExpenseId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor after each run while leaving the statement open for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is garbage-collected, which is the only point at which this
        // statement is released.
        _statement.release();
      }
    });
  }

  // One-shot suspend lookup by uuid that returns the first matching row or null.
  @Override
  public Object getExpenseTransactionByUUID(final String uuid,
      final Continuation<? super ExpenseTransaction> $completion) {
    final String _sql = "SELECT * FROM expense_transactions WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and in SQL uuid = NULL is never true, so that call returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Read-only execute (false). Unlike the Flow readers, this method releases its statement in
    // the finally block after its single run.
    return CoroutinesRoom.execute(__db, false, new Callable<ExpenseTransaction>() {
      @Override
      public ExpenseTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_fk");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final ExpenseTransaction _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Long _tmpExpenseId;
            if (_cursor.isNull(_cursorIndexOfExpenseId)) {
              _tmpExpenseId = null;
            } else {
              _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
            }
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _result = new ExpenseTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpCurrency,_tmpExpenseId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because the query runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the whole table again after every change to expense_transactions.
  @Override
  public Flow<List<ExpenseTransaction>> getExpenseTransactions() {
    // No deactivation or creation column exists here, so every row is returned, newest date first.
    final String _sql = "SELECT * FROM expense_transactions ORDER BY date DESC";
    // There are no arguments to bind, but the statement is still held until finalize because every
    // emission reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expense_transactions"}, new Callable<List<ExpenseTransaction>>() {
      @Override
      public List<ExpenseTransaction> call() throws Exception {
        // Runs on each emission; the cursor is closed in finally so repeated emissions do not
        // leave cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_fk");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<ExpenseTransaction> _result = new ArrayList<ExpenseTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Long _tmpExpenseId;
            if (_cursor.isNull(_cursorIndexOfExpenseId)) {
              _tmpExpenseId = null;
            } else {
              _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
            }
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new ExpenseTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpCurrency,_tmpExpenseId,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same row mapping as the full-list Flow, restricted to one expense. Rows with a NULL
  // expense_fk never match, because comparing NULL with = is never true.
  @Override
  public Flow<List<ExpenseTransaction>> getExpenseTransactionsByExpenseId(final long expenseId) {
    final String _sql = "SELECT * FROM expense_transactions WHERE expense_fk = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and every emission re-runs with that value, so a different expense
    // needs a new Flow.
    _statement.bindLong(_argIndex, expenseId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expense_transactions"}, new Callable<List<ExpenseTransaction>>() {
      @Override
      public List<ExpenseTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_fk");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<ExpenseTransaction> _result = new ArrayList<ExpenseTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Long _tmpExpenseId;
            if (_cursor.isNull(_cursorIndexOfExpenseId)) {
              _tmpExpenseId = null;
            } else {
              _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
            }
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new ExpenseTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpCurrency,_tmpExpenseId,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row count of expense_transactions, recounted after each change to that table.
  @Override
  public Flow<Integer> getTransactionsCount() {
    final String _sql = "SELECT COUNT(*) FROM expense_transactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expense_transactions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The single COUNT(*) result is read by column index 0 rather than by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A missing row or a NULL value both map to a null Integer.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot list of rows whose is_synced is 0, meaning rows last written with isSynced false.
  // There is no ORDER BY, so SQLite decides the order.
  @Override
  public Object getAllUnsyncedData(final Continuation<? super List<ExpenseTransaction>> $completion) {
    final String _sql = "SELECT * FROM expense_transactions WHERE is_synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ExpenseTransaction>>() {
      @Override
      public List<ExpenseTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_fk");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // An empty result gives an empty list.
          final List<ExpenseTransaction> _result = new ArrayList<ExpenseTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Long _tmpExpenseId;
            if (_cursor.isNull(_cursorIndexOfExpenseId)) {
              _tmpExpenseId = null;
            } else {
              _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
            }
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new ExpenseTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpCurrency,_tmpExpenseId,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, as in getExpenseTransactionByUUID.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because both converters are created directly as fields of this class rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
