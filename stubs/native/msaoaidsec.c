/* Stand-in for libmsaoaidsec.so, the native library of the MSA OAID SDK that
 * app.util.android.OaidHelper loads before it asks the SDK (a vendor library, not served).
 * Empty: it exports nothing, since the app calls no native method of it; the SDK's Java side is
 * the stand-in com.bun.miitmdid. */
