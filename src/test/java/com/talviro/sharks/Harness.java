package com.talviro.sharks;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.IntSet;
import com.uwsoft.editor.renderer.actor.CompositeItem;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs VegetablesSharks on libGDX's headless backend frame by frame, as the desktop backend does,
 * with a 480 x 760 screen, a GL20 that draws nothing, and keys and touches made by the test.
 */
class Harness {

	static final int WIDTH = 480, HEIGHT = 760;
	static boolean exited;
	static final List<String> opened = new ArrayList<String>();
	private static Keys keys;

	final Services services = new Services();
	final Billing billing = new Billing();
	final VegetablesSharks game = new VegetablesSharks(services, billing);

	/** Starts the game with cleared preferences and renders until the menu takes input. */
	Harness() {
		if (keys == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config) {
				@Override
				public void exit() {
					exited = true;
				}
			};
			Gdx.graphics = new Screen();
			Gdx.gl = Gdx.gl20 = gl();
			Gdx.input = keys = new Keys();
			Gdx.audio = new MockAudio() {
				@Override
				public Music newMusic(FileHandle file) {
					return new Tune();
				}
			};
			Gdx.net = new HeadlessNet(config) {
				@Override
				public boolean openURI(String uri) {
					opened.add(uri);
					return true;
				}
			};
		}
		exited = false;
		opened.clear();
		keys.pressed.clear();
		Gdx.app.getPreferences("VegetablesSharks").clear();
		Gdx.app.getPreferences("VegetablesSharks").flush();
		game.create();
		game.resize(WIDTH, HEIGHT);
		frames(4);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** Presses a key for one frame and lets it go on the next. */
	void key(int keycode) {
		keys.pressed.add(keycode);
		frames(1);
		keys.pressed.remove(keycode);
		frames(1);
	}

	/** The stage that takes input now, reached through the game's InputMultiplexer. */
	Stage stage() {
		return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().first();
	}

	CompositeItem root(Stage stage) {
		return (CompositeItem) stage.getActors().first();
	}

	/** The item with that id on the scene of the stage that takes input now. */
	CompositeItem item(String id) {
		return root(stage()).getCompositeById(id);
	}

	/** Touches the actor at its centre: a touch-down and a touch-up event, as the stage sends them. */
	void touch(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			event.setStageX(centre.x);
			event.setStageY(centre.y);
			actor.fire(event);
		}
	}

	/** Touches the item with that id on the scene of the stage that takes input now. */
	void touch(String id) {
		touch(item(id));
	}

	/** Renders frames until the state is reached, at most the given count, and one more to route input. */
	void framesUntilState(int state, int most) {
		for (int i = 0; i < most && VegetablesSharks.gameState != state; i++) {
			frames(1);
		}
		frames(1);
	}

	/** Plays from the menu with the tutorial off until the round runs. */
	GameStage startRound() {
		VegetablesSharks.setTutorial(false);
		touch("play");
		framesUntilState(1, 100);
		return gameStage();
	}

	/**
	 * Renders one pass of the sharks, from the barrels' drop until the sharks have swum across,
	 * touching every shark in play whose choice is not the one asked for: to eat a barrel it
	 * should eat and leave one it should not, or the other way round.
	 */
	void pass(boolean right) {
		GameStage game = gameStage();
		boolean swam = false;
		for (int i = 0; i < 1500 && !(swam && !game.goSharks); i++) {
			swam |= game.goSharks;
			for (String id : new String[] { "shark1", "shark2", "shark3" }) {
				Shark shark = get(game, id);
				Food food = get(shark, "food");
				if ((Boolean) get(shark, "jePouzity") && !(Boolean) get(shark, "dojedli")
						&& ((Boolean) get(shark, "facka") == food.isMaJest()) == right) {
					touch(id);
				}
			}
			frames(1);
		}
	}

	boolean musicPlaying() {
		return ((Music) get(gameStage().zvuk, "song0")).isPlaying();
	}

	GameStage gameStage() {
		return get(game, "gameStage");
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object object, String name) {
		try {
			return (T) field(object, name).get(object);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object object, String name, Object value) {
		try {
			field(object, name).set(object, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object object, String name) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	private static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						((IntBuffer) args[2]).put(0, 1);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return name.equals("glCreateShader") || name.equals("glCreateProgram") ? 1 : 0;
					}
					if (type == boolean.class) {
						return false;
					}
					if (type == float.class) {
						return 0f;
					}
					return type == String.class ? "" : null;
				});
	}

	private static class Screen extends MockGraphics {
		@Override
		public int getWidth() {
			return WIDTH;
		}

		@Override
		public int getHeight() {
			return HEIGHT;
		}

		@Override
		public int getBackBufferWidth() {
			return WIDTH;
		}

		@Override
		public int getBackBufferHeight() {
			return HEIGHT;
		}

		@Override
		public float getDeltaTime() {
			return 1 / 60f;
		}
	}

	private static class Tune extends MockMusic {
		private boolean playing;

		@Override
		public void play() {
			playing = true;
		}

		@Override
		public void pause() {
			playing = false;
		}

		@Override
		public void stop() {
			playing = false;
		}

		@Override
		public boolean isPlaying() {
			return playing;
		}
	}

	private static class Keys extends MockInput {
		final IntSet pressed = new IntSet();
		private InputProcessor processor;

		@Override
		public boolean isKeyPressed(int key) {
			return pressed.contains(key);
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}

	/** Records what the game asks of the platform's services. */
	static class Services implements IGoogleServices {
		final List<String> calls = new ArrayList<String>();
		boolean signedIn;

		public void signIn() { calls.add("signIn"); signedIn = true; }
		public void signOut() { calls.add("signOut"); signedIn = false; }
		public boolean isSignedIn() { return signedIn; }
		public void showAwards() { calls.add("showAwards"); }
		public void showScores() { calls.add("showScores"); }
		public void unlockGamesPlayedAcievements(int plays) { calls.add("played " + plays); }
		public void unlockScoreAchievements(int score) { calls.add("score " + score); }
		public void unlockPirateTheme() { calls.add("unlockPirateTheme"); }
		public void unlockVikingTheme() { calls.add("unlockVikingTheme"); }
		public void submitScore(long highScore) { calls.add("submit " + highScore); }
		public void rateGame() { calls.add("rateGame"); }
	}

	/** Records purchase requests and, like the billing stand-in, buys nothing. */
	static class Billing implements IabInterface {
		final List<String> calls = new ArrayList<String>();

		public void pirateTheme() { calls.add(SKU_PIRATE_THEME); }
		public void vikingTheme() { calls.add(SKU_VIKING_THEME); }
		public void processPurchases() { calls.add("processPurchases"); }
	}
}
