// Stand-in for the Cocos engine's helper: runs the task at once, as the engine's game thread would.
package com.cocos.lib;

public class CocosHelper
{
    public static void runOnGameThread( Runnable task )
    {
        // Runs on the calling thread, where Cocos queues it.
        task.run();
    }
}
