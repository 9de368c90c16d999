package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad

/**
 * Log tag for banner ad messages; keep it stable so log filters on this string keep matching.
 */
private const val TAG = "Ad_Mob_Banner_TAG"
