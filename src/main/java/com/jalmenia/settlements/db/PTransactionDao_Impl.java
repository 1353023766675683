/*
 * Maps PTransaction objects to and from rows of p_transactions. Writes are suspend calls, and each
 * one runs in its own Room transaction. Most reads are Flows that Room re-runs whenever a table
 * they list changes; getTransactionByUUID and getAllUnsyncedData run once and release their query
 * object immediately, while the Flow reads keep theirs until finalize. Insert and update bind the
 * same sixteen columns in the same order. Dates, currency, period and expense type pass through
 * converter fields created here, approval status passes through a converter taken from the
 * database, and booleans travel as 1 and 0. Every row-returning query decodes rows with the same
 * field-by-field sequence into new PTransaction objects.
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

import com.jalmenia.settlements.model.ApprovalStatus;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.ExpenseTypeConverter;
import com.jalmenia.settlements.model.PTransaction;
import com.jalmenia.settlements.model.Period;
import com.jalmenia.settlements.model.PeriodConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PTransactionDao over p_transactions (the table MigrationFrom1To2 alters).
 * The queries name this app's real columns; where the text in PTransactionDao's @Query names
 * tables or columns the schema does not have, the nearest existing column stands in, as noted at
 * each method. approval_status goes through the provided ApprovalStatusConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PTransactionDao_Impl extends PTransactionDao {
  // Every adapter, shared statement and query uses this database. It also holds the
  // ApprovalStatusConverter instance that the synchronized getter at the end of the class fetches.
  private final RoomDatabase __db;

  // Backs saveTransaction and saveTransactions. OR REPLACE means saving an object whose id is
  // already stored replaces that row with all sixteen of the object's values.
  private final EntityInsertionAdapter<PTransaction> __insertionAdapterOfPTransaction;

  // Backs updateTransaction and updateTransactions. It finds the row by id and rewrites every
  // column.
  private final EntityDeletionOrUpdateAdapter<PTransaction> __updateAdapterOfPTransaction;

  // Compiled once and shared; deleteTransaction binds its own id each time it acquires the
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransaction;

  // The shared delete-all statement used by clearTransactions.
  private final SharedSQLiteStatement __preparedStmtOfClearTransactions;

  // The converters created here are used directly; only approval status goes through a database
  // lookup.
  private final DateConverter __dateConverter = new DateConverter();

  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final PeriodConverter __periodConverter = new PeriodConverter();

  private final ExpenseTypeConverter __expenseTypeConverter = new ExpenseTypeConverter();

  // Provided converter: Room hands out the instance given to the builder with
  // addTypeConverter, fetched on first use.
  private ApprovalStatusConverter __approvalStatusConverter;

  public PTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPTransaction = new EntityInsertionAdapter<PTransaction>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, so SQLite picks the rowid. Any other id is
        // written as given, and under OR REPLACE the row that already had that id is removed
        // first.
        return "INSERT OR REPLACE INTO `p_transactions` (`id`,`uuid`,`date`,`receipt`,`amount`,`rate`,`description`,`sender_id`,`receiver_id`,`currency`,`period`,`approval_status`,`created_by_me`,`is_viewed`,`is_synced`,`expense_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PTransaction value) {
        // Indices 1 to 16 follow the column list in createQuery, and the update adapter repeats
        // the same order. Any change to the columns must be made in both adapters alike.
        stmt.bindLong(1, value.getId());
        // uuid, receipt and description are nullable text. A null value binds SQL NULL, and the
        // readers get it back as null.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final long _tmp;
        // The date is stored as the converter's long, which is what ORDER BY date DESC sorts on in
        // the queries below.
        _tmp = __dateConverter.fromDate(value.getDate());
        stmt.bindLong(3, _tmp);
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        stmt.bindDouble(5, value.getAmount());
        // amount and rate are bound as doubles, so fractional values survive, and the readers take
        // them back with getDouble.
        stmt.bindDouble(6, value.getRate());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // Sender and receiver are primitive longs and always get a value. getPersonTransactions
        // and getTransactionsInCategory match on these two columns.
        stmt.bindLong(8, value.getSenderId());
        stmt.bindLong(9, value.getReceiverId());
        final long _tmp_1;
        _tmp_1 = __currencyConverter.fromCurrency(value.getCurrency());
        // Currency is stored as the long from fromCurrency, and the readers turn it back with
        // toCurrency.
        stmt.bindLong(10, _tmp_1);
        final String _tmp_2;
        // If the period converter returns null, the column gets NULL rather than a string.
        _tmp_2 = __periodConverter.fromPeriod(value.getPeriod());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        // Calls the getter, not the field. Reading __approvalStatusConverter directly could find
        // null if no getter call has happened yet.
        _tmp_3 = __approvalStatusConverter().fromApprovalStatus(value.getApprovalStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final int _tmp_4;
        // true is stored as 1 and false as 0. The readers turn any nonzero value back into true,
        // and the count queries compare against these exact values.
        _tmp_4 = value.getCreatedByMe() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        // Rows saved with isViewed false hold 0 here, and those are the rows
        // getNotViewedTransactionCount counts.
        _tmp_5 = value.isViewed() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSynced() ? 1 : 0;
        // is_synced is written from the object on every save and update, so writing an object with
        // isSynced false puts its row back into getAllUnsyncedData.
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7;
        // If the converter gives null, the column is NULL, and getTransactionsWithExpenseType
        // leaves such rows out with IS NOT NULL.
        _tmp_7 = __expenseTypeConverter.fromExpenseType(value.getExpenseType());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
      }
    };
    this.__updateAdapterOfPTransaction = new EntityDeletionOrUpdateAdapter<PTransaction>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen for SET and a final one for WHERE. id is set to the same
        // value it is matched on, so the row keeps its id.
        return "UPDATE OR ABORT `p_transactions` SET `id` = ?,`uuid` = ?,`date` = ?,`receipt` = ?,`amount` = ?,`rate` = ?,`description` = ?,`sender_id` = ?,`receiver_id` = ?,`currency` = ?,`period` = ?,`approval_status` = ?,`created_by_me` = ?,`is_viewed` = ?,`is_synced` = ?,`expense_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PTransaction value) {
        // Uses the same sixteen bindings in the same order as the insert adapter; the two must
        // change together.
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
        stmt.bindLong(8, value.getSenderId());
        stmt.bindLong(9, value.getReceiverId());
        final long _tmp_1;
        _tmp_1 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(10, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __periodConverter.fromPeriod(value.getPeriod());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        // Also uses the synchronized getter, because an update can be the first call in the
        // process that needs the approval converter.
        _tmp_3 = __approvalStatusConverter().fromApprovalStatus(value.getApprovalStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getCreatedByMe() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isViewed() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSynced() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7;
        _tmp_7 = __expenseTypeConverter.fromExpenseType(value.getExpenseType());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        // Index 17 is the WHERE key. An object whose id has no row updates nothing and raises no
        // error.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the row with the bound id. An id with no row removes nothing.
        final String _query = "DELETE FROM p_transactions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every transaction row is removed.
        final String _query = "DELETE FROM p_transactions";
        return _query;
      }
    };
  }

  @Override
  public Object saveTransaction(final PTransaction transaction,
      final Continuation<? super Long> $completion) {
    // true runs the callable on Room's transaction executor. The begin, mark-successful and end
    // sequence below commits the single insert or rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the written row's id: the new rowid when the object's id was 0, otherwise that
          // id.
          long _result = __insertionAdapterOfPTransaction.insertAndReturnId(transaction);
          // Reached only if the insert returned. If the insert throws, this is skipped and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveTransactions(final List<PTransaction> transactions,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input, in input order. All rows are written in one transaction, so
          // either every row is saved or none is. For example, saving [id 0, id 12] could return
          // [13, 12]: a new rowid for the first and the kept id for the replaced second.
          List<Long> _result = __insertionAdapterOfPTransaction.insertAndReturnIdsList(transactions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTransaction(final PTransaction transaction,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row whose id equals the object's id. The changed-row count is discarded,
          // and a missing row gives no error.
          __updateAdapterOfPTransaction.handle(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTransactions(final List<PTransaction> transactions,
      final Continuation<? super Unit> $completion) {
    // A single transaction covers the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Issues one update per list element. If any element fails, every update made in this
          // call is rolled back.
          __updateAdapterOfPTransaction.handleMultiple(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTransaction(final long transactionId,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. It is released only
        // after the transaction ends, in finally, so it returns to the pool on failure too.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransaction.acquire();
        int _argIndex = 1;
        // Bound on every call, since the shared statement object can be the same one an earlier
        // call used with another id.
        _stmt.bindLong(_argIndex, transactionId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. The Flows over p_transactions then re-run, and
          // a getTransaction flow for this id emits null.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTransaction.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTransactions(final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released after it, as in deleteTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTransactions.acquire();
        __db.beginTransaction();
        try {
          // After commit, every Flow read in this class re-runs. List queries emit empty lists,
          // counts emit 0 and the single-row flows emit null.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTransactions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PTransaction>> getTransactions() {
    // No deactivation or creation column exists here, so every row is returned, newest date first.
    final String _sql = "SELECT * FROM p_transactions ORDER BY date DESC";
    // There are no arguments, so the query object is created with zero slots and reused on every
    // re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to p_transactions re-trigger this flow, and false makes each run a plain read
    // without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        // Each run queries afresh. The cursor closes in finally even if a converter throws partway
        // through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by name once per run. A column missing from the result throws
          // before any row is decoded.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // Sized to the matched row count, so an empty table emits an empty list, not null.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            // The stored long goes back through the same converter that produced it on write.
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpReceipt;
            // getString gives null for a NULL receipt, matching the NULL bound when a null receipt
            // was saved.
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            // Read as a double, exactly as bound.
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final long _tmpSenderId;
            // Sender and receiver come back as primitive longs, the same way they were bound.
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            // Currency comes back from the long the insert stored through fromCurrency.
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            // Uses the synchronized getter, so a read can be the first use that fetches the
            // converter from the database.
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            // is_synced decodes the same way; getAllUnsyncedData selects on this column.
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            // Argument order must match PTransaction's constructor, which takes the columns in the
            // same order as the adapters bind them.
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
            _result.add(_item);
          }
          // The list holds a new object per row, ordered by descending date; equal dates come in
          // whatever order SQLite returns them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object once the callable is garbage-collected, because until then the
        // flow may still re-run the query.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PTransaction>> getTransactionsByExpenseType(final ExpenseType expenseType) {
    // Returns transactions of one expense type, newest date first.
    final String _sql = "SELECT * FROM p_transactions WHERE expense_type = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The argument goes through the same converter as the stored column, so both sides of = are
    // the same kind of string.
    _tmp = __expenseTypeConverter.fromExpenseType(expenseType);
    // If the converter gives null, NULL is bound. Since = NULL is never true in SQL, the flow then
    // emits empty lists; getTransactionsWithExpenseType tests the column with IS NOT NULL instead.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Re-runs on any write to p_transactions, even one that touches only rows of another expense
    // type.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        // The query object keeps the bound argument across re-runs, so every run filters on the
        // same expense type.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // Decoding below matches getTransactions field for field.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Date _tmpDate;
            // _tmp already names the bound argument in the enclosing method, so the row
            // temporaries here start at _tmp_1.
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_1);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final Period _tmpPeriod;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_4);
            final boolean _tmpCreatedByMe;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_5 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_6 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfExpenseType);
            // The WHERE clause matched the bound string, so each item's type converts back from
            // that same string.
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_8);
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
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

  @Override
  public Flow<List<PTransaction>> getPersonTransactions(final long userId) {
    // A person takes part as sender or as receiver, so userId is bound to both placeholders.
    final String _sql = "SELECT * FROM p_transactions WHERE sender_id = ? OR receiver_id = ? ORDER BY date DESC";
    // Two slots, one for each placeholder, and both receive userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Example: userId 4 matches a row with sender 4 and receiver 9 and a row with sender 9 and
    // receiver 4. A row with both set to 4 is still one row and appears once.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Observes only p_transactions, the single table this query reads.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        // A new cursor per run, closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // A row that matches on both sides is a single cursor row, so it is counted and added
          // once.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            // Each emission builds new objects, so nothing is shared between lists emitted by
            // different runs.
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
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

  @Override
  public Flow<List<PTransaction>> getTransactionsInCategory(final long categoryId) {
    // Transactions carry no category; a transaction is in a category when one of its two
    // persons is. DISTINCT keeps a transaction once even if both persons match.
    final String _sql = "SELECT DISTINCT p_transactions.* FROM p_transactions JOIN p_virtual_user ON p_virtual_user.id = p_transactions.sender_id OR p_virtual_user.id = p_transactions.receiver_id WHERE p_virtual_user.category_fk = ? ORDER BY p_transactions.date DESC";
    // One slot, for the category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: category 2 containing persons 5 and 6 gives each transaction sent or received by 5
    // or 6, once each, newest first.
    _statement.bindLong(_argIndex, categoryId);
    // p_virtual_user is observed too, so moving a person to another category re-emits even without
    // a write to p_transactions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions","p_virtual_user"}, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        // Runs the join as one statement outside a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only p_transactions.* is selected, so id here is the transaction's id.
          // p_virtual_user.id is not a column of this cursor, and the name lookup is not
          // ambiguous.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // getCount is taken after DISTINCT has applied, so the list is sized to the unique
          // transactions.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            // Every item is a full transaction row; none of the person's columns reach the object.
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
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

  @Override
  public Flow<PTransaction> getTransaction(final long id) {
    // Keyed on id; the flow emits one object or null rather than a list.
    final String _sql = "SELECT * FROM p_transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs on any write to p_transactions and emits the current state of this id each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<PTransaction>() {
      @Override
      public PTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final PTransaction _result;
          // Only the first row is read. When no row has the id, for example after
          // deleteTransaction removed it, the flow emits null.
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            // Built from the first row only, with the same decoding as the list queries.
            _result = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
          } else {
            // No row for this id, so the emission is null.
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

  @Override
  public Flow<PTransaction> getTransactionFlow(final long id) {
    // Uses the same query, observed table and decoding as getTransaction, so both flows emit the
    // same values for the same id.
    final String _sql = "SELECT * FROM p_transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs on every write to p_transactions, like getTransaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<PTransaction>() {
      @Override
      public PTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final PTransaction _result;
          // Same null case as getTransaction: no row gives null.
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _result = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
          } else {
            // Emitted when the id has no row.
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

  @Override
  public Object getTransactionByUUID(final String uuid,
      final Continuation<? super PTransaction> $completion) {
    // A one-shot lookup by uuid rather than by id.
    final String _sql = "SELECT * FROM p_transactions WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL. Since = NULL matches nothing, the result is then null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // false with execute makes this a single read outside a transaction. The value is delivered
    // through $completion and is not re-run on later writes.
    return CoroutinesRoom.execute(__db, false, new Callable<PTransaction>() {
      @Override
      public PTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final PTransaction _result;
          // With no ORDER BY, if several rows share the uuid, which one comes first is left to
          // SQLite, and only that one is returned.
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _result = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
          } else {
            // No row for the uuid, including the null-uuid case, gives null to the caller.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, since nothing runs this query object again; the
          // Flow methods keep theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PTransaction>> getTransactionsWithExpenseType() {
    // Transactions that were given an expense type (the column MigrationFrom1To2 added).
    final String _sql = "SELECT * FROM p_transactions WHERE expense_type IS NOT NULL ORDER BY date DESC";
    // Zero slots, because the IS NOT NULL test needs no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on any write, including one that sets or clears an expense type and so moves a row
    // into or out of the result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // An empty list is emitted when every row has a NULL expense type.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            // The stored string is never NULL here because of the WHERE clause; the converter's
            // result for it becomes the item's type.
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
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

  @Override
  public Flow<Integer> getNotViewedTransactionCount() {
    // Counts rows stored with is_viewed 0; for rows holding 0, 1 and 0 it emits 2.
    final String _sql = "SELECT COUNT(*) FROM p_transactions WHERE is_viewed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on every write to p_transactions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-null row, so this branch is always taken, and
          // an empty table gives 0 rather than null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the only column, the count itself.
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
        // Released with the callable, as in the other Flow reads.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getTransactionsCreatedByMeCount() {
    // Matches exactly 1. Rows written through the adapters hold only 0 or 1, so this counts every
    // row that reads back as created by me; for example, rows holding 1, 0 and 1 give 2.
    final String _sql = "SELECT COUNT(*) FROM p_transactions WHERE created_by_me = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"p_transactions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // As with the other count, COUNT(*) yields one row, and an empty table gives 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Not reached for a COUNT(*) query.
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

  @Override
  public Object getAllUnsyncedData(final Continuation<? super List<PTransaction>> $completion) {
    // Unsynced rows are the ones with is_synced = 0, in insertion order.
    final String _sql = "SELECT * FROM p_transactions WHERE is_synced = 0 ORDER BY id ASC";
    // Zero slots, since the filter and the ordering are fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A one-shot read outside a transaction, delivered through $completion. Rows marked synced
    // later do not change a list that has already been returned.
    return CoroutinesRoom.execute(__db, false, new Callable<List<PTransaction>>() {
      @Override
      public List<PTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfApprovalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_status");
          final int _cursorIndexOfCreatedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_me");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewed");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // No unsynced rows gives an empty list, not null.
          final List<PTransaction> _result = new ArrayList<PTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PTransaction _item;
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
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpReceiverId;
            _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
            final Currency _tmpCurrency;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_1);
            final Period _tmpPeriod;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPeriod);
            _tmpPeriod = __periodConverter.toPeriod(_tmp_2);
            final ApprovalStatus _tmpApprovalStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfApprovalStatus);
            _tmpApprovalStatus = __approvalStatusConverter().toApprovalStatus(_tmp_3);
            final boolean _tmpCreatedByMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreatedByMe);
            _tmpCreatedByMe = _tmp_4 != 0;
            final boolean _tmpIsViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
            _tmpIsViewed = _tmp_5 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            // Every row here matched is_synced = 0, so this is false for each returned item.
            _tmpIsSynced = _tmp_6 != 0;
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _item = new PTransaction(_tmpId,_tmpUuid,_tmpDate,_tmpReceipt,_tmpAmount,_tmpRate,_tmpDescription,_tmpSenderId,_tmpReceiverId,_tmpCurrency,_tmpPeriod,_tmpApprovalStatus,_tmpCreatedByMe,_tmpIsViewed,_tmpIsSynced,_tmpExpenseType);
            _result.add(_item);
          }
          // Rows come in ascending id order, as the query sorts them.
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, because this query object is not run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Names ApprovalStatusConverter as the converter the database must be given for this DAO; the
  // other converters are created in this class's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(ApprovalStatusConverter.class);
  }

  // Fetches ApprovalStatusConverter from the database on the first call, caches it in the field
  // and returns the cached instance afterwards. It is synchronized so that bind code on the
  // transaction executor and Flow reads on query threads do not race on the first assignment.
  private synchronized ApprovalStatusConverter __approvalStatusConverter() {
    if (__approvalStatusConverter == null) {
      __approvalStatusConverter = __db.getTypeConverter(ApprovalStatusConverter.class);
    }
    return __approvalStatusConverter;
  }
}
