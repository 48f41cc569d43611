/*
 * Declares no members; the pool singleton lives in PriorityPoolHolder.
 */
package com.c4197.syvitec.utils.thread;

class PriorityPoolPlaceholder {
}
