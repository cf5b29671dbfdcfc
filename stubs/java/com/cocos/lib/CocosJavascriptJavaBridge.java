// Stand-in for the Cocos engine's script bridge: prints each script line it is given and keeps it.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge
{
    public static final List<String> evaluated = new ArrayList<>();

    public static void evalString( String script )
    {
        System.out.println( "JS: " + script );
        // Only recorded; nothing runs the script, unlike Cocos.
        evaluated.add( script );
    }
}
