// Stand-in for the obfuscated analytics SDK scenario type (com.a.a).
package com.a.a;

public enum c {
    E_UM_NORMAL
}
