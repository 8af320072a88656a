/*
 * Holds extension functions and helpers shared by the UI and network code. They cover MediaResult
 * type tests, HTML-to-Spanned conversion, status and error text on TextViews, and user-type
 * labels. makeApiCall sends a BaseRequest through NetworkOperationService, parses the reply into
 * the requested BaseResponse type, and hands the result, or null, to a callback.
 */
package khee.app.vidya.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import khee.app.vidya.R
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import zendesk.belvedere.MediaResult

/**
 * These tests are substring matches on the mime type, so "image/png" counts as an image and
 * "application/pdf" counts as a PDF.
 */
fun MediaResult.isImage(): Boolean {
    return mimeType.contains("image")
}
fun MediaResult.isText(): Boolean {
    return mimeType.contains("text")
}
fun MediaResult.isPDF(): Boolean {
    return mimeType.contains("pdf")
}
fun MediaResult.isVideo(): Boolean {
    return mimeType.contains("video")
}
fun MediaResult.isAudio(): Boolean {
    return mimeType.contains("audio")
}


@Suppress("DEPRECATION")
fun String.htmlText() :Spanned {
    // API 24 and later take the flags overload; older devices use the deprecated single-argument
    // form, which is why the warning is suppressed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

}
fun htmlText(textView: TextView, textId:Int){
    textView.setText(textView.context.getString(textId).htmlText())
}

fun <T> parseJson(json: String, classOfT: Class<T>): T {
    return NetworkDataParser.parseJson(json, classOfT)
}


fun TextView.setStatusMessage(error: String?=null) {
    // A null error hides the view. Any non-null value shows it and sets the text, and this
    // includes an empty string.
    this.visibility=if (error==null) View.GONE else View.VISIBLE
    if (error!=null) this.text= error
}

fun TextView.genericError(){
    this.text=context.getString(R.string.something_went_wrong)
}



fun <T : BaseResponse> Context.makeApiCall(request: BaseRequest, apiUrl:String, apiKey:Int, responseType: Class<T>, callBack:(response : T?) ->Unit) {





    NetworkOperationService.getNetworkHandler(this, apiUrl = apiUrl,apiKey = apiKey, apiValue = request ).execute(object : NewTaskCompleteListener{
        override fun onTaskCompleted(sourceIntent: Intent, action: String?, requestCode: Int, result: String?, operationStatus: Int) {

            // A null result and any parse exception both end as null, so the callback cannot tell
            // them apart; operationStatus is not checked.
            val response: T? = try {
                result?.let { parseJson(it, responseType) }
            } catch (e: Exception) {
                null
            }
            callBack(response)

        }

    })

}

/**
 * Only codes 1 to 3 get named labels; 0, negative numbers and anything above 3 all map to "Other".
 */
fun Int.userTypeString():String{
    return when (this) {
        1-> "Student"
        2-> "Faculty"
        3-> "Parent"
        else-> "Other"
    }

}
