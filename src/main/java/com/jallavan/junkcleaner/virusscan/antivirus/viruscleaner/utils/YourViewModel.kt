/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.lifecycle.ViewModel

class YourViewModel : ViewModel()
