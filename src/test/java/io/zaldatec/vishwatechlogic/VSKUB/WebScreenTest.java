/*
 * Tests the WEB screen against the stub runtime. Each test opens a fresh screen and keeps what
 * onCreate printed. It then raises events straight from the stub components and checks the visible
 * state that the screen's handlers leave.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WebScreenTest {
    private WEB form;
    /**
     * Only the ad request from LoadAd is expected in it.
     */
    private String opening;

    @BeforeEach
    void open() {
        form = new WEB();
        opening = Output.of(form::onCreate);
    }

    @Test
    void opensOnItsHomePageAndAsksForAnAd() {
        assertEquals("WEB", form.Title());
        assertFalse(form.TitleVisible());
        assertEquals(List.of(form.Label1, form.Web_Viewer1, form.Horizontal_Arrangement1, form.Space1, form.Label3,
                form.Space2, form.Image2, form.Space3, form.Label4), form.children());
        assertEquals(List.of(form.Image1, form.Label2), form.Horizontal_Arrangement1.children());
        assertEquals("[web page https://vskub.example/]", form.Web_Viewer1.toString());
        assertEquals("Loading...", form.Label1.toString());
        assertEquals("No Internet Connection", form.Label2.toString());
        assertFalse(form.Horizontal_Arrangement1.Visible());
        assertEquals("(an interstitial ad is asked for)", opening.trim());
    }

    @Test
    void progressShowsUntilThePageIsLoaded() {
        // Below 100 the label shows the percentage and stays visible; at 100 it updates, then
        // hides.
        form.Web_Viewer1.ProgressChanged(40);
        assertEquals("Loading 40%", form.Label1.toString());
        assertTrue(form.Label1.Visible());
        form.Web_Viewer1.ProgressChanged(100);
        assertEquals("Loading 100%", form.Label1.toString());
        assertFalse(form.Label1.Visible());
    }

    @Test
    void networkLostShowsTheOfflineCardAndBackShowsThePage() {
        // Disconnect swaps the viewer for the offline card, and connect swaps them back.
        form.Network1.OnDisconnect();
        assertFalse(form.Web_Viewer1.Visible());
        assertTrue(form.Horizontal_Arrangement1.Visible());
        form.Network1.OnConnect();
        assertTrue(form.Web_Viewer1.Visible());
        assertFalse(form.Horizontal_Arrangement1.Visible());
    }

    @Test
    void adReceivedIsShownOnce() {
        // ShowAd prints nothing before an ad arrives. Arrival shows the ad, and the stub clears
        // received once it is shown, so the next ShowAd prints nothing.
        assertEquals("", Output.of(form.StartApp_Interstitial1::ShowAd));
        assertEquals("(a full-screen ad is shown)", Output.of(form.StartApp_Interstitial1::OnReceiveAd).trim());
        assertEquals("", Output.of(form.StartApp_Interstitial1::ShowAd));
    }

    @Test
    void backClosesTheScreen() {
        // Nothing here handles BackPressed, so the stub form finishes.
        form.onBackPressed();
        assertTrue(form.isFinished());
    }
}
