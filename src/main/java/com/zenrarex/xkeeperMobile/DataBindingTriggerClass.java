/*
 * Empty class with no members; it declares nothing and holds no state.
 */
package com.zenrarex.xkeeperMobile;

public class DataBindingTriggerClass {
}
