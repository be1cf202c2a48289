package com.ironsource.mobilcore;

/**
 * Stand-in for the AdMob banner.
 */
class bd extends aZ
{
}
