// Stand-in for Play services' DynamiteModule.VersionPolicy (com.google.android.gms.dynamite).
// No module is ever loaded here, so the policies carry no members.
package com.google.android.gms.dynamite;

public interface a_2 {
}
