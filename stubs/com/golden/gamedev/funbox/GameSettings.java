/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.funbox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** A settings window: the panel of initSettings(), then OK (start()) and Cancel (end). */
public abstract class GameSettings implements ActionListener {

	protected JCheckBox sound = new JCheckBox("Sound", true);
	protected JCheckBox fullscreen = new JCheckBox("Fullscreen");
	protected JCheckBox bufferstrategy = new JCheckBox("Buffer strategy", true);
	private final JFrame frame = new JFrame("Settings");

	public GameSettings() {
		JPanel buttons = new JPanel();
		for (String name : new String[] { "OK", "Cancel" }) {
			JButton button = new JButton(name);
			button.addActionListener(this);
			buttons.add(button);
		}
		frame.add(initSettings(), BorderLayout.CENTER);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public JPanel initSettings() {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.add(sound);
		panel.add(fullscreen);
		panel.add(bufferstrategy);
		return panel;
	}

	/** OK closes the window and starts; Cancel closes it, which ends the program. */
	public void actionPerformed(ActionEvent e) {
		frame.dispose();
		if ("OK".equals(e.getActionCommand())) {
			start();
		}
	}

	public abstract void start();
}
