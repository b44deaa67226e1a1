/*
 * Stores and reads per-account, per-address measurement records in SQLite through Room: steps, day
 * totals, heart rate, oxygen, blood pressure, sleep, and mood and pressure. The constructor builds
 * one insertion adapter per record type and one delete adapter for blood pressure, and each write
 * method wraps its adapter call in an explicit transaction. Each query method binds its arguments
 * into a pooled RoomSQLiteQuery and runs it on the shared RoomDatabase. It maps every cursor row
 * to a new bean through setters, then closes the cursor and releases the statement in a finally
 * block. Dates travel as text through TimeConverter or DateConverter, sleep detail through
 * SleepItemConverter, and booleans as 1 or 0.
 */
package com.oblator.kavvo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.SleepRecord;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.database.converter.DateConverter;
import com.oblator.kavvo.database.converter.SleepItemConverter;
import com.oblator.kavvo.database.converter.TimeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every method runs synchronously on the caller's thread against __db. The only state is the set
 * of final adapters assigned in the constructor, and none of them is reassigned afterwards, so
 * nothing here depends on the order of calls.
 */
public final class SyncDataDao_Impl extends SyncDataDao {
  /**
   * Database handle used by every transaction and query in this class. The same instance is passed
   * to each adapter, so all statements compile against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for StepItem rows. Its bind routine writes seven parameters in the column order
   * of its INSERT text.
   */
  private final EntityInsertionAdapter<StepItem> __insertionAdapterOfStepItem;

  /**
   * Insert adapter for DayTotalData rows, binding fifteen parameters. Unlike the other tables, its
   * time column is a raw long named timeStamp rather than converted text.
   */
  private final EntityInsertionAdapter<DayTotalData> __insertionAdapterOfDayTotalData;

  /**
   * Insert adapter for HeartRateItem rows. Its column list starts with account and then address,
   * so parameter 1 is the account.
   */
  private final EntityInsertionAdapter<HeartRateItem> __insertionAdapterOfHeartRateItem;

  /**
   * Insert adapter for OxygenItem rows. Address sits fourth in its column list, after oxygen, so
   * its bind indices differ from the heart-rate adapter's.
   */
  private final EntityInsertionAdapter<OxygenItem> __insertionAdapterOfOxygenItem;

  /**
   * Insert adapter for BloodPressureItem rows. It is paired with the delete adapter below, which
   * removes rows from the same table.
   */
  private final EntityInsertionAdapter<BloodPressureItem> __insertionAdapterOfBloodPressureItem;

  /**
   * Insert adapter for SleepRecord rows. It is the only adapter that folds a list field (detail)
   * into text, and the only one that uses DateConverter for its date column.
   */
  private final EntityInsertionAdapter<SleepRecord> __insertionAdapterOfSleepRecord;

  /**
   * Insert adapter for MoodPressureItem rows, storing pressure, mood and type as integers.
   */
  private final EntityInsertionAdapter<MoodPressureItem> __insertionAdapterOfMoodPressureItem;

  /**
   * Delete adapter that removes BloodPressureItem rows matched on time, account and address. No
   * other record type has a delete path in this class.
   */
  private final EntityDeletionOrUpdateAdapter<BloodPressureItem> __deletionAdapterOfBloodPressureItem;

