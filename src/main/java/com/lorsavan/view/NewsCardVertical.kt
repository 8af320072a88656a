/*
 * A vertically laid out counterpart of the horizontal news card, inflated from news_card_vertical
 * and reading the same Card styleable attributes. It fills the image, title, subtitle and
 * description once during construction, and afterwards the setters and loadImageUrl update them.
 * The image view becomes visible during construction only if a cardImage drawable is given. Later,
 * loadImageUrl decides its visibility from whether the url is empty.
 */
package com.lorsavan.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorsavan.utlis.loadImage
import com.example.commons.R

class NewsCardVertical @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initializeView(context, attrs)
    }

    /**
     * findViewById works only after the layout has been inflated into this view. The TypedArray is
     * recycled in finally whatever happens.
     */
    private fun initializeView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.news_card_vertical, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Card)

        try {
            val title = typedArray.getString(R.styleable.Card_cardTitle)
            val subTitle = typedArray.getString(R.styleable.Card_cardSubtitle)
            val desc = typedArray.getString(R.styleable.Card_cardDescription)
            val iconDrawable: Drawable? = typedArray.getDrawable(R.styleable.Card_cardImage)

            if (iconDrawable != null) {
                findViewById<ImageView>(R.id.cardImage).apply { visibility = VISIBLE }
                findViewById<ImageView>(R.id.cardImage).setImageDrawable(iconDrawable)
            }

            // Without a cardTextColor attribute, the color falls back to R.color.textColor. Only
            // the title and subtitle receive it; the description does not.
            val textColor = typedArray.getColor(R.styleable.Card_cardTextColor,
                ContextCompat.getColor(context, R.color.textColor))
            findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(textColor)

            if (iconDrawable != null) {
                findViewById<ImageView>(R.id.cardImage).setImageDrawable(iconDrawable)
            }

            // A null or empty attribute keeps the text from the layout.
            if (title != null && title.isNotEmpty()) {
                findViewById<TextView>(R.id.tvTitle).text = title
            }

            if (subTitle != null && subTitle.isNotEmpty()) {
                findViewById<TextView>(R.id.tvSubtitle).text = subTitle
            }
            if (desc != null && desc.isNotEmpty()) {
                findViewById<TextView>(R.id.tvDescription).text = desc
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Unlike the attribute path, this assigns null or empty text directly, which clears the title.
     */
    fun setTitle(titleText: String?) {
        findViewById<TextView>(R.id.tvTitle).text = titleText
    }

    fun setSubtitle(subtitle: String?) {
        findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    /**
     * Passing -1 leaves the image as it is. Visibility is not touched, so the new resource can be
     * set on a hidden view.
     */
    fun setIcon(iconId: Int) {
        if (iconId != -1) {
            findViewById<ImageView>(R.id.cardImage).setImageResource(iconId)
        }
    }

    /**
     * The image view is hidden for a null or empty url and shown otherwise. loadImage receives the
     * url either way.
     */
    fun loadImageUrl(url: String?) {
        findViewById<ImageView>(R.id.cardImage).apply { visibility = if (url.isNullOrEmpty()) GONE else VISIBLE }

        findViewById<ImageView>(R.id.cardImage).let { imageView ->
            imageView.loadImage(url)
        }
    }
}
