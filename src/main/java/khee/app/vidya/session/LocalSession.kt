/*
 * Keeps the signed-in user's session in the app's default SharedPreferences: login type, ids,
 * tokens, contact fields, institute JSON and screen selections, each under a fixed string key.
 * Save methods write through one shared editor, commit, and return the object so calls can be
 * chained; getters fall back to 0, false or an empty string when a key is missing. Many savers
 * write only once saveLoggedIn(true) has stored the logged-in flag, so callers must set that flag
 * first or those values are silently dropped. Stored institute and parent JSON is parsed back into
 * UserLogin types on read, and getChatUser and getOrganization build chat User and Organization
 * objects from the stored fields, while logout clears every key at once.
 */
package khee.app.vidya.session

import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager

import com.lorsavan.utlis.changeFormat
import com.lorsavan.utlis.md5
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.Organization
import com.evnono.firebase.User

import khee.app.biometric.BiometricHandler
import khee.app.vidya.AppConfig
import khee.app.vidya.api.UserAccount
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.login.api.UserLogin
import khee.app.vidya.network.NetworkConfig

object LocalSession {

    /**
     * Login type codes written by saveLoginType and compared by isStaffLogin, isStudentLogin and
     * getOrganization; the read default 0 matches none of them, so before a type is saved both
     * login checks return false and getOrganization takes its non-parent branch.
     */
    const val USER_STUDENT = 1
    const val USER_STAFF = 2
    const val USER_PARENT = 3

    /**
     * These strings are the persisted preference keys; changing one makes values saved under the
     * old key unreadable, though they stay stored until logout clears everything.
     */
    private const val FCM_TOKEN = "FCM_TOKEN"
    private const val SERVER_TOKEN = "TOKEN"
    private const val LOGIN_TYPE = "LoginType"
    private const val ROLE = "ROLE"
    private const val ROLE_ID = "RoleId"
    private const val DOJ = "DOJ"

    private const val IS_LOGGEDIN = "IS_LOGGEDIN"
    private const val IS_PARENT = "IS_PARENT"
    private const val IS_STAFF = "IS_STAFF"
    private const val IS_TAKE_ATTENDANCE = "IS_TAKE_ATTENDANCE"
    private const val IS_STUDENTDASH_BOARD = "isStudentdashboard"

    private const val USER_ID = "UserId"
    private const val DOB = "DOB"
    private const val SELECTED_MONTH = "selectedMonth"
    private const val SELECTED_DATE = "selectedDate"
    private const val SELECTED_YEAR = "selectedYear"
    private const val PROFILE_PIC = "ProfilePic"
    private const val EMAIL = "EmailId"
    private const val PASSWORD = "PASSWORD"
    private const val PHONE_NUMBER = "PhoneNo"
    private const val INSTITUTE_ID = "InstitueId"
    private const val DEVICE_ID = "DeviceId"

    const val INSTITUTE = "InstituteDetails"
    private const val INSTITUTE_POSITION = "InstitutePosition"

    private const val PARENT_ID = "ParentId"
    private const val PARENT_PROFILE_PIC = "ParentProfilePic"
    private const val PARENT_NAME = "ParentName"
    private const val PARENT_DETAILS = "ParentDetails"
    private const val STUDENT_INSTITUTE_ID = "StudentInstituteId"
    private const val STUDENT_ID = "StudentId"
    private const val USER_NAME = "UserName"
    private const val IS_SCAN_SCREEN_LOCKED = "is_scan_screen_locked"
    private const val STUDENT_CURRENT_SEMSECID = "STUDENT_CURRENT_SEMSECID"
    private const val STUDENT_CURRENT_SEMSEC_NAME = "STUDENT_CURRENT_SEMSEC_NAME"

    //local otp generating
    const val OTP = "OTP"
    const val OTP_TOKEN = "OTP_TOKEN"
    const val OTP_MESSAGE = "OTP_MESSAGE"

