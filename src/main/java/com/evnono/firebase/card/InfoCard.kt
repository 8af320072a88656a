/*
 * Holds one card's text, image link, counters and sender details as a Serializable object;
 * createdAt and updatedAt are set to the current UTC time when an instance is built.
 */
package com.evnono.firebase.card

import com.lorsavan.utlis.currentTimeInUTC

import java.io.Serializable

class InfoCard : Serializable {
    var id: String = ""
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var enableActions: String = ""
    var commentsCount: Int = 0
    var likesCount: Int = 0
    var showSenderInfo = true
    var senderName = true
    var senderImage: String = ""
    var senderId: String = ""
    var createdAt: String = currentTimeInUTC()
    var updatedAt: String = currentTimeInUTC()

}
