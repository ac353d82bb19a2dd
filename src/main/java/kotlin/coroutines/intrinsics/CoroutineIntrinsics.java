/*
 * Lets Java code reach the marker value that a suspending function returns when it will resume its
 * continuation later instead of giving a result now.
 */
package kotlin.coroutines.intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.NotImplementedError;

class CoroutineIntrinsics {

    @SinceKotlin(
            version = "1.3"
    )
    public static void coroutineSuspendedAnnotations() {
    }

    /**
     * Public constructor, though every member used here is static.
     */
    public CoroutineIntrinsics() {
    }

    @org.jetbrains.annotations.NotNull
    public static Object getCoroutineSuspended() {
        // Returns the shared marker value for a suspended coroutine.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /**
     * Private, so nothing outside this class can reach the throwing body.
     */
    @SinceKotlin(
            version = "1.3"
    )
    @InlineOnly
    private static final <T> Object suspendCoroutineUninterceptedOrReturn(Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block,
            kotlin.coroutines.Continuation<? super T> continuation) {
        // This body is not meant to run because the call is intrinsic, so reaching it throws.
        throw new NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }
}
