/*
 * Implements GroupDao on top of the Room runtime: it turns Group objects into rows of the groups
 * table and back, and reads related membership, transaction and transfer rows. Writes go through
 * adapters and shared statements built once in the constructor, and each write runs inside its own
 * database transaction via CoroutinesRoom.execute, so suspend callers get the result from Room's
 * background executors. One-shot reads acquire a pooled query, run it once and release it. Flow
 * reads keep their query for the life of the Flow and rerun it whenever one of the listed tables
 * changes. Reads rebuild objects column by column through the shared converter fields, and
 * getTransactionWithTransfers adds a second, batched query that attaches g_transfer rows to each
 * transaction.
 */
package com.jalmenia.settlements.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.ExpenseTypeConverter;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionWithTransfers;
import com.jalmenia.settlements.model.GTransfer;
import com.jalmenia.settlements.model.Group;
import com.jalmenia.settlements.model.Period;
import com.jalmenia.settlements.model.PeriodConverter;
import com.jalmenia.settlements.model.TransactionTypeConverter;
import com.jalmenia.settlements.model.TransferDirection;
import com.jalmenia.settlements.model.TransferDirectionConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The suspend methods show Kotlin's calling convention from Java: each takes a trailing
 * Continuation and returns Object. CoroutinesRoom.execute fills that Object with either the
 * finished value or the coroutine suspension marker, and resumes the caller once the Callable has
 * run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl extends GroupDao {
  // The database that every statement, adapter and transaction in this DAO goes through; the write
  // methods bracket their work with its beginTransaction and endTransaction.
  private final RoomDatabase __db;

  // Insert adapter used only by saveGroup; its SQL is fixed once and reused, and bind fills the
  // thirteen columns for each call.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Delete adapter keyed on id alone, so deleteGroups removes rows even when the other fields of
  // the passed Group are stale.
  private final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  // Update adapter that rewrites every column of the row whose id matches the passed Group; used
  // by updateGroup and updateGroups.
  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  // Reusable single-parameter statement for deleteGroup; callers must acquire it, bind, execute
  // and release it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Reusable two-parameter statement for deletePersonFromGroup, following the same acquire and
  // release pairing as the group delete.
  private final SharedSQLiteStatement __preparedStmtOfDeletePersonFromGroup;

  // Converts between Date and the long stored in ts_created, ts_updated and the transaction date
  // column; one instance serves every method here.
  private final DateConverter __dateConverter = new DateConverter();

  // Maps Currency to and from the long stored in groups.currency and g_transfer.default_currency.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  // Used only while attaching g_transfer rows, to turn the stored int of transfer_direction back
  // into a TransferDirection.
  private final TransferDirectionConverter __transferDirectionConverter = new TransferDirectionConverter();

  // Turns the String in g_transactions.period into a Period; used only by
  // getTransactionWithTransfers.
  private final PeriodConverter __periodConverter = new PeriodConverter();

  // Turns the int in g_transactions.type into a GTransaction.TransactionType; used only by
  // getTransactionWithTransfers.
  private final TransactionTypeConverter __transactionTypeConverter = new TransactionTypeConverter();

  // Turns the String in g_transactions.expense_type into an ExpenseType; used only by
  // getTransactionWithTransfers.
  private final ExpenseTypeConverter __expenseTypeConverter = new ExpenseTypeConverter();

  // Only builds the write adapters and shared statements; no SQL runs until a DAO method is
  // called, and every adapter captures this same database.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs its SQL with its bind logic; the statement is compiled on first use and
    // reused across later saveGroup calls.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif, so a Group whose id is 0 inserts NULL and
        // SQLite assigns a fresh row id, while any other id goes in as given. OR REPLACE then
        // makes a row with that same id be replaced instead of failing. Example: id 0 always adds
        // a new row with a new id, while id 5 overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `groups` (`id`,`ts_created`,`ts_updated`,`uuid`,`currency`,`avatar_path`,`description`,`group_name`,`position`,`is_archived`,`sync_code`,`gcm_topic_id`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields to placeholders in the exact column order of createQuery; adding a column
      // means changing both together, here and in the update adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Position 1 feeds nullif, so the 0 used for unsaved groups is what triggers id
        // generation.
        stmt.bindLong(1, value.getId());
        // Both timestamps pass through the converter and are bound as longs; unlike the text
        // fields there is no null branch here.
        stmt.bindLong(2, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(3, __dateConverter.fromDate(value.getUpdated()));
        // Nullable text columns bind SQL NULL explicitly rather than an empty string, so a null
        // field reads back as null.
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // Currency is stored as the long the converter returns, not as text.
        stmt.bindLong(5, __currencyConverter.fromCurrency(value.getCurrency()));
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getPosition());
        final int _tmp;
        // SQLite has no boolean type, so archived is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getSyncCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSyncCode());
        }
        if (value.getGcmTopicId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGcmTopicId());
        }
        final int _tmp_1;
        // is_synced follows the same 1/0 encoding and is the column getAllUnsyncedData filters on.
        _tmp_1 = value.isSynced() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the delete matches on primary key and ignores every other
        // field.
        return "DELETE FROM `groups` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict raise an error and undo this statement, which the
        // surrounding transaction then rolls back; the fourteenth placeholder is the WHERE id.
        return "UPDATE OR ABORT `groups` SET `id` = ?,`ts_created` = ?,`ts_updated` = ?,`uuid` = ?,`currency` = ?,`avatar_path` = ?,`description` = ?,`group_name` = ?,`position` = ?,`is_archived` = ?,`sync_code` = ?,`gcm_topic_id` = ?,`is_synced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Rebinding id into SET with the same value as the WHERE id leaves the key unchanged.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(3, __dateConverter.fromDate(value.getUpdated()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, __currencyConverter.fromCurrency(value.getCurrency()));
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getPosition());
        final int _tmp;
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getSyncCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSyncCode());
        }
        if (value.getGcmTopicId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGcmTopicId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSynced() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // Uses the same getId as position 1; a Group whose id has no row updates nothing and
        // raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, taking a raw long rather than a Group object.
        final String _query = "DELETE FROM groups WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePersonFromGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one g_virtual_user row only when both its group_fk and its own id match; the
        // surrounding newlines and spaces do not change the SQL.
        final String _query = "\n"
                + "        DELETE from g_virtual_user \n"
                + "        WHERE group_fk = ? \n"
                + "        AND id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public Object saveGroup(final Group group, Continuation<? super Long> $continuation) {
    // The true flag marks this as a write run on the database's transaction executor; the
    // transaction itself is opened inside the Callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful, end in finally: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned or kept, so a caller saving a new Group with id 0
          // learns its real id from the result.
          long _result = __insertionAdapterOfGroup.insertAndReturnId(group);
          // Must come after the work and before the finally block, because endTransaction commits
          // only when this mark is set.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object deleteGroups(final List<Group> list,
      Continuation<? super Unit> $continuation) {
    // All groups in the list are deleted in one transaction, so either every delete is kept or, if
    // one throws, none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per element. An empty list executes nothing but still opens and
          // commits an empty transaction, and the affected-row count returned here is dropped.
          __deletionAdapterOfGroup.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object updateGroup(final Group group, Continuation<? super Unit> $continuation) {
    // Writes one Group over the row with its id, inside its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so callers cannot tell an update of a missing
          // id from a real one.
          __updateAdapterOfGroup.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object updateGroups(final List<Group> list,
      Continuation<? super Unit> $continuation) {
    // Updates each Group in list order within a single transaction. Example: if the second of
    // three updates fails under OR ABORT, the exception skips setTransactionSuccessful and the
    // first update is rolled back too.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGroup.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object deleteGroup(final long groupId, Continuation<? super Unit> $continuation) {
    // Deletes by id through the shared statement rather than the entity adapter, so no Group
    // object is needed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; each call binds its
        // own groupId into it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
        _stmt.bindLong(1, groupId);
        __db.beginTransaction();
        try {
          // Deleting an id with no row changes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, inside finally, so the shared statement becomes
          // reusable even when the delete throws.
          __preparedStmtOfDeleteGroup.release(_stmt);
        }
      }
    }, $continuation);
  }

  @Override
  public Object deletePersonFromGroup(final long groupId, final long userId,
      Continuation<? super Unit> $continuation) {
    // Removes a member from a group by the membership row id, scoped to groupId so a mismatched
    // pair deletes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePersonFromGroup.acquire();
        // Bind order follows the placeholders: group_fk first, then the row id.
        _stmt.bindLong(1, groupId);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePersonFromGroup.release(_stmt);
        }
      }
    }, $continuation);
  }

  @Override
  public Object getGroupUUID(final long groupId, Continuation<? super String> $continuation) {
    // Reads just the uuid column for one group id.
    final String _sql = "SELECT uuid FROM groups WHERE id = ?";
    // Pooled query with one argument; it is released in the finally below after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // false means a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Returns null both when no group has this id and when its uuid column is NULL; callers
          // cannot tell the two apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getGroupCount(Continuation<? super Integer> $continuation) {
    // Counts every row of groups, archived ones included.
    final String _sql = "SELECT COUNT(*) FROM groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The result is boxed, so a missing or NULL value comes back as null rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getGroupByUUID(final String uuid, Continuation<? super Group> $continuation) {
    // Looks a group up by its uuid text instead of its numeric id.
    final String _sql = "SELECT * FROM groups WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and uuid = NULL is never true in SQL, so a null argument always
    // yields null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the column order of SELECT * does not
          // matter; a missing column throws here instead of producing a wrong object.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final Group _result;
          // Only the first row is read; with no ORDER BY, if several groups share a uuid, which
          // one comes back is up to SQLite.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            // Timestamps are stored as longs and turned back into Date by the same converter used
            // when binding.
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            // getString returns null for a NULL column, so the nullable text fields need no
            // explicit check.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            // Any nonzero stored value reads as true, matching the 1/0 written by the adapters.
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            // Argument order must match the Group constructor, which is also the order the columns
            // are bound in on insert.
            _result = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Flow<List<Group>> getGroups() {
    // Every group, archived or not, as a Flow that updates on changes.
    final String _sql = "SELECT * FROM groups";
    // The query is acquired once and kept for the Flow's lifetime, since call may run many times;
    // it is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs call once on collection and again each time the groups table is reported
    // changed, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // The list is presized to the row count; an empty table emits an empty list, never null.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          // moveToNext from the start position before the first row visits each row once, in the
          // order SQLite returns them, which no ORDER BY fixes.
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay usable for the next
          // emission.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable is garbage-collected, after which no
      // further emission can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllGroups(Continuation<? super List<Group>> $continuation) {
    // Same query as getGroups but read once: the statement is released in finally right after the
    // single run.
    final String _sql = "SELECT * FROM groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Flow<List<Group>> getActiveGroups() {
    // Keeps rows whose is_archived is 0. A NULL is_archived makes NOT is_archived NULL, so such a
    // row appears in neither this Flow nor getArchivedGroups.
    final String _sql = "SELECT * FROM groups\n"
            + "        WHERE NOT is_archived\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever groups changes, so archiving a group through updateGroup removes it from the
    // next emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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
  public Flow<Group> getGroup(final long groupId) {
    // Observes one group by id; the query and its bound id are fixed for the life of the Flow.
    final String _sql = "SELECT * FROM groups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Emits null when no row has this id, for example after deleteGroup removes it, and a Group
    // again if the row reappears.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups"}, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final Group _result;
          if(_cursor.moveToFirst()) {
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _result = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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

  @Override
  public Flow<Group> getGroupBySyncCode(final String syncCode) {
    // Observes the group carrying a given sync_code.
    final String _sql = "SELECT * FROM groups WHERE sync_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null syncCode binds NULL, which matches no row, so the Flow emits only null.
    if (syncCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncCode);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups"}, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final Group _result;
          // Only the first matching row is used; with no ORDER BY, the choice among duplicates is
          // up to SQLite.
          if(_cursor.moveToFirst()) {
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _result = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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

  @Override
  public Object getLastPositionInGroup(final long groupId,
      Continuation<? super Integer> $continuation) {
    // Highest position among members of one group. Example: members at positions 0, 1 and 4 give
    // 4; a group with no members still yields one row, whose value is NULL.
    final String _sql = "SELECT max(position) FROM g_virtual_user WHERE group_fk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // An empty group lands here: the aggregate row exists but holds NULL, so the result is
            // null, not 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Flow<List<Group>> getArchivedGroups() {
    // Rows whose is_archived is nonzero; the counterpart of getActiveGroups.
    final String _sql = "\n"
            + "        SELECT * FROM groups WHERE is_archived\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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
  public Flow<List<GTransactionWithTransfers>> getTransactionWithTransfers(final long groupId) {
    // Each transaction of one group, paired with its transfer rows and observed as a Flow.
    final String _sql = "SELECT * FROM g_transactions\n"
            + "        WHERE g_transactions.group_fk = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Watches both g_transactions and g_transfer, since the emitted objects read from both tables;
    // a change to either reruns the whole build.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer","g_transactions"}, new Callable<List<GTransactionWithTransfers>>() {
      @Override
      public List<GTransactionWithTransfers> call() throws Exception {
        // Passing true lets the library copy the rows into memory when needed, because this cursor
        // is walked twice: once to gather keys and again to build items.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up by name for every column GTransaction is built from; a
          // missing one throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceiptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupFk = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // Maps each transaction id to the list that will hold its transfers; keys are longs, so
          // LongSparseArray avoids boxing them.
          final LongSparseArray<ArrayList<GTransfer>> _collectionTransfers = new LongSparseArray<ArrayList<GTransfer>>();
          // First pass: only collects ids and creates one empty list per distinct id; no objects
          // are built yet.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Rows sharing an id reuse the existing list, so each id gets exactly one list.
            ArrayList<GTransfer> _tmpRelation = _collectionTransfers.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<GTransfer>();
              _collectionTransfers.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row, so the second loop's moveToNext starts again at row
          // 0; without it the second pass would find no rows.
          _cursor.moveToPosition(-1);
          // Fills every list in the map in place with a batched g_transfer query; it must run
          // before the second pass, which reads those lists.
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_collectionTransfers);
          final List<GTransactionWithTransfers> _result = new ArrayList<GTransactionWithTransfers>(_cursor.getCount());
          // Second pass builds one result item per cursor row, now that every transfer list is
          // filled.
          while(_cursor.moveToNext()) {
            final GTransactionWithTransfers _item;
            final GTransaction _tmpGTransaction;
            // The GTransaction is built unless every one of its columns is NULL; only an all-NULL
            // row gives a null transaction, which is still paired with its transfer list.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfReceiptPath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfGroupFk) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIsViewed) && _cursor.isNull(_cursorIndexOfCreatedById) && _cursor.isNull(_cursorIndexOfUpdatedById) && _cursor.isNull(_cursorIndexOfSynced) && _cursor.isNull(_cursorIndexOfPTransactionId) && _cursor.isNull(_cursorIndexOfPTransactionUuid) && _cursor.isNull(_cursorIndexOfExpenseType))) {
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
              final Date _tmpDate;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
              // The transaction's own date goes through the same long-to-Date converter as the
              // timestamps.
              _tmpDate = __dateConverter.toDate(_tmp_2);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpAccessCode;
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
              final String _tmpReceiptPath;
              _tmpReceiptPath = _cursor.getString(_cursorIndexOfReceiptPath);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final Period _tmpPeriod;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
              // period is stored as text and decoded by the period converter.
              _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
              final Long _tmpGroupFk;
              // group_fk is nullable, so it is read into a boxed Long behind an explicit NULL
              // check; getLong alone would give a number instead of null.
              if (_cursor.isNull(_cursorIndexOfGroupFk)) {
                _tmpGroupFk = null;
              } else {
                _tmpGroupFk = _cursor.getLong(_cursorIndexOfGroupFk);
              }
              final GTransaction.TransactionType _tmpType;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfType);
              // type is stored as an int and mapped to the nested GTransaction.TransactionType.
              _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
              final boolean _tmpIsViewed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsViewed);
              _tmpIsViewed = _tmp_5 != 0;
              final long _tmpCreatedById;
              // createdById is a primitive long, so it is read without a NULL check, unlike
              // updatedById below.
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
              final Long _tmpUpdatedById;
              if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
                _tmpUpdatedById = null;
              } else {
                _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
              }
              final boolean _tmpSynced;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSynced);
              _tmpSynced = _tmp_6 != 0;
              final Long _tmpPTransactionId;
              // pTransactionId is optional and kept as null when the column is NULL.
              if (_cursor.isNull(_cursorIndexOfPTransactionId)) {
                _tmpPTransactionId = null;
              } else {
                _tmpPTransactionId = _cursor.getLong(_cursorIndexOfPTransactionId);
              }
              final String _tmpPTransactionUuid;
              _tmpPTransactionUuid = _cursor.getString(_cursorIndexOfPTransactionUuid);
              final ExpenseType _tmpExpenseType;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
              // expense_type is stored as text and decoded by its converter.
              _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
              // Constructor arguments follow the order of the column index lookups above.
              _tmpGTransaction = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceiptPath,_tmpName,_tmpCategory,_tmpPeriod,_tmpGroupFk,_tmpType,_tmpIsViewed,_tmpCreatedById,_tmpUpdatedById,_tmpSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
            }  else  {
              _tmpGTransaction = null;
            }
            ArrayList<GTransfer> _tmpTransfersCollection;
            final long _tmpKey_1;
            // The id is read again on this pass to find the list filled by the relation fetch.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTransfersCollection = _collectionTransfers.get(_tmpKey_1);
            // Falls back to a new empty list so every item carries a non-null transfer list, even
            // when the lookup misses.
            if (_tmpTransfersCollection == null) {
              _tmpTransfersCollection = new ArrayList<GTransfer>();
            }
            // One item per cursor row, in cursor order; a transaction with no transfers gets an
            // empty list.
            _item = new GTransactionWithTransfers(_tmpGTransaction,_tmpTransfersCollection);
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
  public Flow<List<Group>> getGroupsByPUserId(final long pUserId) {
    // Groups that a p_virtual_user row belongs to: a membership row links to it by numeric id, by
    // uuid, or by a uuid equal to its realBoundPVUserId. With no DISTINCT, a group appears once
    // per matching membership row, so two matching memberships give two copies.
    final String _sql = "SELECT groups.* FROM groups\n"
            + "        JOIN g_virtual_user \n"
            + "        ON groups.id = g_virtual_user.group_fk\n"
            + "        JOIN p_virtual_user \n"
            + "        ON g_virtual_user.p_virtual_user_id = p_virtual_user.id \n"
            + "        OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.uuid \n"
            + "        OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.realBoundPVUserId\n"
            + "        WHERE p_virtual_user.id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pUserId is bound into the WHERE on p_virtual_user.id, not on the membership table.
    _statement.bindLong(_argIndex, pUserId);
    // Lists all three joined tables, so a change to groups, memberships or p_virtual_user reruns
    // the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups","g_virtual_user","p_virtual_user"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // groups.* keeps only group columns, so these names resolve to the groups table even
          // though the joined tables also have id and uuid columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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
  public Flow<List<Group>> getGroupsByRealBoundPVUserId(final String realBoundPVUserId) {
    // Same join as getGroupsByPUserId, filtered on realBoundPVUserId instead of the numeric id;
    // the same duplicate rule applies.
    final String _sql = "SELECT groups.* FROM groups\n"
            + "        JOIN g_virtual_user \n"
            + "        ON groups.id = g_virtual_user.group_fk\n"
            + "        JOIN p_virtual_user \n"
            + "        ON g_virtual_user.p_virtual_user_id = p_virtual_user.id \n"
            + "        OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.uuid \n"
            + "        OR g_virtual_user.p_virtual_user_uuid = p_virtual_user.realBoundPVUserId\n"
            + "        WHERE p_virtual_user.realBoundPVUserId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which the = comparison never matches, so the Flow emits empty
    // lists.
    if (realBoundPVUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, realBoundPVUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups","g_virtual_user","p_virtual_user"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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
  public Flow<List<Group>> getGroupsByGUserId(final long gUserId) {
    // Finds the group of one g_virtual_user row by that row's id, through a single join.
    final String _sql = "SELECT groups.* FROM groups\n"
            + "        JOIN g_virtual_user ON groups.id = g_virtual_user.group_fk\n"
            + "        WHERE g_virtual_user.id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gUserId);
    // Watches groups and g_virtual_user, so moving or removing the membership row updates the
    // result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups","g_virtual_user"}, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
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
  public Object getAllUnsyncedData(Continuation<? super List<Group>> $continuation) {
    // Groups whose is_synced is 0, read once rather than observed.
    final String _sql = "SELECT * FROM groups WHERE NOT is_synced";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // An empty list, never null, when every group is synced.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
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
            final Currency _tmpCurrency;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_3 != 0;
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_4 != 0;
            _item = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatar,_tmpDescription,_tmpName,_tmpPosition,_tmpArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  // Fills, in place, the transfer lists held as values of _map with g_transfer rows whose
  // g_transaction_fk equals a key. It builds no new lists; callers see results through the list
  // objects they already hold.
  private void __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(
      final LongSparseArray<ArrayList<GTransfer>> _map) {
    // Nothing to fetch; returning early avoids running a query with no keys.
    if (_map.isEmpty()) {
      return;
    }
    // split large key sets into chunks of 999 and fetch each chunk separately
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default limit on bound parameters per statement.
      // Example: 2500 keys are sent as 999, 999 and a final 502, each through a recursive call
      // that takes the single-query path below.
      LongSparseArray<ArrayList<GTransfer>> _tmpInnerMap = new LongSparseArray<ArrayList<GTransfer>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Copies the key and the same list object, so transfers found by the recursive call land
        // in the list the outer map holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches 999 entries it is fetched and a new empty map started, so no
        // chunk ever exceeds the limit.
        if (_tmpIndex == 999) {
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GTransfer>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; when the key count is an exact multiple of 999 the counter
      // is 0 and nothing is left.
      if (_tmpIndex > 0) {
        __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_tmpInnerMap);
      }
      // The chunked path never falls through to the single-query code below.
      return;
    }
    // Builds the SELECT with an IN list holding one placeholder per key, so the SQL text depends
    // on how many keys arrive.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`ts_created`,`ts_updated`,`uuid`,`amount`,`default_currency`,`rate`,`g_transaction_fk`,`transfer_direction`,`g_virtual_user_fk` FROM `g_transfer` WHERE `g_transaction_fk` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of placeholders; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, which for LongSparseArray is ascending key order; the
    // order does not affect which rows match.
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex ++;
    }
    // Not flagged for copying, since this cursor is read in one forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Columns are looked up leniently, with -1 meaning absent. Without the key column no row can
      // be assigned, so the method returns and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "g_transaction_fk");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field below falls back to 0 or null when its column is absent from the cursor,
      // instead of throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "ts_created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "ts_updated");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfDefaultCurrency = CursorUtil.getColumnIndex(_cursor, "default_currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfGTransactionFk = CursorUtil.getColumnIndex(_cursor, "g_transaction_fk");
      final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndex(_cursor, "transfer_direction");
      final int _cursorIndexOfGVirtualUserFk = CursorUtil.getColumnIndex(_cursor, "g_virtual_user_fk");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN filter already limits rows to these keys, so this null check only guards the
        // lookup.
        final ArrayList<GTransfer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Date _tmpCreated;
          if (_cursorIndexOfCreated == -1) {
            _tmpCreated = null;
          } else {
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
          }
          final Date _tmpUpdated;
          if (_cursorIndexOfUpdated == -1) {
            _tmpUpdated = null;
          } else {
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
          }
          final String _tmpUuid;
          if (_cursorIndexOfUuid == -1) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final double _tmpAmount;
          if (_cursorIndexOfAmount == -1) {
            // An absent amount column yields 0, not null, because amount is a primitive double.
            _tmpAmount = 0;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          final Currency _tmpDefaultCurrency;
          if (_cursorIndexOfDefaultCurrency == -1) {
            _tmpDefaultCurrency = null;
          } else {
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDefaultCurrency);
            // default_currency uses the same converter as groups.currency.
            _tmpDefaultCurrency = __currencyConverter.toCurrency(_tmp_2);
          }
          final double _tmpRate;
          if (_cursorIndexOfRate == -1) {
            _tmpRate = 0;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          final Long _tmpGTransactionFk;
          if (_cursorIndexOfGTransactionFk == -1) {
            _tmpGTransactionFk = null;
          } else {
            // The foreign key is kept as a nullable Long, with NULL read as null.
            if (_cursor.isNull(_cursorIndexOfGTransactionFk)) {
              _tmpGTransactionFk = null;
            } else {
              _tmpGTransactionFk = _cursor.getLong(_cursorIndexOfGTransactionFk);
            }
          }
          final TransferDirection _tmpTransferDirection;
          if (_cursorIndexOfTransferDirection == -1) {
            _tmpTransferDirection = null;
          } else {
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTransferDirection);
            // transfer_direction is stored as an int and mapped by the transfer-direction
            // converter.
            _tmpTransferDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
          }
          final long _tmpGVirtualUserFk;
          if (_cursorIndexOfGVirtualUserFk == -1) {
            _tmpGVirtualUserFk = 0;
          } else {
            _tmpGVirtualUserFk = _cursor.getLong(_cursorIndexOfGVirtualUserFk);
          }
          // Appends to the shared list; with no ORDER BY, transfers within one transaction come in
          // whatever order SQLite returns them.
          _tmpRelation.add(new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpDefaultCurrency,_tmpRate,_tmpGTransactionFk,_tmpTransferDirection,_tmpGVirtualUserFk));
        }
      }
    } finally {
      // Only the cursor is closed here.
      _cursor.close();
    }
  }
}
