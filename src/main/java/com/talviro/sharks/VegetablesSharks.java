/*
 * Runs the libGDX application for the game. create seeds default preferences, picks virtual
 * viewport sizes from the resolution name and starts a loading screen. render only advances that
 * loading screen until it sets isCreateGame; then it builds every stage around one shared camera
 * and resource manager, installs an input multiplexer and signs in to the Google services. From
 * then on each frame acts the game stage unless paused, routes input to the stage matching the
 * static gameState, and draws the game stage with that state's overlay on top. Device keys change
 * gameState, and static accessors persist settings through Preferences.
 */
package com.talviro.sharks;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;

public class VegetablesSharks extends ApplicationAdapter {
	
	
	/**
	 * Latches the BACK key so one press makes one transition; it is cleared only once the key is
	 * released.
	 */
	private boolean buttonPressed;
	/**
	 * False until the stages exist; render uses it to choose between the loading path and the
	 * stage path, and to run the build block once.
	 */
	private boolean vytvor;
	
	private GameStage gameStage;
	private MenuStage menuStage;
	private StatStage statStage;
	private QuitStage quitStage;
	private TutorialStage tutorialStage;
	private ThemeStage themeStage;
	
	/**
	 * Public and static, so code elsewhere can change it; render compares it with oldGameState on
	 * the next frame and reroutes input.
	 */
	public static int gameState = 1; //1. hrajem  0. zacinam  2.konec  3.quit from game  4-tutorial 5-theme screen
	
	private OrthographicCameraWithVirtualViewport camera;
	private PlatformerResourceManager resourceManager;

	private LoadingScreen loading;
	
	/**
	 * When true, render skips gameStage.act but still draws every stage.
	 */
	public static boolean pause;
	
	private InputMultiplexer inputMultiplexer;
	private VirtualViewPort virtualViewport;
	/**
	 * State whose stage last got input; -1 from create makes the first built frame route input.
	 */
	private int oldGameState;
	
	public static IGoogleServices googleServices;
	public static IabInterface iab;
	private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
	
	public static Preferences prefs;
	
	/**
	 * Stores the platform services in statics before create runs.
	 */
	public VegetablesSharks(IGoogleServices googleServices, IabInterface iab) {
		VegetablesSharks.googleServices = googleServices;
		VegetablesSharks.iab = iab;
	}
	
	@Override
	public void create () {


		prefs = Gdx.app.getPreferences("VegetablesSharks");
		
		// Each default is written only when its key is missing, so stored values survive restarts.
		if (!prefs.contains("bestScore")) {
			prefs.putInteger("bestScore", 0);
		}
		if (!prefs.contains("gamesPlayed")) {
			prefs.putInteger("gamesPlayed", 0);
		}
		// On first run "sound" is put as false, then setSound overwrites it with true and flushes;
		// "tutorial" goes the same way.
		if (!prefs.contains("sound")) {
			prefs.putBoolean("sound", false);
			setSound(true);
		}
		if (!prefs.contains("tutorial")) {
			prefs.putBoolean("tutorial", false);
			setTutorial(true);
		}
		if (!prefs.contains("actualTheme")) {
			prefs.putInteger("actualTheme", 0);
		}
		// Pirate and viking themes start false; their setters flush, which also writes the earlier
		// unflushed defaults.
		if (!prefs.contains("pirateTheme")) {
			prefs.putBoolean("pirateTheme", false);
			setPirateTheme(false);
		}
		if (!prefs.contains("vikingTheme")) {
			prefs.putBoolean("vikingTheme", false);
			setVikingTheme(false);
		}

		
		resourceManager = new PlatformerResourceManager();
		resourceManager.initPlatformerResources();
		
		// The "orig" branch doubles every size used by the other branch, e.g. 640 becomes 1280.
		if (resourceManager.currentResolution.name.equals("orig")) {
			multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(1280f, 1920f, 1440f, 2280f);
		}
		else {
			multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(640f, 960f, 720f, 1140f);
		}
		
		virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
        camera.position.set(0,0,0);
         
		loading = new LoadingScreen();   
 
		pause = false;
		// Starts on state 0, so the first built frame acts and routes input to menuStage.
		gameState = 0;
		oldGameState = -1;
		vytvor = false;

		Gdx.app.setLogLevel(Application.LOG_INFO);
	}

