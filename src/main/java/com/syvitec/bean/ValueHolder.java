/*
 * A mutable box around one String, null until something assigns value.
 */
package com.syvitec.bean;

public class ValueHolder {
    public String value;
}
