/*
 * Composable body that, unless skipped, shows a FollowingButton with its flag true and a click
 * handler that does nothing.
 */
package com.elriro.uikit.compose.component.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsFollowButtonKt3 extends Lambda implements Function2 {
    public static final ComposableSingletonsFollowButtonKt3 INSTANCE = new ComposableSingletonsFollowButtonKt3();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Adapts the generic two-argument call: it casts the composer, unboxes the changed flags,
        // runs the typed body and returns Unit.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end calls are made only while tracing is active, and they wrap the
            // button under this lambda's key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-483450991, changed, -1,
                        "com.elriro.uikit.compose.component.button.ComposableSingletons$FollowButtonKt.lambda-3.<anonymous> (FollowButton.kt:101)");
            }
            // Uses the same arguments as the false-flag variant except the flag, and it passes the
            // shared empty handler rather than a new lambda.
            FollowButtonKt.FollowingButton(null, true, (Function0) ComposableSingletonsFollowButtonKt3_1.INSTANCE,
                    composer, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletonsFollowButtonKt3() {
        // Arity two matches the composer and changed-flags parameters.
        super(2);
    }
}
