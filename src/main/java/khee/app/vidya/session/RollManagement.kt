/*
 * Maps the role id and login type held in LocalSession to permission flags, a transport access
 * level and the organization-prefixed group names used for user access, chat rooms and replies.
 * Every member reads the session again each time it is called or read, so results follow whoever
 * is logged in at that moment and nothing is cached. Staff permissions depend on the role id
 * alone. Group lists depend on the login type first, and on the role only for staff.
 */
package khee.app.vidya.session

object RollManagement {
    /**
     * Role ids that are compared with LocalSession.getRoleId(); any id not listed in a given check
     * falls to that check's false or default branch.
     */
    const val ROLL_PRINCIPAL = 1
    const val ROLL_TEACHER = 2
    const val ROLL_HM = 3
    const val ROLL_ADMIN = 4
    const val ROLL_FINANCE = 5
    const val ROLL_LIBRARIAN = 6
    const val ROLL_TRANSPORT_MANAGER = 7
    const val ROLL_FACUALTY_GRADUATION_LEVEL = 8
    const val ROLL_SECURITY = 9
    const val ROLL_WATCHMAN = 10
    const val ROLL_OFFICE_HELPERS = 11
    const val ROLL_DRIVER = 12
    const val ROLL_PLACEMENT_OFFICER = 13
    const val ROLL_LECTURER = 14
    const val ROLL_COUNSELLING_STAFF = 15
    const val ROLL_HOD = 16
    const val ROLL_MANAGEMENT = 17
    /**
     * The super admin id appears only in the QR scanner check; every other check treats it as an
     * unlisted role.
     */
    const val ROLL_SUPER_ADMIN=24


    /**
     * Only principal, HM, teacher, lecturer, HOD and admin return true; every other role id
     * returns false.
     */
    fun hasAccessToTakeOtherClassAttendance(): Boolean {
        when (LocalSession.getRoleId()){
            ROLL_PRINCIPAL, ROLL_HM, ROLL_TEACHER, ROLL_LECTURER, ROLL_HOD,ROLL_ADMIN -> return true
        }
        return false
    }

    fun hasAccessQRScanner(): Boolean {
        when (LocalSession.getRoleId()){
            ROLL_PRINCIPAL, ROLL_HM, ROLL_ADMIN, ROLL_SUPER_ADMIN -> return true
        }
        return false
    }

    /**
     * Drivers and transport managers are allowed here together with principal, HM and admin.
     */
    fun hasAccessToCreateNewVehicle(): Boolean {
        return when(LocalSession.getRoleId()) {
            ROLL_PRINCIPAL, ROLL_HM,ROLL_TRANSPORT_MANAGER,ROLL_DRIVER, ROLL_ADMIN->
                true
            else ->
                false
        }
    }
    fun isDriver(): Boolean {
        return LocalSession.getRoleId() == ROLL_DRIVER
    }

    fun isTransportManager(): Boolean {
        return LocalSession.getRoleId() == ROLL_TRANSPORT_MANAGER
    }

    /**
     * Recomputed on each read. Transport managers and admins share the "admin" level, and any role
     * other than driver gets "user".
     */
    val transportAccess: String get() {
        return when {
            LocalSession.getRoleId()==ROLL_DRIVER -> "driver"
            LocalSession.getRoleId()==ROLL_TRANSPORT_MANAGER||LocalSession.getRoleId()==ROLL_ADMIN -> "admin"
            else -> "user"
        }
    }

    fun hasAccessToEditProfile(): Boolean {
        return when(LocalSession.getRoleId()) {
            ROLL_PRINCIPAL, ROLL_HM,ROLL_HOD,ROLL_ADMIN->
                true
            else ->
                false
        }
    }

    fun hasAccessToAddLibraryBook(): Boolean {
        return when(LocalSession.getRoleId()) {
            ROLL_PRINCIPAL, ROLL_HM, ROLL_HOD, ROLL_ADMIN, ROLL_LIBRARIAN ->
                true
            else ->
                false
        }
    }

    /**
     * Converts the current login type to a name through getUserType.
     */
    val userType: String get() {
        return getUserType(LocalSession.getLoginType());
    }
    /**
     * Maps 1 to student, 2 to staff and 3 to parent; any other value returns an empty string.
     */
    fun getUserType(type:Int): String {
        var userType = ""
        when (type) {
            1-> {
                userType = "student"
            }
            2 -> {
                userType = "staff"
            }
            3 -> {
                userType = "parent"
            }
        }
        return userType
    }


