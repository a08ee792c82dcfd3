// Shim for ImmersionBar under the short names this build calls (h, d0, Z, Y, B): hands on to the real, served ImmersionBar.
package com.gyf.immersionbar;

import android.app.Activity;

public final class h {
    private final ImmersionBar bar;

    private h(ImmersionBar bar) { this.bar = bar; }
    public static h d0(Activity a) { return new h(ImmersionBar.with(a)); }

    public h Z(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
        return this;
    }

    public h Y(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public void B() { bar.init(); }
}
