package com.ironsource.mobilcore;

/**
 * Stand-in for the banner listener that MobileCoreClient hands to its banner.
 */
class bS implements bg
{
}
