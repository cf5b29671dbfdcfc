// Stand-in for Firebase's push message.
package com.google.firebase.messaging;

/**
 * Empty here, unlike Firebase's RemoteMessage, which carries a push message's data and sender.
 */
public class RemoteMessage
{
}
