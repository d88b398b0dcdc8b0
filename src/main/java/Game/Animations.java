/*
 * Loads three looping tutorial animations from GIF files and picks the current frame of the one
 * matching the tutorial page. One shared clock, stateTime, drives every animation:
 * updateAnimations advances it each frame and playTutorial samples it. loadAnimations must run
 * before playTutorial, because each animation field is null until its load method has run.
 */
package Game;

import Game.Dialog.Tutorial;

import Helper.GifDecoder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animations {
    public static TextureRegion currentFrame;
    /**
     * Reset to 0 only in loadAnimations. Switching pages does not restart the clock, so a new page
     * starts at the same elapsed time, wrapped by looping, rather than at its first frame.
     */
    static float stateTime;

    static Animation<TextureRegion> tut1;
    static Animation<TextureRegion> tut2;
    static Animation<TextureRegion> tut3;

    public static boolean loaded1 =false;
    public static boolean loaded2 =false;
    public static boolean loaded3 =false;

    public static void updateAnimations(float delta){
        stateTime+=delta;
    }
    public static void loadAnimations(){
        stateTime = 0;
        // All three GIFs are decoded before the first frame is taken below; tut1 must be loaded
        // by then, or it is null.
        loadTutorial3();
        loadTutorial1();
        loadTutorial2();

        currentFrame = tut1.getKeyFrame(stateTime, true);
    }

    public static void loadTutorial1(){
        tut1 = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("animations/tut1.gif").read());
        // Set only after the assignment succeeds, so a throw from the decoder leaves the flag
        // false.
        loaded1=true;
    }
    public static void loadTutorial2(){
        tut2 = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("animations/tut2.gif").read());
        loaded2= true;
    }
    public static void loadTutorial3(){
        tut3 = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP, Gdx.files.internal("animations/tut3.gif").read());
        loaded3 = true;
    }
    /**
     * Page values other than 1, 2 or 3 leave currentFrame at whatever frame was last chosen.
     */
    public static void playTutorial(){

        if(Tutorial.page==1){
            currentFrame = tut1.getKeyFrame(stateTime, true);
        }
        if(Tutorial.page==2){
            currentFrame = tut2.getKeyFrame(stateTime, true);
        }
        if(Tutorial.page==3){
            currentFrame = tut3.getKeyFrame(stateTime, true);
        }

    }
}
