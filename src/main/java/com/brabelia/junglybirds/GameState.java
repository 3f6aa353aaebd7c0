package com.brabelia.junglybirds;

/**
 * Bieżący stan gry: 0 - oczekiwanie na start, 1 - lot, 2 - zderzenie
 */
public final class GameState {

    /**
     * Shared by level, bird and input. Bird sets it to 2 on contact, and GameLevel.init resets it
     * to 0.
     */
    public static int state = 0;

}
