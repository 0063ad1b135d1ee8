// Stand-in for LRecyclerView's refresh header (com.github.jdsjlzx; no registry serves it). The app sets k, the
// header's colour, to its theme colour; the stand-in list draws no refresh header, so nothing reads it.
package com.github.jdsjlzx.view;

public class CustomRefreshHeader {
    public static int k;
}
