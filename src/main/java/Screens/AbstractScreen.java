package Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Base of every screen. Its stage, tables and input are static, so the game's helper classes
 * (ui, touch) reach the ones of the screen shown last.
 */
public abstract class AbstractScreen implements Screen {
    /**
     * Replaced on every show; whichever screen was shown last owns them.
     */
    public static Stage stage;
    public static Skin skin;
    public static Table table, table2, table3;
    public static InputMultiplexer inputMultiplexer;

    /**
     * Read once at class load, like the dialogs' sizes.
     */
    public static int width = Gdx.graphics.getWidth();
    public static int height = Gdx.graphics.getHeight();

    @Override
    public void show() {
        stage = new Stage();
        // The skin must be assigned before the first show, since the tables are built with it.
        table = new Table(skin);
        table2 = new Table(skin);
        table3 = new Table(skin);
        // Three full-screen tables share the stage; ones added later draw on top.
        for (Table t : new Table[]{table, table2, table3}) {
            t.setFillParent(true);
            stage.addActor(t);
        }
        // The stage is first in the multiplexer, so it sees input before any processor a screen
        // adds.
        inputMultiplexer = new InputMultiplexer(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true keeps the camera centred on the resized viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