  /**
   * Builds every adapter once against the given database, so later inserts and deletes only bind
   * values and run. Each anonymous adapter receives __db through its superclass constructor, and
   * Room reuses the compiled statement across calls.
   */
  public SyncDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepItem = new EntityInsertionAdapter<StepItem>(__db) {
      @Override
      public String createQuery() {
        // With SQLite's OR REPLACE, a uniqueness conflict deletes the clashing row and inserts
        // this one. Saving an item whose key already exists therefore overwrites the old row
        // instead of throwing.
        return "INSERT OR REPLACE INTO `StepItem` (`address`,`account`,`time`,`step`,`distance`,`calories`,`isSync`) VALUES (?,?,?,?,?,?,?)";
      }

      // Fills the seven placeholders. Index n here must match the n-th name in the column list
      // above, so reordering only one side silently stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, StepItem value) {
        // Android's bindString rejects a null value, so each nullable string is checked first and
        // written as SQL NULL instead.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        // The Date is stored as the text TimeConverter produces. A null result from the converter
        // becomes NULL in the time column.
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // step is widened to a long for binding and stored as an SQLite INTEGER.
        stmt.bindLong(4, value.getStep());
        // distance and calories go in as doubles; the step readers take them back with getFloat,
        // so values narrow to float precision on read.
        stmt.bindDouble(5, value.getDistance());
        stmt.bindDouble(6, value.getCalories());
        // SQL has no boolean type, so isSync is stored as 1 for true and 0 for false. The unsynced
        // queries bind the same encoding, so they match exactly the rows written here.
        final int _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfDayTotalData = new EntityInsertionAdapter<DayTotalData>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders. For example, timeStamp is parameter 3, goalCalories parameter 14
        // and isSync parameter 15, matching the bind calls below one for one.
        return "INSERT OR REPLACE INTO `DayTotalData` (`address`,`account`,`timeStamp`,`step`,`distance`,`calories`,`deepSleep`,`lightSleep`,`heartRate`,`deltaStep`,`deltaDistance`,`deltaCalorie`,`goalStep`,`goalCalories`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayTotalData value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        // timeStamp is stored as a plain integer with no converter, which lets queryTodayData
        // match it by exact numeric equality and lets the day queries sort it numerically.
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getStep());
        // distance and calories are bound as integers here, unlike StepItem where columns of the
        // same names hold floating-point values.
        stmt.bindLong(5, value.getDistance());
        stmt.bindLong(6, value.getCalories());
        stmt.bindLong(7, value.getDeepSleep());
        stmt.bindLong(8, value.getLightSleep());
        stmt.bindLong(9, value.getHeartRate());
        stmt.bindLong(10, value.getDeltaStep());
        stmt.bindLong(11, value.getDeltaDistance());
        stmt.bindLong(12, value.getDeltaCalorie());
        stmt.bindLong(13, value.getGoalStep());
        // goalCalories is the only floating-point value in a day row, so it alone uses bindDouble.
        stmt.bindDouble(14, value.getGoalCalories());
        final int _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__insertionAdapterOfHeartRateItem = new EntityInsertionAdapter<HeartRateItem>(__db) {
      @Override
      public String createQuery() {
        // The column order account, address, time, heartRate, type, isSync fixes parameters 1 to 6
        // in bind below.
        return "INSERT OR REPLACE INTO `HeartRateItem` (`account`,`address`,`time`,`heartRate`,`type`,`isSync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateItem value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // Time text comes from TimeConverter. queryHeartBetween converts its bounds with the same
        // converter, so BETWEEN compares texts of the same origin.
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getHeartRate());
        // type is stored as its raw integer; no mapping is applied on write or read.
        stmt.bindLong(5, value.getType());
        final int _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfOxygenItem = new EntityInsertionAdapter<OxygenItem>(__db) {
      @Override
      public String createQuery() {
        // Here time is parameter 2 and address is parameter 4, so this bind cannot be copied from
        // the heart-rate adapter without renumbering.
        return "INSERT OR REPLACE INTO `OxygenItem` (`account`,`time`,`oxygen`,`address`,`type`,`isSync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OxygenItem value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // oxygen takes parameter 3, between time and address, following this table's column list.
        stmt.bindLong(3, value.getOxygen());
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        stmt.bindLong(5, value.getType());
        final int _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfBloodPressureItem = new EntityInsertionAdapter<BloodPressureItem>(__db) {
      @Override
      public String createQuery() {
        // Seven columns: sbp and dbp take parameters 3 and 4, address takes 5 and type takes 6.
        return "INSERT OR REPLACE INTO `BloodPressureItem` (`account`,`time`,`sbp`,`dbp`,`address`,`type`,`isSync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressureItem value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        // The same time text is the first key in the delete adapter's WHERE clause. A row can only
        // be deleted later by an item whose time converts to exactly this text.
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Both pressure values are stored as integers and read back with getInt.
        stmt.bindLong(3, value.getSbp());
        stmt.bindLong(4, value.getDbp());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        stmt.bindLong(6, value.getType());
        final int _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfSleepRecord = new EntityInsertionAdapter<SleepRecord>(__db) {
      @Override
      public String createQuery() {
        // The date column is filled by DateConverter rather than TimeConverter, and detail holds
        // the serialised list.
        return "INSERT OR REPLACE INTO `SleepRecord` (`account`,`address`,`date`,`deepSleep`,`lightSleep`,`soberSleep`,`detail`,`isSync`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecord value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // DateConverter, not TimeConverter, formats this column. querySleepBetween and
        // querySleepRecord convert their Date arguments with the same DateConverter, so stored and
        // bound texts share one format.
        final String _tmp = DateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getDeepSleep());
        stmt.bindLong(5, value.getLightSleep());
        stmt.bindLong(6, value.getSoberSleep());
        // The whole detail list is folded into one text value. A null result is stored as NULL,
        // and on read that NULL is passed back into SleepItemConverter.fromStr.
        final String _tmp_1 = SleepItemConverter.fromList(value.getDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // isSync is parameter 8 here because this table has eight columns, one more than most
        // others.
        final int _tmp_2 = value.isSync() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__insertionAdapterOfMoodPressureItem = new EntityInsertionAdapter<MoodPressureItem>(__db) {
      @Override
      public String createQuery() {
        // Seven columns: pressure, mood and type are integers at parameters 4, 5 and 6.
        return "INSERT OR REPLACE INTO `MoodPressureItem` (`account`,`address`,`time`,`pressure`,`mood`,`type`,`isSync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodPressureItem value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // Time text again comes from TimeConverter, matching what queryMoodPressureBetween binds
        // for its bounds.
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // pressure and mood are written as longs and read back with getInt.
        stmt.bindLong(4, value.getPressure());
        stmt.bindLong(5, value.getMood());
        stmt.bindLong(6, value.getType());
        final int _tmp_1 = value.isSync() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Room's deletion adapter runs this DELETE once for each item it is given, binding that item's
    // key fields each time.
    this.__deletionAdapterOfBloodPressureItem = new EntityDeletionOrUpdateAdapter<BloodPressureItem>(__db) {
      @Override
      public String createQuery() {
        // SQL '=' never matches NULL. An item whose time, account or address binds as NULL
        // therefore deletes nothing, even when a row with the same visible values exists.
        return "DELETE FROM `BloodPressureItem` WHERE `time` = ? AND `account` = ? AND `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressureItem value) {
        // Parameters are bound in WHERE order: time, then account, then address. This differs from
        // the insert order, where account comes first.
        final String _tmp = TimeConverter.fromDate(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
      }
    };
  }

  /**
   * Reports that this DAO needs no converter instances supplied by the database. TimeConverter,
   * DateConverter and SleepItemConverter are all reached through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one step row in its own transaction. The adapter's OR REPLACE lets a repeated key
   * overwrite the earlier row.
   */
  @Override
  public void insert(final StepItem stepItem) {
    // Room throws here if the calling thread belongs to a suspending (coroutine) transaction,
    // because this blocking call would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // An explicit transaction makes the write all-or-nothing: an exception during bind or insert
    // leaves no partial change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepItem.insert(stepItem);
      // Marking success before the finally block is what makes endTransaction commit. If insert
      // throws, this line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed before the method
      // returns or rethrows.
      __db.endTransaction();
    }
  }

  /**
   * Returns all step rows for one account and address pair, sorted by time text descending. When
   * nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<StepItem> queryStepItemAll(final String account, final String address) {
    // ORDER BY time sorts the stored text, so the result follows the text order of TimeConverter's
    // output.
    final String _sql = "SELECT * FROM StepItem WHERE account = ? and address =? ORDER BY time Desc";
    // acquire takes a statement from Room's shared pool, sized for two bound arguments. It must be
    // released afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null account binds NULL. Because 'account = NULL' is never true in SQL, passing null for
    // either argument yields an empty list.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. Rows are read
    // from this cursor as the loop advances.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      // Pre-sized to the row count so the list does not regrow while it fills.
      final List<StepItem> _result = new ArrayList<StepItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepItem _item;
        // A new bean is created for each row and filled through setters. The same row mapping
        // appears in all four step queries, so adding a StepItem column means updating each of
        // them.
        _item = new StepItem();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        // TimeConverter.fromStr parses the stored text back into a Date. A NULL column passes null
        // into it.
        _tmpTime = TimeConverter.fromStr(_tmp);
        _item.setTime(_tmpTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        // Any non-zero integer reads as synced: a stored 1, or 2, gives true, and only 0 gives
        // false.
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      // The list keeps cursor order, so index 0 holds the row with the greatest time text.
      return _result;
    } finally {
      // Both cleanup steps run whether mapping succeeds or throws. The cursor's resources are
      // freed and the pooled statement is returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Saves one day total in its own transaction. Because of OR REPLACE, saving a day again
   * overwrites the earlier row whenever the keys clash.
   */
  @Override
  public void insert(final DayTotalData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds all fifteen columns; there is no partial update of selected fields.
      __insertionAdapterOfDayTotalData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one heart-rate sample in its own transaction, with rollback if the insert throws.
   */
  @Override
  public void insert(final HeartRateItem heartRateItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartRateItem.insert(heartRateItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one oxygen sample in its own transaction. The bind order follows this table's own column
   * list, with address fourth.
   */
  @Override
  public void insert(final OxygenItem oxygenItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOxygenItem.insert(oxygenItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one blood-pressure reading. Removing it later with deleteList needs the same time text,
   * account and address, all non-null.
   */
  @Override
  public void insert(final BloodPressureItem bloodPressureItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBloodPressureItem.insert(bloodPressureItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one sleep record, including its serialised detail list, in a single transaction.
   */
  @Override
  public void insert(final SleepRecord sleepRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepRecord.insert(sleepRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one mood and pressure sample in its own transaction.
   */
  @Override
  public void insert(final MoodPressureItem moodPressureItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoodPressureItem.insert(moodPressureItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every given item in one transaction, so a failure partway rolls back the earlier
   * deletes. An empty array runs no DELETE and commits an empty transaction.
   */
  @Override
  public void deleteList(final BloodPressureItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows were removed, but that count is not used. Items that
      // match no row are skipped without error.
      __deletionAdapterOfBloodPressureItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the varargs delete. It has the same single-transaction behaviour and the same
   * NULL-key rule: items with a null time, account or address remove nothing.
   */
  @Override
  public void deleteList(final List<BloodPressureItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBloodPressureItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns step rows for the pair whose time text lies between the two bound texts, inclusive at
   * both ends, newest first.
   */
  @Override
  protected List<StepItem> queryStepBetween(final String account, final String address,
      final Date startTime, final Date endTime) {
    // BETWEEN is inclusive: a row whose time converts to exactly the start or end text is
    // included. With reversed bounds (start after end), no row satisfies both comparisons and the
    // list is empty.
    final String _sql = "SELECT * FROM StepItem WHERE account = ? and address =? and time BETWEEN ? AND ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // The bounds go through the same TimeConverter as stored times, so the comparison is text
    // against text. If either bound converts to null, BETWEEN yields NULL and no row is returned.
    final String _tmp = TimeConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    // Parameter 4 is the upper bound. Placeholder order here is account, address, start, end,
    // matching the SQL text.
    final String _tmp_1 = TimeConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<StepItem> _result = new ArrayList<StepItem>(_cursor.getCount());
      // Same row mapping as queryStepItemAll; only the WHERE clause and bound arguments differ.
      while (_cursor.moveToNext()) {
        final StepItem _item;
        _item = new StepItem();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_2);
        _item.setTime(_tmpTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns step rows of every account and address whose isSync equals the argument. Passing false
   * selects rows stored with 0, and true selects those stored with 1.
   */
  @Override
  protected List<StepItem> queryUnSyncStepItem(final boolean sync) {
    final String _sql = "SELECT * FROM StepItem WHERE isSync = ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag uses the same 1/0 encoding as the insert adapters, so equality matches exactly the
    // rows they wrote.
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<StepItem> _result = new ArrayList<StepItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepItem _item;
        _item = new StepItem();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_1);
        _item.setTime(_tmpTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every step row regardless of account or address, newest time text first.
   */
  @Override
  public List<StepItem> queryAll() {
    final String _sql = "SELECT * FROM StepItem ORDER BY time Desc";
    // Zero arguments are requested from the pool because nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<StepItem> _result = new ArrayList<StepItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepItem _item;
        _item = new StepItem();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp);
        _item.setTime(_tmpTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists day totals for one account and address, ordered by timeStamp descending. The sort is
   * numeric, so timestamp 200 comes before 100.
   */
  @Override
  public List<DayTotalData> queryAllDayData(final String account, final String address) {
    // SQLite table names are case-insensitive, so daytotaldata refers to the DayTotalData table
    // the insert adapter writes.
    final String _sql = "SELECT * FROM daytotaldata where account = ? and address =? ORDER BY timeStamp Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDeltaStep = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaStep");
      final int _cursorIndexOfDeltaDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaDistance");
      final int _cursorIndexOfDeltaCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCalorie");
      final int _cursorIndexOfGoalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "goalStep");
      final int _cursorIndexOfGoalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCalories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<DayTotalData> _result = new ArrayList<DayTotalData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DayTotalData _item;
        _item = new DayTotalData();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final long _tmpTimeStamp;
        // timeStamp is read with getLong, keeping the full 64-bit value it was stored with.
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpDistance;
        // distance and calories were bound as integers and are read back with getInt. A stored
        // value outside int range would not survive this read unchanged.
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item.setCalories(_tmpCalories);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _item.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _item.setLightSleep(_tmpLightSleep);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpDeltaStep;
        _tmpDeltaStep = _cursor.getInt(_cursorIndexOfDeltaStep);
        _item.setDeltaStep(_tmpDeltaStep);
        final int _tmpDeltaDistance;
        _tmpDeltaDistance = _cursor.getInt(_cursorIndexOfDeltaDistance);
        _item.setDeltaDistance(_tmpDeltaDistance);
        final int _tmpDeltaCalorie;
        _tmpDeltaCalorie = _cursor.getInt(_cursorIndexOfDeltaCalorie);
        _item.setDeltaCalorie(_tmpDeltaCalorie);
        final int _tmpGoalStep;
        _tmpGoalStep = _cursor.getInt(_cursorIndexOfGoalStep);
        _item.setGoalStep(_tmpGoalStep);
        final float _tmpGoalCalories;
        // goalCalories is read with getFloat, matching its floating-point binding.
        _tmpGoalCalories = _cursor.getFloat(_cursorIndexOfGoalCalories);
        _item.setGoalCalories(_tmpGoalCalories);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the day total with the largest timeStamp for the pair, or null when none exists. All
   * matching rows are fetched, but only the first is mapped.
   */
  @Override
  public DayTotalData queryLastDayData(final String account, final String address) {
    final String _sql = "SELECT * FROM daytotaldata where account = ? and address =? ORDER BY timeStamp Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDeltaStep = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaStep");
      final int _cursorIndexOfDeltaDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaDistance");
      final int _cursorIndexOfDeltaCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCalorie");
      final int _cursorIndexOfGoalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "goalStep");
      final int _cursorIndexOfGoalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCalories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final DayTotalData _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        _result = new DayTotalData();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _result.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _result.setLightSleep(_tmpLightSleep);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.setHeartRate(_tmpHeartRate);
        final int _tmpDeltaStep;
        _tmpDeltaStep = _cursor.getInt(_cursorIndexOfDeltaStep);
        _result.setDeltaStep(_tmpDeltaStep);
        final int _tmpDeltaDistance;
        _tmpDeltaDistance = _cursor.getInt(_cursorIndexOfDeltaDistance);
        _result.setDeltaDistance(_tmpDeltaDistance);
        final int _tmpDeltaCalorie;
        _tmpDeltaCalorie = _cursor.getInt(_cursorIndexOfDeltaCalorie);
        _result.setDeltaCalorie(_tmpDeltaCalorie);
        final int _tmpGoalStep;
        _tmpGoalStep = _cursor.getInt(_cursorIndexOfGoalStep);
        _result.setGoalStep(_tmpGoalStep);
        final float _tmpGoalCalories;
        _tmpGoalCalories = _cursor.getFloat(_cursorIndexOfGoalCalories);
        _result.setGoalCalories(_tmpGoalCalories);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _result.setSync(_tmpIsSync);
      } else {
        // With no matching row, callers receive null rather than an empty bean and must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns heart-rate rows for the pair whose time text falls in the inclusive range, newest
   * first, or an empty list when none match.
   */
  @Override
  protected List<HeartRateItem> queryHeartBetween(final String account, final String address,
      final Date startTime, final Date endTime) {
    // heartrateitem names the HeartRateItem table, since SQLite ignores case in table names.
    final String _sql = "SELECT * FROM heartrateitem WHERE account = ? and address =? and time BETWEEN ? AND ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // Both bounds are converted with TimeConverter, so they compare against the stored time text.
    // startTime must not convert to text after endTime's, or BETWEEN matches nothing.
    final String _tmp = TimeConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = TimeConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<HeartRateItem> _result = new ArrayList<HeartRateItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateItem _item;
        _item = new HeartRateItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_2);
        _item.setTime(_tmpTime);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpType;
        // type is copied through as the stored integer. The heart-rate row mapping is repeated in
        // all three heart-rate queries.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first heart-rate row for the pair after sorting by time text descending, or null
   * when the query returns no row.
   */
  @Override
  protected HeartRateItem queryHeartLast(final String account, final String address) {
    final String _sql = "SELECT * FROM heartrateitem WHERE account = ? and address =? and time ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // As in the other queries, a null account or address binds NULL, which no row equals, so the
    // result is then null.
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final HeartRateItem _result;
      // Only the first row, the one with the greatest time text, is mapped; any further rows are
      // left unread.
      if (_cursor.moveToFirst()) {
        _result = new HeartRateItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp);
        _result.setTime(_tmpTime);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.setHeartRate(_tmpHeartRate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _result.setSync(_tmpIsSync);
      } else {
        // An empty result gives null here, so callers must check before using the sample.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns heart-rate rows of all accounts whose isSync equals the flag, newest time text first.
   * There is no account or address filter.
   */
  @Override
  public List<HeartRateItem> queryUnSyncHeart(final boolean sync) {
    // isSync is compared by integer equality, so the flag must be converted to 1 or 0 before
    // binding, as the next lines do.
    final String _sql = "SELECT * FROM heartrateitem WHERE isSync = ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<HeartRateItem> _result = new ArrayList<HeartRateItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateItem _item;
        _item = new HeartRateItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_1);
        _item.setTime(_tmpTime);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns oxygen rows for the pair within the inclusive time-text range, newest first, or an
   * empty list when nothing matches.
   */
  @Override
  protected List<OxygenItem> queryOxygenBetween(final String account, final String address,
      final Date startTime, final Date endTime) {
    // oxygenitem refers to the OxygenItem table; SQLite table names ignore case.
    final String _sql = "SELECT * FROM oxygenitem WHERE account = ? and address =? and time BETWEEN ? AND ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // The start bound is converted by TimeConverter, the converter the oxygen insert adapter uses
    // for stored times.
    final String _tmp = TimeConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = TimeConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      // Columns are found by name, so this table's different column order (address after oxygen)
      // does not affect reading.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<OxygenItem> _result = new ArrayList<OxygenItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OxygenItem _item;
        _item = new OxygenItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_2);
        _item.setTime(_tmpTime);
        final int _tmpOxygen;
        _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        _item.setOxygen(_tmpOxygen);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the oxygen row with the greatest time text for the pair, or null when the query
   * returns no row.
   */
  @Override
  public OxygenItem queryBloodOxygenLast(final String account, final String address) {
    final String _sql = "SELECT * FROM oxygenitem WHERE account = ? and address =? and time ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final OxygenItem _result;
      // Maps only the first cursor row. Fields are read by the names resolved above, independent
      // of column position.
      if (_cursor.moveToFirst()) {
        _result = new OxygenItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp);
        _result.setTime(_tmpTime);
        final int _tmpOxygen;
        _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        _result.setOxygen(_tmpOxygen);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _result.setSync(_tmpIsSync);
      } else {
        // No row for the pair produces null rather than an OxygenItem with default values.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns oxygen rows of every account whose isSync equals the flag, newest first. Passing false
   * yields the rows written with 0.
   */
  @Override
  public List<OxygenItem> queryUnSyncBloodOxygen(final boolean sync) {
    final String _sql = "SELECT * FROM oxygenitem WHERE isSync = ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<OxygenItem> _result = new ArrayList<OxygenItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OxygenItem _item;
        _item = new OxygenItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_1);
        _item.setTime(_tmpTime);
        final int _tmpOxygen;
        _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        _item.setOxygen(_tmpOxygen);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all blood-pressure rows, across every account and address, newest time text first.
   */
  @Override
  public List<BloodPressureItem> queryAllBloodPressure() {
    // Zero arguments are bound; the whole table is read into memory as one list.
    final String _sql = "SELECT * FROM bloodpressureitem ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
      final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<BloodPressureItem> _result = new ArrayList<BloodPressureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureItem _item;
        _item = new BloodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp);
        _item.setTime(_tmpTime);
        final int _tmpSbp;
        // sbp and dbp come back as ints, exactly as the adapter bound them.
        _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
        _item.setSbp(_tmpSbp);
        final int _tmpDbp;
        _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
        _item.setDbp(_tmpDbp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns blood-pressure rows for the pair whose time text lies in the inclusive range, newest
   * first.
   */
  @Override
  protected List<BloodPressureItem> queryBloodPressureBetween(final String account,
      final String address, final Date startTime, final Date endTime) {
    final String _sql = "SELECT * FROM bloodpressureitem WHERE account = ? and address =? and time BETWEEN ? AND ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // Bounds use TimeConverter, matching the stored time text. A null conversion binds NULL and
    // the result is empty.
    final String _tmp = TimeConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = TimeConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
      final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<BloodPressureItem> _result = new ArrayList<BloodPressureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureItem _item;
        _item = new BloodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_2);
        _item.setTime(_tmpTime);
        final int _tmpSbp;
        _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
        _item.setSbp(_tmpSbp);
        final int _tmpDbp;
        _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
        _item.setDbp(_tmpDbp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the blood-pressure row with the greatest time text for the pair, or null when the
   * query returns no row.
   */
  @Override
  public BloodPressureItem queryBloodPressureLast(final String account, final String address) {
    final String _sql = "SELECT * FROM bloodpressureitem WHERE account = ? and address =? and time ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
      final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final BloodPressureItem _result;
      // Only the first row is converted into a bean; the remaining rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new BloodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp);
        _result.setTime(_tmpTime);
        final int _tmpSbp;
        _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
        _result.setSbp(_tmpSbp);
        final int _tmpDbp;
        _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
        _result.setDbp(_tmpDbp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_1 != 0;
        _result.setSync(_tmpIsSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns blood-pressure rows of every account whose isSync equals the flag, newest first. The
   * blood-pressure row mapping is repeated in four queries, which must be kept in line with each
   * other.
   */
  @Override
  public List<BloodPressureItem> queryUnSyncBloodPressure(final boolean sync) {
    final String _sql = "SELECT * FROM bloodpressureitem WHERE isSync = ? ORDER BY time Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
      final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<BloodPressureItem> _result = new ArrayList<BloodPressureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureItem _item;
        _item = new BloodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_1);
        _item.setTime(_tmpTime);
        final int _tmpSbp;
        _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
        _item.setSbp(_tmpSbp);
        final int _tmpDbp;
        _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
        _item.setDbp(_tmpDbp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns sleep records for the pair whose date text lies in the inclusive range, ordered by
   * date text descending.
   */
  @Override
  protected List<SleepRecord> querySleepBetween(final String account, final String address,
      final Date startTime, final Date endTime) {
    // This query filters and sorts on the date column, not time, because sleep records are keyed
    // by date.
    final String _sql = "SELECT * FROM sleeprecord WHERE account = ? and address =? and date BETWEEN ? AND ? ORDER BY date Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // Bounds use DateConverter, the converter the insert adapter applies to the date column, so
    // stored and bound values come from the same formatting.
    final String _tmp = DateConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = DateConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfSoberSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "soberSleep");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        _item = new SleepRecord();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = DateConverter.fromStr(_tmp_2);
        _item.setDate(_tmpDate);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _item.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _item.setLightSleep(_tmpLightSleep);
        final int _tmpSoberSleep;
        _tmpSoberSleep = _cursor.getInt(_cursorIndexOfSoberSleep);
        _item.setSoberSleep(_tmpSoberSleep);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetail);
        }
        // SleepItemConverter.fromStr turns the detail text back into a list, and it also receives
        // null when the column is NULL.
        _item.setDetail(SleepItemConverter.fromStr(_tmp_4));
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sleep record with the greatest date text for the pair, or null when the query
   * returns no row.
   */
  @Override
  public SleepRecord querySleepLast(final String account, final String address) {
    final String _sql = "SELECT * FROM SleepRecord WHERE account = ? and address =? and date ORDER BY date Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfSoberSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "soberSleep");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final SleepRecord _result;
      // Only the first row after the descending date sort is mapped into the returned record.
      if (_cursor.moveToFirst()) {
        _result = new SleepRecord();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = DateConverter.fromStr(_tmp);
        _result.setDate(_tmpDate);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _result.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _result.setLightSleep(_tmpLightSleep);
        final int _tmpSoberSleep;
        _tmpSoberSleep = _cursor.getInt(_cursorIndexOfSoberSleep);
        _result.setSoberSleep(_tmpSoberSleep);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(SleepItemConverter.fromStr(_tmp_1));
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _result.setSync(_tmpIsSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one sleep record by exact account, date text and address. It returns null when there
   * is no match, and only the first row when there are several.
   */
  @Override
  public SleepRecord querySleepRecord(final String account, final String address,
      final Date date) {
    // Placeholders run account, date, address here, so the bind order below differs from the other
    // sleep queries, where address comes second.
    final String _sql = "SELECT * FROM SleepRecord WHERE account = ? and date =? and address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    // The date is formatted by DateConverter and compared with '=', so a match needs the argument
    // to format to exactly the stored text.
    final String _tmp = DateConverter.fromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfSoberSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "soberSleep");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final SleepRecord _result;
      // A found record is mapped in full, including its detail list parsed by SleepItemConverter.
      if (_cursor.moveToFirst()) {
        _result = new SleepRecord();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = DateConverter.fromStr(_tmp_1);
        _result.setDate(_tmpDate);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _result.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _result.setLightSleep(_tmpLightSleep);
        final int _tmpSoberSleep;
        _tmpSoberSleep = _cursor.getInt(_cursorIndexOfSoberSleep);
        _result.setSoberSleep(_tmpSoberSleep);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(SleepItemConverter.fromStr(_tmp_2));
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _result.setSync(_tmpIsSync);
      } else {
        // No record for that account, date and address gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns sleep records of every account whose isSync equals the flag, ordered by date text
   * descending.
   */
  @Override
  public List<SleepRecord> queryUnSyncSleep(final boolean sync) {
    // sleeprecord and SleepRecord name the same table, since SQLite ignores case in table names.
    final String _sql = "SELECT * FROM sleeprecord WHERE isSync = ? ORDER BY date Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfSoberSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "soberSleep");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<SleepRecord> _result = new ArrayList<SleepRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SleepRecord _item;
        _item = new SleepRecord();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        final Date _tmpDate;
        _tmpDate = DateConverter.fromStr(_tmp_1);
        _item.setDate(_tmpDate);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _item.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _item.setLightSleep(_tmpLightSleep);
        final int _tmpSoberSleep;
        _tmpSoberSleep = _cursor.getInt(_cursorIndexOfSoberSleep);
        _item.setSoberSleep(_tmpSoberSleep);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(SleepItemConverter.fromStr(_tmp_2));
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns mood and pressure rows for the pair in the inclusive time range, oldest first. The
   * other range queries here sort descending, but this one sorts ascending.
   */
  @Override
  public List<MoodPressureItem> queryMoodPressureBetween(final String account,
      final String address, final Date startTime, final Date endTime) {
    // ORDER BY time asc puts the smallest time text at index 0 of the result.
    final String _sql = "SELECT * FROM moodpressureitem WHERE account = ? and address =? and time BETWEEN ? AND ? ORDER BY time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // Bounds are converted with TimeConverter to match the stored text. A null conversion empties
    // the result.
    final String _tmp = TimeConverter.fromDate(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = TimeConverter.fromDate(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<MoodPressureItem> _result = new ArrayList<MoodPressureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodPressureItem _item;
        _item = new MoodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_2);
        _item.setTime(_tmpTime);
        final int _tmpPressure;
        _tmpPressure = _cursor.getInt(_cursorIndexOfPressure);
        _item.setPressure(_tmpPressure);
        final int _tmpMood;
        _tmpMood = _cursor.getInt(_cursorIndexOfMood);
        _item.setMood(_tmpMood);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns mood and pressure rows of every account whose isSync equals the flag, oldest time text
   * first.
   */
  @Override
  public List<MoodPressureItem> queryUnSyncMoodPressure(final boolean sync) {
    // Ascending order, matching queryMoodPressureBetween and unlike the other unsynced queries.
    final String _sql = "SELECT * FROM moodpressureitem WHERE isSync = ? ORDER BY time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final List<MoodPressureItem> _result = new ArrayList<MoodPressureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodPressureItem _item;
        _item = new MoodPressureItem();
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTime);
        }
        final Date _tmpTime;
        _tmpTime = TimeConverter.fromStr(_tmp_1);
        _item.setTime(_tmpTime);
        final int _tmpPressure;
        _tmpPressure = _cursor.getInt(_cursorIndexOfPressure);
        _item.setPressure(_tmpPressure);
        final int _tmpMood;
        _tmpMood = _cursor.getInt(_cursorIndexOfMood);
        _item.setMood(_tmpMood);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_2 != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the day total whose timeStamp exactly equals the given value for the pair. A timestamp
   * off by even 1 finds nothing, and null is returned.
   */
  @Override
  public DayTotalData queryTodayData(final String account, final String address,
      final long timeStamp) {
    // Three placeholders in the order account, address, timeStamp, matching the bind calls below.
    final String _sql = "SELECT * FROM daytotaldata where account = ? and address =? and timeStamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    // timeStamp is bound as a long, so the comparison with the INTEGER column is numeric rather
    // than textual.
    _statement.bindLong(_argIndex, timeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfLightSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleep");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDeltaStep = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaStep");
      final int _cursorIndexOfDeltaDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaDistance");
      final int _cursorIndexOfDeltaCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCalorie");
      final int _cursorIndexOfGoalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "goalStep");
      final int _cursorIndexOfGoalCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "goalCalories");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final DayTotalData _result;
      // Only the first matching row is mapped if several share the same account, address and
      // timeStamp.
      if (_cursor.moveToFirst()) {
        _result = new DayTotalData();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _result.setCalories(_tmpCalories);
        final int _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getInt(_cursorIndexOfDeepSleep);
        _result.setDeepSleep(_tmpDeepSleep);
        final int _tmpLightSleep;
        _tmpLightSleep = _cursor.getInt(_cursorIndexOfLightSleep);
        _result.setLightSleep(_tmpLightSleep);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.setHeartRate(_tmpHeartRate);
        final int _tmpDeltaStep;
        _tmpDeltaStep = _cursor.getInt(_cursorIndexOfDeltaStep);
        _result.setDeltaStep(_tmpDeltaStep);
        final int _tmpDeltaDistance;
        _tmpDeltaDistance = _cursor.getInt(_cursorIndexOfDeltaDistance);
        _result.setDeltaDistance(_tmpDeltaDistance);
        final int _tmpDeltaCalorie;
        _tmpDeltaCalorie = _cursor.getInt(_cursorIndexOfDeltaCalorie);
        _result.setDeltaCalorie(_tmpDeltaCalorie);
        final int _tmpGoalStep;
        _tmpGoalStep = _cursor.getInt(_cursorIndexOfGoalStep);
        _result.setGoalStep(_tmpGoalStep);
        final float _tmpGoalCalories;
        _tmpGoalCalories = _cursor.getFloat(_cursorIndexOfGoalCalories);
        _result.setGoalCalories(_tmpGoalCalories);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        _result.setSync(_tmpIsSync);
      } else {
        // No day row for that exact timestamp gives null rather than a zero-filled DayTotalData.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
