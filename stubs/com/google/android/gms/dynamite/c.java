// Stand-in for the module-version lookup of Play services' DynamiteModule.
package com.google.android.gms.dynamite;

final class c implements b_2 {
}
