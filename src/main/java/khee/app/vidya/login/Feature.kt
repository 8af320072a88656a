/*
 * Holds feature name keys that FeatureConfig.isFeatureEnabled matches against.
 */
package khee.app.vidya.login

object Feature {
    const val CHAT = "CHAT"
    const val SCAN_ATTENDANCE = "SCAN_ATTENDANCE"
}
