package com.ironsource.mobilcore;

/**
 * Stand-in for the SDK's callback interface that MobileCoreClient.init takes; none of its members
 * are called here.
 */
public interface MobileCoreClientCallBack
{
}
