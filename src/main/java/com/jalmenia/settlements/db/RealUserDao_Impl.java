/*
 * Stores and reads RealUser rows in the user_real table through Room. The constructor builds three
 * statement adapters (insert, delete and update), and all of them share the date and currency
 * converters. insertUser, deleteUser and updateUser each run one adapter inside its own write
 * transaction as a suspend call. getUser returns a Flow that reruns its bound SELECT whenever
 * user_real changes. Dates and the currency are stored as integers through the converters, and
 * null text fields are written as SQL NULL.
 */
package com.jalmenia.settlements.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.RealUser;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RealUserDao_Impl extends RealUserDao {
  // Database that every adapter, transaction and query here runs against; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RealUser> __insertionAdapterOfRealUser;

  private final EntityDeletionOrUpdateAdapter<RealUser> __deletionAdapterOfRealUser;

  private final EntityDeletionOrUpdateAdapter<RealUser> __updateAdapterOfRealUser;

  // One converter instance serves all adapters and the query, so writes and reads use the same
  // Date-to-long mapping.
  private final DateConverter __dateConverter = new DateConverter();

  // Shared the same way as the date converter, so the currency stored by a write is decoded by the
  // same mapping on read.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  public RealUserDao_Impl(RoomDatabase db) {
    this.__db = db;
    // With OR REPLACE, a row that collides with a unique constraint, such as one with the same id,
    // is deleted and the new row written, so inserting a stored user overwrites it instead of
    // failing.
    this.__insertionAdapterOfRealUser = new EntityInsertionAdapter<RealUser>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_real` (`id`,`ts_created`,`ts_updated`,`uuid`,`avatar_path`,`default_bank_account`,`default_credit_card_number`,`default_currency`,`login_email`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RealUser value) {
        // Placeholders are 1-based and follow the column list in createQuery, so reordering
        // columns there needs the same change here; for example, login_email is the ninth column
        // and binds at 9.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(3, __dateConverter.fromDate(value.getUpdated()));
        // Each nullable string is checked first, so a null becomes SQL NULL instead of being
        // passed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankAccount());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreditCardNumber());
        }
        // The currency is stored as the long the converter returns, not as text.
        stmt.bindLong(8, __currencyConverter.fromCurrency(value.getCurrency()));
        if (value.getLoginEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
      }
    };
    // The delete matches on id alone; the other fields of the passed user are not bound and play
    // no part.
    this.__deletionAdapterOfRealUser = new EntityDeletionOrUpdateAdapter<RealUser>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_real` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RealUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches; with OR REPLACE, if the new values
    // collide with a unique constraint on another row, that row is deleted instead of the update
    // failing.
    this.__updateAdapterOfRealUser = new EntityDeletionOrUpdateAdapter<RealUser>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user_real` SET `id` = ?,`ts_created` = ?,`ts_updated` = ?,`uuid` = ?,`avatar_path` = ?,`default_bank_account` = ?,`default_credit_card_number` = ?,`default_currency` = ?,`login_email` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RealUser value) {
        // Parameters 1 to 10 carry the new values, and the id is bound again at 11 for the WHERE
        // clause, so a user whose id matches no row changes nothing.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(3, __dateConverter.fromDate(value.getUpdated()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankAccount());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreditCardNumber());
        }
        stmt.bindLong(8, __currencyConverter.fromCurrency(value.getCurrency()));
        if (value.getLoginEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public Object insertUser(final RealUser user, Continuation<? super Unit> $completion) {
    // Passing true runs the block as a write transaction off the caller's thread; the suspend call
    // resumes with Unit once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction in finally rolls it back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRealUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUser(final RealUser user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows returned by handle is dropped, so deleting a user that is
          // not stored completes normally.
          __deletionAdapterOfRealUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUser(final RealUser user, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count is dropped, so updating an id that is not
          // stored completes without error.
          __updateAdapterOfRealUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<RealUser> getUser(final long id) {
    final String _sql = "SELECT * FROM user_real WHERE id = ?";
    // The statement and its bound id are created once per getUser call and reused by every rerun
    // of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createFlow watches user_real: collection runs call once, then each committed change to that
    // table reruns it and emits the fresh result; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_real"}, new Callable<RealUser>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public RealUser call() throws Exception {
        // The cursor is closed in finally even when reading a column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfLoginEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "login_email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final RealUser _result;
          // Only the first row is read; if no row has this id, the flow emits null, for example
          // after deleteUser removes it.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final long _tmp;
            // Timestamps come back as longs and go through the same converter the writes used.
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            // getString yields null for a NULL column, so the nullable text fields read back as
            // null.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpLoginEmail;
            _tmpLoginEmail = _cursor.getString(_cursorIndexOfLoginEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // The arguments follow RealUser's constructor order, which must stay in step with the
            // column reads above.
            _result = new RealUser(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpLoginEmail,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
