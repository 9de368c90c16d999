/*
 * Bound service that counts upward on a background thread started in onCreate, adding one about
 * every delay milliseconds and stopping when the count reaches 100, which also resets it to zero.
 * The count, delay and stop flag live in the companion object, so every instance shares them and
 * outside code can read them; onBind clears the stop flag, while onDestroy and onRebind set it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

class CounterService : Service() {
    var binder = MyBinder()
    var TAG = "CounterService"

    override fun onBind(intent: Intent?): IBinder {
        Log.d(TAG, "Service Is Binder")
        quit = false
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        object : Thread() {
            override fun run() {
                super.run()
                while (!quit) {
                    try {
                        sleep(delay)
                    } catch (e: Exception) {
                    }

                    count++

                    Log.d(TAG, "Counter Value: " + count)

                    // Stop and reset once the counter reaches 100
                    when (count) {
                        100 -> {
                            quit = true
                            count = 0
                        }
                    }
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d(TAG, "onDestroy: ")
        quit = true
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)

        Log.d(TAG, "onRebind: ")
        quit = true
    }

    /**
     * Returning true asks the system to call onRebind when a client binds again later.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return true
    }

    class MyBinder : Binder() {
    }

    companion object {
        var delay: Long = 1000
        var count = 0
        var quit = false
    }

}
