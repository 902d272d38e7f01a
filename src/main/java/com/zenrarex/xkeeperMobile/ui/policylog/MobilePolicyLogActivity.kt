/*
 * Policy log screen that adds nothing to the inherited PolicyLogActivity behavior.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

class MobilePolicyLogActivity : PolicyLogActivity()
