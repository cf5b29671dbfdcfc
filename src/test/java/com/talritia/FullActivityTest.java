/*
 * Robolectric tests that call FullActivity's static entry points and check what reaches the
 * libraries around it: lines the SDK stubs print, captured from System.out; script lines kept by
 * the Cocos bridge; and intents, services and dialogs recorded by Robolectric's shadows. launch
 * resets all static stub state before building a fresh activity, and the print buffer is cleared
 * after each test, so the tests do not depend on their order.
 */
package com.talritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.flurry.android.FlurryAgent;
import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.android.gms.ads.o;
import com.talritia.ppdefenders.google.LocalService;
import com.talritia.ppdefenders.google.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith( RobolectricTestRunner.class )
public class FullActivityTest
{
    /**
     * Keeps the real stdout so restoreOut can put it back once the class is done.
     */
    private static final PrintStream stdout = System.out;
    /**
     * Static, so the stream set once in captureOut writes here for every test; the tests search it
     * with contains and endsWith.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The very list the bridge appends to, not a copy, so js.clear() empties the bridge's own
     * record.
     */
    private final List<String> js = CocosJavascriptJavaBridge.evaluated;
    private Application app;
    private ShadowApplication shadowApp;
    private ActivityController<FullActivity> controller;

    @BeforeClass
    public static void captureOut()
    {
        // Autoflush puts each println in the buffer as soon as it returns, so a test can read it
        // straight away.
        System.setOut( new PrintStream( out, true ) );
    }

    @AfterClass
    public static void restoreOut()
    {
        System.setOut( stdout );
    }

    @Before
    public void launch()
    {
        // Every static value a test may change is reset before the activity is built, so launch
        // runs against defaults: no scripts, ads that fill and show, a new billing manager,
        // nothing owned and purchases unpaid.
        js.clear();
        o.noFill = false;
        o.showFails = false;
        BillingManager.instance = null;
        BillingClient.owned.clear();
        BillingClient.pays = false;
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf( app );
        // setup() drives the activity through create, start and resume, so all startup printing is
        // done before the test body runs.
        controller = Robolectric.buildActivity( FullActivity.class ).setup();
    }

    @After
    public void forgetOut()
    {
        // Cleared after the test rather than in launch, so the lines printed while launching stay
        // for the test to check.
        out.reset();
    }

    private Intent started()
    {
        // Takes the next started intent off the queue, or null when none is left, so a null result
        // proves nothing more was started.
        return shadowApp.getNextStartedActivity();
    }

    @Test
    public void appStartSetsUpAnalyticsPushAdsScreenAndService()
    {
        // Startup is checked as a whole: analytics begins with the flurry_id key, push setup names
        // the channel and icon, the ads SDK initialises, a session starts, a window flag is set
        // and LocalService is started.
        assertTrue( out.toString().contains( "Analytics: started with key " + app.getString( R.string.flurry_id ) ) );
        assertTrue( out.toString().contains( "Push: channel MaoMaoPushes, icon com.talritia.ppdefenders.google:drawable/notification" ) );
        // The channel the push setup names must really exist, created during launch.
        assertNotNull( app.getSystemService( NotificationManager.class ).getNotificationChannel( "MaoMaoPushes" ) );
        assertTrue( out.toString().contains( "Ads: SDK initialised" ) );
        assertTrue( out.toString().contains( "Analytics: session start" ) );
        assertTrue( (controller.get().getWindow().getAttributes().flags & 128) != 0 );
        assertEquals( LocalService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName() );

        // endsWith requires the session end to be the last line printed while pausing and
        // stopping.
        controller.pause().stop();
        assertTrue( out.toString().endsWith( "Analytics: session end\n" ) );
    }

    @Test
    public void tappedPushOpensItsLinkOnly()
    {
        NotificationManager nm = app.getSystemService( NotificationManager.class );
        // A posted notification lets the test see whether a click clears it.
        nm.notify( 1, new Notification() );

        // A body without a link is not handled: the listener returns false, opens nothing and
        // leaves the notification.
        assertFalse( FlurryAgent.messagingListener.onNotificationClicked( new FlurryMessage( "no link here" ) ) );
        assertNull( started() );
        assertEquals( 1, shadowOf( nm ).size() );

        assertTrue( FlurryAgent.messagingListener.onNotificationClicked( new FlurryMessage( "Update: market://details?id=y now" ) ) );
        assertEquals( "market://details?id=y", started().getDataString() );
        assertEquals( 0, shadowOf( nm ).size() );
    }

    @Test
    public void gotoNewGameOpensTheStore()
    {
        FullActivity.gotoNewGame();
        // The store link is fixed in the activity, not passed in by the script.
        assertEquals( "market://details?id=com.talritia.masters.google", started().getDataString() );
    }

