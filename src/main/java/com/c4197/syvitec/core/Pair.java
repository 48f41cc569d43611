/*
 * Mutable two-value holder; requests use it as an Integer code paired with a payload.
 */
package com.c4197.syvitec.core;

public class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public Pair() {
    }
}
