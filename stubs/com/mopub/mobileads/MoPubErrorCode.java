// Stand-in for the MoPub SDK: the stand-in never fails, so it names no error.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
