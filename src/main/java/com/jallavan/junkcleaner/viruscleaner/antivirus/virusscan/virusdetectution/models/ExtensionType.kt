/*
 * Classifies file names by their trailing extension text; each check is a chain of suffix tests
 * that returns true on the first match. The object holds no state, so its three predicates can be
 * called in any order. They differ in how they match: the download check is case-sensitive and
 * includes the dot, while the document and audio checks ignore case and omit the dot.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models

object ExtensionType {

    /**
     * Matches only exact-case suffixes that include the dot, so "photo.JPG" and "photo.jpg" each
     * pass through their own entry, but "photo.Png" or "REPORT.PDF" return false because no
     * upper-case or mixed-case entry exists for them.
     */
    fun isDownLoadFile(fileName: String):Boolean
    {
        return fileName.endsWith(".apk")
                || fileName.endsWith(".JPG")
                || fileName.endsWith(".doc")
                || fileName.endsWith(".zip")
                || fileName.endsWith(".rar")
                || fileName.endsWith(".pdf")
                || fileName.endsWith(".txt")
                || fileName.endsWith(".rtf")
                || fileName.endsWith(".odt")
                || fileName.endsWith(".xls")
                || fileName.endsWith(".xlsx")
                || fileName.endsWith(".csv")
                || fileName.endsWith(".ppt")
                || fileName.endsWith(".pptx")
                || fileName.endsWith(".html")
                || fileName.endsWith(".htm")
                || fileName.endsWith(".xml")
                || fileName.endsWith(".mp3")
                || fileName.endsWith(".wav")
                || fileName.endsWith(".aac")
                || fileName.endsWith(".ogg")
                || fileName.endsWith(".wma")
                || fileName.endsWith(".m4a")
                || fileName.endsWith(".aiff")
                || fileName.endsWith(".aif")
                || fileName.endsWith(".mp4")
                || fileName.endsWith(".mid")
                || fileName.endsWith(".midi")
                || fileName.endsWith(".png")
                || fileName.endsWith(".jpg")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith(".gif")
                || fileName.endsWith(".bmp")
                || fileName.endsWith(".tiff")
                || fileName.endsWith(".tif")
                || fileName.endsWith(".avi")
                || fileName.endsWith(".mpg")
                || fileName.endsWith(".mpeg")
                || fileName.endsWith(".mkv")
                || fileName.endsWith(".mov")
                || fileName.endsWith(".wmv")
                || fileName.endsWith(".flv")
                || fileName.endsWith(".webm")
    }

    /**
     * The suffixes carry no dot and case is ignored, so any name ending in these letters matches,
     * for example "notes.PDF" and also "backuppdf". "xlsx" and "pptx" need their own entries
     * because "xls" is not a suffix of "book.xlsx".
     */
    fun isDocsFile(fileName: String):Boolean
    {
        return fileName.endsWith("doc", ignoreCase = true)
                || fileName.endsWith("pdf", ignoreCase = true)
                || fileName.endsWith("txt", ignoreCase = true)
                || fileName.endsWith("rtf", ignoreCase = true)
                || fileName.endsWith("odt", ignoreCase = true)
                || fileName.endsWith("xls", ignoreCase = true)
                || fileName.endsWith("xlsx", ignoreCase = true)
                || fileName.endsWith("csv", ignoreCase = true)
                || fileName.endsWith("ppt", ignoreCase = true)
                || fileName.endsWith("pptx", ignoreCase = true)
                || fileName.endsWith("html", ignoreCase = true)
                || fileName.endsWith("htm", ignoreCase = true)
                || fileName.endsWith("xml", ignoreCase = true)
    }
    /**
     * Uses the same dotless, case-insensitive matching as the document check. "aiff" and "midi"
     * are listed beside "aif" and "mid" because "song.aiff" does not end with "aif".
     */
    fun isAudioFile(fileName: String):Boolean{
        return fileName.endsWith("mp3", ignoreCase = true)
                || fileName.endsWith("wav", ignoreCase = true)
                || fileName.endsWith("aac", ignoreCase = true)
                || fileName.endsWith("ogg", ignoreCase = true)
                || fileName.endsWith("wma", ignoreCase = true)
                || fileName.endsWith("m4a", ignoreCase = true)
                || fileName.endsWith("aiff", ignoreCase = true)
                || fileName.endsWith("aif", ignoreCase = true)
                || fileName.endsWith("mid", ignoreCase = true)
                || fileName.endsWith("midi", ignoreCase = true)
    }
}
