/*
 * Displays one chapter PDF bundled in the app's assets. It picks the file from the "book" and
 * "number" extras sent by ChapterActivity and puts the "chapter" extra in the action bar title.
 * onCreate renders the file, then starts an AppLovin MAX interstitial and a banner. onBackPressed
 * makes leaving take two presses and shows the interstitial, if loaded, on the second. A handler
 * schedules interstitial reload retries, and onDestroy cancels them before destroying both ad
 * objects.
 */
package com.vc.rsaggarwalclass12.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pdfview.PDFView;
import com.vc.rsaggarwalclass12.R;

import java.util.concurrent.TimeUnit;

public class PdfActivity extends AppCompatActivity {

    PDFView pdfView;

    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;

    /**
     * Back presses on this screen; it starts at 0 and is never reset here, so only the second
     * press leaves.
     */
    int count=0;
    private int retry = 0;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        ///////////////////// TOOL BAR ////////////////////////////////////////////////////////////////
        String name=getIntent().getStringExtra("chapter");
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle(name);
        // Shows the up arrow, whose home item onOptionsItemSelected turns into finish.
        actionBar.setDisplayHomeAsUpEnabled(true);

        ///////////////////// PDF VIEW ////////////////////////////////////////////////////////////////
        String chp=getIntent().getStringExtra("number");
        String bk=getIntent().getStringExtra("book");
        // ChapterActivity always sends book "1", so chapter "12" gives b1ch12.pdf.
        String fileName=namecreate(bk,chp);
        pdfView = findViewById(R.id.v_pdf);
        // Renders the named file from the app's assets into the view from activity_pdf.
        pdfView.fromAsset(fileName).show();

        LoadInterstitalAd();
        LoadBannerAd();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the parts with no padding or checks, e.g. ("1", "7") gives "b1ch7.pdf"; a null part
     * becomes the text "null" through string concatenation.
     */
    private String namecreate(String bk, String chp) {
        return "b" + bk + "ch" + chp + ".pdf";
    }

    @Override
    public void onBackPressed() {
        // Leaves only on the second press, showing an interstitial if one is ready
        if (count == 1) {
            // The ad is shown only if already loaded, and super.onBackPressed runs right after
            // without waiting for the ad to close.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        count++;
    }

    private void LoadInterstitalAd() {
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.interstetial_id), this);
        MaxAdListener listener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Retry with exponentially growing delays, capped at 64 seconds

                retry++;
                // Same backoff as in ChapterActivity, 2^min(6, retry) seconds (2 s, 4 s, up to 64
                // s), counted by this activity's own retry field.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retry)));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            // No reload follows a shown ad here, because the interstitial is only shown as the
            // activity is leaving.
            @Override
            public void onAdHidden(MaxAd ad) {

            }
        };

        interstitialAd.setListener(listener);

        // Load the first ad
        interstitialAd.loadAd();
    }

    private void LoadBannerAd() {
        adView = new MaxAdView(getResources().getString(R.string.banner_id), this);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });
        adView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // The banner goes into banner_container from activity_pdf rather than the container used
        // by ChapterActivity.
        LinearLayout adContainerView = findViewById(R.id.banner_container);

        adContainerView.addView(adView);

        // Load the ad.
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Pending retries are removed before the interstitial is destroyed, so no runnable reloads
        // an ad that has been destroyed.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
