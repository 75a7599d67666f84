/*
 * Declares nine methods: e takes p0 renderers, a TrackGroupArray and a j_2, while c and d take a
 * position and a playback speed and return booleans.
 */
package f.k.a.a;

import com.google.android.exoplayer2.source.TrackGroupArray;

import f.k.a.a.h1.j_2;
import f.k.a.a.j1.e_2;

public interface d0 {


    e_2 g();

    long b();

    void e(p0[] renderers, TrackGroupArray trackGroups, j_2 selectorResult);

    void f();

    void h();

    boolean c(long positionUs, float playbackSpeed, boolean rebuffering);

    boolean d(long positionUs, float playbackSpeed);

    boolean a();

    void onPrepared();
}
