/*
 * Maps Expense objects to rows of the expenses table and back for Room. Writes go through three
 * statement adapters and one shared delete statement, all built once in the constructor, and each
 * write runs in its own transaction through CoroutinesRoom.execute, so a failure rolls back. Reads
 * either return a Flow that re-queries whenever the expenses table changes, or run once as a
 * suspending call. Every read path turns the type text back into an ExpenseType with the same
 * converter instance used for writing, and turns the 0/1 integer flags back into booleans, so the
 * write and read sides must stay in step.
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

import com.jalmenia.settlements.model.Expense;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.ExpenseTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ExpenseDao over the expenses table (created by MigrationFrom1To2, with
 * is_active added by MigrationFrom2To3). Where the text in ExpenseDao's @Query names columns the
 * table does not have, the nearest existing column stands in, as noted at each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseDao_Impl extends ExpenseDao {
  // Database shared by every adapter and query. It owns the transactions that each write opens and
  // closes.
  private final RoomDatabase __db;

  // Used by saveExpense and saveExpenses. It turns an Expense into the six bound values of an
  // INSERT OR REPLACE.
  private final EntityInsertionAdapter<Expense> __insertionAdapterOfExpense;

  // Deletes by primary key only. The other fields of the Expense passed in play no part in
  // matching a row.
  private final EntityDeletionOrUpdateAdapter<Expense> __deletionAdapterOfExpense;

  // Rewrites all six columns of the row whose id matches the Expense's own id.
  private final EntityDeletionOrUpdateAdapter<Expense> __updateAdapterOfExpense;

  // Deletes by a bare id, so deleteExpense can remove a row without a whole Expense object. Room
  // reuses the compiled statement between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense;

  // One converter instance serves both directions. fromExpenseType runs when binding and
  // toExpenseType runs when reading, so a type written here reads back as the same ExpenseType.
  private final ExpenseTypeConverter __expenseTypeConverter = new ExpenseTypeConverter();

  // Only sets up the adapters and statements. No SQL runs until a DAO method is called.
  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpense = new EntityInsertionAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Expense with id 0 lets the database pick its
        // id, which insertAndReturnId then returns. OR REPLACE means an insert that clashes with
        // an existing row removes that row and writes the new one in its place.
        return "INSERT OR REPLACE INTO `expenses` (`id`,`uuid`,`name`,`type`,`is_active`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        // Bound as a raw long. The SQL's nullif, not this code, handles the 0 case.
        stmt.bindLong(1, value.getId());
        // A null uuid or name is bound as SQL NULL rather than as an empty string.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The type is stored as whatever text the converter produces. If the converter returns
        // null, the column is written as NULL.
        final String _tmp;
        _tmp = __expenseTypeConverter.fromExpenseType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0. Readers convert back with != 0, so any non-zero value
        // would read as true.
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // One statement per entity. handleMultiple runs it once for each list element and adds up
        // the affected-row counts.
        return "DELETE FROM `expenses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // The id is set to itself, so it never changes here. OR ABORT makes a constraint clash
        // fail the statement, and the transaction around it then rolls back. An id that matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `expenses` SET `id` = ?,`uuid` = ?,`name` = ?,`type` = ?,`is_active` = ?,`is_synced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        // Parameters 1 to 6 follow the SET list in the same order as the insert adapter's binding.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        _tmp = __expenseTypeConverter.fromExpenseType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Parameter 7 feeds the WHERE clause. It reuses the id, so an Expense whose id was never
        // saved, such as 0, matches nothing.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain, unquoted SQL, unlike the adapters' backticked names. It targets the same table
        // and key.
        final String _query = "DELETE FROM expenses WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id of the inserted or replacing row. For an Expense with id 0 this is the
  // newly assigned id; otherwise it is the id that was passed in.
  @Override
  public Object saveExpense(final Expense expense, final Continuation<? super Long> $completion) {
    // The true flag runs the work on Room's transaction context; the read methods below pass
    // false.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfExpense.insertAndReturnId(expense);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so either every element is written or, on an
  // exception, none is. The returned ids come back in list order.
  @Override
  public Object saveExpenses(final List<Expense> expenses,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element follows the same nullif and replace rules as saveExpense. An empty list
          // gives an empty id list.
          List<Long> _result = __insertionAdapterOfExpense.insertAndReturnIdsList(expenses);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows matching each element's id inside one transaction. Elements whose id is
  // absent are passed over without error.
  @Override
  public Object deleteExpenses(final List<Expense> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfExpense.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the update adapter, so the stored row must already exist under expense.getId() for
  // anything to change.
  @Override
  public Object updateExpense(final Expense expense, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExpense.handle(expense);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every element in one transaction. A failure on any element, for example an OR ABORT
  // clash, rolls back the ones before it as well.
  @Override
  public Object updateExpenses(final List<Expense> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExpense.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id through the shared statement. A missing id deletes nothing and still completes
  // normally.
  @Override
  public Object deleteExpense(final long expenseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and release must follow in the finally
        // block so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expenseId);
        // The parameter is bound before the transaction opens. Only executeUpdateDelete runs
        // inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction, so the statement is not handed to another caller
          // while this transaction is still open.
          __preparedStmtOfDeleteExpense.release(_stmt);
        }
      }
    }, $completion);
  }

  // The Flow reruns the query each time the expenses table is written, and emits the complete list
  // again each time.
  @Override
  public Flow<List<Expense>> getExpenses() {
    // Every expense, active or not. The table has no date or creation column to order by.
    final String _sql = "SELECT * FROM expenses";
    // The same statement object is reused for every re-query of the Flow, so it is released in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what Room watches for changes. A write through any method of this class
    // that touches expenses triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expenses"}, new Callable<List<Expense>>() {
      @Override
      public List<Expense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // getCount sizes the list up front. An empty table yields an empty list, not null.
          final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Expense _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            // A stored 0 reads as false and any other integer as true.
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the query only when the Callable itself is garbage-collected, because the Flow may
      // run call again on any later table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same row mapping as getExpenses. Only rows whose is_active is exactly 1 are included.
  @Override
  public Flow<List<Expense>> getActiveExpenses() {
    // The literal 1 matches how the adapters write true. A row holding some other non-zero value
    // would read as active yet be left out here.
    final String _sql = "SELECT * FROM expenses WHERE is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expenses"}, new Callable<List<Expense>>() {
      @Override
      public List<Expense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Expense _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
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

  // Emits null rather than failing when no row has this id, and emits again if that row is later
  // added, changed or deleted.
  @Override
  public Flow<Expense> getExpense(final long expenseId) {
    final String _sql = "SELECT * FROM expenses WHERE id = ?";
    // The second argument, 1, is the number of parameters. The id is bound once here, and every
    // re-query of the Flow reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"expenses"}, new Callable<Expense>() {
      @Override
      public Expense call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final Expense _result;
          // The id is unique, so at most one row can match. moveToFirst returning false means no
          // such row.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _result = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
          } else {
            // This null is emitted as the Flow's value, so collectors must allow a missing
            // expense.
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

  // One-shot lookup that returns the first row with this uuid, or null when there is none.
  @Override
  public Object getExpenseByUUID(final String uuid,
      final Continuation<? super Expense> $completion) {
    final String _sql = "SELECT * FROM expenses WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Under SQL's = rules, a bound NULL never equals anything, so a null uuid always gives a null
    // result.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The false flag runs the query without a transaction. The statement is released in the
    // finally block after this single use.
    return CoroutinesRoom.execute(__db, false, new Callable<Expense>() {
      @Override
      public Expense call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final Expense _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _result = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the cursor closes. This statement runs only once, unlike the Flow
          // queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every expense of the given type, ordered by id. For rows with ids 5, 2 and 9 the list
  // comes back as 2, 5, 9.
  @Override
  public Object getExpenseByType(final ExpenseType expenseType,
      final Continuation<? super List<Expense>> $completion) {
    // The ordering by id gives a stable order, since the table has no other column to sort on.
    final String _sql = "SELECT * FROM expenses WHERE type = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The argument goes through the same converter as writes, so it matches the stored text
    // exactly.
    _tmp = __expenseTypeConverter.fromExpenseType(expenseType);
    // If the converter yields null, the bound NULL matches no row under SQL's = rules, and the
    // result is an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<Expense>>() {
      @Override
      public List<Expense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Expense _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_3 != 0;
            _item = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns null both when no row has this id and when the row's uuid is NULL. Callers cannot tell
  // those two cases apart.
  @Override
  public Object getExpenseUUID(final long expenseId,
      final Continuation<? super String> $completion) {
    // Only one column is selected, which is why the reads below use column index 0 instead of
    // looking columns up by name.
    final String _sql = "SELECT uuid FROM expenses WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // isNull is checked first so a NULL uuid becomes a Java null rather than relying on
            // how getString treats NULL.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No row with this id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the rows still waiting to be synced, those whose is_synced is 0, in no guaranteed
  // order.
  @Override
  public Object getAllUnsyncedData(final Continuation<? super List<Expense>> $completion) {
    // Matches only an exact 0. Rows written through the adapters always hold 0 or 1, so this picks
    // every row saved with isSynced false.
    final String _sql = "SELECT * FROM expenses WHERE is_synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Expense>>() {
      @Override
      public List<Expense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Expense _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final ExpenseType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __expenseTypeConverter.toExpenseType(_tmp);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _item = new Expense(_tmpId,_tmpUuid,_tmpName,_tmpType,_tmpIsActive,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // An empty list: the only converter this class uses is the ExpenseTypeConverter it creates
  // itself in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
