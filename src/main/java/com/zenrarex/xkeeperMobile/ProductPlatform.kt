/*
 * Names two product platforms, each with its lowercase string in raw.
 */
package com.zenrarex.xkeeperMobile

enum class ProductPlatform(val raw: String) {
    Mobile("mobile"),
    PC("pc");
}
