/*
 * A RelativeLayout that inflates a list row into itself and then drives the row's child views by
 * id: avatar, status icon, title, subtitle, right arrow, checkbox, switch, right text and count
 * badge. Each constructor calls initializeView, which reads the ListItem XML attributes, applies
 * them and picks the trailing control through setActionType. No child references are cached, so
 * every method looks its views up again by id. The checked, enabled and listener methods act only
 * on whichever of checkbox or switch is VISIBLE at call time, so setActionType must run before
 * them for them to have any effect.
 */
package com.lorsavan.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.setHtmlText
import com.example.commons.R

/**
 * A reusable list item component with icon, title, subtitle, and various action types
 * (Arrow, RightText, Switch, Checkbox) with XML customization support.
 */
class InboxListItem : RelativeLayout {

    /**
     * Values accepted by setActionType and the actionType attribute; matching is exact string
     * equality, so any other value, such as "Switch", hides every trailing control.
     */
    companion object {
        const val ACTION_ARROW = "arrow"
        const val ACTION_TEXT = "text"
        const val ACTION_SWITCH = "switch"
        const val ACTION_CHECKBOX = "checkbox"
    }

    /**
     * With no AttributeSet, every attribute falls back to its default in initializeView.
     */
    constructor(context: Context) : super(context) {
        initializeView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView(context, attrs)
    }

    /**
     * Initialize the custom view and inflate the layout
     */
    private fun initializeView(context: Context, attrs: AttributeSet?) {
        // Inflate the layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this with true makes the layout's children direct children of this view,
        // which every later findViewById call depends on.
        inflater.inflate(R.layout.view_chat_list_item, this, true)

        // Read attributes from XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListItem)

        // The finally block recycles the TypedArray even if a lookup or cast throws part way
        // through.
        try {
            // Extract XML attributes
            val showRightArrow =
                typedArray.getBoolean(R.styleable.ListItem_showRightArrow, true)
            // Both flags default to true when the attribute is absent.
            val showDivider = typedArray.getBoolean(R.styleable.ListItem_showDivider, true)
            val titleText = typedArray.getString(R.styleable.ListItem_titleText)
            val subtitleText = typedArray.getString(R.styleable.ListItem_subtitleText)

            val iconDrawable = typedArray.getDrawable(R.styleable.ListItem_itmeIcon)

            val arrowDrawable = typedArray.getDrawable(R.styleable.ListItem_arrowIcon)

            // One colour is applied to both title and subtitle, falling back to R.color.textColor
            // when the attribute is not set.
            val textColor = typedArray.getColor(
                R.styleable.ListItem_textColor,
                ContextCompat.getColor(context, R.color.textColor)
            )


            // Apply attributes to views
            iconDrawable?.let {
                findViewById<CircleImageView>(R.id.img_user).setImageDrawable(it)
            }



            arrowDrawable?.let {
                findViewById<ImageView>(R.id.ivRightArrow).setImageDrawable(it)
            }

            // Set text colors
            findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(textColor)

            // Apply default attributes
            iconDrawable?.let {
                findViewById<CircleImageView>(R.id.img_user).setImageDrawable(it)
            }

            // A null or empty title leaves whatever text the inflated layout already holds; the
            // subtitle follows the same rule.
            titleText?.let {
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvTitle).text = it
                }
            }

