/*
 * Accessibility service that, for window-state-change events only, logs the event's action and
 * then checks whether that action's text contains "Removing".
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner

import android.accessibilityservice.AccessibilityService
import android.util.Log
import android.view.accessibility.AccessibilityEvent

class AppUninstallAccessibilityService : AccessibilityService() {
    val TAG = "App_UnInstall_Accessibility_"

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // TYPE_WINDOW_STATE_CHANGED
        if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED == event.eventType) {
            // Events without a package name are still logged on the next line, because the log
            // runs before the null check.
            val packageName = event.packageName?.toString()
            Log.d(TAG, "onAccessibilityEvent: Intent: " + event.action)
            if (packageName != null) {
                val action = event.action.toString()
                if (action.contains("Removing")) {

                }
            }
        }
    }

    /**
     * The AccessibilityService base class requires this override; the service keeps no state to
     * release here.
     */
    override fun onInterrupt() {}
}
