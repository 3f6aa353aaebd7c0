// Stand-in for the phone under Robolectric: the GPU (a GL that renders into nothing) and the GL thread's part
// (the surface, frames at 60 a second of game time), the touch screen, the back key and the mouse wheel, the
// screens that the app starts for a result, and the accounts on the device.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.brabelia.junglybirds.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public final class Phone {
	private static int lastId;
	/** GL20 for libGDX and GL10 for the renderer callbacks: fresh ids, shaders that compile, 0, false or null else. */
	static final Object GL = Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
		(proxy, method, args) -> {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if (name.equals("glGetString")) return "OpenGL ES 2.0";
			if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) return ++lastId;
			if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer)
				for (int i = 0; i < (Integer) args[0]; i++) ((IntBuffer) args[1]).put(i, ++lastId);
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				&& (((Integer) args[1]) == GL20.GL_COMPILE_STATUS || ((Integer) args[1]) == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			if (name.equals("equals")) return proxy == args[0];
			if (name.equals("hashCode")) return System.identityHashCode(proxy);
			if (type == boolean.class) return false;
			if (type == int.class) return 0;
			if (type == float.class) return 0f;
			return type == String.class ? "" : null;
		});

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final View gameView;
	private final AndroidGraphics graphics;
	private final Field lastFrameTime;
	private IntentForResult forResult;

	/** Launches the app as the launcher does and gives its game view a surface, then draws the first frame. */
	public Phone() throws ReflectiveOperationException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gameView = graphics.getView();
		lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		graphics.setGL20((GL20) GL);
		graphics.onSurfaceCreated((GL10) GL, null);
		graphics.onSurfaceChanged((GL10) GL, gameView.getWidth(), gameView.getHeight());
		frame();
	}

	/** One frame of 1/60 s, as the GL thread draws it, then the main thread's queued messages. */
	public void frame() {
		try {
			lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 60);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame((GL10) GL);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Frames for this many seconds of game time. */
	public void waitFor(float seconds) {
		for (int i = 0; i < Math.round(seconds * 60); i++) frame();
	}

	private float x(float fx) {
		return fx * gameView.getWidth();
	}

	private float y(float fy) {
		return fy * gameView.getHeight();
	}

	/** Puts a finger down at these fractions of the screen, from its top left. */
	public void touchDown(float fx, float fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy);
	}

	public void touchUp(float fx, float fy) {
		touch(MotionEvent.ACTION_UP, fx, fy);
	}

	private void touch(int action, float fx, float fy) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x(fx), y(fy), 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(float fx, float fy) {
		touchDown(fx, fy);
		touchUp(fx, fy);
	}

	/** Mouse-wheel steps at the middle of the screen: positive scrolls up. */
	public void scroll(int steps) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
		properties[0].toolType = MotionEvent.TOOL_TYPE_MOUSE;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
		coords[0].x = x(0.5f);
		coords[0].y = y(0.5f);
		coords[0].setAxisValue(MotionEvent.AXIS_VSCROLL, Math.signum(steps));
		for (int i = 0; i < Math.abs(steps); i++) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_MOUSE, 0);
			activity.dispatchGenericMotionEvent(event);
			event.recycle();
			frame();
		}
	}

	/** The back key; when the app then finishes, it closes while frames keep coming, as libGDX waits for one. */
	public void back() throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
		if (!activity.isFinishing()) return;
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) graphics.onDrawFrame((GL10) GL);
		});
		glThread.start();
		try {
			controller.pause().stop().destroy();
		} finally {
			glThread.interrupt();
			glThread.join();
		}
	}

	/** The banner ad's view in the activity's layout. */
	public View adView() {
		ViewGroup layout = (ViewGroup) gameView.getParent();
		return layout.getChildAt(layout.getChildCount() - 1);
	}

	/** Each activity that the app started since the last call, or null. */
	public Intent nextStarted() {
		IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		if (next != null && next.requestCode >= 0) forResult = next;
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent;
	}

	/** Finishes the last activity that the app started for a result with this result code (OK -1, CANCELED 0, ...). */
	public boolean result(int resultCode) {
		while (nextStarted() != null) {
		}
		if (forResult == null) return false;
		shadowOf(activity).receiveResult(forResult.intent, resultCode, null);
		forResult = null;
		frame();
		return true;
	}

	/** Adds a Google account to the device. */
	public void addAccount(String name) {
		shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));
	}
}
