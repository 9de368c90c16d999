/*
 * Names the three media kinds the cleaner handles: audio, image and video.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

enum class FileTypeCleaner {
    AudioFile, ImageFile, VideoFile
}
