package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The body of the app's own REST call [call], answered on the main looper. */
fun <T> StubServerTest.fetch(call: Call<T>): T {
    var body: T? = null
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) { body = response.body() }
        override fun onFailure(call: Call<T>, t: Throwable) { throw t }
    })
    waitUntil { body != null }
    return body!!
}

/** A new block-manage screen once its settings have come and its tabs were made again with them. */
fun StubServerTest.blockScreen(): PCBlockManageActivity {
    val act = start(PCBlockManageActivity::class.java).get()
    waitUntil { act.hasResponse }
    return act
}
