package com.zenrarex.xk.rest.response

/**
 * Nothing in the app reads this body.
 */
class MobileProductsResponse
