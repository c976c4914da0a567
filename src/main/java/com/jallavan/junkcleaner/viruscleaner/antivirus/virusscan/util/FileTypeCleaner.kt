/*
 * Names three media kinds: audio, image and video.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

enum class FileTypeCleaner {
    AudioFile,ImageFile,VideoFile
}
