package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

import android.app.Activity
import android.util.Log

/**
 * Keeps the ads consent form up to date. No consent service (Google UMP) is part of this build,
 * so there is no consent information to request and no form to show; the splash's own consent
 * card is the app's consent step.
 */
class GDPRClass {

    fun updateConsentForm(activity: Activity) {
        // Only logs; the activity is read for nothing but its class name.
        Log.d("_GDPR_Class_", "updateConsentForm: no consent service, no form for ${activity.localClassName}")
    }
}
