package com.ironsource.mobilcore;

/**
 * Stand-in for the SDK's promotion listener.
 */
interface cn
{
}
