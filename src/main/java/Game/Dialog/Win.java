/*
 * Builds a result dialog that shows the red or blue win image and offers Menu and Next Round
 * buttons. Call loadDialog first, then updateWinner to pick the image from the Coords win flags,
 * then showDialog, which also turns ads on. Next Round hides the dialog, resets the map and the
 * coordinates, and turns ads off. Menu switches the app to a new Menu screen.
 */
package Game.Dialog;

import Game.Coords;
import Game.Map;

import Screens.Menu;

import Start.StartGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Win {

    public static Dialog dialog;

    static Image red;
    static Image blue;

    static int width = Gdx.graphics.getWidth();
    static int height = Gdx.graphics.getHeight();

    static TextButton nextRound;
    static TextButton menu;

    static SpriteBatch batch;

    public static void loadDialog(Skin skin) {

        batch = new SpriteBatch();

        blue = new Image();
        blue.setDrawable(new TextureRegionDrawable( new TextureRegion( new  Texture(Gdx.files.internal("tex/bluewin.png")))));

        red = new Image();
        red.setDrawable(new TextureRegionDrawable( new TextureRegion( new Texture(Gdx.files.internal("tex/redwin.png")))));

        dialog = new Dialog("",skin);

        nextRound = new TextButton("Next Round",skin);

        menu = new TextButton("Menu",skin);

        // One listener serves both buttons and branches on the actor it is attached to; only Next
        // Round hides the dialog and turns ads off.
        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                if(e.getListenerActor() == nextRound) {
                    dialog.hide();

                    Map.resetMap();
                    Coords.resetCoords();

                    StartGame.handler.showAds(false);

                }
                if(e.getListenerActor() == menu) {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Menu());
                }
            }
        };

        nextRound.addListener(listener);
        menu.addListener(listener);

        // Menu is height/6 wide and Next Round is height/5 wide, both width/6 tall with a width/10
        // gap. On a 1080x1920 screen that is 320 and 384 wide, 180 tall, with 108 between them.
        dialog.getButtonTable().add(menu).width(height / 6).height(width / 6).left();
        dialog.getButtonTable().add(nextRound).width(height / 5).height(width / 6).padLeft(width / 10).right();

        dialog.getContentTable().top();

        // The red image fills the content until updateWinner replaces it, so the first layout has
        // a sized image.
        dialog.getContentTable().add(red).width( width / 1.2f ).height(width / 3.5f);

        dialog.invalidateHierarchy();
        dialog.invalidate();
        dialog.layout();

    }

    public static void updateWinner() {

        // clearChildren drops the previous image's cell, so results from earlier rounds do not
        // pile up. If both flags are set, both images are added side by side in one row; if
        // neither is set, the content stays empty.
        dialog.getContentTable().clearChildren();

        dialog.getContentTable().top();

        if(Coords.redWin) {
            dialog.getContentTable().add(red).width( width / 1.2f ).height(width / 3.5f).top();
        }

        if(Coords.blueWin) {
            dialog.getContentTable().add(blue).width( width / 1.2f ).height(width / 3.5f).top();
        }

    }

    public static void showDialog(Stage stage) {

        // Ads are turned on before the dialog appears, and the Next Round click turns them off.
        StartGame.handler.showAds(true);

        dialog.getBackground().setMinWidth(width / 1.2f);
        dialog.getBackground().setMinHeight(height / 2.5f);

        dialog.show(stage);
    }

}
