package com.evnono.firebase.notification

/**
 * Body of an FCM legacy send request: {"to": "/topics/..", "data": {..}}. The data keys are the
 * property names below, and MyFirebaseMessagingService / MessagePusher read them by those names.
 */
class FcmMessage {
    var to: String = ""
    var data: PnData = PnData()

    class PnData {
        var fcmType: String? = null
        var title: String? = null
        var messageId: String? = null
        var message: String? = null
        var messageType: String? = null
        var roomId: String? = null
        var senderId: String? = null
        var senderName: String? = null
        var senderImage: String? = null
    }
}
