/*
 * Moves one shark across the screen each pass and decides whether it eats the shared Food item or
 * gets slapped. act moves it sideways while gameStage.goSharks holds. When it leaves the far edge,
 * noveHodnoty respawns it at a random side and slap state and sets gameStage.checkRide. A tap
 * flips the slap flag. Eating food whose isMaJest is false, or being slapped over food whose
 * isMaJest is true, queues a penalty that act later turns into gameStage.life--. noveHodnoty needs
 * animation and r, so init assigns both before calling it.
 */
package com.talviro.sharks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ParticleItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.IScript;

import java.util.Random;

//Trieda reprezentuje zakladny protivnik(zralokov)
public class Shark implements IScript {
	
	
	//zvuk jedenia uz bol prehraty
	private boolean playEat;
	
	//protivnik je pouzity
	private boolean jePouzity;
	/**
	 * Set to 1 by noveHodnoty and lowered by 0.8 per act frame while a penalty is pending; life is
	 * taken on the first frame it is found below zero.
	 */
	private float penaltyCountdown;
	
	//facka true ak bol zralok facknuty
	private boolean facka;
	/**
	 * pomocnaZnizLife allows at most one penalty per pass; zmenAnimaciu marks a penalty still
	 * waiting out the countdown in act.
	 */
	private boolean pomocnaZnizLife, zmenAnimaciu;
	
	//smerX konkretneho zralozka
	private boolean smerX;
	
	private GameStage gameStage;
	private CompositeItem item;
	private ParticleItem particle;
	private SpriteAnimation animation;
	
	//zralok uz dojedol
	private boolean dojedli;
	
	private Random r;
	
	//sucet do generovania delfina
	private int pocetDoDelfina;
	/**
	 * Number of counted passes needed before delphinGenerate may fire; it is rerolled to 1–3
	 * there. Both counters start at 0, so the first comparison in delphinGenerate already finds
	 * them equal.
	 */
	private int hranicaGenerujDelfina;
	
	/**
	 * Picks the penalty animation: false after eating forbidden food (frames 32–47), true after a
	 * slap over allowed food (frames 48–63).
	 */
	private boolean grcPlac;
	
	//objekt jedla
	private Food food;
	private Danger danger;

	public Shark(GameStage gameStage, Food food, Danger danger){
		this.gameStage = gameStage;
		this.food = food;
		this.danger = danger;
	}
	
	@Override
	public void init(final CompositeItem item) {
		this.item = item;
		
		//nastavi origin na stred
		item.setOrigin(item.getWidth()/2, item.getHeight()/2);

		//inicializacia animacie
		animation = item.getSpriteAnimationById("animacia");
		
		//inicializacia particle emitera
		particle = item.getParticleById("par");
		
		r = new Random();
		noveHodnoty();

		animation.setColor(0, 0, 0, 1);
		
		//zvacsenie sirky itemu - kolizia
		item.setWidth(item.getWidth()+item.getWidth()/4);
		
		item.setOriginX(item.getWidth()/2);
		// Shifts the sprite right by an eighth of the new width, e.g. 200 widened to 250 gives a
		// 31.25 shift.
		animation.setBounds(animation.getX() + item.getWidth()/4 /2, animation.getY(), animation.getWidth(), animation.getHeight());
		
		item.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// Taps only count while playing, not paused, and before this pass has reached the
				// food, so the eat or slap outcome cannot change afterwards.
				if(VegetablesSharks.gameState == 1 && !VegetablesSharks.pause && !dojedli){ // len ak je hra v stave , kedy mozes hrat
				
					// Frames 0–15 show the slapped shark and 16–31 the normal one; the same ranges
					// are used in noveHodnoty.
					facka = !facka;	
				
					gameStage.zvuk.playSlap();
				
					if(facka)
						animation.setAnimation(0, 15, 32,true);
					else
						animation.setAnimation(16, 31, 32,true);
					}

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
	}

	@Override
	public void dispose() {
		
	}
	
