/*
 * Gson model for a user list answer that holds students and staff separately, and merges them into
 * one list tagged by kind.
 */
package khee.app.vidya.transport.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseResponse

class GetUserList : BaseResponse() {
    @SerializedName("UserList") var UserItemsList: UserList = UserList()
    /**
     * Each call builds a new list, students first and then staff, and writes UserType on the
     * original items: 1 for students, 2 for staff.
     */
    fun getUserItems(): ArrayList<UserItem>{
        val userList = ArrayList<UserItem>()
        for (student in UserItemsList.StudentList){
            student.UserType = 1
            userList.add(student)
        }
        for (staff in UserItemsList.StaffList){
            staff.UserType = 2
            userList.add(staff)
        }
        return userList
    }
    inner class UserList {
        var StudentList: ArrayList<UserItem> = arrayListOf()
        var StaffList: ArrayList<UserItem> = arrayListOf()
    }
}
