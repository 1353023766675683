/*
 * Maps GVUser objects to rows of the g_virtual_user table and back, on top of a Room database.
 * Writes go through three entity adapters and one shared statement, all built in the constructor,
 * and each write runs inside a database transaction so that a failure leaves the table as it was.
 * Reads either suspend once and return a value, or return a Flow that runs its query again
 * whenever g_virtual_user changes. Every read decodes rows with the same column-by-column steps.
 * One DateConverter instance turns Dates into stored longs when writing and turns them back when
 * reading.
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

import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.GVUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods that return Object are the Java form of Kotlin suspend functions: the returned value is
 * either the result or the coroutine library's marker that the call suspended, and the
 * Continuation receives the result later. The four Flow methods take no Continuation and run
 * nothing until the Flow is collected.
 */
public final class GVUserDao_Impl extends GVUserDao {
  /**
   * Every statement, transaction and cursor in this class runs against this database. Each adapter
   * and the shared statement also receive it, so they compile their SQL against the same
   * connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Writes all seventeen columns of a GVUser with INSERT OR REPLACE. save uses it for one object
   * and insertOrUpdate for a list.
   */
  private final EntityInsertionAdapter<GVUser> __insertionAdapterOfGVUser;

  /**
   * Binds only the id, so a delete matches rows by id alone and ignores every other field of the
   * GVUser passed in.
   */
  private final EntityDeletionOrUpdateAdapter<GVUser> __deletionAdapterOfGVUser;

  /**
   * Binds all seventeen columns and then the id a second time for the WHERE clause. updateUser and
   * updateUsers both use it.
   */
  private final EntityDeletionOrUpdateAdapter<GVUser> __updateAdapterOfGVUser;

