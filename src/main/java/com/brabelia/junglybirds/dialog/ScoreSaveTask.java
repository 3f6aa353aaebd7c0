package com.brabelia.junglybirds.dialog;

/**
 * Lets the notifyListener(false) call be queued or posted like any Runnable.
 */
final class ScoreSaveTask implements Runnable {
    final GameServicesHelper saver;

    ScoreSaveTask(GameServicesHelper scoreSaver) {
        this.saver = scoreSaver;
    }

    @Override
    public final void run() {
              
       saver.notifyListener(false);               
               
    }
}
