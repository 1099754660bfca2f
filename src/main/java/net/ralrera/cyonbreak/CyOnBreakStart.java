/*
 * Engine entry point: main creates CyonSettings, whose start builds and launches this engine.
 * getGame maps GAME_INTRO to CobIntro and GAME_MENU to CobMenu, and returns null for any other id,
 * GAME_PLAY included.
 */
package net.ralrera.cyonbreak;

import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;

public class CyOnBreakStart extends GameEngine {
	
	 // game state
    public static final int GAME_INTRO = 0;
    public static final int GAME_MENU = 1;
    public static final int GAME_PLAY = 2;

	public static void main(String[] args) {
		new CyonSettings();		
	}
	public CyOnBreakStart() {
        distribute = true;
		
	}
	public void initResources() {
        setFPS(50);		
	}
	public GameObject getGame(int gameID) {
        switch(gameID) {
            case GAME_INTRO:
                return new CobIntro(this);
            case GAME_MENU:
            	return new CobMenu(this);
        }
		return null;
	}
}
