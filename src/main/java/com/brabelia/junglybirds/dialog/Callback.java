/*
 * Single-method listener used to signal that an operation has finished.
 */
package com.brabelia.junglybirds.dialog;

public interface Callback {
    void onComplete();
}
