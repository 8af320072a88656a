package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view used for the small clickable labels and tabs ("Resend", "Register", route tabs). The
 * tree carries no icon font, so it draws its text with the default typeface.
 */
class FontIconView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
