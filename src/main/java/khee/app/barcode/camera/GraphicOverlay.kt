package khee.app.barcode.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the overlay that outlines detected barcodes on the camera picture. Without a
 * camera there is nothing to outline, so it draws nothing.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
