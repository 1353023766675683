/*
 * Stores and reads PendingDeletion rows, a uuid plus a model type kept as a long, through Room on
 * the shared RoomDatabase. The constructor builds an insert adapter, a delete-by-uuid adapter and
 * a reusable delete-everything statement once, and the suspending methods then run them through
 * CoroutinesRoom.execute. Each write method passes true for the transaction flag and also opens
 * its own begin/commit/end block, so a failing multi-row write rolls back as a whole. getAll
 * passes false and maps each cursor row back to a PendingDeletion through the same
 * ModelTypeConverter instance that bind uses.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.ModelType;
import com.jalmenia.settlements.model.ModelTypeConverter;
import com.jalmenia.settlements.model.PendingDeletion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of PendingDeletionDao over pending_deletion: uuids of records deleted here
 * whose deletion the server has not been told of yet, keyed by uuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingDeletionDao_Impl extends PendingDeletionDao {
  // Database that every adapter and statement here is compiled against; each method hands its
  // Callable to CoroutinesRoom.execute together with this handle.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a uuid that already has a row replaces that row rather
  // than making the insert fail.
  private final EntityInsertionAdapter<PendingDeletion> __insertionAdapterOfPendingDeletion;

  private final EntityDeletionOrUpdateAdapter<PendingDeletion> __deletionAdapterOfPendingDeletion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both directions: ModelType to long when binding, and long back
  // to ModelType in getAll.
  private final ModelTypeConverter __modelTypeConverter = new ModelTypeConverter();

  public PendingDeletionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingDeletion = new EntityInsertionAdapter<PendingDeletion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pending_deletion` (`uuid`,`model_type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDeletion value) {
        // A null uuid is bound as SQL NULL through bindNull, because bindString is not given null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        final long _tmp;
        // The model type goes into parameter 2 as whatever long the converter returns for it.
        _tmp = __modelTypeConverter.fromModelType(value.getModelType());
        stmt.bindLong(2, _tmp);
      }
    };
    // Rows are matched by uuid alone, so the model type on the object passed in has no effect on
    // which row is deleted.
    this.__deletionAdapterOfPendingDeletion = new EntityDeletionOrUpdateAdapter<PendingDeletion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pending_deletion` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDeletion value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // Compiled once and shared; deleteAll must acquire it and release it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_deletion";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<PendingDeletion> pendingDeletions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If inserting any row throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back the rows already written in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingDeletion.insert(pendingDeletions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final PendingDeletion pendingDeletion,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingDeletion.insert(pendingDeletion);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<PendingDeletion> pendingDeletions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per item; a uuid with no row deletes
          // nothing and raises no error.
          __deletionAdapterOfPendingDeletion.handleMultiple(pendingDeletions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByUUID(final List<String> uuidList,
      final Continuation<? super Unit> $completion) {
    // One placeholder per uuid, as Room expands IN (:uuidList).
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM pending_deletion WHERE uuid IN (");
        // For example, three uuids give "IN (?,?,?)", bound at indexes 1 to 3; an empty list gives
        // "IN ()", which SQLite accepts and treats as matching no row.
        final int _inputSize = uuidList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL is compiled fresh on each call because the placeholder count follows the list
        // size, so no shared statement can be reused here.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uuidList) {
          // A null entry becomes NULL, which an IN comparison never matches, so it deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<PendingDeletion>> $completion) {
    final String _sql = "SELECT * FROM pending_deletion";
    // Zero bind arguments; the query object is released only after the cursor has been closed in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read outside a transaction, unlike the write methods above.
    return CoroutinesRoom.execute(__db, false, new Callable<List<PendingDeletion>>() {
      @Override
      public List<PendingDeletion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "model_type");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<PendingDeletion> _result = new ArrayList<PendingDeletion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PendingDeletion _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final ModelType _tmpModelType;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfModelType);
            // Reverses the conversion done in the insert adapter's bind, so a row keeps the model
            // type it was written with.
            _tmpModelType = __modelTypeConverter.toModelType(_tmp);
            _item = new PendingDeletion(_tmpUuid,_tmpModelType);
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

  // Returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
