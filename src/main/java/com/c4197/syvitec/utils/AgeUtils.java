package com.c4197.syvitec.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 由身份证号或生日算周岁。
 */
public class AgeUtils {

    /**
     * 18 位身份证号第 7~14 位是出生日期；无法识别时返回 0。
     */
    public static int getAgeFromIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return 0;
        }
        try {
            return ageOf(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(idCard.substring(6, 14)));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 生日为 yyyy-MM-dd，或秒/毫秒时间戳；格式不对时抛出异常。
     */
    public static int getAgeFromBirthTime(String birthday) throws ParseException {
        if (TextUtils.isDigitsOnly(birthday)) {
            long time = Long.parseLong(birthday);
            return ageOf(new Date(time < 10000000000L ? time * 1000 : time));
        }
        return ageOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
    }

    private static int ageOf(Date birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }
}
