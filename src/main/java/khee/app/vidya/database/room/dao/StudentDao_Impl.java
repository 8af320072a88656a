/*
 * Stores and reads StudentTimetable rows through Room, with every method sharing the one
 * RoomDatabase held in __db. The constructor builds four prepared-statement helpers for insert,
 * delete by id, update by id and delete all. Each write method wraps its statement in a
 * transaction that is begun and ended on __db, so a failing write leaves the table unchanged. Each
 * read method follows the same path: acquire a RoomSQLiteQuery, bind its arguments, open a cursor
 * through DBUtil, turn each row into a StudentTimetable using column indices looked up by name,
 * then close the cursor and release the query in a finally block.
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

import khee.app.vidya.database.room.entities.StudentTimetable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDao_Impl implements StudentDao {
  // Database that opens every transaction and runs every query here; each adapter and the shared
  // statement are also created against it, so all statements run on the same connection pool.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row whose id already exists is overwritten instead of raising a
  // constraint error.
  private final EntityInsertionAdapter<StudentTimetable> __insertionAdapterOfStudentTimetable;

  // Matches rows on id alone; the other fields of the passed entity play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<StudentTimetable> __deletionAdapterOfStudentTimetable;

  // Uses UPDATE OR ABORT with fifteen placeholders: fourteen for the SET list and a fifteenth for
  // the WHERE id.
  private final EntityDeletionOrUpdateAdapter<StudentTimetable> __updateAdapterOfStudentTimetable;

  // One statement reused across deleteAll calls; each call must acquire it and release it
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentTimetable = new EntityInsertionAdapter<StudentTimetable>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers used by bind below, so
        // adding or moving a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `StudentTimetable` (`id`,`weekId`,`subjectId`,`periodIndex`,`subject`,`staffName`,`staffImage`,`staffID`,`weekName`,`startTime`,`endTime`,`onlineClassURL`,`onlineClassSource`,`isElective`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentTimetable value) {
        // Integer fields are bound directly, while each nullable string field is checked first so
        // a null becomes SQL NULL; the read methods map NULL back to null through their isNull
        // checks.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWeekId());
        if (value.getSubjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectId());
        }
        stmt.bindLong(4, value.getPeriodIndex());
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        if (value.getStaffName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStaffName());
        }
        if (value.getStaffImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStaffImage());
        }
        if (value.getStaffID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStaffID());
        }
        if (value.getWeekName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeekName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getOnlineClassURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOnlineClassURL());
        }
        if (value.getOnlineClassSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOnlineClassSource());
        }
        // isElective is an int on the entity, stored as an integer column and read back with
        // getInt, so whatever number is saved comes back unchanged.
        stmt.bindLong(14, value.isElective());
      }
    };
    this.__deletionAdapterOfStudentTimetable = new EntityDeletionOrUpdateAdapter<StudentTimetable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StudentTimetable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentTimetable value) {
        // Only placeholder 1 exists in the DELETE, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStudentTimetable = new EntityDeletionOrUpdateAdapter<StudentTimetable>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but bind gives it the same value as the WHERE id, so the
        // key itself never changes.
        return "UPDATE OR ABORT `StudentTimetable` SET `id` = ?,`weekId` = ?,`subjectId` = ?,`periodIndex` = ?,`subject` = ?,`staffName` = ?,`staffImage` = ?,`staffID` = ?,`weekName` = ?,`startTime` = ?,`endTime` = ?,`onlineClassURL` = ?,`onlineClassSource` = ?,`isElective` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentTimetable value) {
        // Placeholders 1 to 14 use the same layout as the insertion adapter; only placeholder 15
        // differs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWeekId());
        if (value.getSubjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectId());
        }
        stmt.bindLong(4, value.getPeriodIndex());
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        if (value.getStaffName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStaffName());
        }
        if (value.getStaffImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStaffImage());
        }
        if (value.getStaffID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStaffID());
        }
        if (value.getWeekName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeekName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getOnlineClassURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOnlineClassURL());
        }
        if (value.getOnlineClassSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOnlineClassSource());
        }
        stmt.bindLong(14, value.isElective());
        // Fills the WHERE clause: an entity with id 7 rewrites the row with id 7, and if no such
        // row exists the statement changes nothing and raises no error.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM StudentTimetable";
        return _query;
      }
    };
  }

  @Override
  public void saveTimetable(final List<StudentTimetable> newsList) {
    // Room guard that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction: if any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all rows from this call;
      // an empty list inserts nothing and the transaction simply commits.
      __insertionAdapterOfStudentTimetable.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; it commits only when setTransactionSuccessful was reached and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StudentTimetable timetable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row removes nothing and does not fail.
      __deletionAdapterOfStudentTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNewsItem(final StudentTimetable timetable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row whose id equals the entity's id with all of the entity's current field
      // values.
      __updateAdapterOfStudentTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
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
  public List<StudentTimetable> getStudentTimetableByWeekId(final int weekId) {
    // startTime is compared as text, so rows sort character by character: "08:30" comes before
    // "10:00", and rows with a NULL startTime come first, as SQLite orders NULL lowest.
    final String _sql = "SELECT * FROM StudentTimetable WHERE weekId = (?) ORDER BY startTime";
    // The second argument declares one bind slot; the query object comes from a shared pool and
    // must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekId);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is used as returned, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once per query rather than once per row; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
      final int _cursorIndexOfSubid = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPeriodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "periodIndex");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "staffName");
      final int _cursorIndexOfStaffImage = CursorUtil.getColumnIndexOrThrow(_cursor, "staffImage");
      final int _cursorIndexOfStaffID = CursorUtil.getColumnIndexOrThrow(_cursor, "staffID");
      final int _cursorIndexOfWeekName = CursorUtil.getColumnIndexOrThrow(_cursor, "weekName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOnlineClassURL = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassURL");
      final int _cursorIndexOfOnlineClassSource = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassSource");
      final int _cursorIndexOfIsElective = CursorUtil.getColumnIndexOrThrow(_cursor, "isElective");
      // Capacity is presized to the row count; no match yields an empty list, never null.
      final List<StudentTimetable> _result = new ArrayList<StudentTimetable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentTimetable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeekId;
        _tmpWeekId = _cursor.getInt(_cursorIndexOfWeekId);
        final String _tmpSubid;
        // String columns are checked for NULL so the entity receives null rather than reading a
        // NULL cell as text.
        if (_cursor.isNull(_cursorIndexOfSubid)) {
          _tmpSubid = null;
        } else {
          _tmpSubid = _cursor.getString(_cursorIndexOfSubid);
        }
        final int _tmpPeriodIndex;
        _tmpPeriodIndex = _cursor.getInt(_cursorIndexOfPeriodIndex);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpStaffName;
        if (_cursor.isNull(_cursorIndexOfStaffName)) {
          _tmpStaffName = null;
        } else {
          _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
        }
        final String _tmpStaffImage;
        if (_cursor.isNull(_cursorIndexOfStaffImage)) {
          _tmpStaffImage = null;
        } else {
          _tmpStaffImage = _cursor.getString(_cursorIndexOfStaffImage);
        }
        final String _tmpStaffID;
        if (_cursor.isNull(_cursorIndexOfStaffID)) {
          _tmpStaffID = null;
        } else {
          _tmpStaffID = _cursor.getString(_cursorIndexOfStaffID);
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
        // The argument order must match the StudentTimetable constructor; two string fields
        // swapped here would still compile but would store the values in the wrong fields.
        _item = new StudentTimetable(_tmpId,_tmpWeekId,_tmpSubid,_tmpPeriodIndex,_tmpSubject,_tmpStaffName,_tmpStaffImage,_tmpStaffID,_tmpWeekName,_tmpStartTime,_tmpEndTime,_tmpOnlineClassURL,_tmpOnlineClassSource,_tmpIsElective);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StudentTimetable> getWeeks() {
    // GROUP BY weekId returns one row per distinct weekId. The other columns are bare columns that
    // SQLite takes from one row of each group: for example, a week 1 with three periods yields a
    // single item whose subject, times and id come from one of those three rows. There is no ORDER
    // BY, so the order of the weeks is not fixed by the query.
    final String _sql = "SELECT * FROM StudentTimetable group by weekId";
    // Zero bind slots, since this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
      final int _cursorIndexOfSubid = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPeriodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "periodIndex");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "staffName");
      final int _cursorIndexOfStaffImage = CursorUtil.getColumnIndexOrThrow(_cursor, "staffImage");
      final int _cursorIndexOfStaffID = CursorUtil.getColumnIndexOrThrow(_cursor, "staffID");
      final int _cursorIndexOfWeekName = CursorUtil.getColumnIndexOrThrow(_cursor, "weekName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOnlineClassURL = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassURL");
      final int _cursorIndexOfOnlineClassSource = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineClassSource");
      final int _cursorIndexOfIsElective = CursorUtil.getColumnIndexOrThrow(_cursor, "isElective");
      // Rows are mapped exactly as in getStudentTimetableByWeekId, giving one entity per distinct
      // weekId.
      final List<StudentTimetable> _result = new ArrayList<StudentTimetable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentTimetable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeekId;
        _tmpWeekId = _cursor.getInt(_cursorIndexOfWeekId);
        final String _tmpSubid;
        if (_cursor.isNull(_cursorIndexOfSubid)) {
          _tmpSubid = null;
        } else {
          _tmpSubid = _cursor.getString(_cursorIndexOfSubid);
        }
        final int _tmpPeriodIndex;
        _tmpPeriodIndex = _cursor.getInt(_cursorIndexOfPeriodIndex);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpStaffName;
        if (_cursor.isNull(_cursorIndexOfStaffName)) {
          _tmpStaffName = null;
        } else {
          _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
        }
        final String _tmpStaffImage;
        if (_cursor.isNull(_cursorIndexOfStaffImage)) {
          _tmpStaffImage = null;
        } else {
          _tmpStaffImage = _cursor.getString(_cursorIndexOfStaffImage);
        }
        final String _tmpStaffID;
        if (_cursor.isNull(_cursorIndexOfStaffID)) {
          _tmpStaffID = null;
        } else {
          _tmpStaffID = _cursor.getString(_cursorIndexOfStaffID);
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
        _item = new StudentTimetable(_tmpId,_tmpWeekId,_tmpSubid,_tmpPeriodIndex,_tmpSubject,_tmpStaffName,_tmpStaffImage,_tmpStaffID,_tmpWeekName,_tmpStartTime,_tmpEndTime,_tmpOnlineClassURL,_tmpOnlineClassSource,_tmpIsElective);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other read: close the cursor, then return the query object to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