	@Override
	public void act(float delta) {

		if(gameStage.gameStart && gameStage.play && jePouzity){ // v postupnosti
			
			animation.act(delta); // animuj
			
			if( gameStage.goSharks ){ //ak mozu ist zraloky
				if (!smerX) {
					// Moves right until x reaches 1514·mulX; with gameSpeedSharks 100, delta 0.016
					// and mulX 1 a frame moves 500·0.016 = 8 px.
					if (item.getX() < 1514 * item.mulX) {
						item.setX(item.getX() + (gameStage.gameSpeedSharks + 400) * delta * item.mulX);
					} else {
						noveHodnoty();
						// The off-screen shark has already been reset for its next pass before
						// checkRide is raised.
						gameStage.checkRide = true;
					}
				} else if (smerX) {
					if (item.getX() > -330 * item.mulX)
						item.setX(item.getX() - (gameStage.gameSpeedSharks + 400) * delta * item.mulX);
					else {
						noveHodnoty();
						gameStage.checkRide = true;
					}
				}
			}
			drawSmer();
				
			// Collision runs before the countdown, so a penalty found this frame already spends
			// its first decrement here.
			checkCollision(); //kolizia s jedlom
				
			nezjedolZle(); //kontrola ci zralok presiel jedlo
			
			//zmena animacie
			if(zmenAnimaciu){
				// Trace: 1 → 0.2 → −0.6, then the third frame takes the else branch, resets to 0
				// and removes one life.
				if(penaltyCountdown >= 0){
					penaltyCountdown -= 0.8f;
				}
				else{
					
					penaltyCountdown = 0;
					
					if(!grcPlac)
					 animation.setAnimation(32, 47, 32, true);
					else
						animation.setAnimation(48, 63, 32, true);
					
					gameStage.life--;
					zmenAnimaciu = false;
				}
			}
		}
	}
	
	private void drawSmer(){
		
		if(!smerX) item.setScaleX(1);// ak je zralok v pravo
		else if(smerX) item.setScaleX(-1); // ak je v lavo
			
	}
	
	//kolizia s jedlom
	private void checkCollision(){

			// Overlap test with 25 px trimmed from each right edge; vertically the shark's bottom
			// must be at or below the food's middle.
			if(item.getX() <= food.getItem().getX() + food.getItem().getWidth() - 25 && item.getX()+item.getWidth() - 25 >= food.getItem().getX()
				&& item.getY() <= food.getItem().getY() + food.getItem().getHeight()/2
				&& item.getY()+item.getHeight() >= food.getItem().getY()){
				
				
					if(!facka){ //bude jest

						if(!playEat){
							gameStage.zvuk.playEat();
							playEat = true;
						}
						
						if(!food.isMaJest()){ //nemal jest
							
							// One penalty per pass even though the overlap lasts several frames;
							// noveHodnoty clears the guard.
							if(!pomocnaZnizLife){
								gameStage.nepresliOk = true;
								pomocnaZnizLife = true;
								zmenAnimaciu = true;
								grcPlac = false;
								
								if(gameStage.score < 2){
									gameStage.helpLabel.setColor(0.8980392f, 0.30980393f, 0.25490198f, 1f);
									gameStage.helpLabel.setText("BAD!");
								}
							}
						}
						else{

							//napoveda len ak je score 0 alebo 1
							if(gameStage.score < 2){
								gameStage.helpLabel.setColor(0.61960787f, 0.76862746f, 0.27450982f, 1f);
								gameStage.helpLabel.setText("GREAT WORK!");
							}
						}

						//animacia jedenia
						if(!food.isSpapal()){
							// food.setSpapal(true) stops the eating animation from restarting on
							// later overlap frames or for another shark.
							animation.setAnimation(64, 78, 32, true);
							food.setSpapal(true);//spapal to
						}
					}	
					else if(facka){ //ak dojde k facke
						
						if(food.isMaJest()){
							
							if(!pomocnaZnizLife){ // mal jest -- uber life
								gameStage.nepresliOk = true;
								pomocnaZnizLife = true;
								zmenAnimaciu = true;
								grcPlac = true;
								
								if(gameStage.score < 2){
									gameStage.helpLabel.setColor(0.8980392f, 0.30980393f, 0.25490198f, 1f);
									gameStage.helpLabel.setText("NOPE!");
								}
							}
						}
						else{
							if(gameStage.score < 2){
								gameStage.helpLabel.setColor(0.61960787f, 0.76862746f, 0.27450982f, 1f);
								gameStage.helpLabel.setText("EXCELLENT!");
							}
						
						}
					}
			
					// dojedli counts the pass once and blocks further taps; pocetDoDelfina is
					// capped at the current target.
					if(!dojedli){
						if(pocetDoDelfina < hranicaGenerujDelfina)
							pocetDoDelfina++;
						
						dojedli = true;
					}
			}
	}
	
