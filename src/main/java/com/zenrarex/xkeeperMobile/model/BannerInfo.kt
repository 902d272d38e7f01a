/*
 * Mutable holder for a banner's image, link, enabled flag and duration.
 */
package com.zenrarex.xkeeperMobile.model

class BannerInfo {
    var use = false
    var imgUrl: String? = null
    var linkUrl: String? = null
    var duration: Long = 0
}
