// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (com.google.android.gms.dynamite).
package com.google.android.gms.dynamite;

public interface b_2 {
}
