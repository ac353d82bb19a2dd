package kotlin.coroutines.intrinsics;

import d8.l_2;

import kotlin.g1_2;
import kotlin.internal.f_2;
import kotlin.k0_2;

class d_2 extends c_2 {

    @g1_2(
            version = "1.3"
    )
    public static void m() {
    }

    public d_2() {
    }

    @z8.d_2
    public static Object l() {
        // Returns the shared marker value for a suspended coroutine.
        return a_2.COROUTINE_SUSPENDED;
    }

    @g1_2(
            version = "1.3"
    )
    @f_2
    private static final <T> Object n(l_2<? super kotlin.coroutines.d_2<? super T>, ? extends Object> block,
            kotlin.coroutines.d_2<? super T> continuation) {
        // This body is not meant to run because the call is intrinsic, so reaching it throws.
        throw new k0_2("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }
}
