/*
 * Reads a flag from the "GameData" preferences and clears it if set, but returns true in every
 * case.
 */
package Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class save {

    public static boolean getTutorial(){
        Preferences prefs = Gdx.app.getPreferences("GameData");

        try {
            boolean isTutorialshown = prefs.getBoolean("tut10");
            if(isTutorialshown){
                prefs.putBoolean("tut10", false);
                prefs.flush();
            }
        }
        catch (Exception e){
            // Written without a flush, so this value is kept only in memory until something else
            // flushes.
            prefs.putBoolean("tut10", false);
        }

        return true;
    }

}
