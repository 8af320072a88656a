/*
 * A card with an optional image, a title, a subtitle and a description, inflated from
 * news_card_horizontal and filled once from the shared Card styleable. The image view is made
 * visible only when the cardImage attribute supplies a drawable; otherwise it keeps the visibility
 * set in the layout. After construction, loadImageUrl shows or hides the image depending on the
 * url, while setIcon only swaps the picture. Text can also be replaced later through the setters.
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

class NewsCardHorizontal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initializeView(context, attrs)
    }

    /**
     * Inflation must come before the id lookups. The finally block recycles the TypedArray even if
     * a lookup fails.
     */
    private fun initializeView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.news_card_horizontal, this)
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

            // The color defaults to R.color.textColor and is applied to the title and subtitle
            // only; the description keeps its color from the layout.
            val textColor = typedArray.getColor(R.styleable.Card_cardTextColor,
                ContextCompat.getColor(context, R.color.textColor))
            findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(textColor)

            // Absent or empty strings leave the layout's own text in place.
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

    fun setTitle(titleText: String?) {
        findViewById<TextView>(R.id.tvTitle).text = titleText
    }

    fun setSubtitle(subtitle: String?) {
        findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    /**
     * -1 is ignored. This method never changes visibility, so an image that is hidden stays hidden
     * after a new resource is set.
     */
    fun setIcon(iconId: Int) {
        if (iconId != -1) {
            findViewById<ImageView>(R.id.cardImage).setImageResource(iconId)
        }
    }

    /**
     * A null or empty url hides the image view. The url is still passed to loadImage in both
     * cases.
     */
    fun loadImageUrl(url: String?) {
        findViewById<ImageView>(R.id.cardImage).apply { visibility = if (url.isNullOrEmpty()) GONE else VISIBLE }
        findViewById<ImageView>(R.id.cardImage).let { imageView ->
            imageView.loadImage(url)
        }

    }
}
