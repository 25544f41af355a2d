/*
 * Drives MainActivity under Robolectric and checks what the user sees: the toolbar and
 * three-column grid, a cell's image served by a local HTTP server, connectivity toasts, banner and
 * interstitial ad callbacks, the search action that restarts the screen, and back with the drawer.
 * Most tests start through launch(), while goOffline() clears the shadowed active network for
 * later launches and ad loads in the same test. Toasts and logs are read from Robolectric's
 * shadows, and waitForAds advances the main looper's virtual clock so delayed ad answers are
 * delivered.
 */
package com.ZenveVik.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the app the way the launcher does. */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent carries the LAUNCHER category that the first test checks
        // for.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully shown.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what ad loads read as offline, and it stays in force for every
        // later launch in the same test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private void waitForAds() {
        // Ad loads answer 500 ms after they start, on the main looper, so one second of virtual
        // time delivers them without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startShowsToolbarAndThreeColumnGridOfAllUrls() {
        MainActivity activity = launch();
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));

        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(0, actionBar.getDisplayOptions()
                & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME));
        assertEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid holds 88 items whatever the network state, as the offline test also checks.
        assertEquals(88, grid.getAdapter().getItemCount());
    }

    @Test
    public void cellShowsTheImageOfItsUrl() throws Exception {
        // A 7×5 image makes the size assertions prove the cell shows the bitmap decoded from these
        // served bytes.
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same PNG, and the length header is its exact byte count.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = launch();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaper.png";
            CustomAdapter adapter = new CustomAdapter(
                    Collections.singletonList(new Custom_Items(url)), activity);
            CustomAdapter.ViewHolder holder =
                    adapter.onCreateViewHolder(activity.findViewById(R.id.recyclerview), 0);
            adapter.onBindViewHolder(holder, 0);
            // Each of up to 100 rounds sleeps 50 ms of real time for Picasso's worker thread, then
            // runs the main looper so the handed-over bitmap lands, which allows about 5 s before
            // the cast below fails.
            for (int i = 0; i < 100 && !(holder.imageView.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            BitmapDrawable shown = (BitmapDrawable) holder.imageView.getDrawable();
            assertEquals(7, shown.getBitmap().getWidth());
            assertEquals(5, shown.getBitmap().getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void connectivityNoticeAtStart() {
        launch();
        // Robolectric starts with an active network, so the online launch toast is expected here.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        goOffline();
        MainActivity offline = launch();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // An offline launch still fills the grid with all 88 items.
        assertEquals(88, ((RecyclerView) offline.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void bannerIsAddedAndItsFailedLoadShowsLongToast() {
        goOffline();
        MainActivity activity = launch();
        LinearLayout container = activity.findViewById(R.id.banner_container);
        // The banner view is added as the container's first child even with no network.
        assertTrue(container.getChildAt(0) instanceof AdView);

        waitForAds();
        // With no network, the ad load fails with "Network Error", and the expected long toast
        // prefixes that message with "Error: ".
        assertEquals("Error: Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        launch();
        waitForAds();
        // Online, the interstitial loads after the delay, and show() calls
        // onInterstitialDisplayed, whose log line proves it was shown.
        assertTrue(ShadowLog.getLogsForTag("FB_ADS").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void searchRelaunchesTheScreen() {
        MainActivity activity = launch();
        // Kept to check that search leaves a different adapter in the field before the screen
        // finishes.
        RecyclerView.Adapter<?> before = activity.adapter;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);

        assertTrue(activity.isFinishing());
        // Relaunching means starting the very intent this screen received.
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
        assertNotSame(before, activity.adapter);

        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connected state can be restored after going offline.
        NetworkInfo online = manager.getActiveNetworkInfo();
        goOffline();
        MainActivity offline = launch();
        toolbar = offline.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());

        // Launched offline, then connected: the reload reads the network as it is now.
        toolbar = launch().findViewById(R.id.toolbar);
        shadowOf(manager).setActiveNetworkInfo(online);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // Now online, search shows no offline toast, and the started activity is only recorded,
        // never created, so the latest toast is still the one from the offline launch.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOpenDrawerElseLeaves() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // Back with the drawer open starts an animated close, so virtual time is advanced to run
        // the slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The closing slide settles on a frame, and nothing draws frames here.
        drawer.computeScroll();
        // Runs whatever the settled scroll posted before the drawer state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With the drawer already closed, back falls through and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyedScreenGetsNoAdCallback() {
        goOffline();
        // destroy() follows setup() directly, before any ad answer is due.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        waitForAds();
        // Only the launch toast remains, because an ad error delivered after destroy would have
        // replaced it.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // Nothing may be logged under the ad tag once the screen is gone.
        assertTrue(ShadowLog.getLogsForTag("FB_ADS").isEmpty());
    }
}
