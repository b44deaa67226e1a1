/*
 * Implements BindDeviceDao on a Room database over table_bind_device, whose rows hold userId,
 * name, address, version and an isMain flag kept as an integer. The constructor builds one
 * statement holder per write: an insert adapter that replaces conflicting rows, delete and update
 * adapters that both find rows by address, and two shared statements for deleting by address and
 * deleting everything. Each write method checks it is not inside a suspending transaction, opens a
 * transaction, runs its statement and marks success, so an exception ends the transaction without
 * committing. getAll selects one user's rows and rebuilds BindDevice objects column by column.
 */
package com.oblator.kavvo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.oblator.kavvo.database.BindDevice;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BindDeviceDao_Impl implements BindDeviceDao {
  // The database each method runs against; its beginTransaction and endTransaction calls wrap
  // every write.
  private final RoomDatabase __db;

  // Used by both insert and insertAll.
  private final EntityInsertionAdapter<BindDevice> __insertionAdapterOfBindDevice;

  private final EntityDeletionOrUpdateAdapter<BindDevice> __deletionAdapterOfBindDevice;

  // Used by update; its query sets all five columns on the row whose address matches.
  private final EntityDeletionOrUpdateAdapter<BindDevice> __updateAdapterOfBindDevice;

  // Shared statements are compiled once and reused; each method pairs acquire with release in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMac;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BindDeviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBindDevice = new EntityInsertionAdapter<BindDevice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique constraint replace
        // the old row instead of failing. The five placeholders follow this column order, which
        // bind below must keep.
        return "INSERT OR REPLACE INTO `table_bind_device` (`userId`,`name`,`address`,`version`,`isMain`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BindDevice entity) {
        // A null string is bound with bindNull; the same branch repeats for each nullable text
        // column.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVersion());
        }
        // The boolean is stored as 1 for true and 0 for false; getAll turns any nonzero value back
        // into true.
        final int _tmp = entity.isMain() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    // Used by delete(BindDevice).
    this.__deletionAdapterOfBindDevice = new EntityDeletionOrUpdateAdapter<BindDevice>(__db) {
      @Override
      public String createQuery() {
        // Only the address decides which row goes, so an entity whose other fields differ from the
        // stored row still removes it. A null address binds NULL, and `address = NULL` matches no
        // row in SQL.
        return "DELETE FROM `table_bind_device` WHERE `address` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BindDevice entity) {
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAddress());
        }
      }
    };
    this.__updateAdapterOfBindDevice = new EntityDeletionOrUpdateAdapter<BindDevice>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause takes the same address the SET writes, so the row found is the one
        // already stored under the entity's current address. Example: an entity with address "A"
        // updates the row stored as "A"; if the device was stored as "B", nothing changes.
        return "UPDATE OR ABORT `table_bind_device` SET `userId` = ?,`name` = ?,`address` = ?,`version` = ?,`isMain` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BindDevice entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVersion());
        }
        final int _tmp = entity.isMain() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // Placeholder 6 repeats the address for the WHERE clause.
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare address instead of an entity.
        final String _query = "Delete FROM table_bind_device where address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: rows of every user are removed, not only one user's.
        final String _query = "Delete FROM table_bind_device";
        return _query;
      }
    };
  }

  // Empty because every column maps straight to a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final BindDevice bindDevice) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted; the count is dropped here.
      __deletionAdapterOfBindDevice.handle(bindDevice);
      __db.setTransactionSuccessful();
    } finally {
      // The transaction commits only if setTransactionSuccessful was reached; an exception from
      // handle rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMac(final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMac.acquire();
    int _argIndex = 1;
    // A null address binds NULL and so deletes nothing.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMac.release(_stmt);
    }
  }

  @Override
  public List<BindDevice> getAll(final String userId) {
    // Binding null for userId gives `userId = NULL`, which matches nothing, so getAll(null)
    // returns an empty list and never the rows whose userId is null.
    final String _sql = "SELECT * FROM table_bind_device where userId = ?";
    // The second argument is the number of bind arguments; the query object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside an explicit transaction; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
      // Sized to the row count so the list does not grow while filling.
      final List<BindDevice> _result = new ArrayList<BindDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BindDevice _item;
        _item = new BindDevice();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final boolean _tmpIsMain;
        final int _tmp;
        // isMain is read as an int and any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item.setMain(_tmpIsMain);
        _result.add(_item);
      }
      // An empty list when no row matches, never null.
      return _result;
    } finally {
      _cursor.close();
      // Release follows closing the cursor, in the same finally block.
      _statement.release();
    }
  }

  @Override
  public void insert(final BindDevice... bindDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every device in the varargs is inserted inside one transaction, so if one insert throws
      // none of them is kept.
      __insertionAdapterOfBindDevice.insert(bindDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BindDevice> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insert, for a list; an empty list commits an empty transaction.
      __insertionAdapterOfBindDevice.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BindDevice... bindDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside one transaction; one whose address matches no row
      // changes nothing, and a constraint failure throws and rolls back the whole batch.
      __updateAdapterOfBindDevice.handleMultiple(bindDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
