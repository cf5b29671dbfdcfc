/*
 * A started service that refuses binding: onBind returns null, so no client can bind to it.
 */
package com.talritia.ppdefenders.google;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LocalService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
