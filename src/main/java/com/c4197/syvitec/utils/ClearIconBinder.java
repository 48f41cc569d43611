package com.c4197.syvitec.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.utils.navigation.AccountNavigator;

/**
 * 输入框的清除图标、焦点外框、密码显隐、输入校验，以及协议文字。
 */
public class ClearIconBinder {

    /** 点击清除图标清空输入 */
    public static void bindClearIcon(View clearIcon, final TextView input) {
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
                input.requestFocus();
            }
        });
    }

    /** 有输入且获得焦点时才显示清除图标 */
    public static void bindClearIconVisibility(final View clearIcon, final TextView input) {
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                clearIcon.setVisibility(input.hasFocus() && input.length() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        input.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                update.run();
            }
        });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                update.run();
            }
        });
        update.run();
    }

    /** 输入框获得焦点时外框呈选中状态 */
    public static void bindFocusLayout(TextView input, final View layout) {
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                layout.setSelected(hasFocus);
            }
        });
        layout.setSelected(input.hasFocus());
    }

    /** 点击切换密码明文/密文 */
    public static void bindPasswordToggle(final View toggle, final TextView passwordInput) {
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle.setSelected(!toggle.isSelected());
                passwordInput.setTransformationMethod(toggle.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                moveCursorToEnd(passwordInput);
            }
        });
    }

    /** 有输入时加粗，显示提示文字时为常规字体 */
    public static void bindInputStyle(final TextView input) {
        input.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                input.setTypeface(null, s.length() > 0 ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        input.setTypeface(null, input.length() > 0 ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void moveCursorToEnd(TextView input) {
        if (input instanceof EditText) {
            ((EditText) input).setSelection(input.length());
        }
    }

    public static void setCursorColor(TextView input, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && input.getTextCursorDrawable() != null) {
            input.getTextCursorDrawable().setTint(color);
        }
    }

    public static String getText(TextView input) {
        return input.getText().toString().trim();
    }

    private static boolean fail(TextView input, String msg) {
        ToastUtils.showToast(input.getContext(), msg);
        input.requestFocus();
        return false;
    }

    public static boolean checkPhone(TextView input) {
        return PhoneUtils.isPhoneNumber(getText(input)) || fail(input, "请输入正确的手机号");
    }

    public static boolean checkSecurityCode(TextView input) {
        return getText(input).length() > 0 || fail(input, "请输入验证码");
    }

    public static boolean validateAccount(TextView input) {
        return getText(input).length() > 0 || fail(input, "请输入账号");
    }

    /** 密码 6-16 位 */
    public static boolean checkPassword(TextView input) {
        int length = getText(input).length();
        if (length == 0) {
            return fail(input, "请输入密码");
        }
        return (length >= 6 && length <= 16) || fail(input, "密码为6-16位");
    }

    public static CharSequence colorText(String text, int color) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** 「我已阅读并同意《用户协议》和《隐私政策》」：前半句切换勾选，书名号打开网页（TextView 需设 LinkMovementMethod） */
    public static CharSequence buildProtocolText(Context context, ClickableSpan toggle) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(sb, "我已阅读并同意", toggle);
        append(sb, "《用户协议》", webSpan(context, "用户协议", ActionKeys.USER_AGREEMENT_URL));
        sb.append("和");
        append(sb, "《隐私政策》", webSpan(context, "隐私政策", ActionKeys.PRIVACY_POLICY_URL));
        return sb;
    }

    /** 首次启动的隐私说明 */
    public static CharSequence bind(Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder("欢迎使用！我们依据相关法律制定了");
        append(sb, "《用户协议》", webSpan(context, "用户协议", ActionKeys.USER_AGREEMENT_URL));
        append(sb, "《隐私政策》", webSpan(context, "隐私政策", ActionKeys.PRIVACY_POLICY_URL));
        append(sb, "《个人信息收集清单》", webSpan(context, "个人信息收集清单", ActionKeys.USER_INFO_LIST_URL));
        append(sb, "《第三方信息共享清单》", webSpan(context, "第三方信息共享清单", ActionKeys.SHARE_LIST_URL));
        sb.append("，请您在使用前仔细阅读。点击同意即表示您已阅读并同意上述内容。");
        return sb;
    }

    private static void append(SpannableStringBuilder sb, String text, Object span) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(span, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static ClickableSpan webSpan(final Context context, final String title, final String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AccountNavigator.openWebPage(context, title, url);
            }
        };
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
