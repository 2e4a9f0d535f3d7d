// Stand-in for the IronSource SDK: the placement a reward belongs to.
package com.ironsource.mediationsdk.model;

public interface Placement {
}
