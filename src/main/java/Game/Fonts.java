/*
 * Builds two black bitmap fonts from one TrueType file, scaled to the screen height. The generator
 * is disposed once both fonts exist.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Fonts {
    public static BitmapFont normalFont;
    public static BitmapFont smallFont;
    /**
     * Read once when the class is first used, so later size changes are not reflected.
     */
    static int width=Gdx.graphics.getWidth();
    static int height =Gdx.graphics.getHeight();

    public static void loadFonts(){
        FreeTypeFontGenerator generator;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter;

        generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Font.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.color = Color.BLACK;
        // For example, a 1920-pixel-high screen gives 160 here and 128 for the small font.
        parameter.size=height/12;
        normalFont = generator.generateFont(parameter);
        parameter.color =Color.BLACK;
        parameter.size=height/15;
        smallFont=generator.generateFont(parameter);
        generator.dispose();
    }
}
