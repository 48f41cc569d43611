package com.c4197.syvitec.utils.dns;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * 域名解析缓存：记住每个域名最近一次请求成功时解析到的 IP；
 * 该域名连续失败后，改用这个 IP 请求（原 Host 头由 ApiClient 保留）。
 */
public class DnsCache {

    private static final int MAX_FAILURES = 2;
    private static DnsCache instance;

    private final Map<String, String> goodIps = new HashMap<String, String>();
    private final Map<String, Integer> failures = new HashMap<String, Integer>();

    public static synchronized DnsCache getInstance() {
        if (instance == null) {
            instance = new DnsCache();
        }
        return instance;
    }

    /** 需要改用 IP 时返回 IP，否则返回 null */
    public synchronized String getRealIp(String host) {
        Integer count = failures.get(host);
        if (count != null && count >= MAX_FAILURES) {
            return goodIps.get(host);
        }
        return null;
    }

    public void markSuccess(final String host) {
        synchronized (this) {
            failures.remove(host);
            if (goodIps.containsKey(host)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String ip = InetAddress.getByName(host).getHostAddress();
                    if (!ip.equals(host)) {
                        synchronized (DnsCache.this) {
                            goodIps.put(host, ip);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    public synchronized void markFailure(String host) {
        Integer count = failures.get(host);
        failures.put(host, count == null ? 1 : count + 1);
    }
}
