/*
 * Clips the drawn image to the largest circle centred in the padded content box and can stroke a
 * ring along that circle's edge. setBorderWidth stores the width and requests a redraw. onDraw
 * rebuilds the circle from the current size and padding on each pass, so a resize or padding
 * change needs no extra call.
 */
package com.lorsavan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose content is clipped to the largest circle that fits its padded box, with an
 * optional ring (border) drawn on the circle's edge.
 */
class CircleImageView : AppCompatImageView {
    private val mClipPath = Path()
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
    }
    /**
     * Ring width in pixels; 0 leaves the ring out.
     */
    private var mBorderWidth = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Ring width in pixels; 0 draws no ring.
     */
    fun setBorderWidth(borderWidth: Int) {
        // Setting the same width again skips the redraw.
        if (borderWidth == mBorderWidth) return
        mBorderWidth = borderWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // With no room left inside the padding, the image is drawn unclipped and without a ring.
        if (contentWidth <= 0f || contentHeight <= 0f) {
            super.onDraw(canvas)
            return
        }
        val centerX = paddingLeft + contentWidth / 2f
        val centerY = paddingTop + contentHeight / 2f
        // The shorter side sets the circle. For example, a 200 by 120 content box gives a radius
        // of 60, centred at 100 and 60 past the padding.
        val radius = Math.min(contentWidth, contentHeight) / 2f
        mClipPath.reset()
        mClipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // The clip is saved and restored around the image alone, so the ring drawn afterwards is
        // not clipped.
        val save = canvas.save()
        canvas.clipPath(mClipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (mBorderWidth > 0) {
            mBorderPaint.strokeWidth = mBorderWidth.toFloat()
            // A stroke straddles its path, so pulling the radius in by half the width keeps the
            // ring inside the circle. For example, radius 60 and width 4 draw at 58 and cover 56
            // to 60.
            canvas.drawCircle(centerX, centerY, radius - mBorderWidth / 2f, mBorderPaint)
        }
    }
}