    @Test
    public void requestInterstitialSendsTheMediationExtras()
    {
        // The request must name the interstitial unit and carry one extras bundle per mediation
        // adapter, both Vungle adapters included.
        FullActivity.requestInterstitial();
        String sent = out.toString();
        assertTrue( sent.contains( "Ads: request " + app.getString( R.string.admob_interstitial ) ) );
        for (String network : Arrays.asList( "VungleInterstitialAdapter", "VungleAdapter", "ChartboostAdapter", "AdColonyAdapter" ))
        {
            assertTrue( network, sent.contains( "Ads:   " + network + " Bundle" ) );
        }
        // A load that fills is reported with 1; failedAdLoadsTellTheScript covers 0.
        assertEquals( Arrays.asList( "cc.AdsHandler.interstitialMsg( 1 );" ), js );
    }

    @Test
    public void showInterstitialShowsTheLoadedAdOnce()
    {
        FullActivity.requestInterstitial();
        FullActivity.showInterstitial();
        // The second show finds no loaded ad and adds nothing, so one load gives at most one show.
        FullActivity.showInterstitial();
        assertEquals( Arrays.asList( "cc.AdsHandler.interstitialMsg( 1 );", "cc.AdsHandler.closeInterstitialCallBack();" ), js );

        js.clear();
        // A failed show still tells the script the ad closed, and a new request then loads again
        // with 1.
        o.showFails = true;
        FullActivity.requestInterstitial();
        FullActivity.showInterstitial();
        FullActivity.requestInterstitial();
        assertEquals( Arrays.asList( "cc.AdsHandler.interstitialMsg( 1 );", "cc.AdsHandler.closeInterstitialCallBack();", "cc.AdsHandler.interstitialMsg( 1 );" ), js );
    }

    @Test
    public void requestOffersLoadsTheRewardedVideo()
    {
        FullActivity.requestOffers();
        assertTrue( out.toString().contains( "Ads: request " + app.getString( R.string.admob_rewarded ) ) );
        assertEquals( Arrays.asList( "cc.AdsHandler.rewardedVideoMsg( 1 );" ), js );
    }

    @Test
    public void showOffersRewardsThenCloses()
    {
        FullActivity.requestOffers();
        js.clear();
        FullActivity.showOffers();
        // A shown video reports the reward before the close; the second call finds no ad and adds
        // nothing.
        FullActivity.showOffers();
        assertEquals( Arrays.asList( "cc.AdsHandler.rewardedVideoEarnedCallBack();", "cc.AdsHandler.rewardedVideoClosedCallBack();" ), js );

        js.clear();
        // A failed show sends only the close, with no reward, and a later request loads again.
        o.showFails = true;
        FullActivity.requestOffers();
        FullActivity.showOffers();
        FullActivity.requestOffers();
        assertEquals( Arrays.asList( "cc.AdsHandler.rewardedVideoMsg( 1 );", "cc.AdsHandler.rewardedVideoClosedCallBack();", "cc.AdsHandler.rewardedVideoMsg( 1 );" ), js );
    }

    @Test
    public void failedAdLoadsTellTheScript()
    {
        o.noFill = true;
        FullActivity.requestInterstitial();
        FullActivity.requestOffers();
        // With no fill there is nothing to show, so both shows stay silent and only the two loads,
        // each with 0, reach the script.
        FullActivity.showInterstitial();
        FullActivity.showOffers();
        assertEquals( Arrays.asList( "cc.AdsHandler.interstitialMsg( 0 );", "cc.AdsHandler.rewardedVideoMsg( 0 );" ), js );
    }

    @Test
    public void initPurchaseListsTheProducts()
    {
        FullActivity.initPurchase();
        assertEquals( 1, js.size() );
        // All products go out in one call, in the order of the ids, each as six ';'-separated
        // fields closed by '|', so the list ends in a trailing '|'.
        assertTrue( js.get( 0 ).startsWith( "cc.WrapperX.supportInappOnProductRequestSuccess( 'coins_small;coins_small;Pouch of coins;500 coins;$0.99;USD|coins_big;" ) );
        assertTrue( js.get( 0 ).endsWith( "no_ads;no_ads;No ads;Removes the ads for good;$2.99;USD|' );" ) );
    }

    @Test
    public void initPurchaseWithNoProductsFails()
    {
        // The catalogue is shared static state, so it is copied and put back in finally even if
        // initPurchase throws; otherwise later tests would find no products.
        Map<String, SkuDetails> catalogue = new HashMap<>( BillingClient.catalogue );
        BillingClient.catalogue.clear();
        try
        {
            FullActivity.initPurchase();
        }
        finally
        {
            BillingClient.catalogue.putAll( catalogue );
        }
        // An empty product list is reported as failure, not as a success with nothing in it.
        assertEquals( Arrays.asList( "cc.WrapperX.supportInappOnProductRequestFailure();" ), js );
    }

