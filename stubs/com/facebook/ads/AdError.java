// Stand-in for the Facebook Audience Network SDK: an error handed to onError.
package com.facebook.ads;

public interface AdError {
    String getErrorMessage();
}
