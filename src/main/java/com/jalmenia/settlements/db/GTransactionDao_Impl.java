/*
 * Stores and reads settlement transactions and their transfers in a Room SQLite database,
 * implementing the abstract DAO this class extends. Writes go through insertion and update
 * adapters and reusable statements that the constructor builds once, and each write runs inside a
 * database transaction through CoroutinesRoom.execute, so suspending callers never touch the
 * database on their own thread. Reads either run once as suspend calls or return Flows that run
 * their query again whenever an observed table changes. Row mapping turns columns back into
 * GTransaction, GTransfer and Group objects through the same converter instances used for binding,
 * so writing and reading must stay in step. Queries that return relations first collect keys from
 * the main cursor, then load transfers and groups in batched IN queries, and only then assemble
 * the result objects.
 */
package com.jalmenia.settlements.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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
import com.jalmenia.settlements.model.GTransaction.TransactionType;
import com.jalmenia.settlements.model.GTransactionWithTransfers;
import com.jalmenia.settlements.model.GTransactionWithTransfersAndGroup;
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
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * The constructor builds every adapter, statement and converter against the one database, and all
 * methods share them for the life of the instance. Those objects, and whatever the converters
 * keep, are therefore shared across every call. The unchecked and deprecation warnings that are
 * suppressed come from the generic adapter anonymous classes and from the overridden finalize
 * methods below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GTransactionDao_Impl extends GTransactionDao {
  // The database that every adapter, shared statement and query in this class runs against. Write
  // methods also use it directly to begin, mark successful and end the transaction that wraps each
  // statement.
  private final RoomDatabase __db;

  // Writes whole GTransaction rows with INSERT OR REPLACE. save and insertOrUpdate both go through
  // it, which gives one insert path for new and existing transactions.
  private final EntityInsertionAdapter<GTransaction> __insertionAdapterOfGTransaction;

  // Turns Date values into Long for binding and back into Date when reading. The one instance
  // serves transactions, transfers and the group rows loaded as relations, so a change to its
  // mapping affects all three tables.
  private final DateConverter __dateConverter = new DateConverter();

  // Turns Period into the text stored in the period column and back. A null result from it is
  // written as SQL NULL.
  private final PeriodConverter __periodConverter = new PeriodConverter();

  // Maps TransactionType to the Integer stored in the type column and back when rows are read.
  private final TransactionTypeConverter __transactionTypeConverter = new TransactionTypeConverter();

  // Maps ExpenseType to the text stored in expense_type. Both the binding path and the two
  // expense-type queries use it, so stored values and query arguments come from the same mapping.
  private final ExpenseTypeConverter __expenseTypeConverter = new ExpenseTypeConverter();

  // Writes GTransfer rows into g_transfer with INSERT OR REPLACE; insertGTransfers is the method
  // that calls it.
  private final EntityInsertionAdapter<GTransfer> __insertionAdapterOfGTransfer;

  // Maps Currency to the Long stored in default_currency for transfers, and in the currency column
  // of groups when they are loaded as a relation.
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  // Maps TransferDirection to the Integer stored in transfer_direction. The same mapping supplies
  // the filter value in getTransfersForTransaction.
  private final TransferDirectionConverter __transferDirectionConverter = new TransferDirectionConverter();

  // Rewrites an existing g_transactions row, matched by its id. updateGTransaction is the method
  // that uses it.
  private final EntityDeletionOrUpdateAdapter<GTransaction> __updateAdapterOfGTransaction;

  // Compiled once and reused to delete a single transaction row by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransaction;

  // Compiled once and reused to delete every transfer that points at one transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransfersForTransaction;

  // Compiled once and reused to flip the isViewed flag of one transaction.
  private final SharedSQLiteStatement __preparedStmtOfSetTransactionViewed;

  // Compiled once and reused to empty the g_transactions table.
  private final SharedSQLiteStatement __preparedStmtOfClearTransactions;

  // Builds the adapters and shared statements around the given database. Nothing in these
  // constructions touches the database; SQL is compiled only when an adapter or statement is first
  // used.
  public GTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter binds the 19 transaction fields into the INSERT statement below, in
    // the same column order the statement lists.
    this.__insertionAdapterOfGTransaction = new EntityInsertionAdapter<GTransaction>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, so SQLite assigns a fresh rowid. For
        // example, a GTransaction built with id 0 gets the next free id, which save returns. A row
        // bound with id 42 replaces whatever row conflicts with it, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `g_transactions` (`id`,`ts_created`,`ts_updated`,`date`,`uuid`,`access_code`,`receipt_path`,`transaction_name`,`category`,`period`,`group_fk`,`type`,`isViewed`,`createdById`,`updatedById`,`is_synced`,`pTransactionId`,`pTransactionUuid`,`expense_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransaction value) {
        // Parameter positions 1 to 19 follow the column list in createQuery exactly. Adding,
        // removing or reordering a column means changing both places, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // None of the three dates has a null branch, unlike the text fields; the converter's Long
        // result is unboxed straight into bindLong.
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dateConverter.fromDate(value.getDate());
        stmt.bindLong(4, _tmp_2);
        // Each nullable text field is bound as SQL NULL when absent rather than as an empty
        // string, so queries that compare these columns see NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getAccessCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessCode());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory());
        }
        final String _tmp_3;
        // The period converter produces the stored text, and the null check below decides between
        // NULL and that text.
        _tmp_3 = __periodConverter.fromPeriod(value.getPeriod());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // The group id is nullable: a transaction without a group stores NULL in group_fk, and the
        // group-based queries then never match it.
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGroupId());
        }
        final Integer _tmp_4;
        // The type is converted to an Integer and unboxed into bindLong with no null branch.
        _tmp_4 = __transactionTypeConverter.fromGTransactionType(value.getType());
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        // SQLite has no boolean type, so viewed is stored as 1 or 0. The readers below treat any
        // nonzero value as true.
        _tmp_5 = value.isViewed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // createdById is a primitive long and always bound. updatedById, just below, is nullable
        // and may be NULL.
        stmt.bindLong(14, value.getCreatedById());
        if (value.getUpdatedById() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdatedById());
        }
        final int _tmp_6;
        // is_synced uses the same 1/0 encoding. getAllUnsyncedData selects rows where this column
        // reads as false, that is 0.
        _tmp_6 = value.isSynced() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // The pTransaction id and uuid are independent nullable columns. Either can be NULL while
        // the other is set.
        if (value.getPTransactionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPTransactionId());
        }
        if (value.getPTransactionUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPTransactionUuid());
        }
        final String _tmp_7;
        // The expense type is stored as converter text or NULL. Rows stored with NULL are the ones
        // getTransactionsWithTransfersAndExpenseType leaves out.
        _tmp_7 = __expenseTypeConverter.fromExpenseType(value.getExpenseType());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
      }
    };
    // The insertion adapter for transfers binds the 10 GTransfer fields in the column order of its
    // INSERT statement.
    this.__insertionAdapterOfGTransfer = new EntityInsertionAdapter<GTransfer>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies: a transfer with id 0 gets a new rowid, and any other id
        // replaces a conflicting row through OR REPLACE.
        return "INSERT OR REPLACE INTO `g_transfer` (`id`,`ts_created`,`ts_updated`,`uuid`,`amount`,`default_currency`,`rate`,`g_transaction_fk`,`transfer_direction`,`g_virtual_user_fk`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransfer value) {
        // Positions 1 to 10 match the column list above one for one. Keep them aligned when the
        // entity changes.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // Amount and rate are bound as doubles, so they are stored as floating-point REAL values,
        // not fixed decimals.
        stmt.bindDouble(5, value.getAmount());
        final Long _tmp_2;
        // The currency converter's Long result is unboxed into bindLong and stored in
        // default_currency.
        _tmp_2 = __currencyConverter.fromCurrency(value.getCurrency());
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getRate());
        // A transfer may have no transaction id. It is then stored with a NULL g_transaction_fk,
        // and no per-transaction query or relation fetch returns it.
        if (value.getTransactionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTransactionId());
        }
        final Integer _tmp_3;
        // The direction is stored as the converter's Integer. getTransfersForTransaction binds its
        // filter through the same converter, so equal directions compare equal.
        _tmp_3 = __transferDirectionConverter.fromGTransferDirection(value.getDirection());
        stmt.bindLong(9, _tmp_3);
        // The user id is a primitive long and always bound into g_virtual_user_fk, which
        // getGTransfersForUser and getGTransactionForUser filter on.
        stmt.bindLong(10, value.getUserId());
      }
    };
    // The update adapter binds all 19 columns, then the id again for the WHERE clause, 20
    // parameters in all.
    this.__updateAdapterOfGTransaction = new EntityDeletionOrUpdateAdapter<GTransaction>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and undo its own
        // changes. Because the updating method wraps it in a transaction without marking success
        // on error, nothing is committed in that case. SET includes id, but it is rewritten with
        // the same value it is matched on.
        return "UPDATE OR ABORT `g_transactions` SET `id` = ?,`ts_created` = ?,`ts_updated` = ?,`date` = ?,`uuid` = ?,`access_code` = ?,`receipt_path` = ?,`transaction_name` = ?,`category` = ?,`period` = ?,`group_fk` = ?,`type` = ?,`isViewed` = ?,`createdById` = ?,`updatedById` = ?,`is_synced` = ?,`pTransactionId` = ?,`pTransactionUuid` = ?,`expense_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GTransaction value) {
        // Positions 1 to 19 mirror the insertion binding exactly, so both adapters write the same
        // encoding for every field.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = __dateConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getUpdated());
        stmt.bindLong(3, _tmp_1);
        final Long _tmp_2;
        _tmp_2 = __dateConverter.fromDate(value.getDate());
        stmt.bindLong(4, _tmp_2);
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getAccessCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessCode());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory());
        }
        final String _tmp_3;
        _tmp_3 = __periodConverter.fromPeriod(value.getPeriod());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGroupId());
        }
        final Integer _tmp_4;
        _tmp_4 = __transactionTypeConverter.fromGTransactionType(value.getType());
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isViewed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        stmt.bindLong(14, value.getCreatedById());
        if (value.getUpdatedById() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdatedById());
        }
        final int _tmp_6;
        _tmp_6 = value.isSynced() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        if (value.getPTransactionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPTransactionId());
        }
        if (value.getPTransactionUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPTransactionUuid());
        }
        final String _tmp_7;
        _tmp_7 = __expenseTypeConverter.fromExpenseType(value.getExpenseType());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
        // Position 20 is the WHERE id, taken from the same getId as position 1. For example, an
        // object with id 7 updates row 7 and keeps its id 7. If no row has that id, nothing
        // changes and no error is raised.
        stmt.bindLong(20, value.getId());
      }
    };
    // The shared statement deletes one transaction by primary key. deleteTransaction binds its
    // single parameter.
    this.__preparedStmtOfDeleteTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading newline and padding inside the query text are whitespace that SQLite
        // ignores.
        final String _query = "\n"
                + "        DELETE FROM g_transactions\n"
                + "        WHERE g_transactions.id = ?\n"
                + "    ";
        return _query;
      }
    };
    // The shared statement deletes every transfer whose g_transaction_fk equals the bound id.
    // Transfers with a NULL fk are never matched.
    this.__preparedStmtOfDeleteTransfersForTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM g_transfer\n"
                + "        WHERE g_transfer.g_transaction_fk = ?\n"
                + "    ";
        return _query;
      }
    };
    // Parameter 1 is the new flag as 1 or 0, and parameter 2 is the row id. setTransactionViewed
    // binds them in that order.
    this.__preparedStmtOfSetTransactionViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE g_transactions SET isViewed = ? WHERE id = ?";
        return _query;
      }
    };
    // The statement names only g_transactions and has no WHERE clause, so it removes every
    // transaction row and no transfer row.
    this.__preparedStmtOfClearTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM g_transactions";
        return _query;
      }
    };
  }

  // Inserts or replaces one transaction and returns its rowid, which for an id of 0 is the newly
  // assigned id. The Callable runs off the caller's thread, and the coroutine resumes with the
  // value once the transaction has finished.
  @Override
  public Object save(final GTransaction transaction, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction means that if the insert throws, endTransaction in finally
        // rolls back instead of committing a partial write.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfGTransaction.insertAndReturnId(transaction);
          // Success is marked only after the insert returns. endTransaction commits only
          // transactions marked this way, so an exception skips this line and rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // finally closes the transaction on both paths, so an exception never leaves the
          // database inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces a batch and returns the rowids in the same order as the input list. All
  // rows share one transaction, so if for example the third of three inserts fails, none of them
  // are kept.
  @Override
  public Object insertOrUpdate(final List<GTransaction> transactions,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the bound insert once per element and collects each rowid.
          // An empty input gives an empty result, and the commit then has nothing to write.
          List<Long> _result = __insertionAdapterOfGTransaction.insertAndReturnIdsList(transactions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces every transfer in one transaction and returns no ids. Callers that need
  // the new ids must read them back through one of the transfer queries.
  @Override
  public Object insertGTransfers(final List<GTransfer> transfers,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any transfer leaves the transaction unmarked, so endTransaction discards
          // the transfers already written in this call.
          __insertionAdapterOfGTransfer.insert(transfers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites one existing transaction row, matched by id. A missing id simply updates nothing,
  // because the count of changed rows returned by handle is discarded.
  @Override
  public Object updateGTransaction(final GTransaction groupTransaction,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGTransaction.handle(groupTransaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The superclass's version of this method runs inside one database transaction, so every write
  // it makes through this DAO commits together or is rolled back together if it throws. The
  // transaction-wrapped methods it may call join that outer transaction instead of committing on
  // their own.
  @Override
  public Object saveGTransaction(final GTransaction transaction, final List<GTransfer> transfers,
      Continuation<? super Long> $completion) {
    // Runs the base implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Long>, Object>() {
      @Override
      public Object invoke(Continuation<? super Long> __cont) {
        // Calling super is needed here: calling this class's own saveGTransaction would recurse
        // back into withTransaction without end.
        return GTransactionDao_Impl.super.saveGTransaction(transaction, transfers, __cont);
      }
    }, $completion);
  }

  // Same arrangement as saveGTransaction: the superclass body runs inside a single transaction, so
  // its writes to the transaction row and its transfers succeed or fail as one unit.
  @Override
  public Object updateTransaction(final GTransaction transaction, final List<GTransfer> transfers,
      Continuation<? super Unit> $completion) {
    // Runs the base implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // super is required for the same reason: it reaches the base implementation rather than
        // re-entering this override.
        return GTransactionDao_Impl.super.updateTransaction(transaction, transfers, __cont);
      }
    }, $completion);
  }

  // Deletes the transaction with the given id. Deleting an id that does not exist affects zero
  // rows and is not an error. Transfers pointing at it are not touched by this statement.
  @Override
  public Object deleteTransaction(final long groupTransactionId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the precompiled statement. Because it is shared, it must be bound and
        // run before release, never kept between calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransaction.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupTransactionId);
        // The statement is bound before the transaction opens. Only the execution itself has to be
        // inside the transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release is in finally, after endTransaction, so the statement goes back for reuse even
          // when the delete throws. Without it, later calls would compile a new statement each
          // time.
          __preparedStmtOfDeleteTransaction.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all transfers of one transaction. Zero matching rows is a normal outcome, for example
  // for a transaction that never had transfers.
  @Override
  public Object deleteTransfersForTransaction(final long transactionId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransfersForTransaction.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, transactionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTransfersForTransaction.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the viewed flag of one transaction. An id with no row changes nothing. Any flow observing
  // g_transactions, such as the unviewed count, runs its query again after the commit.
  @Override
  public Object setTransactionViewed(final long id, final boolean viewed,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetTransactionViewed.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean becomes 1 or 0 to match how the adapters store isViewed. The unviewed-count
        // query relies on 0 meaning not viewed.
        _tmp = viewed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Parameter 2 is the WHERE id. Swapping the two bindings would write the id into isViewed
        // and match a row by the flag.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetTransactionViewed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties g_transactions in one transaction. Flows observing that table then emit empty lists,
  // null or zero counts.
  @Override
  public Object clearTransactions(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTransactions.acquire();
        __db.beginTransaction();
        try {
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

  // Emits every transaction of one group, and emits again after each committed change to
  // g_transactions. The group id is bound once here, so a different group needs a new Flow.
  @Override
  public Flow<List<GTransaction>> getGTransactions(final long groupId) {
    final String _sql = "\n"
            + "        SELECT * FROM g_transactions\n"
            + "        WHERE group_fk = ?\n"
            + "    ";
    // The query object is acquired with room for one argument and stays bound for the life of the
    // Flow. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Passing false means the query runs without an explicit transaction. The table array lists
    // what the Flow watches, so writes to other tables do not cause it to run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions"}, new Callable<List<GTransaction>>() {
      @Override
      public List<GTransaction> call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement. No cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow throws if
          // the table lacks a column the mapping expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          // The row count sizes the list up front. An empty group gives an empty list, not null.
          final List<GTransaction> _result = new ArrayList<GTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            // The date columns are read as long with no null check, so the converter always
            // receives a number, never null.
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_3;
            // The period text is read as is, which may be null, and handed to the converter to
            // rebuild the Period.
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final Long _tmpGroupId;
            // group_fk is checked for NULL first, because getLong on a NULL column would not yield
            // null, and a transaction without a group must keep a null groupId.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_4;
            // The stored Integer is turned back into a TransactionType by the same converter that
            // wrote it.
            _tmp_4 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
            final boolean _tmpViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
            // Any nonzero value counts as viewed. For example, a stored 1 gives true and 0 gives
            // false.
            _tmpViewed = _tmp_5 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            // updatedById and pTransactionId are nullable Longs, so both get the same NULL check
            // as group_fk.
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final Long _tmpPTransactionId;
            if (_cursor.isNull(_cursorIndexOfPTransactionId)) {
              _tmpPTransactionId = null;
            } else {
              _tmpPTransactionId = _cursor.getLong(_cursorIndexOfPTransactionId);
            }
            final String _tmpPTransactionUuid;
            _tmpPTransactionUuid = _cursor.getString(_cursorIndexOfPTransactionUuid);
            final ExpenseType _tmpExpenseType;
            final String _tmp_7;
            // The expense-type text, possibly null, goes back through its converter.
            _tmp_7 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            // The constructor arguments follow GTransaction's parameter order. The same ordering
            // is repeated in every transaction reader in this class.
            _item = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay usable because the
          // Flow runs this Callable again on every invalidation.
          _cursor.close();
        }
      }

      // The bound query belongs to this Callable, so it is released once the Callable is garbage
      // collected, that is after the Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all transfers whose g_transaction_fk equals the given id, and emits again after any
  // committed change to g_transfer.
  @Override
  public Flow<List<GTransfer>> getGTransfersForTransaction(final long transactionId) {
    final String _sql = "SELECT * FROM g_transfer WHERE g_transaction_fk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    // Only g_transfer is watched. Deleting the parent transaction re-emits only if transfer rows
    // change as well.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
        // Transfer rows are mapped with the same converter and null rules as the batch fetch
        // further down, except that missing columns throw here instead of falling back to
        // defaults.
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
          while (_cursor.moveToNext()) {
            final GTransfer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            // Created and updated are read without a null check, the same as in the transaction
            // readers.
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final double _tmpAmount;
            // Amount and rate come back as doubles, mirroring the bindDouble calls in the transfer
            // adapter.
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final Currency _tmpCurrency;
            final Long _tmp_2;
            // default_currency is read as a long and rebuilt into a Currency by the shared
            // converter.
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final Long _tmpTransactionId;
            // g_transaction_fk can be NULL in general. In this query it always equals the bound
            // id, so the null branch is only reached by the other transfer readers that share this
            // mapping.
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
            }
            final TransferDirection _tmpDirection;
            final Integer _tmp_3;
            // transfer_direction is read as an int and mapped back through the direction
            // converter.
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // The constructor arguments follow GTransfer's parameter order. Every transfer reader
            // here repeats it.
            _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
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

  // Emits every transfer belonging to any transaction of one group. It reaches the group through
  // the join on g_transactions, since transfers store no group id themselves.
  @Override
  public Flow<List<GTransfer>> getGTransfersForGroup(final long groupId) {
    // Selecting g_transfer.* returns only transfer columns, so names shared by both tables, such
    // as id and uuid, resolve to the transfer's values. The == operator is SQLite's alias for =.
    final String _sql = "\n"
            + "        SELECT g_transfer.* FROM g_transfer \n"
            + "        JOIN g_transactions ON g_transfer.g_transaction_fk == g_transactions.id\n"
            + "        WHERE g_transactions.group_fk = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Both tables are watched, because moving a transaction to another group or deleting it
    // changes the result even when no transfer row changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer","g_transactions"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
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
          while (_cursor.moveToNext()) {
            final GTransfer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final Currency _tmpCurrency;
            final Long _tmp_2;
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
            final Integer _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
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

  // Emits the transfers of one user inside one transaction. The user id is parameter 1 and the
  // transaction id parameter 2, matching the order in the WHERE clause.
  @Override
  public Flow<List<GTransfer>> getGTransfersForUser(final long userId,
      final long transactionId) {
    final String _sql = "\n"
            + "        SELECT * FROM g_transfer\n"
            + "        WHERE g_virtual_user_fk = ? AND g_transaction_fk = ?\n"
            + "        ";
    // Two arguments are reserved, and the bindings below fill them in the order the placeholders
    // appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, transactionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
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
          while (_cursor.moveToNext()) {
            final GTransfer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final Currency _tmpCurrency;
            final Long _tmp_2;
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
            final Integer _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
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

  // Emits the transaction with the given id, or null when no such row exists. For example, after
  // deleteTransaction on that id the next emission is null.
  @Override
  public Flow<GTransaction> getGTransaction(final long transactionId) {
    final String _sql = "SELECT * FROM g_transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions"}, new Callable<GTransaction>() {
      @Override
      public GTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final GTransaction _result;
          // Only the first row is mapped. Since the query filters on id, a second row is not
          // expected, and an empty cursor leads to the null result below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
            final boolean _tmpViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_5 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final Long _tmpPTransactionId;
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
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _result = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
          } else {
            // null is emitted when the cursor is empty, so collectors must handle a missing
            // transaction.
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

  // Emits the transfers of one transaction that have the given direction. The direction is turned
  // into its stored Integer before binding.
  @Override
  public Flow<List<GTransfer>> getTransfersForTransaction(final long transactionId,
      final TransferDirection direction) {
    final String _sql = "SELECT * FROM g_transfer WHERE g_transaction_fk = ? AND transfer_direction = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    _argIndex = 2;
    final Integer _tmp;
    // The same converter that wrote transfer_direction produces this value, so, for example, a
    // direction stored as some number is matched by that same number here.
    _tmp = __transferDirectionConverter.fromGTransferDirection(direction);
    // The Integer is unboxed into bindLong with no null branch.
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer"}, new Callable<List<GTransfer>>() {
      @Override
      public List<GTransfer> call() throws Exception {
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
          while (_cursor.moveToNext()) {
            final GTransfer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final Currency _tmpCurrency;
            final Long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_3);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final Long _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
            }
            final TransferDirection _tmpDirection;
            final Integer _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_4);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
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

  // Emits each transaction in which the given user has at least one transfer. The result is
  // rebuilt when either table changes.
  @Override
  public Flow<List<GTransaction>> getGTransactionForUser(final long userId) {
    // DISTINCT collapses repeats created by the join. For example, transaction 5 holding two
    // transfers for user 9 yields two joined rows, and DISTINCT keeps one.
    final String _sql = "\n"
            + "        SELECT DISTINCT g_transactions.* FROM g_transactions\n"
            + "        JOIN g_transfer ON g_transactions.id == g_transfer.g_transaction_fk\n"
            + "        WHERE g_transfer.g_virtual_user_fk = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Both tables are watched, because adding or removing a transfer can add or drop a transaction
    // in this result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions","g_transfer"}, new Callable<List<GTransaction>>() {
      @Override
      public List<GTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final List<GTransaction> _result = new ArrayList<GTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
            final boolean _tmpViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_5 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final Long _tmpPTransactionId;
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
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _item = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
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

  // One-shot lookup by uuid that resumes with the first matching transaction, or with null when
  // none matches.
  @Override
  public Object getTransactionByUUID(final String uuid,
      Continuation<? super GTransaction> $completion) {
    final String _sql = "\n"
            + "        SELECT g_transactions.* FROM g_transactions\n"
            + "        WHERE g_transactions.uuid = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL. Since uuid = NULL is never true in SQL, that case always
    // finds no row and returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // false runs the query outside a transaction. A single SELECT needs no transaction to read a
    // consistent row.
    return CoroutinesRoom.execute(__db, false, new Callable<GTransaction>() {
      @Override
      public GTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final GTransaction _result;
          // Only the first match is mapped. If several rows shared one uuid, the one SQLite
          // returns first wins.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
            final boolean _tmpViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_5 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final Long _tmpPTransactionId;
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
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _result = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this query runs once, so its statement is released right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits how many transactions of a group are not yet viewed, and updates whenever g_transactions
  // changes, for example after setTransactionViewed.
  @Override
  public Flow<Integer> getNotViewedTransactionCount(final long groupId) {
    // NOT isViewed is true for 0. COUNT(isViewed) counts the non-null flags among the remaining
    // rows. For example, a group whose flags are 0, 1, 0 gives 2.
    final String _sql = "SELECT COUNT(isViewed) FROM g_transactions WHERE NOT isViewed AND group_fk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns exactly one row, so the first row holds
          // the count, and 0 when the group has no unviewed rows.
          if (_cursor.moveToFirst()) {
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

  // Loads every transaction not yet synced, each with its transfers and its group, as one
  // consistent snapshot. The main query and both relation fetches run inside one transaction.
  @Override
  public Object getAllUnsyncedData(
      Continuation<? super List<GTransactionWithTransfersAndGroup>> $completion) {
    // NOT is_synced selects the rows whose flag is 0, the value the adapters write when isSynced
    // is false.
    final String _sql = "SELECT * FROM g_transactions WHERE NOT g_transactions.is_synced";
    // The query has no parameters, so the statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<GTransactionWithTransfersAndGroup>>() {
      @Override
      public List<GTransactionWithTransfersAndGroup> call() throws Exception {
        // The explicit transaction keeps the main rows and the separate transfer and group queries
        // in agreement. A write committed in between cannot pair a transaction with stale
        // relations.
        __db.beginTransaction();
        try {
          // true is passed here, as in every relation-loading reader, because the cursor is walked
          // twice: once to collect keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
            final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
            final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
            final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
            final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
            // Maps each transaction id to the list its transfers will be added to. The lists are
            // filled later by the batch transfer fetch.
            final LongSparseArray<ArrayList<GTransfer>> _collectiongTransactionLibJalmeniaSettlementsModelGTransfer = new LongSparseArray<ArrayList<GTransfer>>();
            // Maps each referenced group id to its Group. Entries start as null placeholders and
            // are replaced once the groups are loaded.
            final LongSparseArray<Group> _collectiongroupLibJalmeniaSettlementsModelGroup = new LongSparseArray<Group>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A list is created only the first time an id is seen. A repeated id reuses the same
              // list, so its transfers are not loaded twice.
              ArrayList<GTransfer> _tmpRelation = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<GTransfer>();
                _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.put(_tmpKey, _tmpRelation);
              }
              // Only non-null group_fk values are queued. Transactions without a group get a null
              // Group in the result.
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfGroupId);
                // The null value marks the key as wanted. The group fetch replaces it with the
                // loaded Group, or leaves it null when no such group row exists.
                _collectiongroupLibJalmeniaSettlementsModelGroup.put(_tmpKey_1, null);
              }
            }
            // Moving to position -1 rewinds the cursor, so the next moveToNext lands on the first
            // row again for the second pass.
            _cursor.moveToPosition(-1);
            // Both relation maps are filled before any result object is built, so each result
            // receives complete lists and groups.
            __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_collectiongTransactionLibJalmeniaSettlementsModelGTransfer);
            __fetchRelationshipgroupsAscomJalmeniaSettlementsModelGroup(_collectiongroupLibJalmeniaSettlementsModelGroup);
            // Result capacity comes from the main row count, giving one
            // GTransactionWithTransfersAndGroup per unsynced transaction.
            final List<GTransactionWithTransfersAndGroup> _result = new ArrayList<GTransactionWithTransfersAndGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GTransactionWithTransfersAndGroup _item;
              final GTransaction _tmpGTransaction;
              // The embedded GTransaction is null only when every one of its columns is NULL.
              // Otherwise it is mapped in full, even if some nullable columns are empty.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfReceipt) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCreatedById) && _cursor.isNull(_cursorIndexOfUpdatedById) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfPTransactionId) && _cursor.isNull(_cursorIndexOfPTransactionUuid) && _cursor.isNull(_cursorIndexOfExpenseType))) {
                _tmpGTransaction = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Date _tmpCreated;
                final Long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreated);
                _tmpCreated = __dateConverter.toDate(_tmp);
                final Date _tmpUpdated;
                final Long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
                _tmpUpdated = __dateConverter.toDate(_tmp_1);
                final Date _tmpDate;
                final Long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                _tmpDate = __dateConverter.toDate(_tmp_2);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpAccessCode;
                _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
                final String _tmpReceipt;
                _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
                final Period _tmpPeriod;
                _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                  _tmpGroupId = null;
                } else {
                  _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                final TransactionType _tmpType;
                final Integer _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfType);
                _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
                final boolean _tmpViewed;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
                _tmpViewed = _tmp_5 != 0;
                final long _tmpCreatedById;
                _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
                final Long _tmpUpdatedById;
                if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
                  _tmpUpdatedById = null;
                } else {
                  _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
                }
                final boolean _tmpIsSynced;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_6 != 0;
                final Long _tmpPTransactionId;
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
                _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
                _tmpGTransaction = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
              }
              final long _tmpKey_2;
              // The id is read again as the relation key. It is the same value the first pass used
              // to create the transfer list.
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<GTransfer> _tmpGTransfersRelationCollection = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey_2);
              // The fallback empty list covers an id with no list in the map, so the result never
              // holds a null transfer list.
              if (_tmpGTransfersRelationCollection == null) {
                _tmpGTransfersRelationCollection = new ArrayList<GTransfer>();
              }
              final Group _tmpGroup;
              // The group comes from the filled map. A group id whose row was not found keeps its
              // null placeholder, so _tmpGroup is null in that case too.
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfGroupId);
                _tmpGroup = _collectiongroupLibJalmeniaSettlementsModelGroup.get(_tmpKey_3);
              } else {
                _tmpGroup = null;
              }
              _item = new GTransactionWithTransfersAndGroup(_tmpGTransaction,_tmpGTransfersRelationCollection,_tmpGroup);
              _result.add(_item);
            }
            // Success is marked only after every result object is built. An exception while
            // mapping rolls back the read-only transaction and propagates to the caller.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released in the inner finally, before the transaction ends, because
            // this query runs only once.
            _statement.release();
          }
        } finally {
          // The outer finally always ends the transaction, whether mapping succeeded or threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot load of a transaction together with its transfers. It resumes with null when the id
  // has no row.
  @Override
  public Object getTransactionWithTransfers(final long transactionId,
      Continuation<? super GTransactionWithTransfers> $completion) {
    final String _sql = "SELECT * FROM g_transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    // Unlike getAllUnsyncedData, no explicit transaction wraps the two queries. A transfer write
    // committed between them could show in the transfer list without matching the transaction row
    // read just before.
    return CoroutinesRoom.execute(__db, false, new Callable<GTransactionWithTransfers>() {
      @Override
      public GTransactionWithTransfers call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final LongSparseArray<ArrayList<GTransfer>> _collectiongTransactionLibJalmeniaSettlementsModelGTransfer = new LongSparseArray<ArrayList<GTransfer>>();
          // The WHERE id clause limits this pass to at most one key, so the transfer fetch below
          // issues at most one IN query with one placeholder.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<GTransfer> _tmpRelation = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<GTransfer>();
              _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_collectiongTransactionLibJalmeniaSettlementsModelGTransfer);
          final GTransactionWithTransfers _result;
          // Only the first row becomes the result. An empty cursor returns null rather than an
          // object with a null transaction.
          if (_cursor.moveToFirst()) {
            final GTransaction _tmpGTransaction;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfReceipt) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCreatedById) && _cursor.isNull(_cursorIndexOfUpdatedById) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfPTransactionId) && _cursor.isNull(_cursorIndexOfPTransactionUuid) && _cursor.isNull(_cursorIndexOfExpenseType))) {
              _tmpGTransaction = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpCreated;
              final Long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated = __dateConverter.toDate(_tmp);
              final Date _tmpUpdated;
              final Long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
              _tmpUpdated = __dateConverter.toDate(_tmp_1);
              final Date _tmpDate;
              final Long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
              _tmpDate = __dateConverter.toDate(_tmp_2);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpAccessCode;
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
              final String _tmpReceipt;
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
              final Period _tmpPeriod;
              _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              final TransactionType _tmpType;
              final Integer _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfType);
              _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
              final boolean _tmpViewed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
              _tmpViewed = _tmp_5 != 0;
              final long _tmpCreatedById;
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
              final Long _tmpUpdatedById;
              if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
                _tmpUpdatedById = null;
              } else {
                _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
              }
              final boolean _tmpIsSynced;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_6 != 0;
              final Long _tmpPTransactionId;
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
              _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
              _tmpGTransaction = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Transfers are attached from the map filled by the batch fetch. A transaction with no
            // transfers receives the empty list created in the first pass.
            ArrayList<GTransfer> _tmpGTransfersRelationCollection = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey_1);
            if (_tmpGTransfersRelationCollection == null) {
              _tmpGTransfersRelationCollection = new ArrayList<GTransfer>();
            }
            _result = new GTransactionWithTransfers(_tmpGTransaction,_tmpGTransfersRelationCollection);
          } else {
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

  // One-shot lookup by pTransactionId. Because of LIMIT 1, the returned list holds one transaction
  // or none, even if several rows share that value.
  @Override
  public Object getGTransactionByPTransactionId(final long pTransactionId,
      Continuation<? super List<GTransaction>> $completion) {
    // LIMIT 1 without ORDER BY leaves it to SQLite which matching row comes back when there are
    // several.
    final String _sql = "SELECT * FROM g_transactions WHERE pTransactionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pTransactionId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<GTransaction>>() {
      @Override
      public List<GTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final List<GTransaction> _result = new ArrayList<GTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
            final Date _tmpUpdated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
            final boolean _tmpViewed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_5 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_6 != 0;
            final Long _tmpPTransactionId;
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
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
            _item = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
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

  // Emits how many transactions carry the given createdById, updated whenever g_transactions
  // changes.
  @Override
  public Flow<Integer> getTransactionsCreatedByMeCount(final long createdById) {
    // COUNT (*) counts whole rows, so a creator with no transactions yields 0 rather than no row.
    final String _sql = "SELECT COUNT (*) FROM g_transactions WHERE createdById = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createdById);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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

  // Emits the transactions of one expense type, with the type bound as the converter's text.
  @Override
  public Flow<List<GTransaction>> getTransactionsByExpenseType(final ExpenseType expenseType) {
    final String _sql = "SELECT * FROM g_transactions WHERE expense_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __expenseTypeConverter.fromExpenseType(expenseType);
    // When the converter returns null, NULL is bound, and expense_type = NULL never matches, so
    // that Flow emits empty lists.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transactions"}, new Callable<List<GTransaction>>() {
      @Override
      public List<GTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final List<GTransaction> _result = new ArrayList<GTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransaction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreated;
            final Long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp_1);
            final Date _tmpUpdated;
            final Long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_2);
            final Date _tmpDate;
            final Long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_3);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpReceipt;
            _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPeriod);
            final Period _tmpPeriod;
            _tmpPeriod = __periodConverter.toPeriod(_tmp_4);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final TransactionType _tmpType;
            final Integer _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_5);
            final boolean _tmpViewed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_6 != 0;
            final long _tmpCreatedById;
            _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final Long _tmpPTransactionId;
            if (_cursor.isNull(_cursorIndexOfPTransactionId)) {
              _tmpPTransactionId = null;
            } else {
              _tmpPTransactionId = _cursor.getLong(_cursorIndexOfPTransactionId);
            }
            final String _tmpPTransactionUuid;
            _tmpPTransactionUuid = _cursor.getString(_cursorIndexOfPTransactionUuid);
            final ExpenseType _tmpExpenseType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfExpenseType);
            _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_8);
            _item = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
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

  // Emits the transactions of one expense type, each paired with all of its transfers. The filter
  // follows the same null rule as getTransactionsByExpenseType.
  @Override
  public Flow<List<GTransactionWithTransfers>> getTransactionsWithTransfersByExpenseType(
      final ExpenseType expenseType) {
    final String _sql = "SELECT * FROM g_transactions WHERE expense_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __expenseTypeConverter.fromExpenseType(expenseType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // g_transfer is watched as well as g_transactions, because a change to a transfer alters the
    // attached lists even when no transaction row changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer","g_transactions"}, new Callable<List<GTransactionWithTransfers>>() {
      @Override
      public List<GTransactionWithTransfers> call() throws Exception {
        // true here as well, because the cursor is rewound and walked a second time after the
        // transfer fetch.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final LongSparseArray<ArrayList<GTransfer>> _collectiongTransactionLibJalmeniaSettlementsModelGTransfer = new LongSparseArray<ArrayList<GTransfer>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<GTransfer> _tmpRelation = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<GTransfer>();
              _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.put(_tmpKey, _tmpRelation);
            }
          }
          // The first pass only collected ids. The rewind lets the second pass map the same rows
          // into results.
          _cursor.moveToPosition(-1);
          // The fetch runs on every emission, so each new list reflects the transfers as of that
          // run.
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_collectiongTransactionLibJalmeniaSettlementsModelGTransfer);
          final List<GTransactionWithTransfers> _result = new ArrayList<GTransactionWithTransfers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransactionWithTransfers _item;
            final GTransaction _tmpGTransaction;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfReceipt) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCreatedById) && _cursor.isNull(_cursorIndexOfUpdatedById) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfPTransactionId) && _cursor.isNull(_cursorIndexOfPTransactionUuid) && _cursor.isNull(_cursorIndexOfExpenseType))) {
              _tmpGTransaction = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpCreated;
              final Long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated = __dateConverter.toDate(_tmp_1);
              final Date _tmpUpdated;
              final Long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
              _tmpUpdated = __dateConverter.toDate(_tmp_2);
              final Date _tmpDate;
              final Long _tmp_3;
              _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
              _tmpDate = __dateConverter.toDate(_tmp_3);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpAccessCode;
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
              final String _tmpReceipt;
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPeriod);
              final Period _tmpPeriod;
              _tmpPeriod = __periodConverter.toPeriod(_tmp_4);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              final TransactionType _tmpType;
              final Integer _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfType);
              _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_5);
              final boolean _tmpViewed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfViewed);
              _tmpViewed = _tmp_6 != 0;
              final long _tmpCreatedById;
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
              final Long _tmpUpdatedById;
              if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
                _tmpUpdatedById = null;
              } else {
                _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
              }
              final boolean _tmpIsSynced;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_7 != 0;
              final Long _tmpPTransactionId;
              if (_cursor.isNull(_cursorIndexOfPTransactionId)) {
                _tmpPTransactionId = null;
              } else {
                _tmpPTransactionId = _cursor.getLong(_cursorIndexOfPTransactionId);
              }
              final String _tmpPTransactionUuid;
              _tmpPTransactionUuid = _cursor.getString(_cursorIndexOfPTransactionUuid);
              final ExpenseType _tmpExpenseType;
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfExpenseType);
              _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_8);
              _tmpGTransaction = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<GTransfer> _tmpGTransfersRelationCollection = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey_1);
            if (_tmpGTransfersRelationCollection == null) {
              _tmpGTransfersRelationCollection = new ArrayList<GTransfer>();
            }
            _item = new GTransactionWithTransfers(_tmpGTransaction,_tmpGTransfersRelationCollection);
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

  // Emits every transaction that has an expense type, each with its transfers. Rows stored with a
  // NULL expense type are excluded.
  @Override
  public Flow<List<GTransactionWithTransfers>> getTransactionsWithTransfersAndExpenseType() {
    // IS NOT NULL is used because a comparison with = would never match NULL. With no parameters,
    // zero slots are acquired.
    final String _sql = "SELECT * FROM g_transactions WHERE expense_type IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"g_transfer","g_transactions"}, new Callable<List<GTransactionWithTransfers>>() {
      @Override
      public List<GTransactionWithTransfers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_updated");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_code");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_path");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_fk");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfPTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionId");
          final int _cursorIndexOfPTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "pTransactionUuid");
          final int _cursorIndexOfExpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_type");
          final LongSparseArray<ArrayList<GTransfer>> _collectiongTransactionLibJalmeniaSettlementsModelGTransfer = new LongSparseArray<ArrayList<GTransfer>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<GTransfer> _tmpRelation = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<GTransfer>();
              _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          // The same batch transfer fetch as the other relation readers fills the per-id lists
          // before results are assembled.
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_collectiongTransactionLibJalmeniaSettlementsModelGTransfer);
          final List<GTransactionWithTransfers> _result = new ArrayList<GTransactionWithTransfers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GTransactionWithTransfers _item;
            final GTransaction _tmpGTransaction;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfReceipt) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfViewed) && _cursor.isNull(_cursorIndexOfCreatedById) && _cursor.isNull(_cursorIndexOfUpdatedById) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfPTransactionId) && _cursor.isNull(_cursorIndexOfPTransactionUuid) && _cursor.isNull(_cursorIndexOfExpenseType))) {
              _tmpGTransaction = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpCreated;
              final Long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated = __dateConverter.toDate(_tmp);
              final Date _tmpUpdated;
              final Long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
              _tmpUpdated = __dateConverter.toDate(_tmp_1);
              final Date _tmpDate;
              final Long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
              _tmpDate = __dateConverter.toDate(_tmp_2);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpAccessCode;
              _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
              final String _tmpReceipt;
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriod);
              final Period _tmpPeriod;
              _tmpPeriod = __periodConverter.toPeriod(_tmp_3);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              final TransactionType _tmpType;
              final Integer _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfType);
              _tmpType = __transactionTypeConverter.toGTransactionType(_tmp_4);
              final boolean _tmpViewed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfViewed);
              _tmpViewed = _tmp_5 != 0;
              final long _tmpCreatedById;
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
              final Long _tmpUpdatedById;
              if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
                _tmpUpdatedById = null;
              } else {
                _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
              }
              final boolean _tmpIsSynced;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_6 != 0;
              final Long _tmpPTransactionId;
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
              _tmpExpenseType = __expenseTypeConverter.toExpenseType(_tmp_7);
              _tmpGTransaction = new GTransaction(_tmpId,_tmpCreated,_tmpUpdated,_tmpDate,_tmpUuid,_tmpAccessCode,_tmpReceipt,_tmpDescription,_tmpCategory,_tmpPeriod,_tmpGroupId,_tmpType,_tmpViewed,_tmpCreatedById,_tmpUpdatedById,_tmpIsSynced,_tmpPTransactionId,_tmpPTransactionUuid,_tmpExpenseType);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<GTransfer> _tmpGTransfersRelationCollection = _collectiongTransactionLibJalmeniaSettlementsModelGTransfer.get(_tmpKey_1);
            if (_tmpGTransfersRelationCollection == null) {
              _tmpGTransfersRelationCollection = new ArrayList<GTransfer>();
            }
            _item = new GTransactionWithTransfers(_tmpGTransaction,_tmpGTransfersRelationCollection);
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

  // Fills each list in _map with the transfers whose g_transaction_fk equals that list's key. It
  // works in place and returns nothing; callers read the filled lists from the same map
  // afterwards.
  private void __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(
      final LongSparseArray<ArrayList<GTransfer>> _map) {
    // An empty map returns at once without building or running an empty IN () query.
    if (_map.isEmpty()) {
      return;
    }
    // Maps with more than 999 keys are split, because 999 is SQLite's long-standing default limit
    // on bound parameters per statement. For example, 2500 keys become chunks of 999, 999 and 502.
    if (_map.size() > 999) {
      // Split the work into chunks of 999 keys
      LongSparseArray<ArrayList<GTransfer>> _tmpInnerMap = new LongSparseArray<ArrayList<GTransfer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so transfers added while the chunk is
        // processed appear in _map directly and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full chunk is processed through a recursive call that takes the at-most-999 path,
        // and a fresh map starts the next chunk.
        if (_tmpIndex == 999) {
          __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GTransfer>>(999);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, 502 keys in the example above, is processed after the loop. When
      // the size is an exact multiple of 999, the counter is 0 here and this call is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipgTransferAscomJalmeniaSettlementsModelGTransfer(_tmpInnerMap);
      }
      // Returning here prevents the full, oversized map from also running through the single-query
      // path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, so the names looked up later are known in advance.
    _stringBuilder.append("SELECT `id`,`ts_created`,`ts_updated`,`uuid`,`amount`,`default_currency`,`rate`,`g_transaction_fk`,`transfer_direction`,`g_virtual_user_fk` FROM `g_transfer` WHERE `g_transaction_fk` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key separated by commas. For example, three keys give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list is the only parameterised part
    // of the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order. Order does not matter for IN, but the count must equal the
    // placeholders written above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query runs with whatever transaction the caller holds. Inside getAllUnsyncedData, that
    // is its open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, and every field below has a matching
      // default for a missing column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "g_transaction_fk");
      // Without the key column no row can be matched to a list, so the method stops. The lists
      // stay empty, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "ts_created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "ts_updated");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "default_currency");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_cursor, "g_transaction_fk");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndex(_cursor, "transfer_direction");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "g_virtual_user_fk");
      while(_cursor.moveToNext()) {
        // Each row is routed to the list of its transaction id. A row whose key is not in the map
        // gets null here and is skipped.
        final ArrayList<GTransfer> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final GTransfer _item_1;
          final long _tmpId;
          // A missing column falls back to 0 for numbers, false for flags and null for objects, so
          // each row still becomes an object.
          _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getLong(_cursorIndexOfId);
          final Date _tmpCreated;
          final Long _tmp;
          if (_cursorIndexOfCreated == -1) {
            _tmpCreated = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
          }
          final Date _tmpUpdated;
          final Long _tmp_1;
          if (_cursorIndexOfUpdated == -1) {
            _tmpUpdated = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
          }
          final String _tmpUuid;
          if (_cursorIndexOfUuid == -1) {
            _tmpUuid = null;
          } else {
            // uuid is checked for NULL here and left null in that case, whereas the Flow readers
            // pass getString's result through directly.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
          }
          final double _tmpAmount;
          if (_cursorIndexOfAmount == -1) {
            _tmpAmount = 0;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          final Currency _tmpCurrency;
          final Long _tmp_2;
          if (_cursorIndexOfCurrency == -1) {
            _tmpCurrency = null;
          } else {
            // Currency and direction go through the same converters as the direct transfer
            // readers, so batch-loaded transfers match those read one by one.
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
          }
          final double _tmpRate;
          if (_cursorIndexOfRate == -1) {
            _tmpRate = 0;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
          final Long _tmpTransactionId;
          if (_cursorIndexOfTransactionId == -1) {
            _tmpTransactionId = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
            }
          }
          final TransferDirection _tmpDirection;
          final Integer _tmp_3;
          if (_cursorIndexOfDirection == -1) {
            _tmpDirection = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirection);
            _tmpDirection = __transferDirectionConverter.toGTransferDirection(_tmp_3);
          }
          final long _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = 0;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          _item_1 = new GTransfer(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpAmount,_tmpCurrency,_tmpRate,_tmpTransactionId,_tmpDirection,_tmpUserId);
          // The transfer is added to the list the caller already holds a reference to, which is
          // how the result reaches the caller.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Replaces each null placeholder in _map with the Group whose id matches its key. Keys with no
  // matching group row keep their null value.
  private void __fetchRelationshipgroupsAscomJalmeniaSettlementsModelGroup(
      final LongSparseArray<Group> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key chunking as the transfer fetch. For example, 1200 group ids are loaded as 999
    // and then 201.
    if (_map.size() > 999) {
      // Split the work into chunks of 999 keys
      LongSparseArray<Group> _tmpInnerMap = new LongSparseArray<Group>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks start with null placeholders. Unlike transfer lists, the loaded Group objects are
        // new, so they have to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgroupsAscomJalmeniaSettlementsModelGroup(_tmpInnerMap);
          // putAll writes the chunk's loaded groups back into _map. Without it, groups loaded for
          // chunks would stay in the temporary map, and callers would see null for every group.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Group>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupsAscomJalmeniaSettlementsModelGroup(_tmpInnerMap);
        // The last partial chunk is copied back the same way before returning.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list for the groups table fixes which fields the loop below can find.
    // Any column absent from the cursor falls back to a default.
    _stringBuilder.append("SELECT `id`,`ts_created`,`ts_updated`,`uuid`,`currency`,`avatar_path`,`description`,`group_name`,`position`,`is_archived`,`sync_code`,`gcm_topic_id`,`is_synced` FROM `groups` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is written per group id, mirroring the transfer fetch. For example, two ids
    // give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The id column serves as both the match key and the Group's own id field.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "ts_created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "ts_updated");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "currency");
      final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndex(_cursor, "avatar_path");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "group_name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndex(_cursor, "is_archived");
      final int _cursorIndexOfSyncCode = CursorUtil.getColumnIndex(_cursor, "sync_code");
      final int _cursorIndexOfGcmTopicId = CursorUtil.getColumnIndex(_cursor, "gcm_topic_id");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "is_synced");
      while(_cursor.moveToNext()) {
        // Rows with a NULL id cannot match any key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is needed rather than a get-null test, because every wanted key still holds
        // a null placeholder at this point.
        if (_map.containsKey(_tmpKey)) {
          final Group _item_1;
          final long _tmpId;
          // Missing columns default to 0, false or null, so a Group is still built from whatever
          // columns exist.
          _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getLong(_cursorIndexOfId);
          final Date _tmpCreated;
          final Long _tmp;
          if (_cursorIndexOfCreated == -1) {
            _tmpCreated = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.toDate(_tmp);
          }
          final Date _tmpUpdated;
          final Long _tmp_1;
          if (_cursorIndexOfUpdated == -1) {
            _tmpUpdated = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.toDate(_tmp_1);
          }
          final String _tmpUuid;
          if (_cursorIndexOfUuid == -1) {
            _tmpUuid = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
          }
          final Currency _tmpCurrency;
          final Long _tmp_2;
          if (_cursorIndexOfCurrency == -1) {
            _tmpCurrency = null;
          } else {
            // The group currency goes through the same Currency converter as transfer currencies.
            _tmp_2 = _cursor.getLong(_cursorIndexOfCurrency);
            _tmpCurrency = __currencyConverter.toCurrency(_tmp_2);
          }
          final String _tmpAvatarPath;
          if (_cursorIndexOfAvatarPath == -1) {
            _tmpAvatarPath = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
              _tmpAvatarPath = null;
            } else {
              _tmpAvatarPath = _cursor.getString(_cursorIndexOfAvatarPath);
            }
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
          }
          final int _tmpPosition;
          // position falls back to 0 and is_archived to false when absent. A stored flag counts as
          // true for any nonzero value.
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = 0;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final boolean _tmpIsArchived;
          if (_cursorIndexOfIsArchived == -1) {
            _tmpIsArchived = false;
          } else {
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
          }
          final String _tmpSyncCode;
          if (_cursorIndexOfSyncCode == -1) {
            _tmpSyncCode = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfSyncCode)) {
              _tmpSyncCode = null;
            } else {
              _tmpSyncCode = _cursor.getString(_cursorIndexOfSyncCode);
            }
          }
          final String _tmpGcmTopicId;
          if (_cursorIndexOfGcmTopicId == -1) {
            _tmpGcmTopicId = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfGcmTopicId)) {
              _tmpGcmTopicId = null;
            } else {
              _tmpGcmTopicId = _cursor.getString(_cursorIndexOfGcmTopicId);
            }
          }
          final boolean _tmpIsSynced;
          if (_cursorIndexOfIsSynced == -1) {
            _tmpIsSynced = false;
          } else {
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_4 != 0;
          }
          _item_1 = new Group(_tmpId,_tmpCreated,_tmpUpdated,_tmpUuid,_tmpCurrency,_tmpAvatarPath,_tmpDescription,_tmpName,_tmpPosition,_tmpIsArchived,_tmpSyncCode,_tmpGcmTopicId,_tmpIsSynced);
          // The placeholder is overwritten with the loaded Group, in the map the caller passed in
          // or in a chunk map that putAll then copies back.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the id column is
      // missing.
      _cursor.close();
    }
  }
}
