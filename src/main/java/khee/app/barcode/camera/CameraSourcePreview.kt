package khee.app.barcode.camera

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Stand-in for the camera preview that reads barcodes. The camera is a device this build does not
 * have, so the code printed under the barcode is typed in instead and confirmed with "Use code".
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val etCode = EditText(context).apply {
        hint = "Code"
        inputType = InputType.TYPE_CLASS_TEXT
    }
    private val btnUseCode = Button(context).apply { text = "Use code" }

    init {
        orientation = VERTICAL
        addView(etCode, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(btnUseCode, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The listener gets the trimmed code; an empty entry is refused with an error on the field.
     */
    fun setOnBarcodeReadListener(listener: (String) -> Unit) {
        btnUseCode.setOnClickListener {
            val code = etCode.text.toString().trim()
            if (code.isEmpty()) {
                etCode.error = "Enter the code"
            } else {
                listener(code)
            }
        }
    }
}
