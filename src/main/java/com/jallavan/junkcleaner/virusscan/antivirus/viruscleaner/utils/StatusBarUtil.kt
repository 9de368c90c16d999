package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.view.Window
import android.view.WindowManager

object StatusBarUtil {

    /**
     * color is a packed ARGB int, not a resource id.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window: Window = activity.window
        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Sets the status bar color to color:
        window.statusBarColor = color
    }

}
