/*
 * Holds one media attachment tied to a message by messageId; its type is one of the companion's
 * kind names and defaults to image.
 */
package com.evnono.firebase.chat.model

class ChatMedia {
    var messageId: String = ""
    var type: String = MEDIA_IMAGE
    var url: String = ""
    var thumbnailUrl: String = ""
    var createdAt = ""
    var updatedAt = ""

    companion object {
        const val MEDIA_IMAGE: String = "Image"
        const val MEDIA_VIDEO: String = "Video"
        const val MEDIA_AUDIO: String = "Audio"
        const val MEDIA_YOUTUBE: String = "Youtube"
    }
}
