package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * A Timer whose repeating tasks run on the main looper instead of the timer's own thread, so a
 * task may touch views and start or finish activities directly. Like Timer.schedule, the period
 * is counted from the end of each run; cancel stops every task of this timer.
 */
class MainLooperTimer : Timer(true) {
    /**
     * Timer(true) runs a daemon thread, but the tasks below do not use it.
     */
    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var cancelled = false

    /**
     * Only this overload runs on the main looper; the other schedule forms still run on the
     * timer's own thread.
     */
    override fun schedule(task: TimerTask, delay: Long, period: Long) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (cancelled) return
                task.run()
                // Checked again after the run, so a task that cancels the timer is not posted
                // again.
                if (!cancelled) handler.postDelayed(this, period)
            }
        }, delay)
    }

    override fun cancel() {
        cancelled = true
        // The handler is private to this timer, so this removes only its own pending runs.
        handler.removeCallbacksAndMessages(null)
        super.cancel()
    }
}
