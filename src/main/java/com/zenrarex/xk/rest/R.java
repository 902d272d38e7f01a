package com.zenrarex.xk.rest;

public final class R {
    private R() {
    }
}