    const val ACCOUNT_NO = "ACCOUNT_NO"
    const val KID_INSTITUTE = "KidInstituteDetails"
    /**
     * Resolved when the object is first touched, so AppConfig.instance must already be available
     * at that moment.
     */
    private val mPreference = PreferenceManager.getDefaultSharedPreferences(AppConfig.instance)
    /**
     * One editor shared by every save; each put is followed by its own commit, which writes
     * synchronously before returning, so no edit is left pending between calls.
     */
    private val mEditor = mPreference.edit()

    fun saveLoginType(loginType: Int): LocalSession {
        mEditor.putInt(LOGIN_TYPE, loginType).commit()
        return this
    }

    fun getLoginType(): Int {
        return mPreference.getInt(LOGIN_TYPE, 0)
    }

    fun saveDevice(deviceId: Int): LocalSession {
        mEditor.putInt(DEVICE_ID, deviceId).commit()
        return this;
    }

    /**
     * Returns 0, never null, when no device id was stored.
     */
    fun getDeviceId(): Int? {
        return mPreference.getInt(DEVICE_ID, 0)
    }

    //Account Number
    fun saveAccountNo(accountNo: String?): LocalSession {
        mEditor.putString(ACCOUNT_NO, accountNo).commit()
        return this
    }

    fun getAccountNo(): String {
        return mPreference.getString(ACCOUNT_NO, "")!!
    }

    fun savePassword(password: String?): LocalSession {
        mEditor.putString(PASSWORD, password).commit()
        return this
    }

    fun getPassword(): String {
        return mPreference.getString(PASSWORD, "")!!
    }


    fun saveUserId(userId: Int?): LocalSession {
        // Null, zero or negative ids are ignored and any earlier id stays; e.g. saveUserId(0)
        // after saveUserId(42) still reads back 42.
        if (userId != null && userId > 0) mEditor.putInt(USER_ID, userId).commit()
        return this
    }

    fun getUserId(): Int {
        return mPreference.getInt(USER_ID, 0)
    }

    /*
    Parent Id
     */
    fun saveParentId(parentId: Int?): LocalSession {
        if (parentId != null && parentId > 0) mEditor.putInt(PARENT_ID, parentId).commit()
        return this
    }

    fun getParentId(): Int {
        return mPreference.getInt(PARENT_ID, 0)
    }

    fun saveStudentId(studentId: Int?): LocalSession {
        if (studentId != null && studentId > 0) mEditor.putInt(STUDENT_ID, studentId).commit()
        return this
    }

    fun getStudentProfilePic(): String {
        // Pictures are stored per person under a key made from the user type and id, so this reads
        // the entry for the stored student id and gives "" when there is none.
        return getUserProfilePic(getStudentId(), USER_STUDENT) ?: ""
    }

    fun saveStudentInstituteId(studentInstituteId: Int?): LocalSession {
        if (studentInstituteId != null && studentInstituteId > 0) mEditor.putInt(
            STUDENT_INSTITUTE_ID,
            studentInstituteId
        ).commit()
        return this
    }

    fun getStudentInstituteId(): Int {
        return mPreference.getInt(STUDENT_INSTITUTE_ID, 0);
    }

    fun getStudentId(): Int {
        return mPreference.getInt(STUDENT_ID, 0)
    }

    fun saveUserName(userName: String): LocalSession {
        // Substring check: any name containing "NULL" or "null", such as "null null", is skipped
        // and the previous name kept, while other casings like "Null" are stored.
        if (!userName.contains("NULL") && !userName.contains("null")) {
            mEditor.putString(USER_NAME, userName).commit()
        }
        return this
    }

    fun getUserName(): String {
        return mPreference.getString(USER_NAME, "")!!
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        return mPreference.getBoolean(IS_LOGGEDIN, false)
    }

    fun saveServerToken(sToken: String): LocalSession {
        // Dropped unless the logged-in flag is already true and the token is non-empty, so
        // saveLoggedIn(true) has to run before the token is stored.
        if (isLoggedIn() && sToken.isNotEmpty()) mEditor.putString(SERVER_TOKEN, sToken).commit()
        return this
    }

