/*
 * Holds the tiled map, its renderer and the camera as shared static state. The "blocks" layer
 * holds the placed tiles, with the origin tile at the centre cell (25, 25) of the 51x51 grid.
 * touch reads and writes the same layer and camera.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Map extends ClickListener {
    static int width=Gdx.graphics.getWidth();
    static int height =Gdx.graphics.getHeight();
    static OrthogonalTiledMapRenderer renderer;
    /**
     * setToOrtho(true, 10, 17) makes y grow downward on screen and shows 10 by 17 world units.
     */
    static OrthographicCamera camera;
    static TiledMap map;

    public static void clearMap(){
        TiledMapTileLayer blocklayer = (TiledMapTileLayer)map.getLayers().get("blocks");
        // Clears all 51x51 cells, the same grid Coords tracks.
        for(int x=0;x<51;x++){
            for(int y=0;y<51;y++){
                blocklayer.setCell(x,y, null);
            }
        }
    }

    public static void resetMap(){
       clearMap();
        // 25.5 is the centre of cell 25, the middle of a 51-wide grid.
        camera.position.set(new Vector2(25.5f,25.5f),0);
        TiledMapTileLayer blocklayer = (TiledMapTileLayer)map.getLayers().get("blocks");
        // The origin tile is placed only in the layer; Coords keeps 0 there. It lets nextToBlock
        // accept neighbours but is never part of a coloured line.
        blocklayer.setCell(25,25, Block.Origin());
        camera.zoom=1;
    }

    /**
     * Unlike resetMap, this neither clears the layer nor resets zoom, so MainGame.show calls
     * clearMap before it.
     */
    public static void createMap(){
        TiledMapTileLayer blocklayer = (TiledMapTileLayer)map.getLayers().get("blocks");
        blocklayer.setCell(25,25, Block.Origin());
        camera.position.set(new Vector2(25.5f,25.5f),0);
    }

    public static void loadWorld() {
        camera = new OrthographicCamera();
        camera.setToOrtho(true,10, 17);
        camera.update();
        map = new TmxMapLoader().load("maps/map.tmx");
        // A unit scale of 1/16 makes 16 map pixels one world unit. With 16-pixel tiles a cell
        // index then equals a world coordinate, which touch relies on when it floors unprojected
        // points.
        renderer = new OrthogonalTiledMapRenderer(map, 1/16f);
    }

    public static void worldUpdate(){
        // Updating first makes pans and zooms made since the last frame take effect in this
        // frame's view.
        camera.update();
        renderer.setView(camera);
        renderer.render();
    }

}
