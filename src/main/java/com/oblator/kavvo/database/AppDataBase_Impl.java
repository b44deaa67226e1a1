/*
 * Defines and opens the app's SQLite database through Room at schema version 2, with ten tables.
 * One holds user profiles and one holds bound devices. Seven hold readings for an account and a
 * device address, keyed by a time, date or timestamp. One holds dial entries keyed by project and
 * dial number. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and
 * opens that schema. The invalidation tracker watches the same ten table names, and onOpen starts
 * it once the database is live. Each DAO getter builds its implementation once and shares it,
 * while clearAllTables empties every table in one transaction.
 */
package com.oblator.kavvo.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.oblator.kavvo.database.dao.BindDeviceDao;
import com.oblator.kavvo.database.dao.BindDeviceDao_Impl;
import com.oblator.kavvo.database.dao.DialInfoDao;
import com.oblator.kavvo.database.dao.DialInfoDao_Impl;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.database.dao.SyncDataDao_Impl;
import com.oblator.kavvo.database.dao.UserDao;
import com.oblator.kavvo.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind the abstract AppDataBase. The schema text in createAllTables, the
 * expected TableInfo in onValidateSchema, the drop and delete lists and the tracker's table list
 * all name the same ten tables, so a table added to or removed from one list must change in all of
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Cached DAO, null until getUserDao first runs. It is volatile so that a thread which sees it
    // non-null outside the lock also sees a fully built object.
    private volatile UserDao _userDao;

    // Cached BindDeviceDao, filled lazily by getBindDeviceDao under the same lock and with the
    // same volatile rule as _userDao.
    private volatile BindDeviceDao _bindDeviceDao;

    // Cached SyncDataDao, filled lazily by getSyncDataDao under the same lock and with the same
    // volatile rule as _userDao.
    private volatile SyncDataDao _syncDataDao;

    // Cached DialInfoDao, filled lazily by getDialDao under the same lock and with the same
    // volatile rule as _userDao.
    private volatile DialInfoDao _dialInfoDao;

    // Builds the low-level open helper that Room uses for every connection. The callback below
    // decides what happens when the file is new, needs migrating or is opened, and the factory
    // taken from the configuration makes the helper itself.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The delegate is built with version 2, the schema version this code describes.
        // RoomOpenHelper compares that version with the file's version to choose between creating,
        // migrating and opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Runs only on a brand-new file, so every statement uses IF NOT EXISTS. Each column's
            // type, NOT NULL flag and primary-key order must match what onValidateSchema expects
            // for that table, or validation fails after a migration.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Keyed on user_account alone, so writing a second row with the same account
                // clashes with the first one instead of adding another row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`user_account` TEXT NOT NULL, `user_nike_name` TEXT, `user_sex` INTEGER NOT NULL, `user_birthday` TEXT, `user_height` INTEGER NOT NULL, `user_weight` INTEGER NOT NULL, `user_portrait_url` TEXT, `userCountry` TEXT, `userIndustries` TEXT, `userJob` TEXT, `login_state` INTEGER NOT NULL, `syn_state` INTEGER NOT NULL, PRIMARY KEY(`user_account`))");
                // Devices are keyed by address, so each address has at most one row whatever its
                // userId is.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_bind_device` (`userId` TEXT, `name` TEXT, `address` TEXT NOT NULL, `version` TEXT, `isMain` INTEGER NOT NULL, PRIMARY KEY(`address`))");
                // Composite key in the order address, account, timeStamp; onValidateSchema expects
                // positions 1, 2 and 3 for exactly these columns. goalCalories is the only REAL
                // column here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DayTotalData` (`address` TEXT NOT NULL, `account` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `deepSleep` INTEGER NOT NULL, `lightSleep` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `deltaStep` INTEGER NOT NULL, `deltaDistance` INTEGER NOT NULL, `deltaCalorie` INTEGER NOT NULL, `goalStep` INTEGER NOT NULL, `goalCalories` REAL NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`address`, `account`, `timeStamp`))");
                // The key lists time first although it is declared third, so onValidateSchema
                // expects time at key position 1, address at 2 and account at 3. Reordering this
                // clause without changing the expectations breaks validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StepItem` (`address` TEXT NOT NULL, `account` TEXT NOT NULL, `time` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`time`, `address`, `account`))");
                // Keyed by date, account and address in that order. detail is the only nullable
                // column, so every other field needs a value on insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SleepRecord` (`account` TEXT NOT NULL, `address` TEXT NOT NULL, `date` TEXT NOT NULL, `deepSleep` INTEGER NOT NULL, `lightSleep` INTEGER NOT NULL, `soberSleep` INTEGER NOT NULL, `detail` TEXT, `isSync` INTEGER NOT NULL, PRIMARY KEY(`date`, `account`, `address`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateItem` (`account` TEXT NOT NULL, `address` TEXT NOT NULL, `time` TEXT NOT NULL, `heartRate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`time`, `account`, `address`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `OxygenItem` (`account` TEXT NOT NULL, `time` TEXT NOT NULL, `oxygen` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`time`, `account`, `address`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MoodPressureItem` (`account` TEXT NOT NULL, `address` TEXT NOT NULL, `time` TEXT NOT NULL, `pressure` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`time`, `account`, `address`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BloodPressureItem` (`account` TEXT NOT NULL, `time` TEXT NOT NULL, `sbp` INTEGER NOT NULL, `dbp` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`time`, `account`, `address`))");
                // A dial entry is identified by the pair projectNum and dialNum; the six URL and
                // text fields besides toolVersion may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DialInfo` (`projectNum` TEXT NOT NULL, `lcd` INTEGER NOT NULL, `toolVersion` TEXT, `dialNum` INTEGER NOT NULL, `binVersion` INTEGER NOT NULL, `imgUrl` TEXT, `deviceImgUrl` TEXT, `binUrl` TEXT, `previewImgUrl` TEXT, `name` TEXT, `downloadCount` INTEGER NOT NULL, `binSize` INTEGER NOT NULL, PRIMARY KEY(`projectNum`, `dialNum`))");
                // Room's own bookkeeping table; it is not an entity, so it is left out of
                // validation, dropping, clearing and invalidation tracking.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity string under row id 42. INSERT OR REPLACE keeps a
                // single row if this runs again. The string is the same one passed as the first
                // hash argument when the delegate is built, which RoomOpenHelper compares with the
                // stored value on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5d7280f23b7b381a20c26547e2b099d')");
            }

            // Drops the ten entity tables but not room_master_table, so that createAllTables can
            // run afterwards on a clean slate. The registered callbacks are told after the drops,
            // and the null check covers a database built with no callbacks.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_user`");
                db.execSQL("DROP TABLE IF EXISTS `table_bind_device`");
                db.execSQL("DROP TABLE IF EXISTS `DayTotalData`");
                db.execSQL("DROP TABLE IF EXISTS `StepItem`");
                db.execSQL("DROP TABLE IF EXISTS `SleepRecord`");
                db.execSQL("DROP TABLE IF EXISTS `HeartRateItem`");
                db.execSQL("DROP TABLE IF EXISTS `OxygenItem`");
                db.execSQL("DROP TABLE IF EXISTS `MoodPressureItem`");
                db.execSQL("DROP TABLE IF EXISTS `BloodPressureItem`");
                db.execSQL("DROP TABLE IF EXISTS `DialInfo`");
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onDestructiveMigration(db);
                    }
                }
            }

            // Called when the file is first created; this only passes the event on to each
            // registered callback, in list order.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onCreate(db);
                    }
                }
            }

            // mDatabase must be set before the invalidation tracker starts, and the tracker is
            // started before the user callbacks run. This way a callback that queries or observes
            // tables during onOpen finds both ready.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onOpen(db);
                    }
                }
            }

            // Removes the triggers that keep FTS tables in step before any migration runs. None of
            // the ten tables here is an FTS table.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs to be restored after a migration because onPreMigrate only removed
            // triggers, and there are no FTS tables here.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Checks, table by table, that the live schema matches what the entities need. Each
            // block builds the expected TableInfo, reads the actual one from db and compares them.
            // The first mismatch returns a failed result whose text shows both shapes, and the
            // later tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // The map is sized to the table's column count, 12 here. The map key and the
                // Column name must be identical strings.
                final HashMap<String, TableInfo.Column> _columnsTableUser = new HashMap<String, TableInfo.Column>(12);
                // Column arguments are the name, the declared SQL type, NOT NULL, the 1-based
                // position in the primary key (0 means not part of the key), the default value and
                // the origin. So user_account is a non-null TEXT column and the only key column.
                _columnsTableUser.put("user_account", new TableInfo.Column("user_account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_nike_name", new TableInfo.Column("user_nike_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_sex", new TableInfo.Column("user_sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_birthday", new TableInfo.Column("user_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_height", new TableInfo.Column("user_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_weight", new TableInfo.Column("user_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("user_portrait_url", new TableInfo.Column("user_portrait_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("userCountry", new TableInfo.Column("userCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("userIndustries", new TableInfo.Column("userIndustries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("userJob", new TableInfo.Column("userJob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("login_state", new TableInfo.Column("login_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUser.put("syn_state", new TableInfo.Column("syn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared for any of the ten tables, so every
                // table gets empty sets.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableUser = new TableInfo("table_user", _columnsTableUser, _foreignKeysTableUser, _indicesTableUser);
                // Reads the table's current columns, keys and indices from the open database, so
                // the comparison reflects the file on disk rather than the CREATE statement above.
                final TableInfo _existingTableUser = TableInfo.read(db, "table_user");
                if (!_infoTableUser.equals(_existingTableUser)) {
                    // The message names the table and the entity class mapped to it, then prints
                    // the expected and the found layouts. That lets a failed migration be traced
                    // to the exact column that differs.
                    return new RoomOpenHelper.ValidationResult(false, "table_user(com.oblator.kavvo.patterns.UserInfo).\n"
                            + " Expected:\n" + _infoTableUser + "\n"
                            + " Found:\n" + _existingTableUser);
                }
                // table_bind_device has five columns, and only address is in the key (position 1),
                // in line with PRIMARY KEY(`address`) in the create statement.
                final HashMap<String, TableInfo.Column> _columnsTableBindDevice = new HashMap<String, TableInfo.Column>(5);
                _columnsTableBindDevice.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBindDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBindDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBindDevice.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBindDevice.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableBindDevice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableBindDevice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableBindDevice = new TableInfo("table_bind_device", _columnsTableBindDevice, _foreignKeysTableBindDevice, _indicesTableBindDevice);
                final TableInfo _existingTableBindDevice = TableInfo.read(db, "table_bind_device");
                if (!_infoTableBindDevice.equals(_existingTableBindDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_bind_device(com.oblator.kavvo.database.BindDevice).\n"
                            + " Expected:\n" + _infoTableBindDevice + "\n"
                            + " Found:\n" + _existingTableBindDevice);
                }
                // DayTotalData has fifteen columns, all NOT NULL. Key positions 1 to 3 are
                // address, account and timeStamp, in that order.
                final HashMap<String, TableInfo.Column> _columnsDayTotalData = new HashMap<String, TableInfo.Column>(15);
                _columnsDayTotalData.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("deepSleep", new TableInfo.Column("deepSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("lightSleep", new TableInfo.Column("lightSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("deltaStep", new TableInfo.Column("deltaStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("deltaDistance", new TableInfo.Column("deltaDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("deltaCalorie", new TableInfo.Column("deltaCalorie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("goalStep", new TableInfo.Column("goalStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // goalCalories is REAL while the other fourteen columns are TEXT or INTEGER.
                // Changing the entity field to an integer type would change the expected affinity
                // and fail this check.
                _columnsDayTotalData.put("goalCalories", new TableInfo.Column("goalCalories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTotalData.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayTotalData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayTotalData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayTotalData = new TableInfo("DayTotalData", _columnsDayTotalData, _foreignKeysDayTotalData, _indicesDayTotalData);
                final TableInfo _existingDayTotalData = TableInfo.read(db, "DayTotalData");
                if (!_infoDayTotalData.equals(_existingDayTotalData)) {
                    return new RoomOpenHelper.ValidationResult(false, "DayTotalData(com.oblator.kavvo.database.bean.DayTotalData).\n"
                            + " Expected:\n" + _infoDayTotalData + "\n"
                            + " Found:\n" + _existingDayTotalData);
                }
                // StepItem expects time at key position 1, address at 2 and account at 3, not the
                // column order. That follows PRIMARY KEY(`time`, `address`, `account`) in its
                // create statement.
                final HashMap<String, TableInfo.Column> _columnsStepItem = new HashMap<String, TableInfo.Column>(7);
                _columnsStepItem.put("address", new TableInfo.Column("address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepItem.put("account", new TableInfo.Column("account", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepItem.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepItem.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // distance and calories are REAL here, unlike the INTEGER columns of the same
                // names in DayTotalData.
                _columnsStepItem.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepItem.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepItem.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStepItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStepItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStepItem = new TableInfo("StepItem", _columnsStepItem, _foreignKeysStepItem, _indicesStepItem);
                final TableInfo _existingStepItem = TableInfo.read(db, "StepItem");
                if (!_infoStepItem.equals(_existingStepItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "StepItem(com.oblator.kavvo.database.bean.StepItem).\n"
                            + " Expected:\n" + _infoStepItem + "\n"
                            + " Found:\n" + _existingStepItem);
                }
                // SleepRecord keys: date at position 1, account at 2, address at 3. detail is the
                // only column marked nullable.
                final HashMap<String, TableInfo.Column> _columnsSleepRecord = new HashMap<String, TableInfo.Column>(8);
                _columnsSleepRecord.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("deepSleep", new TableInfo.Column("deepSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("lightSleep", new TableInfo.Column("lightSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("soberSleep", new TableInfo.Column("soberSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSleepRecord.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSleepRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSleepRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSleepRecord = new TableInfo("SleepRecord", _columnsSleepRecord, _foreignKeysSleepRecord, _indicesSleepRecord);
                final TableInfo _existingSleepRecord = TableInfo.read(db, "SleepRecord");
                if (!_infoSleepRecord.equals(_existingSleepRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "SleepRecord(com.oblator.kavvo.database.bean.SleepRecord).\n"
                            + " Expected:\n" + _infoSleepRecord + "\n"
                            + " Found:\n" + _existingSleepRecord);
                }
                // HeartRateItem keys: time at position 1, account at 2, address at 3. OxygenItem,
                // MoodPressureItem and BloodPressureItem below use the same pattern.
                final HashMap<String, TableInfo.Column> _columnsHeartRateItem = new HashMap<String, TableInfo.Column>(6);
                _columnsHeartRateItem.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeartRateItem.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeartRateItem.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeartRateItem.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeartRateItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeartRateItem.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHeartRateItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHeartRateItem = new TableInfo("HeartRateItem", _columnsHeartRateItem, _foreignKeysHeartRateItem, _indicesHeartRateItem);
                final TableInfo _existingHeartRateItem = TableInfo.read(db, "HeartRateItem");
                if (!_infoHeartRateItem.equals(_existingHeartRateItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "HeartRateItem(com.oblator.kavvo.database.bean.HeartRateItem).\n"
                            + " Expected:\n" + _infoHeartRateItem + "\n"
                            + " Found:\n" + _existingHeartRateItem);
                }
                // address is declared after oxygen, but it is still key position 3, because
                // position follows the PRIMARY KEY clause and not where the column sits.
                final HashMap<String, TableInfo.Column> _columnsOxygenItem = new HashMap<String, TableInfo.Column>(6);
                _columnsOxygenItem.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOxygenItem.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOxygenItem.put("oxygen", new TableInfo.Column("oxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOxygenItem.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOxygenItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOxygenItem.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOxygenItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOxygenItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOxygenItem = new TableInfo("OxygenItem", _columnsOxygenItem, _foreignKeysOxygenItem, _indicesOxygenItem);
                final TableInfo _existingOxygenItem = TableInfo.read(db, "OxygenItem");
                if (!_infoOxygenItem.equals(_existingOxygenItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "OxygenItem(com.oblator.kavvo.database.bean.OxygenItem).\n"
                            + " Expected:\n" + _infoOxygenItem + "\n"
                            + " Found:\n" + _existingOxygenItem);
                }
                // MoodPressureItem stores pressure and mood as two non-null INTEGER columns in one
                // row per time, account and address.
                final HashMap<String, TableInfo.Column> _columnsMoodPressureItem = new HashMap<String, TableInfo.Column>(7);
                _columnsMoodPressureItem.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("pressure", new TableInfo.Column("pressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("mood", new TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMoodPressureItem.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMoodPressureItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMoodPressureItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMoodPressureItem = new TableInfo("MoodPressureItem", _columnsMoodPressureItem, _foreignKeysMoodPressureItem, _indicesMoodPressureItem);
                final TableInfo _existingMoodPressureItem = TableInfo.read(db, "MoodPressureItem");
                if (!_infoMoodPressureItem.equals(_existingMoodPressureItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "MoodPressureItem(com.oblator.kavvo.database.bean.MoodPressureItem).\n"
                            + " Expected:\n" + _infoMoodPressureItem + "\n"
                            + " Found:\n" + _existingMoodPressureItem);
                }
                // BloodPressureItem keeps sbp and dbp as separate non-null INTEGER columns.
                // address is again declared late but sits at key position 3.
                final HashMap<String, TableInfo.Column> _columnsBloodPressureItem = new HashMap<String, TableInfo.Column>(7);
                _columnsBloodPressureItem.put("account", new TableInfo.Column("account", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("sbp", new TableInfo.Column("sbp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("dbp", new TableInfo.Column("dbp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBloodPressureItem.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressureItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBloodPressureItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBloodPressureItem = new TableInfo("BloodPressureItem", _columnsBloodPressureItem, _foreignKeysBloodPressureItem, _indicesBloodPressureItem);
                final TableInfo _existingBloodPressureItem = TableInfo.read(db, "BloodPressureItem");
                if (!_infoBloodPressureItem.equals(_existingBloodPressureItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "BloodPressureItem(com.oblator.kavvo.database.bean.BloodPressureItem).\n"
                            + " Expected:\n" + _infoBloodPressureItem + "\n"
                            + " Found:\n" + _existingBloodPressureItem);
                }
                // DialInfo mixes TEXT and INTEGER key columns: projectNum TEXT at position 1 and
                // dialNum INTEGER at position 2.
                final HashMap<String, TableInfo.Column> _columnsDialInfo = new HashMap<String, TableInfo.Column>(12);
                _columnsDialInfo.put("projectNum", new TableInfo.Column("projectNum", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("lcd", new TableInfo.Column("lcd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("toolVersion", new TableInfo.Column("toolVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("dialNum", new TableInfo.Column("dialNum", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("binVersion", new TableInfo.Column("binVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("deviceImgUrl", new TableInfo.Column("deviceImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("binUrl", new TableInfo.Column("binUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("previewImgUrl", new TableInfo.Column("previewImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDialInfo.put("binSize", new TableInfo.Column("binSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDialInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDialInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDialInfo = new TableInfo("DialInfo", _columnsDialInfo, _foreignKeysDialInfo, _indicesDialInfo);
                final TableInfo _existingDialInfo = TableInfo.read(db, "DialInfo");
                if (!_infoDialInfo.equals(_existingDialInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "DialInfo(com.oblator.kavvo.database.bean.DialInfo).\n"
                            + " Expected:\n" + _infoDialInfo + "\n"
                            + " Found:\n" + _existingDialInfo);
                }
                // Reached only when all ten tables matched; a null message goes with success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a5d7280f23b7b381a20c26547e2b099d", "ea946b582faaf9fb3e9a451620797feb");
        // The helper configuration takes the context and file name from Room's configuration and
        // attaches the callback built above, which is the only place the schema logic reaches the
        // helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so whichever SupportSQLiteOpenHelper
        // implementation the builder chose opens the file.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Builds the tracker that notifies observers when the listed tables change. There are no
    // shadow tables and no views, so both maps are empty. The ten names must be the real table
    // names, not the entity class names.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_user","table_bind_device","DayTotalData","StepItem","SleepRecord","HeartRateItem","OxygenItem","MoodPressureItem","BloodPressureItem","DialInfo");
    }

    // Deletes every row from the ten tables, keeping the tables and room_master_table. The deletes
    // run in one transaction, so if any delete throws they are all rolled back.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the VACUUM run
        // synchronously on the calling thread.
        super.assertNotMainThread();
        // Taken before the try block, so a failure to open the database leaves the finally block
        // unreached.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_user`");
            _db.execSQL("DELETE FROM `table_bind_device`");
            _db.execSQL("DELETE FROM `DayTotalData`");
            _db.execSQL("DELETE FROM `StepItem`");
            _db.execSQL("DELETE FROM `SleepRecord`");
            _db.execSQL("DELETE FROM `HeartRateItem`");
            _db.execSQL("DELETE FROM `OxygenItem`");
            _db.execSQL("DELETE FROM `MoodPressureItem`");
            _db.execSQL("DELETE FROM `BloodPressureItem`");
            _db.execSQL("DELETE FROM `DialInfo`");
            // Marks success only after all ten deletes. If one throws, this line is skipped and
            // endTransaction rolls the whole set back.
            super.setTransactionSuccessful();
        } finally {
            // The finally steps run whether or not the deletes succeeded, so the checkpoint and
            // VACUUM also run after a rollback.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletes reach the main file. The
            // query's cursor is closed at once because only its side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction. If this method was called while
            // an outer transaction was still open, inTransaction stays true and the file is not
            // compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the type converter classes its implementation needs. Room uses
    // the map to check that the converters were supplied when the database was built.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BindDeviceDao.class, BindDeviceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SyncDataDao.class, SyncDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DialInfoDao.class, DialInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs are needed, so an empty set is returned.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No automatic migrations are defined; Arrays.asList with no arguments gives a fixed-size
    // empty list.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    // Double-checked lazy creation: the first read needs no lock, and inside synchronized(this)
    // the field is checked again. If two threads race, only one UserDao_Impl is built and both get
    // it. All four getters lock the same object.
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    // Same double-checked pattern as getUserDao, creating at most one BindDeviceDao_Impl tied to
    // this database.
    @Override
    public BindDeviceDao getBindDeviceDao() {
        if (_bindDeviceDao != null) {
            return _bindDeviceDao;
        } else {
            synchronized(this) {
                if(_bindDeviceDao == null) {
                    _bindDeviceDao = new BindDeviceDao_Impl(this);
                }
                return _bindDeviceDao;
            }
        }
    }

    // Same double-checked pattern, creating at most one SyncDataDao_Impl tied to this database.
    @Override
    public SyncDataDao getSyncDataDao() {
        if (_syncDataDao != null) {
            return _syncDataDao;
        } else {
            synchronized(this) {
                if(_syncDataDao == null) {
                    _syncDataDao = new SyncDataDao_Impl(this);
                }
                return _syncDataDao;
            }
        }
    }

    // Returns the DialInfoDao stored in _dialInfoDao, using the same double-checked creation as
    // the other getters.
    @Override
    public DialInfoDao getDialDao() {
        if (_dialInfoDao != null) {
            return _dialInfoDao;
        } else {
            synchronized(this) {
                if(_dialInfoDao == null) {
                    _dialInfoDao = new DialInfoDao_Impl(this);
                }
                return _dialInfoDao;
            }
        }
    }
}
