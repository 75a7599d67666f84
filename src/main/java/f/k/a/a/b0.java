/*
 * Holds one nullable ExoPlayer Format in a public mutable field.
 */
package f.k.a.a;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public final class b0 {
    @Nullable
    public Format a;
}
