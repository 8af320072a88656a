/*
 * Base for parsed replies, holding the status code and message.
 */
package khee.app.vidya.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseResponse: Serializable {
    @SerializedName("Response") var response = 0
    /**
     * Remains the message when the reply has no Message field.
     */
    @SerializedName("Message") var message = "Something went wrong..!"
}
