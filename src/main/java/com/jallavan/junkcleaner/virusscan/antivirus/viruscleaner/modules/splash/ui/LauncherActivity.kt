package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui

/**
 * Log tag, visible only inside this file.
 */
private const val TAG = "_Launcher_Activity_"
