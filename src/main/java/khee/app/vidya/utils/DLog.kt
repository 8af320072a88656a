/*
 * Wraps android.util.Log at four levels, logging only non-null messages and silently dropping null
 * ones.
 */
package khee.app.vidya.utils

import android.util.Log

object DLog{

    fun e(tag:String,msg:String?){
        msg?.let { Log.e(tag, it) }


    }

    fun d(tag:String,msg:String?){
        msg?.let { Log.d(tag, it) }


    }

    fun w(tag:String,msg:String?){
        msg?.let { Log.w(tag,it) }
    }

    fun i(tag:String,msg:String?){
        msg?.let { Log.i(tag, it) }
    }

}