    fun getServerToken(): String {
        return mPreference.getString(SERVER_TOKEN, "")!!
    }

    fun saveFCMToken(sToken: String?): LocalSession {
        // Needs the logged-in flag but, unlike saveServerToken, accepts an empty or null token; a
        // null put removes the key, and getFCMToken then returns "".
        if (isLoggedIn()) mEditor.putString(FCM_TOKEN, sToken).commit()
        return this
    }

    fun getFCMToken(): String? {
        return mPreference.getString(FCM_TOKEN, "")
    }

    fun saveLoggedIn(isLoggedIn: Boolean): LocalSession {
        mEditor.putBoolean(IS_LOGGEDIN, isLoggedIn).commit()
        return this
    }

    fun saveInstituteId(instituteId: Int): LocalSession {
        mEditor.putInt(INSTITUTE_ID, instituteId).commit()
        return this
    }

    fun getInstituteId(): Int {
        return mPreference.getInt(INSTITUTE_ID, 0)
    }

    fun logout(): LocalSession {
        // The request is sent before the preferences are cleared. The clear also drops profile
        // pictures, the server time difference and the chat migration flag, and apply writes
        // asynchronously, unlike the commits used elsewhere.
        DataHandler.getData().execute("/api/staffAPI", NetworkConfig.STAFF_DELETE_TIMETABLE, null)
        mEditor.clear().apply()
        BiometricHandler.resetBiometric()
        FirebaseConfiguration.logout()
        return this
    }

    fun saveProfilePic(profilePic: String?): LocalSession {
        // Keys the picture by the current login type and user id, whereas saveParentProfilePic
        // keys by the parent id and USER_PARENT.
        if (isLoggedIn() && profilePic != null) saveUserProfilePic(
            getUserId(),
            getLoginType(),
            profilePic
        )
        return this
    }

    fun getStaffProfilePic(): String {
        return getUserProfilePic(getUserId(), USER_STAFF) ?: ""
    }

    fun getProfilePic(): String {
        return getUserProfilePic(getUserId(), getLoginType()) ?: ""
    }

    fun saveStaffDetails(instituteDetails: String?): LocalSession {
        // Writes the same INSTITUTE key as saveInstituteDetails, so whichever runs last is what
        // getInstituteDetails parses.
        if (isLoggedIn()) mEditor.putString(INSTITUTE, instituteDetails).commit()
        return this
    }

    fun saveParentDetails(parentDetails: String?): LocalSession {
        if (isLoggedIn()) mEditor.putString(PARENT_DETAILS, parentDetails).commit()
        return this
    }

    fun getParentDetails(): String {
        return mPreference.getString(LocalSession.PARENT_DETAILS, "")!!
    }

    fun saveInstituteDetails(instituteDetails: String?): LocalSession {
        if (isLoggedIn()) mEditor.putString(INSTITUTE, instituteDetails).commit()
        return this
    }

    fun getInstitute(): UserLogin.Institute? {
        return getInstituteDetails(getPositionId())
    }

    fun getInstituteDetails(positionId: Int): UserLogin.Institute? {
        val institueJson = mPreference.getString(INSTITUTE, "")
        val userLogin = khee.app.vidya.network.NetworkDataParser.parseJson(
            institueJson,
            UserLogin::class.java
        )
        // positionId indexes the parsed institute list and must be below its size; getInstitute
        // passes the stored position, which is 0 when none was saved.
        return userLogin.institute?.get(positionId)
    }

    fun saveKidInstitute(kidInstitute: UserLogin.KidsInstitute) {
        // Unlike saveParentDetails, this store does not check the logged-in flag.
        val kidsInstituteJson = khee.app.vidya.network.NetworkDataParser.toJsonString(kidInstitute)
        println("UserLogin.KidsInstitute set : $kidsInstituteJson")
        mEditor.putString(KID_INSTITUTE, kidsInstituteJson).commit()
    }

