package khee.app.biometric

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import khee.app.vidya.AppConfig
import khee.app.vidya.session.LocalSession

object BiometricHandler {
    private const val PREFERENCE_MODE = "biometric"
    /**
     * This runs when the object is first used, so AppConfig.instance must already be set by then.
     */
    private val mPreference: SharedPreferences = AppConfig.instance.getSharedPreferences(PREFERENCE_MODE, Context.MODE_PRIVATE)
    private val mEditor: SharedPreferences.Editor
    private const val IS_BIOMETRIC_ENABLED: String = "isBiometricEnabled"
    private const val IS_BIOMETRIC_SUPPORTED: String = "isBiometricSupported"
    private const val IS_BIOMETRIC_CANCELED: String = "isBiometricCanceled"
    /**
     * This checks above API 22, so the default support flag is true from API 23 on. A value saved
     * by setSupported overrides this default.
     */
    private val isVersionSupportsBiometric = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1

    val loginType:Int
        get()  = LocalSession.getLoginType()

    fun resetBiometric(){
        // clear() wipes all three flags. commit() writes synchronously, while the setters below
        // use apply().
        mEditor.clear().commit()
    }

    /**
     * Sets whether biometric login is enabled.
     *
     * @param value : value to enable or disable biometric.
     */
    fun setEnabled(value: Boolean) {
        mEditor.putBoolean(IS_BIOMETRIC_ENABLED, value)
        mEditor.apply()
    }

    /**
     * Checks whether biometric login is enabled.
     *
     * @return true or false based on the stored biometric state.
     */
    fun isEnabled(): Boolean {
        return mPreference.getBoolean(IS_BIOMETRIC_ENABLED, false)
    }

    /**
     * To check whether biometric has been supported or not.
     *
     * @return false if the device doen't support biometric.
     */
    fun isSupported(): Boolean {
        return mPreference.getBoolean(IS_BIOMETRIC_SUPPORTED, isVersionSupportsBiometric)
    }

    /**
     * Sets whether the device is supporting biometric.
     *
     * @param value : true if the device supports biometric, false otherwise
     */
    fun setSupported(value: Boolean) {
        mEditor.putBoolean(IS_BIOMETRIC_SUPPORTED, value)
        mEditor.apply()
    }

    /**
     * Checks whether the user has canceled the biometric prompt.
     *
     * @return true if the user has canceled the biometric prompt, false otherwise
     */
    fun isCanceled(): Boolean {
        return mPreference.getBoolean(IS_BIOMETRIC_CANCELED, false)
    }

    /**
     * Sets whether the user has canceled the biometric prompt.
     *
     * @param value : true if the user has canceled the biometric prompt, false otherwise
     */
    fun setCanceled(value: Boolean) {
        mEditor.putBoolean(IS_BIOMETRIC_CANCELED, value)
        mEditor.apply()
    }

    /**
     * Property initializers and init blocks run in declaration order, so mPreference is set before
     * this single editor is created. All setters share this editor.
     */
    init {
        mEditor = mPreference.edit()
    }
}