            subtitleText?.let {
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvSubtitle).text = it
                }
            }

            // Get and apply action type
            val actionType = typedArray.getString(R.styleable.ListItem_actionType) ?: ACTION_ARROW

            findViewById<View>(R.id.divider).apply {
                visibility = if (showDivider) VISIBLE else GONE
            }


            // Only the arrow, checkbox, switch, right text and count are touched here; the divider
            // was set just above.
            setActionType(actionType)
            // Runs after setActionType, so the arrow's final visibility comes from showRightArrow
            // alone, whatever the action type.
            findViewById<ImageView>(R.id.ivRightArrow).apply {
                visibility = if (showRightArrow) VISIBLE else GONE
            }
        } finally {
            typedArray.recycle()
        }
    }

    // ============ Public API Methods ============

    /**
     * Set title text
     */
    fun setTitle(titleText: String?) {
        findViewById<TextView>(R.id.tvTitle).text = titleText
    }

    /**
     * Set subtitle text
     */
    fun setSubtitle(subtitle: String?) {
        findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    /**
     * Set subtitle with HTML text
     */
    fun setSubtitleHtml(subtitle: String?) {
        findViewById<TextView>(R.id.tvSubtitle).setHtmlText(subtitle)
    }

    /**
     * Set icon drawable from a resource id
     */
    fun setIcon(iconId: Int) {
        // An id of -1 leaves the current image unchanged.
        if (iconId != -1)
            findViewById<CircleImageView>(R.id.img_user).setImageResource(iconId)
    }

    /**
     * Set status icon drawable
     */
    fun setStatusIcon(iconId: Int) {
        // -1 hides the status icon; any other id shows it with that image.
        if (iconId != -1) {
            findViewById<CircleImageView>(R.id.statusIcon).visibility = VISIBLE
            findViewById<CircleImageView>(R.id.statusIcon).setImageResource(iconId)
        } else {
            findViewById<CircleImageView>(R.id.statusIcon).visibility = GONE

        }
    }

    /**
     * Load image from URL
     */
    fun loadImageUrl(url: String?) {
        findViewById<CircleImageView>(R.id.img_user)?.let { view ->
            view.loadImage(url)
        }
    }

    /**
     * Get checked state of the visible checkbox or switch
     */
    fun isChecked(): Boolean {
        // A hidden control's checked state is ignored, so with the arrow or text action neither
        // control is visible and the result is false.
        return (findViewById<CheckBox>(R.id.checkbox).visibility == VISIBLE &&
                findViewById<CheckBox>(R.id.checkbox).isChecked) ||
                (findViewById<Switch>(R.id.btnSwitch).visibility == VISIBLE &&
                        findViewById<Switch>(R.id.btnSwitch).isChecked)
    }

    /**
     * Set checked state of the visible checkbox or switch with small delay
     */
    fun setChecked(isChecked: Boolean) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. Visibility is checked when the runnable fires 100 ms later, and isChecked
        // called straight after still returns the old value.
        Handler().postDelayed({
            if (findViewById<CheckBox>(R.id.checkbox).visibility == VISIBLE) {
                findViewById<CheckBox>(R.id.checkbox).isChecked = isChecked
            }
            if (findViewById<Switch>(R.id.btnSwitch).visibility == VISIBLE) {
                findViewById<Switch>(R.id.btnSwitch).isChecked = isChecked
            }
        }, 100)
    }

    /**
     * Set enabled state of the visible checkbox or switch
     */
    fun setEnable(enable: Boolean) {
        // A hidden control keeps its previous enabled state, which shows up if setActionType later
        // makes it visible.
        if (findViewById<CheckBox>(R.id.checkbox).visibility == VISIBLE) {
            findViewById<CheckBox>(R.id.checkbox).isEnabled = enable
        }
        if (findViewById<Switch>(R.id.btnSwitch).visibility == VISIBLE) {
            findViewById<Switch>(R.id.btnSwitch).isEnabled = enable
        }
    }

    /**
     * Set the action type to visibility change for specific action
     */
    fun setActionType(actionType: String) {
        // Each known type shows one trailing family; "text" shows both the right text and the
        // count badge, and an unknown type hides them all.
        findViewById<ImageView>(R.id.ivRightArrow)?.visibility =
            if (actionType == ACTION_ARROW) VISIBLE else GONE

        findViewById<CheckBox>(R.id.checkbox)?.apply {
            visibility = if (actionType == ACTION_CHECKBOX) VISIBLE else GONE
        }

        findViewById<Switch>(R.id.btnSwitch)?.apply {
            visibility = if (actionType == ACTION_SWITCH) VISIBLE else GONE
        }

        findViewById<TextView>(R.id.tvRightText)?.apply {
            visibility = if (actionType == ACTION_TEXT) VISIBLE else GONE
        }

        findViewById<TextView>(R.id.tvCount)?.apply {
            visibility = if (actionType == ACTION_TEXT) VISIBLE else GONE
        }
    }

    /**
     * Set listener on the visible checkbox or switch
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        // The listener is attached only to the control visible now; a control made visible later
        // by setActionType gets no listener from this call.
        if (findViewById<CheckBox>(R.id.checkbox).visibility == VISIBLE) {
            findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(listener)
        }
        if (findViewById<Switch>(R.id.btnSwitch).visibility == VISIBLE) {
            findViewById<Switch>(R.id.btnSwitch).setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Get the icon ImageView
     */
    fun getIconView(): CircleImageView {
        return findViewById(R.id.img_user)
    }

    /**
     * Get the switch button
     */
    fun getSwitchView(): Switch {
        return findViewById(R.id.btnSwitch)
    }

    /**
     * Set arrow image drawable
     */
    fun setArrowImage(drawableId: Int) {
        // The drawable is resolved through the arrow view's own context.
        findViewById<ImageView>(R.id.ivRightArrow).setImageDrawable(
            ContextCompat.getDrawable(findViewById<ImageView>(R.id.ivRightArrow).context, drawableId)
        )
    }

    /**
     * Set right text
     */
    fun setRightText(text: String?) {
        findViewById<TextView>(R.id.tvRightText).text = text
    }


    /**
     * Set count badge or visibility
     */
    @SuppressLint("SetTextI18n")
    fun setCount(count: Int) {
        // Zero hides the badge. For example, 5 shows "5" and 150 shows "99+"; a negative value is
        // shown as its digits, such as "-3".
        findViewById<TextView>(R.id.tvCount)?.apply {
            visibility = if (count == 0) GONE else VISIBLE
        }
        findViewById<TextView>(R.id.tvCount)?.text = count.toString()
        if (count > 99) {
            findViewById<TextView>(R.id.tvCount)?.text = "99+"
        }


        // Subtitle colour follows the badge: primary while the badge is visible, gray when hidden,
        // replacing any textColor set from XML.
        if (findViewById<TextView>(R.id.tvCount)?.visibility == VISIBLE) {
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            findViewById<TextView>(R.id.tvSubtitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray
                )
            )
        }
    }

    // ============ Utility Methods ============

    fun setCount(count: String?) {
        // Unlike the Int overload, null or empty hides the badge, the text is shown as given with
        // no 99+ cap, and the subtitle colour is left alone.
        findViewById<TextView>(R.id.tvCount)?.apply {
            visibility = if (count.isNullOrEmpty()) GONE else VISIBLE
        }
        findViewById<TextView>(R.id.tvCount)?.text = count


    }

    fun setCountBgTint(colorId: Int) {
        // colorId must be a colour resource id; the whole state list is used as the badge's
        // background tint.
        findViewById<TextView>(R.id.tvCount)?.backgroundTintList = resources.getColorStateList(colorId)
    }

    fun setSubtitleMaxLines(maxLines: Int) {
        // Only the subtitle's line limit changes; the title keeps the limit from the layout.
        findViewById<TextView>(R.id.tvSubtitle).maxLines = maxLines
    }

}
