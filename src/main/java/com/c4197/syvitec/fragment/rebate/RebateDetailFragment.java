package com.c4197.syvitec.fragment.rebate;

import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.ModifyRebateRequest;
import com.c4197.syvitec.request.MyRebateListRequest;

import java.util.List;

/**
 * 我的一条返利申请：显示申请内容，可修改后重新提交（v4.content.modifyRebate）。
 */
public class RebateDetailFragment extends RebateGameFragment {
    private int rebateId;

    public void setRebateId(int rebateId) {
        this.rebateId = rebateId;
    }

    public RebateInfo getRebateApply() {
        return rebateInfo;
    }

    @Override
    public void lazyLoad(android.app.Activity activity) {
        super.lazyLoad(activity);
        new MyRebateListRequest(activity, 1, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object o) {
                for (Object item : (List) ((Pair) o).second) {
                    if (((RebateInfo) item).id == rebateId) {
                        rebateInfo = (RebateInfo) item;
                        fillRebateInfo();
                    }
                }
            }
        }).postRequest();
    }

    @Override
    protected void submit() {
        new ModifyRebateRequest(mActivity, rebateId, text(roleNameInput), text(roleIdInput), text(serverNameInput),
                0, text(beginInput), text(endInput), new SubmitCallback()).postRequest();
    }
}
