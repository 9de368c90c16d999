/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models

class JunkModelNew {
}
