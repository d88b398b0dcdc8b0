package game.blockmatch.android;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import Screens.AbstractScreen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with the GPU stand-in, and drives it by frames and touches on the
 * game view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    protected AndroidLauncher launcher;
    protected AndroidGraphics graphics;

    @Before
    public void startApp() {
        // Driving the activity up to visible attaches the game view, so touches dispatched to it
        // reach libGDX.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().visible().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.onSurfaceCreated((GL10) GLStandIn.GL, null);
        graphics.setGL20((GL20) GLStandIn.GL);
        graphics.onSurfaceChanged((GL10) GLStandIn.GL, graphics.getWidth(), graphics.getHeight());
        // One frame renders the game once before any test looks at its stage.
        frame();
    }

    protected void frame() {
        graphics.onDrawFrame((GL10) GLStandIn.GL);
        // Runs what the game posted to the Android main thread; without this a change such as
        // hiding the banner stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets fades and other timed actions finish. */
    protected void settle() throws InterruptedException {
        // Frame time is measured by the clock, so the sleep makes the next frame advance actions
        // by roughly 450 ms; the later frames let chained actions run.
        Thread.sleep(450);
        for (int i = 0; i < 4; i++) frame();
    }

    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A tap at screen pixels, y down. */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    protected void tap(Actor actor) {
        // Centre in the actor's own coordinates, e.g. (100, 40) for a 200 by 80 button, taken to
        // stage and then to screen pixels, y down, as tap expects.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(at);
        tap(at.x, at.y);
    }

    protected Object screen() {
        // The cast throws unless the application listener is a libGDX Game.
        return ((com.badlogic.gdx.Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** The text a button or label shows, or null for other actors. */
    static String text(Actor actor) {
        if (actor instanceof TextButton) return ((TextButton) actor).getText().toString();
        if (actor instanceof Label) return ((Label) actor).getText().toString();
        return null;
    }

    /** The first actor of the type within the group that shows the given text (any, if null). */
    protected static <T extends Actor> T find(Group group, Class<T> type, String text) {
        // Depth first: a group is checked before its children, so the first match in that order
        // wins.
        for (int i = 0; i < group.getChildren().size; i++) {
            Actor actor = group.getChildren().get(i);
            if (type.isInstance(actor) && (text == null || text.equals(text(actor)))) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static TextButton button(String text) {
        // Searches only the static shared stage.
        return find(AbstractScreen.stage.getRoot(), TextButton.class, text);
    }

    /** The dialog up on the shown stage that holds the button, or null. */
    protected static Dialog dialogWith(String buttonText) {
        // Only top-level actors are looked at, so a dialog nested in a group is not found.
        for (Actor actor : AbstractScreen.stage.getActors())
            if (actor instanceof Dialog && find((Dialog) actor, TextButton.class, buttonText) != null) return (Dialog) actor;
        return null;
    }
}
