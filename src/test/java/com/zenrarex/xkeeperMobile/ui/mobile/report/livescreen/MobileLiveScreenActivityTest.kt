package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import android.view.View
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MobileLiveScreenActivityTest : StubServerTest() {

    private fun screen(count: Int): MobileLiveScreenActivity {
        val act = start(MobileLiveScreenActivity::class.java).get()
        waitUntil { act.viewModel.liveScreenItems.value?.size == count && act.binding.recyclerView.childCount == count }
        return act
    }

    private fun MobileLiveScreenActivity.row(position: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(position) as LiveScreenListAdapter.ViewHolder

    @Test
    fun listsTheWeeksSnapshotsNewestFirstAndDeletesOneOrAllAfterConfirming() {
        openPhone()
        var act = screen(3)
        assertEquals("민수 폰", act.binding.title)
        assertEquals("10분 간격 캡처 · 3장", act.binding.strCount)
        assertEquals(listOf("c2", "c3", "c1"), act.viewModel.liveScreenItems.value!!.map { it.url.substringAfterLast('/').removeSuffix(".jpg") })
        assertFalse(act.row(0).binding.btnDelete.visibility == View.VISIBLE)

        // a tap shows that snapshot large, with its time
        act.row(1).itemView.performClick()
        waitUntil { (act.supportFragmentManager.findFragmentById(R.id.layoutContainer) as? LiveScreenDetailFragment)?.binding?.textViewCreatedAt?.text?.isNotEmpty() == true }
        val detail = act.supportFragmentManager.findFragmentById(R.id.layoutContainer) as LiveScreenDetailFragment
        assertEquals(1, detail.binding.viewPager.currentItem)
        assertEquals(SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(act.viewModel.liveScreenItems.value!![1].createdAt),
            detail.binding.textViewCreatedAt.text.toString())
        act.onBackPressed()
        waitUntil { act.supportFragmentManager.backStackEntryCount == 0 }

        // a long press turns on delete mode for every row
        act.row(0).itemView.performLongClick()
        waitUntil { (0..2).all { act.row(it).binding.btnDelete.visibility == View.VISIBLE } }
        act.row(1).binding.btnDelete.performClick()
        assertEquals(act.getString(R.string.Report_Delete_One_Info), lastDialogText())
        confirm()
        waitUntil { act.viewModel.liveScreenItems.value!!.size == 2 && !act.binding.swipeRefreshLayout.isRefreshing }

        // the server keeps the other two
        act.finish()
        act = screen(2)
        assertEquals(listOf("c2", "c1"), act.viewModel.liveScreenItems.value!!.map { it.url.substringAfterLast('/').removeSuffix(".jpg") })

        // the delete button of the screen clears the whole week, after its own question
        clear({ act.binding.btnDelete.performClick() }) { act.viewModel.liveScreenItems.value!!.isEmpty() }
        act.finish()
        assertEquals("10분 간격 캡처 · 0장", screen(0).binding.strCount)
    }
}
