/*
 * Counts down from a duration in milliseconds, ticking every second on the main thread and passing
 * each tick, each listed warning time reached and the end to one listener. Ticking starts as soon
 * as the timer is built, so a listener set later misses the earlier ticks. While paused, ticks
 * still fire but carry an unchanged value.
 */
package khee.app.vidya.exams.online

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountDownTimer(
    val duration : Long,
    vararg warningIntervals: Long
) {

    private var onTimerListener: OnTimerListener? = null
    private val timerDisposable: Disposable
    private var isPaused: Boolean = false

    init {
        var countDownTime = duration
        timerDisposable =
            Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if(!isPaused) {
                        // Steps of 1000 mean a warning fires only on an exact hit: a duration of
                        // 60000 reaches a 50000 warning on the tenth tick, and a 45500 warning
                        // never fires.
                        countDownTime -= 1000
                    }
                    onTimerListener?.onTick(countDownTime)
                    if (warningIntervals.contains(countDownTime)) {
                        onTimerListener?.onInterval(countDownTime)
                    }
                    if (countDownTime <= 0) {
                        // Disposing before notifying stops further ticks, so onEnd is reported
                        // once.
                        stop()
                        onTimerListener?.onEnd()
                    }
                }
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun stop() {
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    fun setOnTimerListener(listener: OnTimerListener) : CountDownTimer {
        onTimerListener = listener
        return this
    }

    // Listener
    interface OnTimerListener {
        fun onTick(timeLeft: Long)
        fun onInterval(time: Long)
        fun onEnd()
    }

}
