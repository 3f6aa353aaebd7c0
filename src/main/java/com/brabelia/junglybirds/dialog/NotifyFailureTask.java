/*
 * Runs on the main looper, where GameServicesHelper.fail posts it after showing its dialog, to
 * report a failed sign-in.
 */
package com.brabelia.junglybirds.dialog;

final class NotifyFailureTask implements Runnable {
    final GameServicesHelper helper;

    NotifyFailureTask(GameServicesHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
              
       helper.notifyListener(false);               
               
    }
}
