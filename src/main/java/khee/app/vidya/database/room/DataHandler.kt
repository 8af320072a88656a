/*
 * Runs Room reads and writes on a background thread through AsyncTask, routing each call by the
 * same api url and api key the network layer uses. saveData and getData pick the mode; execute
 * then receives an untyped array with the url and key first. When the last entry is a
 * DataQueryListener, onPostExecute passes it the result on the main thread. Writes parse a JSON
 * response and, for timetables flagged with response 1, replace the stored table; reads return
 * stored rows as lists. Each instance is an AsyncTask, so it can run only once.
 */
package khee.app.vidya.database.room

import android.os.AsyncTask
import android.util.Log

import khee.app.vidya.AppConfig
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.database.room.entities.StaffTimetable
import khee.app.vidya.database.room.entities.StudentTimetable
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.publicmodule.api.GetNewsList
import khee.app.vidya.user.staff.api.GetStaffTimeTable
import khee.app.vidya.user.student.api.GetStudentTimeTable

/**
 * Any operation value other than READ_OPERATION is treated as a write.
 */
class DataHandler(var operation: Int) : AsyncTask<Any, Any, Any>() {
    private var mDataQueryListener: DataQueryListener? = null

    interface DataQueryListener {
        fun onQueryComplete(data: Any?)
    }

    companion object {
        private const val READ_OPERATION = 1
        private const val WRITE_OPERATION = 2

        fun saveData(): DataHandler {
            return DataHandler(WRITE_OPERATION)
        }

        fun getData(): DataHandler {
            return DataHandler(READ_OPERATION)
        }
    }

    /**
     * Runs off the main thread, where Room refuses queries by default.
     */
    override fun doInBackground(vararg queryInputs: Any?): Any? {
        Log.i("", "queryInputs Size = " + queryInputs.size)
        return if (operation == READ_OPERATION) {
            doReadOperation(queryInputs)
        } else {
            doWriteOperation(queryInputs)
        }
    }

