/*
 * A compound list row inflated from view_list_item: an optional icon, a title and subtitle, a
 * divider and a trailing control chosen by action type (arrow, checkbox, switch, or right text
 * plus count). The XML attributes are applied once during construction, and the public setters
 * change the row afterwards. setActionType decides which trailing views are visible. isChecked,
 * setChecked, setEnable and setOnCheckedChangeListener act only on a checkbox or switch that is
 * visible when they run, so the action type must be set before them. Child views are looked up by
 * id on each call and never cached.
 */
package com.lorsavan.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lorsavan.utlis.loadImage
import com.example.commons.R

class ListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initializeView(context, attrs)
    }

    /**
     * The layout is inflated with this view as its parent before any findViewById call, so every
     * id lookup below depends on that step running first. The finally block recycles the
     * TypedArray even if a lookup throws.
     */
    private fun initializeView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_list_item, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListItem)

        try {
            // When the attribute is absent, both the arrow and the divider default to shown.
            val showRightArrow =
                typedArray.getBoolean(R.styleable.ListItem_showRightArrow, true)
            val showDivider =
                typedArray.getBoolean(R.styleable.ListItem_showDivider, true)
            var title = typedArray.getString(R.styleable.ListItem_titleText)
            val subTitle = typedArray.getString(R.styleable.ListItem_subtitleText)
            val iconDrawable: Drawable? = typedArray.getDrawable(R.styleable.ListItem_itmeIcon)

            if (iconDrawable != null) {
                findViewById<CircleImageView>(R.id.img_user).setImageDrawable(iconDrawable)
            }

            // setActionType below overwrites this visibility, so a false showRightArrow is applied
            // again after it.
            findViewById<ImageView>(R.id.ivRightArrow).apply { visibility = if (showRightArrow) VISIBLE else GONE }

            val arrowDrawable: Drawable? = typedArray.getDrawable(R.styleable.ListItem_arrowIcon)
            if (arrowDrawable != null) {
                findViewById<ImageView>(R.id.ivRightArrow).setImageDrawable(arrowDrawable)
            }

            // If no textColor attribute is set, the color falls back to R.color.textColor and is
            // applied to both the title and the subtitle.
            val textColor = typedArray.getColor(R.styleable.ListItem_textColor,
                ContextCompat.getColor(context, R.color.textColor))
            findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(textColor)

            if (iconDrawable != null) {
                findViewById<CircleImageView>(R.id.img_user).setImageDrawable(iconDrawable)
            }

            // A null or empty title or subtitle leaves the text already in the layout in place.
            if (title != null && title.isNotEmpty()) {
                findViewById<TextView>(R.id.tvTitle).text = title
            }

            if (subTitle != null && subTitle.isNotEmpty()) {
                findViewById<TextView>(R.id.tvSubtitle).text = subTitle
            }

            val actionType: String? = typedArray.getString(R.styleable.ListItem_actionType)
            // A missing actionType behaves as "arrow". A string that matches none of the constants
            // hides every trailing view, because setActionType compares for equality only.
            setActionType(actionType ?: "arrow")
            if (!showRightArrow) findViewById<ImageView>(R.id.ivRightArrow).visibility = GONE

            val divider = findViewById<View>(R.id.divider)
            // The safe call skips this step if the layout has no divider view.
            divider?.visibility = if (showDivider) VISIBLE else GONE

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

    fun setSubtitleMaxLines(maxLines: Int) {
        findViewById<TextView>(R.id.tvSubtitle).maxLines = maxLines
    }

    /**
     * -1 acts as a "no icon" value, and it leaves the current image unchanged.
     */
    fun setIcon(iconId: Int) {
        if (iconId != -1) {
            findViewById<CircleImageView>(R.id.img_user).setImageResource(iconId)
        }
    }

    /**
     * The url is passed unchanged to the loadImage extension. Nothing happens if the icon view is
     * not found.
     */
    fun loadImageUrl(url: String?) {
        findViewById<CircleImageView>(R.id.img_user)?.let { iamgeView ->
            iamgeView.loadImage(url)
        }
    }

    /**
     * Only a visible control counts. With action type "arrow" or "text", this is false even if a
     * hidden checkbox or switch is checked.
     */
    val isChecked: Boolean
        get() = (findViewById<View>(R.id.checkbox).visibility == VISIBLE &&
                findViewById<CheckBox>(R.id.checkbox).isChecked)
                || (findViewById<View>(R.id.btnSwitch).visibility == VISIBLE &&
                findViewById<SwitchCompat>(R.id.btnSwitch).isChecked)

    /**
     * The update runs 100 ms later on a Handler bound to the calling thread's looper. Visibility
     * is checked when the runnable runs, not when this is called. Reading isChecked right after
     * this call still returns the old state.
     */
    fun setChecked(isChecked: Boolean) {
        Handler().postDelayed({
            if (findViewById<View>(R.id.checkbox).visibility == VISIBLE) {
                findViewById<CheckBox>(R.id.checkbox).isChecked = isChecked
            }
            if (findViewById<View>(R.id.btnSwitch).visibility == VISIBLE) {
                findViewById<SwitchCompat>(R.id.btnSwitch).isChecked = isChecked
            }
        }, 100)
    }

    /**
     * Only the visible checkbox or switch changes its enabled state; the row itself is left as it
     * is.
     */
    fun setEnable(enable: Boolean) {
        if (findViewById<View>(R.id.checkbox).visibility == VISIBLE) {
            findViewById<CheckBox>(R.id.checkbox).isEnabled = enable
        }
        if (findViewById<View>(R.id.btnSwitch).visibility == VISIBLE) {
            findViewById<SwitchCompat>(R.id.btnSwitch).isEnabled = enable
        }
    }

    /**
     * Each type shows its own trailing views and hides all the others. "text" shows both
     * tvRightText and tvCount, which overrides any visibility setCount chose earlier.
     */
    fun setActionType(actionType: String) {
        println("setActionType : $actionType")
        findViewById<ImageView>(R.id.ivRightArrow)?.apply { visibility = if (actionType == ACTION_ARROW) VISIBLE else GONE }
        findViewById<CheckBox>(R.id.checkbox)?.apply { visibility = if (actionType == ACTION_CHECKBOX) VISIBLE else GONE }
        findViewById<SwitchCompat>(R.id.btnSwitch)?.apply { visibility = if (actionType == ACTION_SWITCH) VISIBLE else GONE }
        findViewById<TextView>(R.id.tvRightText)?.apply { visibility = if (actionType == ACTION_TEXT) VISIBLE else GONE }
        findViewById<TextView>(R.id.tvCount)?.apply { visibility = if (actionType == ACTION_TEXT) VISIBLE else GONE }
    }

    /**
     * The listener is attached only to a control visible at this moment. A control shown later by
     * setActionType does not receive it.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        if (findViewById<View>(R.id.checkbox).visibility == VISIBLE) {
            findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(listener)
        }
        if (findViewById<View>(R.id.btnSwitch).visibility == VISIBLE) {
            findViewById<SwitchCompat>(R.id.btnSwitch).setOnCheckedChangeListener(listener)
        }
    }

    val iconView: CircleImageView?
        get() = findViewById(R.id.img_user)

    /**
     * Returned whatever the current action type is, including when the switch is hidden.
     */
    val switchView: SwitchCompat
        get() = findViewById(R.id.btnSwitch)

    // Method to change the arrow image
    fun setArrowImage(drawableId: Int) {
        // The drawable id is resolved with the arrow view's own context.
        findViewById<ImageView>(R.id.ivRightArrow).setImageDrawable(
            ContextCompat.getDrawable(
                findViewById<ImageView>(R.id.ivRightArrow).context,
                drawableId
            )
        )
    }

    fun setRightText(text: String?) {
        findViewById<TextView>(R.id.tvRightText).text = text
    }

    /**
     * Zero hides the badge. For example, 42 shows "42", 150 first gets "150" and then "99+", and
     * -3 shows "-3". A later setActionType can change this visibility again.
     */
    fun setCount(count: Int) {
        findViewById<TextView>(R.id.tvCount)?.apply { visibility = if (count == 0) GONE else VISIBLE }
        findViewById<TextView>(R.id.tvCount)?.apply { text = count.toString() }
        if (count > 99) findViewById<TextView>(R.id.tvCount)?.apply { text = "99+" }
    }

    /**
     * A null or empty string hides the badge. Any other string is shown as given, without the 99+
     * cap.
     */
    fun setCount(count: String?) {
        findViewById<TextView>(R.id.tvCount)?.apply { visibility = if (count.isNullOrEmpty()) GONE else VISIBLE }
        findViewById<TextView>(R.id.tvCount)?.apply { text = count }
    }

    /**
     * i is read as a color state list resource id and set as the badge's background tint.
     */
    fun setCountBgTint(i: Int) {
        findViewById<TextView>(R.id.tvCount)?.apply { backgroundTintList = resources.getColorStateList(i) }
    }

    /**
     * These strings are what setActionType compares against, including the value read from the XML
     * actionType attribute.
     */
    companion object {
        const val ACTION_ARROW = "arrow"

        const val ACTION_CHECKBOX = "checkbox"

        const val ACTION_SWITCH = "switch"

        const val ACTION_TEXT = "text"

    }
}
