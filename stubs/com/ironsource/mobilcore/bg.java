package com.ironsource.mobilcore;

/**
 * Stand-in for the SDK's banner listener.
 */
interface bg
{
}
