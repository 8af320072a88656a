package khee.app.barcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import khee.app.barcode.camera.CameraSourcePreview
import khee.app.vidya.R

/**
 * Reads one barcode or QR code and returns it to the caller: result code RESULT_OK with the text
 * in the extra "Barcode". Going back returns RESULT_CANCELED with no extra.
 */
class BarcodeCaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_capture)
        // Camera switch and flash belong to a real camera, which the preview stand-in has not.
        findViewById<View>(R.id.imgCameraSwitch).visibility = View.GONE
        findViewById<View>(R.id.imgFlash).visibility = View.GONE
        findViewById<TextView>(R.id.tvScanningText).text = "Enter the code shown under the barcode"
        findViewById<CameraSourcePreview>(R.id.preview).setOnBarcodeReadListener { code ->
            val data = Intent().putExtra(BARCODE_OBJECT, code)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val BARCODE_OBJECT = "Barcode"
    }
}
