/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, played through javax.sound.sampled.
 */
package com.golden.gamedev;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/** Plays WAV files through javax.sound.sampled; with no audio line it plays nothing. */
public class Sound {

	private final IO io;
	private boolean active = true;
	private final List<Clip> playing = new ArrayList<>();

	public Sound(IO io) {
		this.io = io;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void play(String path) {
		if (!active) {
			return;
		}
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(io.getStream(path))));
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) {
					clip.close();
					synchronized (playing) {
						playing.remove(clip);
					}
				}
			});
			synchronized (playing) {
				playing.add(clip);
			}
			clip.start();
		} catch (Exception | LinkageError e) {
			// no audio line on this machine: the game goes on without sound
		}
	}

	public void stopAll() {
		synchronized (playing) {
			for (Clip clip : new ArrayList<>(playing)) {
				clip.stop();
			}
		}
	}
}
