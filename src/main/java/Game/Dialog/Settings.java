/*
 * Builds and shows a settings dialog that holds a logo image and a single Close button, which
 * hides it. loadDialog must run before showDialog, which sizes, fades in and centres the dialog
 * built there. No flag is set or cleared, so closing it does nothing but hide it.
 */
package Game.Dialog;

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

public class Settings {

    static TextButton close;

    static Image logo;

    static Table table,table2;

    /**
     * Screen size is captured once when the class initialises. The Close button is height/6 wide
     * and width/7 tall, for example 320 by 154 on a 1080x1920 screen.
     */
    static int width = Gdx.graphics.getWidth();
    static int height = Gdx.graphics.getHeight();

    static Dialog dialog;

    public static void loadDialog(Skin skin) {

        logo = new Image();
        logo.setDrawable(new TextureRegionDrawable( new TextureRegion( new Texture(Gdx.files.internal("tex/settings.png")))));

        close = new TextButton("Close",skin);

        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                if(e.getListenerActor() == close) {
                    dialog.hide();
                }
            }
        };

        close.addListener(listener);


        // Creating tables

        table = new Table(skin);
        table.setFillParent(true);

        table2 = new Table(skin);
        table2.setFillParent(true);

        // General dialog
        dialog = new Dialog("", skin);

        // Columns
        dialog.getButtonTable().left();
        dialog.getButtonTable().add(close).width(height / 6).height(width / 7);

        // Rows
        dialog.getContentTable().top();
        dialog.getContentTable().add(logo).width( width / 1.5f ).height(width / 3.5f).top();

        // Computes the layout up front from the cells just added.
        dialog.invalidateHierarchy();
        dialog.invalidate();
        dialog.layout();

        dialog.addActor(table);
        dialog.addActor(table2);

    }

    public static void showDialog(Stage stage) {
        // The background's minimum size is enlarged before show, so the dialog opens at least
        // 1/1.2 of the width and 1/2.5 of the height.
        dialog.getBackground().setMinWidth(width / 1.2f);
        dialog.getBackground().setMinHeight(height / 2.5f);

        // Fades in from transparent over 0.4 seconds, then centres the dialog on whole pixels
        // using the size it has after show.
        dialog.show(stage, Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.4f, Interpolation.linear)));

        dialog.setPosition(Math.round((stage.getWidth() - dialog.getWidth()) / 2), Math.round((stage.getHeight() - dialog.getHeight()) / 2));
    }

}
