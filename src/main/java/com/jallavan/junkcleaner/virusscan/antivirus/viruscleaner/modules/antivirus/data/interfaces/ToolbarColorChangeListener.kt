/*
 * Callback that passes a new toolbar color, as an Int, to a listener.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.interfaces

interface ToolbarColorChangeListener {
    fun onToolbarColorChanged(color: Int)
}
