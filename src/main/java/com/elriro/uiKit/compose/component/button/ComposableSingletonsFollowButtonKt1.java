/*
 * Composable body that, unless skipped, shows a FollowingButton with its flag false and a click
 * handler that does nothing.
 */
package com.elriro.uikit.compose.component.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsFollowButtonKt1 extends Lambda implements Function2 {
    public static final ComposableSingletonsFollowButtonKt1 INSTANCE = new ComposableSingletonsFollowButtonKt1();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Bridge for the generic Function2 call: it unboxes the changed flags, runs the typed body
        // and returns Unit.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is active, and they bracket the button
            // under this lambda's key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1683998229, changed, -1,
                        "com.elriro.uikit.compose.component.button.ComposableSingletons$FollowButtonKt.lambda-1.<anonymous> (FollowButton.kt:90)");
            }
            // Passes null as the first argument and reuses the shared empty handler instance
            // instead of creating a new lambda.
            FollowButtonKt.FollowingButton(null, false, (Function0) ComposableSingletonsFollowButtonKt1_1.INSTANCE,
                    composer, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletonsFollowButtonKt1() {
        // Arity two matches the composer and changed-flags parameters.
        super(2);
    }
}
