/*
 * Holds compile-time constants for the network layer: endpoint paths, numeric request codes, type
 * tags, broadcast action names, and the keys used for Intent extras and HTTP headers. A caller
 * puts a path under API_URL, a request code under API_KEY, a payload under API_VALUE and a send
 * time under API_TIME. NetworkHandler reads these back, encodes the code, and sends the path, code
 * and payload together. Because every request pairs a path with a code, a code only picks out an
 * operation together with its path, so the same numbers recur from group to group. Results come
 * back under the same extra keys.
 */
package khee.app.vidya.network

/**
 * Every member is a const val, so its value is copied into callers at compile time and a change
 * reaches them only when they are rebuilt.
 */
object NetworkConfig {

    // base url of the project
    const val BASE_URL = "https://api.example"

    const val MEDIA_TYPE_TEXT = "text/plain"


    //API FIle name
    const val STUDENT_API = "/api/studentAPI"
    /**
     * Each path starts with a slash and names no host; NetworkHandler passes it as the url
     * argument of getNetworkCall and only logs BASE_URL next to it.
     */
    const val STAFF_API = "/api/staffAPI"
    const val PARENT_API = "/api/parentAPI"
    const val FEES_API = "/api/feesAPI"
    const val FILE_UPLOAD_API = "/api/fileUploadAPI"
    const val SCANNER_API = "/api/scannerAPI"
    const val CONFIG_API = "/api/configurationAPI"

    const val FCM_PN_API : String = "/api/pushnotificationAPI"

    const val LEAVE_API = "/api/leaveAPI"
    const val REPORT_PROBLEM_API = "/api/reportproblemAPI"

    const val VIDEO_CLASS_API : String = "/api/videoClassesAPI"

    const val EXAM_API = "/api/examsAPI"
    const val LIBRARY_API = "/api/libraryAPI"
    const val HOMEWORK_API = "/api/homeworkAPI"
    const val CLASS_NOTES_API = "/api/classNotesAPI"
    const val DIARY_API = "/api/diaryAPI"
    const val EVENT_API = "/api/eventsAndNotificationsAPI"
    const val CIRCULARS_API = "/api/circularsAPI"
    const val MARKETING_API = "/api/marketingAPI"
    const val PUSH_NOTIFICATION_API = "/api/transportAPI"
    const val PUBLIC_API = "/api/publicAPI"
    const val TRANSPORT_API = "/api/transportAPI"

    // Student APIS
    const val STUDENT_GET_TIMETABLE = 1
    const val STUDENT_GET_MONTH_ATTENDANCE = 2
    const val STUDENT_GET_DAY_ATTENDANCE = 3
    /**
     * Traced through NetworkHandler, this 4 is turned into the text "4" and then into Base64,
     * giving "NA==" plus a trailing newline, before it is sent as the key.
     */
    const val STUDENT_GET_DETAILS = 4
    /**
     * Codes need not run in sequence: the value is only turned into text and encoded, so 101
     * travels the same way as 1.
     */
    const val STUDENT_GET_TIMETABLE_WEEKS = 101



    // Staff APIS
    const val STAFF_GET_TIMETABLE = 1
    const val STAFF_GET_ATTENDANCE = 2
    const val STAFF_GET_STAFF_LIST = 3
    const val STAFF_GET_COURSE_AND_BRANCHES = 4
    const val STAFF_GET_REGULATION_AND_SEMISTERS = 5
    const val STAFF_GET_PERIODS = 6
    const val STAFF_GET_STUDENT_LIST = 7
    const val STAFF_SAVE_STUDENT_ATTENDANCE = 8
    const val STAFF_GET_STAFF_DETAILS = 9
    const val STAFF_UPDATE_STAFF = 10
    const val STAFF_DELETE_TIMETABLE = 101
    const val STAFF_GET_TIMETABLE_WEEKS = 100

    // Parent APIS
    const val GET_PARENT_DETAILS = 1
    const val GET_STUDENT_INSTITUTE_SEMESTER_SECTION = 1
    const val EDIT_PARENT_DETAILS = 3

    // Fees APIS
    const val FEES_GET_STUDENT_FEES_DETAILS = 1
    const val FEES_GET_TRANSACTION_HISTORY = 2

    // Configuration APIS
    const val CONFIG_APP_CONFIG = 1
    const val CONFIG_LOGIN = 2
    const val CONFIG_SEND_OTP = 3
    const val CONFIG_NEW_PASSWORD = 4
    const val CONFIG_CHANGE_PASSWORD = 5
    const val GET_INSTITUTE_DETAILS = 2
    const val GET_INSTITUTESETTINGS = 9

    // Leave APIS
    const val GET_SEMESTER_SECTION = 2

    const val APPLY_LEAVE = 1
    const val GET_LEAVE_HISTORY = 2
    const val UPDATE_LEAVE_DETAILS = 3
    const val GET_LEAVE_APPLICATIONS = 4
    const val CHANGE_LEAVE_STATUS = 5
    const val GET_LEAVE_TYPE = 6

