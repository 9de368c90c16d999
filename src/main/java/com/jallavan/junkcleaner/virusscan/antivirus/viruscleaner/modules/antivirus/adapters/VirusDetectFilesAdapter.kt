package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters

/**
 * Log tag for this adapter file; it is not referenced by any code in this file.
 */
private const val TAG = "_Virus_Files_Adapter-"
