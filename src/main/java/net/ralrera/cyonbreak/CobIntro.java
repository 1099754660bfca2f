/*
 * Shows a logo over a black background, fading it in, holding it, then fading it out before
 * switching to the menu. update advances a frame counter and adjusts the image alpha; render draws
 * the logo with that alpha and, once the counter equals 200, sets the menu as the next game and
 * finishes. Any key or left click jumps the counter straight to 200.
 */
package net.ralrera.cyonbreak;

import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;
import com.golden.gamedev.object.background.ColorBackground;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class CobIntro extends GameObject {

    BufferedImage ralrera;
    ColorBackground background;
    int counter = 0;

    // create transparency
    private float alpha = 0f;

    public CobIntro(GameEngine parent) {
        super(parent);
    }

    public void initResources() {
        ralrera = getImage("img/ralrera.png");
        background = new ColorBackground(Color.black);
    }

    public void update(long elapsedTime) {

        // change alpha for fading in
        counter++;

        // Alpha rises only on every fifth frame from 5 to 45: nine steps, reaching about 0.9.
        if (counter < 50 && counter % 5 == 0) {
            alpha += 0.1f;
        }

        // change alpha for fading out
        if (counter > 155 && counter % 5 == 0) {
            // Nine drops, at frames 160 to 200, bring the alpha back near zero.
            alpha -= 0.1f;
        }

        // Integer.MIN_VALUE: keine taste gedrückt
        if (bsInput.getKeyPressed() != Integer.MIN_VALUE) {
            counter = 200;
        }

        if (bsInput.isMousePressed(MouseEvent.BUTTON1)) {
            counter = 200;
        }
    }

    public void render(Graphics2D g) {

        background.render(g);

        // backup old composite
        Composite old = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, alpha));

        g.drawImage(ralrera, 170, 190, null);

        // restore old composite
        g.setComposite(old);

        if (counter == 200) {
            parent.nextGameID = CyOnBreakStart.GAME_MENU;
            finish();
        }

    }
}