    @Test
    public void startPurchaseReportsWhatTheStoreAnswered()
    {
        FullActivity.initPurchase();
        js.clear();
        // Trace: unpaid coins_small fails; the unknown id fails with its quote, newline and double
        // quotes escaped in the single-quoted script; once pays is set coins_small and no_ads
        // succeed; coins_small again, now answered as already owned, is still reported as success;
        // no_ads again sends nothing.
        FullActivity.startPurchase( "coins_small" );
        FullActivity.startPurchase( "it's\n\"new\"" );
        BillingClient.pays = true;
        FullActivity.startPurchase( "coins_small" );
        FullActivity.startPurchase( "no_ads" );
        FullActivity.startPurchase( "coins_small" );
        FullActivity.startPurchase( "no_ads" );
        assertEquals( Arrays.asList(
                "cc.WrapperX.supportInappOnFailure( 'coins_small' );",
                "cc.WrapperX.supportInappOnFailure( 'it\\'s\\n\\\"new\\\"' );",
                "cc.WrapperX.supportInappOnSuccess( 'coins_small' );",
                "cc.WrapperX.supportInappOnSuccess( 'no_ads' );",
                "cc.WrapperX.supportInappOnSuccess( 'coins_small' );" ), js );
    }

    @Test
    public void checkRateDialogRatesOrCloses()
    {
        FullActivity.checkRate( "Rate us", "Having fun?", "Rate", "Later", "market://details?id=x" );
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals( "Rate us", shadowOf( dialog ).getTitle() );
        assertEquals( "Having fun?", ((TextView) dialog.findViewById( R.id.rank_dialog_text1 )).getText().toString() );
        assertEquals( "Later", ((Button) dialog.findViewById( R.id.rank_dialog_button1 )).getText().toString() );
        Button rate = dialog.findViewById( R.id.rank_dialog_button3 );
        assertEquals( "Rate", rate.getText().toString() );

        // Rate opens the given link, stores saved_rated as 1 through the script bridge and closes
        // the dialog.
        rate.performClick();
        assertEquals( "market://details?id=x", started().getDataString() );
        assertEquals( Arrays.asList( "cc.sys.localStorage.setItem( 'saved_rated', 1 );" ), js );
        assertFalse( dialog.isShowing() );

        FullActivity.checkRate( "Rate us", "Having fun?", "Rate", "Later", "market://details?id=x" );
        dialog = ShadowDialog.getLatestDialog();
        // Later only closes: no intent starts and js still holds just the line from the rating
        // above.
        dialog.findViewById( R.id.rank_dialog_button1 ).performClick();
        assertFalse( dialog.isShowing() );
        assertNull( started() );
        assertEquals( 1, js.size() );
    }

    @Test
    public void gotoInviteSharesTheText()
    {
        FullActivity.gotoInvite( "Play with me!" );
        // The share goes through a system chooser wrapping a plain-text send whose subject is the
        // app name.
        Intent chooser = started();
        assertEquals( Intent.ACTION_CHOOSER, chooser.getAction() );
        Intent send = chooser.getParcelableExtra( Intent.EXTRA_INTENT );
        assertEquals( "text/plain", send.getType() );
        assertEquals( app.getString( R.string.app_name ), send.getStringExtra( Intent.EXTRA_SUBJECT ) );
        assertEquals( "Play with me!", send.getStringExtra( Intent.EXTRA_TEXT ) );
    }

    @Test
    public void openUrlOpensOnlyWebAndStoreLinks()
    {
        // The empty string and an ftp link start nothing; an https link is started as given.
        FullActivity.openUrl( "" );
        FullActivity.openUrl( "ftp://example.org" );
        assertNull( started() );
        FullActivity.openUrl( "https://example.org" );
        assertEquals( "https://example.org", started().getDataString() );
    }

    @Test
    public void consentGDPRReachesEveryNetwork()
    {
        // One call must set consent on every network: AdColony through the adapter's shared
        // options, Vungle, Unity Ads and Chartboost.
        FullActivity.consentGDPR();
        String said = out.toString();
        assertTrue( said.contains( "Consent: AdColony GDPR required true" ) );
        assertTrue( said.contains( "Consent: AdColony GDPR consent 1" ) );
        assertTrue( said.contains( "Consent: Vungle OPTED_IN" ) );
        assertTrue( said.contains( "Consent: Unity Ads {gdpr.consent=true}" ) );
        assertTrue( said.contains( "Consent: Chartboost GDPR NON_BEHAVIORAL" ) );
    }

    @Test
    public void sendFlurryLogsTheEventWithItsParameters()
    {
        // The parameters split on '|' into name:value pairs, and 'junk', with no ':', is left out,
        // giving {level=3, stars=2}.
        FullActivity.sendFlurry( "level_done", "level:3|junk|stars:2" );
        assertTrue( out.toString().contains( "Analytics: event level_done {level=3, stars=2}" ) );
    }
}
