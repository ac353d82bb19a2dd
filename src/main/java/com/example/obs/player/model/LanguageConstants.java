package com.example.obs.player.model;

import android.text.TextUtils;

import com.example.obs.player.utils.LanguageKt;

/**
 * @description 语言包常量
 */
@kotlin.Metadata(mv = {1, 8, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\"\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\f\u0010%\u001a\u00020\u0004*\u0004\u0018\u00010\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006&"}, d2 = {"Lcom/example/obs/player/model/LanguageConstants;", "", "()V", "ACCOUNT_INFORMATION", "", "CHANGE_EMAIL_INPUT_HINT_TEXT", "CHANGE_PHONE_INPUT_HINT_TEXT", "COMMON_ACCOUNT", "EMAIL_BIND_SUCCESSFUL_TIPS", "EMAIL_CHANGE_BIND_SUCCESSFUL_TIPS", "EMAIL_INPUT_HINT_TEXT", "LOGIN_ACCOUNT_HINT_EMAIL", "LOGIN_TYPE_TEXT_EMAIL", "LOGIN_TYPE_TEXT_PHONE", "PHONE_BIND_SUCCESSFUL_TIPS", "PHONE_CHANGE_BIND_SUCCESSFUL_TIPS", "PHONE_INPUT_HINT_TEXT", "RECOVER_TYPE_EMAIL", "RECOVER_TYPE_PHONE", "REGISTER_ALERT_MAKE_SURE_EMAIL", "REGISTER_EMAIL_ACCOUNT_HINT", "REGISTER_TEXT_EMAIL", "REGISTER_TYPE_EMAIL", "REGISTER_TYPE_PHONE", "RETRIEVE_EMAIL_ACCOUNT_HINT", "SMS_CODE_EMAIL_HINT", "USERINFO_ALERT_MESSAGE_CHANGE_EMAIL", "USERINFO_ALERT_MESSAGE_CHANGE_PHONE", "USERINFO_ALERT_UNBIND", "USERINFO_PHONE", "USERINFO_TITLE_BIND_EMAIL", "USERINFO_TITLE_BIND_PHONE", "USERINFO_TITLE_CHANGE_BIND_EMAIL", "USERINFO_TITLE_CHANGE_BIND_PHONE", "USERINFO_TITLE_REAL_NAME", "USERINFO_TITLE_UPDATE_AVATAR_TEXT", "USERINFO_USERNAME", "language", "app_y535Release"})
public final class LanguageConstants {
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String COMMON_ACCOUNT = "common.account";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String LOGIN_TYPE_TEXT_PHONE = "login_type_text_phone";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String LOGIN_TYPE_TEXT_EMAIL = "login_type_text_email";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGISTER_TEXT_EMAIL = "register.text.email";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGISTER_EMAIL_ACCOUNT_HINT = "register.email.account.hint";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGISTER_ALERT_MAKE_SURE_EMAIL = "register.alert.make.sure.email";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RETRIEVE_EMAIL_ACCOUNT_HINT = "retrieve.email.account.hint";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String LOGIN_ACCOUNT_HINT_EMAIL = "login.account.hint.email";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String SMS_CODE_EMAIL_HINT = "smsCode.code.email.hint";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_ALERT_UNBIND = "userInfo.alert.unbind";
    
    /**
     * 輸入您欲更換的新電子郵箱地址
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CHANGE_EMAIL_INPUT_HINT_TEXT = "userinfo.input.new.email.text";
    
    /**
     * 輸入您欲更換的新手機
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CHANGE_PHONE_INPUT_HINT_TEXT = "userinfo.input.new.phone.text";
    
    /**
     * 輸入您的電子郵箱
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EMAIL_INPUT_HINT_TEXT = "userinfo.input.email.text";
    
    /**
     * 輸入您的手機
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PHONE_INPUT_HINT_TEXT = "userinfo.input.phone.text";
    
    /**
     * 您的手機號碼已經成功更新
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PHONE_CHANGE_BIND_SUCCESSFUL_TIPS = "userinfo.title.change.bind.phone.result";
    
    /**
     * 您的電子郵箱已經成功更新
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EMAIL_CHANGE_BIND_SUCCESSFUL_TIPS = "userinfo.title.change.bind.email.result";
    
    /**
     * 您的手機號碼已經通過綁定
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PHONE_BIND_SUCCESSFUL_TIPS = "userinfo.title.bind.phone.result";
    
    /**
     * 您的電子郵箱已經通過綁定
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EMAIL_BIND_SUCCESSFUL_TIPS = "userinfo.title.bind.email.result";
    
    /**
     * 帳號資料
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ACCOUNT_INFORMATION = "userinfo.session.title.text";
    
    /**
     * 介面顯示文本 - 您將更換為 - "您即將把目前的電話號碼更換為"
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_ALERT_MESSAGE_CHANGE_PHONE = "userinfo.alert.message.change.phone";
    
    /**
     * 介面顯示文本 - 您即將把目前的電子郵箱更換為 - "您即將把目前的電子郵箱更換為"
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_ALERT_MESSAGE_CHANGE_EMAIL = "userinfo.alert.message.change.email";
    
    /**
     * 介面顯示文本 - 手機號碼
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_PHONE = "userInfo.phone";
    
    /**
     * 手機介面顯示文本 - 編輯手機號碼
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_BIND_PHONE = "userinfo.title.bind.phone";
    
    /**
     * 手機介面顯示文本 - 編輯電子郵箱
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_BIND_EMAIL = "userinfo.title.bind.email";
    
    /**
     * 手機介面顯示文本 - 更換電子郵箱
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_CHANGE_BIND_EMAIL = "userinfo.title.change.bind.email";
    
    /**
     * 手機介面顯示文本 - 更換電話號碼
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_CHANGE_BIND_PHONE = "userinfo.title.change.bind.phone";
    
    /**
     * 手機介面顯示文本 - 頭像
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_UPDATE_AVATAR_TEXT = "userInfo.title.update.avatar.text";
    
    /**
     * 手機介面顯示文本 - 帳號
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_USERNAME = "userInfo.username";
    
    /**
     * 介面顯示文本 - 真實姓名
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String USERINFO_TITLE_REAL_NAME = "userInfo.title.real.name";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RECOVER_TYPE_PHONE = "recover.type.phone";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RECOVER_TYPE_EMAIL = "recover.type.email";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGISTER_TYPE_PHONE = "register.type.phone";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGISTER_TYPE_EMAIL = "register.type.email";
    @org.jetbrains.annotations.NotNull()
    public static final com.example.obs.player.model.LanguageConstants INSTANCE = new com.example.obs.player.model.LanguageConstants();
    
    /**
     * 根据语言包key获取文本，取不到时返回key本身
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String language(@org.jetbrains.annotations.Nullable()
    java.lang.String key) {
        java.lang.String text = LanguageKt.languageString(key);
        if (TextUtils.isEmpty(text)) {
            if (key == null) {
                key = "";
            }
        } else {
            key = text;
        }
        return key;
    }
    
    private LanguageConstants() {
        super();
    }
}
