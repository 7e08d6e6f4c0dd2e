/*
 * Holds four composable lambdas as static fields, each built once when the class loads and shared
 * by every caller. The first and third show a following button with its flag false and true. The
 * second and fourth wrap those same two lambdas in a surface, reading them through the getters
 * below, which just return the fields.
 */
package com.elriro.uikit.compose.component.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FollowButtonKt {
    public static final ComposableSingletons$FollowButtonKt INSTANCE = new ComposableSingletons$FollowButtonKt();
    /**
     * Each wrapper carries its own key and takes a singleton body instance, so no new lambda is
     * allocated per composition.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1683998229,
            false, ComposableSingletonsFollowButtonKt1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(482524176,
            false, ComposableSingletonsFollowButtonKt2.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(-483450991,
            false, ComposableSingletonsFollowButtonKt3.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2) ComposableLambdaKt.composableLambdaInstance(660480950,
            false, ComposableSingletonsFollowButtonKt4.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_bablagoRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$compose_bablagoRelease() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$compose_bablagoRelease() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$compose_bablagoRelease() {
        return lambda_4;
    }
}
