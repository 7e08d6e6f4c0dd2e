/*
 * A single shared instance used as a FollowingButton click callback; invoke calls the empty
 * invoke_2 and returns Unit, as Function0 requires.
 */
package com.elriro.uikit.compose.component.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op click handler for the second following button
final class ComposableSingletonsFollowButtonKt3_1 extends Lambda implements Function0 {
    public static final ComposableSingletonsFollowButtonKt3_1 INSTANCE = new ComposableSingletonsFollowButtonKt3_1();

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    ComposableSingletonsFollowButtonKt3_1() {
        // Arity zero, because the callback receives no arguments.
        super(0);
    }

    public final void invoke_2() {}
}
