/*
 * PC variant of the policy log screen, inheriting everything unchanged.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

class PCPolicyLogActivity : PolicyLogActivity()
