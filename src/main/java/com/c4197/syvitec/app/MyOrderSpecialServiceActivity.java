/*
 * Reuses the payment flow of MyOrderBasePayActivity; on success it runs the base handling, then
 * parses amount as a double and prints any parse error.
 */
package com.c4197.syvitec.app;

import com.c4197.syvitec.app.user.MyOrderBasePayActivity;

public class MyOrderSpecialServiceActivity extends MyOrderBasePayActivity {

    @Override
    protected void onSuccessPay() {
        super.onSuccessPay();
        try {
            Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
