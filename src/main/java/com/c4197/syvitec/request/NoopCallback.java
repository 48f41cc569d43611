/*
 * A listener that inherits every callback from RequestListenerAdapter and overrides none.
 */
package com.c4197.syvitec.request;

import com.c4197.syvitec.core.RequestListenerAdapter;

final class NoopCallback extends RequestListenerAdapter {
}
