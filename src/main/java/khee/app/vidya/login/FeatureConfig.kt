package khee.app.vidya.login

import khee.app.vidya.login.api.GetAppConfiguration

object FeatureConfig {
    private val features = ArrayList<GetAppConfiguration.Feature>()

    /**
     * To save institute feature configuration
     * @param list List of features
     */
    fun saveConfigs(list: List<GetAppConfiguration.Feature>) {
        this.features.clear()
        this.features.addAll(list)
    }

    /**
     * To check the feature is enabled or not
     * @param key Name of the feature to check
     */
    fun isFeatureEnabled(key: String) =
        features.any { it.name.equals(key) && it.enable == 1 }
}
