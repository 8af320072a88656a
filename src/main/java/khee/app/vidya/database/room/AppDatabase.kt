/*
 * Room database caching news, news categories and staff and student timetables, shared as one
 * instance per process. getInstance builds it lazily with double-checked locking, so concurrent
 * first calls still create only one database. A schema version change drops and recreates the
 * tables instead of migrating, so cached rows are lost on upgrade. The abstract accessors give
 * Room-generated DAOs for each area.
 */
package khee.app.vidya.database.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import khee.app.vidya.database.room.dao.PublicDao
import khee.app.vidya.database.room.dao.StaffDao
import khee.app.vidya.database.room.dao.StudentDao
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.database.room.entities.StaffTimetable
import khee.app.vidya.database.room.entities.StudentTimetable

@Database(entities = [News::class, NewsCategory::class, StaffTimetable::class, StudentTimetable::class], version = 1, exportSchema = false)
@TypeConverters(DataTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes a write by one thread visible to others reading INSTANCE outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Rechecked inside the lock because another thread may have built the database
                    // while this one waited.
                    if (INSTANCE == null) {
                        // The application context lets the singleton outlive whichever activity
                        // first asked for it.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                            AppDatabase::class.java, "vidya.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * This only drops the reference; the existing database is not closed, and the next
         * getInstance builds a new one.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    abstract fun publicNewsDao(): PublicDao
    abstract fun staffTimetableDao(): StaffDao
    abstract fun studentTimetableDao(): StudentDao
}
