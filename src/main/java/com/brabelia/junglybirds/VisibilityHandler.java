/*
 * Android handler that applies ad-visibility messages on the thread of its looper. A message with
 * what 0 hides the ad view (GONE, so it takes no space), 1 shows it, and any other value is
 * ignored.
 */
package com.brabelia.junglybirds;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class VisibilityHandler extends Handler {

    final MainActivity activity;

    VisibilityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {

            case 0:
                this.activity.adView.setVisibility(View.GONE);
                break;

            case 1:
                this.activity.adView.setVisibility(View.VISIBLE);
                break;

        }
    }
}
