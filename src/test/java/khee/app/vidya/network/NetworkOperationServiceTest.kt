/*
 * A Robolectric test that sends a BaseRequest for "/api/configurationAPI" with key 1 through
 * NetworkOperationService to the local server that AppTest starts. It then checks that the
 * listener gets status 1 and a response holding the DeviceId value.
 */
package khee.app.vidya.network

import android.content.Intent
import khee.app.vidya.AppTest
import khee.app.vidya.api.BaseRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkOperationServiceTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    /** The server decodes key and value and checks the Authentication header; a wrong one answers 5. */
    @Test
    fun requestReachesTheServerInWireFormatAndTheAnswerReturnsToTheListener() {
        // Stays null until the listener runs, so the condition on the wait below holds only once
        // an answer has arrived.
        var answer: String? = null
        var answerStatus = -1
        NetworkOperationService.getNetworkHandler(RuntimeEnvironment.getApplication(), "/api/configurationAPI", 1, BaseRequest())
            .execute(object : NewTaskCompleteListener {
                override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                    answer = response
                    answerStatus = status
                }
            })
        AppTest.waitFor("the answer") { answer != null }
        assertEquals(1, answerStatus)
        // The check matches exact text, so the response must write the value as 1.0. The answer is
        // passed as the message so a failure prints it.
        assertTrue(answer!!, answer!!.contains("\"DeviceId\":1.0"))
    }
}
