// Stand-in for the phone and the engine's start, not a test: it launches the app under Robolectric as
// Android does (GlobalApp from the manifest, then FullActivity), then makes one bridge call per line of
// standard input, e.g. `openUrl "https://example.org"`, and prints what came of it. `press <view id name>`
// clicks that view of the dialog on screen; `tap "<text>"` hands a tapped push message to the app.
package com.cocos.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.talritia.FullActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith( RobolectricTestRunner.class )
public class Launcher
{
    private Application app;
    private Dialog dialog;

    public static void main( String[] args )
    {
        System.setProperty( "robolectric.usePreinstrumentedJars", "false" );
        Result result = JUnitCore.runClasses( Launcher.class );
        for (Failure failure : result.getFailures()) System.out.println( failure.getTrace() );
        System.exit( result.wasSuccessful() ? 0 : 1 );
    }

    @Test
    public void run() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        ActivityController<FullActivity> controller = Robolectric.buildActivity( FullActivity.class ).setup();
        if ((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) System.out.println( "Screen: kept on" );
        report();

        BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
        for (String line; (line = in.readLine()) != null; )
        {
            List<String> words = new ArrayList<>();
            Matcher matcher = Pattern.compile( "\"([^\"]*)\"|(\\S+)" ).matcher( line );
            while (matcher.find()) words.add( matcher.group( 1 ) != null ? matcher.group( 1 ) : matcher.group( 2 ) );
            if (words.isEmpty()) continue;

            System.out.println( "> " + line );
            String name = words.remove( 0 );
            try
            {
                if (name.equals( "press" )) dialog.findViewById( app.getResources().getIdentifier( words.get( 0 ), "id", app.getPackageName() ) ).performClick();
                else if (name.equals( "tap" )) System.out.println( "Push tapped: listener returned " + FlurryAgent.messagingListener.onNotificationClicked( new FlurryMessage( words.get( 0 ) ) ) );
                else
                {
                    Class<?>[] types = new Class<?>[words.size()];
                    Arrays.fill( types, String.class );
                    // Every word goes in as a String to a public static method of FullActivity, so
                    // only methods whose parameters are all Strings can be reached, while the
                    // Cocos bridge can also pass numbers and booleans.
                    FullActivity.class.getMethod( name, types ).invoke( null, words.toArray() );
                }
            }
            catch (Exception e)
            {
                System.out.println( "Error: " + e );
            }
            // Runs all work posted to the main looper before the report, while a phone would run
            // it later, in its own time.
            shadowOf( Looper.getMainLooper() ).idle();
            report();
        }
        controller.pause().stop().destroy();
    }

    private void report()
    {
        ShadowApplication shadow = shadowOf( app );
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) System.out.println( "Activity started: " + describe( intent ) );
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; ) System.out.println( "Service started: " + intent.getComponent().getClassName() );

        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest != dialog && latest.isShowing())
        {
            dialog = latest;
            StringBuilder text = new StringBuilder( "Dialog shown: title \"" + shadowOf( dialog ).getTitle() + "\"" );
            texts( dialog.findViewById( android.R.id.content ), text );
            System.out.println( text );
        }
        else if (dialog != null && !dialog.isShowing())
        {
            dialog = null;
            System.out.println( "Dialog closed" );
        }
    }

    private void texts( View view, StringBuilder text )
    {
        if (view instanceof TextView) text.append( "; " + app.getResources().getResourceEntryName( view.getId() ) + " \"" + ((TextView) view).getText() + "\"" );
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) texts( ((ViewGroup) view).getChildAt( i ), text );
        }
    }

    private static String describe( Intent intent )
    {
        String text = intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "") + (intent.getType() != null ? " " + intent.getType() : "");
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            for (String key : extras.keySet())
            {
                Object value = extras.get( key );
                text += ", " + key + "=" + (value instanceof Intent ? "[" + describe( (Intent) value ) + "]" : value);
            }
        }
        return text;
    }
}
