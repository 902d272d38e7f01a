/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with a list of products and a parent
 * id. doSubscribe builds one topic per mobile or PC product plus a hashed-id topic, subscribes to
 * each, records them in Realm, then unsubscribes and deletes any stored topic missing from the new
 * set. doUnsubscribe drops the same kinds of topics but leaves Realm untouched. Both launch on one
 * shared main-thread scope whose handler discards errors, and both hash the id with getSha1.
 */
package com.zenrarex.xkeeperMobile.service

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.realm.MessagingSubscribeInfoItem
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MessagingHelper {
    /**
     * Coroutines start on the main thread, so doUnsubscribe makes its calls there, while
     * doSubscribe switches to IO.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    // Failures while (un)subscribing are silently ignored
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->  }

    fun doSubscribe(ctx: Context, id: String?, products: List<Product>, finishListener: (() -> Unit)?): Job {
        return coroutineScope.launch(coroutineExceptionHandler) {
            withContext(Dispatchers.IO) {
                val realm = (ctx.applicationContext as App).realm()
                val subscribeList = mutableListOf<String>()

                // Products that are neither MobileProduct nor PCProduct get no topic and are not
                // stored.
                products.forEach {
                    val stringToSubscribe =
                        when(it) {
                            is MobileProduct -> "from_xk_mobile_${it.id}"
                            is PCProduct -> "from_xk_pc_${it.id}"
                            else -> null
                        }

                    if(stringToSubscribe != null) {
                        FirebaseMessaging.getInstance().subscribeToTopic(stringToSubscribe)
                        subscribeList.add(stringToSubscribe)
                    }
                }

                // A null id takes getSha1's default string, so every null id maps to the same
                // topic.
                val idSubscribeString = "to_xk_parent_${getSha1(id)}"
                FirebaseMessaging.getInstance().subscribeToTopic(idSubscribeString)
                subscribeList.add(idSubscribeString)

                try {
                    realm.beginTransaction()
                    subscribeList.forEach {
                        val item = MessagingSubscribeInfoItem().apply {
                            topic = it
                            this.id = id
                        }

                        realm.insertOrUpdate(item)
                    }

                    // Drop stored topics that are no longer subscribed
                    realm.where(MessagingSubscribeInfoItem::class.java)
                        .not()
                        .`in`(MessagingSubscribeInfoItem::topic.name, subscribeList.toTypedArray())
                        .findAll()
                        .forEach {
                            // This query matches stored rows for any id whose topic is not in the
                            // new list. A row with a null topic cannot be unsubscribed but is
                            // still deleted.
                            val topic = it.topic
                            if(topic != null) {
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                            }

                            it.deleteFromRealm()
                        }
                    realm.commitTransaction()
                } catch (e: Exception) {
                    // beginTransaction itself may be what failed, so cancelling happens only while
                    // a transaction is open.
                    if(realm.isInTransaction) {
                        realm.cancelTransaction()
                    }
                }

                // This shared topic is subscribed after the cleanup and is never stored, so the
                // cleanup query cannot remove it.
                FirebaseMessaging.getInstance().subscribeToTopic("to_xk_parent_all")
            }

            // This runs after the IO block, even when the Realm transaction failed and was
            // cancelled. An error thrown outside that try, such as from subscribeToTopic, reaches
            // the silent handler, and then the listener is skipped.
            withContext(Dispatchers.Main) {
                finishListener?.invoke()
            }
        }
    }

    /**
     * Realm records stay in place, so a later doSubscribe unsubscribes only those stored topics it
     * does not list again.
     */
    fun doUnsubscribe(id: String?, products: List<Product>): Job {
        return coroutineScope.launch(coroutineExceptionHandler) {
            products.forEach {
                when(it) {
                    is MobileProduct -> {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_${it.id}")
                    }
                    is PCProduct -> {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_pc_${it.id}")
                    }
                }
            }

            FirebaseMessaging.getInstance().unsubscribeFromTopic("to_xk_parent_all")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("to_xk_parent_${getSha1(id)}")
        }
    }

    /**
     * The input is encoded as ISO-8859-1 before hashing, and the 20-byte digest becomes 40 hex
     * characters.
     */
    fun getSha1(targetToParse: String?) : String {
        val defaultResult = "0000000000000000000000000000000000000000"
        try {
            if(targetToParse != null) {
                val md = MessageDigest.getInstance("SHA-1")
                val bytes = md.digest(targetToParse.toByteArray(Charset.forName("ISO-8859-1")))

                // Lower-case hex, high nibble first
                val strBuilder = StringBuilder()
                for(byte in bytes) {
                    for(i in 0..1) {
                        // The shift is 4 for i=0 and 0 for i=1. For the byte 0xAB (-85), -85 shr 4
                        // = -6, and -6 and 0x0F = 10, which gives 'a'. Then -85 and 0x0F = 11,
                        // which gives 'b'.
                        val value = (byte.toInt() shr ((1 - i) shl 2)) and 0x0F
                        strBuilder.append((if (value in 0..9) ('0'.code + value) else ('a'.code - 0xa + value)).toChar())
                    }
                }

                return strBuilder.toString()
            }
        } catch (e: Exception) {
        }

        // A null input and any exception both return this default, which has the same length as a
        // real digest.
        return defaultResult
    }
}
