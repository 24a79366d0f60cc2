/*
 * Runs a screen with a zooming image, two image buttons and a banner ad, and routes every click
 * through one onClick that dispatches by view id. Tapping the image opens a share chooser, the
 * first button leaves through the default back behaviour, and the second asks for confirmation
 * before ending the app. The back key shares a flag with a delayed reset task, so only a second
 * press within 100 ms leaves the screen.
 */
package com.telvinix.cricketfans;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Aleart extends Activity implements View.OnClickListener{

    /**
     * Set by the first back press and cleared by ResetExitFlagTask 100 ms later; only
     * onBackPressed reads it.
     */
    boolean doubleBackToExitPressedOnce = false;
    ImageView cancel_btn;
    ImageView ok_btn;
    Animation zoomin;

    ImageView animatedImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aleart);
        Animation zoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);

        this.ok_btn = this.findViewById(R.id.txt1);
        this.cancel_btn = this.findViewById(R.id.txt2);

        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        // setAnimation attaches zoomin to the button without starting it explicitly, unlike
        // startAnimation used for the image.
        ok_btn.setAnimation(zoomin);

        animatedImage = findViewById(R.id.imagevig);


        // ok button goes back
        ok_btn.setOnClickListener(this);

        animatedImage.startAnimation(zoom);

        cancel_btn.setOnClickListener(this);

        // The image and both buttons share this activity's onClick, so their ids must match the
        // cases there.
        animatedImage.setOnClickListener(this);

        // Load ad banner
        MobileAds.initialize(this.getApplicationContext(), getResources().getString(R.string.banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    public void onClick(View v) {

        // A click from any view whose id is not listed matches no case and does nothing.
        switch (v.getId()) {
            case R.id.imagevig:
                shareApp();
                break;

            case R.id.txt1:
                // Calls the superclass directly, skipping this class's double-press check, so one
                // tap is enough to leave.
                super.onBackPressed();

                break;

            case R.id.txt2:
                AlertDialog.Builder builder = new AlertDialog.Builder(Aleart.this);
                // With setCancelable(false), the dialog can only close through YES or NO, not the
                // back key or an outside tap.
                builder.setMessage("Are You Sure Want to Exit ?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new ExitConfirmListener())
                        .setNegativeButton("NO", new CancelExitListener());
                AlertDialog alert = builder.create();
                alert.setTitle("Quit");
                alert.setIcon(R.mipmap.ic_launcher_round);

                alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms sets the flag and posts the reset; a second press at 50 ms
        // finds it true and leaves; a press at 150 ms finds it cleared and starts over.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            // Handler() binds to the looper of the calling thread, here the main thread, so the
            // reset runs on the same thread that reads the flag.
            new Handler().postDelayed(new ResetExitFlagTask(), 100);
        }
    }


    public void shareApp() {
        // Plain-text share of a store link, shown through a chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Google cricket");
        share.putExtra(Intent.EXTRA_TEXT,
                "\nHi friends, try this Game,It's offline and only 1mb and i developed this game :-)"+"\n\n" +
                        "https://play.google.com/store/apps/details?id=com.example.cricketgame"
                        +" \n\n");
        startActivity(Intent.createChooser(share, "Share this app"));


    }


    /**
     * Posted by onBackPressed; writes the outer activity's flag to end the double-press window.
     */
    class ResetExitFlagTask implements Runnable {
        public void run() {
            Aleart.this.doubleBackToExitPressedOnce = false;
        }
    }

    // Shows an interstitial ad request, then exits the app
    class ExitConfirmListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {

            final InterstitialAd mInterstitialAd = new InterstitialAd(Aleart.this);
            // set the ad unit ID
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.full));

            AdRequest adRequestInter = new AdRequest.Builder().build();

            // Prepare an Interstitial Ad Listener
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // loadAd is asynchronous, so the ad is shown from this callback once loading
                    // completes.
                    mInterstitialAd.show();
                }
            });

            // Load Interstitial ad
            mInterstitialAd.loadAd(adRequestInter);

            // Moves the task to the background, finishes the activity, then kills this process by
            // its own pid.
            Aleart.this.moveTaskToBack(true);
            Aleart.this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * NO does nothing extra; the dialog dismisses itself when a button is tapped.
     */
    class CancelExitListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {

        }
    }




}
