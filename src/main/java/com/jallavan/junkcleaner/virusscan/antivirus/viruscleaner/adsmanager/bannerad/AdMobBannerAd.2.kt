package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad

/**
 * Log tag for banner ads; the Firebase-config banner code logs under the same string literal.
 */
private const val TAG = "Ad_Mob_Banner_TAG"
