/*
 * Runs a four-page tutorial dialog: each page shows a header image with a caption, and the last
 * page shows the move and reset icons with their captions. The public page counter decides which
 * page the shared Next listener builds. After page 4 the counter is set to 0, so the next tap
 * wraps back to page 1. showDialog raises showAnimation, and while it is set each renderDialog
 * call advances the tutorial animation and puts its current frame in an image inside a
 * right-aligned overlay table. Close lowers the flag again, and loadDialog must run before either
 * of the other methods.
 */
package Game.Dialog;

import Game.Animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class Tutorial {

    static int width = Gdx.graphics.getWidth();
    static int height = Gdx.graphics.getHeight();

    static TextButton next,close;

    static Image image,anim,move,reset;

    /**
     * Number of the page on screen, from 1 to 4. Next increments it before building the page, and
     * neither Close nor loadDialog resets it, so reopening the dialog keeps the count.
     */
    public static int page = 1;

    static Dialog dialog;

    static Table table[];

    /**
     * Gates renderDialog; it is true only between showDialog and a Close click or the next
     * loadDialog.
     */
    public static boolean showAnimation = false;

    public static void loadDialog(Skin skin) {

        showAnimation = false;

        image = new Image();
        image.setDrawable(new TextureRegionDrawable( new TextureRegion( new Texture(Gdx.files.internal("tex/tut.png")))));

        move = new Image();
        move.setDrawable(skin.getDrawable("move_up"));

        reset = new Image();
        reset.setDrawable(skin.getDrawable("restart_up"));

        anim = new Image();

        // General dialog
        dialog = new Dialog("", skin);

        // Creating tables

        table = new Table[10];
        // Ten fill-parent tables are created, and only table[6], which holds the animation, is
        // added to the dialog.
        for(int i=0;i<table.length;i++) {
            table[i] = new Table(skin);
            table[i].setFillParent(true);
        }

        // A wrapped label takes its width from its cell, so every label cell below is given an
        // explicit width.
        Label l1 = new Label("Tap next to a block to set a block.",skin);
        l1.setWrap(true);
        l1.setAlignment(Align.center);

        Label l2 = new Label("You win if you have five blocks of the same color in a row or diagonal.",skin);
        l2.setWrap(true);
        l2.setAlignment(Align.center);

        Label l3 = new Label("You can zoom in and out with two fingers on screen.",skin);
        l3.setWrap(true);
        l3.setAlignment(Align.center);

        Label l4 = new Label("On this button you can move the field of blocks.",skin);
        l4.setWrap(true);
        l4.setAlignment(Align.center);

        Label l5 = new Label("This button is there to reset the game.",skin);
        l5.setWrap(true);
        l5.setAlignment(Align.center);

        close = new TextButton("Close",skin);

        next = new TextButton("Next",skin);

        ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                super.clicked(e, x, y);
                // Trace from page 1: taps give 2 (l2), then 3 (l3), then 4 (icons, with page set
                // to 0), and the next tap makes it 1, which restores l1 and the overlay.
                if(e.getListenerActor() == next) {
                    page++;
                    if(page == 1) {
                        // Each page clears the content table and re-adds the shared header image
                        // before its own content, since clear drops every cell.
                        dialog.getContentTable().clear();
                        dialog.getContentTable().top();
                        dialog.getContentTable().add(image).width( width / 1.3f ).height(width / 3.5f).row();
                        dialog.getContentTable().add(l1).width(width / 2.5f).left();
                        table[6].setVisible(true);
                    }
                    if(page == 2) {
                        dialog.getContentTable().clear();
                        dialog.getContentTable().top();
                        dialog.getContentTable().add(image).width( width / 1.3f ).height(width / 3.5f).row();
                        dialog.getContentTable().add(l2).width(width / 2.5f).left();

                    }
                    if(page == 3) {
                        dialog.getContentTable().clear();
                        dialog.getContentTable().top();
                        dialog.getContentTable().add(image).width( width / 1.3f ).height(width / 3.5f).row();
                        dialog.getContentTable().add(l3).width(width / 2.5f).left();

                    }
                    if(page == 4) {
                        dialog.getContentTable().clear();
                        dialog.getContentTable().top();
                        dialog.getContentTable().add(image).width( width / 1.3f ).height(width / 3.5f).row();
                        dialog.getContentTable().add(move).width(width / 10).height(width / 10).top().left().row();
                        dialog.getContentTable().add(l4).width(width / 1.3f).row();
                        dialog.getContentTable().add(reset).width(width / 10).height(width / 10).top().left().row();
                        dialog.getContentTable().add(l5).width(width / 1.5f).left();
                        // The icon page hides the animation overlay and page 1 shows it again;
                        // pages 2 and 3 leave its visibility as it was.
                        table[6].setVisible(false);
                        // Set to 0 rather than 1 because the increment at the top of the next tap
                        // raises it to 1.
                        page = 0;
                    }
                }
                if(e.getListenerActor() == close) {
                    dialog.hide();
                    showAnimation = false;
                }
            }
        };

        close.addListener(listener);
        next.addListener(listener);

        table[3].add(l4).row();
        table[3].add(l5);

        table[3].setVisible(false);

        // Pushes the overlay's content to the right edge, inset by a twentieth of the screen
        // width, which is 54 px at a width of 1080.
        table[6].right().padRight(width / 20);

        // Rows
        dialog.getContentTable().top();
        // This initial content matches what the listener builds for page 1, the starting page.
        dialog.getContentTable().add(image).width( width / 1.3f ).height(width / 3.5f).row();
        dialog.getContentTable().add(l1).width(width / 2.5f).left();

        // Columns
        dialog.getButtonTable().add(close).width(height / 6).height(width / 7).left().padRight(width / 52);
        dialog.getButtonTable().add(next).width(height / 6).height(width / 7).right().padLeft(width / 52);

        dialog.invalidateHierarchy();
        dialog.invalidate();
        dialog.layout();

        dialog.addActor(table[6]);

    }

    public static void renderDialog() {
        // Background animation
        if(showAnimation) {
            // Advances the animation, then wraps the frame it now reports in a new drawable on
            // each call.
            Animations.playTutorial();

            anim.setDrawable(new TextureRegionDrawable( new TextureRegion( Animations.currentFrame) ) );

            // Animations
            if((page == 1 || page == 2 || page == 3) && table[6].getCell(anim) == null) {
                // The anim actor gets its one cell in table[6] on the first frame; later frames
                // only change its drawable.
                table[6].add(anim).width(width / 3).height(width / 3);
            }

        }
    }

    public static void showDialog(Stage stage) {

        // A larger minimum than the other dialogs: 1/1.3 of the width and 1/1.2 of the height.
        dialog.getBackground().setMinWidth(width / 1.3f);
        dialog.getBackground().setMinHeight(height / 1.2f);

        // Uses plain show with no custom action, then switches the animation on for renderDialog.
        dialog.show(stage);

        showAnimation = true;
    }

}
