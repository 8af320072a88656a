/*
 * Room DAO for staff timetable rows. saveTimetable replaces rows with matching keys, and deleteAll
 * followed by saveTimetable swaps in a whole new timetable.
 */
package khee.app.vidya.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import khee.app.vidya.database.room.entities.StaffTimetable

@Dao
interface StaffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTimetable(newsList:List<StaffTimetable>)

    /**
     * Selects every stored row, so the result has one entry per row, not one per week.
     */
    @Query("select * from staff_timetable_table")
    fun getWeeks():List<StaffTimetable>

    @Query("select * from staff_timetable_table where weekId=:weekId")
    fun getStaffTimetableByWeekId(weekId:Int):List<StaffTimetable>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNewsItem(timetable: StaffTimetable)

    @Delete
    fun delete(timetable: StaffTimetable)

    @Query("DELETE FROM staff_timetable_table")
    fun deleteAll()
}
