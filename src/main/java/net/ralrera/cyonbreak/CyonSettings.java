package net.ralrera.cyonbreak;

import com.golden.gamedev.OpenGLGameLoader;
import com.golden.gamedev.funbox.GameSettings;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Startup dialog for renderer, sound, fullscreen and buffer options, before the game starts at
 * 640x480.
 */
public class CyonSettings extends GameSettings{
	
	JComboBox combo;
    JCheckBox vsync;
	
	public JPanel initSettings() {
		// combo "OpenGL/Java2D" selection
        combo = new JComboBox(new Object[] { "OpenGL", "Java2D" });
        combo.addActionListener(this);
        // vsync option
        vsync = new JCheckBox("VSync", true);
        // Buffer strategy starts disabled to match the OpenGL entry selected first, the same state
        // actionPerformed sets for index 0: OpenGL uses VSync, Java2D the buffer strategy.
        bufferstrategy.setEnabled(false);
        // set the tooltip text for hint
        vsync.setToolTipText("Enable or disable vertical monitor synchronization");

        JPanel pane = super.initSettings(); // reuse the GameSettings panel
        pane.setLayout(new GridLayout(0,1));
        // Clears the inherited panel and re-adds only the wanted controls, in this order, one per
        // row.
        pane.removeAll();
        pane.add(combo); // add OpenGL/Java2D combo
        pane.add(sound); // sound option from GameSettings
        pane.add(fullscreen); // fullscreen option from GameSettings
        pane.add(bufferstrategy); // bufferstrategy option from GameSettings
        pane.add(vsync); // add VSync option
        
        return pane;
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == combo) {
            if (combo.getSelectedIndex() == 0) { // OpenGL
                bufferstrategy.setEnabled(false);
                vsync.setEnabled(true);
            } else { // Java2D
                bufferstrategy.setEnabled(true);
                vsync.setEnabled(false);
            }
        }else {
            super.actionPerformed(e); // handle event from GameSettings
        }
		
	}
	public void start() {
        OpenGLGameLoader game = new OpenGLGameLoader();
        Dimension dimension = new Dimension(640, 480); // size (640x480)
        boolean fs = fullscreen.isSelected(); // fullscreen?
        boolean bs = bufferstrategy.isSelected();
        boolean vs = vsync.isSelected(); // vsync?

        CyOnBreakStart cyonstart = new CyOnBreakStart() {
            // One sound checkbox drives both sound effects and music, applied after the engine's
            // own initialisation.
            protected void initEngine() {
                super.initEngine();
                // set sound/music active state
                bsSound.setActive(sound.isSelected());
                bsMusic.setActive(sound.isSelected());
            }
        };
        // use OpenGL or Java2D rendering?
        switch (combo.getSelectedIndex()) {
            case 0: game.setupLWJGL(cyonstart, dimension, fs, vs); break;
            case 1: game.setup(cyonstart, dimension, fs, bs); break;
        }

        game.start(); // start the game		
	}
}
