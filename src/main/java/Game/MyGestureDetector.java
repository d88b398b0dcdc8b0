package Game;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Zooms the map camera with a two-finger pinch; other gestures are left to the next processor.
 */
public class MyGestureDetector extends GestureDetector.GestureAdapter {
    float startZoom = 1;

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Every touch records the zoom, so a pinch scales from the zoom it began at instead of
        // compounding on each event.
        startZoom = Map.camera.zoom;
        // Returning false passes the touch on.
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        // Fingers spreading apart zoom in, pinching together zooms out.
        Map.camera.zoom = startZoom * initialDistance / distance;
        return false;
    }
}