	@Override
	public void render () {
		
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();

		
		// The stages are still null here, so only the loading screen may act.
		if(vytvor == false){ //TU SA IDE NACITAT YSKOR
			loading.act(Gdx.graphics.getDeltaTime());
			
		}else{
			
			// The game world keeps running behind every overlay stage.
			if(pause == false)
				gameStage.act();
			
			//aj ked bude pause tak sa aj tak ma vykreslit len bez update
			
			switch(gameState){
				
				case 0:
					menuStage.act();
					// Input is rerouted only on a state change: clearing first leaves exactly one
					// stage receiving input.
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(menuStage);
						oldGameState = 0;
					}
					break;
				case 1:
					// State 1 has no extra act because gameStage already acted above.
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(gameStage);
						oldGameState = gameState;
					}
					break;
				case 2:
					statStage.act();
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(statStage);
						oldGameState = 2;
					}	
					break;
				case 3:
					quitStage.act();
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(quitStage);
						oldGameState = gameState;
					}	
					break;	
				case 4:
					tutorialStage.act();
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(tutorialStage);
						oldGameState = 4;
					}	
					break;		
				case 5:
					themeStage.act();
					if(oldGameState != gameState){
						inputMultiplexer.clear();
						inputMultiplexer.addProcessor(themeStage);
						oldGameState = gameState;
					}	
					break;	
					
			}
				
			
			// Drawn first each frame so any overlay stage in the next switch appears on top; state
			// 1 adds nothing.
			gameStage.draw();//sem sa dostane hra v kazdej situacii
			
			switch(gameState){ //ostatne stages su viditelne len v niektorych situaciach
			
				case 0:
					menuStage.draw();
					break;
				case 1:
			
					break;
				case 2:
					statStage.draw();
					break;
				case 3:
					quitStage.draw();
					break;	
				case 4:
					tutorialStage.draw();
					break;
				case 5:
					themeStage.draw();
					break;
					
			}
		
		}
		
		// Runs after this frame's drawing, so the new stages first render on the next frame;
		// setting vytvor at the end keeps it from running again.
		if(loading.isCreateGame == true && vytvor == false){
			
			// Resources are fully loaded before any stage is given the manager.
			resourceManager.initAllResources(); 

			gameStage = new GameStage(resourceManager);
			menuStage = new MenuStage(gameStage, resourceManager);	
			statStage = new StatStage(gameStage, resourceManager);	
			quitStage = new QuitStage(gameStage, resourceManager);	
			tutorialStage = new TutorialStage(gameStage, resourceManager);
			themeStage = new ThemeStage(gameStage, resourceManager);
			
			// One shared camera lets resize update every stage at once.
			gameStage.getViewport().setCamera(camera);
	        menuStage.getViewport().setCamera(camera); 
	        statStage.getViewport().setCamera(camera); 
	        quitStage.getViewport().setCamera(camera); 
	        tutorialStage.getViewport().setCamera(camera); 
	        themeStage.getViewport().setCamera(camera); 
	        
	        // Starts empty; the next render fills it because oldGameState (-1) differs from
	        // gameState.
	        inputMultiplexer = new InputMultiplexer();
	        
	        Gdx.input.setInputProcessor(inputMultiplexer);
			
			googleServices.signIn(); //vytvorenie signIn klienta
			
			vytvor = true;
			loading.dispose();
		}
		
		deviceButtons();
	}
	
	
	@Override
    public void resize(int width, int height) {
        super.resize(width, height);
        
        // The camera position is half of the larger virtual size: 1440x2280 gives 720,1140 and
        // 720x1140 gives 360,570.
        VirtualViewPort virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.setVirtualViewPort(virtualViewport);
        camera.updateViewport();
        
        if (resourceManager.currentResolution.name.equals("orig")) {
            camera.position.set(720, 1140, 0);
        }
        else {
            camera.position.set(360, 570, 1);
        }
        
        // resize can run before loading finishes, when the stages are still null.
        if (gameStage != null)
            gameStage.getViewport().setCamera(camera);
        if (menuStage != null)
            menuStage.getViewport().setCamera(camera);
        if (statStage != null)
            statStage.getViewport().setCamera(camera);
        if (quitStage != null)
            quitStage.getViewport().setCamera(camera);
        if (tutorialStage != null)
            tutorialStage.getViewport().setCamera(camera);
        if (themeStage != null)
            themeStage.getViewport().setCamera(camera);
        loading.resize();
    }
	
	@Override
    public void pause() {
        pause = true;
        // The song exists only once the stages are built.
        if (gameStage != null)
            gameStage.zvuk.pauseSong();
        super.pause();
    }


    @Override
    public void resume() {
        pause = false;
        // Before loading has made the stages there is nothing to show or play yet.
        if (gameStage != null) {
            // Keeps render on the stage path after resuming.
            vytvor = true;
            gameStage.zvuk.playSong();
        }
        super.resume();
    }
    

    
    /**
     * Handles Android keys each frame. BACK is edge-triggered: 0 goes to 3, 1 resets the round and
     * goes to 0, 2 goes to 0, 4 resets the tutorial and goes to 0, 5 goes to 0 or 2 depending on
     * themeIndexStage; state 3 has no case, so BACK does nothing there.
     */
    private void deviceButtons(){
    	
        //tlacidlo na androide
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
      
        //tlacidlo BACK
        if((Gdx.input.isKeyPressed(Keys.BACK) == true) && (buttonPressed == false)){ 
        	
        	switch(gameState){
        		case 0:
        			 gameState = 3;
        			 break;
        		case 1:
        			// Clears the round's play flags, score, labels and dolphin and boat animation,
        			// then resets the theme stage before returning to the menu.
        			gameStage.play = false;
        			gameStage.gameStart = false;
        			gameStage.scoreLabel.setText("0");
        			gameStage.setVisible(0);
        			gameStage.alpha = 0;
        			gameStage.helpLabel.setVisible(false);
        			gameStage.delfinLabel.setVisible(false);
        			gameStage.delfinLabel.setY(-250f);
        			 gameStage.papaDelfin = false;
        			 gameStage.generateDelphin = false;
        			 gameStage.boatAnimation = false;
        			themeStage.reset();
        			 gameState = 0;
        			 break;
        		case 2:
        			gameState = 0;      
        			break;
        		case 4:
        				 tutorialStage.reset();
        				 gameState = 0;    
        				 break;
        		case 5:  
       				 	if(gameStage.themeIndexStage == false)
       				 		gameState = 0;
       				 	else{
       				 		gameState = 2;
       				 	}
       				 	break; 
 
        	}
        	
            // Any handled BACK press also unpauses.
            if(pause == true)	pause = false;
    		buttonPressed = true;
        }
        
        // Releasing BACK re-arms the latch.
        if((Gdx.input.isKeyPressed(Keys.BACK) == false) && (buttonPressed == true)){
        	buttonPressed = false;
        }
        
        
      //tlacidlo MENU
        if(Gdx.input.isKeyPressed(Keys.MENU) == true){ 
        	
        	// MENU is not latched; once gameState is 0 further frames of the held key skip the
        	// reset. It resets the round from any state above 0, including quit, tutorial and
        	// theme.
        	if(gameState > 0){ //ak som v hernom/statistic stage tak chcem zresetovat score 
        		gameStage.play = false;
    			gameStage.gameStart = false;
    			gameStage.scoreLabel.setText("0");
    			gameStage.setVisible(0);
    			gameStage.alpha = 0;
    			gameStage.helpLabel.setVisible(false);
    			gameStage.delfinLabel.setVisible(false);
    			gameStage.delfinLabel.setY(-250f);
    			 gameStage.papaDelfin = false; 
    			 gameStage.generateDelphin = false; 
    			 gameStage.boatAnimation = false;
    			themeStage.reset();
    			 gameState = 0;
        	}
        	
            if(pause == true)	pause = false; 
        }
        
        //tlacidlo HOME napr z NOTI - vzdy koniec
        if(Gdx.input.isKeyPressed(Keys.HOME) == true){ 
			 pause = false;
	         Gdx.app.exit();
        }


    }
	
	

    
    /**
     * Each setter flushes right away so the value persists even if the app is killed; getters read
     * the stored value.
     */
    public static void setBestScore(int val){
    	prefs.putInteger("bestScore", val);
        prefs.flush();
    }
    
   public static int getBestScore(){
    	 return prefs.getInteger("bestScore");
   }
    
   public static void setGamesPlayed(int val){
	   	prefs.putInteger("gamesPlayed", val);
	       prefs.flush();
	}
	   
 public static int getGamesPlayed(){
	    	 return prefs.getInteger("gamesPlayed");
	   }

 
 public static void setSound(boolean val){
	   	prefs.putBoolean("sound", val);
	       prefs.flush();
	}
	   
public static boolean getSound(){
	    	 return prefs.getBoolean("sound");
	   }
  
public static void setTutorial(boolean val){
	   	prefs.putBoolean("tutorial", val);
	       prefs.flush();
	}
	   
public static boolean getTutorial(){
	    	 return prefs.getBoolean("tutorial");
	   }

public static void setActualTheme(int val){
	   	prefs.putInteger("actualTheme", val);
	       prefs.flush();
	}
	   
public static int getActualTheme(){
	    	 return prefs.getInteger("actualTheme");
	   }

public static void setPirateTheme(boolean val){
	   	prefs.putBoolean("pirateTheme", val);
	       prefs.flush();
	}
	   
public static boolean getPirateTheme(){
	    	 return prefs.getBoolean("pirateTheme");
	   }

public static void setVikingTheme(boolean val){
	   	prefs.putBoolean("vikingTheme", val);
	       prefs.flush();
	}
	   
public static boolean getVikingTheme(){
	    	 return prefs.getBoolean("vikingTheme");
	   }

 
}
