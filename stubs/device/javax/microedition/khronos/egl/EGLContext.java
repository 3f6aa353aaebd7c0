// Stand-in for the device's EGL (test class path only): its natives don't exist on the JVM. The EGL it gives
// reports one config that supports GL ES 2.0 and answers false or null to everything else.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
		new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) {
				if (args[2] != null && ((EGLConfig[]) args[2]).length > 0) ((EGLConfig[]) args[2])[0] = new EGLConfig() {};
				((int[]) args[4])[0] = 1;
				return true;
			}
			return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
		});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
