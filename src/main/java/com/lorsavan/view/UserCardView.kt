/*
 * A CardView that inflates the user card layout into itself. It fills the title, subtitle, button
 * text and image from DashboardView XML attributes, or from the public setters. Each setter looks
 * up its view by id and does nothing if the layout lacks that view.
 */
package com.lorsavan.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorsavan.utlis.loadImage
import com.example.commons.R

class UserCardView @JvmOverloads constructor(context: Context,
                   attrs: AttributeSet? = null,
                   defStyle: Int = 0)
    : CardView(context, attrs, defStyle) {


    init {
        LayoutInflater.from(context).inflate(R.layout.user_card_vertical,this,true)
        attrs?.let {
            // All values are copied out before recycle(), because a TypedArray must not be read
            // after it has been returned.
            val array = context.obtainStyledAttributes(attrs,R.styleable.DashboardView,0,0)
            val icon = array.getDrawable(R.styleable.DashboardView_diSrc)
            val title = array.getString(R.styleable.DashboardView_diTitle)
            val subtitle = array.getString(R.styleable.DashboardView_diSubtitle)
            val btnText = array.getString(R.styleable.DashboardView_diButtonText)
            val iconUrl = array.getString(R.styleable.DashboardView_diSrcUrl)
            array.recycle()

            setTitle(title)
            setSubtitle(subtitle)
            // The drawable and the URL both target the same image view, so loadImage gets the URL
            // after the drawable has been set.
            setIcon(icon)
            setIconUrl(iconUrl)
            setButtonText(btnText)

        }
        // The card is made clickable whether or not attributes were given.
        isClickable = true
    }

    fun setTitle(title: String?){
        findViewById<TextView>(R.id.tvTitle)?.let {
            it.text = title
        }
    }

    fun setButtonText(text: String?){
        findViewById<TextView>(R.id.btn)?.let {
            it.text = text
        }
    }

    fun setSubtitle(subtitle: String?){
        findViewById<TextView>(R.id.tvSubtitle)?.let {
            it.text = subtitle
        }
    }

    fun setIcon(icon: Drawable?){
        findViewById<CircleImageView>(R.id.cardImage)?.let {
            it.setImageDrawable(icon)
        }
    }

    fun setIconUrl(srcUrl: String?){
        findViewById<CircleImageView>(R.id.cardImage)?.let {
            it.loadImage(srcUrl)
        }
    }
}
