// Stand-in for a Vungle mediation adapter: the key of its extras in an ad request.
package com.vungle.mediation;

/**
 * Empty here, while the real Vungle adapter implements the AdMob mediation adapter interfaces.
 */
public class VungleAdapter
{
}
