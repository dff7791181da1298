// Stand-in for AppLovin MAX (MaxError): passed to the failure callbacks, never read.
package com.applovin.mediation;

public interface MaxError {
}
