/*
 * Rebuilds OrderRecord from a Parcel by creating an empty instance and reading its nine fields in
 * writeToParcel's order.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderRecordCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // The raw Creator interface returns Object, so callers receive the OrderRecord typed as
        // Object.
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public OrderRecord readFromParcel(Parcel src) {
        OrderRecord orderRecord = new OrderRecord();
        orderRecord.orderItem = src.readString();
        orderRecord.payPrice = src.readString();
        orderRecord.time = src.readLong();
        orderRecord.payWay = src.readString();
        orderRecord.transactionNo = src.readString();
        orderRecord.orderMoney = src.readString();
        // couponMoney is read seventh, as it was written; any shift here would misread fromApp and
        // realMoney.
        orderRecord.couponMoney = src.readDouble();
        orderRecord.fromApp = src.readString();
        orderRecord.realMoney = src.readString();
        return orderRecord;
    }

    public OrderRecord[] createArray(int size) {
        return new OrderRecord[size];
    }
}
