/*
 * Room DAO for student timetable rows, mirroring the staff DAO. saveTimetable replaces rows with
 * matching keys, and calling deleteAll first clears the table so only the newly saved rows remain.
 */
package khee.app.vidya.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import khee.app.vidya.database.room.entities.StudentTimetable

@Dao
interface StudentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTimetable(newsList:List<StudentTimetable>)

    @Query("select * from student_timetable_table")
    fun getWeeks():List<StudentTimetable>

    /**
     * Returns only the rows whose weekId matches; an unknown week gives an empty list.
     */
    @Query("select * from student_timetable_table where weekId=:weekId")
    fun getStudentTimetableByWeekId(weekId:Int):List<StudentTimetable>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNewsItem(timetable: StudentTimetable)

    @Delete
    fun delete(timetable: StudentTimetable)

    @Query("DELETE FROM student_timetable_table")
    fun deleteAll()
}
