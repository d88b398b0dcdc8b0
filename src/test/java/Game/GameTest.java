/*
 * Robolectric tests that start at the menu, drive the running game with real taps, drags and
 * pinches on its view, and then read its static state: the Coords grid, the map's blocks layer,
 * the camera, the ui buttons and the dialogs on the shown stage. Board cells are turned into
 * screen points through the camera, and winRow plays a scripted game to reach a win. Because the
 * state is static, a test sets what it depends on itself, as the tutorial test does with its page.
 */
package Game;

import Game.Dialog.Pause;
import Game.Dialog.Tutorial;
import Game.Dialog.Win;

import Screens.AbstractScreen;
import Screens.Menu;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import game.blockmatch.android.RunningApp;

import org.junit.Test;

import static org.junit.Assert.*;

public class GameTest extends RunningApp {
    /**
     * The codes the tests expect in Coords.coord for each colour; an empty cell reads 0.
     */
    static final int BLUE = 2, RED = 3;

    static TiledMapTileLayer blocks() {
        return (TiledMapTileLayer) Map.map.getLayers().get("blocks");
    }

    /**
     * Counts occupied cells over columns and rows 0 to 50, the range the edge test fills; a fresh
     * board counts 1, the origin block.
     */
    static int filled() {
        int n = 0;
        for (int x = 0; x < 51; x++)
            for (int y = 0; y < 51; y++)
                if (blocks().getCell(x, y) != null) n++;
        return n;
    }

    /**
     * Renders one frame after tapping Play, before the caller looks at the game screen.
     */
    void play() {
        tap(button("Play"));
        frame();
    }

    /**
     * The tutorial dialog opens when a game starts, so it is closed and settle waits until it has
     * left the stage.
     */
    void playWithoutTutorial() throws InterruptedException {
        play();
        tap(button("Close"));
        settle();
    }

    void tapCell(int x, int y) {
        // The centre of cell (x, y) is projected to window pixels with y up; tap wants y down, so
        // with a screen height of 480 a projected y of 300 is tapped at 180.
        Vector3 at = Map.camera.project(new Vector3(x + 0.5f, y + 0.5f, 0));
        tap(at.x, Gdx.graphics.getHeight() - at.y);
    }

    /** The colour whose turn it is. */
    static int next() {
        // Reads the turn straight from touch.redTurn.
        return touch.redTurn ? RED : BLUE;
    }

    static TextureRegion tile(int colour) {
        // Block's sheet holds red at index 0 and blue at index 1; any colour other than RED gets
        // the blue tile.
        return Block.splitTiles[0][colour == RED ? 0 : 1];
    }

    static String texture(Image image) {
        // Gives the file path of the texture behind an Image, which tells the win pictures apart;
        // it works only for textures loaded from a file.
        return ((FileTextureData) ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().getTextureData())
                .getFileHandle().path();
    }

    int bannerVisibility() {
        // The frame runs queued work on the main looper, so the banner's new visibility is applied
        // before the view with id 2 is read.
        frame();
        return launcher.findViewById(2).getVisibility();
    }

    /** Five in a row for whoever moves first, the other player's four in a column beside; returns the winner. */
    int winRow() {
        int winner = next();
        // Moves alternate, so the first mover fills row 24 from x 25 to 28 and finally 24, making
        // five, while the other fills column 25 from y 26 to 29, making four; every tap touches a
        // filled cell.
        int[][] moves = {{25, 24}, {25, 26}, {26, 24}, {25, 27}, {27, 24}, {25, 28}, {28, 24}, {25, 29}, {24, 24}};
        for (int[] move : moves) {
            // Checked before every tap, so a win that came early, for example from the four in a
            // column, fails the test.
            assertFalse(Coords.blueWin || Coords.redWin);
            tapCell(move[0], move[1]);
        }
        frame();
        return winner;
    }

