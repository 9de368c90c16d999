package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.ui.activities

/**
 * File-private log tag, visible only to code in this file.
 */
private const val TAG = "_Intro_Activity_"