    // Scanner Api
    const val ATTENDANCE_SCAN = 1

    // RePort Problem API
    const val REPORT_PROBLEM = 1

    // Exam Result Api
    const val GET_EXAM = 1
    const val GET_EXAM_DETAILS = 2
    const val GET_STUDENT_UPCOMING_EXAM_DETAILS = 3
    const val GET_EXAM_RESULTS_SUBJECT = 3
    const val GET_EXAM_RESULTS_STUDENT = 4
    const val GET_DETAILS_TO_CREATE_EXAME = 5
    const val CREATE_EXAM = 6
    const val GET_STUDENTS_TO_ADD_EXAM_RESULTS = 8
    const val SAVE_EXAM_RESULTS = 9
    const val GET_UPCOMING_EXAMS_FOR_STAFF = 7
    const val GET_ONLINE_EXAMS_FOR_STUDENT = 10
    const val START_ONLINE_EXAM = 11
    const val SUBMIT_ONLINE_EXAM = 12
    const val GET_ONLINE_EXAM_RESULTS = 13

    // Library APIS
    const val SEARCH_LIBRARY_BOOKS = 1
    const val CREATE_LIBRARY_BOOK = 2
    const val CREATE_LIBRARY_BOOKS_COPY = 3
    const val GET_BOOK_COPIES = 4
    const val GET_SUBJECT_BY_NAME = 5
    const val ISSUE_BOOK = 6
    const val RETURN_BOOK = 7
    const val BOOKS_ISSUES_TOME = 10

    // Study Material AND HomeWork API
    const val GET_STUDENT_HOME_WORK_LIST = 1
    const val GET_HOME_WORK_COMPLETE_DETAILS = 2
    const val GET_CLASS_HOMEWORK_LIST = 7
    const val UPLOAD_HOMEWORK_FILE_BY_STUDENT = 9
    const val MARK_HOMEWORK_AS_COMPLETED = 10
    const val CANNCLE_HOMEWORK = 11
    const val CHECK_ATTENDANCE_IS_TAKEN = 12
    const val HOMEWORK_REPORT_FOR_STAFF = 12
    const val HOMEWORK_REPORT_BY_SEMID = 13
    const val GET_STUDENTS_BY_SEMSEC_ID = 5
    const val GET_STUDENTS_BY_SEMSECID = 13
    const val GET_SEMESTER_SECTION_SUBJECT = 14
    const val CREATE_NEW_HOMEWORK = 6
    const val GET_REMARKS_BY_HOMEWORKID = 8
    const val SAVE_REMARKS = 9

    // Notes And Diary API
    const val CREATE_NOTE = 1
    const val UPDATE_NOTE = 2
    const val GET_NOTE_LIST = 4
    const val UPDATE_STATUS_NOTE = 5
    const val GET_ALL_NOTE_LIST = 6

    // Class Notes Api
    const val GET_CLASS_NOTE_LIST = 1
    const val GET_CLASS_NOTE_DETAILS = 2
    const val CREATE_CLASS_NOTES = 4
    const val GET_MONTHLY_NOTES = 3
    const val UPLOAD_CLASS_NOTES = 11
    const val UPLOAD_HOMEWORK_FILE = 3
    const val CURRENT_SEMESTER_SELECTIONN_LIST = 11

    // Call Api
    const val GET_MISSED_CALL = 1
    const val SAVE_CALL_DETAILS = 2
    const val GET_CALL_HISTORY = 3

    // Circulars API
    const val GET_CIRCULARS_LIST = 1
    const val VIEW_CIRCULAR_COMPLETE_DETAILS = 2

    // Notification
    const val GET_NOTIFICATIONS = 2
    const val UPDATE_NOTIFICATION_READ = 3
    const val GET_NOTIFICATIONS_UNREAD_COUNT = 4

    /**
     * These numbers, 1 to 10, tag kinds of notification rather than select a request;
     * NetworkHandler never puts them under API_KEY.
     */
    const val NOTIFICATION_TYPE_EXAMS = 1
    const val NOTIFICATION_TYPE_STUDENT_LEAVE = 2
    const val NOTIFICATION_TYPE_FEE = 3
    const val NOTIFICATION_TYPE_HOMEWORK = 4
    const val NOTIFICATION_TYPE_CIRCULARS = 5
    const val NOTIFICATION_TYPE_LIBRARY = 6
    const val NOTIFICATION_TYPE_EVENTS = 7
    const val NOTIFICATION_TYPE_ATTENDANCE = 8
    const val NOTIFICATION_TYPE_EXAM_RESULTS = 9
    const val NOTIFICATION_TYPE_STAFF_LEAVES = 10


    // EVENT API

    const val GET_EVENTS = 1

    // File uploads
    const val UPLOAD_PROFILE_PIC = 1
    const val UPLOAD_VIDEO_THUMBNAIL = 4
    const val UPLOAD_VIDEO = 5
    const val UPLOAD_EVENT_IMAGE = 8
    const val UPLOAD_SIGNATURE = 10

