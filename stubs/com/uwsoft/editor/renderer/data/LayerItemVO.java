package com.uwsoft.editor.renderer.data;

/**
 * Stand-in for the Overlap2D runtime's layer description. The game only declares a field of it.
 */
public class LayerItemVO {
}
