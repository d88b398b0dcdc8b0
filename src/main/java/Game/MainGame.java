/*
 * Game screen that sets up a fresh board each time it is shown. It then draws the map, the bars
 * and the stage every frame. show needs Map.loadWorld to have run first, because clearMap and
 * createMap read Map.map.
 */
package Game;

import Game.Dialog.Tutorial;

import Screens.AbstractScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MainGame extends AbstractScreen {
    static Stage gameStage;
    @Override
    public void show() {
        super.show();
        // Kept in a static field so static code, such as the pause button in ui, can reach this
        // screen's stage.
        gameStage=stage;
        Map.clearMap();
        Coords.resetCoords();
        ui.loadUI();
        touch.setTouch();

        // save.getTutorial always returns true, so the tutorial dialog opens on every show.
        if(save.getTutorial()) {
            Tutorial.showDialog(stage);
        }
        Map.createMap();
    }

    @Override
    public void render(float delta) {
        // Draw order sets layering: the tile map first, then the bars drawn by ui's own batch,
        // then stage actors on top.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        Map.worldUpdate();

        ui.drawUI();
        Animations.updateAnimations(delta);
        stage.draw();
        stage.act(delta);
        Tutorial.renderDialog();
    }

    @Override
    public void dispose() {
        super.dispose();
        Map.map.dispose();
        Map.renderer.dispose();
    }

    public static Stage getGameStage() {
        return gameStage;
    }
}
