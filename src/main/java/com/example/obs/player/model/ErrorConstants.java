package com.example.obs.player.model;

/**
 * @description 错误常量
 */
@kotlin.Metadata(mv = {1, 8, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u001a\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e"}, d2 = {"Lcom/example/obs/player/model/ErrorConstants;", "", "()V", "L1041", "", "L1042", "L1044", "M1006_VERIFY_CODE_ERROR", "M1007_VERIFY_CODE_HAS_EXPIRED", "M1009", "M1016", "M1021", "M1041", "M1075", "M1077", "M1083_EMAIL_VERIFICATION_CODE_ERROR", "M1088", "M1092", "M1097_TOO_MANY_ERRORS_PLEASE_TRY_IN_FIVE_MINUTES", "M1098_TOO_MANY_ERRORS_PLEASE_RE_REGISTER", "M1099_TOO_MANY_ERRORS_PLEASE_TRY_AGAIN", "M1100_TOO_MANY_ERRORS_PLEASE_REBIND", "M1101_TOO_MANY_ERRORS_PLEASE_REPLACE", "M1138", "M1144", "M6027", "P6010", "P6016", "P6017", "P6021", "app_y535Release"})
public final class ErrorConstants {
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String L1041 = "L1041";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String L1042 = "L1042";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String L1044 = "L1044";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1041 = "M1041";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1075 = "M1075";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1077 = "M1077";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1088 = "M1088";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1092 = "M1092";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1097_TOO_MANY_ERRORS_PLEASE_TRY_IN_FIVE_MINUTES = "M1097";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1098_TOO_MANY_ERRORS_PLEASE_RE_REGISTER = "M1098";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1099_TOO_MANY_ERRORS_PLEASE_TRY_AGAIN = "M1099";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1100_TOO_MANY_ERRORS_PLEASE_REBIND = "M1100";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1101_TOO_MANY_ERRORS_PLEASE_REPLACE = "M1101";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1138 = "M1138";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1144 = "M1144";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M6027 = "M6027";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String P6010 = "P6010";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String P6016 = "P6016";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String P6017 = "P6017";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String P6021 = "P6021";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1021 = "M1021";
    
    /**
     * M1083=邮箱验证码错误
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1083_EMAIL_VERIFICATION_CODE_ERROR = "M1083";
    
    /**
     * M1006_VERIFY_CODE_ERROR=验证码错误
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1006_VERIFY_CODE_ERROR = "M1006";
    
    /**
     * M1007_VERIFY_CODE_HAS_EXPIRED=验证码已过期
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1007_VERIFY_CODE_HAS_EXPIRED = "M1007";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1009 = "M1009";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String M1016 = "M1016";
    
    @org.jetbrains.annotations.NotNull()
    public static final com.example.obs.player.model.ErrorConstants INSTANCE = new com.example.obs.player.model.ErrorConstants();
    
    private ErrorConstants() {
        super();
    }
}
