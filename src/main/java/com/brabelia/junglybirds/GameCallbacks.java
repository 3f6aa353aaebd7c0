/*
 * Host services the game core calls: leaderboard, scores, ad visibility and achievements;
 * MainActivity implements them.
 */
package com.brabelia.junglybirds;

public interface GameCallbacks {
	void showLeaderboard();

	void submitScore(int score);

	void setAdVisible(boolean visible);
	
	void unlockPersistenceAchievements();
	
	void incrementPersistenceAchievements(int amount);
}
