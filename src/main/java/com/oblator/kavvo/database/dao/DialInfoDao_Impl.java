/*
 * Implements DialInfoDao with Room on table DialInfo, whose rows carry projectNum, lcd,
 * toolVersion, dialNum, binVersion, four URL strings, a name, downloadCount and binSize. save
 * inserts or replaces a row through a prepared adapter, delete removes rows matching both
 * projectNum and dialNum, and each runs in its own transaction that commits only if the statement
 * finishes. Both query methods run a SELECT and copy each cursor row into a new DialInfo with the
 * same column-by-column mapping. The filtered query keeps rows with the given projectNum and lcd
 * whose toolVersion compares at or below the given string.
 */
package com.oblator.kavvo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.kavvo.database.bean.DialInfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DialInfoDao_Impl extends DialInfoDao {
  // The database both writes open transactions on and both queries read from.
  private final RoomDatabase __db;

  // Holds the compiled insert used by save.
  private final EntityInsertionAdapter<DialInfo> __insertionAdapterOfDialInfo;

  // Holds the compiled delete used by delete; it matches rows on projectNum and dialNum only.
  private final EntityDeletionOrUpdateAdapter<DialInfo> __deletionAdapterOfDialInfo;

  public DialInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDialInfo = new EntityInsertionAdapter<DialInfo>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in this column order; each index in bind below must match its
        // position here. OR REPLACE turns a clash on a unique constraint into replacing the old
        // row instead of an error.
        return "INSERT OR REPLACE INTO `DialInfo` (`projectNum`,`lcd`,`toolVersion`,`dialNum`,`binVersion`,`imgUrl`,`deviceImgUrl`,`binUrl`,`previewImgUrl`,`name`,`downloadCount`,`binSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DialInfo entity) {
        if (entity.getProjectNum() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProjectNum());
        }
        // lcd, dialNum, binVersion, downloadCount and binSize are bound with bindLong and no null
        // branch, since they come from number getters; the string columns get bindNull when null.
        statement.bindLong(2, entity.getLcd());
        if (entity.getToolVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToolVersion());
        }
        // The int values widen to long for bindLong and are read back with getInt.
        statement.bindLong(4, entity.getDialNum());
        statement.bindLong(5, entity.getBinVersion());
        if (entity.getImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImgUrl());
        }
        if (entity.getDeviceImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceImgUrl());
        }
        if (entity.getBinUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBinUrl());
        }
        if (entity.getPreviewImgUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPreviewImgUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        // downloadCount is read back with getInt in both queries.
        statement.bindLong(11, entity.getDownloadCount());
        // binSize is the one number read back with getLong, so values beyond the int range survive
        // a round trip.
        statement.bindLong(12, entity.getBinSize());
      }
    };
    // Used by delete; only the two key fields of the entity are bound.
    this.__deletionAdapterOfDialInfo = new EntityDeletionOrUpdateAdapter<DialInfo>(__db) {
      @Override
      public String createQuery() {
        // Other fields of the entity are ignored, so any DialInfo with the same projectNum and
        // dialNum removes the stored row. A null projectNum binds NULL, which matches no row.
        return "DELETE FROM `DialInfo` WHERE `projectNum` = ? AND `dialNum` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DialInfo entity) {
        if (entity.getProjectNum() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProjectNum());
        }
        statement.bindLong(2, entity.getDialNum());
      }
    };
  }

  // Empty because every column maps straight to a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final DialInfo dialInfo) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; the count is dropped here.
      __deletionAdapterOfDialInfo.handle(dialInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from handle rolls the delete
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public List<DialInfo> query(final String projectNum, final int lcd, final String toolVersion) {
    // toolVersion is bound as a string, so <= compares text character by character rather than as
    // a number: for example a stored "10" counts as <= "9", because '1' sorts before '9'.
    final String _sql = "SELECT * FROM DialInfo WHERE projectNum=? AND lcd=? AND toolVersion<=?";
    // Three bind arguments; the query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null projectNum or toolVersion binds NULL, and a comparison with NULL is never true, so
    // either null yields an empty list.
    if (projectNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectNum);
    }
    _argIndex = 2;
    // lcd is matched exactly, bound as a long.
    _statement.bindLong(_argIndex, lcd);
    _argIndex = 3;
    if (toolVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toolVersion);
    }
    // The read runs outside an explicit transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally, before the query is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by column name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNum");
      final int _cursorIndexOfLcd = CursorUtil.getColumnIndexOrThrow(_cursor, "lcd");
      final int _cursorIndexOfToolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "toolVersion");
      final int _cursorIndexOfDialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dialNum");
      final int _cursorIndexOfBinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "binVersion");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDeviceImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImgUrl");
      final int _cursorIndexOfBinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "binUrl");
      final int _cursorIndexOfPreviewImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfBinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "binSize");
      // Sized to the row count so the list does not grow while filling.
      final List<DialInfo> _result = new ArrayList<DialInfo>(_cursor.getCount());
      // Each row becomes a new DialInfo filled through its setters; the mapping must stay in step
      // with the insert's columns.
      while (_cursor.moveToNext()) {
        final DialInfo _item;
        _item = new DialInfo();
        final String _tmpProjectNum;
        // Text columns keep SQL NULL as a Java null; number columns are read directly.
        if (_cursor.isNull(_cursorIndexOfProjectNum)) {
          _tmpProjectNum = null;
        } else {
          _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
        }
        _item.setProjectNum(_tmpProjectNum);
        final int _tmpLcd;
        // Integer columns are read with getInt, matching the int getters the insert binds.
        _tmpLcd = _cursor.getInt(_cursorIndexOfLcd);
        _item.setLcd(_tmpLcd);
        final String _tmpToolVersion;
        if (_cursor.isNull(_cursorIndexOfToolVersion)) {
          _tmpToolVersion = null;
        } else {
          _tmpToolVersion = _cursor.getString(_cursorIndexOfToolVersion);
        }
        _item.setToolVersion(_tmpToolVersion);
        final int _tmpDialNum;
        _tmpDialNum = _cursor.getInt(_cursorIndexOfDialNum);
        _item.setDialNum(_tmpDialNum);
        final int _tmpBinVersion;
        _tmpBinVersion = _cursor.getInt(_cursorIndexOfBinVersion);
        _item.setBinVersion(_tmpBinVersion);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpDeviceImgUrl;
        if (_cursor.isNull(_cursorIndexOfDeviceImgUrl)) {
          _tmpDeviceImgUrl = null;
        } else {
          _tmpDeviceImgUrl = _cursor.getString(_cursorIndexOfDeviceImgUrl);
        }
        _item.setDeviceImgUrl(_tmpDeviceImgUrl);
        final String _tmpBinUrl;
        if (_cursor.isNull(_cursorIndexOfBinUrl)) {
          _tmpBinUrl = null;
        } else {
          _tmpBinUrl = _cursor.getString(_cursorIndexOfBinUrl);
        }
        _item.setBinUrl(_tmpBinUrl);
        final String _tmpPreviewImgUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImgUrl)) {
          _tmpPreviewImgUrl = null;
        } else {
          _tmpPreviewImgUrl = _cursor.getString(_cursorIndexOfPreviewImgUrl);
        }
        _item.setPreviewImgUrl(_tmpPreviewImgUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.setDownloadCount(_tmpDownloadCount);
        final long _tmpBinSize;
        // getLong keeps binSize values above the int range.
        _tmpBinSize = _cursor.getLong(_cursorIndexOfBinSize);
        _item.setBinSize(_tmpBinSize);
        _result.add(_item);
      }
      // An empty list when no row matches, never null.
      return _result;
    } finally {
      // Closing first and releasing second frees the cursor before the query object goes back to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void save(final DialInfo dialInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row is inserted inside its own transaction; because of OR REPLACE, saving a dial
      // that clashes with a stored one on a unique key overwrites it.
      __insertionAdapterOfDialInfo.insert(dialInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if the insert completed; otherwise the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public List<DialInfo> query() {
    // No filter: returns every stored row regardless of project, lcd or toolVersion.
    final String _sql = "SELECT * FROM DialInfo";
    // Zero bind arguments, as the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and row mapping as the filtered query; any column change must be made
      // in both.
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNum");
      final int _cursorIndexOfLcd = CursorUtil.getColumnIndexOrThrow(_cursor, "lcd");
      final int _cursorIndexOfToolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "toolVersion");
      final int _cursorIndexOfDialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dialNum");
      final int _cursorIndexOfBinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "binVersion");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDeviceImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceImgUrl");
      final int _cursorIndexOfBinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "binUrl");
      final int _cursorIndexOfPreviewImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfBinSize = CursorUtil.getColumnIndexOrThrow(_cursor, "binSize");
      // Sized to the row count before the loop fills it.
      final List<DialInfo> _result = new ArrayList<DialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DialInfo _item;
        _item = new DialInfo();
        final String _tmpProjectNum;
        if (_cursor.isNull(_cursorIndexOfProjectNum)) {
          _tmpProjectNum = null;
        } else {
          _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
        }
        _item.setProjectNum(_tmpProjectNum);
        final int _tmpLcd;
        _tmpLcd = _cursor.getInt(_cursorIndexOfLcd);
        _item.setLcd(_tmpLcd);
        final String _tmpToolVersion;
        if (_cursor.isNull(_cursorIndexOfToolVersion)) {
          _tmpToolVersion = null;
        } else {
          _tmpToolVersion = _cursor.getString(_cursorIndexOfToolVersion);
        }
        _item.setToolVersion(_tmpToolVersion);
        final int _tmpDialNum;
        _tmpDialNum = _cursor.getInt(_cursorIndexOfDialNum);
        _item.setDialNum(_tmpDialNum);
        final int _tmpBinVersion;
        _tmpBinVersion = _cursor.getInt(_cursorIndexOfBinVersion);
        _item.setBinVersion(_tmpBinVersion);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpDeviceImgUrl;
        if (_cursor.isNull(_cursorIndexOfDeviceImgUrl)) {
          _tmpDeviceImgUrl = null;
        } else {
          _tmpDeviceImgUrl = _cursor.getString(_cursorIndexOfDeviceImgUrl);
        }
        _item.setDeviceImgUrl(_tmpDeviceImgUrl);
        final String _tmpBinUrl;
        if (_cursor.isNull(_cursorIndexOfBinUrl)) {
          _tmpBinUrl = null;
        } else {
          _tmpBinUrl = _cursor.getString(_cursorIndexOfBinUrl);
        }
        _item.setBinUrl(_tmpBinUrl);
        final String _tmpPreviewImgUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImgUrl)) {
          _tmpPreviewImgUrl = null;
        } else {
          _tmpPreviewImgUrl = _cursor.getString(_cursorIndexOfPreviewImgUrl);
        }
        _item.setPreviewImgUrl(_tmpPreviewImgUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.setDownloadCount(_tmpDownloadCount);
        final long _tmpBinSize;
        _tmpBinSize = _cursor.getLong(_cursorIndexOfBinSize);
        _item.setBinSize(_tmpBinSize);
        // Rows are added in the order the cursor returns them; the SELECT has no ORDER BY.
        _result.add(_item);
      }
      // An empty list when the table is empty, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
