package khee.app.vidya.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import khee.app.vidya.R

/**
 * One app-wide busy dialog (layout custom_progres). Showing a new one dismisses the previous one,
 * so a single dismissDialog() always clears it.
 */
object ProgressDialog {
    private var mDialog: Dialog? = null

    fun show(context: Context, cancelable: Boolean = true) {
        dismissDialog()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_progres)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        mDialog = dialog
        dialog.show()
    }

    fun dismissDialog() {
        try {
            // The owning activity may already be gone; dismissing its window then throws.
            if (mDialog?.isShowing == true) mDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDialog = null
    }
}