    // Video Classes APIS
    const val VC_GET_STUDENT_SUBJECTS : Int = 1
    const val VC_GET_VIDEOS_CLASSES : Int = 2
    const val VC_UPDATE_VIDEO : Int = 3

    // FCM Notification
    const val SEND_MESSAGE = 100

    // User Type in Marketing
    const val USER_STUDENT = 1
    const val USER_STAFF = 2
    const val USER_PARENT = 3
    // Type  recommendedresource News
    const val ITEM_TYPE_NEWS = 1
    const val ITEM_TYPE_VIDEO = 2
    const val ITEM_TYPE_RECOMMENDED = 3
    const val ITEM_TYPE_BOOK_VIDEO = 4
    // Api Request
    const val PUBLIC_GET_NEWS_CATEGORY = 1
    /**
     * PUBLIC_ codes run without gaps from 1 to 17, each one picking an operation when it is sent
     * together with a path such as PUBLIC_API.
     */
    const val PUBLIC_GET_NEWS = 2
    const val PUBLIC_GET_NEWS_DETAILS = 3
    const val PUBLIC_GET_VIDEO_CATEGORY = 4
    const val PUBLIC_GET_VIDEO_PLAYLIST = 5
    const val PUBLIC_GET_VIDEOS = 6
    const val PUBLIC_GET_RECOMMENDED_CATEGORY = 7
    const val PUBLIC_GET_RECOMMENDED_LIST = 8
    const val PUBLIC_GET_RECOMMENDED_DETAILS = 9
    const val PUBLIC_SEARCH_NEWS = 10
    const val PUBLIC_ADD_VIEW = 11
    const val PUBLIC_ADD_TO_FAVORITE = 12
    const val PUBLIC_REMOVE_FROM_FAVORITE = 13
    const val PUBLIC_GET_BOOKS_CATEGORY = 14
    const val PUBLIC_GET_VIDEOS_BOOKS_LIST = 15
    const val PUBLIC_GET_CHAPTER_LIST = 16
    const val PUBLIC_GET_CHAPTER_VIDEO_LIST = 17

    // Transport
    const val TRANSPORT_GET_ROUTE_LIST = 1
    const val TRANSPORT_GET_STOPS_LIST = 2
    const val TRANSPORT_GET_USER_LIST = 3
    const val TRANSPORT_GET_LIVE_LOCATION = 4
    const val TRANSPORT_START_ROUTE = 5
    const val TRANSPORT_SEND_CURRENT_LOCATION = 6
    const val TRANSPORT_STOP_ROUTE = 7
    /**
     * This 100 stands apart from the transport request codes 1 to 9; SEND_MESSAGE uses the same
     * number.
     */
    const val PN_TRANSPORT_ROUTE = 100
    const val TRANSPORT_GET_VEHICLE_LIST = 9

    // Broadcast actions, intent extras and headers
    const val ACTION_NETWORK_OPERATION_COMPLETE =
        "app.vidya.network.ACTION_NETWORK_OPERATION_COMPLETE"
    /**
     * NetworkHandler broadcasts this action when a reply's response field is 5, putting the server
     * message under the literal extra key "ErrorMessage", which is not one of the constants here.
     */
    const val ACTION_AUTHENTICATION_ERROR = "app.vidya.network.ACTION_AUTHENTICATION_ERROR"
    /**
     * These keys serve both directions: a request Intent carries the path, code, payload and send
     * time under them, and the ACTION_NETWORK_OPERATION_COMPLETE Intent reuses API_URL, API_KEY
     * and API_VALUE, with API_VALUE then holding the reply JSON or null.
     */
    const val API_URL = "API_URL"
    /**
     * Read with getIntExtra and a default of -1, so the code must be stored as an Int; a missing
     * extra is sent as the encoded text "-1".
     */
    const val API_KEY = "API_KEY"
    const val API_VALUE = "API_VALUE"
    /**
     * Read as a Long that defaults to 0; it feeds the Authentication header and the logged delay,
     * which for 0 prints the whole current epoch time in milliseconds.
     */
    const val API_TIME = "API_TIME"
    /**
     * NetworkHandler fills this header from NetworkClient.getAuthenticationString, using the send
     * time and the payload.
     */
    const val HEADER_AUTHENTICATION = "Authentication"
    /**
     * Sent as "2" when the session's server token is empty and as "1" otherwise.
     */
    const val HEADER_SERVER_TOKEN = "ServerToken"

    const val ACTION_FCM_KEY_GENERATED = "app.vidya.network.ACTION_FCM_KEY_GENERATED"
    const val ACTION_FCM_NOTIFICATION = "app.vidya.network.fcm.Notification"


    const val FILE_SERVER_KEY = "FILE_SERVER_KEY"
    const val FILE_URL = "FILE_URL"
    const val FILE_NAME = "FILE_NAME"
    const val FILE_PATH = "FILE_PATH"
}