    fun getKidInstitute(): UserLogin.KidsInstitute? {
        val kidsInstituteJson = mPreference.getString(KID_INSTITUTE, "")
        println("UserLogin.KidsInstitute get : $kidsInstituteJson")
        return khee.app.vidya.network.NetworkDataParser.parseJson(
            kidsInstituteJson,
            UserLogin.KidsInstitute::class.java
        )
    }

    fun savePositionId(positionId: Int): LocalSession {
        mEditor.putInt(INSTITUTE_POSITION, positionId).commit()
        return this
    }

    fun getPositionId(): Int {
        return mPreference.getInt(INSTITUTE_POSITION, 0)
    }

    fun saveRoleId(roleId: Int): LocalSession {
        mEditor.putInt(ROLE_ID, roleId).commit()
        return this
    }

    fun getRoleId(): Int {
        return mPreference.getInt(ROLE_ID, 0)
    }

    fun saveIsParent(isParent: Boolean): LocalSession {
        mEditor.putBoolean(IS_PARENT, isParent).commit()
        return this
    }

    fun isStaffLogin(): Boolean {
        return (getLoginType() == USER_STAFF)
    }

    fun isStudentLogin(): Boolean {
        return (getLoginType() == USER_STUDENT)
    }

    /**
     * Reads the separate flag written by saveIsParent, not the login type, so a parent session
     * must save both for the two to agree.
     */
    fun isParentLogin(): Boolean {
        return mPreference.getBoolean(IS_PARENT, false)
    }

    fun saveParentName(parentName: String): LocalSession {
        mEditor.putString(PARENT_NAME, parentName).commit()
        return this
    }

    fun getParentName(): String {
        return mPreference.getString(PARENT_NAME, "")!!
    }

    fun saveParentProfilePic(profilePic: String?): LocalSession {
        if (isLoggedIn() && profilePic != null) saveUserProfilePic(
            getParentId(),
            USER_PARENT,
            profilePic
        )
        return this
    }

    fun getParentProfilePic(): String {
        return getUserProfilePic(getParentId(), USER_PARENT) ?: ""
    }

    fun getKidsInstituteDetails(): UserLogin.KidsInstitute {
        val parentInstituteDetails = mPreference.getString(PARENT_DETAILS, "")
        val details = khee.app.vidya.network.NetworkDataParser.parseJson(
            parentInstituteDetails,
            UserLogin::class.java
        )
        // Expects the parent details JSON to hold at least one kid and returns only the first
        // kid's institute.
        return details.kids!![0].kidInstitue
    }

    fun saveViewAttendance(isStaff: Boolean): LocalSession {
        mEditor.putBoolean(IS_STAFF, isStaff).commit();
        return this
    }

    /**
     * Reads the IS_STAFF key that saveViewAttendance writes.
     */
    val viewAttendance: Boolean get() {
        return mPreference.getBoolean(IS_STAFF, false);
    }

    fun setAttendanceScreenLocked(locked: Boolean): LocalSession {
        mEditor.putBoolean(IS_SCAN_SCREEN_LOCKED, locked).commit();
        return this
    }

    fun isAttendanceScreenLocked(): Boolean {
        return mPreference.getBoolean(IS_SCAN_SCREEN_LOCKED, false)
    }

    fun saveTakeAttendance(isStaff: Boolean): LocalSession {
        mEditor.putBoolean(IS_TAKE_ATTENDANCE, isStaff).commit();
        return this
    }

    fun getTakeAttendance(): Boolean {
        return mPreference.getBoolean(IS_TAKE_ATTENDANCE, false);
    }

    fun isStudentDashBoad(mDashBoard: String): LocalSession {
        mEditor.putString(IS_STUDENTDASH_BOARD, mDashBoard).commit();
        return this
    }

    fun getStudentDashBoad(): String {
        return mPreference.getString(IS_STUDENTDASH_BOARD, "")!!;
    }

