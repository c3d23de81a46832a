/*
 * Checks that callbacks given to zzb before zza are held and then each receive the same GoogleMap
 * when zza runs, that a second zza delivers nothing new, and that a callback given afterwards gets
 * that map at once.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzaeTest {
    @Test
    public void queuedCallbacksGetTheMapOnceAndLaterOnesAtOnce() {
        List<GoogleMap> maps = new ArrayList<>();
        zzae helper = new zzae(new Fragment());
        helper.zzb(maps::add);
        helper.zzb(maps::add);
        helper.onCreate(null);
        helper.zzc = Robolectric.buildActivity(Activity.class).get();
        assertEquals(0, maps.size());
        helper.zza();
        assertEquals(2, maps.size());
        helper.zza();
        assertEquals(2, maps.size());
        helper.zzb(maps::add);
        assertEquals(3, maps.size());
        // The map is one instance throughout because the stubbed delegate from zzca.zzd passes a
        // single GoogleMap to every callback.
        assertSame(maps.get(0), maps.get(1));
        assertSame(maps.get(0), maps.get(2));
    }
}
