package com.c4197.syvitec.request;

import com.c4197.syvitec.core.RequestCallback2;

final class NoopCallback extends RequestCallback2 {
}
