/*
 * Pinch-zooms and pans the first child by setting its scale and translation. One touch listener
 * does the work: each event switches the mode between NONE, DRAG and ZOOM and is also fed to a
 * ScaleGestureDetector, whose onScale updates scale. After the event, the translation is clamped
 * to the scaled size and applied. scale, dx and dy survive between gestures, and prevDx and prevDy
 * hold the offset where the last gesture ended, so a new drag continues from there.
 */
package khee.app.imagepicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * FrameLayout that pinch-zooms (1x to 4x) and, once zoomed, drags its first child. init() installs
 * the touch handling; it replaces any touch listener set before.
 */
class ZoomLayout : FrameLayout, ScaleGestureDetector.OnScaleGestureListener {

    private enum class Mode { NONE, DRAG, ZOOM }

    private var mode = Mode.NONE
    private var scale = 1.0f
    /**
     * The last pinch factor that was applied; 0 means none since the last reset.
     */
    private var lastScaleFactor = 0f

    // Where the finger went down, and the translation now and after the last gesture.
    private var startX = 0f
    private var startY = 0f
    private var dx = 0f
    private var dy = 0f
    private var prevDx = 0f
    private var prevDy = 0f

    /**
     * Every constructor installs the touch handling, so a layout-inflated view zooms without
     * further setup.
     */
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    @SuppressLint("ClickableViewAccessibility")
    fun init(context: Context?) {
        // Falls back to the view's own context when null is passed.
        val scaleDetector = ScaleGestureDetector(context ?: this.context, this)
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                // At 1x a finger down starts no drag. startX is offset by the previous
                // translation. For example, with prevDx 30 and the finger at 100, startX is 70,
                // and moving to 110 gives dx 40.
                MotionEvent.ACTION_DOWN -> if (scale > MIN_ZOOM) {
                    mode = Mode.DRAG
                    startX = motionEvent.x - prevDx
                    startY = motionEvent.y - prevDy
                }
                MotionEvent.ACTION_MOVE -> if (mode == Mode.DRAG) {
                    dx = motionEvent.x - startX
                    dy = motionEvent.y - startY
                }
                // A second finger switches to zooming; lifting one of two fingers goes back to
                // dragging.
                MotionEvent.ACTION_POINTER_DOWN -> mode = Mode.ZOOM
                MotionEvent.ACTION_POINTER_UP -> mode = Mode.DRAG
                MotionEvent.ACTION_UP -> {
                    mode = Mode.NONE
                    // The final offset is kept so the next drag resumes from it.
                    prevDx = dx
                    prevDy = dy
                }
            }
            // The detector sees every event, in any mode, so a pinch is tracked from its first
            // pointer.
            scaleDetector.onTouchEvent(motionEvent)

            val child = getChildAt(0)
            // scale is clamped to at least MIN_ZOOM, so any DRAG or ZOOM event reaches the clamp
            // and apply step below.
            if (child != null && ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM)) {
                // Keeps a scrolling parent from taking over the gesture while zooming or panning.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The child may not be moved further than its scaled edge.
                val maxDx = (child.width - child.width / scale) / 2 * scale
                val maxDy = (child.height - child.height / scale) / 2 * scale
                dx = Math.min(Math.max(dx, -maxDx), maxDx)
                dy = Math.min(Math.max(dy, -maxDy), maxDy)
                applyScaleAndTranslation()
            }
            // Every event is consumed so the listener receives the whole gesture.
            true
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // A change of pinch direction skips one event, which avoids a jump.
        if (lastScaleFactor == 0f || Math.signum(scaleFactor) == Math.signum(lastScaleFactor)) {
            // The factor multiplies the running scale, which is then held within 1x to 4x. For
            // example, 3.5 * 1.3 = 4.55 becomes 4.0.
            scale *= scaleFactor
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM))
            lastScaleFactor = scaleFactor
        } else {
            lastScaleFactor = 0f
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Cleared so the next pinch starts without a previous factor.
        lastScaleFactor = 0f
    }

    /**
     * The same factor is used on both axes, so the child keeps its aspect ratio.
     */
    private fun applyScaleAndTranslation() {
        getChildAt(0)?.let {
            it.scaleX = scale
            it.scaleY = scale
            it.translationX = dx
            it.translationY = dy
        }
    }

    companion object {
        private const val MIN_ZOOM = 1.0f
        private const val MAX_ZOOM = 4.0f
    }
}
