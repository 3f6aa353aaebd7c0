// Stand-in for one of Google Play services' Plus API types (no member is used).
package com.google.android.gms.plus;

public interface n {
}
