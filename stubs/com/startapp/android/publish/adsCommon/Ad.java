// Stand-in for the StartApp SDK: an ad as its callbacks name it.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
