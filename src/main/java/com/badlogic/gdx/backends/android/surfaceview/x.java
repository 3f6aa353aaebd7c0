package com.badlogic.gdx.backends.android.surfaceview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Choose a configuration with exactly the specified r,g,b,a sizes, and at least
 * the specified depth and stencil sizes.
 */
final class x implements GLSurfaceView.EGLConfigChooser {
	/*
	 * This EGL config specification is used to specify 2.0 rendering. We use a minimum
	 * size of 4 bits for red/green/blue, but will perform actual matching in chooseConfig() below.
	 */
	private static int EGL_OPENGL_ES2_BIT = 4;
	/**
	 * Attribute and value pairs, ended by EGL_NONE. EGL returns every config with at least 4 bits
	 * per colour, and findMatchingConfig then checks the exact sizes.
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
	 * Colour and alpha sizes must match exactly, while depth and stencil are minimums.
	 */
	public x (int r, int g, int b, int a, int depth, int stencil) {
		mRedSize = r;
		mGreenSize = g;
		mBlueSize = b;
		mAlphaSize = a;
		mDepthSize = depth;
		mStencilSize = stencil;
	}

	/**
	 * One array is reused for every query, and each getConfigAttrib call overwrites it.
	 */
	private int[] mValue = new int[1];

	protected int mRedSize;
	protected int mGreenSize;
	protected int mBlueSize;
	protected int mAlphaSize;
	protected int mDepthSize;
	protected int mStencilSize;

	/**
	 * A failed query yields 0, so it passes only a request of 0.
	 */
	private int getConfigAttrib (EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
		if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
			return mValue[0];
		}
		return 0;
	}

	/**
	 * Returns the first fitting config in EGL's order, or null when none fits. Example: asking for
	 * 5/6/5/0 with depth 16 accepts a 5/6/5/0 config with depth 24 but not an 8/8/8/8 one.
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
		// This first call passes no array and only reads the count.
		egl.eglChooseConfig(display, s_configAttribs2, null, 0, num_config);

		int numConfigs = num_config[0];
		// Zero matches throws here instead of returning null.
		if (numConfigs <= 0) {
			throw new IllegalArgumentException("No configs match configSpec");
		}

		/* Allocate then read the array of configs. */
		EGLConfig[] configs = new EGLConfig[numConfigs];
		egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, num_config);

		/* Now return the "best" one. */
		EGLConfig config = findMatchingConfig(egl, display, configs);
		return config;
	}
}
