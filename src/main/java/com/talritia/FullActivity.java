/*
 * Hosts the game's activity and gives script code static entry points for full-screen ads, in-app
 * purchases, a rate dialog, sharing, opening links, consent and analytics events. onCreate stores
 * the instance in the static main field, and every entry point returns at once while main is null,
 * then moves its work to the UI thread with runOnUiThread. Results flow back the other way: each
 * callback posts a Runnable through CocosHelper.runOnGameThread that evaluates a cc.AdsHandler or
 * cc.WrapperX call given as script text. Each of the two ad fields holds at most one loaded
 * object, and a new request starts only while its field is null.
 */
package com.talritia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.adcolony.sdk.g;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.flurry.android.FlurryAgent;
import com.talritia.ppdefenders.google.LocalService;
import com.talritia.ppdefenders.google.R;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.y.a_2;
import com.jirbo.adcolony.AdColonyAdapter;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.vungle.mediation.c_2;
import com.vungle.mediation.d_2;
import com.vungle.warren.Vungle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullActivity extends BaseActivity
{
    public static boolean DEBUG = false;

    /**
     * Set in onCreate. Every static entry point checks it for null, so calls that arrive before
     * onCreate do nothing.
     */
    private static FullActivity main;

    /**
     * Controls the console traces prefixed with AZA. It is set to true, so they always print.
     */
    private static boolean DEBUG_ADS = true;

    /**
     * Holds the loaded interstitial between requestInterstitial and showInterstitial. Null means
     * none is held, which is the only state in which a new load is started.
     */
    private a_2 mInterstitialAd;
    /**
     * Holds the loaded rewarded object between requestOffers and showOffers. It follows the same
     * null-means-empty rule as mInterstitialAd.
     */
    private b_2 rewardedAd;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        new StartupTask().run(this);

        // The completion callback only prints a trace. Nothing in this class waits for it before
        // issuing ad requests.
        o.a(this, initializationStatus -> {
            if (DEBUG_ADS) System.out.println("AZA onInitializationComplete");
        });

        // Publishing the instance here is what enables the static entry points; before this line
        // they return without effect.
        main = this;

        try
        {
            // Computes a SHA digest of each signing certificate and logs it as Base64 under the
            // KeyHash: tag. A lookup or digest failure is ignored and startup continues.
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getClass().getPackage().getName(), PackageManager.GET_SIGNATURES);
            for (final Signature signature : packageInfo.signatures)
            {
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                final String keyHash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", keyHash);
            }
        }
        catch (PackageManager.NameNotFoundException ex) { }
        catch (NoSuchAlgorithmException ex2) { }

        // Keeps the display from sleeping while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent i = new Intent(this, LocalService.class);
        // The explicit component pins the service by its full class name inside this app's
        // package.
        i.setComponent(new ComponentName(this.getPackageName(), "com.talritia.ppdefenders.google.LocalService"));
        startService(i);
    }

    @Override
    protected void onDestroy()
    {
        // Ends the analytics session on destroy as well as in onStop.
        FlurryAgent.onEndSession(this);

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        // Session start is paired with onStop, so each visible period of the activity counts as
        // one analytics session.
        FlurryAgent.onStartSession(this);

        super.onStart();
    }

    @Override
    protected void onStop()
    {
        FlurryAgent.onEndSession(this);

        super.onStop();
    }

    /**
     * Opens a fixed store details page with ACTION_VIEW. It runs on the UI thread because it
     * starts an activity from main.
     */
    public static void gotoNewGame()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( "market://details?id=com.talritia.masters.google" ) );
                main.startActivity( intent );
            }
        } );
    }

    /**
     * Builds a fresh request for every load, attaching a per-network extras Bundle keyed by
     * adapter class. Both Vungle adapter classes get the same bundle, built from the
     * vungle_placements string array. The AdColony bundle is read from the static c_2 builder
     * after the two calls with true just above.
     */
    private f_2 getAdRequest()
    {
        if (DEBUG_ADS) System.out.println("AZA getAdRequest");

        ChartboostAdapter.d_2 chartboostBuilder = new ChartboostAdapter.d_2();
        chartboostBuilder.b( com.chartboost.sdk.b_2.a_2.CBFrameworkOther, "1.2.3" );

        Bundle chartboostExtras = chartboostBuilder.a();

        d_2 vungleBuilder = new d_2( this.getResources().getStringArray( R.array.vungle_placements ) );

        Bundle vungleExtras = vungleBuilder.b();

        com.jirbo.adcolony.c_2.c( true );
        com.jirbo.adcolony.c_2.b( true );

        f_2.a_2 adRequestBuilder = new f_2.a_2();

        adRequestBuilder.b( VungleInterstitialAdapter.class, vungleExtras );
        adRequestBuilder.b( VungleAdapter.class, vungleExtras );
        adRequestBuilder.b( ChartboostAdapter.class, chartboostExtras );
        adRequestBuilder.b( AdColonyAdapter.class, com.jirbo.adcolony.c_2.a());

        return adRequestBuilder.c();

    }

    /**
     * Starts an interstitial load only when none is held. The outcome reaches script as
     * interstitialMsg(1) when the load succeeds, or interstitialMsg(0) when it fails.
     */
    public static void requestInterstitial()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (DEBUG_ADS) System.out.println("AZA requestInterstitial1");

                // main is checked again because the Runnable runs later on the UI thread.
                if (main != null && main.mInterstitialAd == null)
                {
                    a_2.a( main, main.getResources().getString(R.string.admob_interstitial), main.getAdRequest(), new com.google.android.gms.ads.y.b_2()
                    {

                        @Override
                        public void a(l adError)
                        {
                            // Clearing the field on a failed load lets the next
                            // requestInterstitial call try again.
                            main.mInterstitialAd = null;

                            if (DEBUG_ADS) System.out.println("AZA onAdFailedToLoad " + adError.c() );

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.interstitialMsg( 0 );");
                                }
                            } );
                        }

                        @Override
                        public void b(a_2 interstitialAd)
                        {
                            // showInterstitial acts only once this field is non-null, so a show
                            // call made before this point does nothing.
                            main.mInterstitialAd = interstitialAd;

                            if (DEBUG_ADS) System.out.println("AZA onAdLoaded");

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.interstitialMsg( 1 );");
                                }
                            } );
                        }
                    } );

                    if (DEBUG_ADS) System.out.println("AZA requestInterstitial2");
                }
            }
        } );
    }

    /**
     * Shows the held interstitial. When nothing is held, for example after interstitialMsg(0), the
     * call has no effect and script gets no callback.
     */
    public static void showInterstitial()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (DEBUG_ADS) System.out.println("AZA showInterstitial1");

                if (main != null && main.mInterstitialAd != null)
                {
                    // The listener is attached before the show call below, so it catches the
                    // dismiss, failure and showed events for this object.
                    main.mInterstitialAd.b( new k()
                    {
                        @Override
                        public void b()
                        {
                            if (DEBUG_ADS) System.out.println("AZA onAdDismissedFullScreenContent");

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.closeInterstitialCallBack();");
                                }
                            } );
                        }

                        @Override
                        public void c( com.google.android.gms.ads.a_2 adError )
                        {
                            // A failure to show clears the field and reuses the dismiss handler
                            // b(). Script therefore still receives closeInterstitialCallBack and
                            // is not left waiting for a close.
                            if (DEBUG_ADS) System.out.println("AZA onAdFailedToShowFullScreenContent " + adError.c());

                            main.mInterstitialAd = null;
                            b();
                        }

                        @Override
                        public void e()
                        {
                            // The field is emptied as soon as showing starts. This means the same
                            // object is never shown twice and requestInterstitial can load another
                            // one.
                            main.mInterstitialAd = null;

                            if (DEBUG_ADS) System.out.println("AZA onAdShowedFullScreenContent");
                        }
                    } );
                    main.mInterstitialAd.d( main );

                    if (DEBUG_ADS) System.out.println("AZA showInterstitial2");
                }
            }
        } );
    }

    /**
     * Mirrors requestInterstitial for the rewarded slot and reports rewardedVideoMsg(1) when the
     * load succeeds or rewardedVideoMsg(0) when it fails.
     */
    public static void requestOffers()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (DEBUG_ADS) System.out.println("AZA requestOffers1");

                if (main != null && main.rewardedAd == null)
                {
                    if (DEBUG_ADS) System.out.println("AZA getAdRequest");

                    b_2.a( main, main.getResources().getString(R.string.admob_rewarded), main.getAdRequest(), new com.google.android.gms.ads.b0.c_2()
                    {

                        @Override
                        public void a(l adError)
                        {
                            // Clearing the field on a failed load lets a later requestOffers call
                            // retry.
                            main.rewardedAd = null;

                            if (DEBUG_ADS) System.out.println("AZA onRewardedAdFailedToLoad " + adError.c() );

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.rewardedVideoMsg( 0 );");
                                }
                            } );
                        }

                        @Override
                        public void b(b_2 rewardedAdLoaded)
                        {
                            main.rewardedAd = rewardedAdLoaded;

                            if (DEBUG_ADS) System.out.println("AZA onRewardedAdLoaded");

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.rewardedVideoMsg( 1 );");
                                }
                            } );
                        }
                    } );

                    if (DEBUG_ADS) System.out.println("AZA requestOffers2");
                }
            }
        } );
    }

    /**
     * Shows the held rewarded object. Unlike the interstitial path, rewardedAd stays set while the
     * ad is on screen and is cleared only in the dismiss handler, which the failure handler also
     * calls.
     */
    public static void showOffers()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (DEBUG_ADS) System.out.println("AZA showRewarded1");

                if (main != null && main.rewardedAd != null)
                {
                    main.rewardedAd.b( new k()
                    {
                        @Override
                        public void b()
                        {
                            if (DEBUG_ADS) System.out.println("AZA onAdDismissedFullScreenContent");

                            // Clearing the field here is the only way the rewarded slot empties
                            // after a show, so a new requestOffers call loads only after dismissal
                            // or failure.
                            main.rewardedAd = null;

                            CocosHelper.runOnGameThread( new Runnable()
                            {
                                public void run()
                                {
                                    CocosJavascriptJavaBridge.evalString("cc.AdsHandler.rewardedVideoClosedCallBack();");
                                }
                            } );
                        }

                        @Override
                        public void c( com.google.android.gms.ads.a_2 adError )
                        {
                            if (DEBUG_ADS) System.out.println("AZA onAdFailedToShowFullScreenContent " + adError.c());

                            // Reuses the dismiss handler, so a failed show clears the field and
                            // still sends rewardedVideoClosedCallBack.
                            b();
                        }

                        @Override
                        public void e()
                        {
                            if (DEBUG_ADS) System.out.println("AZA onAdShowedFullScreenContent");
                        }
                    } );

                    // The lambda given with the show call traces onUserEarnedReward and sends
                    // rewardedVideoEarnedCallBack. This is a separate script event from the close
                    // callback, so script must handle both.
                    main.rewardedAd.c( main, rewardItem -> {
                        if (DEBUG_ADS) System.out.println("AZA onUserEarnedReward");

                        CocosHelper.runOnGameThread( new Runnable()
                        {
                            public void run()
                            {
                                CocosJavascriptJavaBridge.evalString("cc.AdsHandler.rewardedVideoEarnedCallBack();");
                            }
                        } );
                    } );

                    if (DEBUG_ADS) System.out.println("AZA showRewarded2");
                }
            }
        } );
    }

    /**
     * Sets up BillingManager once. A repeat call while it reports initialized does nothing, so the
     * products listener is registered only once.
     */
    public static void initPurchase()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                boolean initialized = BillingManager.getInstance().isInitialized();
                if (!initialized)
                {
                    // The listener is registered before init is called, so it is already in place
                    // for any product update that init triggers.
                    BillingManager.getInstance().setProductsListener(() -> {
                        // update products
                        List<SkuDetails> skuDetailsList = BillingManager.getInstance().getSkuDetailsList();
                        // A null list reports nothing to script. An empty list produces an empty
                        // string and goes down the failure branch below.
                        if (skuDetailsList != null)
                        {
                            String skusStr = "";
                            for (int i = 0; i < skuDetailsList.size(); ++i)
                            {
                                SkuDetails skuDetails = skuDetailsList.get( i );
                                // Each product adds six ';'-separated fields followed by '|'. For
                                // example, two products give "a1;…;a6|b1;…;b6|", with a trailing
                                // separator that the script side must tolerate.
                                skusStr += skuDetails.e() + ";" + skuDetails.e() + ";" + skuDetails.f() + ";" + skuDetails.a() + ";" + skuDetails.c() + ";" + skuDetails.d() + "|";
                            }
                            if ( skusStr.isEmpty() )
                            {
                                CocosHelper.runOnGameThread( new Runnable()
                                {
                                    public void run()
                                    {
                                        CocosJavascriptJavaBridge.evalString("cc.WrapperX.supportInappOnProductRequestFailure();");
                                    }
                                } );
                            }
                            else
                            {
                                // The string is copied to a final local because skusStr is
                                // reassigned in the loop and cannot be captured by the inner
                                // Runnable.
                                final String skusFStr = skusStr;
                                CocosHelper.runOnGameThread( new Runnable()
                                {
                                    public void run()
                                    {
                                        // The list is embedded inside a single-quoted script
                                        // literal, so escapeJs is needed to keep quotes or
                                        // backslashes in product text from ending the literal.
                                        CocosJavascriptJavaBridge.evalString("cc.WrapperX.supportInappOnProductRequestSuccess( '" + escapeJs( skusFStr ) + "' );");
                                    }
                                } );
                            }
                        }
                    } );
                    BillingManager.getInstance().init( main, new AppSkuLists() );
                }
            }
        } );
    }

    /**
     * Starts a purchase for sku. Success reaches script as supportInappOnSuccess with the
     * purchase's escaped e() value, and failure as supportInappOnFailure with the requested sku.
     */
    public static void startPurchase( final String sku )
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                BillingManager.getInstance().purchase( main, sku, new PurchaseListener()
                {
                    @Override
                    public void onPurchaseUpdated( Purchase purchase )
                    {
                        // An update for a SKU in AppSkuLists' restored list is not forwarded. Any
                        // other update reports success in the same way as onPurchaseSucceeded.
                        if (!(new AppSkuLists()).isRestoredPurchase( purchase ) )
                        {
                            CocosHelper.runOnGameThread(new Runnable() {
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.WrapperX.supportInappOnSuccess( '" + escapeJs( purchase.e() ) + "' );");
                                }
                            });
                        }
                    }

                    @Override
                    public void onPurchaseSucceeded( Purchase purchase )
                    {
                        CocosHelper.runOnGameThread( new Runnable()
                        {
                            public void run()
                            {
                                CocosJavascriptJavaBridge.evalString("cc.WrapperX.supportInappOnSuccess( '" + escapeJs( purchase.e() ) + "' );");
                            }
                        } );
                    }

                    @Override
                    public void onPurchaseFailed( com.android.billingclient.api.g billingResult )
                    {
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                // The failure message carries the sku that was requested; nothing
                                // from billingResult is passed to script.
                                CocosJavascriptJavaBridge.evalString("cc.WrapperX.supportInappOnFailure( '" + escapeJs( sku ) + "' );");
                            }
                        } );
                    }

                } );
            }
        } );
    }

    private static String escapeJs( String value )
    {
        String s = String.valueOf( value );
        // The 16 extra characters leave room for a few escapes without the buffer growing.
        StringBuilder sb = new StringBuilder( s.length() + 16 );
        for (int i = 0; i < s.length(); ++i)
        {
            char ch = s.charAt( i );
            switch (ch)
            {
                case '\\': sb.append( "\\\\" ); break;
                case '\'': sb.append( "\\'" ); break;
                case '"': sb.append( "\\\"" ); break;
                case '\n': sb.append( "\\n" ); break;
                case '\r': sb.append( "\\r" ); break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029')
                        sb.append( String.format( "\\u%04x", (int) ch ) );
                    else
                        sb.append( ch );
            }
        }
        return sb.toString();
    }

    /**
     * Shows the rate dialog. Note that the dlgButton3 text comes before dlgButton1 in the
     * parameter list. Button 1 only closes the dialog; button 3 opens rateUrl and stores
     * saved_rated = 1 in script local storage.
     */
    public static void checkRate(final String dlgTitle, final String dlgText, final String dlgButton3, final String dlgButton1, final String rateUrl)
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                final Dialog dialog = new Dialog( main );
                dialog.setTitle( dlgTitle );
                // With cancel disabled, back and outside taps leave the dialog open, so only the
                // two buttons close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog);

                TextView rank_dialog_text1 = dialog.findViewById(R.id.rank_dialog_text1);
                rank_dialog_text1.setText( dlgText );

                Button btn = dialog.findViewById(R.id.rank_dialog_button1);
                btn.setText(dlgButton1);

                btn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });

                btn = dialog.findViewById(R.id.rank_dialog_button3);
                btn.setText(dlgButton3);

                btn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse( rateUrl ));
                        main.startActivity(intent);

                        CocosHelper.runOnGameThread( new Runnable()
                        {
                            public void run()
                            {
                                // Like every evalString call here, this is posted to the game
                                // thread rather than run on the UI thread.
                                CocosJavascriptJavaBridge.evalString("cc.sys.localStorage.setItem( 'saved_rated', 1 );");
                            }
                        } );

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        } );
    }

    /**
     * Opens the system share chooser with the app name as the subject and msg as the plain-text
     * body.
     */
    public static void gotoInvite(final String msg)
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Intent emailLauncher = new Intent(Intent.ACTION_SEND);
                emailLauncher.setType("text/plain");
                emailLauncher.putExtra(Intent.EXTRA_SUBJECT, main.getResources().getString(R.string.app_name));
                emailLauncher.putExtra(Intent.EXTRA_TEXT, msg);
                FullActivity.main.startActivity(Intent.createChooser(emailLauncher, "Share"));
            }
        } );
    }

    public static void openUrl(final String url)
    {
        // Null or empty URLs are rejected before the main check.
        if (url == null || url.isEmpty() ) return;

        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Only URLs starting with market or http are opened, and the http prefix also
                // matches https. Any other scheme is ignored without telling the caller.
                if ( url.startsWith("market") || url.startsWith("http") )
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    FullActivity.main.startActivity(intent);
                }
            }
        } );
    }

    /**
     * Records opted-in consent with each ad network. AdColony app options get the GDPR key with
     * true and with "1", Vungle gets OPTED_IN with a version string, a MetaData gdpr.consent=true
     * is committed, and a NON_BEHAVIORAL consent object is passed with main.
     */
    public static void consentGDPR()
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (DEBUG_ADS) System.out.println("AZA consentGDPR");

                g options = AdColonyMediationAdapter.getAppOptions();
                options.s( "GDPR", true );
                options.r( "GDPR", "1" );

                c_2.c( Vungle.Consent.OPTED_IN, "1.0.0" );

                final MetaData gdprMetaData = new MetaData( main );
                gdprMetaData.set( "gdpr.consent", true );
                // Values set on MetaData take effect only after commit.
                gdprMetaData.commit();

                com.chartboost.sdk.k.a.c_2 myConsent = new com.chartboost.sdk.k.a.c_2( com.chartboost.sdk.k.a.c_2.a_2.NON_BEHAVIORAL );

                com.chartboost.sdk.b_2.a( FullActivity.main, myConsent);
            }
        } );
    }

    /**
     * Parses params as '|'-separated key:value pairs and logs them with the event name. For
     * example, "level:3|mode:hard" yields {level=3, mode=hard}. Items with no ':' are dropped, and
     * in "a:b:c" only b is kept as the value for a.
     */
    public static void sendFlurry( final String name, final String params )
    {
        if (main == null) return;

        main.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Map <String, String> paramsMap = new HashMap<String, String>();

                String[] array = params.split("\\|");
                for (String item : array)
                {
                    String[] kv = item.split(":");
                    if (kv.length > 1)
                        paramsMap.put(kv[0], kv[1]);
                }
                FlurryAgent.logEvent( name, paramsMap );
            }
        } );
    }

}
