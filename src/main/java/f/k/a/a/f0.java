/*
 * Value type pairing a period with start, end, duration and content position values plus last and
 * first flags, all held in final fields. a and b return a copy with a changed end or start. equals
 * and hashCode cover every field, with equals comparing the period through l0.b.
 */
package f.k.a.a;

import androidx.annotation.Nullable;

import f.k.a.a.k1.l0;

public final class f0 {
    public final f.k.a.a.f1.z.a a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final boolean f_4;
    public final boolean g;

    public f0(f.k.a.a.f1.z.a period, long startUs, long endUs, long durationUs,
              long contentPositionUs, boolean isLastPeriod, boolean isFirstPeriod) {
        this.a = period;
        this.b = startUs;
        this.c = endUs;
        this.d = durationUs;
        this.e = contentPositionUs;
        this.f_4 = isLastPeriod;
        this.g = isFirstPeriod;
    }

    public f0 a(long endUs) {
        // Returns this when the end is unchanged, so no new object is built.
        return endUs == this.c ? this : new f0(a, b, endUs, d, e, f_4, g);
    }

    public f0 b(long startUs) {
        return startUs == this.b ? this : new f0(a, startUs, c, d, e, f_4, g);
    }

    @Override
    public boolean equals(@Nullable Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (thatObj == null || getClass() != thatObj.getClass()) {
            return false;
        }
        f0 that = (f0) thatObj;
        return b == that.b
                && c == that.c
                && d == that.d
                && e == that.e
                && f_4 == that.f_4
                && g == that.g
                && l0.b(a, that.a);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + a.hashCode();
        // Each long is cast to int, keeping only its low 32 bits; values that differ only above
        // that hash alike, though equals still tells them apart.
        result = 31 * result + (int) b;
        result = 31 * result + (int) c;
        result = 31 * result + (int) d;
        result = 31 * result + (int) e;
        result = 31 * result + (f_4 ? 1 : 0);
        result = 31 * result + (g ? 1 : 0);
        return result;
    }
}
