/*
 * Gives each staff role a fixed integer code from 1 to 17, so callers can use role names in place
 * of bare numbers.
 */
package khee.app.vidya.user.staff

object StaffUser {
    const val ROLE_PRINCIPAL = 1
    const val ROLE_HM = 3
    const val ROLE_TEACHER = 2
    const val ROLE_FINANCE = 5
    const val ROLE_ADMIN = 4
    const val ROLE_LIBRARIAN = 6
    const val ROLE_TRANSPORT_MANAGER = 7
    const val ROLE_FACUALTY_FOR_GRADUATION_LEVEL = 8
    const val ROLE_SECURITY = 9
    const val ROLE_WATCHMAN = 10
    const val ROLE_OFFICE_HELPERS = 11
    const val ROLE_DRIVER = 12
    const val ROLE_PLACEMENT_OFFICER = 13
    const val ROLE_LECTURER = 14
    const val ROLE_COUNSELLING_STAFF_FOR_STUDENT = 15
    const val ROLE_HOD = 16
    const val ROLE_MANAGEMENT = 17
}
