/*
 * Holds one public constant, _all, fixed at zero; it declares nothing else.
 */
package com.obvodor.bochum;

public class BR {
    public static final int _all = 0;
}
