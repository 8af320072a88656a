/*
 * Card that inflates a dashboard item layout into itself and fills its title, subtitle, icon and
 * count badge. XML attributes set the initial content only when attrs is present. After that, the
 * setters update the same child views by id. Any view the layout lacks is skipped through the
 * null-safe lookups.
 */
package com.lorsavan.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorsavan.utlis.loadImage
import com.example.commons.R

class DashboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_item, this, true)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardView, 0, 0)
            val iconAttr = typedArray.getDrawable(R.styleable.DashboardView_diSrc)
            val titleAttr = typedArray.getString(R.styleable.DashboardView_diTitle)
            val subtitleAttr = typedArray.getString(R.styleable.DashboardView_diSubtitle)
            val iconUrl = typedArray.getString(R.styleable.DashboardView_diSrcUrl)
            // Values are copied out before recycling, since the array can't be read afterwards.
            typedArray.recycle()

            // Starts with the count badge hidden.
            setCount(0)
            setTitle(titleAttr)
            setSubtitle(subtitleAttr)
            setIcon(iconAttr)
            // Called after setIcon, on the same two image views.
            setIconUrl(iconUrl)
        }
        isClickable = true
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tvTitle)?.text = title
    }

    fun setSubtitle(subTitle: String?) {
        findViewById<TextView>(R.id.tvSubtitle)?.text = subTitle
    }

    /**
     * Zero or a negative count hides the badge, and counts above 10 are capped: 11 shows "10+",
     * while 10 shows "10".
     */
    fun setCount(count: Int) {
        if (count > 0) {
            findViewById<TextView>(R.id.tvCount)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCount)?.text = count.toString()
            if (count > 10) {
                findViewById<TextView>(R.id.tvCount)?.text = "10+"
            }
        } else {
            findViewById<TextView>(R.id.tvCount)?.visibility = View.GONE
        }
    }

    /**
     * Both imgIcon and imgIconBig receive the drawable.
     */
    fun setIcon(iconResId: Drawable?) {
        findViewById<ImageView>(R.id.imgIcon)?.setImageDrawable(iconResId)
        findViewById<ImageView>(R.id.imgIconBig)?.setImageDrawable(iconResId)
    }

    fun setIconUrl(srcUrl: String?) {
        findViewById<ImageView>(R.id.imgIcon)?.loadImage(srcUrl)
        findViewById<ImageView>(R.id.imgIconBig)?.loadImage(srcUrl)
    }
}
