/*
 * Draws a filled circle with a number in the top-right corner of its bounds, for layering over an
 * icon. setCount trims and normalises the text, decides whether anything will be drawn, and calls
 * invalidateSelf so the host redraws. draw then sizes the circle from the current bounds and
 * centres the text inside it. setAlpha and setColorFilter apply to both paints, so the circle and
 * the text always change together.
 */
package khee.app.vidya.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Red badge with a number, drawn in the top-right corner of the icon it is layered on. "0" or an
 * empty count draws nothing; counts above 99 show as "99+".
 */
class CountDrawable(context: Context) : Drawable() {

    private val mBadgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.FILL
    }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        // 10 sp, converted to pixels for this context's display so the text scales with the user's
        // font size.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics)
    }
    private val mTxtRect = Rect()
    private var mCount = ""
    /**
     * Set only by setCount, so the badge stays hidden until a count has been given.
     */
    private var mWillDraw = false

    override fun draw(canvas: Canvas) {
        if (!mWillDraw) return
        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // The badge takes a quarter of the icon's larger side as its radius.
        val radius = Math.max(width, height) / 2 / 2
        // Example: with 48×48 bounds the radius is 12, centerX is 48 − 12 − 1 + 5 = 40, centerY is
        // 12 − 5 = 7, and a count of up to two characters is drawn with a circle radius of 17.5.
        val centerX = width - radius - 1 + 5
        val centerY = radius - 5
        canvas.drawCircle(centerX, centerY, radius + if (mCount.length <= 2) 5.5f else 6.5f, mBadgePaint)

        mTextPaint.getTextBounds(mCount, 0, mCount.length, mTxtRect)
        val textHeight = (mTxtRect.bottom - mTxtRect.top).toFloat()
        // drawText takes the baseline and the paint is centre-aligned, so adding half the text
        // height to centerY centres the digits vertically on the circle.
        canvas.drawText(mCount, centerX, centerY + textHeight / 2f, mTextPaint)
    }

    fun setCount(count: String?) {
        val value = count?.trim() ?: ""
        // Example: "150" is shown as "99+". Text that is not an integer, such as "new", counts as
        // 0 and is kept as it is.
        mCount = if ((value.toIntOrNull() ?: 0) > 99) "99+" else value
        // This tests the trimmed value, so " 0 " hides the badge just as "0" does.
        mWillDraw = value.isNotEmpty() && value != "0"
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        mBadgePaint.alpha = alpha
        mTextPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mBadgePaint.colorFilter = colorFilter
        mTextPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
