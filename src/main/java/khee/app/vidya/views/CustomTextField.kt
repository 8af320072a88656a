/*
 * Wraps a text-field layout inside a RelativeLayout: a TextInputLayout holding an EditText, a help
 * TextView and an action ImageView. Small accessors expose those parts. Construction inflates the
 * layout first. When XML attributes are given, it then reads them and pushes them into the child
 * views through the same public setters. Every accessor looks its child up with findViewById on
 * each call, so none of them works until inflation has run.
 */
package khee.app.vidya.views

import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import khee.app.vidya.R

class CustomTextField : RelativeLayout {

    private fun setAttributes(attrs: AttributeSet?) {
        // The attributes are copied into locals and the array is recycled before any view is
        // touched, because a recycled TypedArray must not be read again.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextField, 0,0)
        val isButtonVisible = typedArray.getBoolean(R.styleable.TextField_show_action, false)
        val hint = typedArray.getString(R.styleable.TextField_hint)
        val text = typedArray.getString(R.styleable.TextField_text)
        val helpText = typedArray.getString(R.styleable.TextField_help_textt)
        val inputType = typedArray.getInt(R.styleable.TextField_input_type, -1)
        // The default -1 marks a missing input_type attribute, so the EditText keeps the input
        // type its layout gives it unless the attribute is set.
        if (inputType != -1){
            this.inputType = inputType
        }
        val image = typedArray.getDrawable(R.styleable.TextField_end_icon)
        typedArray.recycle()
        // Without end_icon, the action ImageView keeps whatever drawable the layout assigns.
        if (image != null) {
            findViewById<ImageView>(R.id.imgAction).setImageDrawable(image)
        }
        // A missing hint, text or help_textt attribute comes back as null and is passed on to the
        // setters unchanged.
        showActionButton(isButtonVisible)
        setHelpText(helpText)
        setText(text)
        this.hint = hint
    }


    /**
     * An instance created in code is only inflated; no attributes are applied, so the action
     * icon's visibility is whatever the layout declares.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * Delegates to the three-argument constructor, so XML inflation both inflates the children and
     * applies the attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context,attrs,0) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
        setAttributes(attrs)
    }

    private fun initViews(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children hang under this layout, where the
        // findViewById lookups search.
        inflater.inflate(R.layout.text_field, this, true)
    }

    /**
     * The hint is kept on the TextInputLayout rather than the EditText, so it is shown as that
     * layout's label.
     */
    var hint: CharSequence?
        get() = findViewById<TextInputLayout>(R.id.ilTextField).hint
        set(value) {
            findViewById<TextInputLayout>(R.id.ilTextField).hint = value
        }

    fun setText(text : String?){
        findViewById<EditText>(R.id.etTextField).setText(text)
    }

    fun setHelpText(text : String?){
        findViewById<TextView>(R.id.tvHelpText).setText(text)
    }

    fun showActionButton(visible : Boolean){
        // GONE rather than INVISIBLE, so a hidden action icon takes no space.
        findViewById<ImageView>(R.id.imgAction).visibility = if(visible)View.VISIBLE else View.GONE
    }
    fun setButtonClickListener(onClick: View.OnClickListener){
        findViewById<ImageView>(R.id.imgAction).setOnClickListener(onClick)
    }

    fun setClickListener(listener: View.OnClickListener){
        // Sets the same listener on both the icon and the EditText; a view holds one click
        // listener, so this replaces one set earlier through setButtonClickListener.
        findViewById<ImageView>(R.id.imgAction).setOnClickListener(listener)
        findViewById<EditText>(R.id.etTextField).setOnClickListener(listener)
    }
    fun addTextChangedListener(listener: TextWatcher){
        // Watchers accumulate: each call adds another one and none are removed here.
        findViewById<EditText>(R.id.etTextField).addTextChangedListener(listener)
    }
    val text: String?
        get() = findViewById<EditText?>(R.id.etTextField)?.text?.toString()

    fun isFieldFocused() : Boolean{
        return findViewById<EditText>(R.id.etTextField).isFocused
    }

    var inputType: Int
        get() = findViewById<EditText>(R.id.etTextField).inputType
        set(value) {
            findViewById<EditText>(R.id.etTextField).inputType = value
        }

    /**
     * Only the EditText and the action icon change state; the label and help text are left alone.
     */
    fun setEnable(enable : Boolean){
        findViewById<EditText>(R.id.etTextField).isEnabled =enable
        findViewById<ImageView>(R.id.imgAction).isEnabled =enable

    }
}
