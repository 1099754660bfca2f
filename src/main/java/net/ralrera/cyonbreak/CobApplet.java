/*
 * Supplies the applet loader with a new CyOnBreakStart game.
 */
package net.ralrera.cyonbreak;

import com.golden.gamedev.Game;
import com.golden.gamedev.GameLoader;

public class CobApplet extends GameLoader {

    public Game createAppletGame() {
        return new CyOnBreakStart();
    }
}
