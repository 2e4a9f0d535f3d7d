// Stand-in for the IronSource SDK: an error handed to the listeners.
package com.ironsource.mediationsdk.logger;

public interface IronSourceError {
    int getErrorCode();

    String getErrorMessage();
}
