/*
 * Checks the two config choosers x and z against a fake EGL, each built with 5, 6, 5, 0, 16, 4.
 * The test expects each to pick the first config whose colour sizes match exactly and whose depth
 * and stencil are large enough. It expects null when no config fits, and an exception when EGL
 * reports no configs at all.
 */
package com.badlogic.gdx.backends.android.surfaceview;

import static org.junit.Assert.*;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;

import org.junit.Test;

public class ConfigChooserTest {

	/** Configs as r, g, b, a, depth and stencil sizes. */
	static final class Config extends EGLConfig {
		final int[] sizes;

		Config(int... sizes) {
			this.sizes = sizes;
		}
	}

	/** An EGL that reports these configs and their sizes. */
	static EGL10 egl(Config... configs) {
		int[] attributes = {EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE,
			EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE};
		// A dynamic proxy plays EGL10 and handles only eglChooseConfig and eglGetConfigAttrib,
		// returning null for every other call. eglChooseConfig copies as many configs as the
		// caller's count asks for and always reports the full count, so a null array just asks how
		// many there are.
		return (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) {
				if (args[2] != null) System.arraycopy(configs, 0, args[2], 0, (Integer) args[3]);
				((int[]) args[4])[0] = configs.length;
				return true;
			}
			if (method.getName().equals("eglGetConfigAttrib")) {
				// The requested attribute's position in attributes picks the matching entry of the
				// config's sizes; EGL_DEPTH_SIZE, for example, reads sizes[4].
				int index = Arrays.stream(attributes).boxed().toList().indexOf(args[2]);
				((int[]) args[3])[0] = ((Config) args[1]).sizes[index];
				return true;
			}
			return null;
		});
	}

	@Test
	public void bothChoosersTakeTheFirstExactColourWithEnoughDepthAndStencil() {
		Config deep = new Config(8, 8, 8, 8, 24, 8), rgb565 = new Config(5, 6, 5, 0, 16, 0), rgb565Deep = new Config(5, 6, 5, 0, 24, 8);
		for (GLSurfaceView.EGLConfigChooser chooser : new GLSurfaceView.EGLConfigChooser[] {new x(5, 6, 5, 0, 16, 4),
			new z(5, 6, 5, 0, 16, 4)}) {
			// deep fails on colour and rgb565 fails on stencil 0, so rgb565Deep is the first match
			// and wins over the later config with depth 32.
			assertSame(rgb565Deep, chooser.chooseConfig(egl(deep, rgb565, rgb565Deep, new Config(5, 6, 5, 0, 32, 8)), null));
			assertNull(chooser.chooseConfig(egl(deep, rgb565), null));
			try {
				// An EGL with no configs reports a count of 0, which the test expects to end in an
				// IllegalArgumentException with this message.
				chooser.chooseConfig(egl(), null);
				fail();
			} catch (IllegalArgumentException e) {
				assertEquals("No configs match configSpec", e.getMessage());
			}
		}
	}
}
