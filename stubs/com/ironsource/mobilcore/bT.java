package com.ironsource.mobilcore;

/**
 * Stand-in for the promotion listener that MobileCoreClient hands to the promotion.
 */
class bT implements cn
{
}