    /**
     * Students get "semsec_" plus their class section id and parents get "parent_semsec_" plus the
     * same id. Staff get their role name with each space turned into an underscore, so "Class
     * Teacher" becomes "Class_Teacher".
     */
    val userSecondaryGroup: String get() {
        return when (LocalSession.getLoginType()) {
            LocalSession.USER_STUDENT -> {
                ("semsec_" + LocalSession.getStudentSemSecId());
            }
            LocalSession.USER_STAFF -> {
                // The trim runs after the spaces are replaced, so it only strips other whitespace
                // such as tabs or newlines at the ends.
                LocalSession.getRole().replace(" ","_").trim()
            }
            LocalSession.USER_PARENT -> {
                ("parent_semsec_" + LocalSession.getStudentSemSecId());
            }
            else -> {
                ""
             }
        }
    }

    /**
     * Display label matching userSecondaryGroup. If there is no class section name, students see
     * "My Class" and parents see "Parents Group".
     */
    val userSecondaryGroupName: String get() {
        return when (LocalSession.getLoginType()) {
            LocalSession.USER_STUDENT -> {
                LocalSession.getStudentSemSecName()?:"My Class";
            }
            LocalSession.USER_STAFF -> {
                LocalSession.getRole().trim()
            }
            LocalSession.USER_PARENT -> {
                LocalSession.getStudentSemSecName()?:"Parents Group";
            }
            else -> {
                ""
             }
        }
    }

    /**
     * Builds group names by appending a suffix to the organization id. For example, a teacher in
     * organization "42" gets ["42_student", "42_staff"].
     */
    val userAccess: ArrayList<String> get() {
        val organizationId = LocalSession.getOrganization()?.id
        // The login type is checked before the role, so students and parents get a single group
        // whatever role id is stored.
        return if(LocalSession.getLoginType() == LocalSession.USER_STUDENT) {
            arrayListOf(organizationId+"_student")
        }else if(LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            arrayListOf(organizationId+"_staff")
        }
        else {
            // For staff, leadership roles reach all three groups, and teaching and library roles
            // reach students and staff.
            when (LocalSession.getRoleId()) {
                RollManagement.ROLL_PRINCIPAL, RollManagement.ROLL_ADMIN,
                RollManagement.ROLL_HM, RollManagement.ROLL_HOD,ROLL_MANAGEMENT -> {
                    arrayListOf(
                        organizationId+"_student",organizationId+"_staff", organizationId+"_parent"
                    )
                }
                RollManagement.ROLL_TEACHER, RollManagement.ROLL_LIBRARIAN,RollManagement.ROLL_LECTURER -> {
                    arrayListOf(
                        organizationId+"_student",organizationId+"_staff"
                    )
                }
                else -> {
                    // Every other staff role, including super admin, gets only the staff group.
                    arrayListOf(organizationId+ "_staff")
                }
            }
        }
    }

    /**
     * Students map to the parent group, parents to the student group and staff to the staff group.
     * Any unknown login type gets an empty list.
     */
    fun getRoomAccessPrimaryGroup(): ArrayList<String> {
        val organizationId = LocalSession.getOrganization()?.id
        when (LocalSession.getLoginType()) {
            LocalSession.USER_STUDENT -> {
                return arrayListOf(organizationId+"_parent")
            }
            LocalSession.USER_STAFF -> {
                return arrayListOf(organizationId+"_staff")
            }
            LocalSession.USER_PARENT -> {
                return arrayListOf(organizationId+"_student")
            }
            else -> {
                return arrayListOf()
            }
        }
    }

    /**
     * Students and parents get their own chat secondary group plus the four leadership groups.
     * Staff get only the staff group.
     */
    fun getRoomAccessSecondaryGroup(): ArrayList<String> {
        val secondaryGroup = LocalSession.getChatUser().secondaryGroup
        val organizationId = LocalSession.getOrganization()?.id
        when (LocalSession.getLoginType()) {
            LocalSession.USER_STUDENT, LocalSession.USER_PARENT -> {
                return arrayListOf(secondaryGroup, organizationId+"_admin",
                    organizationId+"_hm", organizationId+"_hod",
                    organizationId+"_principal")
            }
            LocalSession.USER_STAFF -> {
                return arrayListOf(organizationId+"_staff")
            }
            else -> {
                return arrayListOf()
            }
        }
    }

    /**
     * Returns the same four leadership groups for every user, whatever the login type or role.
     */
    fun getReplyAccess(): ArrayList<String> {
        val organizationId = LocalSession.getOrganization()?.id
        return arrayListOf(organizationId+"_admin", organizationId+"_hm",
            organizationId+"_hod", organizationId+"_principal")
    }
}
