/*
 * Stand-in for a browser's applet plug-in: no applet host runs on current Java, so this does a
 * plug-in's part and no more.
 */
package applethost;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.ralrera.cyonbreak.CobApplet;

/** A 640x480 window holding a CobApplet, then init() and start(). */
public class AppletHost {

	public static void main(String[] args) {
		Applet applet = new CobApplet();
		Frame frame = new Frame("CobApplet");
		applet.setPreferredSize(new Dimension(640, 480));
		frame.add(applet);
		frame.setResizable(false);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
		applet.init();
		applet.start();
	}
}
