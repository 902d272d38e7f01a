/*
 * Realm record keyed by topic, so each topic stores at most one id.
 */
package com.zenrarex.xkeeperMobile.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessagingSubscribeInfoItem : RealmObject() {

    @PrimaryKey
    var topic: String? = null
    var id: String? = null

}
