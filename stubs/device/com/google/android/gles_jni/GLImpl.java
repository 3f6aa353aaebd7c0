// Stand-in for the device's GL binding (test class path only): the real one's static init is native.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
