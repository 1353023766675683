/*
 * Stores and reads currency-pair ratios in the `currency_ratio` table as suspending Room calls
 * that complete through a Kotlin `Continuation`. Writes pass through one insertion adapter, and
 * reads map cursor rows back into `CurrencyRatio` objects. One `CurrencyConverter` turns each
 * `Currency` into a long column value on write and back on read. For that reason, changing its
 * mapping alters how stored rows are read.
 */
package com.jalmenia.settlements.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.CurrencyRatio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyRatioDao_Impl extends CurrencyRatioDao {
  private final RoomDatabase __db;

  // Compiled insert shared by both insert methods, so single and batch inserts use the same SQL
  // and binding.
  private final EntityInsertionAdapter<CurrencyRatio> __insertionAdapterOfCurrencyRatio;

  // One converter instance serves both binding and cursor reading, so encode and decode stay
  // paired.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  public CurrencyRatioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyRatio = new EntityInsertionAdapter<CurrencyRatio>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one overwrites it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `currency_ratio` (`curr1`,`curr2`,`ratio`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyRatio value) {
        // Placeholders are numbered from 1 in column order; currencies are bound as the
        // converter's long codes.
        stmt.bindLong(1, __currencyConverter.fromCurrency(value.getCurr1()));
        stmt.bindLong(2, __currencyConverter.fromCurrency(value.getCurr2()));
        stmt.bindDouble(3, value.getRatio());
      }
    };
  }

  @Override
  public Object insertRatios(final List<CurrencyRatio> ratios,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in a transaction context; the explicit begin/end
    // below wraps the actual writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // The whole list is inserted in one transaction, so either every ratio is written or, if
        // one insert throws, endTransaction rolls all of them back because
        // setTransactionSuccessful was never reached.
        try {
          __insertionAdapterOfCurrencyRatio.insert(ratios);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRatio(final CurrencyRatio ratio, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the inserted or replacing row.
          long _result = __insertionAdapterOfCurrencyRatio.insertAndReturnId(ratio);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRatios(Continuation<? super List<CurrencyRatio>> $completion) {
    final String _sql = "SELECT * FROM currency_ratio";
    // Zero bind arguments, since the query has no placeholders; the statement is released in the
    // finally block after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CurrencyRatio>>() {
      @Override
      public List<CurrencyRatio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name, so a missing column throws before any row
          // is read.
          final int _cursorIndexOfCurr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curr1");
          final int _cursorIndexOfCurr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curr2");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<CurrencyRatio> _result = new ArrayList<CurrencyRatio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrencyRatio _item;
            final Currency _tmpCurr1;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCurr1);
            // toCurrency reverses fromCurrency, turning the stored long back into a Currency.
            _tmpCurr1 = __currencyConverter.toCurrency(_tmp);
            final Currency _tmpCurr2;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurr2);
            _tmpCurr2 = __currencyConverter.toCurrency(_tmp_1);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            _item = new CurrencyRatio(_tmpCurr1,_tmpCurr2,_tmpRatio);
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

  @Override
  public Object getRatio(final long curr1Id, final long curr2Id,
      Continuation<? super CurrencyRatio> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM currency_ratio \n"
            + "        WHERE curr1 = ? AND curr2 = ?\n"
            + "        ";
    // Two arguments, bound to positions 1 and 2 in the order of the ? marks, curr1Id then curr2Id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curr1Id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, curr2Id);
    return CoroutinesRoom.execute(__db, false, new Callable<CurrencyRatio>() {
      @Override
      public CurrencyRatio call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curr1");
          final int _cursorIndexOfCurr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curr2");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final CurrencyRatio _result;
          // Only the first matching row is read; with no match the result is null.
          if (_cursor.moveToFirst()) {
            final Currency _tmpCurr1;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCurr1);
            _tmpCurr1 = __currencyConverter.toCurrency(_tmp);
            final Currency _tmpCurr2;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCurr2);
            _tmpCurr2 = __currencyConverter.toCurrency(_tmp_1);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            _result = new CurrencyRatio(_tmpCurr1,_tmpCurr2,_tmpRatio);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are freed on every path, including when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
