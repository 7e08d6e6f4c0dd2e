/*
 * Composable body that, unless skipped, draws a Surface filled with Black700 from the theme
 * colors. Inside it goes the shared lambda_1 content, which is the following button with its flag
 * false.
 */
package com.elriro.uikit.compose.component.button;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.elriro.uikit.compose.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsFollowButtonKt2 extends Lambda implements Function2 {
    public static final ComposableSingletonsFollowButtonKt2 INSTANCE = new ComposableSingletonsFollowButtonKt2();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Unboxes the changed flags from the generic call and returns Unit after the typed body
        // runs.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing brackets the surface only when a trace is already in progress.
                ComposerKt.traceEventStart(482524176, changed, -1,
                        "com.elriro.uikit.compose.component.button.ComposableSingletons$FollowButtonKt.lambda-2.<anonymous> (FollowButton.kt:89)");
            }
            // The content comes through the holder's getter, so this surface and any other caller
            // render the very same lambda_1 instance.
            SurfaceKt.Surface_T9BRK9s(null, null, ColorKt.getBlack700(), 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$FollowButtonKt.INSTANCE.getLambda_1$compose_bablagoRelease(), composer,
                    12583296, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletonsFollowButtonKt2() {
        // Arity two covers the composer and the changed flags.
        super(2);
    }
}
