/*
 * Shows a title and an icon, taken from an inflated layout, inside a LinearLayout. Each
 * constructor inflates the layout and then copies the ListItem attributes into it. setTitle and
 * setIcon let code replace either value later.
 */
package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import khee.app.vidya.R

class DashboardItem : LinearLayout {

    constructor(context: Context?) : super(context) {
        initializeView(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView(context, attrs)
    }

    private fun initializeView(context: Context?, attrs: AttributeSet?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root and no attach flag, inflate attaches the children directly to this
        // view.
        inflater.inflate(R.layout.view_dashboard_item, this)
        // obtainStyledAttributes also accepts a null AttributeSet and then yields only defaults,
        // so the code-only constructor takes this same path.
        val styled = context?.obtainStyledAttributes(attrs, R.styleable.ListItem)!!
        try {
            val categoryStatus = styled.getBoolean(R.styleable.ListItem_item_top_padding, true)
            val string = styled.getString(R.styleable.ListItem_item_title)
            val drawableEnd = styled.getDrawable(R.styleable.ListItem_item_icon)
            if (drawableEnd != null) {
                findViewById<AppCompatImageView>(R.id.img_user).setImageDrawable(drawableEnd)
            }
            // A missing or empty title leaves the text the layout already has.
            if (string != null && string.length > 0) {
                findViewById<TextView>(R.id.tvTitle).text = string
            }
        } catch (e: Exception) {
            // Any failure while reading attributes is only printed; the view keeps its layout
            // defaults, and the finally block recycles the array in every case.
            e.printStackTrace()
        } finally {
            styled.recycle()
        }
    }

    fun setTitle(titleText: String) {
        findViewById<TextView>(R.id.tvTitle).text = titleText
    }

    fun setIcon(@DrawableRes iconId: Int) {
        // -1 is treated as no icon: setIcon(-1) leaves the current image in place.
        if (iconId != -1)
            findViewById<AppCompatImageView>(R.id.img_user).setImageResource(iconId)
    }
}
