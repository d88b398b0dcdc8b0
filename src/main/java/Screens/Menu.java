/*
 * Menu screen with two buttons: Play replaces the current screen with a new MainGame, and Settings
 * opens the settings dialog on this screen's stage.
 */
package Screens;

import Game.Dialog.Settings;
import Game.MainGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu extends AbstractScreen {
    static TextButton play, settings;

    @Override
    public void show() {
        super.show();
        play = new TextButton("Play", skin);
        settings = new TextButton("Settings", skin);

        // One listener serves both buttons and tells them apart by the actor it is attached to.
        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                if (e.getListenerActor() == play) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainGame());
                }
                if (e.getListenerActor() == settings) {
                    Settings.showDialog(stage);
                }
            }
        };
        play.addListener(listener);
        settings.addListener(listener);

        // Sizes are integer fractions of the screen: on a 1080 by 1920 screen each button is 540
        // by 240, with 96 pixels below Play.
        table.add(play).width(width / 2).height(height / 8).padBottom(height / 20).row();
        table.add(settings).width(width / 2).height(height / 8);
    }

    @Override
    public void render(float delta) {
        // The screen is cleared to white first, since the base render only acts and draws the
        // stage.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render(delta);
    }
}
