/*
 * Holds only string constants, and every value repeats its constant's name character for
 * character. Most keys come in A, B and C variants, each paired with a key that appends _Switcher.
 * Single button and file keys sit between the groups, and two app-open keys have no paired key. As
 * const vals in an object they are inlined where used, so changing a value requires recompiling
 * every reader.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

/**
 * There is no logic here. Matching these strings is exact and case-sensitive, so editing a value
 * breaks any comparison with text written elsewhere under the old spelling.
 */
object AdIds {
    //Junk Access Popup
    const val Junk_Scan_Complete_Interstitial_A = "Junk_Scan_Complete_Interstitial_A"
    /**
     * Each switcher key is the matching variant's value with _Switcher appended, which here gives
     * Junk_Scan_Complete_Interstitial_A_Switcher.
     */
    const val Junk_Scan_Complete_Interstitial_A_Switcher = "Junk_Scan_Complete_Interstitial_A_Switcher"

    //Junk Access Popup
    const val Junk_Scan_Complete_Interstitial_B = "Junk_Scan_Complete_Interstitial_B"
    /**
     * Variant B differs from A only in its letter, so a mistyped letter would make two variants
     * share one string.
     */
    const val Junk_Scan_Complete_Interstitial_B_Switcher = "Junk_Scan_Complete_Interstitial_B_Switcher"

    //Junk Access Popup
    const val Junk_Scan_Complete_Interstitial_C = "Junk_Scan_Complete_Interstitial_C"
    /**
     * C completes the junk scan triple. Most groups below repeat this A, B, C layout with a
     * switcher for each letter.
     */
    const val Junk_Scan_Complete_Interstitial_C_Switcher = "Junk_Scan_Complete_Interstitial_C_Switcher"

    //Battery Info Access Popup
    const val Battery_Info_Interstitial_A = "Battery_Info_Interstitial_A"
    /**
     * These battery info keys differ from the Notification_Battery keys further down only in their
     * prefix, so copying one block to build the other means changing every prefix.
     */
    const val Battery_Info_Interstitial_A_Switcher = "Battery_Info_Interstitial_A_Switcher"

    //Battery Info Access Popup
    const val Battery_Info_Interstitial_B = "Battery_Info_Interstitial_B"
    /**
     * Each letter keeps its own switcher constant, so variant B's switcher is a separate string
     * from A's and C's.
     */
    const val Battery_Info_Interstitial_B_Switcher = "Battery_Info_Interstitial_B_Switcher"

    //Battery Info Access Popup
    const val Battery_Info_Interstitial_C = "Battery_Info_Interstitial_C"
    const val Battery_Info_Interstitial_C_Switcher = "Battery_Info_Interstitial_C_Switcher"

    //Notification Battery  Popup
    const val Notification_Battery_Interstitial_A = "Notification_Battery_Interstitial_A"
    /**
     * Notification_Battery_* and Battery_Info_* are different strings, even though both groups
     * carry battery comments.
     */
    const val Notification_Battery_Interstitial_A_Switcher = "Notification_Battery_Interstitial_A_Switcher"

    //Notification Battery  Popup
    const val Notification_Battery_Interstitial_B = "Notification_Battery_Interstitial_B"
    const val Notification_Battery_Interstitial_B_Switcher = "Notification_Battery_Interstitial_B_Switcher"

    //Notification Battery  Popup
    const val Notification_Battery_Interstitial_C = "Notification_Battery_Interstitial_C"
    /**
     * The value ends in _C_Switcher, matching the letter of the key directly above it.
     */
    const val Notification_Battery_Interstitial_C_Switcher = "Notification_Battery_Interstitial_C_Switcher"

    //Duplicate Photo Popup
    const val Duplicate_Photo_Clean_Interstitial_A = "Duplicate_Photo_Clean_Interstitial_A"
    /**
     * Duplicate photo keys carry _Clean_ between the subject and Interstitial, unlike the battery
     * keys. Their spellings therefore have to be copied exactly rather than rebuilt from one
     * pattern.
     */
    const val Duplicate_Photo_Clean_Interstitial_A_Switcher = "Duplicate_Photo_Clean_Interstitial_A_Switcher"

