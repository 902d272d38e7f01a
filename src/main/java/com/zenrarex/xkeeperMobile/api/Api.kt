/*
 * Declares an empty singleton object named Api, with no members.
 */
package com.zenrarex.xkeeperMobile.api

object Api