    /**
     * When the last input was not a listener, the field stays null and the result is dropped.
     */
    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        if (mDataQueryListener != null) {
            mDataQueryListener?.onQueryComplete(result)
        }
    }

    // Inputs: api url, api key, optional argument, and the listener as last element.
    private fun doReadOperation(queryInputs: Array<out Any?>): Any? {
        val apiUrl = queryInputs[0] as String
        val apiKey = queryInputs[1] as Int
        // The listener is found by position, not by type scan; for example, inputs (url, key, 2,
        // listener) read the id 2 at index 2 and the listener at index 3.
        val listenerPosition = queryInputs.size - 1
        Log.i("", "===========>doReadOperation() $apiUrl, $apiKey")
        if (queryInputs[listenerPosition] is DataQueryListener) {
            mDataQueryListener = queryInputs[listenerPosition] as DataQueryListener?
        }
        when (apiUrl) {
            "/api/staffAPI" -> {
                when (apiKey) {
                    NetworkConfig.STAFF_GET_TIMETABLE -> {
                        // A null third input is read as 0.
                        val userId: Int = if (queryInputs[2] == null) 0 else queryInputs[2] as Int
                        return getDB()?.staffTimetableDao()?.getStaffTimetableByWeekId(userId) as ArrayList<StaffTimetable>
                    }
                    NetworkConfig.STAFF_GET_TIMETABLE_WEEKS -> {
                        return getDB()?.staffTimetableDao()?.getWeeks() as ArrayList<StaffTimetable>
                    }
                    // This branch has no return, so after deleting it falls through to the final
                    // return.
                    NetworkConfig.STAFF_DELETE_TIMETABLE -> getDB()?.staffTimetableDao()?.deleteAll()
                }
            }
            "/api/studentAPI" -> {
                when (apiKey) {
                    NetworkConfig.STUDENT_GET_TIMETABLE -> {
                        val userId: Int = if (queryInputs[2] == null) 0 else queryInputs[2] as Int
                        return getDB()?.studentTimetableDao()?.getStudentTimetableByWeekId(userId) as ArrayList<StudentTimetable>
                    }
                    NetworkConfig.STUDENT_GET_TIMETABLE_WEEKS -> {
                        return getDB()?.studentTimetableDao()?.getWeeks() as ArrayList<StudentTimetable>
                    }
                }
            }
            "/api/publicAPI" -> {
                when (apiKey) {
                    NetworkConfig.PUBLIC_GET_NEWS_CATEGORY -> {
                        return getDB()?.publicNewsDao()?.getAllNewsCategories() as ArrayList<NewsCategory>
                    }
                    NetworkConfig.PUBLIC_GET_NEWS -> {
                        // Unlike the timetable reads, the category id here must be a non-null Int.
                        val categoryId = queryInputs[2] as Int
                        return getDB()?.publicNewsDao()?.getNewsListByCategoryId(categoryId) as ArrayList<News>
                    }
                }
            }
        }
        // Unmatched url and key pairs end here and hand this placeholder to the listener.
        return ""
    }

    // Inputs: api url, api key, json response, and the listener as last element.
    private fun doWriteOperation(queryInputs: Array<out Any?>): Any? {
        val apiUrl = queryInputs[0] as String
        val apiKey = queryInputs[1] as Int
        val response = queryInputs[2] as String?
        val listenerPosition = queryInputs.size - 1
        // Both early returns happen before the listener is captured, so onPostExecute notifies
        // nobody in those cases.
        if (response == null) {
            Log.i("", "===========>1 doWriteOperation() $apiUrl, $apiKey, response = $response")
            return Any()
        }
        // A generic parse first confirms the text is usable before any typed parse below.
        val baseResponse = NetworkDataParser.parseJson(response, BaseResponse::class.java)
        if (baseResponse == null) {
            Log.i("", "===========>2 doWriteOperation() $baseResponse")
            return Any()
        }
        if (queryInputs[listenerPosition] is DataQueryListener) {
            mDataQueryListener = queryInputs[listenerPosition] as DataQueryListener?
        }
        when (apiUrl) {
            "/api/staffAPI" -> {
                when (apiKey) {
                    NetworkConfig.STAFF_GET_TIMETABLE -> {
                        val getStaffTimeTable = NetworkDataParser.parseJson(response, GetStaffTimeTable::class.java)
                        // Only a response flag of 1 touches storage; deleteAll runs before
                        // saveTimetable, so the table then holds just the latest week list.
                        if (getStaffTimeTable.response == 1) {
                            getDB()?.staffTimetableDao()?.deleteAll()
                            getDB()?.staffTimetableDao()?.saveTimetable(getStaffTimeTable.weekList)
                        }
                    }
                }
            }
            "/api/studentAPI" -> {
                when (apiKey) {
                    NetworkConfig.STUDENT_GET_TIMETABLE -> {
                        val getStudentTimeTable = NetworkDataParser.parseJson(response, GetStudentTimeTable::class.java)
                        if (getStudentTimeTable.response == 1) {
                            getDB()?.studentTimetableDao()?.deleteAll()
                            getDB()?.studentTimetableDao()?.saveTimetable(getStudentTimeTable.weekList)
                        }
                    }
                }
            }
            "/api/publicAPI" -> {
                when (apiKey) {
                    NetworkConfig.PUBLIC_GET_NEWS -> {
                        val news = NetworkDataParser.parseJson(response, GetNewsList::class.java)
                    }
                }
            }
        }
        // Every write ends with this placeholder, so a listener learns only that the write
        // finished, not what was stored.
        return Any()
    }

    /**
     * AppConfig.instance must have been set in onCreate, or reading it throws.
     */
    fun getDB(): AppDatabase? {
        // Each call goes through the singleton, so repeated getDB calls within one branch reach
        // the same database.
        return AppDatabase.getInstance(AppConfig.instance)
    }
}
