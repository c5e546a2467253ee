package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.script.IScript;

/**
 * Stand-in for the Overlap2D runtime's composite item. The editor's scenes are not shipped, so an
 * item looked up by id is made on the first lookup, as a child of this composite, at (0, 0) with a
 * placeholder size of 100 x 100 scene units and blank art; the same id gives the same item again.
 */
public class CompositeItem extends Group {

	private static final float PLACEHOLDER_SIZE = 100;

	public float mulX;
	public float mulY;
	private final BitmapFont font;
	private final Array<IScript> scripts = new Array<IScript>();

	public CompositeItem(float mulX, float mulY, BitmapFont font) {
		this.mulX = mulX;
		this.mulY = mulY;
		this.font = font;
		setSize(PLACEHOLDER_SIZE * mulX, PLACEHOLDER_SIZE * mulY);
	}

	public void addScript(IScript script) {
		scripts.add(script);
		script.init(this);
	}

	@Override
	public void act(float delta) {
		for (IScript script : scripts) {
			script.act(delta);
		}
		super.act(delta);
	}

	public CompositeItem getCompositeById(String id) {
		CompositeItem found = find(id, CompositeItem.class);
		return found != null ? found : add(id, new CompositeItem(mulX, mulY, font));
	}

	public ImageItem getImageById(String id) {
		ImageItem found = find(id, ImageItem.class);
		return found != null ? found : placeholder(id, new ImageItem());
	}

	public Image9patchItem getNinePatchById(String id) {
		Image9patchItem found = find(id, Image9patchItem.class);
		return found != null ? found : placeholder(id, new Image9patchItem());
	}

	public LabelItem getLabelById(String id) {
		LabelItem found = find(id, LabelItem.class);
		return found != null ? found : add(id, new LabelItem(font, mulY));
	}

	public SpriteAnimation getSpriteAnimationById(String id) {
		SpriteAnimation found = find(id, SpriteAnimation.class);
		return found != null ? found : placeholder(id, new SpriteAnimation());
	}

	public ParticleItem getParticleById(String id) {
		ParticleItem found = find(id, ParticleItem.class);
		return found != null ? found : placeholder(id, new ParticleItem());
	}

	private <T extends Actor> T find(String id, Class<T> type) {
		for (Actor child : getChildren()) {
			if (type.isInstance(child) && id.equals(child.getName())) {
				return type.cast(child);
			}
		}
		return null;
	}

	private <T extends Actor> T placeholder(String id, T item) {
		item.setSize(PLACEHOLDER_SIZE * mulX, PLACEHOLDER_SIZE * mulY);
		return add(id, item);
	}

	private <T extends Actor> T add(String id, T item) {
		item.setName(id);
		addActor(item);
		return item;
	}
}
