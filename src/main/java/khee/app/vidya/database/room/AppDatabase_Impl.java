/*
 * Room's implementation of AppDatabase on a SupportSQLiteOpenHelper. createOpenHelper installs a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema.
 * createInvalidationTracker names the tables that observers may watch, and clearAllTables empties
 * them. Each DAO getter builds its DAO lazily, once per database instance, passing this database
 * to the DAO's implementation.
 */
package khee.app.vidya.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import khee.app.vidya.database.room.dao.PublicDao;
import khee.app.vidya.database.room.dao.PublicDao_Impl;
import khee.app.vidya.database.room.dao.StaffDao;
import khee.app.vidya.database.room.dao.StaffDao_Impl;
import khee.app.vidya.database.room.dao.StudentDao;
import khee.app.vidya.database.room.dao.StudentDao_Impl;

/**
 * The class Room.databaseBuilder loads by name for AppDatabase. It creates the four tables the
 * DAOs use, at schema version 1, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on first request; volatile, so a thread that reads it without the lock sees a fully
  // constructed DAO.
  private volatile PublicDao _publicDao;

  private volatile StaffDao _staffDao;

  private volatile StudentDao _studentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; a stored version that differs makes
    // RoomOpenHelper run its upgrade or downgrade handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL with no default; newsId is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News_Table` (`newsId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `instituteId` INTEGER NOT NULL, `newsPosition` INTEGER NOT NULL, `views` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image` TEXT NOT NULL, `website` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `intituteName` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`newsId`))");
        // newsList is kept in a single TEXT column of the category row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_category_table` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `newsList` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // Sixteen columns keyed by id; here subjectId and classID are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaffTimetable` (`id` INTEGER NOT NULL, `weekId` INTEGER NOT NULL, `periodIndex` INTEGER NOT NULL, `subject` TEXT NOT NULL, `subjectId` INTEGER NOT NULL, `classID` INTEGER NOT NULL, `className` TEXT NOT NULL, `branchFullName` TEXT NOT NULL, `branchShortName` TEXT NOT NULL, `weekName` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `onlineClassURL` TEXT NOT NULL, `onlineClassSource` TEXT NOT NULL, `isElective` INTEGER NOT NULL, `takeAttendance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Fourteen columns keyed by id; here subjectId and staffID are TEXT, unlike the staff
        // table's INTEGER subjectId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentTimetable` (`id` INTEGER NOT NULL, `weekId` INTEGER NOT NULL, `subjectId` TEXT NOT NULL, `periodIndex` INTEGER NOT NULL, `subject` TEXT NOT NULL, `staffName` TEXT NOT NULL, `staffImage` TEXT NOT NULL, `staffID` TEXT NOT NULL, `weekName` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `onlineClassURL` TEXT NOT NULL, `onlineClassSource` TEXT NOT NULL, `isElective` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with the schema's identity hash, which
        // RoomOpenHelper checks against the hash passed below when it opens the file. INSERT OR
        // REPLACE keeps it at one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee10d9472d157184da74e2355c765199')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays, and its row is
        // rewritten by the INSERT OR REPLACE when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `News_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `news_category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `StaffTimetable`");
        _db.execSQL("DROP TABLE IF EXISTS `StudentTimetable`");
        // Registered callbacks hear of the destructive step after the tables are gone; mCallbacks
        // is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs when the database file is first created, after the tables exist, so callbacks can
        // insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before any callback
        // runs, so callbacks can already use both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before a migration; none of these four tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table on disk with the columns the entities declare. A mismatch makes Room
       * fall back to the destructive migration AppDatabase asks for.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map size matches the column count. Each Column gives the name, type affinity, NOT
        // NULL flag and primary-key position (1 for the sole key column, 0 for the rest), with no
        // default value.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(13);
        _columnsNews.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("instituteId", new TableInfo.Column("instituteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("newsPosition", new TableInfo.Column("newsPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("intituteName", new TableInfo.Column("intituteName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News_Table", _columnsNews, _foreignKeysNews, _indicesNews);
        // Reads the live table's columns, keys and indices from SQLite for comparison.
        final TableInfo _existingNews = TableInfo.read(_db, "News_Table");
        // The first table that differs returns at once with an expected-versus-found dump, so the
        // message names only that table and later tables are not checked.
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News_Table(khee.app.vidya.database.room.entities.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Same check for the four category columns, keyed by categoryId.
        final HashMap<String, TableInfo.Column> _columnsNewsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategory.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategory.put("newsList", new TableInfo.Column("newsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsCategory = new TableInfo("news_category_table", _columnsNewsCategory, _foreignKeysNewsCategory, _indicesNewsCategory);
        final TableInfo _existingNewsCategory = TableInfo.read(_db, "news_category_table");
        if (! _infoNewsCategory.equals(_existingNewsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "news_category_table(khee.app.vidya.database.room.entities.NewsCategory).\n"
                  + " Expected:\n" + _infoNewsCategory + "\n"
                  + " Found:\n" + _existingNewsCategory);
        }
        // Same check for the sixteen staff timetable columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsStaffTimetable = new HashMap<String, TableInfo.Column>(16);
        _columnsStaffTimetable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("weekId", new TableInfo.Column("weekId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("periodIndex", new TableInfo.Column("periodIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("classID", new TableInfo.Column("classID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("branchFullName", new TableInfo.Column("branchFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("branchShortName", new TableInfo.Column("branchShortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("weekName", new TableInfo.Column("weekName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("onlineClassURL", new TableInfo.Column("onlineClassURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("onlineClassSource", new TableInfo.Column("onlineClassSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("isElective", new TableInfo.Column("isElective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffTimetable.put("takeAttendance", new TableInfo.Column("takeAttendance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffTimetable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffTimetable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffTimetable = new TableInfo("StaffTimetable", _columnsStaffTimetable, _foreignKeysStaffTimetable, _indicesStaffTimetable);
        final TableInfo _existingStaffTimetable = TableInfo.read(_db, "StaffTimetable");
        if (! _infoStaffTimetable.equals(_existingStaffTimetable)) {
          return new RoomOpenHelper.ValidationResult(false, "StaffTimetable(khee.app.vidya.database.room.entities.StaffTimetable).\n"
                  + " Expected:\n" + _infoStaffTimetable + "\n"
                  + " Found:\n" + _existingStaffTimetable);
        }
        // Same check for the fourteen student timetable columns; subjectId must be TEXT here.
        final HashMap<String, TableInfo.Column> _columnsStudentTimetable = new HashMap<String, TableInfo.Column>(14);
        _columnsStudentTimetable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("weekId", new TableInfo.Column("weekId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("subjectId", new TableInfo.Column("subjectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("periodIndex", new TableInfo.Column("periodIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("staffName", new TableInfo.Column("staffName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("staffImage", new TableInfo.Column("staffImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("staffID", new TableInfo.Column("staffID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("weekName", new TableInfo.Column("weekName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("onlineClassURL", new TableInfo.Column("onlineClassURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("onlineClassSource", new TableInfo.Column("onlineClassSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTimetable.put("isElective", new TableInfo.Column("isElective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentTimetable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentTimetable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentTimetable = new TableInfo("StudentTimetable", _columnsStudentTimetable, _foreignKeysStudentTimetable, _indicesStudentTimetable);
        final TableInfo _existingStudentTimetable = TableInfo.read(_db, "StudentTimetable");
        if (! _infoStudentTimetable.equals(_existingStudentTimetable)) {
          return new RoomOpenHelper.ValidationResult(false, "StudentTimetable(khee.app.vidya.database.room.entities.StudentTimetable).\n"
                  + " Expected:\n" + _infoStudentTimetable + "\n"
                  + " Found:\n" + _existingStudentTimetable);
        }
        // All four tables matched the entity definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee10d9472d157184da74e2355c765199", "ee10d9472d157184da74e2355c765199");
    // The database file name comes from the builder configuration, and the callback above drives
    // creation, migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory set on the builder's configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The four names are the
    // tables whose changes observers can be notified of.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "News_Table","news_category_table","StaffTimetable","StudentTimetable");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `News_Table`");
      _db.execSQL("DELETE FROM `news_category_table`");
      _db.execSQL("DELETE FROM `StaffTimetable`");
      _db.execSQL("DELETE FROM `StudentTimetable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, whether or not it succeeded, a full WAL checkpoint runs, and
      // then a VACUUM reclaims space. The VACUUM is skipped while an enclosing transaction is
      // still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation reports, so Room can check
    // that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PublicDao.class, PublicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StaffDao.class, StaffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentDao.class, StudentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations at this schema version.
    return Arrays.asList();
  }

  @Override
  public PublicDao publicNewsDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (_publicDao != null) {
      return _publicDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both missed the fast path cannot each
        // build a DAO.
        if(_publicDao == null) {
          _publicDao = new PublicDao_Impl(this);
        }
        return _publicDao;
      }
    }
  }

  @Override
  public StaffDao staffTimetableDao() {
    // Same lazy, locked construction as publicNewsDao.
    if (_staffDao != null) {
      return _staffDao;
    } else {
      synchronized(this) {
        if(_staffDao == null) {
          _staffDao = new StaffDao_Impl(this);
        }
        return _staffDao;
      }
    }
  }

  @Override
  public StudentDao studentTimetableDao() {
    // Same lazy, locked construction as publicNewsDao.
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDao_Impl(this);
        }
        return _studentDao;
      }
    }
  }
}
