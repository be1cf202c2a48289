package com.ironsource.mobilcore;

/**
 * Stand-in for the MM banner.
 */
class bh extends aZ
{
}
