package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the Overlap2D runtime's sprite animation: an actor whose frame is an index, played
 * over a range of frames at a rate. The frames' art is not shipped, so it draws nothing.
 */
public class SpriteAnimation extends Actor {

	private int from, to, frame;
	private int stopAt = -1;
	private float fps, elapsed;
	private boolean loop, playing;

	public void setAnimation(int from, int to, float fps, boolean loop) {
		this.from = from;
		this.to = to;
		this.fps = fps;
		this.loop = loop;
		frame = from;
		elapsed = 0;
		stopAt = -1;
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void start() {
		playing = true;
	}

	public void setCurrFrame(int frame) {
		this.frame = frame;
	}

	public void playTo(int frame) {
		stopAt = frame;
		playing = true;
	}

	public int getCurrentFrameIndex() {
		return frame;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!playing || fps <= 0) {
			return;
		}
		elapsed += delta;
		while (playing && elapsed >= 1 / fps) {
			elapsed -= 1 / fps;
			if (frame < to) {
				frame++;
			} else if (loop) {
				frame = from;
			} else {
				playing = false;
			}
			if (frame == stopAt) {
				playing = false;
			}
		}
	}
}
