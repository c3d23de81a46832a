// Stand-in for Google Play services.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
