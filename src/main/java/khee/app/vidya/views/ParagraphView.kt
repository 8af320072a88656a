/*
 * A linear layout that inflates a news-paragraph layout into itself and offers setters for the
 * header, subheader, description and image. The header and description are always written. The
 * subheader and image are only made visible and filled when given a non-empty value, and an empty
 * value leaves their current visibility and contents untouched, so a reused view keeps the earlier
 * values.
 */
package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import khee.app.vidya.R
import khee.app.vidya.uiutils.ImageLoader

import kotlinx.android.synthetic.main.view_news_paragraph.view.*

class ParagraphView : LinearLayout {

    var mContext : Context ? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr) {
        init(context)
    }

    internal fun init(context: Context) {
        mContext = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_news_paragraph, this)
    }

    fun setHeaderText(headerText : String) {
        tvHeader.text = headerText
    }

    fun setSubheaderText(subheaderText : String) {
        if(!subheaderText.isEmpty()){
            tvSubheader.visibility = View.VISIBLE
            tvSubheader.text = subheaderText
        }
    }

    fun setDescriptionText(discription : String) {
        tvDescription.text = discription
    }

    fun setParagraphImage(img : String) {
        if(!img.isEmpty()){
            imgParagraphImage.visibility = View.VISIBLE
            // The string goes to ImageLoader unchanged, so it must be in whatever form that loader
            // accepts.
            ImageLoader.setParagraphImage(img,imgParagraphImage)
        }
    }
}
