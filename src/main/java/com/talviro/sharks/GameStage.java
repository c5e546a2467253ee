/*
 * Builds the playing scene from "MainScene" and runs one round of the game frame by frame. The
 * constructor attaches a spot, food, danger and shark script for each of three lanes, plus the
 * life HUD, dolphin and boat scripts, to the scene composites, then colours the backdrop for the
 * chosen theme. act() works only in game state 1 with gameStart set. It reads the flags the
 * scripts share through this stage (checkFoodPositions, checkRide, goSharks, nepresliOk,
 * papaDelfin), updates score and lives, picks which lanes are active and ends the round at zero
 * lives. alphaPlayTrue() fades the HUD in and starts the round, and reset() and delfinReset()
 * clear the shared state.
 */
package com.talviro.sharks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.Image9patchItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class GameStage extends Overlap2DStage {

	//zdielane premenne
	private int obtiaznost = 0;
	//premenne pre zvuky
	public Sounds zvuk = new Sounds();

	//premenne pre Start
	public boolean play;
	/**
	 * True while a round runs; alphaPlayTrue() sets it once the fade-in completes, and zero lives
	 * or reset() clear it.
	 */
	public boolean gameStart;
	//premenne pre overenie postupnosti
	public boolean checkRide;
	/**
	 * checkRide and goSharks must both be true for act() to finish a ride; nepresliOk then decides
	 * whether that ride scores.
	 */
	public boolean goSharks;
	public boolean nepresliOk;
	public boolean dangerOk;
	public boolean boatAnimation;
	//premenne generovania delfina
	public boolean papaDelfin;
	/**
	 * Cleared together with papaDelfin by both reset() and delfinReset().
	 */
	public boolean generateDelphin;
	//premenna animacie sharka
	public int gameSpeedSharks;
	//premenna pre zmenu tema
	public boolean themeIndexStage;
	//spots
	private Spot s1;
	private Spot s2;
	private Spot s3;
	//food
	public Food f1;
	public Food f2;
	public Food f3;
	//dangers
	private Danger d1;
	private Danger d2;
	private Danger d3;
	//sharks
	private Shark shark1;
	private Shark shark2;
	private Shark shark3;
	//life
	public Life hudLife;
	//delphin
	private Delphin delfin;
	//boat
	public Boat boat;

	//pozadia
	private CompositeItem stars;
	private Image moon;
	private Image sun;
	private Image hory;
	private Image oblaky;
	private Image ostrovy;
	//barvy pre pozadia
	private Color defaultColor;
	private Color defaultColorSky;
	private Color defaultColorHory;
	private Color nightColor;
	private Color nightColorSky;
	private Color nightColorHory;
	private Color nightColorOstrovy;
	private Color nightColorSea;
	private Color nightColorOblaky;
	private Color vikingColorSky;
	private Color vikingColorHory;
	private Color vikingColor;
	private Color vikingColorSea;
	private Color vikingColorOstrovy;
	private Color vikingColorOblaky;

	//pozadie spodne
	private Image seaup;
	private Image9patchItem seadown;
	private Image9patchItem sky;

	//premenna score label
	public CompositeItem scoreItem;
	/**
	 * Current scale of the score item and the pulse direction (false while growing, true while
	 * shrinking), driven by animateScoreHud().
	 */
	private float scaleScoreAnimate;
	private boolean smerScoreAnimate;
	public boolean animujScore;
	public LabelItem scoreLabel;
	public LabelItem helpLabel;
	public LabelItem delfinLabel;
	/**
	 * score is shown and submitted at game over; speedScore rises with it but only drives
	 * difficulty and speed steps, and both return to 0 in reset().
	 */
	public int score;
	public int speedScore;
	/**
	 * Starts at 5; act() treats 0 or below as game over.
	 */
	public int life;
	//premenna kolkokrat mam prejst
	public boolean[] checkFoodPositions;

	//pause button variables
	private SimpleButtonScript pauseButton;

	//ovladanie zobrazenia pri Play Tlacidle
	public float alpha;

	//omkni pirate theme
	private boolean jePiratTema;
	/**
	 * jePiratTema and jeVikingTema latch once a theme unlock has been reported from this stage, so
	 * later game overs do not report it again.
	 */
	private boolean jeVikingTema;
	/**
	 * Latches a speed step so gameSpeedSharks rises once per even speedScore rather than on every
	 * frame while speedScore holds that value.
	 */
	private boolean isSpeedPlus;


	/**
	 * Order matters: the scene is loaded and its root added before any composite lookup, and the
	 * food objects exist before the sharks and dolphin that receive them.
	 */
	@SuppressWarnings("deprecation")
	public GameStage (PlatformerResourceManager rm) {
			// The viewport stretches a stage of rm.stageWidth by the current resolution height
			// over the screen.
			super(new StretchViewport(rm.stageWidth,rm.currentResolution.height));

			initSceneLoader(rm);
			sceneLoader.setResolution(rm.currentResolution.name);
			sceneLoader.loadScene("MainScene");

			addActor(sceneLoader.getRoot());
			//game spots
			s1 = new Spot(this, 1);
			s2 = new Spot(this, 2);
			s3 = new Spot(this, 3);
			//food
			f1 = new Food(this, s1, 1);
			f2 = new Food(this, s2, 2);
			f3 = new Food(this, s3, 3);
			//danger
			d1 = new Danger(this);
			d2 = new Danger(this);
			d3 = new Danger(this);
			//shark
	      	shark1 = new Shark(this, f1, d1);
			shark2 = new Shark(this, f2, d2);
			shark3 = new Shark(this, f3, d3);
			//life
			hudLife = new Life(this);
			//delphin
			delfin = new Delphin(this, f1, f2, f3);
			//boat
			boat = new Boat(this);
			
			sceneLoader.getRoot().getCompositeById("boat").addScript(boat);
			//sharks
			sceneLoader.getRoot().getCompositeById("shark1").addScript(shark1);
			sceneLoader.getRoot().getCompositeById("shark2").addScript(shark2);
			sceneLoader.getRoot().getCompositeById("shark3").addScript(shark3);
			//food
			sceneLoader.getRoot().getCompositeById("jedlo1").addScript(f1);
			sceneLoader.getRoot().getCompositeById("jedlo2").addScript(f2);
			sceneLoader.getRoot().getCompositeById("jedlo3").addScript(f3);
			//danger
			sceneLoader.getRoot().getCompositeById("danger1").addScript(d1);
			sceneLoader.getRoot().getCompositeById("danger2").addScript(d2);
			sceneLoader.getRoot().getCompositeById("danger3").addScript(d3);
			//spot
			sceneLoader.getRoot().getCompositeById("spot1").addScript(s1);
			sceneLoader.getRoot().getCompositeById("spot2").addScript(s2);
			sceneLoader.getRoot().getCompositeById("spot3").addScript(s3);
			//delphin
			sceneLoader.getRoot().getCompositeById("delphin").addScript(delfin);
			//pozadie
			sceneLoader.getRoot().getCompositeById("zatisie").addScript(new Pozadie(0));
			sceneLoader.getRoot().getCompositeById("ostrovy").addScript(new Pozadie(1));
			sceneLoader.getRoot().getCompositeById("oblaky1").addScript(new Pozadie(2));
			sceneLoader.getRoot().getCompositeById("oblaky2").addScript(new Pozadie(3));
			// stars is kept in a field because each theme toggles its visibility; every backdrop
			// layer gets its own Pozadie with a distinct index.
			stars = sceneLoader.getRoot().getCompositeById("stars");
			stars.addScript(new Pozadie(4));
			moon = sceneLoader.getRoot().getImageById("moon");
			sun = sceneLoader.getRoot().getImageById("sun");
			//zadefinovane barvy pre pozadia
			defaultColor = new Color(255/255f, 255/255f, 255/255f, 1);//OK
			defaultColorSky = new Color(156/255f, 217/255f, 211/255f, 1);//OK
			defaultColorHory = new Color(44/255f, 107/255f, 122/255f, 1);//OK
			nightColor = new Color(35/255f, 65/255f, 0.39555556f, 1);
			nightColorSky = new Color(21/255f, 55/255f, 82/255f, 1);//OK
			nightColorHory = new Color(6/255f, 27/255f, 48/255f, 1);//OK
			nightColorOstrovy = new Color(140/255f, 140/255f, 0.62222224f, 1);
			nightColorSea = new Color(130/255f, 130/255f, 0.5777778f, 1);
			nightColorOblaky = new Color(200/255f, 200/255f, 0.8888889f, 1);
			vikingColorSky = new Color(230/255f, 196/255f, 105/255f, 1);//OK
			vikingColorHory = new Color(216/255f, 150/255f, 78/255f, 1);//OK
			vikingColor = new Color(1f, 1f, 153/255f, 1);
			// new Color(vikingColor) copies the values, so the sea and island colours are separate
			// objects from vikingColor.
			vikingColorSea = new Color(vikingColor);
			vikingColorOstrovy = new Color(vikingColor);
			vikingColorOblaky = new Color(1f, 1f, 1f, 1);//nastavenie na bezne
			//spodny kus pozadia
			seaup = sceneLoader.getRoot().getImageById("seaup");
			seadown = sceneLoader.getRoot().getNinePatchById("seadown");
			//sky
      		sky = sceneLoader.getRoot().getNinePatchById("sky");
			//podla toho ake je nastavenie pocas pozatia play sa meni tema
			if(VegetablesSharks.getActualTheme() == 0) {
				basicTheme();
			}
			else if(VegetablesSharks.getActualTheme() == 1) {
				pirateTheme();
			}
		  else if(VegetablesSharks.getActualTheme() == 2) {
			  vikingTheme();
			}

			//life
			sceneLoader.getRoot().getCompositeById("life").addScript(hudLife);
			scoreItem = sceneLoader.getRoot().getCompositeById("score");
			// Origin at the centre so the score pulse in animateScoreHud() scales around the
			// middle of the item.
			scoreItem.setOrigin(scoreItem.getWidth()/2, scoreItem.getHeight()/2);
			scaleScoreAnimate = 1f;
			scoreLabel = scoreItem.getLabelById("score");
			//helpLabel
			helpLabel = sceneLoader.getRoot().getLabelById("help");
			// Hidden at start; act() later whitens it and empties its text once score reaches 4.
			helpLabel.setVisible(false);
			helpLabel.setY(165);
			//delphin labels
			delfinLabel = sceneLoader.getRoot().getLabelById("label");
			//setovanie herneho vodidla
			score = 0;
		  	speedScore = 0;
		  	life = 5;
			checkFoodPositions = new boolean[3];

			//pause button
			pauseButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("pauseButton"));
			// Toggles the global pause flag; the song and all three sharks' particles follow the
			// new value, and the touch sound plays in both branches.
			pauseButton.addListener(new ClickListener() {
	    			@Override
	    			public void clicked(InputEvent event, float x, float y) {

						if (VegetablesSharks.pause == true){
						    zvuk.playSong();
                        	VegetablesSharks.pause = false;
                        	shark1.particlePause(VegetablesSharks.pause);
                        	shark2.particlePause(VegetablesSharks.pause);
							shark3.particlePause(VegetablesSharks.pause);
						}
						else {
							zvuk.pauseSong();
							VegetablesSharks.pause = true;
							shark1.particlePause(VegetablesSharks.pause);
							shark2.particlePause(VegetablesSharks.pause);
							shark3.particlePause(VegetablesSharks.pause);
						}
	    				zvuk.playTouch();
					}
			});

			// HUD starts fully transparent, keeping each item's RGB; setVisible(float) later
			// raises only the alpha.
			alpha = 0f;
			scoreItem.setColor(scoreItem.getColor().r, scoreItem.getColor().g, scoreItem.getColor().b, alpha);
			hudLife.getItem().setColor(hudLife.getItem().getColor().r, hudLife.getItem().getColor().g, hudLife.getItem().getColor().b, alpha);
			pauseButton.getItem().setColor(pauseButton.getItem().getColor().r, pauseButton.getItem().getColor().g, pauseButton.getItem().getColor().b, alpha);

			//spustenie playlistu
			zvuk.playSong();
	}

  /**
   * Runs every frame after the scene's own actors act; the game logic only runs in state 1 with
   * gameStart true, so it is idle during the fade-in and after game over.
   */
  @Override
	public void act(float delta) {
			super.act(delta);

			if(VegetablesSharks.gameState == 1){//hra

				if(gameStart){

             		// Called through the middle shark, which is active at every difficulty.
             		shark2.delphinGenerate();

		    		delfin.delfinLabel(delfinLabel, delta);

					//zistujem score
					scoreLabel.setText(""+score);
					//score a hudlife
					scoreItem.setVisible(true);
					scoreLabel.setVisible(true);
					pauseButton.getItem().setVisible(true);
					hudLife.getItem().setVisible(true);

					//animate score
					animateScoreHud();

					//zistenie ci sa idem vozit
					int pocetSuhlasov = 0;
					// Counts matched lanes. Example: at difficulty 1 two are needed; with lanes 2
					// and 3 matched the count is 2 >= 1 + 1, so dangerOk is set and the flags are
					// cleared.
					for(int i = 0; i < checkFoodPositions.length; i++) {
						if(checkFoodPositions[i] == true) {
							pocetSuhlasov += 1;
						}
					}

					if(pocetSuhlasov >= obtiaznost+1) {
		  				// While papaDelfin is true dangerOk is not set, but the agreement flags
		  				// are still cleared below.
		  				if(!papaDelfin) {
                      		dangerOk = true;
                  		}

				    	if(score >= 4) {
		        			helpLabel.setColor(Color.WHITE);
		        			helpLabel.setText("");
		    			}

						//premazam suhlas
						for (int i = 0; i < checkFoodPositions.length; i++){
							checkFoodPositions[i] = false;
						}
					}

					//hovor na posunutie skore a novych predmetov
					if(checkRide && goSharks) {
						//korekcia aby sa score nepushol pri delphine ked sa nepushol score
						if(nepresliOk == false) {
							// A ride with nepresliOk true passes without scoring; otherwise score
							// and speedScore rise together and animujScore starts the HUD pulse.
							animujScore = true;
							score++;
                        	speedScore++;
						}

						//nove predmety
						f1.noveHodnoty();
						f2.noveHodnoty();
						f3.noveHodnoty();

            			//reset bool aby sa nezacyklili
            			dangerOk = false;
						// Clearing these flags with dangerOk above stops the same ride from being
						// counted again on the next frame.
						boatAnimation = false;
						nepresliOk = false;
						goSharks = false;
						checkRide = false;
					}

					//test pre zivoty
					if(life <= 0) {
						// Clamped so the HUD never shows a negative count; the block runs in one
						// frame only because gameStart is cleared and the state moves to 2.
						life = 0;
						//unlock achievemnets
			  			VegetablesSharks.googleServices.unlockScoreAchievements(score);
						//submit best score
			  			if(score > VegetablesSharks.getBestScore()) {
							// The best score is stored and submitted only when beaten, while score
							// achievements are checked with every final score.
							VegetablesSharks.setBestScore(score);
				  			VegetablesSharks.googleServices.submitScore(score);
						}
						//koniec hry
						gameStart = false;

            			//unlock theme, get games played
            			if (play) {
              				// play guards the games-played counter so it rises once per round;
              				// clearing it here also stops alphaPlayTrue() from fading in again.
              				int actualPlayed = VegetablesSharks.getGamesPlayed();
             				VegetablesSharks.setGamesPlayed(++actualPlayed);
             				VegetablesSharks.googleServices.unlockGamesPlayedAcievements(VegetablesSharks.getGamesPlayed());
					  		play = false;
            		}

				  	//odomknutie tem
				  	odomkniPirateTheme();
                    // Theme checks run after the games-played count and best score are updated, so
                    // a round that crosses a threshold unlocks at once.
                    odomkniVikingTheme();

            		//reset helpLabelu
            		helpLabel.setVisible(false);

					//posunutie na Game Over stage
			  		VegetablesSharks.gameState = 2;//Game Over
					}

					//test speedu na dalsi level
                 	// 3 levely
                 	if(obtiaznost == 2 && speedScore > 0 && speedScore%2 == 0 ) {
						// At difficulty 2 the speed rises on each even speedScore: at 8
						// gameSpeedSharks goes 0 to 50 and stays while speedScore is 8, then at 10
						// it goes to 100; odd scores release the latch.
						if(isSpeedPlus == false) {
							if(gameSpeedSharks < 200) {
								gameSpeedSharks+=50;
							}
							isSpeedPlus = true;
						}
					}
					else {
						isSpeedPlus = false;
					}

    				// Each level adds lanes: level 0 uses only lane 2, level 1 lanes 2 and 3,
    				// level 2 all three; the shark, food, danger and spot of one lane always get
    				// the same flag.
    				switch(obtiaznost) {
    					case 0:
    						shark1.isJePouzity(false);
	     					shark2.isJePouzity(true);
			 				shark3.isJePouzity(false);

            				f1.isJePouzity(false);
						 	f2.isJePouzity(true);
						 	f3.isJePouzity(false);

            				d1.isJePouzity(false);
			 				d2.isJePouzity(true);
						 	d3.isJePouzity(false);

            				s1.isJePouzity(false);
						 	s2.isJePouzity(true);
						 	s3.isJePouzity(false);
						break;
						case 1:
							shark1.isJePouzity(false);
							shark2.isJePouzity(true);
						 	shark3.isJePouzity(true);

						 	f1.isJePouzity(false);
            				f2.isJePouzity(true);
						 	f3.isJePouzity(true);

            				d1.isJePouzity(false);
			 				d2.isJePouzity(true);
						 	d3.isJePouzity(true);

            				s1.isJePouzity(false);
						 	s2.isJePouzity(true);
						 	s3.isJePouzity(true);
							break;
						case 2:
				 			shark1.isJePouzity(true);
				 			shark2.isJePouzity(true);
						 	shark3.isJePouzity(true);

            				f1.isJePouzity(true);
						 	f2.isJePouzity(true);
						 	f3.isJePouzity(true);

            				d1.isJePouzity(true);
						 	d2.isJePouzity(true);
						 	d3.isJePouzity(true);

            				s1.isJePouzity(true);
						 	s2.isJePouzity(true);
						 	s3.isJePouzity(true);
							break;
			    	}

					//zistenie v ake levely, obtiaznosti sa nachadza hrac
			  		if(speedScore < 2) {
			  			// Difficulty from speedScore: 0 to 1 gives 0, 2 to 6 gives 1, 7 and above
			  			// gives 2; it is computed after the lane switch, so a new level takes
			  			// effect on the next frame.
			  			obtiaznost = 0;
			  		}else if(speedScore >= 2 && speedScore < 7) {
			  			obtiaznost = 1;
			  		}else if(speedScore >= 7) {
			  			obtiaznost = 2;
			  		}
				}
			}
	}

	/**
	 * Starts a fresh round: new values for sharks, food and dolphin, spots and dangers reset,
	 * score, difficulty, speed and ride flags cleared, lives back to 5 and the score scale back to
	 * 1. play, alpha and the theme latches are left as they are.
	 */
	public void reset() {
			//zoznam vsetkych aktorov, ktore ovplyvnuju UI
		    shark1.noveHodnoty();
		    shark2.noveHodnoty();
		    shark3.noveHodnoty();
		    //spots
		    s1.reset();
		    s2.reset();
		    s3.reset();
		    //danger
		    d1.reset();
		    d2.reset();
		    d3.reset();
		    //improtant binaries and score
		    score = 0;
		    speedScore = 0;
		    //food
		    f1.noveHodnoty();
		    f2.noveHodnoty();
		    f3.noveHodnoty();
		    //delphin
       		delfin.noveHodnoty();
       		//posuny a pohyb hry
		    gameStart = false;
		    boatAnimation = false;
		    nepresliOk = false;
		    goSharks = false;
		    checkRide = false;
       		gameSpeedSharks = 0;
		    //danger je OK
	      	dangerOk = false;
		  	isSpeedPlus = false;
	     	//life reset
	     	life = 5;
			hudLife.reset();
	     	//obtiaznost reset
	     	obtiaznost = 0;
	     	//delphin spawn
	    	papaDelfin = false;
       		generateDelphin = false;
		  	//score animation reset
		  	scaleScoreAnimate = 1f;
	      	smerScoreAnimate = false;
		  	scoreItem.setScale(scaleScoreAnimate);
		  	animujScore = false;
	}

	/**
	 * Only when papaDelfin is set it clears the board like reset(), keeping score, lives,
	 * difficulty and speed; the two dolphin flags are cleared in every case.
	 */
	public void delfinReset() {
		if(papaDelfin) {
		    shark1.noveHodnoty();
		    shark2.noveHodnoty();
		    shark3.noveHodnoty();
		    //spots
		    s1.reset();
		    s2.reset();
		    s3.reset();
		   	//danger
		    d1.reset();
		    d2.reset();
		    d3.reset();
		   	//food
		    f1.noveHodnoty();
		    f2.noveHodnoty();
		    f3.noveHodnoty();
		    //posuny a pohyb hry
		  	dangerOk = false;
		  	boatAnimation = false;
		  	nepresliOk = false;
		  	goSharks = false;
		  	checkRide = false;
		}
		papaDelfin = false;
		generateDelphin = false;
	}

	/**
	 * While play is set each call adds 0.025 to alpha until it reaches 1, so from 0 it takes about
	 * 40 calls; the next call pins alpha to 1, sets gameStart and moves to game state 1.
	 */
	public void alphaPlayTrue() {
			if(play) {
			if(alpha < 1f) {
				alpha += 0.025f;
			}
			else {
				alpha = 1f;
				gameStart = true;
					VegetablesSharks.gameState = 1;
			}

			setVisible(alpha);
			}
	}

	/**
	 * Fades out while play is false; unlike the fade-in it does not touch gameStart or the game
	 * state.
	 */
	public void alphaPlayFalse() {
			if(!play) {
			if(alpha >= 0f) {
				alpha -= 0.025f;
			}
			else {
				alpha = 0f;
			}
			setVisible(alpha);
			}
	}

	/**
	 * Applies one alpha to the score item, life HUD and pause button while keeping their RGB, then
	 * passes it to every shark, food, spot, danger and the dolphin.
	 */
	public void setVisible(float alpha) {
			//prvky ktore vystupuju
			scoreItem.setColor(scoreItem.getColor().r, scoreItem.getColor().g, scoreItem.getColor().b, alpha);
			hudLife.getItem().setColor(hudLife.getItem().getColor().r, hudLife.getItem().getColor().g, hudLife.getItem().getColor().b, alpha);
			pauseButton.getItem().setColor(pauseButton.getItem().getColor().r, pauseButton.getItem().getColor().g, pauseButton.getItem().getColor().b, alpha);

			//vsetky
			shark1.animateVisible(alpha);
			shark2.animateVisible(alpha);
			shark3.animateVisible(alpha);
			//jedlo
			f1.animateVisible(alpha);
			f2.animateVisible(alpha);
			f3.animateVisible(alpha);
			//spot
			s1.animateVisible(alpha);
			s2.animateVisible(alpha);
			s3.animateVisible(alpha);
			//danger
			d1.animateVisible(alpha);
			d2.animateVisible(alpha);
			d3.animateVisible(alpha);
			//delphin
			delfin.animateVisible(alpha);
	}

	//zapinanie jednotlivych tem
	public void basicTheme() {
			//anim
			boat.anim.setCurrFrame(0);
			// Day theme: boat frame 0, with no stars, moon or sun, and white sea, clouds and
			// islands.
			stars.setVisible(false);
			moon.setVisible(false);
			sun.setVisible(false);
			seaup.setColor(defaultColor);
			seadown.setColor(defaultColor);
			sky.setColor(defaultColorSky);
			// i runs 1 to 4 and colours mountains i1 to i4, clouds mrak1 to mrak4 in oblaky1 and
			// oblak1 to oblak4 in oblaky2, plus mrak1 to mrak2 in oblaky2 when i <= 2 and islands
			// ostrov1 to ostrov3 when i <= 3; the three themes differ only in colours.
			for(int i = 1; i <= 4; i++) {
				hory = sceneLoader.getRoot().getCompositeById("zatisie").getImageById("i" + i);
				hory.setColor(defaultColorHory);
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky1").getImageById("mrak" + i);
				oblaky.setColor(defaultColor);
				if(i <= 2) {
					oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("mrak" + i);
					oblaky.setColor(defaultColor);
				}
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("oblak" + i);
				oblaky.setColor(defaultColor);
				if(i <= 3) {
					ostrovy = sceneLoader.getRoot().getCompositeById("ostrovy").getImageById("ostrov" + i);
					ostrovy.setColor(defaultColor);
				}
			}
	}

	/**
	 * Night theme: boat frame 1 with stars and the moon shown, using the same image loop as
	 * basicTheme() with the night colour set.
	 */
	public void pirateTheme() {
			//anim
			boat.anim.setCurrFrame(1);
			stars.setVisible(true);
			moon.setVisible(true);
			sun.setVisible(false);
			seaup.setColor(nightColorSea);
			seadown.setColor(nightColorSea);
			sky.setColor(nightColorSky);
			for(int i = 1; i <= 4; i++) {
				hory = sceneLoader.getRoot().getCompositeById("zatisie").getImageById("i" + i);
				hory.setColor(nightColorHory);
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky1").getImageById("mrak" + i);
				oblaky.setColor(nightColorOblaky);
				if(i <= 2) {
					oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("mrak" + i);
					oblaky.setColor(nightColorOblaky);
				}
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("oblak" + i);
				oblaky.setColor(nightColorOblaky);
				if(i <= 3) {
					ostrovy = sceneLoader.getRoot().getCompositeById("ostrovy").getImageById("ostrov" + i);
					ostrovy.setColor(nightColorOstrovy);
				}
			}
	}

	/**
	 * Boat frame 2 with the sun shown; clouds get plain white, and sea and islands get copies of
	 * vikingColor.
	 */
	public void vikingTheme() {
			//anim
			boat.anim.setCurrFrame(2);
			stars.setVisible(false);
			moon.setVisible(false);
			sun.setVisible(true);
			seaup.setColor(vikingColorSea);
			seadown.setColor(vikingColorSea);
			sky.setColor(vikingColorSky);
			for(int i = 1; i <= 4; i++) {
				hory = sceneLoader.getRoot().getCompositeById("zatisie").getImageById("i" + i);
				hory.setColor(vikingColorHory);
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky1").getImageById("mrak" + i);
				oblaky.setColor(vikingColorOblaky);
				if(i <= 2) {
					oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("mrak" + i);
					oblaky.setColor(vikingColorOblaky);
				}
				oblaky = sceneLoader.getRoot().getCompositeById("oblaky2").getImageById("oblak" + i);
				oblaky.setColor(vikingColorOblaky);
				if(i <= 3) {
					ostrovy = sceneLoader.getRoot().getCompositeById("ostrovy").getImageById("ostrov" + i);
					ostrovy.setColor(vikingColorOstrovy);
				}
			}
	}

	/**
	 * If the theme is not owned yet, it is stored and reported only with at least 200 games played
	 * and a best score of 30. If it is already owned, the unlock is only reported again. Example:
	 * 250 games with a best of 25 does nothing and the check repeats at the next game over.
	 */
	public void odomkniPirateTheme() {
			if(!jePiratTema) {
				if(!VegetablesSharks.getPirateTheme()) {
                 	if(VegetablesSharks.getGamesPlayed() >= 200) {
                   		if(VegetablesSharks.getBestScore() >= 30) {
                     		VegetablesSharks.setPirateTheme(true);
                     		VegetablesSharks.googleServices.unlockPirateTheme();
					   		jePiratTema = true;
                   		}
				  	}
		  		}
		  		else if (VegetablesSharks.getPirateTheme()) {
                	VegetablesSharks.googleServices.unlockPirateTheme();
					jePiratTema = true;
		  		}
			}
	}

	/**
	 * Same scheme as odomkniPirateTheme() with thresholds of 300 games played and a best score of
	 * 50.
	 */
	public void odomkniVikingTheme() {
			if(!jeVikingTema) {
				if(!VegetablesSharks.getVikingTheme()) {
                 	if(VegetablesSharks.getGamesPlayed() >= 300) {
                   		if(VegetablesSharks.getBestScore() >= 50) {
                     		VegetablesSharks.setVikingTheme(true);
                     		VegetablesSharks.googleServices.unlockVikingTheme();
					   		jeVikingTema = true;
                   		}
				  	}
		  		}
		  		else if (VegetablesSharks.getVikingTheme()) {
                	VegetablesSharks.googleServices.unlockVikingTheme();
					jeVikingTema = true;
		  		}
			}
	}

	/**
	 * Called every playing frame; with animujScore set, the scale grows by 0.002 up to 1.03 and
	 * then shrinks back to 1, clearing animujScore. That is about 15 frames each way, so there is
	 * one pulse per scored ride.
	 */
	public void animateScoreHud() {
			//animate score

			if(animujScore) {
				if(!smerScoreAnimate) {
					if(scaleScoreAnimate < 1.03f) {
						scaleScoreAnimate += 0.002f;
					}
					else {
						scaleScoreAnimate = 1.03f;
						smerScoreAnimate = true;
					}
				}
				else if(smerScoreAnimate) {
					if(scaleScoreAnimate > 1f) {
						scaleScoreAnimate -= 0.002f;
					}
					else {
						scaleScoreAnimate = 1f;
						smerScoreAnimate = false;
						animujScore = false;
					}
				}
				scoreItem.setScale(scaleScoreAnimate);
			}
	}
}
