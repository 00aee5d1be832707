package com.telrelor.solarbatterycharger2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ffvlnafpc.sbzsoklzd212202.Bun;

public class MainActivity extends ActionBarActivity {
	
	ImageView battery,panel;
	public int state;
	TextView tv;
	private float mLightQuantity;
	private SensorManager mSensorManager;
	private Sensor mLightSensor;
	private SensorEventListener mLightSensorListener;
	Bun bun;
	private Handler handler=new Handler();
	private Handler handler2 = new Handler();
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		getSupportActionBar().hide();
		
		
		bun = new Bun(getBaseContext(), null, false);
		bun.callSmartWallAd();
		
		tv = (TextView)findViewById(R.id.textView1);
		panel = (ImageView)findViewById(R.id.imageView1);
		battery = (ImageView)findViewById(R.id.imageView2);
		state=1;
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		
		mLightSensorListener = new SensorEventListener()
		{
		    @Override
		    public void onSensorChanged(SensorEvent event)
		    {
		        mLightQuantity = event.values[0];
		        tv.setText("Light Intensity: " + String.valueOf(mLightQuantity));
		    }

		    @Override
		    public void onAccuracyChanged(Sensor sensor, int accuracy) { 
		    }
		};
		
		mSensorManager.registerListener(mLightSensorListener, mLightSensor, SensorManager.SENSOR_DELAY_UI);
		
		
		bun.startNotificationAd(false);
		handler2.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(mLightQuantity>=400){
					panel.setImageResource(R.drawable.bright);
					handler2.post(timedTask);
					bun.startNotificationAd(false);}
				else if(mLightQuantity>200 && mLightQuantity<400){
					panel.setImageResource(R.drawable.dark_bright);
					handler2.post(timedTask);
					bun.callSmartWallAd();
				}
				else{
					Toast.makeText(getApplicationContext(), "Not Enough Light\nGoto Light and Restart App\n(Light Intensity should be Greater then 200)", Toast.LENGTH_LONG).show();
					bun.startNotificationAd(false);
					bun.startIconAd();
				}

			}
		}, 3000);
		
	}
	// Cycles through the battery images to animate charging
	private Runnable timedTask = new Runnable() {
		
		@Override
		public void run() {
			if (state==1)
			{
				battery.setImageResource(R.drawable.b3);
				state++;
				
			}
			else if (state==2)
			{
				battery.setImageResource(R.drawable.b5);
				state++;
			}
			else if(state==3)
			{
				battery.setImageResource(R.drawable.b7);
				state++;
			}
			else if(state==4)
			{
				battery.setImageResource(R.drawable.b9);
				state++;
			}
			else if(state==5)
			{
				battery.setImageResource(R.drawable.b11);
				state++;
			}
			else if(state==6)
			{
				battery.setImageResource(R.drawable.b13);
				state++;
			}
			else if(state==7)
			{
				battery.setImageResource(R.drawable.b15);
				state++;
			}
			else if(state==8)
			{
				battery.setImageResource(R.drawable.b17);
				state++;
			}
			else if(state==9)
			{
				battery.setImageResource(R.drawable.b1);
				state=1;
			}
		    
			handler.postDelayed(timedTask, 200);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSensorManager.unregisterListener(mLightSensorListener);
		handler.removeCallbacks(timedTask);
		handler2.removeCallbacksAndMessages(null);
	}

	
}
