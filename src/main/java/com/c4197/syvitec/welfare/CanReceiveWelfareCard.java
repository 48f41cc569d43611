/*
 * Asks whether today's welfare card can be received and parses the reply into a WelfarePackage,
 * appending a positive coin reward as one more coupon.
 */
package com.c4197.syvitec.welfare;

import android.content.Context;

import com.syvitec.bean.WelfareCoupon;
import com.syvitec.bean.WelfarePackage;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CanReceiveWelfareCard extends BaseRequest {

	public CanReceiveWelfareCard(Context context, RequestListener listener) {
		super(context, listener);
		
		apiName = "user.welfareCard.canReceiveByToday";
		
	}

	@Override
	public Object parseData(JSONObject jsonData) {
		
		try {
			JSONObject r = jsonData.getJSONObject(apiName);
            // getString throws when msg is absent, so even a successful reply without msg yields
            // ERROR_RESULT.
            String msg = r.getString("msg");
            // optInt gives 0 when code is absent, and that value becomes the failure Pair's
            // status.
            int code = r.optInt("code");
            
            boolean isSuccess = r.getBoolean("isSuccess");
            if (isSuccess) {
            	JSONObject results = r.getJSONObject("results");
            	
            	WelfarePackage wp = new WelfarePackage(results);
            	
            	// coins to receive are offered as an extra coupon at the end of the list
            	if (wp.receiveCoin > 0) {
            		
            		WelfareCoupon wf = new WelfareCoupon();
            		
            		wf.status = 0;
            		wf.value = String.valueOf(wp.receiveCoin);
            		
            		wf.receivable = wp.receivable;
            		// Selected when selectPosition equals the count before adding, which is this
            		// coupon's index: with 3 coupons, selectPosition 3 picks it.
            		wf.selected = (wp.selectPosition == wp.coupons.size());
            		
            		wp.coupons.add(wf);
            	}
            	
            	
                return new Pair<Integer, Object>(200, wp);
            }
            return new Pair<Integer, Object>(code, msg);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR_RESULT;
		}
	}

	@Override
	public void fillParams(TreeMap params) {
		
	}
}
