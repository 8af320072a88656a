/*
 * Stores and reads StaffTimetable rows in a SQLite table through a Room database handle. The
 * constructor builds four reusable statement helpers on that one database: insert-or-replace,
 * delete by id, update by id, and delete all. Each write method runs its helper inside a
 * transaction that it begins and always ends. The two read methods bind arguments to a pooled
 * query, walk the cursor, and rebuild each row into a StaffTimetable, passing the values in the
 * order that class's constructor takes them. Every method first calls
 * assertNotSuspendingTransaction, which stops it from running inside a suspending (coroutine) Room
 * transaction.
 */
package khee.app.vidya.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import khee.app.vidya.database.room.entities.StaffTimetable;

/**
 * Implements StaffDao against one RoomDatabase. Every query string and every column index is tied
 * to the StaffTimetable table layout, so adding, renaming or reordering a column means changing
 * the SQL, the bind positions and the cursor reads together.
 */
public final class StaffDao_Impl implements StaffDao {
  /**
   * Shared database handle used by every adapter and method below, for both statements and
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL and binds one StaffTimetable per row. insert(List) uses it for each
   * element.
   */
  private final EntityInsertionAdapter<StaffTimetable> __insertionAdapterOfStaffTimetable;

  /**
   * Delete helper keyed only on the primary key. Every field except id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<StaffTimetable> __deletionAdapterOfStaffTimetable;

  /**
   * Update helper that rewrites all columns of the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter<StaffTimetable> __updateAdapterOfStaffTimetable;

  /**
   * One compiled DELETE statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so saving an entity whose id already exists replaces that row
    // instead of failing. Saving the same list twice still leaves one row per id.
    this.__insertionAdapterOfStaffTimetable = new EntityInsertionAdapter<StaffTimetable>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the meaning of each placeholder. Position 1 is id and position 16
        // is takeAttendance, and bind must use the same positions.
        return "INSERT OR REPLACE INTO `StaffTimetable` (`id`,`weekId`,`periodIndex`,`subject`,`subjectId`,`classID`,`className`,`branchFullName`,`branchShortName`,`weekName`,`startTime`,`endTime`,`onlineClassURL`,`onlineClassSource`,`isElective`,`takeAttendance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffTimetable value) {
        // Parameter indexes are 1-based and follow the column list above. The int fields are
        // widened to long because SQLite integers are bound as 64-bit values.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWeekId());
        stmt.bindLong(3, value.getPeriodIndex());
        // Nullable text fields bind an explicit NULL, because Android's SQLite statements do not
        // accept a null value in bindString. The same pattern repeats for each String column.
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        stmt.bindLong(5, value.getSubjectId());
        stmt.bindLong(6, value.getClassID());
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getBranchFullName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBranchFullName());
        }
        if (value.getBranchShortName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBranchShortName());
        }
        if (value.getWeekName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeekName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndTime());
        }
        if (value.getOnlineClassURL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOnlineClassURL());
        }
        if (value.getOnlineClassSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineClassSource());
        }
        // isElective is bound as a number, not a boolean, and is read back with getInt in the
        // queries below.
        stmt.bindLong(15, value.isElective());
        stmt.bindLong(16, value.getTakeAttendance());
      }
    };
    // Deletes by id alone. A StaffTimetable with a matching id removes that row; if no row has
    // that id, nothing is deleted and no error is raised.
    this.__deletionAdapterOfStaffTimetable = new EntityDeletionOrUpdateAdapter<StaffTimetable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StaffTimetable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffTimetable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT writes all 16 columns for the row whose id equals the 17th parameter. A
    // constraint conflict aborts the statement. If no row matches, nothing changes, and the row is
    // not inserted.
    this.__updateAdapterOfStaffTimetable = new EntityDeletionOrUpdateAdapter<StaffTimetable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StaffTimetable` SET `id` = ?,`weekId` = ?,`periodIndex` = ?,`subject` = ?,`subjectId` = ?,`classID` = ?,`className` = ?,`branchFullName` = ?,`branchShortName` = ?,`weekName` = ?,`startTime` = ?,`endTime` = ?,`onlineClassURL` = ?,`onlineClassSource` = ?,`isElective` = ?,`takeAttendance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffTimetable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWeekId());
        stmt.bindLong(3, value.getPeriodIndex());
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        stmt.bindLong(5, value.getSubjectId());
        stmt.bindLong(6, value.getClassID());
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getBranchFullName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBranchFullName());
        }
        if (value.getBranchShortName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBranchShortName());
        }
        if (value.getWeekName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeekName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndTime());
        }
        if (value.getOnlineClassURL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOnlineClassURL());
        }
        if (value.getOnlineClassSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineClassSource());
        }
        stmt.bindLong(15, value.isElective());
        stmt.bindLong(16, value.getTakeAttendance());
        // Binds the WHERE id. It comes from the same getId as position 1, so the SET leaves the
        // key unchanged.
        stmt.bindLong(17, value.getId());
      }
    };
    // Compiled once and handed out by acquire. It must be returned with release after each use so
    // that later calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StaffTimetable";
        return _query;
      }
    };
  }

  @Override
  public void saveTimetable(final List<StaffTimetable> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStaffTimetable.insert(newsList);
      // Must run before endTransaction. Without it, endTransaction rolls the work back even when
      // the insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed on both success and failure and the database is
      // not left with an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StaffTimetable timetable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStaffTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNewsItem(final StaffTimetable timetable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStaffTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends. The finally block
    // makes sure the shared statement is returned even if the delete throws.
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
  public List<StaffTimetable> getStaffTimetableByWeekId(final int weekId) {
    final String _sql = "SELECT * FROM StaffTimetable WHERE weekId = (?)";
    // Takes a pooled query object sized for one argument. It must be released in finally, or the
    // pool loses that entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekId);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned rather than copied, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // at once if SELECT * no longer returns a column the entity needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
      final int _cursorIndexOfPeriodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "periodIndex");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfBranchFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchFullName");
      final int _cursorIndexOfBranchShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchShortName");
      final int _cursorIndexOfWeekName = CursorUtil.getColumnIndexOrThrow(_cursor, "weekName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOnlineClassURL = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassURL");
      final int _cursorIndexOfOnlineClassSource = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassSource");
      final int _cursorIndexOfIsElective = CursorUtil.getColumnIndexOrThrow(_cursor, "isElective");
      final int _cursorIndexOfTakeAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "takeAttendance");
      // Sizes the list from the cursor's row count, so adding rows does not regrow the list.
      final List<StaffTimetable> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffTimetable _item;
        final int _tmpId;
        // Integer columns are read with getInt and no null check, so a NULL stored there comes
        // back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeekId;
        _tmpWeekId = _cursor.getInt(_cursorIndexOfWeekId);
        final int _tmpPeriodIndex;
        _tmpPeriodIndex = _cursor.getInt(_cursorIndexOfPeriodIndex);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final int _tmpSubjectId;
        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        final int _tmpID;
        // The classID column goes into _tmpID, which is passed sixth to the constructor below.
        _tmpID = _cursor.getInt(_cursorIndexOfClassID);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        final String _tmpBranchFullName;
        if (_cursor.isNull(_cursorIndexOfBranchFullName)) {
          _tmpBranchFullName = null;
        } else {
          _tmpBranchFullName = _cursor.getString(_cursorIndexOfBranchFullName);
        }
        final String _tmpBranchShortName;
        if (_cursor.isNull(_cursorIndexOfBranchShortName)) {
          _tmpBranchShortName = null;
        } else {
          _tmpBranchShortName = _cursor.getString(_cursorIndexOfBranchShortName);
        }
        final String _tmpWeekName;
        if (_cursor.isNull(_cursorIndexOfWeekName)) {
          _tmpWeekName = null;
        } else {
          _tmpWeekName = _cursor.getString(_cursorIndexOfWeekName);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final String _tmpOnlineClassURL;
        if (_cursor.isNull(_cursorIndexOfOnlineClassURL)) {
          _tmpOnlineClassURL = null;
        } else {
          _tmpOnlineClassURL = _cursor.getString(_cursorIndexOfOnlineClassURL);
        }
        final String _tmpOnlineClassSource;
        if (_cursor.isNull(_cursorIndexOfOnlineClassSource)) {
          _tmpOnlineClassSource = null;
        } else {
          _tmpOnlineClassSource = _cursor.getString(_cursorIndexOfOnlineClassSource);
        }
        final int _tmpIsElective;
        _tmpIsElective = _cursor.getInt(_cursorIndexOfIsElective);
        final int _tmpTakeAttendance;
        _tmpTakeAttendance = _cursor.getInt(_cursorIndexOfTakeAttendance);
        // Arguments must follow the StaffTimetable constructor's parameter order. Many are int or
        // String, so a swapped pair would still compile and would silently put values in the wrong
        // fields.
        _item = new StaffTimetable(_tmpId,_tmpWeekId,_tmpPeriodIndex,_tmpSubject,_tmpSubjectId,_tmpID,_tmpClassName,_tmpBranchFullName,_tmpBranchShortName,_tmpWeekName,_tmpStartTime,_tmpEndTime,_tmpOnlineClassURL,_tmpOnlineClassSource,_tmpIsElective,_tmpTakeAttendance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the query object to the pool. This runs even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StaffTimetable> getWeeks() {
    // GROUP BY weekId with SELECT * yields one row per weekId, and the other columns come from
    // some row in that group. Example: ids 1 and 2 in week 5 and id 3 in week 6 give two items.
    // The week-5 item carries the columns of either id 1 or id 2, so only weekId and week-level
    // fields such as weekName are meaningful.
    final String _sql = "SELECT * FROM StaffTimetable group by weekId";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup as the weekly query. The grouped result keeps every column of
      // the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
      final int _cursorIndexOfPeriodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "periodIndex");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfBranchFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchFullName");
      final int _cursorIndexOfBranchShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchShortName");
      final int _cursorIndexOfWeekName = CursorUtil.getColumnIndexOrThrow(_cursor, "weekName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOnlineClassURL = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassURL");
      final int _cursorIndexOfOnlineClassSource = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassSource");
      final int _cursorIndexOfIsElective = CursorUtil.getColumnIndexOrThrow(_cursor, "isElective");
      final int _cursorIndexOfTakeAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "takeAttendance");
      // Holds one entry per distinct weekId, so its length equals the number of weeks stored.
      final List<StaffTimetable> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffTimetable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeekId;
        _tmpWeekId = _cursor.getInt(_cursorIndexOfWeekId);
        final int _tmpPeriodIndex;
        _tmpPeriodIndex = _cursor.getInt(_cursorIndexOfPeriodIndex);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final int _tmpSubjectId;
        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfClassID);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        final String _tmpBranchFullName;
        if (_cursor.isNull(_cursorIndexOfBranchFullName)) {
          _tmpBranchFullName = null;
        } else {
          _tmpBranchFullName = _cursor.getString(_cursorIndexOfBranchFullName);
        }
        final String _tmpBranchShortName;
        if (_cursor.isNull(_cursorIndexOfBranchShortName)) {
          _tmpBranchShortName = null;
        } else {
          _tmpBranchShortName = _cursor.getString(_cursorIndexOfBranchShortName);
        }
        final String _tmpWeekName;
        if (_cursor.isNull(_cursorIndexOfWeekName)) {
          _tmpWeekName = null;
        } else {
          _tmpWeekName = _cursor.getString(_cursorIndexOfWeekName);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final String _tmpOnlineClassURL;
        if (_cursor.isNull(_cursorIndexOfOnlineClassURL)) {
          _tmpOnlineClassURL = null;
        } else {
          _tmpOnlineClassURL = _cursor.getString(_cursorIndexOfOnlineClassURL);
        }
        final String _tmpOnlineClassSource;
        if (_cursor.isNull(_cursorIndexOfOnlineClassSource)) {
          _tmpOnlineClassSource = null;
        } else {
          _tmpOnlineClassSource = _cursor.getString(_cursorIndexOfOnlineClassSource);
        }
        final int _tmpIsElective;
        _tmpIsElective = _cursor.getInt(_cursorIndexOfIsElective);
        final int _tmpTakeAttendance;
        _tmpTakeAttendance = _cursor.getInt(_cursorIndexOfTakeAttendance);
        // Built exactly as in getStaffTimetableByWeekId. Both loops must change together if the
        // entity changes.
        _item = new StaffTimetable(_tmpId,_tmpWeekId,_tmpPeriodIndex,_tmpSubject,_tmpSubjectId,_tmpID,_tmpClassName,_tmpBranchFullName,_tmpBranchShortName,_tmpWeekName,_tmpStartTime,_tmpEndTime,_tmpOnlineClassURL,_tmpOnlineClassSource,_tmpIsElective,_tmpTakeAttendance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int or a String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
