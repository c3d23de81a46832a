// Stand-in for Google Play services.
package com.google.android.gms.maps;

public final class GoogleMap {
}