    @Test
    public void gameStartClearsBoardAndShowsBarsButtonsAndTutorial() {
        play();
        assertEquals(1, filled());
        assertNotNull(blocks().getCell(25, 25));
        assertEquals(0, Coords.coord[25][25]);
        // Each button must sit on the stage of the screen shown last, not on an earlier one.
        for (Actor button : new Actor[]{ui.move, ui.reset, ui.pause}) assertSame(AbstractScreen.stage, button.getStage());
        assertNotNull(ui.topbar);
        assertNotNull(dialogWith("Next"));
    }

    @Test
    public void tapsSetBlocksInTurnBesideFilledCellsOnly() throws InterruptedException {
        playWithoutTutorial();
        // BLUE + RED - first swaps the two codes: a first of 2 gives 5 - 2 = 3.
        int first = next(), second = BLUE + RED - first;
        tapCell(26, 25);
        assertEquals(first, Coords.coord[26][25]);
        assertSame(tile(first), blocks().getCell(26, 25).getTile().getTextureRegion());
        // After each move, the bar shows the tile of the player whose turn comes next.
        assertSame(tile(second), ui.showPlayerRegion());

        tapCell(26, 24);
        assertEquals(second, Coords.coord[26][24]);
        assertSame(tile(second), blocks().getCell(26, 24).getTile().getTextureRegion());
        assertSame(tile(first), ui.showPlayerRegion());

        // filled, diagonal only, far away
        tapCell(25, 25);
        tapCell(27, 23);
        tapCell(22, 30);
        // The three refused taps leave only the two placed blocks and the origin, and the turn has
        // not moved, so after two moves it is the first player's again.
        assertEquals(3, filled());
        assertEquals(0, Coords.coord[27][23]);
        assertEquals(first, next());
    }

    @Test
    public void playUpToTheBoardsEdgesDoesNotThrow() throws InterruptedException {
        playWithoutTutorial();
        for (int x = 26; x <= 51; x++) lookAtAndTap(x, 25);
        for (int x = 24; x >= -1; x--) lookAtAndTap(x, 25);
        lookAtAndTap(0, 24);
        lookAtAndTap(0, -1);
        lookAtAndTap(-1, 23);
        // 52 is the origin, 25 cells from x 26 to 50, 25 cells from x 0 to 24, and (0, 24); the
        // taps at x 51, x -1, (0, -1) and (-1, 23) lie off the board and must be ignored without
        // throwing.
        assertEquals(52, filled());
        assertNotEquals(0, Coords.coord[50][25]);
        assertNotEquals(0, Coords.coord[0][25]);
        assertNotEquals(0, Coords.coord[0][24]);
    }

    void lookAtAndTap(int x, int y) {
        // The camera is centred on the target cell first, so the cell is on screen whatever its
        // distance from the origin.
        Map.camera.position.set(x + 0.5f, y + 0.5f, 0);
        Map.camera.update();
        tapCell(x, y);
    }

