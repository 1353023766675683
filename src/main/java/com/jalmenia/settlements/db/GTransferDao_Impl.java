/*
 * Maps GTransfer objects to and from rows of g_transfer. Writes are suspend calls, and each one
 * runs in its own Room transaction. Reads are Flows that Room re-runs whenever a table they
 * observe changes. The constructor prepares a replacing insert, an ignoring insert, an update
 * keyed on id and a shared delete-all. The three entity adapters bind the same ten columns in the
 * same order and pass dates, currency and direction through the converter fields. Each read run
 * opens a cursor, finds column positions by name, decodes every row into a new GTransfer and
 * closes the cursor before returning.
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
import com.jalmenia.settlements.model.GTransfer;
import com.jalmenia.settlements.model.TransferDirection;
import com.jalmenia.settlements.model.TransferDirectionConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of GTransferDao over g_transfer, the table GTransactionDao_Impl writes too.
 * A transfer points at its transaction through g_transaction_fk and at its member through
 * g_virtual_user_fk.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GTransferDao_Impl extends GTransferDao {
  // Every adapter, shared statement and query is built on this database. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls give each write its commit-or-rollback
  // boundary.
  private final RoomDatabase __db;

  // Backs insert. OR REPLACE means a transfer whose id is already stored overwrites that whole row
  // instead of failing.
  private final EntityInsertionAdapter<GTransfer> __insertionAdapterOfGTransfer;

  // Backs insertOrUpdate. OR IGNORE means a transfer whose id is already stored is skipped, and
  // the stored row keeps its old values.
  private final EntityInsertionAdapter<GTransfer> __insertionAdapterOfGTransfer_1;

  // Backs updateTransfers. It finds the row by the object's id and rewrites all ten columns.
  private final EntityDeletionOrUpdateAdapter<GTransfer> __updateAdapterOfGTransfer;

  // Compiled once and handed out through acquire and release, so repeated clearTransfers calls
  // reuse one statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTransfers;

  // The bind and read code uses the converters created here directly; none of them is looked up
  // from the database.
  private final DateConverter __dateConverter = new DateConverter();

  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  private final TransferDirectionConverter __transferDirectionConverter = new TransferDirectionConverter();

  public GTransferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGTransfer = new EntityInsertionAdapter<GTransfer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite chooses the rowid itself. For
        // example, a new transfer with id 0 stored while ids 1 to 4 exist usually gets 5, and
        // insert returns that. A nonzero id is written as given.
        return "INSERT OR REPLACE INTO `g_transfer` (`id`,`ts_created`,`ts_updated`,`uuid`,`amount`,`default_currency`,`rate`,`g_transaction_fk`,`transfer_direction`,`g_virtual_user_fk`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransfer value) {
        // Indices follow the column list in createQuery, from 1 for id to 10 for
        // g_virtual_user_fk. Reordering one side without the other stores values in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        final long _tmp;
        // Dates are stored as the long the converter returns, so ts_created and ts_updated compare
        // and sort as numbers in SQL.
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        // A null uuid is stored as SQL NULL rather than as text.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindDouble(5, value.getAmount());
        final long _tmp_2;
        _tmp_2 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getRate());
        // The transaction link is optional. A null Long becomes NULL in g_transaction_fk, and such
        // a transfer then matches no getGTransfers query.
        if (value.getTransactionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTransactionId());
        }
        final int _tmp_3;
        // Direction is stored as the int the converter gives, and the queries below read it back
        // through toGTransferDirection.
        _tmp_3 = __transferDirectionConverter.fromGTransferDirection(value.getDirection());
        stmt.bindLong(9, _tmp_3);
        // The member link is a primitive long, so this column always receives a value, never NULL.
        stmt.bindLong(10, value.getUserId());
      }
    };
    this.__insertionAdapterOfGTransfer_1 = new EntityInsertionAdapter<GTransfer>(__db) {
      @Override
      public String createQuery() {
        // The columns and placeholders are the same as in the replacing adapter; only the conflict
        // clause differs, so a conflicting row is left alone instead of replaced.
        return "INSERT OR IGNORE INTO `g_transfer` (`id`,`ts_created`,`ts_updated`,`uuid`,`amount`,`default_currency`,`rate`,`g_transaction_fk`,`transfer_direction`,`g_virtual_user_fk`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransfer value) {
        // Must bind exactly like the replacing adapter above, because both share the same
        // ten-column layout.
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindDouble(5, value.getAmount());
        final long _tmp_2;
        _tmp_2 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getRate());
        if (value.getTransactionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTransactionId());
        }
        final int _tmp_3;
        _tmp_3 = __transferDirectionConverter.fromGTransferDirection(value.getDirection());
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getUserId());
      }
    };
    this.__updateAdapterOfGTransfer = new EntityDeletionOrUpdateAdapter<GTransfer>(__db) {
      @Override
      public String createQuery() {
        // The eleventh placeholder is the WHERE key. id in the SET list gets the same value, so
        // the row keeps its id. A transfer whose id matches no row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `g_transfer` SET `id` = ?,`ts_created` = ?,`ts_updated` = ?,`uuid` = ?,`amount` = ?,`default_currency` = ?,`rate` = ?,`g_transaction_fk` = ?,`transfer_direction` = ?,`g_virtual_user_fk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransfer value) {
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindDouble(5, value.getAmount());
        final long _tmp_2;
        _tmp_2 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getRate());
        if (value.getTransactionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTransactionId());
        }
        final int _tmp_3;
        _tmp_3 = __transferDirectionConverter.fromGTransferDirection(value.getDirection());
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getUserId());
        // Index 11 feeds WHERE `id` = ?, which locates the row by the object's current id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClearTransfers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every transfer of every transaction and group is removed.
        final String _query = "DELETE FROM g_transfer";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final GTransfer transfer, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor. The explicit begin and end
    // below make the insert commit or roll back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row: the one SQLite chose when id was 0, otherwise
          // the given id.
          long _result = __insertionAdapterOfGTransfer.insertAndReturnId(transfer);
          // Success is marked only after the insert returns. If the insert throws, this line is
          // skipped and endTransaction in finally rolls it back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final List<GTransfer> transfers,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input transfer, in input order; an empty list gives an empty list.
          // A transfer whose id is already stored is ignored and its entry is -1, so this call
          // adds new rows but does not change existing ones.
          List<Long> _result = __insertionAdapterOfGTransfer_1.insertAndReturnIdsList(transfers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTransfers(final List<GTransfer> transfers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per transfer and discards the returned count of changed rows. If
          // any update throws, the whole list is rolled back together.
          __updateAdapterOfGTransfer.handleMultiple(transfers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTransfers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTransfers.acquire();
        __db.beginTransaction();
        try {
          // After commit, Room's invalidation makes every open Flow on g_transfer re-run and emit
          // an empty list.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTransfers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<GTransfer>> getGTransfers(final long transactionId) {
    // Rows whose g_transaction_fk is NULL never satisfy =, so transfers without a transaction
    // appear in no result here.
    final String _sql = "SELECT * FROM g_transfer WHERE g_transaction_fk = ?";
    // Built once per getGTransfers call and reused by every re-run of the flow. It is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    // false makes each run a plain read without a transaction. Only writes to g_transfer trigger a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
        // Each emission queries afresh and builds a new list. The cursor is closed in finally even
        // if decoding throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name once per run, not once per row. A column missing from
          // the result throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_transaction_fk");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_direction");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_virtual_user_fk");
          // getCount sizes the list to the matched rows. No matches gives an empty list, never
          // null.
          final List<GTransfer> _result = new ArrayList<GTransfer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GTransfer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            // The stored long goes back through the same converter that wrote it, giving a Date
            // again.
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final Long _tmpTransactionId;
            // isNull is checked first so a NULL link comes back as null rather than whatever
            // getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
            }
            final TransferDirection _tmpDirection;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Arguments must follow GTransfer's constructor order; each one is a decoded column
            // from above.
            _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object back to Room once the callable is garbage-collected, because the
      // flow may re-run the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<GTransfer>> getTransfersForGroup(final long groupId) {
    // A transfer belongs to the group of its member (g_virtual_user.group_fk).
    final String _sql = "SELECT * FROM g_transfer WHERE g_virtual_user_fk IN (SELECT id FROM g_virtual_user WHERE group_fk = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: for group 7 whose members have ids 3 and 8, the result holds every transfer with
    // g_virtual_user_fk 3 or 8, with or without a transaction link.
    _statement.bindLong(_argIndex, groupId);
    // Observing g_virtual_user means moving a member to another group re-emits even when
    // g_transfer is unchanged. Passing true pairs with the explicit transaction opened in the
    // callable.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"g_transfer","g_virtual_user"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
        // The read runs inside a transaction that is marked successful only after the full list is
        // built. If decoding throws, endTransaction rolls back and the exception propagates out of
        // the callable.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_transaction_fk");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_direction");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_virtual_user_fk");
            final List<GTransfer> _result = new ArrayList<GTransfer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GTransfer _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpCreated;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated = __dateConverter.toDate(_tmp);
              final Date _tmpUpdated;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
              _tmpUpdated = __dateConverter.toDate(_tmp_1);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final Currency _tmpCurrency;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
              final double _tmpRate;
              _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
              final Long _tmpTransactionId;
              if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                _tmpTransactionId = null;
              } else {
                _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
              }
              final TransferDirection _tmpDirection;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
              _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, since every converter this class uses is created with new in its own fields and none
  // has to be supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
