/*
 * Reports whether a file name ends with any entry in a fixed suffix list, scanning the list in
 * order and stopping at the first match.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner

object FileCheckerObj {
    /**
     * endsWith is case-sensitive, so only the spellings listed here match: "a.jpg" and "a.JPG"
     * both pass, but "a.PNG" does not. Every entry begins with a dot, so a bare "pdf" fails.
     */
    private val documentExtension =
        arrayOf(
            ".apk",
            ".JPG",
            ".doc",
            ".pdf",
            ".txt",
            ".rtf",
            ".odt",
            ".xls",
            ".xlsx",
            ".csv",
            ".ppt",
            ".pptx",
            ".html",
            ".htm",
            ".xml",
            ".mp3",
            ".wav",
            ".aac",
            ".ogg",
            ".wma",
            ".m4a",
            ".aiff",
            ".aif",
            ".mp4",
            ".mid",
            ".midi",
            ".png",
            ".jpg",
            ".jpeg",
            ".gif",
            ".bmp",
            ".tiff",
            ".tif",
            ".avi",
            ".mpg",
            ".mpeg",
            ".mkv",
            ".mov",
            ".wmv",
            ".flv",
            ".webm"
        )

    /**
     * Example: "report.pdf" reaches ".pdf" and returns true; an empty name or "notes" matches
     * nothing and returns false.
     */
    fun hasDocumentExtension(fileName: String): Boolean {
        for (extension in documentExtension) {
            if (fileName.endsWith(extension)) {
                return true
            }
        }
        return false
    }
}
