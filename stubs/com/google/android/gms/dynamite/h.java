// Stand-in for one of Play services' DynamiteModule version policies (which one the shortened name hides).
package com.google.android.gms.dynamite;

final class h implements a_2 {
}
