/*
 * Builds a card type from a JSON object: name and code are read as strings, and each element of
 * the numberList array becomes a CardValue added to numbers.
 */
package com.syvitec.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardType {
    public String name;
    public String code;
    public List numbers = new ArrayList();

    public CardType(JSONObject object) {
        this.name = object.optString("name");
        this.code = object.optString("code");
        // When numberList is absent or not an array, optJSONArray returns null and numbers stays
        // an empty list.
        JSONArray array = object.optJSONArray("numberList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                CardValue cardValue = new CardValue(array.optJSONObject(i));
                this.numbers.add(cardValue);
            }
        }
    }
}