    @Test
    public void fiveInARowWinsAndNextRoundOrMenuFollow() throws InterruptedException {
        playWithoutTutorial();
        int winner = winRow();
        assertEquals(winner == BLUE, Coords.blueWin);
        assertEquals(winner == RED, Coords.redWin);
        assertSame(AbstractScreen.stage, Win.dialog.getStage());
        assertEquals(winner == BLUE ? "tex/bluewin.png" : "tex/redwin.png", texture(find(Win.dialog, Image.class, null)));
        // The banner is expected while the win dialog is up and gone once the next round starts.
        assertEquals(View.VISIBLE, bannerVisibility());

        tap(button("Next Round"));
        settle();
        assertNull(Win.dialog.getStage());
        assertEquals(1, filled());
        assertFalse(Coords.blueWin || Coords.redWin);
        assertEquals(View.GONE, bannerVisibility());

        winRow();
        tap(button("Menu"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void winCheckCountsFiveThroughTheBlockInEveryDirectionForBothColours() throws InterruptedException {
        playWithoutTutorial();
        int[][] directions = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {-1, 1}, {1, -1}};
        for (int colour : new int[]{BLUE, RED}) {
            for (int[] d : directions) {
                for (int length : new int[]{4, 5}) {
                    // the block at an end of the line, then filling a gap in it
                    for (int start : new int[]{0, -2}) {
                        // The grid is cleared between cases, so blocks from the previous line
                        // cannot add to the count.
                        Coords.resetCoords();
                        // A start of 0 puts (25, 25) at one end of the line, and -2 puts it third
                        // of five; with direction (1, 0) and length 5 that fills x 23 to 27 on row
                        // 25.
                        for (int i = start; i < start + length; i++) Coords.coord[25 + i * d[0]][25 + i * d[1]] = colour;
                        // The winner check runs around (25, 25) directly, without a tap; a line of
                        // four must never win.
                        Coords.DetectWinner(25, 25, AbstractScreen.stage);
                        assertEquals(length == 5 && colour == BLUE, Coords.blueWin);
                        assertEquals(length == 5 && colour == RED, Coords.redWin);
                    }
                }
            }
        }
    }

    @Test
    public void moveButtonTogglesPanningAndADragMovesTheBoard() throws InterruptedException {
        playWithoutTutorial();
        tap(ui.move);
        assertTrue(ui.moveable);
        assertTrue(ui.move.isChecked());

        float x = Map.camera.position.x;
        touch(MotionEvent.ACTION_DOWN, 200, 235);
        touch(MotionEvent.ACTION_MOVE, 180, 235);
        touch(MotionEvent.ACTION_MOVE, 140, 235);
        touch(MotionEvent.ACTION_UP, 140, 235);
        frame();
        // A 60 pixel drag to the left should move the camera 40 / 32 = 1.25 units to the right,
        // which assumes 32 screen pixels per cell at this zoom and 20 pixels of the drag not
        // counted.
        assertEquals(x + 40 / 32f, Map.camera.position.x, 0.01f);
        // Dragging while panning is on must not place a block.
        assertEquals(1, filled());

        tap(ui.move);
        assertFalse(ui.moveable);
        assertFalse(ui.move.isChecked());
    }

    @Test
    public void twoFingersZoomInAndOut() throws InterruptedException {
        playWithoutTutorial();
        float zoom = Map.camera.zoom;
        pinch(120, 200);
        // The zoom follows start zoom times initial distance over final distance: 120 / 200 gives
        // 0.6 of the starting zoom.
        assertEquals(zoom * 120 / 200, Map.camera.zoom, 0.01f);
        pinch(200, 100);
        // The second pinch starts from 0.6 and multiplies it by 200 / 100, giving 1.2, that is 120
        // / 100 of the original zoom.
        assertEquals(zoom * 120 / 100, Map.camera.zoom, 0.01f);
        assertEquals(1, filled());
    }

    /** Two fingers on a row, their distance going from one value to the other. */
    void pinch(float from, float to) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The fingers sit on either side of x 160 at y 100, so a distance of 120 puts them at 100
        // and 220; the first and last events carry one pointer only, so their second x is unused.
        touches(MotionEvent.ACTION_DOWN, 1, ids, 160 - from / 2, 0);
        // ACTION_POINTER_DOWN with index 1 shifted into the action tells Android that the second
        // finger has joined the first.
        touches(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, 160 - from / 2, 160 + from / 2);
        touches(MotionEvent.ACTION_MOVE, 2, ids, 160 - to / 2, 160 + to / 2);
        touches(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, 160 - to / 2, 160 + to / 2);
        touches(MotionEvent.ACTION_UP, 1, ids, 160 - to / 2, 0);
        frame();
    }

    void touches(int action, int count, MotionEvent.PointerProperties[] ids, float x0, float x1) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 100;
        long now = android.os.SystemClock.uptimeMillis();
        // Builds a multi-pointer event from the two id and coordinate arrays, with only the first
        // count entries used, and sends it to the game view.
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void resetLeavesTheLoneOriginBlock() throws InterruptedException {
        playWithoutTutorial();
        tapCell(26, 25);
        // Win flags, camera position and zoom are all changed before reset, so the assertions show
        // that reset undoes each of them.
        Coords.blueWin = Coords.redWin = true;
        Map.camera.position.set(30, 30, 0);
        Map.camera.zoom = 2;
        tap(ui.reset);
        assertEquals(1, filled());
        assertNotNull(blocks().getCell(25, 25));
        assertEquals(0, Coords.coord[26][25]);
        assertFalse(Coords.blueWin || Coords.redWin);
        // 25.5 is the centre of the origin cell.
        assertEquals(new Vector3(25.5f, 25.5f, 0), Map.camera.position);
        assertEquals(1, Map.camera.zoom, 0);
    }

    @Test
    public void pauseDialogResumesOrGoesToTheMenu() throws InterruptedException {
        playWithoutTutorial();
        tap(ui.pause);
        assertTrue(Pause.pause);
        assertNotNull(dialogWith("Resume"));
        tap(button("Resume"));
        settle();
        assertFalse(Pause.pause);
        assertNull(dialogWith("Resume"));

        tap(ui.pause);
        tap(button("Menu"));
        assertTrue(screen() instanceof Menu);
    }

    @Test
    public void tutorialPagesStepWithTheirTextAndAnimation() throws InterruptedException {
        // A new process starts on page 1; Robolectric keeps statics from earlier tests.
        Tutorial.page = 1;
        play();
        Actor next = button("Next");
        String[] texts = {"Tap next to a block to set a block.", "You win if you have five blocks of the same color in a row or diagonal.",
                "You can zoom in and out with two fingers on screen."};
        TextureRegion[][] gifs = {Animations.tut1.getKeyFrames(), Animations.tut2.getKeyFrames(), Animations.tut3.getKeyFrames()};
        // The second round checks that the page after the fourth one wraps back to the first text
        // and animation.
        for (int round = 0; round < 2; round++) {
            for (int page = 0; page < 3; page++) {
                frame();
                assertNotNull(find(dialogWith("Next").getContentTable(), Label.class, texts[page]));
                // The frame drawn now must belong to this page's animation.
                assertTrue(java.util.Arrays.asList(gifs[page]).contains(Animations.currentFrame));
                Image anim = animation();
                assertSame(Animations.currentFrame.getTexture(), ((TextureRegionDrawable) anim.getDrawable()).getRegion().getTexture());
                assertTrue(anim.getParent().isVisible());
                // The animation's table must keep a single cell, so pages do not stack images in
                // it.
                assertEquals(1, ((com.badlogic.gdx.scenes.scene2d.ui.Table) anim.getParent()).getCells().size);
                tap(next);
            }
            frame();
            assertNotNull(find(dialogWith("Next").getContentTable(), Label.class, "On this button you can move the field of blocks."));
            assertNotNull(find(dialogWith("Next").getContentTable(), Label.class, "This button is there to reset the game."));
            // The fourth page explains the buttons and hides the animation.
            assertFalse(animation().getParent().isVisible());
            tap(next);
        }
        tap(button("Close"));
        // Closing the tutorial must turn its animation off.
        assertFalse(Tutorial.showAnimation);
        settle();
        assertNull(dialogWith("Next"));
    }

    /** The tutorial's animation image: the one image outside its content table. */
    Image animation() {
        // Looks for an image in each group child of the dialog other than the content table, and
        // returns null if there is none.
        Dialog dialog = dialogWith("Next");
        for (Actor table : dialog.getChildren())
            if (table != dialog.getContentTable() && table instanceof com.badlogic.gdx.scenes.scene2d.Group) {
                Image image = find((com.badlogic.gdx.scenes.scene2d.Group) table, Image.class, null);
                if (image != null) return image;
            }
        return null;
    }
}
