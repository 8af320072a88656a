/*
 * Modal countdown dialog that starts its timer as soon as it is built and shows the whole seconds
 * left. It closes when the timer finishes, running onTimerEnd, or when the cancel view is tapped,
 * running onTimerCancel. An optional toast follows each close. The chained setters may still be
 * called after construction, because the messages are read only when the timer ends or is
 * cancelled.
 */
package com.lorsavan.view

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.lorsavan.utlis.showToast
import com.example.commons.R

class CountDownDialog(context: Context,
                      timeInMillis: Long,
                      onTimerEnd: () -> Unit,
                      onTimerCancel: () -> Unit) : Dialog(context) {

    private var tvTitle: TextView? = null
    private lateinit var tvTimer: TextView
    private lateinit var tvCancel: TextView
    private lateinit var countDown: CountDownTimer
    private var timerEndMessage: String? = null
    private var timerCancelMessage: String? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_dialog_countdown)
        window?.decorView?.setBackgroundResource(android.R.color.transparent)
        // Back presses and outside touches can't close it, leaving only the timer and the cancel
        // view.
        setCancelable(false)

        tvTitle = findViewById(R.id.tvTitle)
        tvTimer = findViewById(R.id.tvTimer)
        tvCancel = findViewById(R.id.tvCancel)

        countDown = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 2,500 ms left shows "2".
                tvTimer.text = "${(millisUntilFinished / 1000).toInt()}"
            }

            override fun onFinish() {
                onTimerEnd()
                timerEndMessage?.let {
                    showToast(context, it)
                }
                dismiss()
            }
        }

        countDown.start()

        // Cancelling the timer stops onFinish from also running onTimerEnd.
        tvCancel.setOnClickListener {
            onTimerCancel()
            dismiss()
            countDown.cancel()
            timerCancelMessage?.let {
                showToast(context, it)
            }
        }
    }

    fun setTimerEndMessage(message: String): CountDownDialog {
        timerEndMessage = message
        return this
    }

    fun setTimerCancelMessage(message: String): CountDownDialog {
        timerCancelMessage = message
        return this
    }

    fun setTitleText(title: String): CountDownDialog {
        tvTitle?.text = title
        return this
    }

    /**
     * Takes a color resource id, resolved through the context, not a color value.
     */
    fun setBackgroundColor(colorId: Int): CountDownDialog {
        findViewById<LinearLayout>(R.id.parent)?.setBackgroundColor(
            context.getColor(
                colorId
            )
        )
        return this
    }

}
