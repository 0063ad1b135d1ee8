// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served by no registry this build reaches): the
// answer for one asked permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
