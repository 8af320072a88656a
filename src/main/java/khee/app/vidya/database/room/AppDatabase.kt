package khee.app.vidya.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import khee.app.vidya.database.room.dao.PublicDao
import khee.app.vidya.database.room.dao.StaffDao
import khee.app.vidya.database.room.dao.StudentDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * One shared instance, built lazily by the first getInstance call.
         */
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Uses the application context so the database never holds an activity. On a
                    // schema version change without a migration, tables are dropped and recreated,
                    // losing cached rows.
                    INSTANCE = Room.databaseBuilder(context.applicationContext,
                        AppDatabase::class.java, "vidya.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE
        }

        /**
         * The next getInstance builds a new instance. The old one is not closed here.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    abstract fun publicNewsDao(): PublicDao
    abstract fun staffTimetableDao(): StaffDao
    abstract fun studentTimetableDao(): StudentDao
}
