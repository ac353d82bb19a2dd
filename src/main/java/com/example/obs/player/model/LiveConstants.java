package com.example.obs.player.model;

@kotlin.Metadata(mv = {1, 8, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/example/obs/player/model/LiveConstants;", "", "()V", "PAY_TYPE_EVENT_FEE", "", "PAY_TYPE_FREE", "PAY_TYPE_MINUTE_FEE", "PAY_TYPE_PASSWORD_EVENT_FEE", "PAY_TYPE_PASSWORD_MINUTE_FEE", "app_y535Release"})
public final class LiveConstants {
    
    /**
     * 收费类型
     * 免费类型
     */
    public static final int PAY_TYPE_FREE = 1;
    
    /**
     * 计时收费
     */
    public static final int PAY_TYPE_MINUTE_FEE = 2;
    
    /**
     * 场次收费
     */
    public static final int PAY_TYPE_EVENT_FEE = 3;
    
    /**
     * 密码计时收费
     */
    public static final int PAY_TYPE_PASSWORD_MINUTE_FEE = 4;
    
    /**
     * 密码场次收费
     */
    public static final int PAY_TYPE_PASSWORD_EVENT_FEE = 5;
    @org.jetbrains.annotations.NotNull()
    public static final com.example.obs.player.model.LiveConstants INSTANCE = new com.example.obs.player.model.LiveConstants();
    
    private LiveConstants() {
        super();
    }
}
