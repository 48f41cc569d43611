/*
 * Account-cancellation request form. initViews reads the user from the "EXTRA_NAME_USER" intent
 * extra, binds the form fields, and wires the reason picker and the example and submit buttons. It
 * also registers the activity with CameraLauncher for picked images and with ApplyStateManager as
 * an ApplyView; releaseViews undoes both. Image slots grow one at a time: a picked file of at most
 * 5 MB fills currentImageView and adds a new empty slot, up to three slots in all.
 */
package com.c4197.syvitec.app;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.manager.ApplyStateManager;
import com.c4197.syvitec.manager.ApplyView;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.AddImageView;
import com.c4197.syvitec.widget.GameFeeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 注销申请
 */
public class ApplyDeleteActivity extends BaseLoadingFragmentActivity implements ApplyView, ImageSelectListener {


    private TextView accountText;
    TextView reasonChoiceText;
    EditText reasonInput;
    RadioGroup sourceGroup;
    EditText bindingPhone;
    EditText smsPhone;
    GameFeeView feeView1;
    GameFeeView feeView2;
    GameFeeView feeView3;
    LinearLayout imageLayout;

    /**
     * The slot the next picked image goes into; onImageSelected drops images while this is null.
     */
    AddImageView currentImageView;

    /**
     * initViews dereferences this for the account label, so the launching intent must carry the
     * serialized user.
     */
    UserCenterProfile user;


    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_syvitec_apply_delete;
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("账号注销申请");
    }

    @Override
    protected void initViews() {
        user = (UserCenterProfile) getIntent().getSerializableExtra("EXTRA_NAME_USER");

        accountText = (TextView) findViewById(R.id.c4197_lion_activity_cancel_account_account);
        reasonChoiceText = (TextView) findViewById(R.id.c4197_lion_activity_cancel_account_choice_apply_reason);
        reasonInput = (EditText) findViewById(R.id.c4197_lion_activity_cancel_account_apply_reason);
        sourceGroup = (RadioGroup) findViewById(R.id.c4197_lion_activity_cancel_account_from);
        bindingPhone = (EditText) findViewById(R.id.c4197_lion_activity_cancel_account_binding_phone);
        smsPhone = (EditText) findViewById(R.id.c4197_lion_activity_cancel_account_sms_phone);
        feeView1 = (GameFeeView) findViewById(R.id.c4197_lion_activity_cancel_account_fee_1);
        feeView2 = (GameFeeView) findViewById(R.id.c4197_lion_activity_cancel_account_fee_2);
        feeView3 = (GameFeeView) findViewById(R.id.c4197_lion_activity_cancel_account_fee_3);
        imageLayout = (LinearLayout) findViewById(R.id.c4197_lion_activity_cancel_account_image_layout);

        // An empty image slot is added first, so the layout starts with one picker.
        addImageView();

        TextView tipText = (TextView) findViewById(R.id.c4197_lion_activity_cancel_account_tip);
        tipText.setText(Html.fromHtml(getString(R.string.c4197_lion_text_user_cancel_account_tip)));


        accountText.setText("注销账号：" + user.username);

        // These three fixed reasons are handed to ApplyDeleteClickListener, which the reason text
        // uses when it is tapped.
        List<String> reasonList = new ArrayList<>();
        reasonList.add("打算戒游戏了");
        reasonList.add("账号申请太多");
        reasonList.add("其他");

        reasonChoiceText.setOnClickListener(new ApplyDeleteClickListener(this,reasonList));

        findViewById(R.id.c4197_lion_activity_cancel_account_example).setOnClickListener(new DeleteTipClick(this));
        findViewById(R.id.c4197_lion_activity_cancel_account_apply).setOnClickListener(new SubmitClick(this));


        // Both registrations are removed in releaseViews, so later image or state events stop
        // reaching this activity once its views are released.
        CameraLauncher.getInstance().addListener(this);
        ApplyStateManager.getInstance().register(this);
    }

    @Override
    protected void releaseViews() {
        CameraLauncher.getInstance().removeListener(this);
        ApplyStateManager.getInstance().unregister(this);
    }

    /**
     * The child-count check caps the layout at three slots; after the third image is picked, no
     * further empty slot appears. Each slot gets its own PickImageClick bound to it, while
     * RemoveImageClick receives only the activity. The 17dp right margin is converted to pixels
     * for the current screen density.
     */
    final void addImageView() {
        if (imageLayout.getChildCount() >= 3) {
            return;
        }
        AddImageView addImageView = new AddImageView(this);
        addImageView.setOnDeleteClickListener(new RemoveImageClick(this));
        addImageView.setOnAddClickListener(new PickImageClick(this, addImageView));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, DensityUtils.dip2px(this, 17), 0);
        addImageView.setLayoutParams(layoutParams);
        imageLayout.addView(addImageView);
    }

    @Override
    public void onImageSelected(File imageFile) {
        // Without both a current slot and a file, the selection is ignored without any message.
        if (currentImageView != null && imageFile != null) {
            // 5 * 1024 * 1024 is 5,242,880 bytes: a file of exactly that size is accepted, but one
            // byte more shows the toast and leaves the slot unchanged.
            if (imageFile.length() <= 5 * 1024 * 1024) {
                currentImageView.setImage(imageFile);
                currentImageView.setImageRealPath(imageFile.getAbsolutePath());
                addImageView();
            } else {
                ToastUtils.showToast(this, "图片不能超过5M哦！");
            }
        }
    }

    /**
     * Part of ApplyView; finishing here ends the form screen.
     */
    @Override
    public void close() {
        finish();
    }
}
