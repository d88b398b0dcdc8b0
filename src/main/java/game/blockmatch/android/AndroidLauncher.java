package game.blockmatch.android;

import Screens.AdHandler;

import Start.StartGame;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication implements AdHandler
{
    protected AdView adView; //admob ad handler

    //Define number for ad messages (ad visibility control)
    private final int HIDE_ADS = 0;
    private final int SHOW_ADS = 1;


    //Handler that applies ad visibility changes on the thread that created it
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Messages with any other code are ignored.
            switch (msg.what)
            {
                case HIDE_ADS:
                {
                    //set visibility to false
                    adView.setVisibility(View.GONE);
                    break;
                }
                case SHOW_ADS:
                {
                    //set visibility to true
                    adView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Create the layout
        RelativeLayout layout = new RelativeLayout(this);

        // Do the stuff that initialize() would do for you when calling the method

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // The game view is added first so the banner, added later, draws on top of it.
        View gameView = initializeForView(new StartGame(this), config);
        layout.addView(gameView);

        // ad code below

        adView = new AdView(this);
        // The layout rule below refers to this id, so it must be set before the params are built.
        adView.setId(2);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                int visibility = adView.getVisibility();
                // Hiding and then restoring the view forces a visibility change after load and
                // keeps whatever showAds asked for before the ad loaded.
                adView.setVisibility(View.GONE);
                adView.setVisibility(visibility);
                Log.i("Android", "AdMob Loaded Successfully");
            }
        });

        //Set the size of the banner
        adView.setAdSize(AdSize.BANNER);

        //Set the ad unit ID of the adView
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        AdRequest.Builder builder = new AdRequest.Builder();

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, adView.getId());

        layout.addView(adView, adParams);

        // Start loading the ad in the background.
        adView.loadAd(builder.build());

        // Set only after both views are added, so the first layout pass includes the banner.
        setContentView(layout);
    }



    @Override
    public void showAds(boolean show)
    {
        // Ad views must only be touched on the thread that owns the handler, so the request is
        // posted as a message rather than applied directly.
        handler.sendEmptyMessage(show? SHOW_ADS : HIDE_ADS);
    }
}
