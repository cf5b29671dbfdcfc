// Stand-in for the multidex installer: on Android 5 and later there is nothing to install.
package b.o;

import android.content.Context;

public class a_2
{
    public static void l( Context context )
    {
    }
}
