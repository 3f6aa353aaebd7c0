/*
 * Dialog completion callback that opens the leaderboard through the main activity once the dialog
 * finishes.
 */
package com.brabelia.junglybirds;

import com.brabelia.junglybirds.dialog.Callback;

final class DialogCallback implements Callback {

    final MainActivity activity;

    DialogCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onComplete() {
        this.activity.showLeaderboard();
    }

}
