/*
 * getAdCallBacks by default just forwards its flag to adLoadStatus, which does nothing unless an
 * implementer overrides it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

interface AdCallBacks {
    fun getAdCallBacks(value: Boolean) { adLoadStatus(value) }
    fun adLoadStatus(status: Boolean) {}
}
