/*
 * Loads one looping music track and six sound effects from internal assets when constructed, so
 * Gdx.audio must already be available. Every play method first checks VegetablesSharks.getSound(),
 * so turning sound off blocks new playback. pauseSong and stopAll act regardless of that setting.
 */
package com.talviro.sharks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

//trieda reprezentuje zvuky a hudbu
public class Sounds {
	
	private Music song0;
	private Sound water, eat, slap, touch, end, delphin;
	
	public Sounds(){
		
		song0 = Gdx.audio.newMusic(Gdx.files.internal("sounds/hackbeat.mp3"));
		// Looping is set once here, so each playSong call continues the same track.
		song0.setLooping(true);

		water = Gdx.audio.newSound(Gdx.files.internal("sounds/water.wav"));
		eat = Gdx.audio.newSound(Gdx.files.internal("sounds/eat.wav"));
		slap = Gdx.audio.newSound(Gdx.files.internal("sounds/slap.wav"));
		touch = Gdx.audio.newSound(Gdx.files.internal("sounds/touch.wav"));
		end = Gdx.audio.newSound(Gdx.files.internal("sounds/end.wav"));
		delphin = Gdx.audio.newSound(Gdx.files.internal("sounds/delphin.wav"));
	}
	
	public void playSong(){
		// pauseSong keeps the position, so calling this again resumes rather than restarts, while
		// stopAll resets it.
		if(VegetablesSharks.getSound())
		song0.play();
	}
	
	public void pauseSong(){
		song0.pause();
	}
	
	public void stopAll(){
		song0.stop();
		
		water.stop();
		eat.stop();
		slap.stop();
		touch.stop();
		delphin.stop();
	}
	
	public void playWater(){
		if(VegetablesSharks.getSound())
			water.play();
	}
	public void playEat(){
		if(VegetablesSharks.getSound())
			eat.play();
	}
	
	public void playSlap(){
		if(VegetablesSharks.getSound())
			slap.play();
	}
	
	public void playTouch(){
		if(VegetablesSharks.getSound())
			touch.play();
	}
	
	public void playEnd(){
		if(VegetablesSharks.getSound())
			end.play();
	}
	
	public void playDelphin(){
		if(VegetablesSharks.getSound())
			delphin.play();
	}

}
