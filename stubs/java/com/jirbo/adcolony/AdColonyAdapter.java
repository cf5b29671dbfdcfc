// Stand-in for the AdColony mediation adapter: the key of its extras in an ad request.
package com.jirbo.adcolony;

/**
 * Empty here, while the real adapter implements the AdMob mediation adapter interfaces.
 */
public class AdColonyAdapter
{
}
