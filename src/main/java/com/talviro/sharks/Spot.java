/*
 * Shows one food spot, with index 1 to 3, only while gameStage.dangerOk is true and sharks are
 * held back. Its x position and mirroring follow sudIndexPoz and the random pomPos. When the spot
 * becomes visible, act picks a food frame from one of two ranges according to jedloGood. Any other
 * frame hides it and rerolls pomPos. reset clears it between rounds.
 */
package com.talviro.sharks;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.IScript;

import java.util.Random;

public class Spot implements IScript {
	
	private boolean jePouzity, pomPos;
	
	public boolean jedloGood;
	
	public int sudIndexPoz;
	private int index;
	
	private SpriteAnimation imageIndex, jedloIndex;
	private GameStage gameStage;
	
	private CompositeItem item;
	
	private Random r;
	
	public Spot(GameStage gameStage, int index){
		this.gameStage = gameStage;
		this.index = index;
	}
	
	@Override
	public void init(CompositeItem item) {
		this.item = item;
		
		//nastavy origin na stred
		item.setOrigin(item.getWidth()/2, item.getHeight()/2);
		
		item.setVisible(false);
		
		//inicializacia animacie
		imageIndex = item.getSpriteAnimationById("animacia");
		
		//pauza animacie a vyber snimku
		imageIndex.pause();
		// Index 1, 2 or 3 shows fixed frame 0, 1 or 2; other indexes leave the default frame.
		switch (index) {
		case 1:
			imageIndex.setCurrFrame(0);
			break;
		case 2:
			imageIndex.setCurrFrame(1);
			break;
		case 3:
			imageIndex.setCurrFrame(2);
			break;
		default:
			break;
		}
		
		r = new Random();
		// Chooses between the two layouts used when sudIndexPoz is 1.
		pomPos = r.nextBoolean();
		
		
		//inicializacia animacie
		jedloIndex = item.getSpriteAnimationById("jedlo");
		//pause
		jedloIndex.pause();
	}

	@Override
	public void dispose() {
		
	}
	
	@Override
	public void act(float delta) {
		
		if(gameStage.gameStart && gameStage.play && jePouzity){ //v postupnosti
			
		// Layout is recomputed every frame in this state, so changes to sudIndexPoz show
		// immediately.
		if(gameStage.dangerOk && !gameStage.goSharks){			

			switch (index) {

			case 1:
				if (sudIndexPoz == 0) {
						// Indexes 1 and 3 share the same coordinates; index 2 uses its own set.
						item.setX(475 * item.mulX);
						item.setScaleX(1);
						
						// Mirrored layouts set the food to scaleX −1 at 273·mulX and normal ones
						// to scaleX 1 at 108·mulX.
						jedloIndex.setScaleX(1);
						jedloIndex.setX(108 * item.mulX);
				} else if (sudIndexPoz == 1) {
					if(pomPos){
						item.setX(745 * item.mulX);
						item.setScaleX(1);
						
						jedloIndex.setScaleX(1);
						jedloIndex.setX(108 * item.mulX);
					}
					else{
						item.setX(395 * item.mulX);
						item.setScaleX(-1);
						
						jedloIndex.setScaleX(-1);
						jedloIndex.setX(273 * item.mulX);
					}
				} else if (sudIndexPoz == 2) {
					item.setX(665 * item.mulX);
					item.setScaleX(-1);
					
					jedloIndex.setScaleX(-1);
					jedloIndex.setX(273 * item.mulX);
				}
				break;
				
			case 2:
				if (sudIndexPoz == 0) {
					item.setX(545 * item.mulX);
					item.setScaleX(1);
					
					jedloIndex.setScaleX(1);
					jedloIndex.setX(108 * item.mulX);
				} else if (sudIndexPoz == 1) {
					if(pomPos){
						item.setX(815 * item.mulX);
						item.setScaleX(1);
						
						jedloIndex.setScaleX(1);
						jedloIndex.setX(108 * item.mulX);
					}
					else{
						item.setX(325 * item.mulX);
						item.setScaleX(-1);
						
						jedloIndex.setScaleX(-1);
						jedloIndex.setX(273 * item.mulX);
					}
				} else if (sudIndexPoz == 2) {
					item.setX(595 * item.mulX);
					item.setScaleX(-1);
					
					jedloIndex.setScaleX(-1);
					jedloIndex.setX(273 * item.mulX);
				}
				break;
				
			case 3:
				if (sudIndexPoz == 0) {
					item.setX(475 * item.mulX);
					item.setScaleX(1);
					
					jedloIndex.setScaleX(1);
					jedloIndex.setX(108 * item.mulX);
				} else if (sudIndexPoz == 1) {
					if(pomPos){
						item.setX(745 * item.mulX);
						item.setScaleX(1);
						
						jedloIndex.setScaleX(1);
						jedloIndex.setX(108 * item.mulX);
					}
					else{
						item.setX(395 * item.mulX);
						item.setScaleX(-1);
						
						jedloIndex.setScaleX(-1);
						jedloIndex.setX(273 * item.mulX);
					}
				} else if (sudIndexPoz == 2) {
					item.setX(665 * item.mulX);
					item.setScaleX(-1);
					
					jedloIndex.setScaleX(-1);
					jedloIndex.setX(273 * item.mulX);
				}
				break;
			}
			
			// The frame is chosen only on the hidden-to-visible switch, so it stays fixed for the
			// whole appearance: 0–6 when jedloGood, 7–13 otherwise.
			if(!item.isVisible()){
				if(!jedloGood)
					jedloIndex.setCurrFrame(r.nextInt(7)+7);
				else
					jedloIndex.setCurrFrame(r.nextInt(7));
			}
				
			item.setVisible(true);
			
			// Hint label shows only while score is 0 or 1, matching the hint texts Shark writes.
			if(gameStage.score < 2)
				gameStage.helpLabel.setVisible(true);
			
			}
			else{
				item.setVisible(false);
				// Rerolling here gives each new appearance a fresh layout for sudIndexPoz 1.
				pomPos = r.nextBoolean();
			}
		}
		
	}
	
	/**
	 * Unlike Shark.animateVisible, only the alpha changes; there is no particle emitter here.
	 */
	public void animateVisible(float alpha){
		
		item.setColor(item.getColor().r,item.getColor().g,item.getColor().b, alpha);
		
	}
	
	public void isJePouzity(boolean jePouzity){
		this.jePouzity = jePouzity;
	}
	
	/**
	 * Deactivates the spot so act ignores it until isJePouzity(true) is called again.
	 */
	public void reset(){
		item.setVisible(false);
		jePouzity = false;
		pomPos = r.nextBoolean();
	}

}
