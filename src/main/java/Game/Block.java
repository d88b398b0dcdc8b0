/*
 * Cuts the block image into 16 by 16 regions once, then builds new tiled-map cells that show the
 * red, blue or origin tile from it.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

public class Block {
    /**
     * One row of 16 px tiles from one image: red, blue, then the origin block.
     */
    public static TextureRegion[][] splitTiles;

    public static void loadBlocks(){
        // Must run before any of the cell factories below, since they index splitTiles and would
        // fail while it is null.
        splitTiles = TextureRegion.split(new Texture(Gdx.files.internal("tex/blocks.png")), 16, 16);
    }

    static TiledMapTileLayer.Cell cell(TextureRegion region){
        // Each call makes a new cell and tile around the shared region.
        return new TiledMapTileLayer.Cell().setTile(new StaticTiledMapTile(region));
    }

    public static TiledMapTileLayer.Cell Origin(){
        return cell(splitTiles[0][2]);
    }

    public static TiledMapTileLayer.Cell Blue(){
        return cell(splitTiles[0][1]);
    }

    public static TiledMapTileLayer.Cell Red(){
        return cell(splitTiles[0][0]);
    }
}
