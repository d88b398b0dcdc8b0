// Device stand-in, on the test classpath only: an EGL context handle with no GL behind it, as there is
// no GPU under Robolectric.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    final long handle;

    public EGLContextImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public GL getGL() {
        // Gives null, unlike a real context, which returns its GL.
        return null;
    }
}