    //Duplicate Photo Popup
    const val Duplicate_Photo_Clean_Interstitial_B = "Duplicate_Photo_Clean_Interstitial_B"
    const val Duplicate_Photo_Clean_Interstitial_B_Switcher = "Duplicate_Photo_Clean_Interstitial_B_Switcher"

    //Duplicate Photo Popup
    const val Duplicate_Photo_Clean_Interstitial_C = "Duplicate_Photo_Clean_Interstitial_C"
    const val Duplicate_Photo_Clean_Interstitial_C_Switcher = "Duplicate_Photo_Clean_Interstitial_C_Switcher"

    //Large File Popup
    const val Large_File_Clean_Interstitial_A = "Large_File_Clean_Interstitial_A"
    /**
     * Large file keys follow the duplicate photo shape: subject, _Clean_, Interstitial, letter,
     * then _Switcher for the paired key.
     */
    const val Large_File_Clean_Interstitial_A_Switcher = "Large_File_Clean_Interstitial_A_Switcher"

    //Large File Popup
    const val Large_File_Clean_Interstitial_B = "Large_File_Clean_Interstitial_B"
    const val Large_File_Clean_Interstitial_B_Switcher = "Large_File_Clean_Interstitial_B_Switcher"

    //Large File Popup
    const val Large_File_Clean_Interstitial_C = "Large_File_Clean_Interstitial_C"
    const val Large_File_Clean_Interstitial_C_Switcher = "Large_File_Clean_Interstitial_C_Switcher"

    //Notification Cleaner Popup
    const val Notification_Cleaner_Interstitial_A = "Notification_Cleaner_Interstitial_A"
    /**
     * Notification_Cleaner_* and the Notification_Clean_* group below differ only by the letters
     * "er". They are distinct strings but easy to confuse when editing.
     */
    const val Notification_Cleaner_Interstitial_A_Switcher = "Notification_Cleaner_Interstitial_A_Switcher"

    //Notification Cleaner Popup
    const val Notification_Cleaner_Interstitial_B = "Notification_Cleaner_Interstitial_B"
    const val Notification_Cleaner_Interstitial_B_Switcher = "Notification_Cleaner_Interstitial_B_Switcher"

    //Notification Cleaner Popup
    const val Notification_Cleaner_Interstitial_C = "Notification_Cleaner_Interstitial_C"
    const val Notification_Cleaner_Interstitial_C_Switcher = "Notification_Cleaner_Interstitial_C_Switcher"

    //Notification Clean Popup
    const val Notification_Clean_Interstitial_A = "Notification_Clean_Interstitial_A"
    const val Notification_Clean_Interstitial_A_Switcher = "Notification_Clean_Interstitial_A_Switcher"

    //Notification Clean Popup
    const val Notification_Clean_Interstitial_B = "Notification_Clean_Interstitial_B"
    const val Notification_Clean_Interstitial_B_Switcher = "Notification_Clean_Interstitial_B_Switcher"

    //Notification Clean Popup
    const val Notification_Clean_Interstitial_C = "Notification_Clean_Interstitial_C"
    const val Notification_Clean_Interstitial_C_Switcher = "Notification_Clean_Interstitial_C_Switcher"

    //Notification Scan Popup
    const val Notification_Scan_Interstitial_A = "Notification_Scan_Interstitial_A"
    /**
     * Scan notification keys use the plain subject, Interstitial, letter shape, with no _Clean_
     * segment.
     */
    const val Notification_Scan_Interstitial_A_Switcher = "Notification_Scan_Interstitial_A_Switcher"

    //Notification Scan Popup
    const val Notification_Scan_Interstitial_B = "Notification_Scan_Interstitial_B"
    const val Notification_Scan_Interstitial_B_Switcher = "Notification_Scan_Interstitial_B_Switcher"

    //Notification Scan Popup
    const val Notification_Scan_Interstitial_C = "Notification_Scan_Interstitial_C"
    const val Notification_Scan_Interstitial_C_Switcher = "Notification_Scan_Interstitial_C_Switcher"

