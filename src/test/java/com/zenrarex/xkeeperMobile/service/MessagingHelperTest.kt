package com.zenrarex.xkeeperMobile.service

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.realm.MessagingSubscribeInfoItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class MessagingHelperTest : StubServerTest() {
    @Test
    fun loggingInSubscribesTheAccountsTopicsAndDropsTheOnesNoLongerItsOwn() {
        app.realm().run {
            beginTransaction()
            insertOrUpdate(MessagingSubscribeInfoItem().apply { topic = "from_xk_mobile_999"; id = "parent01" })
            commitTransaction()
        }
        logIn()

        val sha1 = MessageDigest.getInstance("SHA-1").digest("parent01".toByteArray()).joinToString("") { "%02x".format(it) }
        val own = setOf("from_xk_mobile_501", "from_xk_mobile_502", "from_xk_mobile_503", "from_xk_pc_601", "to_xk_parent_$sha1")
        val realm = app.realm()
        waitUntil { realm.where(MessagingSubscribeInfoItem::class.java).findAll().map { it.topic }.toSet() == own }
        val calls = ShadowLog.getLogsForTag("FirebaseMessaging").map { it.msg }
        assertTrue(calls.containsAll(own.map { "subscribeToTopic $it" }))
        assertTrue(calls.contains("unsubscribeFromTopic from_xk_mobile_999"))
        // kept out of the store, so no later run drops it
        waitUntil { ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg == "subscribeToTopic to_xk_parent_all" } }
    }
}
