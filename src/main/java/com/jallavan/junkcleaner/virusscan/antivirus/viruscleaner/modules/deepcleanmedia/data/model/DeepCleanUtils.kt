/*
 * Turns a file's creation time into day/month/year text.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

object DeepCleanUtils {
    @Throws(IOException::class)
    fun getDate(file: File): String{
        // Throws IOException when the attributes can't be read; callers must catch it.
        val attr = Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
        var string = attr.creationTime().toString()
        string = string.split("T")[0]
        // The "yyyy-MM-dd" part left of "T" is split on "-" and reversed, giving "dd/MM/yyyy".
        string = string.split("-").reversed().joinToString("/")
        return string
    }
}
