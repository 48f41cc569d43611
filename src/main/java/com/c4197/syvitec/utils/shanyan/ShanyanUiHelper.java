/*
 * Builds ShanYanUIConfig objects for the one-click phone authorization page in six layouts: a
 * portrait login dialog, a landscape login dialog, and four phone-binding pages. Every builder
 * follows the same path. It creates its custom views by inflating layouts or constructing
 * TextViews, attaches click listeners, positions each view with RelativeLayout params, loads
 * drawables and works out a dialog size. It then passes all of this through one chained
 * ShanYanUIConfig.Builder call and returns the built result. The builders share no state with each
 * other; each call creates fresh views. The only static state is authListener, which
 * setAuthListener overwrites.
 */
package com.c4197.syvitec.utils.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c4197.syvitec.AuthEventListener;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.widget.actionbar.ActionbarNormalLayout;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验授权页界面配置
 */
public class ShanyanUiHelper {
    /**
     * Single process-wide listener slot. It starts as null and holds whatever value
     * setAuthListener passed most recently.
     */
    static AuthEventListener authListener;
    /**
     * Stores the given listener without checking it, so passing null clears any earlier listener
     * and a second call replaces the first.
     */
    public static void setAuthListener(AuthEventListener listener) {
        authListener = listener;
    }

