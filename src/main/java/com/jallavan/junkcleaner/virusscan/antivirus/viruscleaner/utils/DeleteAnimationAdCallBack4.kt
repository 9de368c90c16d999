/*
 * Implements AdCallBacks but takes no action when the ad result arrives.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks

class DeleteAnimationAdCallBack4 : AdCallBacks {
    override fun getAdCallBacks(value: Boolean) {
    }
}
