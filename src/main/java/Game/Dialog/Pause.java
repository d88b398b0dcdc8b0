/*
 * Builds and shows a pause dialog with a logo and Menu and Resume buttons, all kept in static
 * fields. loadDialog must run before pauseDialog, because pauseDialog sizes and shows the dialog
 * that loadDialog creates. pauseDialog raises the public pause flag. A click on either button
 * lowers the flag and hides the dialog, and Menu also switches the app to a new Menu screen.
 */
package Game.Dialog;

import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Pause {

    /**
     * Set to true by pauseDialog and back to false by either button's click; it is public and
     * static, so it can be read outside this class.
     */
    public static boolean pause = false;

    static TextButton menu,resume;
    static Image logo;

    /**
     * Read once when the class initialises, so a later window resize leaves these unchanged. Sizes
     * below are integer divisions of them: on a 1080x1920 screen a button is 1920/6 = 320 wide and
     * 1080/7 = 154 tall, with 1080/52 = 20 padding.
     */
    static int width = Gdx.graphics.getWidth();
    static int height = Gdx.graphics.getHeight();

    static Table table,table2;

    static Dialog dialog;

    public static void loadDialog(Skin skin) {

        logo = new Image();
        logo.setDrawable(new TextureRegionDrawable( new TextureRegion( new Texture(Gdx.files.internal("tex/pause.png")))));

        menu = new TextButton("Menu",skin);

        resume = new TextButton("Resume",skin);

        // One listener serves both buttons and picks its branch by comparing the actor it is
        // attached to.
        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                if(e.getListenerActor() == menu) {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new Menu());
                    dialog.hide();
                    pause = false;
                }
                if(e.getListenerActor() == resume) {
                    pause = false;
                    dialog.hide();
                }
            }
        };

        menu.addListener(listener);
        resume.addListener(listener);

        // Creating tables

        table = new Table(skin);
        table.setFillParent(true);

        table2 = new Table(skin);
        table2.setFillParent(true);

        // General dialog
        dialog = new Dialog("", skin);

        // Columns
        dialog.getButtonTable().add(menu).width(height / 6).height(width / 7).left().padRight(width / 52).padBottom(width / 52);
        dialog.getButtonTable().add(resume).width(height / 6).height(width / 7).left().padRight(width / 52).padBottom(width / 52);

        // Rows
        dialog.getContentTable().top();
        dialog.getContentTable().add(logo).width( width / 1.5f ).height(width / 3.5f).top();

        // Lays the dialog out now, so its size reflects the cells just added.
        dialog.invalidateHierarchy();
        dialog.invalidate();
        dialog.layout();

        dialog.addActor(table);
        dialog.addActor(table2);

    }

    public static void pauseDialog(Stage stage) {
        // The minimum size is raised before show, so the dialog opens at least 1/1.2 of the screen
        // width and 1/2.5 of its height.
        dialog.getBackground().setMinWidth(width / 1.2f);
        dialog.getBackground().setMinHeight(height / 2.5f);

        if(!pause) {
            pause = true;
        }

        // The dialog starts fully transparent and then fades in linearly over 0.4 seconds.
        dialog.show(stage, Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.4f, Interpolation.linear)));

        // Centres the dialog on the stage from its size after show, rounded to whole pixels.
        dialog.setPosition(Math.round((stage.getWidth() - dialog.getWidth()) / 2), Math.round((stage.getHeight() - dialog.getHeight()) / 2));
    }

}
