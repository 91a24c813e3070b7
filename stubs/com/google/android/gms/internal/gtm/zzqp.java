// Stand-in for a Play services (tag manager) internal extension registry type (compile-only: unnamed.MessageSchema names it).
package com.google.android.gms.internal.gtm;

public class zzqp {
}