  /**
   * Holds the delete-all statement so clearGUsers can reuse one compiled statement. Each use must
   * acquire it first and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGUsers;

  /**
   * Used by every bind (fromDate) and every row decode (toDate). The stored form of ts_created and
   * ts_updated therefore depends entirely on this converter, and changing it changes how existing
   * rows decode.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Builds the three adapters and the shared statement once per DAO instance. All four hold the
   * same database reference, and the query methods below use them without rebuilding anything.
   */
  public GVUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGVUser = new EntityInsertionAdapter<GVUser>(__db) {
      @Override
      public String createQuery() {
        // The column list and the seventeen placeholders must stay in the same order as the bind
        // indexes below. nullif(?, 0) turns an id of 0 into NULL, so a GVUser with id 0 is written
        // with a NULL id, while id 7 is written as 7. OR REPLACE deletes any row that conflicts on
        // a unique or primary key and then inserts, so saving an existing id overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `g_virtual_user` (`id`,`is_me`,`ts_created`,`ts_updated`,`uuid`,`avatar_path`,`default_bank_account`,`default_credit_card_number`,`name`,`ratio`,`position`,`group_fk`,`p_virtual_user_id`,`p_virtual_user_uuid`,`occupied`,`is_active`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes start at 1 and follow the column list in createQuery. Shifting one index
      // would put every later value in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, GVUser value) {
        // The id is bound unchanged. The nullif in the SQL, not this line, is what turns a zero
        // into NULL.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0. Readers later treat any non-zero value as true.
        _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Both timestamps go through the shared converter and are bound with bindLong, so this
        // adapter never writes NULL into ts_created or ts_updated.
        final long _tmp_1 = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(3, _tmp_1);
        final long _tmp_2 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(4, _tmp_2);
        // Each nullable String column gets bindNull when its getter returns null, because a null
        // String cannot be passed to bindString. The same pattern repeats for avatar_path, the two
        // default_ columns, name and p_virtual_user_uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankAccount());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreditCardNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        // ratio comes from a primitive double and is always bound, so this adapter never stores
        // NULL in that column.
        stmt.bindDouble(10, value.getRatio());
        // position is a nullable integer. A null getter result stores NULL; otherwise the boxed
        // value is bound as a long, so position 3 is stored as 3.
        if (value.getPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPosition());
        }
        // group_fk is bound from a primitive, so every inserted row has a group value. The group
        // queries further down filter on this column.
        stmt.bindLong(12, value.getGroupId());
        // p_virtual_user_id stays NULL when unset. A row with NULL here never matches
        // getUsersByOriginalUserId; the join query can reach it only through its
        // p_virtual_user_uuid conditions.
        if (value.getPvUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPvUserId());
        }
        if (value.getPvUserUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPvUserUuid());
        }
        // occupied keeps three states: null stays NULL, true becomes 1 and false becomes 0. The
        // intermediate Integer lets the null case reach bindNull instead of failing when the
        // Boolean is unboxed.
        final Integer _tmp_3;
        if (value.getOccupied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOccupied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        // is_active and is_synced come from primitive booleans, so they are always stored as 0 or
        // 1. The filters on is_active and NOT is_synced in later queries rely on this.
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSynced() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
      }
    };
    this.__deletionAdapterOfGVUser = new EntityDeletionOrUpdateAdapter<GVUser>(__db) {
      @Override
      public String createQuery() {
        // A GVUser whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `g_virtual_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GVUser value) {
        // Only this single placeholder is bound. The entity's other fields play no part in
        // choosing the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGVUser = new EntityDeletionOrUpdateAdapter<GVUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. The failure throws out of the
        // callable and rolls back the enclosing transaction. The id appears in SET and in WHERE,
        // so placeholders 1 and 18 carry the same value and the key never changes. A GVUser whose
        // id has no row updates nothing.
        return "UPDATE OR ABORT `g_virtual_user` SET `id` = ?,`is_me` = ?,`ts_created` = ?,`ts_updated` = ?,`uuid` = ?,`avatar_path` = ?,`default_bank_account` = ?,`default_credit_card_number` = ?,`name` = ?,`ratio` = ?,`position` = ?,`group_fk` = ?,`p_virtual_user_id` = ?,`p_virtual_user_uuid` = ?,`occupied` = ?,`is_active` = ?,`is_synced` = ? WHERE `id` = ?";
      }

      // Repeats the insert adapter's seventeen bindings and adds index 18 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, GVUser value) {
        // There is no nullif here, so an id of 0 is bound as 0 and targets a row whose id is 0,
        // unlike the insert.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final long _tmp_1 = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(3, _tmp_1);
        final long _tmp_2 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(4, _tmp_2);
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankAccount());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreditCardNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindDouble(10, value.getRatio());
        if (value.getPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPosition());
        }
        stmt.bindLong(12, value.getGroupId());
        if (value.getPvUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPvUserId());
        }
        if (value.getPvUserUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPvUserUuid());
        }
        final Integer _tmp_3;
        if (value.getOccupied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOccupied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSynced() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Placeholder 18 is the WHERE id. It carries the same value as index 1, so an update
        // rewrites a row in place and never moves it to a new key.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfClearGUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of g_virtual_user is removed whatever its
        // group_fk.
        final String _query = "DELETE FROM g_virtual_user";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one GVUser and resumes with the row id that insertAndReturnId reports for
   * the written row.
   */
  @Override
  public Object save(final GVUser gvUser, final Continuation<? super Long> continuation) {
    // The true flag sends the work to Room's transaction executor, and the callable opens its own
    // transaction there. The calling coroutine suspends until the callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order is begin, mark successful, then end in finally. If the insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the work back, and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the GVUser through the adapter above and executes the insert
          // once.
          final Long _result = __insertionAdapterOfGVUser.insertAndReturnId(gvUser);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path, so the transaction is always closed even when the insert throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list in one transaction: every GVUser is inserted or replaced, or none is if
   * any element fails. The resumed list holds row ids in input order. An empty list commits
   * nothing and resumes with an empty list.
   */
  @Override
  public Object insertOrUpdate(final List<GVUser> gvUserList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the insert once per element, in list order. Because of
          // OR REPLACE, a later element with the same id as an earlier one replaces it.
          final List<Long> _result = __insertionAdapterOfGVUser.insertAndReturnIdsList(gvUserList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each listed GVUser by id inside one transaction. If the same id appears twice, the
   * first deletion removes the row and the second matches nothing.
   */
  @Override
  public Object deleteGVUsers(final List<GVUser> gvUsers,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete statement once per element.
          __deletionAdapterOfGVUser.handleMultiple(gvUsers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites every column of the row whose id equals person's id. The id is the only thing that
   * identifies the row, so the other fields may all change.
   */
  @Override
  public Object updateUser(final GVUser person, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the update once. The number of rows it reports is discarded, so updating
          // an id with no row still resumes normally.
          __updateAdapterOfGVUser.handle(person);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each GVUser in one transaction. A conflict on any element aborts its statement, and
   * the updates already made to earlier elements are rolled back with it.
   */
  @Override
  public Object updateUsers(final List<GVUser> gvUsers,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are updated in list order, one statement each.
          __updateAdapterOfGVUser.handleMultiple(gvUsers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row of the table in one transaction.
   */
  @Override
  public Object clearGUsers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and handed back in the
        // finally after the transaction ends, so it is returned on success and on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGUsers.acquire();
        __db.beginTransaction();
        try {
          // Runs the delete-all. The count of removed rows it returns is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing the statement lets the next clearGUsers call reuse the same compiled
          // statement.
          __preparedStmtOfClearGUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resumes with the number of rows whose group_fk equals groupId.
   */
  @Override
  public Object getUserCountInGroup(final long groupId,
      final Continuation<? super Integer> continuation) {
    // For example, three rows with group_fk 5 give 3 for groupId 5, and a group with no rows gives
    // 0.
    final String _sql = "SELECT COUNT(*) FROM g_virtual_user WHERE group_fk = ?";
    // acquire takes a pooled query object sized for one argument. Because this query runs only
    // once, the finally below returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // false marks this as a read that needs no transaction, so it does not use the transaction
    // executor.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // DBUtil.query runs the bound statement on the database. The false argument means the
        // cursor is used as returned, without being copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the first row. If no row came back, or the value is
          // NULL, the result is null rather than 0.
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
          // The cursor and the statement are both released on every path, including when reading
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that emits the GVUser with the given id, or null, and emits again after each
   * change to the table.
   */
  @Override
  public Flow<GVUser> getUser(final long userId) {
    // Selects by primary column id. The line breaks and spaces inside the string do not change the
    // query.
    final String _sql = "\n"
            + "        SELECT * FROM g_virtual_user\n"
            + "        WHERE id = ?\n"
            + "        ";
    // The callable below captures the bound statement and reuses it on every rerun of the Flow, so
    // it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // createFlow watches the named table. Each change to g_virtual_user reruns the callable and
    // the Flow emits the new result, even when the change touched a different row. Nothing is
    // queried until the Flow is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_virtual_user"}, new Callable<GVUser>() {
      @Override
      public GVUser call() throws Exception {
        // Each rerun opens a fresh cursor from the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before any row is read. A missing
          // column throws here instead of producing wrong values later. The code does not depend
          // on the order that SELECT * returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final GVUser _result;
          // Only the first row is decoded. If no row has the id, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            // Any non-zero stored value decodes as true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // The stored long is turned back into a Date by the same converter that produced it on
            // write.
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            // isNull is checked first because getInt on a NULL column returns 0. Without the
            // check, an unset position would read as position 0.
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            // The same applies to p_virtual_user_id: without this check, a NULL link would read as
            // 0.
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            // Mirrors the write side: NULL stays null, 0 gives false and any other value gives
            // true.
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            // The arguments follow the table's column order, and the GVUser constructor must
            // accept them in exactly this order. Reordering that constructor's parameters needs
            // the same change in every read in this class.
            _result = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
          } else {
            // Emitting null lets collectors see that the row is missing, for example after it has
            // been deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive for the next rerun of this
          // Flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned when the callable object is garbage-collected, which
        // ties the statement's lifetime to the Flow that holds the callable.
        _statement.release();
      }
    });
  }

  /**
   * Resumes once with the first GVUser whose uuid matches, or with null.
   */
  @Override
  public Object getUserByUUID(final String uuid, final Continuation<? super GVUser> continuation) {
    final String _sql = "SELECT * FROM g_virtual_user WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL. Because uuid = NULL is never true in SQL, such a call always
    // resumes with null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // This read runs once and does not watch the table, so later changes are not reported to the
    // caller.
    return CoroutinesRoom.execute(__db, false, new Callable<GVUser>() {
      @Override
      public GVUser call() throws Exception {
        // The cursor holds every row with this uuid, but only the first is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final GVUser _result;
          // If several rows share the uuid, the query has no ORDER BY, so SQLite decides which row
          // comes first.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _result = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // As a one-shot query, this method releases its statement right after the run, unlike
          // the Flow queries.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with every row of g_virtual_user, across all groups, decoded into GVUser objects.
   */
  @Override
  public Object getAllUsers(final Continuation<? super List<GVUser>> continuation) {
    final String _sql = "SELECT * FROM g_virtual_user";
    // The query has zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        // Each call opens its own cursor. Nothing is cached between calls.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, including
          // the first.
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            // Rows are added in cursor order. Without an ORDER BY, that order is whatever SQLite
            // returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow of all rows whose group_fk equals groupId, re-emitted after each change to the
   * table.
   */
  @Override
  public Flow<List<GVUser>> getUsersFromGroup(final long groupId) {
    final String _sql = "\n"
            + "        SELECT * FROM g_virtual_user\n"
            + "        WHERE group_fk = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The full group list is emitted again after any change to g_virtual_user, including changes
    // to rows of other groups, so collectors may receive an unchanged list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_virtual_user"}, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        // The statement bound with groupId is reused for every rerun, so the group cannot change
        // for the life of this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // A group with no rows emits an empty list rather than null.
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run. The statement lives as long as the Flow, as in
          // getUser.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the group's rows whose is_active flag is set.
   */
  @Override
  public Flow<List<GVUser>> getActiveUsersFromGroup(final long groupId) {
    // AND is_active keeps rows whose is_active is non-zero. For example, a group with rows storing
    // 1, 0 and 1 yields the two rows storing 1.
    final String _sql = "\n"
            + "        SELECT * FROM g_virtual_user\n"
            + "        WHERE group_fk = ?\n"
            + "        AND is_active\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The Flow watches the whole table, so a row switching is_active from 1 to 0 triggers a new
    // emission without that row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_virtual_user"}, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // Each emission builds a new list, so a list already handed to a collector is never
          // modified afterwards.
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when the callable is collected, as in the other Flow reads.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the group's row with is_me set, or null when the group has none.
   */
  @Override
  public Flow<GVUser> getMyself(final long groupId) {
    // Rows qualify when group_fk matches and is_me is non-zero.
    final String _sql = "SELECT * FROM g_virtual_user\n"
            + "        WHERE group_fk = ? AND is_me\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_virtual_user"}, new Callable<GVUser>() {
      @Override
      public GVUser call() throws Exception {
        // The query is the same on every rerun. Only the table's contents decide what is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final GVUser _result;
          // If several rows of the group have is_me set, the Flow emits only the first one the
          // cursor returns. If none has it, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _result = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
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
        // Returns the pooled statement once the Flow's callable is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Resumes once with every row, from any group, whose p_virtual_user_id equals originalUserId.
   */
  @Override
  public Object getUsersByOriginalUserId(final long originalUserId,
      final Continuation<? super List<GVUser>> continuation) {
    // Matches only on p_virtual_user_id. Rows linked solely through p_virtual_user_uuid are not
    // returned, and no group filter applies.
    final String _sql = "SELECT * FROM g_virtual_user\n"
            + "            WHERE g_virtual_user.p_virtual_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originalUserId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        // This is a single read with no transaction and no table watching.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // No matching row gives an empty list.
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released as soon as the one run completes.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with the group's rows that are linked in any of three ways to the p_virtual_user row
   * with the given id.
   */
  @Override
  public Object getUsersFromGivenGroupByOriginalUserId(final long originalUserId, final long groupId,
      final Continuation<? super List<GVUser>> continuation) {
    // A g_virtual_user row joins a p_virtual_user row when its p_virtual_user_id equals that row's
    // id, when its p_virtual_user_uuid equals that row's uuid, or when its p_virtual_user_uuid
    // equals that row's realBoundPVUserId. The WHERE clause then keeps the given p_virtual_user id
    // and group; == is SQLite's equality, the same as =. Only g_virtual_user columns are selected,
    // so the cursor has the same shape as the other reads.
    final String _sql = "SELECT g_virtual_user.* FROM g_virtual_user\n"
            + "            JOIN p_virtual_user\n"
            + "            ON g_virtual_user.p_virtual_user_id = p_virtual_user.id\n"
            + "            OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.uuid\n"
            + "            OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.realBoundPVUserId\n"
            + "            WHERE p_virtual_user.id = ? AND g_virtual_user.group_fk == ?";
    // The query has two arguments, bound in the order of the placeholders in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originalUserId);
    // Index 2 is the group. Swapping it with index 1 would filter on the wrong values without
    // raising any error.
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        // Although two tables are read, this is not a Flow, so changes to either table after the
        // call are not reported.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          // A g_virtual_user row appears once for each joined p_virtual_user row it matches, and
          // this loop does not remove duplicates.
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and statement are released together, as in the other one-shot reads.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with every row, from any group, whose is_synced flag is not set.
   */
  @Override
  public Object getAllUnsyncedData(final Continuation<? super List<GVUser>> continuation) {
    // NOT is_synced keeps rows whose is_synced is 0. The binders in this class only write 0 or 1,
    // so these are the rows saved with isSynced false.
    final String _sql = "SELECT * FROM g_virtual_user WHERE NOT is_synced";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<GVUser>>() {
      @Override
      public List<GVUser> call() throws Exception {
        // No argument is bound, so the statement runs exactly as written.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfPvUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_id");
          final int _cursorIndexOfPvUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "p_virtual_user_uuid");
          final int _cursorIndexOfOccupied = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // When every row is synced, the result is an empty list.
          final List<GVUser> _result = new ArrayList<GVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMe);
            _tmpMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpCreditCardNumber;
            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRatio;
            _tmpRatio = _cursor.getDouble(_cursorIndexOfRatio);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final Long _tmpPvUserId;
            if (_cursor.isNull(_cursorIndexOfPvUserId)) {
              _tmpPvUserId = null;
            } else {
              _tmpPvUserId = _cursor.getLong(_cursorIndexOfPvUserId);
            }
            final String _tmpPvUserUuid;
            _tmpPvUserUuid = _cursor.getString(_cursorIndexOfPvUserUuid);
            final Boolean _tmpOccupied;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOccupied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOccupied);
            }
            if (_tmp_3 == null) {
              _tmpOccupied = null;
            } else {
              _tmpOccupied = _tmp_3 != 0;
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            // For rows written by this class, the decoded isSynced is false in every returned
            // GVUser, because the query only selects stored zeros.
            _tmpSynced = _tmp_5 != 0;
            _item = new GVUser(_tmpId,_tmpMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpName,_tmpRatio,_tmpPosition,_tmpGroupId,_tmpPvUserId,_tmpPvUserUuid,_tmpOccupied,_tmpActive,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object goes back to the pool after this single run.
          _statement.release();
        }
      }
    }, continuation);
  }
}
