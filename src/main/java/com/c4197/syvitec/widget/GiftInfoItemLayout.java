/*
 * Renders one gift list item from a GiftBean: its name, icon, summary, a status line, a
 * remaining-count progress bar and a GiftOperationBtn, all chosen by the bean's btnStatus string.
 * onFinishInflate binds the child views, so setEntityGiftBean and setGameDetail work only after
 * inflation. The item passes itself to the operation button as its BeanListener. When the button
 * reports back, onBeanLoaded copies the new code and status into the held bean and renders it
 * again. Clicking the item opens the gift through RebateShareUtils unless setGameDetail has
 * replaced that listener.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.callback.BeanListener;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.view.RatioColorFilterImageView;
import com.c4197.pay.sdk.welfare.R;

public class GiftInfoItemLayout extends LinearLayout implements View.OnClickListener,
        BeanListener {
    private TextView nameView;
    private TextView codeView;
    private TextView numberView;
    private TextView contentView;
    private RatioColorFilterImageView giftIcon;
    private ProgressBar progressBar;
    private GiftOperationBtn operationBtn;
    private LinearLayout giftLayout;
    private boolean gameDetail;
    private GiftBean giftBean;
    private ViewGroup itemContent;
    /**
     * Defaults to hidden; initViews reads this flag, so a value set before inflation still takes
     * effect.
     */
    private boolean giftIconShown = false;

    /**
     * Safe to call before or after inflation: views are updated only if they already exist, and
     * otherwise initViews applies the stored flag.
     */
    public void setIsGiftIconShown(boolean isShown) {
        giftIconShown = isShown;
        if (giftIcon != null) {
            giftIcon.setVisibility(isShown ? VISIBLE : GONE);
        }
        if (itemContent != null) {

            int right = itemContent.getPaddingRight();
            int top = itemContent.getPaddingTop();
            int bottom = itemContent.getPaddingBottom();
            // Without the icon, the content starts flush left; with it, a 10dp gap is added, while
            // the top, right and bottom padding from the layout are kept.
            if (!giftIconShown) {
                itemContent.setPadding(0, top, right, bottom);
            } else {
                int left = DensityUtils.dip2px(getContext(), 10.0F);
                itemContent.setPadding(left, top, right, bottom);
            }
        }
    }

    public GiftInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        nameView = (TextView) findViewById(R.id.c4197_lion_layout_gift_name);
        codeView = (TextView) findViewById(R.id.c4197_lion_layout_gift_code);
        numberView = (TextView) findViewById(R.id.c4197_lion_layout_gift_number);
        contentView = (TextView) findViewById(R.id.c4197_lion_layout_gift_content);
        giftIcon = (RatioColorFilterImageView) findViewById(R.id.c4197_lion_layout_gift_icon);
        progressBar = (ProgressBar) findViewById(R.id.c4197_lion_layout_gift_number_bar);
        operationBtn = (GiftOperationBtn) findViewById(R.id.c4197_lion_layout_gift_operation);
        giftLayout = (LinearLayout) findViewById(R.id.c4197_layout_get_gift);
        itemContent = (ViewGroup) findViewById(
                R.id.c4197_lion_layout_gift_item_content);
        setOnClickListener(this);
        giftIcon.setRatio(1.0F, 1.0F);
        giftIcon.setVisibility(giftIconShown ? VISIBLE : GONE);

        // Repeats the padding rule of setIsGiftIconShown so that a flag set before inflation is
        // honoured.
        int right = itemContent.getPaddingRight();
        int top = itemContent.getPaddingTop();
        int bottom = itemContent.getPaddingBottom();
        if (!giftIconShown) {
            itemContent.setPadding(0, top, right, bottom);
        } else {
            int left = DensityUtils.dip2px(getContext(), 10.0F);
            itemContent.setPadding(left, top, right, bottom);
        }

    }

    public void setEntityGiftBean(GiftBean bean) {
        // A null bean is ignored and the item keeps its previous contents.
        if (bean != null) {
            giftBean = bean;
            nameView.setText(bean.title2);
            // Available gifts show a bundled default icon; otherwise the bean's icon URL is loaded
            // through ImageUtils.
            if(bean.isAvailable){
                giftIcon.setImageResource(R.drawable.c4197_lion_icon_gift_default);
            }else {
                ImageUtils.displayImage(bean.icon, giftIcon,
                        ImageUtils.defaultOptions());
            }

            operationBtn.setEntityGiftBean(bean, this);
            contentView.setText(bean.summary);
            // Visibility is reset on every bind: the progress block is hidden and the code line is
            // shown, then the branches below adjust them, so re-rendering after a status change
            // does not keep stale visibility.
            giftLayout.setVisibility(View.GONE);
            // In game-detail mode the summary stays hidden, as setGameDetail left it.
            if (!gameDetail) {
                contentView.setVisibility(View.VISIBLE);
            }
            codeView.setVisibility(View.VISIBLE);

            // btnStatus is read without a null check, so a bound bean must carry a status; a
            // status matched by no branch leaves the code line with its previous text.
            if (bean.btnStatus.equals("booking") || bean.btnStatus.equals("booked")) {
                codeView.setText(String.format(getResources()
                                .getString(R.string.c4197_lion_text_gift_use_time),
                        DateFormatter.format(bean.publishDatetime)));
            } else if (bean.btnStatus.equals("take")) {
                codeView.setVisibility(View.GONE);
                giftLayout.setVisibility(View.VISIBLE);
                // Truncated percentage of gifts left: 37 remaining of 120 gives 0.3083 * 100 =
                // 30.83, cast to 30; a totalCount of 0 yields an infinite or NaN double, which the
                // int cast turns into Integer.MAX_VALUE or 0.
                int progress =
                        (int) (((double) bean.remainingCount / bean.totalCount)
                                * 100);
                progressBar.setProgress(progress);
                numberView.setText(
                        getResources().getString(R.string.c4197_lion_text_gift_surplus)
                                + progress + "%");
            } else if (bean.btnStatus.equals("taked") || bean.btnStatus.equals("isamoy")) {
                codeView.setText(
                        String.format(getResources().getString(R.string.c4197_lion_text_gift_code),
                                bean.code));
            } else if (bean.btnStatus.equals("amoy")) {
                // Before a code exists, the line shows the amoy count; once a code is present, it
                // is shown the same way as a taken gift's code.
                if (bean.code == null || bean.code.equals("")) {
                    codeView.setText(String.format(getResources()
                            .getString(R.string.c4197_lion_text_gift_is_for_code_number),
                            String.valueOf(bean.amoyCount)));
                } else {
                    codeView.setText(String.format(getResources()
                            .getString(R.string.c4197_lion_text_gift_code), bean.code));
                }

            }
        }
    }

    /**
     * Must run after inflation because it touches contentView; it replaces the click listener set
     * in initViews, so clicks go to a GiftItemClickListener instead of onClick.
     */
    public void setGameDetail() {
        gameDetail = true;
        findViewById(R.id.c4197_lion_layout_gift_margin_2).setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        setOnClickListener(new GiftItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // giftBean is set only by setEntityGiftBean, so the item must be bound before it is
        // clicked.
        RebateShareUtils.openGift(getContext(), giftBean.giftId);
    }

    @Override
    public void onBeanLoaded(GiftBean bean) {
        // Updates only the code and status of the held bean, keeps its other fields, and binds it
        // again so the label, status line and button all refresh.
        giftBean.code = bean.code;
        giftBean.btnStatus = bean.btnStatus;
        setEntityGiftBean(giftBean);
    }
}
