/*
 * Holds one newsfeed row: type, content and time are fixed at construction, and initWith fills the
 * remaining fields from a Newsfeed.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import com.zenrarex.xk.rest.param.Newsfeed
import java.util.Date

data class NewsfeedItem(
    val type: String,
    val content: String,
    val createdAt: Date,
) {
    sealed class Gender {
        object Male: Gender()
        object Female: Gender()
    }

    var newsfeed: Newsfeed? = null
    var title: String? = null
    var isAccept = false
    var isRequest = false
    var value: String? = null
    var label: String? = null
    var device = 0
    var gender: Gender = Gender.Male

    /**
     * The accept and request flags are only ever set to true here. A result other than "accept" or
     * "request" leaves both flags as they were.
     */
    fun initWith(newsfeed: Newsfeed) {
        this.newsfeed = newsfeed
        this.title = newsfeed.title
        when(newsfeed.result) {
            "accept" -> this.isAccept = true
            "request" -> this.isRequest = true
        }
        this.value = newsfeed.value
        this.label = newsfeed.label
        this.device = newsfeed.device
        // Any sex value other than exactly "female", null included, maps to Male.
        gender = if (newsfeed.sex == "female") {
            Gender.Female
        } else {
            Gender.Male
        }
    }
}
