// Stand-in for Google Play services' pending result (the calls here complete at once).
package com.google.android.gms.common.api;

public class o {
}
