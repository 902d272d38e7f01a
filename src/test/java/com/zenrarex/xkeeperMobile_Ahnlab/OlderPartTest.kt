package com.zenrarex.xkeeperMobile_Ahnlab

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the older part's tests: the server stand-in as in [StubServerTest], plus the older
 * screens' ways (their own login, xkDialog, the product chosen in xkInfo).
 */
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
        val list = start(Activity_Select::class.java, logInOlder(id, password)!!).get()
        val products = list.findViewById<ListView>(R.id.lv_Product)!!
        val position = (0 until products.adapter.count).first { (products.adapter.getItem(it) as ProductData).GetLabel() == label }
        products.adapter.getView(position, null, products).performClick()
        var started: Intent? = null
        waitUntil { nextStarted(list).also { if (it != null) started = it }?.component?.className?.contains(".Activity_Main") == true }
        return started!!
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
}
