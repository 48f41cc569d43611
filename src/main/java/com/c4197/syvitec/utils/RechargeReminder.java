package com.c4197.syvitec.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 充值前的实名提醒：同一类用户在本次运行中只提醒一次。
 */
public class RechargeReminder {

    private static final Set<String> sReminded = new HashSet<>();

    public static synchronized boolean existRechargeReminder(String userType) {
        return sReminded.contains(userType);
    }

    public static synchronized void saveRechargeReminder(String userType) {
        sReminded.add(userType);
    }
}
