package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The child's apps named in the newsfeed's requests are on this phone too, so no icon is fetched. */
fun StubServerTest.installRequestedApps() {
    for (name in listOf("com.example.puzzlegame", "com.example.video")) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(0xff3366cc.toInt()))
    }
}

/** The server's document at [path], read with the app's token; null when it has none. */
fun StubServerTest.serverDocument(path: String): JsonObject? {
    val connection = URL(StubServerTest.server.baseUrl() + path).openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer " + app.accessToken)
    if (connection.responseCode != 200) return null
    return JsonParser.parseString(connection.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
}

@RunWith(RobolectricTestRunner::class)
class NewsfeedActivityTest : StubServerTest() {
    @Before
    fun setUp() = installRequestedApps()

    /** The newsfeed of the phone. */
    private fun phoneFeed(): MobileNewsfeedActivity {
        openPhone()
        return start(MobileNewsfeedActivity::class.java).get()
    }

    private fun pagingAdapter(act: NewsfeedActivity) =
        (act.binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<NewsfeedPagingAdapter>().single()

    /** Scrolls down until the paging source reports the end of the feed; the loaded items. */
    private fun scrollToEnd(act: NewsfeedActivity): List<NewsfeedItem> {
        val adapter = pagingAdapter(act)
        scrollToEnd(act.binding.recyclerView, adapter) { it is NewsfeedPagingSource.EmptyNewsfeedException }
        return adapter.snapshot().items
    }

    /** The bound row of the message with this content (scrolled into view). */
    private fun row(act: NewsfeedActivity, content: String): NewsfeedItemViewHolder {
        val list = act.binding.recyclerView
        return list.getChildViewHolder(row(list, pagingAdapter(act).snapshot().indexOfFirst { it?.content == content })) as NewsfeedItemViewHolder
    }

    @Test
    fun newsfeedPagesBackAWeekAtATimeAndEndsAfterTwoEmptyWeeks() {
        val act = phoneFeed()
        val items = scrollToEnd(act)
        assertEquals("민수 폰", act.binding.tvTitle.text.toString())
        // weeks 1 and 2, the empty week 3 retried once, week 4, then weeks 5 and 6 empty: the end
        // (the notice of 45 days ago is never asked for)
        assertEquals(listOf("temp permit app", "temp permit time", "message", "message", "temp permit computer time",
            "temp permit internet time", "request location", "notice", "mobile app update", "manager app update",
            "temp permit app", "message", "notice"), items.map { it.type })
        assertEquals(items.map { it.createdAt }.sortedDescending(), items.map { it.createdAt })
        assertFalse(items.any { it.title == "지난 공지" })
        // the footer shows the end of the feed with its retry button instead of the spinner
        val footer = act.binding.recyclerView.findViewHolderForAdapterPosition(items.size) as NewsfeedProgressAdapter.NewsfeedProgressViewHolder
        assertEquals(false, footer.binding.isLoading)

        // its retry button looks further back: one more empty week, then the old notice
        footer.binding.btnConfirm.performClick()
        waitUntil { pagingAdapter(act).snapshot().items.any { it.title == "지난 공지" } }
        assertEquals(items + pagingAdapter(act).snapshot().items.last(), scrollToEnd(act))
    }

    @Test
    fun rowsShowButtonsOnlyForPendingRequestsAndTellWhoWroteAMessage() {
        val act = phoneFeed()
        scrollToEnd(act)
        assertEquals(View.VISIBLE, row(act, "민수 폰에서 사용 시간 1시간 연장을 요청했습니다.").binding.layoutRequest.visibility)
        // an app request shows the app's icon
        val icon = row(act, "민수 폰에서 '퍼즐 게임' 앱을 30분 동안 쓰게 해 달라고 요청했습니다.").binding.ivIcon
        assertEquals(View.VISIBLE, icon.visibility)
        waitUntil { icon.drawable != null }
        assertEquals(View.GONE, row(act, "민수 폰의 '동영상' 앱 사용 요청을 거절했습니다.").binding.layoutRequest.visibility)
        assertEquals("[민수(1)]\n엄마 오늘 몇 시에 와요?", row(act, "엄마 오늘 몇 시에 와요?").binding.tvMessage.text.toString())
        assertEquals("[부모님]\n학원 끝나면 바로 집에 오렴.", row(act, "학원 끝나면 바로 집에 오렴.").binding.tvMessage.text.toString())
        // an answered location request opens the reported position
        val location = row(act, "민수 폰의 위치를 받았습니다.").binding.btnExtra
        assertEquals(View.VISIBLE, location.visibility)
        location.performClick()
        val started = nextStarted(act)!!
        assertEquals("com.zenrarex.xkeeperMobile.ui.LocationResponseActivity", started.component?.className)
        assertEquals("37.5662952", started.getStringExtra("Latitude"))
        assertEquals("true", started.getStringExtra("Domestic"))
    }

    @Test
    fun approvingOrRefusingAChildsRequestSendsTheAnswer() {
        val act = phoneFeed()
        scrollToEnd(act)
        // cancelling the confirmation sends nothing
        row(act, "민수 폰에서 '퍼즐 게임' 앱을 30분 동안 쓰게 해 달라고 요청했습니다.").binding.btnRequestAccept.performClick()
        confirm(ok = false)
        assertNull(serverDocument("/v4/users/1001/mobile/501/settings/app/permit/response"))

        row(act, "민수 폰에서 '퍼즐 게임' 앱을 30분 동안 쓰게 해 달라고 요청했습니다.").binding.btnRequestAccept.performClick()
        confirm()
        waitUntil { serverDocument("/v4/users/1001/mobile/501/settings/app/permit/response") != null }
        assertEquals("""{"result":"accept","app":11}""",
            serverDocument("/v4/users/1001/mobile/501/settings/app/permit/response")!!.get("data").toString())

        scrollToEnd(act)
        row(act, "민수 폰에서 사용 시간 1시간 연장을 요청했습니다.").binding.btnRequestRefuse.performClick()
        confirm()
        waitUntil { serverDocument("/v4/users/1001/mobile/501/settings/time/permit/response") != null }
        assertEquals("""{"result":"refuse","time":12}""",
            serverDocument("/v4/users/1001/mobile/501/settings/time/permit/response")!!.get("data").toString())
    }

    @Test
    fun pcTimeRequestsAreAnsweredPerSetting() {
        openPC()
        val act = start(PCNewsfeedActivity::class.java).get()
        scrollToEnd(act)
        assertEquals("거실 PC", act.binding.tvTitle.text.toString())
        row(act, "거실 PC에서 인터넷 사용 시간 30분 연장을 요청했습니다.").binding.btnRequestRefuse.performClick()
        confirm()
        waitUntil { serverDocument("/v4/users/1001/pc/601/settings/time/permit/response") != null }
        assertEquals("""{"setting":"internet","result":"refuse","time":22}""",
            serverDocument("/v4/users/1001/pc/601/settings/time/permit/response")!!.get("data").toString())

        scrollToEnd(act)
        row(act, "거실 PC에서 컴퓨터 사용 시간 1시간 연장을 요청했습니다.").binding.btnRequestAccept.performClick()
        confirm()
        waitUntil { serverDocument("/v4/users/1001/pc/601/settings/time/permit/response")!!.get("data").toString().contains("computer") }
        assertEquals("""{"setting":"computer","result":"accept","time":21}""",
            serverDocument("/v4/users/1001/pc/601/settings/time/permit/response")!!.get("data").toString())
    }
}
