// utilcode stand-in under this build's names (the served utilcodex has others): JSON via Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class m {
    public static String g(Object o) { return new Gson().toJson(o); }
}
