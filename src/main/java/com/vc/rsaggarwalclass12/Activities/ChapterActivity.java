/*
 * Shows a navigation-drawer screen listing the 33 chapters of book "1". Tapping a chapter opens
 * PdfActivity with that chapter's title and number, first showing an AppLovin MAX interstitial if
 * one is already loaded. onCreate fills list1, binds it through ChapterAdapter to the ListView,
 * then creates a banner and starts loading the interstitial. The drawer offers a rating dialog, a
 * share sheet and a link to a store page. The count field makes leaving take two back presses, and
 * onDestroy cancels pending ad reloads before destroying both ad objects.
 */
package com.vc.rsaggarwalclass12.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.vc.rsaggarwalclass12.Models.ChapterAdapter;
import com.vc.rsaggarwalclass12.Models.chapter;
import com.vc.rsaggarwalclass12.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChapterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ListView chapters;
    /**
     * Rows for ChapterAdapter, filled once by setData1; the click handler indexes it with the row
     * position, so its order must match the order the adapter shows.
     */
    ArrayList<chapter> list1;

    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    /**
     * Number of interstitial load failures, used as the backoff exponent; nothing in this class
     * resets it, so after six failures every retry waits the full 64 seconds.
     */
    private int retry = 0;
    /**
     * Built on the thread that creates the activity and runs the delayed interstitial reloads;
     * onDestroy clears its queue so no reload fires after the activity is gone.
     */
    private final Handler handler = new Handler();
    RatingBar ratingBar;
    Button submit, later;

    /**
     * Back presses made with the drawer closed since the last onResume; the second one exits.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        count=0;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        chapters = findViewById(R.id.chptrs);

        list1 = new ArrayList<>();
        // setData1 runs before setAdapter1, so the adapter is given the complete list when it is
        // created.
        setData1();
        setAdapter1();

        LoadBannerAd();
        // This creates interstitialAd, which the list click handler dereferences; taps can only
        // arrive after onCreate returns, so the field is set by then.
        LoadInterstitalAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes this screen; every item also falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setAdapter1() {
        ChapterAdapter adapter = new ChapterAdapter(this,list1);
        chapters.setAdapter(adapter);
        chapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list1 directly, e.g. tapping the fifth row (position 4)
                // yields "5. Matrices" and "5".
                String chp = list1.get(position).getChp();
                String num = list1.get(position).getNum();
                // The ad is shown only if already loaded; either way PdfActivity starts right
                // after, without waiting for the ad to close.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                Intent intent = new Intent(ChapterActivity.this, PdfActivity.class);
                intent.putExtra("chapter", chp);
                // The book is fixed at "1", and PdfActivity joins book and number into the asset
                // name, so the Matrices row opens b1ch5.pdf.
                intent.putExtra("book", "1");
                intent.putExtra("number", num);

                startActivity(intent);

            }
        });
    }
    /**
     * Builds the chapter rows in display order; each pairs a title with the number string that is
     * passed on as the "number" extra and chooses the PDF asset.
     */
    private void setData1() {
        chapter _1_relations = new chapter("1. Relations", "1");
        chapter _2_functions = new chapter("2. Functions", "2");
        chapter _3_binary_operation = new chapter("3. Binary Operations", "3");
        chapter _4_inverse_trigo = new chapter("4. Inverse Trigonometric Functions", "4");
        chapter _5_matrices = new chapter("5. Matrices", "5");
        chapter _6_determinants = new chapter("6. Determinants", "6");
        chapter _7_adjoint_inverse = new chapter("7. Adjoint and Inverse of Matrix", "7");
        chapter _8_linear_equations = new chapter("8. System of Linear Equations", "8");
        chapter _9_cont_diff = new chapter("9. Continuity and Differntiablity", "9");
        chapter _10_differentiation = new chapter("10. Differentiation", "10");
        chapter _11_app_of_derivatives = new chapter("11. Applicaiton of Derivatives", "11");
        chapter _12_indefinite_integral = new chapter("12. Indefinite Integral", "12");
        chapter _13_method_of_integration = new chapter("13. Method of Integration", "13");
        chapter _14_special_int = new chapter("14. Some Special Integrals", "14");
        chapter _15_partial_fraction = new chapter("15. Integration Using Partial Functions", "15");
        chapter _16_definite_integral = new chapter("16. Definite Integrals", "16");
        chapter _17_area_of_bounded_regions = new chapter("17. Area of Bounded Regions", "17");
        chapter _18_differential_equation = new chapter("18. Differential Equation and Their Formation", "18");
        chapter _19_variable_seperable = new chapter("19. Differential Equation with Variable Separable", "19");
        chapter _20_homo_differential_equation = new chapter("20. Homogeneous Differential Equations", "20");
        chapter _21_linear_differential_equation = new chapter("21. Linear Differential Equation", "21");
        chapter _22_vectors_and_theirproperties = new chapter("22. Vectors and Their Properties", "22");
        chapter _23_scalar_product = new chapter("23. Scalar or Dot Product of Vectors", "23");
        chapter _24_vector_product = new chapter("24. Cross or Vector Product of Vectors", "24");
        chapter _25_3_vectors = new chapter("25. Product of Three Vectors", "25");
        chapter _26_3d_geom = new chapter("26. Fundamental Concept of 3D Geometry", "26");
        chapter _27_line_in_space = new chapter("27. Straight Line in Space", "27");
        chapter _28_the_plane = new chapter("28. The Plane", "28");
        chapter _29_prob = new chapter("29. Probability", "29");
        chapter _30_bayes_theorem = new chapter("30. Bayes's Theorem and its Applications", "30");
        chapter _31_prob_distribution = new chapter("31. Probability Distribution", "31");
        chapter _32_binomial_dist = new chapter("32. Bionomial Distribution", "32");
        chapter _33_linear_prog = new chapter("33. Linear Programming", "33");

        list1.add(_1_relations);
        list1.add(_2_functions);
        list1.add(_3_binary_operation);
        list1.add(_4_inverse_trigo);
        list1.add(_5_matrices);
        list1.add(_6_determinants);
        list1.add(_7_adjoint_inverse);
        list1.add(_8_linear_equations);
        list1.add(_9_cont_diff);
        list1.add(_10_differentiation);
        list1.add(_11_app_of_derivatives);
        list1.add(_12_indefinite_integral);
        list1.add(_13_method_of_integration);
        list1.add(_14_special_int);
        list1.add(_15_partial_fraction);
        list1.add(_16_definite_integral);
        list1.add(_17_area_of_bounded_regions);
        list1.add(_18_differential_equation);
        list1.add(_19_variable_seperable);
        list1.add(_20_homo_differential_equation);
        list1.add(_21_linear_differential_equation);
        list1.add(_22_vectors_and_theirproperties);
        list1.add(_23_scalar_product);
        list1.add(_24_vector_product);
        list1.add(_25_3_vectors);
        list1.add(_26_3d_geom);
        list1.add(_27_line_in_space);
        list1.add(_28_the_plane);
        list1.add(_29_prob);
        list1.add(_30_bayes_theorem);
        list1.add(_31_prob_distribution);
        list1.add(_32_binomial_dist);
        list1.add(_33_linear_prog);




    }

    @Override
    public void onBackPressed() {
        // Closes the drawer first; otherwise a second press exits the app
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else{
            // On the first press count is 0, so only the toast shows; on the next press count is 1
            // and finishAffinity finishes this activity and those below it in the task.
            if(count==1)finishAffinity();
            else Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            count++;

        }
    }

    @Override
    protected void onResume() {
        // Resetting here means that after coming back from PdfActivity, two fresh presses are
        // needed to exit.
        count=0;
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_rate) {
            // Each selection builds a new dialog and rebinds ratingBar, submit and later to its
            // views, so the listeners act on the dialog currently shown.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(getLayoutInflater().inflate(R.layout.rate, null));
            ratingBar =dialog.findViewById(R.id.ratingbar);
            submit=dialog.findViewById(R.id.submitrating);
            later=dialog.findViewById(R.id.later);
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ratings up to 3.0 only thank the user and close the dialog; higher ratings,
                    // e.g. 3.5 or 4, open this package's store page.
                    if(ratingBar.getRating()<=3.0){
                        Toast.makeText(ChapterActivity.this, "Thank you for your Feedback", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        Toast.makeText(ChapterActivity.this, "Opening PlayStore...", Toast.LENGTH_SHORT).show();


                        String appPackageName = getApplicationContext().getPackageName(); // package name of the app
                        // The market scheme targets an installed store app; the catch opens the
                        // same page over https when no app handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No store app: open the store page in the browser instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        dialog.dismiss();}


                }
            });

            dialog.show();
        } else if(id==R.id.nav_share){
            String link;
            Intent intent = new Intent(Intent.ACTION_SEND);
            String appPackageName = getApplicationContext().getPackageName();
            try {
                link="https://play.google.com/store/apps/details?id="+appPackageName;
            }
            catch (ActivityNotFoundException e) {
                link="https://play.google.com/store/apps/details?id="+appPackageName;
            }
            intent.setType("text/plain");
            // The text ends with the store link for this package and is offered through a system
            // chooser.
            String shareBody="Hey! Check out this "+ "RS Aggarwal Solutions app for Class XII" + " : "+link;
            intent.putExtra(Intent.EXTRA_SUBJECT, "All Answers");
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share Using"));


        }
        else if (id==R.id.nav_more){
            Toast.makeText(ChapterActivity.this, "Opening More Apps", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
        }

        // Every branch, including ids that match no case, closes the drawer and reports the
        // selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    ///////////////////// ADS ////////////////////////////////////////////////////////////////
    private void LoadBannerAd(){
        // The banner is built in code from the unit id in resources and added to the layout's
        // container; its listener methods are all empty, so a failed load is not retried.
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

        LinearLayout adContainerView = findViewById(R.id.banner_adaptive_container);

        adContainerView.addView(adView);

        // Load the ad.
        adView.loadAd();
    }

    private void LoadInterstitalAd(){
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
                // The exponent is retry capped at 6: the first failure waits 2^1 = 2 s (2000 ms),
                // the third 8 s, the sixth and later ones 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retry)));

                // The reload is posted to the activity's handler, so onDestroy can cancel it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries on the same interstitialAd object, so the listener set below
                        // still receives the result.
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            // Loading again after the ad closes lets the next chapter tap find a ready ad; a
            // successful load does not reset retry.
            @Override
            public void onAdHidden(MaxAd ad) {
                // Load the next ad, so one can be ready for the next tap.
                interstitialAd.loadAd();
            }
        };

        interstitialAd.setListener(listener);

        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Pending reload runnables are removed first, so none of them calls loadAd on the
        // interstitial destroyed two lines below.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
