// Part of the stand-in for the vivo ad SDK, which no registry serves: what the ad network would
// do. A load is answered on the main thread a little later, as over a network; a blank position id
// is refused. The views it hands out name their position id and close their ad when clicked.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdNetwork {
    public static final long ANSWER_DELAY_MS = 200;
    private static final int NO_POSITION_ID = 402;

    private AdNetwork() {
    }

    public static void answer(final String positionId, final Runnable ready, final Consumer<VivoAdError> failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(positionId)) {
                failed.accept(new VivoAdError(NO_POSITION_ID, "position id is empty"));
            } else {
                ready.run();
            }
        }, ANSWER_DELAY_MS);
    }

    /** Fills an ad view: it names the position id, runs shown once it is first on screen and closed when clicked. */
    public static <T extends TextView> T present(final T view, String positionId, final Runnable shown, final Runnable closed) {
        view.setText("AD " + positionId);
        view.setOnClickListener(v -> closed.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
