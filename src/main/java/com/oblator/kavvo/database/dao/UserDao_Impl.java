/*
 * Implements UserDao on Room for the table_user table, mapping each UserInfo to twelve columns.
 * The constructor builds four reusable statement helpers bound to the given database: an
 * insert-or-replace adapter, a delete-by-account adapter, an update adapter and a shared
 * delete-everything statement. Each write method checks the calling context, opens a transaction,
 * runs one helper and marks success, so an exception makes endTransaction roll the work back. The
 * two readers run a SELECT, look up column indexes by name and copy each row into a fresh
 * UserInfo, then close the cursor and release the pooled query in finally.
 */
package com.oblator.kavvo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblator.kavvo.patterns.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every helper below is bound to; all methods open transactions and run queries on
  // it.
  private final RoomDatabase __db;

  // Writes whole UserInfo rows; shared by insert and insertAll.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Deletes the row whose user_account equals the entity's account; the entity's other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  // Rewrites all twelve columns of the row matched by the entity's current account.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // Compiled once and handed out through acquire/release, so deleteAll does not prepare its SQL
  // again on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique or primary key
        // constraint removes the old row instead of failing. The column order fixes the 1-based
        // positions used in bind, e.g. user_height is position 5.
        return "INSERT OR REPLACE INTO `table_user` (`user_account`,`user_nike_name`,`user_sex`,`user_birthday`,`user_height`,`user_weight`,`user_portrait_url`,`userCountry`,`userIndustries`,`userJob`,`login_state`,`syn_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        // Each nullable text field is bound as SQL NULL when absent rather than handed to
        // bindString; the same pattern repeats for every text column.
        if (entity.getUser_account() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUser_account());
        }
        if (entity.getUser_nike_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser_nike_name());
        }
        // Numeric fields go through bindLong and take no null branch.
        statement.bindLong(3, entity.getUser_sex());
        if (entity.getUser_birthday() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUser_birthday());
        }
        statement.bindLong(5, entity.getUser_height());
        statement.bindLong(6, entity.getUser_weight());
        if (entity.getUser_portrait_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUser_portrait_url());
        }
        if (entity.getUserCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserCountry());
        }
        if (entity.getUserIndustries() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserIndustries());
        }
        if (entity.getUserJob() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserJob());
        }
        // login_state is the column getAll filters on: only rows stored with 1 are returned there.
        statement.bindLong(11, entity.getLogin_state());
        statement.bindLong(12, entity.getSyn_state());
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_user` WHERE `user_account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        // A null account binds NULL, and because NULL = NULL is not true in SQL, such a delete
        // removes no rows.
        if (entity.getUser_account() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUser_account());
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The account appears twice, once as a SET value and once in WHERE, so the row is located
        // by the account the entity already holds. OR ABORT cancels this statement and throws on a
        // constraint violation, which then rolls back the transaction opened in update.
        return "UPDATE OR ABORT `table_user` SET `user_account` = ?,`user_nike_name` = ?,`user_sex` = ?,`user_birthday` = ?,`user_height` = ?,`user_weight` = ?,`user_portrait_url` = ?,`userCountry` = ?,`userIndustries` = ?,`userJob` = ?,`login_state` = ?,`syn_state` = ? WHERE `user_account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        if (entity.getUser_account() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUser_account());
        }
        if (entity.getUser_nike_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser_nike_name());
        }
        statement.bindLong(3, entity.getUser_sex());
        if (entity.getUser_birthday() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUser_birthday());
        }
        statement.bindLong(5, entity.getUser_height());
        statement.bindLong(6, entity.getUser_weight());
        if (entity.getUser_portrait_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUser_portrait_url());
        }
        if (entity.getUserCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserCountry());
        }
        if (entity.getUserIndustries() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserIndustries());
        }
        if (entity.getUserJob() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserJob());
        }
        statement.bindLong(11, entity.getLogin_state());
        statement.bindLong(12, entity.getSyn_state());
        // Parameter 13 fills the WHERE clause; with a null account nothing matches and the update
        // changes no row.
        if (entity.getUser_account() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUser_account());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in table_user is removed.
        final String _query = "Delete FROM table_user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserInfo... userInfo) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All varargs entries are written in one transaction, so a failure on any of them leaves none
    // inserted.
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per entity in array order; an empty array writes
      // nothing but still commits.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached, otherwise rolls back; it runs even
      // when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one entity; the returned count of removed rows is not passed
      // back, so a caller cannot tell whether anything matched.
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo... userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn; rows are matched only by account, so an entity whose account
      // is not stored changes nothing and raises no error.
      __updateAdapterOfUserInfo.handleMultiple(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to its pool whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the unconditional delete; the affected-row count is unused.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<UserInfo> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insert but taking a List; if user_account carries a unique key, a later duplicate
      // in the list replaces the earlier one.
      __insertionAdapterOfUserInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo getAll() {
    // Reads only rows stored with login_state 1; there is no ORDER BY, so with several such rows
    // SQLite decides which comes first.
    final String _sql = "SELECT * FROM table_user where login_state = 1";
    // Pooled query object with zero bind arguments; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name since SELECT * does not pin the order; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account");
      final int _cursorIndexOfUserNikeName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nike_name");
      final int _cursorIndexOfUserSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
      final int _cursorIndexOfUserHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_height");
      final int _cursorIndexOfUserWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_weight");
      final int _cursorIndexOfUserPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_portrait_url");
      final int _cursorIndexOfUserCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountry");
      final int _cursorIndexOfUserIndustries = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndustries");
      final int _cursorIndexOfUserJob = CursorUtil.getColumnIndexOrThrow(_cursor, "userJob");
      final int _cursorIndexOfLoginState = CursorUtil.getColumnIndexOrThrow(_cursor, "login_state");
      final int _cursorIndexOfSynState = CursorUtil.getColumnIndexOrThrow(_cursor, "syn_state");
      final UserInfo _result;
      // Only the first row is mapped; an empty result yields null, so callers must handle the
      // no-logged-in-user case.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpUser_account;
        // Text columns are checked with isNull before getString so a NULL cell becomes a null
        // field.
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUser_account = null;
        } else {
          _tmpUser_account = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _result.setUser_account(_tmpUser_account);
        final String _tmpUser_nike_name;
        if (_cursor.isNull(_cursorIndexOfUserNikeName)) {
          _tmpUser_nike_name = null;
        } else {
          _tmpUser_nike_name = _cursor.getString(_cursorIndexOfUserNikeName);
        }
        _result.setUser_nike_name(_tmpUser_nike_name);
        // Integer columns are read straight with getInt, with no null branch.
        _result.setUser_sex(_cursor.getInt(_cursorIndexOfUserSex));
        final String _tmpUser_birthday;
        if (_cursor.isNull(_cursorIndexOfUserBirthday)) {
          _tmpUser_birthday = null;
        } else {
          _tmpUser_birthday = _cursor.getString(_cursorIndexOfUserBirthday);
        }
        _result.setUser_birthday(_tmpUser_birthday);
        _result.setUser_height(_cursor.getInt(_cursorIndexOfUserHeight));
        _result.setUser_weight(_cursor.getInt(_cursorIndexOfUserWeight));
        final String _tmpUser_portrait_url;
        if (_cursor.isNull(_cursorIndexOfUserPortraitUrl)) {
          _tmpUser_portrait_url = null;
        } else {
          _tmpUser_portrait_url = _cursor.getString(_cursorIndexOfUserPortraitUrl);
        }
        _result.setUser_portrait_url(_tmpUser_portrait_url);
        final String _tmpUserCountry;
        if (_cursor.isNull(_cursorIndexOfUserCountry)) {
          _tmpUserCountry = null;
        } else {
          _tmpUserCountry = _cursor.getString(_cursorIndexOfUserCountry);
        }
        _result.setUserCountry(_tmpUserCountry);
        final String _tmpUserIndustries;
        if (_cursor.isNull(_cursorIndexOfUserIndustries)) {
          _tmpUserIndustries = null;
        } else {
          _tmpUserIndustries = _cursor.getString(_cursorIndexOfUserIndustries);
        }
        _result.setUserIndustries(_tmpUserIndustries);
        final String _tmpUserJob;
        if (_cursor.isNull(_cursorIndexOfUserJob)) {
          _tmpUserJob = null;
        } else {
          _tmpUserJob = _cursor.getString(_cursorIndexOfUserJob);
        }
        _result.setUserJob(_tmpUserJob);
        _result.setLogin_state(_cursor.getInt(_cursorIndexOfLoginState));
        _result.setSyn_state(_cursor.getInt(_cursorIndexOfSynState));
      } else {
        _result = null;
      }
      // Returned from inside try, so finally still closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserInfo> getAllList() {
    // No filter: every stored user, logged in or not.
    final String _sql = "SELECT * FROM table_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account");
      final int _cursorIndexOfUserNikeName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nike_name");
      final int _cursorIndexOfUserSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfUserBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "user_birthday");
      final int _cursorIndexOfUserHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_height");
      final int _cursorIndexOfUserWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_weight");
      final int _cursorIndexOfUserPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_portrait_url");
      final int _cursorIndexOfUserCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountry");
      final int _cursorIndexOfUserIndustries = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndustries");
      final int _cursorIndexOfUserJob = CursorUtil.getColumnIndexOrThrow(_cursor, "userJob");
      final int _cursorIndexOfLoginState = CursorUtil.getColumnIndexOrThrow(_cursor, "login_state");
      final int _cursorIndexOfSynState = CursorUtil.getColumnIndexOrThrow(_cursor, "syn_state");
      // Sized from getCount up front; an empty table gives an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and detects the end.
      while (_cursor.moveToNext()) {
        final UserInfo _item;
        // A new UserInfo per row, so list items share no state.
        _item = new UserInfo();
        final String _tmpUser_account;
        if (_cursor.isNull(_cursorIndexOfUserAccount)) {
          _tmpUser_account = null;
        } else {
          _tmpUser_account = _cursor.getString(_cursorIndexOfUserAccount);
        }
        _item.setUser_account(_tmpUser_account);
        final String _tmpUser_nike_name;
        if (_cursor.isNull(_cursorIndexOfUserNikeName)) {
          _tmpUser_nike_name = null;
        } else {
          _tmpUser_nike_name = _cursor.getString(_cursorIndexOfUserNikeName);
        }
        _item.setUser_nike_name(_tmpUser_nike_name);
        _item.setUser_sex(_cursor.getInt(_cursorIndexOfUserSex));
        final String _tmpUser_birthday;
        if (_cursor.isNull(_cursorIndexOfUserBirthday)) {
          _tmpUser_birthday = null;
        } else {
          _tmpUser_birthday = _cursor.getString(_cursorIndexOfUserBirthday);
        }
        _item.setUser_birthday(_tmpUser_birthday);
        _item.setUser_height(_cursor.getInt(_cursorIndexOfUserHeight));
        _item.setUser_weight(_cursor.getInt(_cursorIndexOfUserWeight));
        final String _tmpUser_portrait_url;
        if (_cursor.isNull(_cursorIndexOfUserPortraitUrl)) {
          _tmpUser_portrait_url = null;
        } else {
          _tmpUser_portrait_url = _cursor.getString(_cursorIndexOfUserPortraitUrl);
        }
        _item.setUser_portrait_url(_tmpUser_portrait_url);
        final String _tmpUserCountry;
        if (_cursor.isNull(_cursorIndexOfUserCountry)) {
          _tmpUserCountry = null;
        } else {
          _tmpUserCountry = _cursor.getString(_cursorIndexOfUserCountry);
        }
        _item.setUserCountry(_tmpUserCountry);
        final String _tmpUserIndustries;
        if (_cursor.isNull(_cursorIndexOfUserIndustries)) {
          _tmpUserIndustries = null;
        } else {
          _tmpUserIndustries = _cursor.getString(_cursorIndexOfUserIndustries);
        }
        _item.setUserIndustries(_tmpUserIndustries);
        final String _tmpUserJob;
        if (_cursor.isNull(_cursorIndexOfUserJob)) {
          _tmpUserJob = null;
        } else {
          _tmpUserJob = _cursor.getString(_cursorIndexOfUserJob);
        }
        _item.setUserJob(_tmpUserJob);
        _item.setLogin_state(_cursor.getInt(_cursorIndexOfLoginState));
        _item.setSyn_state(_cursor.getInt(_cursorIndexOfSynState));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is read and written as a plain String or integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
