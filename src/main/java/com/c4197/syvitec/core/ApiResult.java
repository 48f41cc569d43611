/*
 * Empty type used as the header argument of BaseCallback.onSuccess; the handlers shown always pass
 * null for it.
 */
package com.c4197.syvitec.core;

public class ApiResult {
}
