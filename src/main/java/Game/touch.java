/*
 * Turns player input into moves and camera pans. setTouch adds two processors to the shared input
 * multiplexer. When ui.moveable is false, a touch is floored to a cell and checked with
 * nextToBlock. block then places the current player's tile, records its colour in Coords and
 * passes the turn, and DetectWinner checks the move. When ui.moveable is true, dragging pans
 * Map.camera instead, using the shared vectors last, curr and delta.
 */
package Game;

import Screens.AbstractScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

public class touch extends AbstractScreen {
    static ParticleEffect particleEffect;
    static final Vector3 curr = new Vector3();
    /**
     * Holds the previous drag position in screen pixels, not world units; (-1, -1, -1) means no
     * drag is in progress.
     */
    static final Vector3 last = new Vector3(-1, -1, -1);
    static final Vector3 delta = new Vector3();

    static boolean redTurn = false;

    public static void loadTouch(){
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("particle/setEffect.pe"),Gdx.files.internal("")) ;
    }

    static void setTouch(){
        inputMultiplexer.addProcessor(new GestureDetector(new MyGestureDetector()));
        // Every handler here returns false, so processors added after this one still receive the
        // same events.
        inputMultiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Move mode and place mode are exclusive: touches place blocks only when move mode
                // is off, and drags pan only when it is on.
                if(!ui.moveable) {
                    Vector3 touch1 = new Vector3();
                    touch1.set(x, y, 0);
                    Map.camera.unproject(touch1);
                    // Unprojected coordinates are floored to cell indices, so a touch just left of
                    // or above the map stays off it; nextToBlock rejects a touch outside the map.
                    touch1.set(MathUtils.floor(touch1.x), MathUtils.floor(touch1.y), 0);
                    if(nextToBlock((int) touch1.x, (int) touch1.y)) {
                        TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) Map.map.getLayers().get("blocks");
                        // block writes the colour into Coords.coord while building the cell, so
                        // DetectWinner, called next, sees the new stone.
                        tiledMapTileLayer.setCell((int) touch1.x, (int) touch1.y, block((int) touch1.x, (int) touch1.y));
                        Coords.DetectWinner((int) touch1.x, (int) touch1.y, MainGame.stage);
                    }
                }
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                // Without this reset, the next drag would pan from where the previous finger
                // lifted.
                last.set(-1, -1, -1);
                return false;
            }

            @Override
            public boolean touchDragged(int x, int y, int pointer) {
                if(ui.moveable) {
                    // Both points are unprojected against the same camera before it moves, and
                    // delta = last - curr. If the finger moves 2 units right, delta.x is -2, so
                    // the camera shifts 2 left and the map follows the finger.
                    Map.camera.unproject(curr.set(x, y, 0));
                    if (!(last.x == -1 && last.y == -1 && last.z == -1)) {
                        Map.camera.unproject(delta.set(last.x, last.y, 0));
                        delta.sub(curr);
                        Map.camera.position.add(delta.x, delta.y, 0);
                    }
                    // Stored as screen pixels, so the next event unprojects it again against the
                    // camera as moved.
                    last.set(x, y, 0);
                }
                return false;
            }
        });
    }

    /**
     * Alternates turns: blue first after launch, then red. redTurn is not reset with the board, so
     * the next game continues from the current turn.
     */
    static  TiledMapTileLayer.Cell block(int x,int y){
        TiledMapTileLayer.Cell cell;
        if(!redTurn) {
            redTurn=true;
            // Coords.coord has no bounds check; x and y must lie inside its 51x51 array. Here
            // nextToBlock bounds them by the layer size. Codes 2 and 3 are the values DetectWinner
            // tests for.
            Coords.coord[x][y]=2;
            cell = Block.Blue() ;
        }
        else{
            redTurn=false;
            Coords.coord[x][y]=3;
            cell = Block.Red();
        }
        return cell;
    }

    /**
     * A cell is playable only if on the map, empty and orthogonally adjacent to a filled cell;
     * diagonal neighbours do not count.
     */
    static boolean nextToBlock(int x,int y){
        TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) Map.map.getLayers().get("blocks");
        boolean nextTo = false;
        boolean onMap = x>=0 && y>=0 && x<tiledMapTileLayer.getWidth() && y<tiledMapTileLayer.getHeight();
        if(onMap && tiledMapTileLayer.getCell(x,y)==null) {
            // TiledMapTileLayer.getCell returns null outside the layer, so neighbours past the
            // edge read as empty.
            if ((tiledMapTileLayer.getCell(x - 1, y)) != null) {
                nextTo = true;
            } else if ((tiledMapTileLayer.getCell(x + 1, y)) != null) {
                nextTo = true;
            } else if ((tiledMapTileLayer.getCell(x, y + 1)) != null) {
                nextTo = true;
            } else if ((tiledMapTileLayer.getCell(x, y - 1)) != null) {
                nextTo = true;
            }
        }
        return nextTo;
    }
}
