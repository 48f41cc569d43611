/*
 * Rebuilds an OptionItem from a Parcel by reading key, label, type and selected in exactly the
 * order writeToParcel writes them; changing the order on either side shifts every later field.
 */
package com.syvitec.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OptionItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public OptionItem readFromParcel(Parcel src) {
        OptionItem optionItem = new OptionItem();
        optionItem.key = src.readString();
        optionItem.label = src.readString();
        optionItem.type = src.readInt();
        // writeToParcel stores selected as 1 or 0, so only 1 reads as true.
        optionItem.selected = (src.readInt() == 1);
        return optionItem;
    }

    public OptionItem[] createArray(int size) {
        return new OptionItem[size];
    }
}