    fun saveEmail(email: String): LocalSession {
        if (isLoggedIn()) mEditor.putString(EMAIL, email).commit()
        return this
    }

    fun getEMail(): String {
        return mPreference.getString(EMAIL, "")!!
    }

    fun savePhoneNumber(phoneNo: String): LocalSession {
        if (isLoggedIn()) mEditor.putString(PHONE_NUMBER, phoneNo).commit()
        return this
    }

    fun getPhoneNumber(): String {
        return mPreference.getString(PHONE_NUMBER, "")!!
    }

    fun saveDOB(dob: String): LocalSession {
        if (isLoggedIn()) mEditor.putString(DOB, dob).commit()
        return this
    }

    fun getDOB(): String {
        return mPreference.getString(DOB, "")!!
    }

    fun saveSelectedMonth(month: String): LocalSession {
        // The selected month, date and year are kept only while logged in; before that their
        // getters return "".
        if (isLoggedIn()) mEditor.putString(SELECTED_MONTH, month).commit()
        return this
    }

    val selectedMonth: String get() {
        return mPreference.getString(SELECTED_MONTH, "")!!
    }

    fun saveSelectedDate(date: String): LocalSession {
        if (isLoggedIn()) mEditor.putString(SELECTED_DATE, date).commit()
        return this
    }

    val selectedDate: String get() {
        return mPreference.getString(SELECTED_DATE, "")!!
    }

    fun saveSelectedYear(year: String): LocalSession {
        if (isLoggedIn()) mEditor.putString(SELECTED_YEAR, year).commit()
        return this
    }

    val selectedYear: String get() {
        return mPreference.getString(SELECTED_YEAR, "")!!
    }

    fun saveRole(role: String?): LocalSession {
        mEditor.putString(ROLE, role).commit()
        return this
    }

    fun getRole(): String {
        return mPreference.getString(ROLE, "")!!
    }

    fun setStudentSemSecId(semSecId: Int?): LocalSession {
        // Null is stored as 0, the same value the getter returns when nothing was saved.
        mEditor.putInt(STUDENT_CURRENT_SEMSECID, semSecId ?: 0).commit()
        return this
    }

    fun getStudentSemSecId(): Int {
        return mPreference.getInt(STUDENT_CURRENT_SEMSECID, 0)
    }

    fun setStudentSemSecName(semSecName: String?): LocalSession {
        // Strips "School" and "|" from the name, e.g. "10 | School Science" => "10  Science"
        val name = semSecName?.replace("School", "")?.replace("|", "")?.trim()
        // Example: "Primary School|A" loses "School" and "|" to become "Primary A"; a null name
        // stays null, the put removes the key, and the getter returns null.
        mEditor.putString(STUDENT_CURRENT_SEMSEC_NAME, name).commit()
        return this
    }

    fun getStudentSemSecName(): String? {
        return mPreference.getString(STUDENT_CURRENT_SEMSEC_NAME, null)
    }

    fun saveDoj(doj: String?): LocalSession {
        mEditor.putString(DOJ, doj).commit()
        return this
    }

    fun getDoj(): String {
        return mPreference.getString(DOJ, "")!!
    }

    // Client server time difference
    fun saveServerTimeDiff(timeDiff: Long?): LocalSession {
        // A null difference leaves the previous value; getServerTimeDiff returns 0 until one is
        // saved.
        if (timeDiff != null) mEditor.putLong("TIME_DIFF", timeDiff).commit()
        return this
    }

    fun getServerTimeDiff(): Long {
        return mPreference.getLong("TIME_DIFF", 0)
    }

