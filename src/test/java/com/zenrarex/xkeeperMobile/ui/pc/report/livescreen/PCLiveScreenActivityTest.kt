package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.view.View
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.databinding.ItemReportLivescreenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tests share the server's four screenshots: each deletes from what the ones before it (by
 * name) left, and the one that deletes them all runs last (so the order is needed).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PCLiveScreenActivityTest : StubServerTest() {
    private fun open(): PCLiveScreenActivity {
        val act = start(PCLiveScreenActivity::class.java).get()
        waitUntil { act.hasListResponse && act.hasSettingsResponse }
        return act
    }

    private fun urls(act: PCLiveScreenActivity) = act.obsItems.map { it.url }

    private fun row(act: PCLiveScreenActivity, position: Int): ItemReportLivescreenBinding {
        act.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        act.binding.recyclerView.layout(0, 0, 1080, 1920)
        return (act.binding.recyclerView.findViewHolderForAdapterPosition(position) as PCLiveScreenActivity.ListAdapter.Holder).binding
    }

    /** Deletes the screenshot at [position] in delete mode (long press, its delete button, OK). */
    private fun deleteOne(act: PCLiveScreenActivity, position: Int) {
        assertFalse(row(act, position).btnDelete.isShown)
        row(act, 0).root.performLongClick()
        assertTrue(row(act, position).btnDelete.isShown)
        row(act, position).btnDelete.performClick()
        assertEquals(act.getString(R.string.Report_Delete_One_Info), lastDialogText())
        confirm()
    }

    @Test
    fun aTapOpensTheViewerAtThatScreenshot() {
        openPC()
        val act = open()
        row(act, 1).root.performClick()
        val viewer = Robolectric.buildActivity(PCLiveScreenViewerActivity::class.java, nextStarted(act)).setup().get()
        val timeOf = { i: Int -> SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(act.obsItems[i].createdAt!!) }
        waitUntil { viewer.obsCurrentImageTitle.get() == timeOf(1) }
        assertEquals(act.binding.title, viewer.binding.title)
        viewer.onClickNext()
        waitUntil { viewer.obsCurrentImageTitle.get() == timeOf(2) }
        viewer.onClickPrev()
        waitUntil { viewer.obsCurrentImageTitle.get() == timeOf(1) }
    }

    @Test
    fun cachelessScreenFetchesTheProductListFirst() {
        openPC()
        app.products = null
        val act = open()
        assertEquals("거실 PC", act.binding.title)
        val before = urls(act)

        app.products = null
        deleteOne(act, 0)
        waitUntil { act.obsItems.size == before.size - 1 }
        assertEquals(before.drop(1), urls(act))
        assertEquals(before.drop(1), urls(open()))
    }

    @Test
    fun deleteModeDeletesOneScreenshot() {
        openPC()
        val act = open()
        val before = urls(act)
        deleteOne(act, 1)
        waitUntil { act.obsItems.size == before.size - 1 }
        assertEquals(before - before[1], urls(act))
        assertEquals("5분 간격 캡처 · ${before.size - 1}장", act.binding.strCount)
        // back leaves delete mode first
        act.onBackPressed()
        assertFalse(act.isDeleteMode || act.isFinishing)
        assertFalse(row(act, 0).btnDelete.isShown)

        assertEquals(before - before[1], urls(open()))
    }

    @Test
    fun listsTheScreenshotsOfTheWeekAndDeletesThem() {
        openPC()
        val act = open()
        assertEquals("거실 PC", act.binding.title)
        // newest first; the header gives the capture interval and the count
        assertTrue(act.obsItems.isNotEmpty())
        assertEquals(act.obsItems.sortedByDescending { it.createdAt }, act.obsItems.toList())
        assertEquals("5분 간격 캡처 · ${act.obsItems.size}장", act.binding.strCount)

        clear(act::onClickDelete) { act.obsItems.isEmpty() }
        assertEquals("5분 간격 캡처 · 0장", act.binding.strCount)
        assertTrue(open().obsItems.isEmpty())

        // nothing left to delete: no question asked
        act.onClickDelete()
        assertEquals(act.getString(R.string.Report_Delete_Empty), snack(act))
        assertEquals(null, lastDialogText())
    }
}
