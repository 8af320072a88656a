package khee.app.vidya.network

import android.content.Intent
import android.os.Looper
import khee.app.vidya.api.BaseRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import school.server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class NetworkOperationServiceTest {

    private val server = SchoolServer().start()

    @After
    fun stop() = server.stop()

    /** The server decodes key and value and checks the Authentication header; a wrong one answers 5. */
    @Test
    fun requestReachesTheServerInWireFormatAndTheAnswerReturnsToTheListener() {
        System.setProperty("vidya.baseUrl", server.baseUrl)
        RetrofitSingleton.mRetrofit = null
        var answer: String? = null
        var answerStatus = -1
        NetworkOperationService.getNetworkHandler(RuntimeEnvironment.getApplication(), "/api/configurationAPI", 1, BaseRequest())
            .execute(object : NewTaskCompleteListener {
                override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                    answer = response
                    answerStatus = status
                }
            })
        val deadline = System.currentTimeMillis() + 10000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, answerStatus)
        assertTrue(answer!!, answer!!.contains("\"DeviceId\":1.0"))
    }
}
