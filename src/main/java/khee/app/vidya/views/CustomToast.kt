package khee.app.vidya.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import khee.app.vidya.R

/**
 * Toast in the view_custom_toast box, coloured by type: 1 success (green), 2 warning (yellow),
 * anything else error (red). A null context shows nothing.
 */
class CustomToast(private val context: Context?, private val message: String?, private val type: Int) {

    fun show() {
        val ctx = context ?: return
        // makeText keeps the message as the toast's text; the custom view only changes the look.
        val toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG)
        val layout = LayoutInflater.from(ctx).inflate(R.layout.view_custom_toast, null) as LinearLayout
        val color = when (type) {
            1 -> R.color.green
            2 -> R.color.yellow
            else -> R.color.red
        }
        layout.setBackgroundColor(ContextCompat.getColor(ctx, color))
        val padding = (12 * ctx.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(TextView(ctx).apply {
            text = message
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        })
        @Suppress("DEPRECATION")
        toast.view = layout
        toast.show()
    }
}