    fun getChatUser(): User {
        // Picks the parent or own identity by the IS_PARENT flag, while getOrganization branches
        // on the login type, so both must be saved consistently for the user and organization to
        // match.
        val id = if (isParentLogin()) getParentId() else getUserId()
        val name = if (isParentLogin()) getParentName() else getUserName()
        val instituteId = getOrganization()?.id
        val user = User()
        // The id is the user type, an underscore and the numeric id, and docId is its md5 hash, so
        // the same stored ids always give the same chat document id.
        user.id = "${RollManagement.userType}_$id"
        user.docId = md5("${RollManagement.userType}_$id")
        user.firstName = name
        // When no organization can be built, instituteId is null, so both group names start with
        // "null_" while organizationId falls back to "".
        user.primaryGroup = "${instituteId}_${RollManagement.userType.lowercase()}"
        user.secondaryGroup = "${instituteId}_${RollManagement.userSecondaryGroup?.lowercase()}"
        user.secondaryGroupName = RollManagement.userSecondaryGroupName
        user.userAccess = RollManagement.userAccess
        user.phone = getPhoneNumber()
        user.dateOfBirth = getDOB()
        // Rewrites the stored yyyy-MM-dd birth date as four MMdd digits, month then day.
        user.dayOfBirth = getDOB().changeFormat("yyyy-MM-dd", "MMdd")
        user.image = getProfilePic()
        user.transportType = RollManagement.transportAccess
        user.organizationId = instituteId ?: ""
        user.appVersion = "${Build.MANUFACTURER} ${Build.MODEL}, AppVersion : 2.0.30"
        return user
    }

    fun saveUserProfilePic(userId: Int?, userType: Int, imgUrl: String?): LocalSession {
        // Example: userType 2 and userId 42 give the type name for 2 followed by "_42", and a null
        // userId ends the key with "_null"; the commit result is discarded and run returns the
        // object for chaining.
        return mEditor
            .putString("${RollManagement.getUserType(userType)}_$userId", imgUrl)
            .commit()
            .run { this@LocalSession }
    }

    private fun getUserProfilePic(userId: Int, userType: Int): String? {
        return mPreference.getString("${RollManagement.getUserType(userType)}_$userId", null)
    }

    fun getOrganization(): Organization? {
        // The branches read different stores: other logins parse the INSTITUTE JSON at the stored
        // position, parents read the JSON written by saveKidInstitute. Only the parent branch
        // replaces null text fields with "".
        return if (getLoginType() != USER_PARENT) {
            getInstituteDetails(getPositionId())?.let {
                Organization(
                    id = "institute_${it.institueId}",
                    fullName = it.fullName,
                    shortName = it.shortName,
                    phone = it.phone,
                    email = it.email,
                    website = it.website,
                    bannerUrl = it.bannerUrl,
                    logoUrl = it.logoUrl,
                    establishmentDate = it.establishmentDate,
                    address = it.instituteAddress,
                )
            }
        } else {
            getKidInstitute()?.let {
                Organization(
                    id = "institute_${it.instituteId}",
                    fullName = it.fullName ?: "",
                    shortName = it.shortName ?: "",
                    phone = it.phoneNumber ?: "",
                    email = it.email ?: "",
                    website = it.website ?: "",
                    bannerUrl = it.bannerUrl,
                    logoUrl = it.logoUrl,
                    establishmentDate = it.establishmentDate ?: "",
                    address = it.instituteAddress ?: "",
                )
            }
        }
    }

    fun getStaffUserAccount(): UserAccount {
        // Built wholly from stored values, so it reflects the last saved login type, user id and
        // name, with "" when no staff picture exists.
        return UserAccount().apply {
            userAccountType = getLoginType()
            id = getUserId()
            profilePic = getStaffProfilePic()
            firstName = getUserName()
        }
    }

    /*
     * Whether chat data has been migrated from the old chat module to the new one
     * */
    fun isMigratedToNewChatModule(): Boolean? {
        // Returns false until setMigratedToNewChatModule runs.
        return mPreference?.getBoolean("NEW_CHAT_MODULE_MIGRATION", false)
    }

    fun setMigratedToNewChatModule(value: Boolean?) {
        // A null value is stored as false, and apply writes it asynchronously.
        mEditor?.putBoolean("NEW_CHAT_MODULE_MIGRATION", value ?: false)?.apply()
    }
}
