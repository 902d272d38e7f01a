/*
 * Wraps Firebase Messaging and Instance ID calls that subscribe this device to topics and that
 * read or reset its push token. Topic names join fixed prefixes with a product name or a
 * transformed parent id. subscribeProduct sends each product to the mobile or PC prefix according
 * to its type. Null inputs are skipped, and no topic is subscribed for them.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.fcm

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.commonlib.internal.Sha
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData
import kotlin.concurrent.thread

object MessagingHelper {
    const val TO_XKEEPER_PARENT_ALL = "to_ahn_parent_all"
    const val FIREBASE_SERVER_KEY =
        "YOUR_FIREBASE_SERVER_KEY"

    const val GOOGLE_IID_URL = "https://iid.googleapis.com"

    fun subscribeToParentAll() {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(TO_XKEEPER_PARENT_ALL)
    }

    fun unsubscribeAll(resultListener: ((String?) -> Unit)?) {
        // Runs on its own thread because deleteInstanceId blocks. The listener receives the new
        // token, or null when the result holds none.
        thread {
            // Drop the current instance id, then report the newly issued token
            FirebaseInstanceId.getInstance().deleteInstanceId()
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                resultListener?.invoke(task.result?.token)
            }
        }
    }

    private fun subscribeToMobileTopic(product: String?) {
        if (product != null) {
            val topic = "from_xk_mobile_$product"
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
        }
    }

    private fun subscribeToPcTopic(product: String?) {
        if (product != null) {
            val topic = "from_xk_pc_$product"
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
        }
    }

    fun subscribeToParentId(id: String?) {
        if (id != null) {
            // The topic is built from Sha.getSha1 of the id, not from the raw id.
            val topic = "to_xk_parent_${Sha.getSha1(id)}"
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
        }
    }

    fun getToken(): String? {
        // Synchronous read that returns null while no token has been generated yet.
        return FirebaseInstanceId.getInstance().token
    }

    fun subscribeProduct(productIterator: Iterator<ProductData>?) {
        productIterator ?: return
        while (productIterator.hasNext()) {
            val item = productIterator.next()
            val type = item.GetType()
            val product = item.GetProduct()
            if (type != null && product != null) {
                // Types other than "Mobile" and "PC" are ignored. For example, type "PC" with
                // product "x" subscribes to "from_xk_pc_x".
                when (type) {
                    "Mobile" -> subscribeToMobileTopic(product)
                    "PC" -> subscribeToPcTopic(product)
                }
            }
        }
    }

}
