/*
 * Request adds no fields to BaseRequest; the response holds a single Setting under
 * LibraryConfigDetails.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class InstituteSetting(
    @SerializedName("LibraryConfigDetails")
    var libraryConfigDetails: Setting
) : BaseResponse() {

    class Request : BaseRequest()
}
