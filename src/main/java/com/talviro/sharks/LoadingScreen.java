/*
 * Draws a two-texture loading image with its own camera and sprite batch, and after a few frames
 * raises isCreateGame for outside code to read. act renders every frame, resize rebuilds the
 * virtual viewport for the current window, and dispose frees the batch and both textures.
 */
package com.talviro.sharks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class LoadingScreen extends Stage {

    private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
    private VirtualViewPort virtualViewport;
    private OrthographicCameraWithVirtualViewport camera;
    public boolean isCreateGame;
    private float timer;
    private SpriteBatch spriteBatch;
    private Texture pozadie;
    private Texture pozadie2;

    public LoadingScreen() {
        multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(1280f, 1920f, 1440f, 2280f);
        virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
        // 720 is half of the 1440 width handed to the builder, which centres the camera
        // horizontally.
        this.camera.position.set(720f, 0f, 0f);
        this.isCreateGame = false;
        spriteBatch = new SpriteBatch();
        pozadie = new Texture(Gdx.files.internal("load2.png"));
        pozadie2 = new Texture(Gdx.files.internal("load3.png"));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        this.render();
        // timer holds only the earlier deltas. At a steady 0.016 s, frame 1 adds 0.016; frame 2
        // finds 0.016 not greater than 0.016 and adds again; frame 3 finds 0.032 > 0.016 and sets
        // isCreateGame, and timer stops growing.
        if (timer > delta) {
            if (!isCreateGame) {
                this.isCreateGame = true;
            }
        } else {
            timer += delta;
        }
    }

    public void render() {
        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        // pozadie2 starts at y 2048, above pozadie at the origin, which stacks the two images
        // vertically.
        spriteBatch.draw(pozadie2, 0, 2048);
        spriteBatch.draw(pozadie, 0, 0);
        spriteBatch.end();
    }

    public void resize() {
        VirtualViewPort virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.setVirtualViewPort(virtualViewport);
        camera.updateViewport();
        // Unlike the constructor, resize also centres y at 1140, half of the 2280 height handed to
        // the builder.
        camera.position.set(720f, 1140f, 0f);
    }

    @Override
    public void dispose() {
        super.dispose();
        spriteBatch.dispose();
        pozadie.dispose();
        pozadie2.dispose();
    }

}
