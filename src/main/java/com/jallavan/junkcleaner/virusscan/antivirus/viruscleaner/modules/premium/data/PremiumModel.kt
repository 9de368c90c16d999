/*
 * Declares an empty class with no members or behaviour.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data

class PremiumModel
