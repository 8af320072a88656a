/*
 * Callback through which an implementer receives a possibly null MissedCall.
 */
package khee.app.vidya.marketing

import khee.app.vidya.marketing.api.MissedCall

interface MaretingCallListInterface {
    fun onDataSet(missedCall: MissedCall?)
}
