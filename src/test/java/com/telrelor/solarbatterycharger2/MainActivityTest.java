/*
 * Drives MainActivity under Robolectric with a shadow light sensor, a paused main looper and
 * shadow toasts. Each test first calls launch, which fills the shared fields c and a, then uses
 * read to push lux values to the listeners the activity registered. The looper is advanced by
 * exact milliseconds to check three things: when the last reading is judged, how the battery image
 * then steps, and that destroying the activity stops the pending work.
 */
package com.telrelor.solarbatterycharger2;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Context app = RuntimeEnvironment.getApplication();
	Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
	ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	ActivityController<MainActivity> c;
	MainActivity a;

	/**
	 * The sensor is added before setup so it exists when the activity registers its listener. Each
	 * call overwrites c and a with a new activity.
	 */
	Intent launch() {
		sensors.addSensor(light);
		Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		a = (c = Robolectric.buildActivity(MainActivity.class, i).setup()).get();
		return i;
	}

	void read(float lux) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] { lux }).build());
	}

	/**
	 * Returns the resource id of the drawable shown in the view, or 0 when the view has none, so
	 * it can be compared with R.drawable ids.
	 */
	int image(int id) {
		ImageView v = (ImageView) a.findViewById(id);
		return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchOpensWithTheActionBarHidden() {
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
		assertFalse(a.getSupportActionBar().isShowing());
	}

	@Test
	public void showsEachReadingUntilClosed() {
		launch();
		read(123.5f);
		assertEquals("Light Intensity: 123.5", ((TextView) a.findViewById(R.id.textView1)).getText().toString());
		c.destroy();
		ShadowLooper.idleMainLooper(3000, MILLISECONDS);
		assertNull(ShadowToast.getLatestToast());
		assertTrue(sensors.getListeners().isEmpty());
	}

	/**
	 * Idling 2900 ms and then 100 ms more checks two things: nothing is shown before 3000 ms, and
	 * both images are set exactly at 3000 ms.
	 */
	void judge(float lux, int panel, int battery) {
		launch();
		read(lux);
		ShadowLooper.idleMainLooper(2900, MILLISECONDS);
		assertEquals(0, image(R.id.imageView1));
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(panel, image(R.id.imageView1));
		assertEquals(battery, image(R.id.imageView2));
	}

	@Test
	public void judgesTheLastReadingAfterThreeSeconds() {
		judge(400, R.drawable.bright, R.drawable.b3);
		judge(399, R.drawable.dark_bright, R.drawable.b3);
		// At 200 lux neither image is set, both ids stay 0, and a toast is shown instead.
		judge(200, 0, 0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not Enough Light"));
	}

	@Test
	public void chargingStepsTheBatteryEvery200ms() {
		judge(500, R.drawable.bright, R.drawable.b3);
		// Nine 200 ms steps go from b3 up to b17, wrap to b1 and end on b3 again.
		for (int b : new int[] { R.drawable.b5, R.drawable.b7, R.drawable.b9, R.drawable.b11, R.drawable.b13,
				R.drawable.b15, R.drawable.b17, R.drawable.b1, R.drawable.b3 }) {
			ShadowLooper.idleMainLooper(200, MILLISECONDS);
			assertEquals(b, image(R.id.imageView2));
		}
		// Another 200 ms after destroy still leaves b3, which shows that the stepping ends with
		// the activity.
		c.destroy();
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		assertEquals(R.drawable.b3, image(R.id.imageView2));
	}
}