    /**
     * 闪验一键登录竖屏布局
     */
    public static ShanYanUIConfig getDialogUiConfig(Context context) {
        // The portrait login dialog is built from three custom views: an other-login row, a hidden
        // loading panel and a top bar. The inflater is given a null parent, which means the layout
        // attributes on each XML root are not applied. Each view therefore gets explicit
        // RelativeLayout params below before it reaches the builder.
        LayoutInflater inflater = LayoutInflater.from(context);
        //=======================其他方式登录控件布局=======================
        LinearLayout dialogOtherLoginBtn = (LinearLayout) inflater.inflate(R.layout.layout_shanyan_other_login, null);

        // The row is wired and positioned only when the inflated view is non-null. All three child
        // IDs must exist in layout_shanyan_other_login, otherwise findViewById returns null and
        // setOnClickListener throws a NullPointerException.
        if (dialogOtherLoginBtn != null) {
            // Each of the three entries in the row gets its own listener instance. The landscape
            // builder attaches different listener classes to these same IDs, so a change made here
            // does not carry over to it.
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_goto_regiest).setOnClickListener(new PrivacyClickListener());
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_register_fast).setOnClickListener(new BackClickListener());
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_other_login).setOnClickListener(new CloseClickListener());
            // WRAP_CONTENT on both axes keeps the row only as wide as its entries, so the
            // CENTER_HORIZONTAL rule added below actually centres it.
            RelativeLayout.LayoutParams layoutParamsDialog = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 279 dp top margin puts the row past the login button configured below, which has
            // offset 221 and height 42 and so ends at 263. That leaves a 16-unit gap if both
            // values are measured from the dialog top.
            layoutParamsDialog.setMargins(0, DensityUtils.dip2px(context, 279), 0, 0);
            layoutParamsDialog.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Placement reaches the authorization page only through these params on the view,
            // because addCustomView receives just the view and three other arguments.
            dialogOtherLoginBtn.setLayoutParams(layoutParamsDialog);
        }

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);
        // The cast assumes c4197_lion_dlg_loading_content is a TextView in that layout. Any other
        // widget type would throw ClassCastException here.
        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        // Uses the login wording. The binding builders inflate the same loading layout but set
        // c4197_lion_dlg_bind instead.
        loadingTv.setText(R.string.c4197_lion_dlg_logining);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // The panel starts GONE and is handed to setLoadingView in that state.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏布局=======================
        FrameLayout dialogLoginLayout = (FrameLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan, null);
        // A MATCH_PARENT width makes the top bar span the whole dialog width, while its height
        // follows the inflated content.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLoginLayout.setLayoutParams(layoutParams2);
        // The close button is hidden but still receives a listener, so switching its visibility to
        // VISIBLE is enough to make it work.
        View dialogCloseBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_close);
        dialogCloseBtn.setVisibility(View.GONE);
        dialogCloseBtn.setOnClickListener(new RetryClickListener());
        // The forgot-password entry in the top bar stays in its inflated visibility and gets its
        // own listener.
        View dialogForgetBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_forgot_pwd);
        dialogForgetBtn.setOnClickListener(new ServiceSpanClickListener());

        //=======================动态设置样式===========================
        Drawable authBgImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_dialog_bg);
        // The variable names do not match what they hold. loginbtnLayoutDrawable holds the logo
        // image and feeds setLogoImgPath, while loginLogoDrawable holds the button background and
        // feeds setLogBtnImgPath.
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_logo);
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);

        int screenOrien = context.getResources().getConfiguration().orientation;//获取屏幕方向
        // Logs densityDpi under the tag ShanyanHelper, next to the dialog sizes logged a few lines
        // below.
        LogUtils.log("ShanyanHelper", "getDialogUiConfig", "densityDpi:" + context.getResources().getDisplayMetrics().densityDpi);
        // The shorter screen side is used as the base size. For metrics of 2340x1080, widthPixels
        // is greater than heightPixels, so w_screen becomes 1080. A 1080x2340 report keeps 1080
        // without entering the branch.
        DisplayMetrics dp = DensityUtils.getScreenMetrics(context);
        int w_screen = dp.widthPixels;
        if (dp.widthPixels > dp.heightPixels) {//取宽高中的较小值
            w_screen = dp.heightPixels;
        }
        // Width: dip2px(30) pixels are subtracted from the short side, then px2dip converts the
        // result. For example, with w_screen 1080 and dip2px(30) returning 90, px2dip receives
        // 990.
        int dialogWidth = DensityUtils.px2dip(context, w_screen - DensityUtils.dip2px(context, 30));
        // Height: dip2px(15) is added instead of subtracted, so before conversion the height
        // argument is dip2px(30) plus dip2px(15) pixels larger than the width argument. With the
        // numbers above, px2dip receives 1125, which makes the portrait dialog taller than it is
        // wide.
        int dialogHeight = DensityUtils.px2dip(context, w_screen + DensityUtils.dip2px(context, 15));
        LogUtils.log("ShanyanHelper", "getDialogUiConfig", "dialogWidth:" + dialogWidth, "dialogHeight:" + dialogHeight);
        // The computed size goes to setDialogTheme with both offsets at 0. The nav settings that
        // follow are supplied even though setAuthNavHidden(true) hides the nav bar; the inflated
        // top bar added at the end is the visible header. Back presses are disabled, and the
        // privacy box starts unchecked through setPrivacyState(false). Vertically, the logo sits
        // at 73 with height 80, the number at 166, the hidden slogan at 191 and the button at 221.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_color_333333))
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setBackPressedAvailable(false)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(73)
                .setLogoHidden(false)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(166)
                .setNumberSize(15)
                .setNumFieldHeight(20)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(221)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(42)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("已阅读并同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(10)
                .setPrivacyTextSize(10)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(191)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                //添加底部 “其他手机登录控件”
                .addCustomView(dialogOtherLoginBtn, false, false, null)
                .addCustomView(dialogLoginLayout, false, false, null)
                .build();

        // Returns a new config on every call. Its views are freshly inflated, so configs from
        // separate calls never share a view instance.
        return uiConfig;
    }

    /**
     * 闪验一键登录横屏布局
     */
    public static ShanYanUIConfig getLandscapeUiConfig(Context context) {
        // The landscape dialog has the same structure as getDialogUiConfig. The differences are
        // the listener classes, a 245 row margin, reversed width and height arithmetic, and higher
        // builder offsets: logo 50, number 137, slogan 162, button 192 with height 40, and privacy
        // 8 from the bottom.
        LayoutInflater inflater = LayoutInflater.from(context);
        //=======================其他方式登录控件布局=======================
        LinearLayout dialogOtherLoginBtn = (LinearLayout) inflater.inflate(R.layout.layout_shanyan_other_login, null);
        // The same null guard as the portrait builder. The three IDs below must exist in the row
        // layout.
        if (dialogOtherLoginBtn != null) {

            // The same three row entries as in portrait, but each is wired to a different listener
            // class.
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_goto_regiest).setOnClickListener(new PrivacySpanClickListener());
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_register_fast).setOnClickListener(new ExitClickListener());
            dialogOtherLoginBtn.findViewById(R.id.c4197_lion_shanyan_other_login).setOnClickListener(new ReturnClickListener());

            RelativeLayout.LayoutParams layoutParamsDialog = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 245 margin places the row past the login button, which starts at 192 with height
            // 40 and ends at 232. That leaves a 13-unit gap in the same arrangement as portrait.
            layoutParamsDialog.setMargins(0, DensityUtils.dip2px(context, 245), 0, 0);
            layoutParamsDialog.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dialogOtherLoginBtn.setLayoutParams(layoutParamsDialog);
        }

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);

        // The cast expects the same TextView as portrait, and the label is set to the same login
        // string.
        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        loadingTv.setText(R.string.c4197_lion_dlg_logining);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // Hidden at construction, like the portrait panel, before setLoadingView receives it.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏布局=======================
        FrameLayout dialogLoginLayout = (FrameLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan, null);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLoginLayout.setLayoutParams(layoutParams2);
        // The close button is hidden again but wired to its own listener, so only its visibility
        // stops it from being used.
        View dialogCloseBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_close);
        dialogCloseBtn.setVisibility(View.GONE);
        dialogCloseBtn.setOnClickListener(new SwitchClickListener());
        View dialogForgetBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_forgot_pwd);
        // The forgot-password entry keeps its inflated visibility and gets a listener of its own.
        dialogForgetBtn.setOnClickListener(new ServiceClickListener());

        //=======================动态设置样式===========================
        Drawable authBgImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_dialog_bg);
        // These are the same three resources as in portrait. The logo drawable goes to
        // setLogoImgPath and the auth-button drawable to setLogBtnImgPath.
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_logo);
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);

        int screenOrien = context.getResources().getConfiguration().orientation;//获取屏幕方向
        LogUtils.log("ShanyanHelper", "getLandscapeUiConfig", "densityDpi:" + context.getResources().getDisplayMetrics().densityDpi);
        // The same shorter-side selection as portrait: 2340x1080 metrics yield w_screen = 1080.
        DisplayMetrics dp = DensityUtils.getScreenMetrics(context);
        int w_screen = dp.widthPixels;
        if (dp.widthPixels > dp.heightPixels) {//取宽高中的较小值
            w_screen = dp.heightPixels;
        }
        // The arithmetic is the reverse of portrait: width adds dip2px(30) and height subtracts
        // it. With w_screen 1080 and dip2px(30) = 90, px2dip receives 1170 for the width and 990
        // for the height, which gives a dialog wider than it is tall.
        int dialogWidth = DensityUtils.px2dip(context, w_screen + DensityUtils.dip2px(context, 30));
        int dialogHeight = DensityUtils.px2dip(context, w_screen - DensityUtils.dip2px(context, 30));
        // Logged under the label getLandscapeUiConfig so these sizes can be told apart from the
        // portrait entries.
        LogUtils.log("ShanyanHelper", "getLandscapeUiConfig", "dialogWidth:" + dialogWidth, "dialogHeight:" + dialogHeight);

        // The builder setup matches portrait in nav, privacy and back-press settings. Only the
        // vertical offsets and the button height differ, shrinking the stack to fit the shorter
        // landscape height. The custom views are added in the same order: row, then top bar.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_color_333333))
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setBackPressedAvailable(false)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(50)
                .setLogoHidden(false)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(137)
                .setNumberSize(15)
                .setNumFieldHeight(20)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(192)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(40)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("已阅读并同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(8)
                .setPrivacyTextSize(10)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(162)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                //添加底部 “其他机账号登录”
                .addCustomView(dialogOtherLoginBtn, false, false, null)
                .addCustomView(dialogLoginLayout, false, false, null)
                .build();
        // Each call returns a new config built around freshly inflated views.
        return uiConfig;
    }

    /**
     * 绑定手机授权页布局
     */
    public static ShanYanUIConfig getBindUiConfig(Context context, String oldPhone) {
        //=======================顶部提示文字=======================
        TextView tv = new TextView(context);
        // The binding page uses a hint TextView, an "other number" link, a loading panel and an
        // ActionbarNormalLayout top bar. Its size comes from getScreenWidth alone, without the
        // shorter-side selection. TextUtils.isEmpty treats both null and "" as empty, so only a
        // non-empty oldPhone replaces the default hint text.
        if (!TextUtils.isEmpty(oldPhone)) {
            tv.setText(oldPhone);
        } else {
            // The fallback hint comes from the c4197_lion_bind_phone_tips string resource.
            tv.setText(context.getResources().getString(R.string.c4197_lion_bind_phone_tips));
        }
        tv.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_black));
        // COMPLEX_UNIT_SP makes the 13 size follow the user's font-scale setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 125 top margin puts the hint above the number field, which is configured at offset
        // 165 below.
        layoutParams.setMargins(0, DensityUtils.dip2px(context, 125), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(layoutParams);

        // The inflater is created only here, because the two TextViews around it are constructed
        // directly and need no inflation.
        LayoutInflater inflater = LayoutInflater.from(context);

        //“使用其他手机号”入口，位于底部
        TextView mTextView = new TextView(context);
        // This label is a literal string, whereas the hint and loading texts come from resources.
        mTextView.setText("使用其他手机号");
        mTextView.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_basic_red));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With ALIGN_PARENT_BOTTOM, this 50 margin is measured up from the bottom edge of the
        // page, unlike the other custom views, which use top margins.
        layoutParamsA.setMargins(0, 0, 0, DensityUtils.dip2px(context, 50));
        layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Without these params the link would not be anchored to the bottom, since the TextView
        // was created with no parent.
        mTextView.setLayoutParams(layoutParamsA);

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);

        // The same loading layout as the login dialogs, with the c4197_lion_dlg_bind label
        // instead.
        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        loadingTv.setText(R.string.c4197_lion_dlg_bind);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // The panel is hidden when it is handed to setLoadingView.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏=======================
        ActionbarNormalLayout mActionbarLayout = (ActionbarNormalLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan_new, null);
        // The inflated root must be an ActionbarNormalLayout or this cast throws. The title
        // container and back image are looked up on that root.
        ViewGroup titleLayout = mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_title_layout);
        ImageView backImage = mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_back);
        // The title area is given a white background to match the white ColorDrawable page
        // background set further down.
        titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // The back image shows the small close icon; getBindDialogUiConfig uses the big close icon
        // in the same place.
        backImage.setImageResource(R.drawable.c4197_lion_ic_close);
        // This lookup returns the same view as backImage, so the listener is attached to the close
        // icon set just above.
        mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_back).setOnClickListener(new PhoneClickListener());

        //=======================动态设置样式===========================
        Drawable navReturnImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_return_bg);//返回按钮背景
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_ccplay_icon);//logo
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);//登录按钮

        ColorDrawable authBgImgDrawable = new ColorDrawable(Color.parseColor("#ffffff"));//授权页面背景

        // The width uses getScreenWidth directly with no shorter-side check, so a landscape screen
        // feeds in its long side. For example, if px2dip returns 360, dialogWidth is 360 - 66 =
        // 294.
        int w_screen = DensityUtils.px2dip(context, DensityUtils.getScreenWidth(context));
        int dialogWidth = w_screen - 66;
        // The height is fixed at 400 whatever the screen size.
        int dialogHeight = 400;

        // setDialogTheme gets false as its first argument here, unlike the three builders that
        // pass true; the computed size is still supplied. The logo is hidden even though its image
        // and geometry are set. The number is enlarged to size 27 with height 40, the checkbox is
        // 20x20, and the privacy text sits 215 from the bottom. No setBackPressedAvailable call
        // appears in this chain.
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(false, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_common_black))
                .setNavReturnImgPath(navReturnImgDrawable)
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(83)
                .setLogoHeight(83)
                .setLogoOffsetY(104)
                .setLogoHidden(true)
                .setCheckBoxWH(20, 20)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(165)
                .setNumberSize(27)
                .setNumFieldHeight(40)

                .setLogBtnText("一键绑定")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(281)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(42)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("我已同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(215)
                .setPrivacyTextSize(11)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(231)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                .addCustomView(tv, false, false, null)
                .addCustomView(mTextView, false, false, new ShanyanCustomClickListener())
                .addCustomView(mActionbarLayout, false, false, null)
                .build();

        // Each call returns a new config with newly created views.
        return shanYanUIConfig;
    }

    /**
     * 绑定手机授权页布局（大号关闭按钮）
     */
    public static ShanYanUIConfig getBindDialogUiConfig(Context context, String oldPhone) {
        //=======================顶部提示文字=======================
        TextView tv = new TextView(context);
        // Same structure as getBindUiConfig with a tighter layout. The hint is 35 from the top and
        // the link 20 from the bottom, and the top bar shows the big close icon. The offsets move
        // up: number 85, button 181, privacy 50 from the bottom with width 350. The link and the
        // close icon use different listener classes.
        if (!TextUtils.isEmpty(oldPhone)) {
            tv.setText(oldPhone);
        } else {
            // The default hint is used when oldPhone is null or empty.
            tv.setText(context.getResources().getString(R.string.c4197_lion_bind_phone_tips));
        }
        tv.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_black));
        // The size is given in sp, so it scales with the user's font setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 35 margin puts the hint just above the number field, which starts at offset 85 in
        // this layout.
        layoutParams.setMargins(0, DensityUtils.dip2px(context, 35), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);

        //“使用其他手机号”入口，位于底部
        TextView mTextView = new TextView(context);
        // The same literal label as in getBindUiConfig.
        mTextView.setText("使用其他手机号");
        mTextView.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_basic_red));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The link is anchored 20 up from the bottom; getBindUiConfig uses 50.
        layoutParamsA.setMargins(0, 0, 0, DensityUtils.dip2px(context, 20));
        layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mTextView.setLayoutParams(layoutParamsA);

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);

        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        // Shows the binding text on the shared loading layout.
        loadingTv.setText(R.string.c4197_lion_dlg_bind);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // Hidden before it is passed to setLoadingView.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏=======================
        ActionbarNormalLayout mActionbarLayout = (ActionbarNormalLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan_new, null);
        // The top bar comes from the same ActionbarNormalLayout layout as getBindUiConfig. The
        // title container is painted white below.
        ViewGroup titleLayout = mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_title_layout);
        ImageView backImage = mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_back);
        titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // The big close icon is the only visual difference in the top bar from getBindUiConfig.
        backImage.setImageResource(R.drawable.c4197_lion_ic_big_close);
        // This is the same view as backImage, now wired to a LoginClickListener.
        mActionbarLayout.findViewById(R.id.c4197_layout_actionbar_back).setOnClickListener(new LoginClickListener());

        //=======================动态设置样式===========================
        Drawable navReturnImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_return_bg);//返回按钮背景
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_ccplay_icon);//logo
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);//登录按钮
        ColorDrawable authBgImgDrawable = new ColorDrawable(Color.parseColor("#ffffff"));//授权页面背景

        // Uses the screen width with no shorter-side check. If px2dip returns 360, dialogWidth
        // becomes 294.
        int w_screen = DensityUtils.px2dip(context, DensityUtils.getScreenWidth(context));
        int dialogWidth = w_screen - 66;
        // A fixed height of 400, the same as getBindUiConfig.
        int dialogHeight = 400;

        // The dialog flag is false, as in getBindUiConfig. setPrivacyWidth(350) limits the width
        // of the privacy text here, and the number, slogan and button offsets (85, 141, 181) stack
        // the controls higher on the page. The hint, the link with its click listener, and the top
        // bar are added in that order.
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(false, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_common_black))
                .setNavReturnImgPath(navReturnImgDrawable)
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(83)
                .setLogoHeight(83)
                .setLogoOffsetY(104)
                .setLogoHidden(true)
                .setCheckBoxWH(20, 20)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(85)
                .setNumberSize(27)
                .setNumFieldHeight(40)

                .setLogBtnText("一键绑定")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(181)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(42)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("我已同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(50)
                .setPrivacyTextSize(11)
                .setPrivacyWidth(350)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(141)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                .addCustomView(tv, false, false, null)
                .addCustomView(mTextView, false, false, new ShanyanCustomClickListenerTwo())
                .addCustomView(mActionbarLayout, false, false, null)
                .build();

        // Returns a config holding views that were created in this call.
        return shanYanUIConfig;
    }

    /**
     * 绑定手机弹窗布局（带关闭按钮，高度固定）
     */
    public static ShanYanUIConfig getBindDialogCloseUiConfig(Context context, String oldPhone) {
        //=======================顶部提示文字=======================
        TextView tv = new TextView(context);
        // This binding dialog reuses the login top-bar layout, with its close button shown and its
        // title and forgot-password entry hidden. The width follows the shorter screen side as in
        // portrait login, but the height is fixed at 300.
        if (!TextUtils.isEmpty(oldPhone)) {
            tv.setText(oldPhone);
        } else {
            // Falls back to the resource hint when oldPhone is null or empty.
            tv.setText(context.getResources().getString(R.string.c4197_lion_bind_phone_tips));
        }
        tv.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 25 top margin keeps the hint above the number field at offset 55.
        layoutParams.setMargins(0, DensityUtils.dip2px(context, 25), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);

        //“使用其他手机号”入口，位于底部
        TextView mTextView = new TextView(context);
        mTextView.setText("使用其他手机号");
        mTextView.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_basic_red));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored 20 up from the bottom edge of the dialog.
        layoutParamsA.setMargins(0, 0, 0, DensityUtils.dip2px(context, 20));
        layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mTextView.setLayoutParams(layoutParamsA);

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);

        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        // The loading label uses the binding wording.
        loadingTv.setText(R.string.c4197_lion_dlg_bind);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // Hidden when handed to setLoadingView.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏布局=======================
        FrameLayout dialogLoginLayout = (FrameLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan, null);
        // The full-width params let this top bar span the dialog, as in the login builders.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLoginLayout.setLayoutParams(layoutParams2);
        View dialogCloseBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_close);
        // Unlike the login dialogs, the close button is made visible here and wired to a
        // ChangeAccountClickListener.
        dialogCloseBtn.setVisibility(View.VISIBLE);
        dialogCloseBtn.setOnClickListener(new ChangeAccountClickListener());
        // Both the title and the forgot-password entry are hidden. The forgot-password entry
        // receives no listener in this builder.
        View dialogTitle = dialogLoginLayout.findViewById(R.id.c4197_lion_dlg_title);
        dialogTitle.setVisibility(View.GONE);
        View dialogForgetBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_forgot_pwd);
        dialogForgetBtn.setVisibility(View.GONE);

        //=======================动态设置样式===========================
        Drawable navReturnImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_return_bg);//返回按钮背景
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_ccplay_icon);//logo
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);//登录按钮

        ColorDrawable authBgImgDrawable = new ColorDrawable(Color.parseColor("#ffffff"));//授权页面背景

        // Logged under the label getDialogUiConfig, so log entries with that label can come from
        // either this builder or the portrait login builder.
        LogUtils.log("ShanyanHelper", "getDialogUiConfig", "densityDpi:" + context.getResources().getDisplayMetrics().densityDpi);
        // The shorter-side selection: 2340x1080 metrics give w_screen = 1080.
        DisplayMetrics dp = DensityUtils.getScreenMetrics(context);
        int w_screen = dp.widthPixels;
        if (dp.widthPixels > dp.heightPixels) {//取宽高中的较小值
            w_screen = dp.heightPixels;
        }
        // The same width formula as portrait login: with w_screen 1080 and dip2px(30) = 90, px2dip
        // receives 990.
        int dialogWidth = DensityUtils.px2dip(context, w_screen - DensityUtils.dip2px(context, 30));
        // The fixed height of 300 has to contain the stack below. The button at 135 with height 42
        // ends at 177, and the privacy text sits 50 from the bottom.
        int dialogHeight = 300;

        // setDialogTheme is true here, unlike getBindUiConfig and getBindDialogUiConfig. The
        // slogan settings come before the button in this chain. setPrivacyWidth(292) matches the
        // button width, and no setBackPressedAvailable call is made. The custom views are added in
        // the order hint, link, top bar.
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_common_black))
                .setNavReturnImgPath(navReturnImgDrawable)
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(83)
                .setLogoHeight(83)
                .setLogoOffsetY(104)
                .setLogoHidden(true)
                .setCheckBoxWH(20, 20)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(55)
                .setNumberSize(21)
                .setNumFieldHeight(40)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(95)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                .setLogBtnText("一键绑定")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(135)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(42)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("我已同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(50)
                .setPrivacyTextSize(11)
                .setPrivacyWidth(292)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                .addCustomView(tv, false, false, null)
                .addCustomView(mTextView, false, false, new ShanyanCustomClickListenerThree())
                .addCustomView(dialogLoginLayout, false, false, null)
                .build();

        // Returns a fresh config each time.
        return shanYanUIConfig;
    }

    /**
     * 绑定手机弹窗布局（带关闭按钮，高度随屏幕计算）
     */
    public static ShanYanUIConfig getBindSimpleDialogUiConfig(Context context, String oldPhone) {
        //=======================顶部提示文字=======================
        TextView tv = new TextView(context);
        // Same as getBindDialogCloseUiConfig except for the size, which uses the landscape
        // arithmetic (short side plus or minus dip2px(30)). It also differs in the close listener,
        // a logo geometry of 80 at offset 50, button height 40 and privacy width 350.
        if (!TextUtils.isEmpty(oldPhone)) {
            tv.setText(oldPhone);
        } else {
            // The default hint string is used for a null or empty oldPhone.
            tv.setText(context.getResources().getString(R.string.c4197_lion_bind_phone_tips));
        }
        tv.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 25 top margin places the hint above the number field at 55.
        layoutParams.setMargins(0, DensityUtils.dip2px(context, 25), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);

        //“使用其他手机号”入口，位于底部
        TextView mTextView = new TextView(context);
        mTextView.setText("使用其他手机号");
        mTextView.setTextColor(context.getResources().getColor(R.color.c4197_lion_common_basic_red));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 20 up from the bottom edge.
        layoutParamsA.setMargins(0, 0, 0, DensityUtils.dip2px(context, 20));
        layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mTextView.setLayoutParams(layoutParamsA);

        //=======================弹窗布局加载动画========================
        LinearLayout mLinearLayoutLoading = (LinearLayout) inflater.inflate(R.layout.c4197_lion_dlg_loading_shanyan, null);

        TextView loadingTv = (TextView) mLinearLayoutLoading.findViewById(R.id.c4197_lion_dlg_loading_content);
        // The loading label uses the binding wording.
        loadingTv.setText(R.string.c4197_lion_dlg_bind);

        // 弹窗布局加载动画
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//弹窗宽高为全屏，置于授权页面正中央
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        mLinearLayoutLoading.setLayoutParams(loadingLayoutParams);
        // Hidden before setLoadingView receives it.
        mLinearLayoutLoading.setVisibility(View.GONE);

        //=======================自定义顶部导航栏布局=======================
        FrameLayout dialogLoginLayout = (FrameLayout) inflater.inflate(R.layout.c4197_lion_layout_actionbar_shanyan, null);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Full-width params for the reused login top bar.
        dialogLoginLayout.setLayoutParams(layoutParams2);
        View dialogCloseBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_close);
        // The close button is shown and wired to an OtherLoginClickListener.
        dialogCloseBtn.setVisibility(View.VISIBLE);
        dialogCloseBtn.setOnClickListener(new OtherLoginClickListener());
        // The title and the forgot-password entry are hidden, with no listener on the latter.
        View dialogTitle = dialogLoginLayout.findViewById(R.id.c4197_lion_dlg_title);
        dialogTitle.setVisibility(View.GONE);
        View dialogForgetBtn = dialogLoginLayout.findViewById(R.id.c4197_layout_actionbar_shanyan_forgot_pwd);
        dialogForgetBtn.setVisibility(View.GONE);

        //=======================动态设置样式===========================
        Drawable navReturnImgDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_return_bg);//返回按钮背景
        Drawable loginbtnLayoutDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_ccplay_icon);//logo
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.c4197_lion_shanyan_auth_bt);//登录按钮

        ColorDrawable authBgImgDrawable = new ColorDrawable(Color.parseColor("#ffffff"));//授权页面背景

        // Shorter-side selection without a densityDpi log line: 2340x1080 metrics give w_screen =
        // 1080.
        DisplayMetrics dp = DensityUtils.getScreenMetrics(context);
        int w_screen = dp.widthPixels;
        if (dp.widthPixels > dp.heightPixels) {//取宽高中的较小值
            w_screen = dp.heightPixels;
        }
        // Width adds dip2px(30) and height subtracts it, the same as landscape login. With
        // w_screen 1080 and dip2px(30) = 90, px2dip receives 1170 and 990, so the dialog is wider
        // than it is tall.
        int dialogWidth = DensityUtils.px2dip(context, w_screen + DensityUtils.dip2px(context, 30));

        int dialogHeight = DensityUtils.px2dip(context, w_screen - DensityUtils.dip2px(context, 30));

        // Dialog mode is true. The logo stays hidden although its size and offset are set. The
        // number, slogan and button offsets (55, 95, 135) match getBindDialogCloseUiConfig, and
        // the privacy width of 350 matches getBindDialogUiConfig. The hint, link and top bar are
        // added in that order.
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, dialogWidth, dialogHeight, 0, 0, false)
                .setAuthBGImgPath(authBgImgDrawable)//背景图
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.c4197_lion_common_black))
                .setNavReturnImgPath(navReturnImgDrawable)
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setNavTextSize(18)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                //------------------------授权页的图片--------------------------
                .setPrivacyState(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_normal))
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.c4197_lion_icon_game_open_service_select))
                .setLogoImgPath(loginbtnLayoutDrawable)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(50)
                .setLogoHidden(true)
                .setCheckBoxWH(20, 20)

                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(55)
                .setNumberSize(21)
                .setNumFieldHeight(40)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(95)
                .setSloganTextSize(13)
                .setShanYanSloganHidden(true)
                .setLogBtnText("一键绑定")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginLogoDrawable)
                .setLogBtnOffsetY(135)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(292)
                .setLogBtnHeight(40)
                .setAppPrivacyOne("用户协议", ActionKeys.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ActionKeys.privacyPolicyUrl)
                .setPrivacyText("我已同意", "和", "、", "、", "并授权4197手游获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), context.getResources().getColor(R.color.c4197_lion_common_basic_red))
                .setPrivacyOffsetBottomY(50)
                .setPrivacyTextSize(11)
                .setPrivacyWidth(350)
                //添加加载loading弹窗
                .setLoadingView(mLinearLayoutLoading)
                //----------------------------------------------------------------------

                .addCustomView(tv, false, false, null)
                .addCustomView(mTextView, false, false, new ShanyanCustomClickListenerFour())
                .addCustomView(dialogLoginLayout, false, false, null)
                .build();

        // Each call returns a config that owns views created in that call.
        return shanYanUIConfig;
    }
}