	private void nezjedolZle(){

				// Moving right, the food counts as passed once the shark's left edge is 50·mulX
				// beyond the food's right edge; moving left, once its right edge plus 50·mulX is
				// at or left of the food's left edge.
				if(!smerX){ //-- ak zralok presiel za jedlo
					if(item.getX() >= food.getItem().getX() + food.getItem().getWidth() + (50 * item.mulX)){

						food.setNezjedene(true);
					}
				}
				else{
					if(item.getX() + item.getWidth()+ (50 * item.mulX) <= food.getItem().getX()){
						 food.setNezjedene(true);
					}
				}

	}
	
	//nastavenie priehladnosti a viditelnosti particle emitera
	public void animateVisible(float alpha){
		
		item.setColor(item.getColor().r,item.getColor().g,item.getColor().b, alpha);
		
		// The particle emitter shows only at full opacity, so any fade such as alpha 0.5 hides it.
		if(alpha >= 1){
			particle.setVisible(true);
		}
		else {
			particle.setVisible(false);
		}
	}
	
	//nove hodnoty pre zraloka
	public void noveHodnoty(){

		animation.setAnimation(16, 31, 32, true);
				
		// Right-moving sharks spawn at −336·mulX and left-moving ones at 1520·mulX, just outside
		// the limits act checks.
		smerX = r.nextBoolean();
		if (!smerX) {
			item.setPosition(- 336 * item.mulX, item.getY());
			item.setScaleX(1);
		}
		else if(smerX){
			item.setPosition(1520 * item.mulX, item.getY());
			item.setScaleX(-1);
		}

		
		// Half the passes start already slapped, so the player must tap to let those eat.
		facka = r.nextBoolean();
					
		if(facka)
			animation.setAnimation(0, 15, 32,true);
		else
			animation.setAnimation(16, 31, 32,true);
		
		// Danger is told the new direction.
		danger.setSmerX(smerX);
		
		// Clears every per-pass flag; penaltyCountdown restarts at 1 for the next penalty
		// countdown.
		pomocnaZnizLife = false;
		penaltyCountdown = 1;
		zmenAnimaciu = false;
		dojedli = false;
		grcPlac = false;
		playEat = false;
		
	}
	
	/**
	 * Inactive sharks are hidden and act does nothing for them.
	 */
	public void isJePouzity(boolean jePouzity){
		this.jePouzity = jePouzity;
		item.setVisible(jePouzity);
	}

	public void particlePause(boolean pause){
		
			if(pause){
				particle.setVisible(false);
			}else
				particle.setVisible(true);
	}
	
	//generovanie delfina ak je dosiahnuty pocet
	public void delphinGenerate(){
		// Needs score above 2 and the pass count equal to the target; gameStage.generateDelphin
		// stops a second trigger while one is pending.
		if(gameStage.score > 2 && pocetDoDelfina == hranicaGenerujDelfina){
			if(!smerX){
				// Fires once the shark crosses 680·mulX in its direction of travel: left edge for
				// right-moving, right edge for left-moving.
				if(item.getX() >= item.mulX * 680 && !gameStage.generateDelphin){
					
					pocetDoDelfina = 0;
					// r.nextInt(3)+1 gives a new target of 1, 2 or 3 passes.
					hranicaGenerujDelfina = r.nextInt(3)+1;
					
					gameStage.zvuk.playDelphin();
						
					gameStage.generateDelphin = true;
				}
			}else{
				if(item.getX() + item.getWidth()<= item.mulX * 680 && !gameStage.generateDelphin){
					
					pocetDoDelfina = 0;
					hranicaGenerujDelfina = r.nextInt(3)+1;
					
					gameStage.zvuk.playDelphin();
						
					gameStage.generateDelphin = true;
				}
			}
		}
	}
	
}
