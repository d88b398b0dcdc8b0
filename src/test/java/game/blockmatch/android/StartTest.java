/*
 * Checks the app as RunningApp starts it. The menu screen shows Play and Settings buttons and a
 * visible banner found by view id 2. Settings opens a dialog that Close dismisses, and Play then
 * brings up MainGame with a dialog offering Next. showAds changes the banner's visibility only
 * once a frame has run.
 */
package game.blockmatch.android;

import Screens.Menu;

import Game.MainGame;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends RunningApp {
    @Test
    public void startShowsMenuAndBanner() {
        assertTrue(screen() instanceof Menu);
        assertNotNull(button("Play"));
        assertNotNull(button("Settings"));
        View banner = launcher.findViewById(2);
        assertSame(launcher.adView, banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        System.out.println("Started: menu with " + button("Play").getText() + " and " + button("Settings").getText());
    }

    @Test
    public void playOpensGameWithTutorialAndSettingsCloses() throws InterruptedException {
        tap(button("Settings"));
        assertNotNull(dialogWith("Close"));
        tap(button("Close"));
        settle();
        assertNull(dialogWith("Close"));

        tap(button("Play"));
        frame();
        assertTrue(screen() instanceof MainGame);
        assertNotNull(dialogWith("Next"));
        System.out.println("Play tapped: game screen with the tutorial up");
    }

    @Test
    public void showAdsGoesThroughTheHandler() {
        View banner = launcher.findViewById(2);
        // The banner is still visible straight after showAds(false), and the GONE check needs
        // frame() first, so the change is deferred rather than applied inside the call.
        launcher.showAds(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        frame();
        assertEquals(View.GONE, banner.getVisibility());
        launcher.showAds(true);
        frame();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
