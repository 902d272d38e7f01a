package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.app.Activity
import android.os.Looper
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A class of its own: the message sent joins the feed the other newsfeed tests read. */
@RunWith(RobolectricTestRunner::class)
class NewsfeedSendActivityTest : StubServerTest() {
    @Before
    fun setUp() = installRequestedApps()

    private fun sentMessages(): List<String> =
        serverDocument("/v4/users/1001/messages")!!.getAsJsonArray("data")
            .mapNotNull { it.asJsonObject.get("message")?.asString }

    @Test
    fun aMessageTypedToTheChildIsSentAndAnEmptyOneIsNot() {
        openPhone()
        val act = start(MobileNewsfeedActivity::class.java).get()
        act.binding.ibtnNewsMessage.performClick()
        val write = shadowOf(act).nextStartedActivityForResult
        assertEquals(NewsfeedSendActivity::class.java.name, write.intent.component?.className)

        val send = start(NewsfeedSendActivity::class.java, write.intent).get()
        assertEquals("민수 폰", send.binding.tvTitle.text.toString())
        send.binding.editMessage.setText("저녁 먹고 숙제하자.")
        send.binding.btnNewsAdd.performClick()
        assertTrue(send.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(send).resultCode)
        shadowOf(act).receiveResult(write.intent, Activity.RESULT_OK, shadowOf(send).resultIntent)
        waitUntil { sentMessages().isNotEmpty() && act.supportFragmentManager.findFragmentByTag("loading") == null }
        assertEquals(listOf("저녁 먹고 숙제하자."), sentMessages())

        // an empty message comes back from the screen as typed, and is not sent
        val empty = start(NewsfeedSendActivity::class.java, write.intent).get()
        empty.binding.btnNewsAdd.performClick()
        assertEquals("", shadowOf(empty).resultIntent.getStringExtra(NewsfeedSendActivity.EXTRA_MESSAGE))
        shadowOf(act).receiveResult(write.intent, Activity.RESULT_OK, shadowOf(empty).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(act.supportFragmentManager.findFragmentByTag("loading"))
        assertEquals(listOf("저녁 먹고 숙제하자."), sentMessages())
    }
}