    //Uninstall Popup
    const val Uninstall_Apps_Interstitial_A = "Uninstall_Apps_Interstitial_A"
    /**
     * Uninstall_Apps_* puts the verb first, while App_Uninstall_Notification_* near the end
     * reverses the order; the two groups never share a string.
     */
    const val Uninstall_Apps_Interstitial_A_Switcher = "Uninstall_Apps_Interstitial_A_Switcher"

    //Uninstall Popup
    const val Uninstall_Apps_Interstitial_B = "Uninstall_Apps_Interstitial_B"
    const val Uninstall_Apps_Interstitial_B_Switcher = "Uninstall_Apps_Interstitial_B_Switcher"

    //Uninstall Popup
    const val Uninstall_Apps_Interstitial_C = "Uninstall_Apps_Interstitial_C"
    const val Uninstall_Apps_Interstitial_C_Switcher = "Uninstall_Apps_Interstitial_C_Switcher"

    //Virus Scan Popup
    const val Smart_Virus_Scan_Complete_Interstitial_A = "Smart_Virus_Scan_Complete_Interstitial_A"
    /**
     * The Smart and Deep virus scan groups share the _Virus_Scan_Complete_Interstitial_ middle and
     * differ only in their first word.
     */
    const val Smart_Virus_Scan_Complete_Interstitial_A_Switcher = "Smart_Virus_Scan_Complete_Interstitial_A_Switcher"

    //Virus Scan Popup
    const val Smart_Virus_Scan_Complete_Interstitial_B = "Smart_Virus_Scan_Complete_Interstitial_B"
    const val Smart_Virus_Scan_Complete_Interstitial_B_Switcher = "Smart_Virus_Scan_Complete_Interstitial_B_Switcher"

    //Virus Scan Popup
    const val Smart_Virus_Scan_Complete_Interstitial_C = "Smart_Virus_Scan_Complete_Interstitial_C"
    const val Smart_Virus_Scan_Complete_Interstitial_C_Switcher = "Smart_Virus_Scan_Complete_Interstitial_C_Switcher"

    //Deep Virus Scan Complete Popup
    const val Deep_Virus_Scan_Complete_Interstitial_A = "Deep_Virus_Scan_Complete_Interstitial_A"
    /**
     * Like the Smart group, Deep gives each letter its own switcher key.
     */
    const val Deep_Virus_Scan_Complete_Interstitial_A_Switcher = "Deep_Virus_Scan_Complete_Interstitial_A_Switcher"

    //Deep Virus Scan Complete Popup
    const val Deep_Virus_Scan_Complete_Interstitial_B = "Deep_Virus_Scan_Complete_Interstitial_B"
    const val Deep_Virus_Scan_Complete_Interstitial_B_Switcher = "Deep_Virus_Scan_Complete_Interstitial_B_Switcher"

    //Deep Virus Scan Complete Popup
    const val Deep_Virus_Scan_Complete_Interstitial_C = "Deep_Virus_Scan_Complete_Interstitial_C"
    const val Deep_Virus_Scan_Complete_Interstitial_C_Switcher = "Deep_Virus_Scan_Complete_Interstitial_C_Switcher"

    //Notification Virus Button File
    const val Notification_Virus_Button = "Notification_Virus_Button"

    //Notification Home Button File
    const val Notification_Home_Button = "Notification_Home_Button"

    //Notification Junk Button File
    const val Notification_Junk_Button = "Notification_Junk_Button"

    //Notification Battery Button File
    const val Notification_Battery_Button = "Notification_Battery_Button"

    //Notification Uninstall Button File
    const val Notification_Uninstall_Button = "Notification_Uninstall_Button"

    //Notification Screen File
    const val Notification_Cleaner_File = "Notification_Cleaner_File"

    //Junk Clean Button File
    const val Junk_Clean_Button_Click_File = "Junk_Clean_Button_Click_File"

    //Junk Delete File
    const val Junk_Delete_File = "Junk_Delete_File"

