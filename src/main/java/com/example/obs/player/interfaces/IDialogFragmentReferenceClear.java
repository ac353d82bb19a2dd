package com.example.obs.player.interfaces;

/**
 * @description：封装将Fragment作为WeakReference<为DialogFragment实现的弱引用切断
 */
@kotlin.Metadata(mv = {1, 8, 0}, k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0002H&R\u001a\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/example/obs/player/interfaces/IDialogFragmentReferenceClear;", "", "Lkotlin/Unit;", "clear", "Ljava/lang/ref/WeakReference;", "Landroidx/fragment/app/DialogFragment;", "getFragmentWeakReference", "()Ljava/lang/ref/WeakReference;", "fragmentWeakReference", "app_y535Release"})
public abstract interface IDialogFragmentReferenceClear {
    
    /**
     * @return WeakReference<为DialogFragment实现的弱引用
     */
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.ref.WeakReference<androidx.fragment.app.DialogFragment> getFragmentWeakReference();
    
    /**
     * 切断弱引用
     */
    public abstract void clear();
}
