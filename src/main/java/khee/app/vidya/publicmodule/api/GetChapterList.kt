/*
 * Response holding the chapters Gson reads from ChapterList, with a nested Request that carries
 * the book id.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetChapterList(@SerializedName("ChapterList")
                          var chapterList: ArrayList<Chapter> = arrayListOf()
): BaseResponse() {
    class Request: BaseRequest() {
        /**
         * Mutable and 0 by default, so the caller sets it before sending.
         */
        @SerializedName("BookId")
        var bookId: Int = 0
    }
}
