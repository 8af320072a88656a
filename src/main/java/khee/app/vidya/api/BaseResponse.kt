package khee.app.vidya.api

import java.io.Serializable

/**
 * Response stays 0 and the generic message stays if the server leaves them out.
 */
open class BaseResponse: Serializable {
    var Response = 0
    var Message = "Something went wrong..!"
}
