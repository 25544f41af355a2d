/*
 * Shows a three-column grid of remote images, built from a fixed list of URLs, together with an
 * Audience Network banner and a full-screen interstitial. onCreate does the setup in order: it
 * starts the ad SDK, requests both ads, sets up the toolbar, checks connectivity only to choose a
 * toast, fills the URL list, and hands that list to getdata. getdata wraps the list in a
 * CustomAdapter and attaches it to the RecyclerView. The list, the adapter and the network state
 * are fields shared by onCreate, getdata and the menu handler. The action_search menu item
 * restarts the activity from its own intent, and onDestroy releases both ad objects.
 */
package com.ZenveVik.Wallpaper.wallpapersapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the image grid and both ads; it needs activity_main to hold banner_container, toolbar,
 * recyclerview and drawer_layout, and R.menu.main to hold action_search.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * URL entries in display order; a new list is built in each onCreate and the same reference is
     * handed to each CustomAdapter that getdata creates.
     */
    private List<Custom_Items> list;
    /**
     * Replaced by a new instance on every getdata call, so it always refers to the adapter most
     * recently installed.
     */
    public CustomAdapter adapter;
    ProgressDialog dialog;
    /**
     * Network state read in onCreate and read again by the menu handler before it reloads.
     */
    NetworkInfo info;


    /**
     * Banner view; created in onCreate, placed inside banner_container and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Requested once per onCreate; its listener displays it as soon as loading succeeds.
     */
    private InterstitialAd interstitialAd;
    /**
     * Log tag shared by every interstitial callback message.
     */
    private final String TAG = "FB_ADS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that every later findViewById call depends on, including the one in
        // onBackPressed.
        setContentView(R.layout.activity_main);

        // The SDK is initialised before either ad object is built or loaded.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Each callback only logs, except onAdLoaded, which calls show at once, so the
        // interstitial appears on every start of this activity whose load succeeds.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The request is asynchronous; onCreate carries on, and the listener above receives the
        // outcome later.
        interstitialAd.loadAd(
        interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());

        //Banner Ad
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // banner_container must be a LinearLayout in activity_main; any other type throws
        // ClassCastException.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The view is already inside the container when loadAd is called below, so no further
        // layout step is needed once content arrives.
        adContainer.addView(adView);
        // Only a failed load has a visible effect: a long toast with the SDK's error message. The
        // other three callbacks are empty.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(
                        MainActivity.this,
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Loads independently of the interstitial, so a failure of one has no bearing on the
        // other.
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Removes the fullscreen window flag so the status bar stays visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above. Together these two
        // calls hide the home/up affordance on the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        dialog = new ProgressDialog(this);

        // getActiveNetworkInfo returns null when there is no default network. A non-null value
        // does not by itself prove the connection is usable.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        info = manager.getActiveNetworkInfo();
        // The result only chooses which toast appears; the list and adapter below are set up
        // either way.
        if (info != null) {
            Toast.makeText(MainActivity.this,"Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this,"No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);

        // false tells the RecyclerView that changes in adapter contents may change its own size,
        // so it is remeasured rather than assumed constant.
        recyclerView.setHasFixedSize(false);
        // 3 cells per row, so the 88 entries below fill 29 full rows plus one row with a single
        // cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        // A fresh list on each creation, so an instance restarted from the menu starts from the
        // same entries, not from an appended copy.
        list = new ArrayList<>();



        // First block of 51 entries.
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042853.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042849.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151964.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140089.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042886.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151969.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140134.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151971.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika130720_4.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika1232020_004.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika25022020_071.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika25022020_067.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika22022020_014.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika22022020_012.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140129.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140125.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042890.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042856.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/474x/00/7e/fa/007efaf47273dab6af56ab35877e1832.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp4050725.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/originals/1b/ed/c4/1bedc459ba0d88089fa92b5b39279ff6.jpg"));
        list.add(new Custom_Items("https://cdn.wallpapersafari.com/52/57/7GLTyg.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e9/99/77/e9997750894c7d8d4ea7837f5d0449a4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/98/3b/b2/983bb2012f4d6bb2cd07a3df05ca97da.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e0/44/cf/e044cff68e708940b91729cc064fcabe.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e1/c2/27/e1c227f78a46360fe1805794482e5150.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a7/c9/69/a7c969deb22f692dcb35a5d590049260.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/06/f3/ae/06f3ae0e519ae739f941da90bb0a484a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d2/2f/8f/d22f8ff3f7068c3b235ab2b4ecc9d741.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d4/6c/76/d46c769d7a0257530d3c9e90c336aac3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a0/70/da/a070da46864b541effc287a50dde5657.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0d/65/d9/0d65d91b2066f12bdaeabe4e970c2da0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f7/e9/c5/f7e9c5685374a62b10b8ab8d5cf83efb.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b8/d5/f4/b8d5f4416466c54cbdab82350d109b26.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5899692.jpg"));
        list.add(new Custom_Items("https://i1.wp.com/www.socialnews.xyz/wp-content/uploads/2020/03/12/Actress-rashmika-Mandanna-latest-glam-saree-Stills-.jpg?fit=1067%2C1600&quality=90&zoom=1&ssl=1"));
        list.add(new Custom_Items("https://image.winudf.com/v2/image/Y29tLnRlbHVndWFjdHJlc3MucmFzaG1pa2FtYW5kYW5uYXdhbGxwYXBlcnNfc2NyZWVuXzBfMTUzNTMyNDU0MV8wNjU/screen-0.jpg?fakeurl=1&type=.jpg"));
        list.add(new Custom_Items("https://www.99images.com/download-image/443716/596x891"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika1232020_002.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika1232020_001.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika1232020_010.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika1232020_006.jpg"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika25022020_073.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp4050739.jpg"));
        list.add(new Custom_Items("https://myimgstock.com/public/uploads/small/115965281819ri8baheexqkrirfzcuqaiilgjbd6qpdtzjmhixngl6kdz7uryp6b3qabushkayy6f3l3avqjj8443bqbljajehbl6gx2n3hrbah.jpg"));
        list.add(new Custom_Items("https://1.bp.blogspot.com/-dRM5lFL7EdU/XUcZGoT3aSI/AAAAAAAApro/POcFawx7Y8g7jpf88XwEXP_InwLsGW2wgCLcBGAs/s1600/Rashmika%2BMandanna%2BHD%2BWallpapers%2B9.jpg"));
        list.add(new Custom_Items("https://mc.webpcache.epapr.in/mcms.php?size=large&in=https://mcmscache.epapr.in/post_images/website_154/post_14323569/5e131e42bb009.jpg"));
        list.add(new Custom_Items("https://myimgstock.com/public/uploads/preview/rashmika-mandanna-wallpapers-for-phone-11596528285zhc8jqv4al.jpg"));
        list.add(new Custom_Items("https://timesalert.com/wp-content/uploads/2018/01/Rashmika-Mandanna-Age.jpg"));
        list.add(new Custom_Items("https://www.99images.com/download-image/503070/526x782"));
        list.add(new Custom_Items("https://1847884116.rsc.cdn77.org/telugu/gallery/actress/rshmikamandanna/rashmika130720_7.jpg"));

        // Second block of 37 entries, appended after the first; the two blocks make the 88 entries
        // counted at the layout manager.
        list.add(new Custom_Items("https://cdn.wallpapersafari.com/52/57/7GLTyg.jpg"));
        list.add(new Custom_Items("https://cdn.wallpapersafari.com/35/13/DcXjhA.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151964.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140089.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042890.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042856.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/474x/00/7e/fa/007efaf47273dab6af56ab35877e1832.jpg"));
        list.add(new Custom_Items("https://cdn.wallpapersafari.com/23/36/H2oNO8.jpg"));
        list.add(new Custom_Items("https://cdn.wallpapersafari.com/50/98/2HajvF.jpg"));
        list.add(new Custom_Items("https://www.99images.com/photos/celebrities/rashmika-mandanna/rashmika-mandanna-beautiful-hd-photos-mobile-wallpapers-hd-androidiphone-rqhn.jpg?v=1579873088"));
        list.add(new Custom_Items("https://www.99images.com/photos/celebrities/rashmika-mandanna/rashmika-mandanna-beautiful-hd-photos-mobile-wallpapers-hd-androidiphone-p3c9.jpg?v=1595915286"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/48/8b/ab/488bab1206e6224595881194075a3e5e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5b/d0/dd/5bd0ddd83f2712abfe5d7876a2ad7d9d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/84/b7/61/84b761302e2f698dabdffdf032775549.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/48/fd/e8/48fde8527f25c6041fb31ea041862934.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1c/82/09/1c8209616150f7ace62f41febf071e5d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/aa/85/e6/aa85e634d5307c8b31508ecbbd9f20c2.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5042886.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151969.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140134.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5151971.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140129.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5140125.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e9/99/77/e9997750894c7d8d4ea7837f5d0449a4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/98/3b/b2/983bb2012f4d6bb2cd07a3df05ca97da.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e0/44/cf/e044cff68e708940b91729cc064fcabe.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e1/c2/27/e1c227f78a46360fe1805794482e5150.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a7/c9/69/a7c969deb22f692dcb35a5d590049260.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/06/f3/ae/06f3ae0e519ae739f941da90bb0a484a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d2/2f/8f/d22f8ff3f7068c3b235ab2b4ecc9d741.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d4/6c/76/d46c769d7a0257530d3c9e90c336aac3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a0/70/da/a070da46864b541effc287a50dde5657.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0d/65/d9/0d65d91b2066f12bdaeabe4e970c2da0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f7/e9/c5/f7e9c5685374a62b10b8ab8d5cf83efb.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b8/d5/f4/b8d5f4416466c54cbdab82350d109b26.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5899692.jpg"));
        list.add(new Custom_Items("https://i1.wp.com/www.socialnews.xyz/wp-content/uploads/2020/03/12/Actress-rashmika-Mandanna-latest-glam-saree-Stills-.jpg?fit=1067%2C1600&quality=90&zoom=1&ssl=1"));


        // Must come after the list is filled and the layout manager is set, since the adapter is
        // built over this list and installed on this RecyclerView.
        getdata();
    }

    /**
     * Wraps the current list in a new CustomAdapter, with this activity as its context, and
     * installs it. Calling it again discards whatever adapter the RecyclerView held before.
     */
    private void getdata() {
        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Back first closes an open start-side drawer; only when the drawer is closed does the press
     * reach the default handling.
     */
    @Override
    public void onBackPressed() {
        // Looked up again on each press; drawer_layout must exist in activity_main or the next
        // line throws NullPointerException.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases both ad objects before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        // The null checks cover an onCreate that stopped before these fields were assigned.
        if(adView != null)
            adView.destroy();
        if(interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates R.menu.main into the given menu; returning true lets the menu be displayed.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Only action_search gets special handling; every item, handled or not, is then passed to the
     * superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        int id = item.getItemId();
        if (id == R.id.action_search) {
            // finish marks this instance to close, and startActivity launches a new one from the
            // same intent, whose own onCreate rebuilds the ads, the list and the adapter.
            finish();
            startActivity(getIntent());
            // The network may have changed since this instance was created, so it is read again.
            info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null network state shows a short toast; otherwise getdata installs a new adapter
            // on this instance's RecyclerView.
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(MainActivity.this,"Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
