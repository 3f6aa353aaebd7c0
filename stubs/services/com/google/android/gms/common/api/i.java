// Stand-in for Google Play services' API options (a marker).
package com.google.android.gms.common.api;

public interface i {
}