    //Junk Scan Complete File
    const val Junk_Scan_Complete_FILE = "Junk_Scan_Complete_FILE"

    //Large File Clean File
    const val Large_File_Clean_FILE = "Large_File_Clean_FILE"

    //Duplicate Photo Clean File
    const val Duplicate_Photo_Clean_File = "Duplicate_Photo_Clean_File"

    //Uninstall Apps File
    const val Uninstall_Apps_File = "Uninstall_Apps_File"

    //Battery Full Info File
    const val Battery_Info_File = "Battery_Info_File"

    //Splash Screen File
    const val Splash_Screen_FIle = "Splash_Screen_FIle"

    //Deep Virus Scan Detect File
    const val Deep_Virus_Scan_Detect_File = "Deep_Virus_Scan_Detect_File"

    //Smart Virus Scan Detect File
    const val Smart_Virus_Scan_Detect_File = "Smart_Virus_Scan_Detect_File"

    /**
     * The button and file keys above have no switcher partner and mix the suffixes _File, _FILE
     * and _FIle, and their values copy that casing exactly. This group, which has no heading
     * comment, returns to the A, B, C pattern.
     */
    const val Notification_Apps_Interstitial_A = "Notification_Apps_Interstitial_A"
    /**
     * The switcher for apps notification variant A is the base value plus _Switcher.
     */
    const val Notification_Apps_Interstitial_A_Switcher = "Notification_Apps_Interstitial_A_Switcher"


    const val Notification_Apps_Interstitial_B = "Notification_Apps_Interstitial_B"
    /**
     * Variant B's switcher follows the same suffix rule as A's.
     */
    const val Notification_Apps_Interstitial_B_Switcher = "Notification_Apps_Interstitial_B_Switcher"


    const val Notification_Apps_Interstitial_C = "Notification_Apps_Interstitial_C"
    /**
     * This key closes the apps notification triple.
     */
    const val Notification_Apps_Interstitial_C_Switcher = "Notification_Apps_Interstitial_C_Switcher"

    //Junk Delete Popup
    const val Junk_Delete_Interstitial_A = "Junk_Delete_Interstitial_A"
    /**
     * Junk_Delete_Interstitial_* keys are separate from the single Junk_Delete_File key above,
     * although a text search for Junk_Delete finds both.
     */
    const val Junk_Delete_Interstitial_A_Switcher = "Junk_Delete_Interstitial_A_Switcher"

    //Junk Delete Popup
    const val Junk_Delete_Interstitial_B = "Junk_Delete_Interstitial_B"
    const val Junk_Delete_Interstitial_B_Switcher = "Junk_Delete_Interstitial_B_Switcher"

    //Junk Delete Popup
    const val Junk_Delete_Interstitial_C = "Junk_Delete_Interstitial_C"
    /**
     * Last junk delete switcher; its letter matches the C key above.
     */
    const val Junk_Delete_Interstitial_C_Switcher = "Junk_Delete_Interstitial_C_Switcher"


    /**
     * The app-open keys stop at A and B and have no _Switcher partners, unlike the groups around
     * them.
     */
    const val App_open_Ad_A = "App_open_Ad_A"
    const val App_open_Ad_B = "App_open_Ad_B"

    //App_Uninstall_Notification
    const val App_Uninstall_Notification_A = "App_Uninstall_Notification_A"
    /**
     * This group has no Interstitial in its names, yet still pairs each letter with a _Switcher
     * key.
     */
    const val App_Uninstall_Notification_A_Switcher = "App_Uninstall_Notification_A_Switcher"

    const val App_Uninstall_Notification_B = "App_Uninstall_Notification_B"
    const val App_Uninstall_Notification_B_Switcher = "App_Uninstall_Notification_B_Switcher"

    const val App_Uninstall_Notification_C = "App_Uninstall_Notification_C"
    /**
     * Last constant. A new group needs both its base key and its _Switcher key, each with a value
     * spelled exactly like its name.
     */
    const val App_Uninstall_Notification_C_Switcher = "App_Uninstall_Notification_C_Switcher"


}
