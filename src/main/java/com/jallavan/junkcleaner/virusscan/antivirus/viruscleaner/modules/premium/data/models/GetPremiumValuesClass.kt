package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models

/**
 * Log tag for this file.
 */
private const val TAG = "_Get_Premium_Class"
