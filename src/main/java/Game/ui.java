/*
 * Builds and draws the heads-up display: two bar textures and the current player's tile, drawn
 * with a private SpriteBatch, and three skin buttons laid into the inherited tables. One click
 * listener serves all three buttons and dispatches on which button fired. The move button toggles
 * moveable, which touch reads to choose between placing and panning. loadUI creates new textures,
 * batch and buttons on each call.
 */
package Game;

import Game.Dialog.Pause;

import Screens.AbstractScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ui extends AbstractScreen {
    static SpriteBatch batch;

    static Texture topbar;
    static Texture bottombar;

    public static ImageButton move;
    static ImageButton reset;
    static ImageButton pause;
    /**
     * false means touches place blocks; true means drags pan the camera.
     */
    static boolean moveable =false;

    public static void loadUI(){
        batch=new SpriteBatch();
        topbar=new Texture(Gdx.files.internal("tex/bar.png"));
        bottombar=new Texture(Gdx.files.internal("tex/bar1.png"));
        move = new ImageButton(skin, "move");
        reset = new ImageButton(skin, "reset");
        pause = new ImageButton(skin, "pause");

        // getListenerActor returns the button this listener is attached to, which identifies the
        // clicked button.
        ClickListener listener=new ClickListener(){
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                if (e.getListenerActor() == move) {
                    if(!moveable) {
                        moveable =true;
                        // Keeps the button's checked look in step with moveable.
                        move.setChecked(true);
                    }
                    else{
                        moveable =false;
                        move.setChecked(false);
                    }
                }
                if (e.getListenerActor() == reset) {
                    // Clears the board and Coords, which also clears both win flags, but not
                    // touch.redTurn.
                    Map.resetMap();
                    Coords.resetCoords();
                }
                if (e.getListenerActor() == pause) {
                    Pause.pauseDialog(MainGame.gameStage);
                }
            }
        };
        pause.addListener(listener);
        reset.addListener(listener);
        move.addListener(listener);

        table.top().right();
        // Buttons are square at a tenth of the screen height, e.g. 108 pixels on a 1080-high
        // screen.
        table.add(pause).width(height/10).height(height/10);

        table3.top().left();
        table3.add(reset).width(height/10).height(height/10).left();

        table2.bottom().right();
        table2.add(move).width(height/10).height(height/10).padRight(width/ 20);
    }

    static void drawUI(){
        batch.begin();
        // On a 1080-wide screen the bottom bar starts at x = 810 and is 270 by 240. The top bar
        // fills the top eighth of the height.
        batch.draw(bottombar,width-width/4f,0,width/4,width/4.5f);
        batch.draw(topbar,0,height-height/8,width,height/8);
        // Sized and placed from the width, e.g. a 108-pixel tile at x = 216 on a 1080-wide screen,
        // inside the top bar.
        batch.draw(showPlayerRegion(),width/5, height-width/10,width/10,width/10);
        batch.end();
    }

    /**
     * When redTurn is true red moves next, so this shows the tile for the player whose turn it is.
     */
    static TextureRegion showPlayerRegion(){
        if(touch.redTurn){
            return Block.splitTiles[0][0];
        }
        return Block.splitTiles[0][1];
    }
}
