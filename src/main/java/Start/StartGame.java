package Start;

import Game.Animations;
import Game.Block;
import Game.Dialog.Pause;
import Game.Dialog.Settings;
import Game.Dialog.Tutorial;
import Game.Dialog.Win;
import Game.Fonts;
import Game.Map;
import Game.touch;

import Screens.AbstractScreen;
import Screens.AdHandler;
import Screens.Menu;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class StartGame extends Game {
    public static AdHandler handler;

    public StartGame(AdHandler handler) {
        // Static so game code can reach the ad banner without a reference to this object.
        StartGame.handler = handler;
    }

    @Override
    public void create() {
        // Fonts load first, as the skin below is given them before reading its json.
        Fonts.loadFonts();
        // Labels wrap in narrow columns, as the tutorial's text beside its animation; at full size
        // the small font pushes a dialog's buttons out of reach, so it is drawn at 0.7.
        Fonts.smallFont.getData().setScale(0.7f);
        // The skin's fonts are added before its json is read, which names them.
        Skin skin = new Skin(new TextureAtlas(Gdx.files.internal("skin/uiskin.atlas")));
        skin.add("default-font", Fonts.normalFont, BitmapFont.class);
        skin.add("small-font", Fonts.smallFont, BitmapFont.class);
        skin.load(Gdx.files.internal("skin/uiskin.json"));
        // Set before any screen's show, which builds its tables from this skin.
        AbstractScreen.skin = skin;

        Block.loadBlocks();
        Map.loadWorld();
        Animations.loadAnimations();
        touch.loadTouch();

        // The dialogs are built once here with the finished skin and reused by every screen.
        Pause.loadDialog(skin);
        Settings.loadDialog(skin);
        Tutorial.loadDialog(skin);
        Win.loadDialog(skin);

        // The first screen is set last, after everything it may use has loaded.
        setScreen(new Menu());
    }
}
