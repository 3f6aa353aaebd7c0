package com.badlogic.gdx.backends.android.surfaceview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Choose a configuration with exactly the specified r,g,b,a sizes, and at least
 * the specified depth and stencil sizes.
 */
final class z implements GLSurfaceView.EGLConfigChooser {
	/*
	 * This EGL config specification is used to specify 2.0 rendering. We use
	 * a minimum size of 4 bits for red/green/blue, but will perform actual
	 * matching in chooseConfig() below.
	 */
	private static int EGL_OPENGL_ES2_BIT = 4;
	/**
	 * Value pairs ended by EGL_NONE. These are lower bounds only; exact colour sizes are compared
	 * in findMatchingConfig.
	 */
	private static int[] s_configAttribs2 =
	{
		EGL10.EGL_RED_SIZE, 4,
		EGL10.EGL_GREEN_SIZE, 4,
		EGL10.EGL_BLUE_SIZE, 4,
		EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
		EGL10.EGL_NONE
	};


	/**
	 * r, g, b and a must match exactly, and depth and stencil are lower bounds.
	 */
	public z (int r, int g, int b, int a, int depth, int stencil) {
		mRedSize = r;
		mGreenSize = g;
		mBlueSize = b;
		mAlphaSize = a;
		mDepthSize = depth;
		mStencilSize = stencil;
	}

	private int[] mValue = new int[1];

	protected int mRedSize;
	protected int mGreenSize;
	protected int mBlueSize;
	protected int mAlphaSize;
	protected int mDepthSize;
	protected int mStencilSize;

	/**
	 * Returns 0 when the query fails, which only a requested size of 0 accepts.
	 */
	private int getConfigAttrib (EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
		if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
			return mValue[0];
		}
		return 0;
	}

	/**
	 * The first fitting config wins and null means none fits. Example: for 8/8/8/0 with depth 16
	 * and stencil 8, a config with 8/8/8/0, depth 24 and stencil 8 is taken, but one with stencil
	 * 0 is not.
	 */
	private EGLConfig findMatchingConfig (EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
		for (EGLConfig config : configs) {
			int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
			int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
			if ((d >= mDepthSize) && (s >= mStencilSize)) {
				int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
				int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
				int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
				int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
				if ((r == mRedSize) && (g == mGreenSize) && (b == mBlueSize) && (a == mAlphaSize)) {
					return config;
				}

			}
		}
		return null;
	}

	@Override
	public EGLConfig chooseConfig (EGL10 egl, EGLDisplay display) {
		/* Get the number of matching EGL frame buffer configurations. */
		int[] num_config = new int[1];
		// This call passes a null array, so it only reports the count.
		egl.eglChooseConfig(display, s_configAttribs2, null, 0, num_config);

		int numConfigs = num_config[0];
		// No candidates at all throws.
		if (numConfigs <= 0) {
			throw new IllegalArgumentException("No configs match configSpec");
		}
		EGLConfig[] configs = new EGLConfig[numConfigs];
		egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, num_config);

		/* Now return the "best" one. */
		EGLConfig config = findMatchingConfig(egl, display, configs);
		return config;
	}

}
