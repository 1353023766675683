/*
 * Stores and reads PVUser records in the SQLite table p_virtual_user through Room, turning each
 * object into nineteen columns and back. Writes go through three adapters that the constructor
 * builds once, and each write runs inside an explicit transaction on Room's coroutine executor.
 * Reads take one of two forms. A suspending read acquires a pooled query, reads one cursor and
 * releases the query when it finishes. A Flow read reruns its query on every change to the table
 * and releases the query only when its callable is finalized. Every path shares one DateConverter
 * and one CurrencyConverter for timestamps and currency.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.CurrencyConverter;
import com.jalmenia.settlements.model.DateConverter;
import com.jalmenia.settlements.model.PVUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract PVUserDao on top of one RoomDatabase. The nineteen columns must line up
 * in three places: the INSERT text, the UPDATE text and their bind methods, where parameter
 * numbers 1 to 19 follow one column order. The read blocks are more forgiving, because they find
 * columns by name and pass values to the PVUser constructor in that same order. Adding or renaming
 * a column therefore means editing both SQL strings, both bind methods and every read block
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PVUserDao_Impl extends PVUserDao {
  // Every method in this class uses this database handle, both to run queries and to begin, mark
  // and end transactions. The adapters and pooled queries are created against it, so they must not
  // be used with another database.
  private final RoomDatabase __db;

  // Holds one insert adapter for the lifetime of the DAO. Each saveUser call rebinds all nineteen
  // parameters on the adapter's shared INSERT OR REPLACE statement instead of parsing new SQL
  // text.
  private final EntityInsertionAdapter<PVUser> __insertionAdapterOfPVUser;

  // Holds the delete adapter. Its statement matches rows on id alone, so deleteUser and
  // deleteUsers ignore every other field of the objects they are given.
  private final EntityDeletionOrUpdateAdapter<PVUser> __deletionAdapterOfPVUser;

  // Holds the update adapter. It rewrites all nineteen columns of the row whose id matches, so any
  // field left null or default on the passed object overwrites the stored value.
  private final EntityDeletionOrUpdateAdapter<PVUser> __updateAdapterOfPVUser;

  // Shared by all bind and read code. fromDate turns the created and updated timestamps into longs
  // for binding, and toDate turns the stored longs back into Date, so the two methods must remain
  // inverses of each other or values will change on a round trip.
  private final DateConverter __dateConverter = new DateConverter();

  // Shared by all bind and read code. fromCurrency stores a Currency as a long, and toCurrency
  // restores it when a row is read, so any change to one method needs the matching change to the
  // other.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  // Stores the database and builds the three adapters as anonymous subclasses, each supplying its
  // SQL text and a bind method. No query runs here. Each adapter works with its statement only
  // when saveUser, deleteUser, deleteUsers, updateUser or updateUsers first calls it.
  public PVUserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPVUser = new EntityInsertionAdapter<PVUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new PVUser with id 0 is inserted without
        // an explicit id value. Any other id is written as given. With OR REPLACE, a new row that
        // collides with a uniqueness constraint, such as an existing row with the same id, makes
        // SQLite delete the old row and insert this one instead of failing.
        return "INSERT OR REPLACE INTO `p_virtual_user` (`id`,`is_me`,`ts_created`,`ts_updated`,`uuid`,`avatar_path`,`default_bank_account`,`default_credit_card_number`,`default_currency`,`is_archived`,`name`,`position`,`category_fk`,`sync_code`,`gcm_topic_id`,`approvals_required`,`is_bound`,`realBoundPVUserId`,`is_synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PVUser value) {
        // Parameter 1 is the value that nullif compares against 0. With id 0 the column receives
        // NULL. With id 42 it receives 42, which replaces any stored row whose id is 42.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0. The read blocks turn
        // any nonzero value back into true, and the WHERE clauses test these columns the same way,
        // for example NOT is_me.
        _tmp = value.isMyself() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Both timestamps are bound as the long that DateConverter produces. No null check is made
        // here, so how a missing Date is handled depends entirely on fromDate.
        stmt.bindLong(3, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(4, __dateConverter.fromDate(value.getUpdated()));
        // Each nullable text field takes one of two branches: SQL NULL when the getter returns
        // null, or the string itself otherwise. Parameters 5 to 8, 11, 14, 15 and 18 all follow
        // this pattern.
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
        // The currency is bound as the long that CurrencyConverter produces, without a null
        // branch. As with the dates, what happens to a null Currency is decided inside
        // fromCurrency.
        stmt.bindLong(9, __currencyConverter.fromCurrency(value.getCurrency()));
        final int _tmp_1;
        _tmp_1 = value.isArchived() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        // Position is a nullable Integer. It is unboxed only in the else branch, so a null
        // position is stored as SQL NULL instead of throwing. getFriends and
        // getLastFriendPositionInCategory both filter on this column being non-NULL.
        if (value.getPosition() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPosition());
        }
        // The category key is a nullable Long, bound the same way as position. A PVUser with no
        // category is stored with NULL, so the category queries never match it, because
        // category_fk = ? is not true for NULL.
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCategoryId());
        }
        if (value.getSyncCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSyncCode());
        }
        if (value.getGcmTopicId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGcmTopicId());
        }
        final int _tmp_2;
        _tmp_2 = value.isApprovalsRequired() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBound() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // The bound-user reference is stored as text. getUserByRealUserUUID later looks rows up by
        // exact equality on this value.
        if (value.getRealBoundPVUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRealBoundPVUserId());
        }
        // The last parameter, 19, matches the nineteenth placeholder in the INSERT text.
        // getAllUnsyncedData selects rows where this flag is stored as 0.
        final int _tmp_4;
        _tmp_4 = value.isSynced() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
      }
    };
    // The delete adapter has a single parameter. Room's handle and handleMultiple reuse one
    // compiled statement and bind each object's id to it in turn.
    this.__deletionAdapterOfPVUser = new EntityDeletionOrUpdateAdapter<PVUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `p_virtual_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PVUser value) {
        // Only getId() is read. A PVUser carrying just the right id is enough to delete its row,
        // and an id with no matching row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw and undo the statement's own changes.
    // Inside the callers' explicit transaction, that exception also skips
    // setTransactionSuccessful, so the whole transaction rolls back.
    this.__updateAdapterOfPVUser = new EntityDeletionOrUpdateAdapter<PVUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `p_virtual_user` SET `id` = ?,`is_me` = ?,`ts_created` = ?,`ts_updated` = ?,`uuid` = ?,`avatar_path` = ?,`default_bank_account` = ?,`default_credit_card_number` = ?,`default_currency` = ?,`is_archived` = ?,`name` = ?,`position` = ?,`category_fk` = ?,`sync_code` = ?,`gcm_topic_id` = ?,`approvals_required` = ?,`is_bound` = ?,`realBoundPVUserId` = ?,`is_synced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PVUser value) {
        // Parameters 1 to 19 repeat the insert bindings in the same order. Here the id goes in
        // unchanged rather than through nullif, so an id of 0 stays 0 and can only match a row
        // whose id is 0.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isMyself() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(4, __dateConverter.fromDate(value.getUpdated()));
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
        stmt.bindLong(9, __currencyConverter.fromCurrency(value.getCurrency()));
        final int _tmp_1;
        _tmp_1 = value.isArchived() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPosition());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCategoryId());
        }
        if (value.getSyncCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSyncCode());
        }
        if (value.getGcmTopicId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGcmTopicId());
        }
        final int _tmp_2;
        _tmp_2 = value.isApprovalsRequired() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBound() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        if (value.getRealBoundPVUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRealBoundPVUserId());
        }
        final int _tmp_4;
        _tmp_4 = value.isSynced() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // Parameter 20 fills WHERE id = ?. Because it is the same getId() as parameter 1, the SET
        // part rewrites id with the value it already has. A PVUser whose id has no row updates
        // nothing and raises no error.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Suspends the caller while CoroutinesRoom.execute runs the callable off the calling thread.
  // Passing true marks the work as a transaction, so Room runs it on its transaction executor. The
  // coroutine resumes with the Long that insertAndReturnId returns.
  @Override
  public Object saveUser(final PVUser user, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order here matters. beginTransaction comes first, then the insert, then
        // setTransactionSuccessful, and endTransaction runs in finally. If the insert throws,
        // endTransaction runs without the success flag and the insert is rolled back.
        __db.beginTransaction();
        try {
          // Runs the shared INSERT OR REPLACE statement and returns the rowid SQLite reports for
          // the inserted row. Callers can use this value to learn the id of a PVUser that was
          // saved with id 0.
          final Long _result = __insertionAdapterOfPVUser.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one row by id inside a transaction and resumes with Unit. The count of deleted rows
  // from handle is dropped, so the caller cannot tell a deleted row from an id that was never
  // stored.
  @Override
  public Object deleteUser(final PVUser user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the user's id and runs the DELETE once. Whatever count it returns is
          // discarded here.
          __deletionAdapterOfPVUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every listed user inside one transaction. If a later deletion throws, the earlier ones
  // are rolled back along with it. An empty list runs no DELETE and commits an empty transaction.
  @Override
  public Object deleteUsers(final List<PVUser> users, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each element's id in turn and runs the DELETE once per element. A
          // duplicate id in the list simply matches nothing the second time.
          __deletionAdapterOfPVUser.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites one row from the given object and resumes with Unit. The number of rows changed is
  // not returned, so updating a user that was never saved succeeds silently.
  @Override
  public Object updateUser(final PVUser user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all twenty parameters from this one object and runs the UPDATE once.
          // Because the update runs before setTransactionSuccessful, an abort leaves the stored
          // row unchanged.
          __updateAdapterOfPVUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each listed user in turn, all inside one transaction. If any one UPDATE OR ABORT
  // throws, every earlier update from the same list is rolled back too.
  @Override
  public Object updateUsers(final List<PVUser> users, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the shared UPDATE statement once per element. The list is
          // processed in iteration order, so when two entries share an id, the later one's values
          // are the ones left in the row.
          __updateAdapterOfPVUser.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts the rows whose category_fk equals categoryId, for any is_me or is_archived value. The
  // query is acquired and bound on the calling thread. Only the cursor work runs inside the
  // callable.
  @Override
  public Object getUserCountInCategory(final long categoryId, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM p_virtual_user WHERE category_fk = ?";
    // Takes a statement with one argument slot from Room's pool. Every acquire must be matched by
    // exactly one release, which the finally block below provides.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Passing false runs the read outside a transaction on Room's query executor. The callable
    // captures _statement, so _statement must stay unreleased until call finishes.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the bound query. The false argument asks Room not to copy the cursor into memory,
        // and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row even when nothing matches. Three rows with
          // category_fk 7 yield 3, and a category with no rows yields 0. The null branches only
          // come into play if column 0 itself is NULL.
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
          // The cursor is closed first, and then the pooled statement is released. After release
          // the statement may be handed to another query, so nothing may touch it afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Streams every row that is not flagged is_me, including archived users and users whose position
  // is NULL. Nothing runs until the Flow is collected.
  @Override
  public Flow<List<PVUser>> getAllFriends() {
    final String _sql = "SELECT * FROM p_virtual_user WHERE NOT is_me";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the listed table. Each time a write touches p_virtual_user, Room reruns
    // call and emits a freshly built list, even when the rows this query returns did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        // Each run opens a new cursor over the same bound statement, so the emitted list always
        // reflects the table as it was at that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the order of
          // columns in SELECT * does not matter. If any of the nineteen names is missing from the
          // result, getColumnIndexOrThrow throws instead of mapping the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // The list is sized to the cursor's row count, so it does not need to grow while rows
          // are added. An empty table yields an empty list, never null.
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            // Each field is read into a local in constructor order. All nineteen locals are then
            // passed to the PVUser constructor, which must accept them in exactly this order.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            // Reverses the 1/0 binding: is_me is read as an int and any nonzero value becomes
            // true, so a stored 2 would also count as self.
            _tmpIsMe = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // The stored long is handed to toDate without an isNull check, so a NULL timestamp
            // reaches the converter as whatever getLong yields for it.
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            // toCurrency restores the Currency from the long that fromCurrency wrote. Both the
            // bound value and the read value pass through the same converter instance.
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            // Only position and category_fk get an isNull check, because they map to boxed Integer
            // and Long. A NULL here becomes Java null rather than a number.
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            // Builds the PVUser from the nineteen locals. Swapping two constructor arguments of
            // the same type, such as two Strings, would compile but silently mix up fields.
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement is kept open so the next
          // invalidation can rerun it.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage-collected. The flow may
      // rerun the query any number of times, and releasing the statement after one run would
      // return it to the pool while later runs still use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first row whose uuid equals the argument, or null when none matches. The statement
  // is bound before the suspension point.
  @Override
  public Object getUserByUUID(final String uuid, Continuation<? super PVUser> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL. Because uuid = NULL is never true in SQL, the method then always
    // resumes with null rather than finding rows whose uuid is NULL.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          // Only the first cursor row is mapped. If two rows shared a uuid, which one is returned
          // is unspecified, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
          } else {
            // With no match the cursor is empty, moveToFirst fails, and the method resumes with
            // null. Callers must handle null rather than expecting an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds a user by the text in realBoundPVUserId using exact equality. The lookup follows the
  // same first-row-or-null pattern as getUserByUUID.
  @Override
  public Object getUserByRealUserUUID(final String realUserUuid, Continuation<? super PVUser> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE realBoundPVUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with uuid, binding null makes the comparison realBoundPVUserId = NULL, which matches
    // nothing, so the result is null.
    if (realUserUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, realUserUuid);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the row flagged as self once. The query takes no arguments, so acquire is called with
  // zero slots.
  @Override
  public Object getMyself(Continuation<? super PVUser> continuation) {
    // WHERE is_me keeps rows whose flag is nonzero. With the flag stored as 0 or 1 by the bind
    // code, that means exactly the rows saved with isMyself() true.
    final String _sql = "SELECT * FROM p_virtual_user WHERE is_me";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          // If more than one row were flagged is_me, only the first in cursor order would be
          // returned. If none is flagged, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Streams the self row, emitting null until such a row exists. After that it emits again on
  // every write to the table, including writes to other users' rows.
  @Override
  public Flow<PVUser> getMyselfFlow() {
    final String _sql = "SELECT * FROM p_virtual_user WHERE is_me";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          // On each rerun, a deleted or unflagged self row makes the cursor empty, so the flow
          // emits null rather than completing or throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Streams every row in the table, self and archived rows included, as a new list after each
  // write to the table.
  @Override
  public Flow<List<PVUser>> getPeopleFlow() {
    final String _sql = "SELECT * FROM p_virtual_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Reads every row once, with the same mapping as getPeopleFlow. Here the statement is released
  // in finally, because the callable runs exactly once.
  @Override
  public Object getPeople(Continuation<? super List<PVUser>> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Streams one row by id. The id is bound when the Flow is created, so a collector always watches
  // that single id. If the row is missing or later deleted, null is emitted.
  @Override
  public Flow<PVUser> getUserFlow(final long id) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Reads one row by id once and resumes with null when no such row exists. An id of 0, the value
  // used for not-yet-saved objects on insert, matches only a row actually stored with id 0.
  @Override
  public Object getUser(final long id, Continuation<? super PVUser> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up a user by sync_code and returns the first match or null. A null syncCode binds NULL
  // and so matches nothing.
  @Override
  public Object getUserBySyncCode(final String syncCode, Continuation<? super PVUser> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE sync_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncCode);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<PVUser>() {
      @Override
      public PVUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final PVUser _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _result = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the largest position among the users in one category. If the category's positions are
  // 2, 5 and NULL, the result is 5. A category with no positioned users gives null, not 0.
  @Override
  public Object getLastFriendPositionInCategory(final long categoryId, Continuation<? super Integer> continuation) {
    final String _sql = "\n"
            + "        SELECT MAX(position) \n"
            + "        FROM p_virtual_user \n"
            + "        WHERE p_virtual_user.category_fk = ?\n"
            + "        AND position IS NOT NULL\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns one row. MAX over no rows yields NULL, which the
          // isNull branch turns into Java null.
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
          _statement.release();
        }
      }
    }, continuation);
  }

  // Streams non-self users whose position is set, including archived ones. Users saved with a null
  // position are left out of this flow but still appear in getAllFriends.
  @Override
  public Flow<List<PVUser>> getFriends() {
    final String _sql = "\n"
            + "        SELECT * FROM p_virtual_user \n"
            + "        WHERE NOT is_me\n"
            + "        AND position IS NOT NULL\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Streams the unarchived users whose id is not in the given list. The SQL text is built at call
  // time, because the number of placeholders depends on the list size.
  @Override
  public Flow<List<PVUser>> getNotArchivedUsersOutsideIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM p_virtual_user ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id NOT IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id. Three ids produce id NOT IN (?,?,?). An
    // empty list produces NOT IN (), which SQLite accepts as true for every row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND is_archived = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so the pooled statement has exactly as many slots
    // as placeholders. A list longer than SQLite's host-parameter limit makes the statement fail
    // to prepare.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order starting at index 1. A null element binds NULL, and NOT IN with a
    // NULL in the list gives NULL rather than true for ids not listed, so no rows are returned.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The ids are bound before the Flow exists. Changing the caller's list afterwards does not
    // change what this flow filters on.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // This local is named _item_1 because _item is the loop variable in the binding loop
            // above. Otherwise, the mapping is the same as in every other read.
            final PVUser _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item_1 = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
            _result.add(_item_1);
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

  // Streams every row with a nonzero is_archived flag. There is no is_me filter, so an archived
  // self row would be included.
  @Override
  public Flow<List<PVUser>> getArchivedUsers() {
    final String _sql = "\n"
            + "        SELECT * FROM p_virtual_user \n"
            + "        WHERE is_archived\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Streams non-self users in one category, archived ones included, with no ORDER BY. Callers must
  // not rely on the list order.
  @Override
  public Flow<List<PVUser>> getUsersFromCategory(final long categoryId) {
    final String _sql = "\n"
            + "        SELECT * FROM p_virtual_user \n"
            + "        WHERE NOT is_me\n"
            + "        AND category_fk = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // This overload adds ordering and a row cap. Rows are sorted by position ascending, where SQLite
  // places NULL positions first. With positions NULL, 1, 4 and 2 and a limit of 3, the flow emits
  // the NULL-position user, then 1, then 2.
  @Override
  public Flow<List<PVUser>> getUsersFromCategory(final long categoryId, final int limit) {
    final String _sql = "\n"
            + "        SELECT * FROM p_virtual_user \n"
            + "        WHERE NOT is_me\n"
            + "        AND category_fk = ?\n"
            + "        ORDER by position\n"
            + "        LIMIT ?\n"
            + "    ";
    // The query has two argument slots: slot 1 holds the category and slot 2 the limit, matching
    // the order of the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // The limit is bound as a long. A limit of 0 yields an empty list, and in SQLite a negative
    // limit means no cap at all.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"p_virtual_user"}, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Reads, once, every row whose is_synced flag is 0, across all users including self. The same
  // table is read without a transaction, so rows written during the read may or may not appear.
  @Override
  public Object getAllUnsyncedData(Continuation<? super List<PVUser>> continuation) {
    final String _sql = "SELECT * FROM p_virtual_user WHERE NOT is_synced";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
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

  // Reads, once, the non-self, unarchived users of one category, with no ordering. It combines the
  // category filter of getUsersFromCategory with the archive filter applied by
  // getNotArchivedUsersOutsideIds.
  @Override
  public Object getActiveUsersFromCategory(final long categoryId,
      Continuation<? super List<PVUser>> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM p_virtual_user \n"
            + "        WHERE NOT is_me\n"
            + "        AND category_fk = ? AND NOT is_archived\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PVUser>>() {
      @Override
      public List<PVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_me");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "default_bank_account");
          final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "default_credit_card_number");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fk");
          final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_code");
          final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_topic_id");
          final int _cursorIndexOfApprovalsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "approvals_required");
          final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bound");
          final int _cursorIndexOfRealBoundPVUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "realBoundPVUserId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          // Presized from getCount. A category with no active users returns an empty list rather
          // than null, so callers can iterate without a null check.
          final List<PVUser> _result = new ArrayList<PVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PVUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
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
            final Currency _tmpCurrency;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpSyncCode;
            _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            final String _tmpGcmTopicId;
            _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            final boolean _tmpApprovalsRequired;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfApprovalsRequired);
            _tmpApprovalsRequired = _tmp_5 != 0;
            final boolean _tmpIsBound;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBound);
            _tmpIsBound = _tmp_6 != 0;
            final String _tmpRealBoundPVUserId;
            _tmpRealBoundPVUserId = _cursor.getString(_cursorIndexOfRealBoundPVUserId);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            _item = new PVUser(_tmpId,_tmpIsMe,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAvatar,_tmpBankAccount,_tmpCreditCardNumber,_tmpCurrency,_tmpIsArchived,_tmpName,_tmpPosition,_tmpCategoryId,_tmpSyncCode,_tmpGcmTopicId,_tmpApprovalsRequired,_tmpIsBound,_tmpRealBoundPVUserId,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and then the statement is released back to the pool, as in the
          // other one-shot reads. The Flow variants skip this step and release in finalize
          // instead.
          _statement.release();
        }
      }
    }, continuation);
  }
}
