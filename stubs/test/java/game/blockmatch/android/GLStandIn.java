// Device stand-in, on the test classpath only: the GPU, which Robolectric does not have. One proxy
// answers both libGDX's GL20 and Android's GL10: fresh ids for create and gen calls, success for
// shader compile, program link and validation, a complete framebuffer, an ES 2.0 version string and a
// maximum texture size; every other call draws nothing and answers its type's default.
package game.blockmatch.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {
    static int nextId = 1;

    public static final Object GL = Proxy.newProxyInstance(GLStandIn.class.getClassLoader(),
            new Class<?>[]{GL20.class, GL10.class}, (proxy, method, args) -> {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (args != null && args.length > 1 && args[1] instanceof IntBuffer) {
                IntBuffer ids = (IntBuffer) args[1];
                for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, nextId++);
            }
            return type == int.class ? nextId++ : null;
        }
        if (name.matches("glGet(Shader|Program|Integer)iv") && args[args.length - 1] instanceof IntBuffer) {
            int pname = (Integer) args[args.length - 2];
            IntBuffer params = (IntBuffer) args[args.length - 1];
            // Any other queried parameter reads 0, where a real GL driver reports its actual limit
            // or state.
            params.put(params.position(), pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096
                    : pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS || pname == GL20.GL_VALIDATE_STATUS ? 1 : 0);
            return null;
        }
        if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
        if (name.equals("glGetString")) return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    });

    private GLStandIn() {
    }
}
