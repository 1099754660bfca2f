/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

/** A game made of game objects, chosen one after another by ID. */
public abstract class GameEngine extends Game {

	public int nextGameID;

	public abstract GameObject getGame(int gameID);

	/** Runs the object of nextGameID until none is given or the game is finished. */
	void loop() {
		while (!ended) {
			int id = nextGameID;
			nextGameID = -1;
			GameObject game = getGame(id);
			if (game == null) {
				break;
			}
			game.start();
		}
	}
}
