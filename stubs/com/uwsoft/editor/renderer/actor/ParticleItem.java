package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the Overlap2D runtime's particle item: a plain actor, as the effects are not
 * shipped.
 */
public class ParticleItem extends Actor {
}
