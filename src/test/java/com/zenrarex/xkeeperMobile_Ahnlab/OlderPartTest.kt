package com.zenrarex.xkeeperMobile_Ahnlab

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.ManagerApi
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/**
 * Base of the older part's tests: the server stand-in as in [StubServerTest], plus the older
 * screens' ways (their own login, xkDialog, the product chosen in xkInfo, their dashboards, their
 * web pages: Robolectric's WebView loads nothing, so [finishLoad] plays the web engine).
 */
@Config(shadows = [ShadowPageWebView::class])
abstract class OlderPartTest : StubServerTest() {

    /**
     * Logs in on the older login screen (the first-run guide passed) and returns the intent of
     * the product list it opens, or null when it opens none (then a dialog tells why).
     */
    fun logInOlder(id: String = "parent01", password: String = "secret01"): Intent? {
        xkInfo.SetInitGuide(false)
        val login = start(Activity_Login::class.java).get()
        login.findViewById<EditText>(R.id.et_ID)!!.setText(id)
        login.findViewById<EditText>(R.id.et_PW)!!.setText(password)
        login.findViewById<View>(R.id.btn_Login)!!.performClick()
        var started: Intent? = null
        waitUntil { nextStarted(login).also { started = it }?.component?.className == Activity_Select::class.java.name || dialogMessage() != null }
        return started
    }

    /** Logs in and returns the account's products as the login hands them to the product list. */
    fun products(id: String = "parent01", password: String = "secret01"): ArrayList<ProductData> =
        logInOlder(id, password)!!.getParcelableArrayListExtra<ProductData>("ProductList")!!

    /**
     * Logs in, taps the product [label] on the product list as a parent does, and returns the
     * intent of the dashboard it opens (Activity_Main or Activity_Main_PC; the product is then the
     * one chosen in xkInfo).
     */
    fun openProduct(label: String, id: String = "parent01", password: String = "secret01"): Intent {
        val list = start(Activity_Select::class.java, checkNotNull(logInOlder(id, password)) { "the login showed: ${dialogMessage()}" }).get()
        productRow(list, label).performClick()
        var started: Intent? = null
        waitUntil { nextStarted(list).also { if (it != null) started = it }?.component?.className?.contains(".Activity_Main") == true }
        return started!!
    }

    /** The row of product [label] on the product list [list], as its adapter makes it. */
    fun productRow(list: Activity_Select, label: String): View {
        val products = list.findViewById<ListView>(R.id.lv_Product)!!
        val position = (0 until products.adapter.count).first { (products.adapter.getItem(it) as ProductData).GetLabel() == label }
        return products.adapter.getView(position, null, products)
    }

    /** The xkDialog (or other dialog) shown last, while it shows. */
    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The message of the xkDialog shown last, while it shows. */
    fun dialogMessage(): String? = shownDialog()?.findViewById<TextView>(R.id.tv_Dialog_Message)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** Taps the dialog's left (or only) button, or its right one. */
    fun answer(left: Boolean = true) {
        val dialog = shownDialog()!!
        val two = dialog.findViewById<View>(if (left) R.id.btn_Dialog_Left else R.id.btn_Dialog_Right)!!
        (if (two.isShown) two else dialog.findViewById<View>(R.id.btn_Dialog)!!).performClick()
        waitUntil { true }
    }

    /** The older screen [act] started last, by its class. */
    fun startedClass(act: Activity): String? = nextStarted(act)?.component?.className

    /** Lets [ms] pass on the main looper (animations, delayed messages). */
    fun pass(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits until the loading view is gone (the screen's worker threads are done). */
    fun loaded() = waitUntil { !xkLoading.IsShowLoadingView() }

    /** A test ends once its screen's work is done, so none of it reaches the next test. */
    @After
    fun settle() = loaded()

    /**
     * Logs in, taps the product [label] on the product list and shows the dashboard it opens
     * (Activity_Main or Activity_Main_PC), once the screen in its content area is made.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : FragmentActivity> dashboard(label: String, id: String = "parent01", password: String = "secret01"): T {
        val intent = openProduct(label, id, password)
        val act = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        waitUntil { act.supportFragmentManager.findFragmentById(R.id.layout_contents)?.view != null }
        return act
    }

    /** Opens the side menu of dashboard [act] and taps its entry [id]. */
    fun tapMenu(act: Activity, id: Int) {
        act.findViewById<View>(R.id.ibtn_Menu)!!.performClick()
        act.findViewById<View>(R.id.ll_sidemenu)!!.findViewById<View>(id)!!.performClick()
    }

    /**
     * Runs [body] against a server stand-in of its own whose sessions live 3 seconds (a copy of the
     * data file with a short access_ttl): a session made in [body] has ended 3.1 s later.
     */
    fun withShortSessions(body: () -> Unit) {
        val file = Files.createTempFile("data", ".json")
        Files.writeString(file, Files.readString(Paths.get("stubs/server/data.json")).replace(Regex("\"access_ttl\": \\d+"), "\"access_ttl\": 3"))
        val shortLived = StubServer.start(file)
        System.setProperty("xk.host", shortLived.baseUrl())
        try {
            body()
        } finally {
            System.setProperty("xk.host", server.baseUrl())
            shortLived.stop()
            Files.delete(file)
        }
    }

    /** A fresh server stand-in from the data file, so that nothing another test saved is there. */
    fun freshServer() {
        server.stop()
        server = StubServer.start(Paths.get("stubs/server/data.json"))
        System.setProperty("xk.host", server.baseUrl())
    }

    /** What the server stand-in keeps of product [id] (its "manager" data). */
    fun stored(id: String): JsonObject = ManagerApi.data(server).getAsJsonObject("products").getAsJsonObject(id)

    /** The texts of each row of [list], as its adapter makes them. */
    fun listRows(list: ListView): List<List<String>> = (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)) }

    /** The texts of the dialog shown, or null. */
    fun dialogTexts(): List<String>? = shownDialog()?.let { texts(it.window!!.decorView) }

    /** The WebView that [action] tells to load a page (waiting for it). */
    fun pageOf(action: () -> Unit): WebView {
        val before = ShadowPageWebView.loading.size
        action()
        waitUntil { ShadowPageWebView.loading.size > before }
        return ShadowPageWebView.loading[before]
    }

    /** Fetches the page [web] last loaded (GET, or POST of [body]), tells its client the load finished; the HTML. */
    fun finishLoad(web: WebView, url: String = shadowOf(web).lastLoadedUrl, body: String? = null): String {
        val html = fetch(url, shadowOf(web).lastAdditionalHttpHeaders ?: emptyMap(), body)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        return html
    }

    private fun fetch(url: String, headers: Map<String, String>, body: String?): String {
        val u = URL(url)
        val c = URI(u.protocol, u.authority, u.path, u.query, null).toURL().openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(url, 200, c.responseCode)
        return c.inputStream.use { String(it.readBytes()) }
    }
}
