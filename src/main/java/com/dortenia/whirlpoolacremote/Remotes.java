/*
 * An air-conditioner remote screen that turns button presses into infrared codes. onCreate reads
 * the "spwremote" preferences and loads the JSON code table for the saved remote name. ResID then
 * sizes the views to the screen, restores the fan and mode positions from the separate "sp"
 * preferences, and chooses one of four transmit paths by manufacturer, API level and stored flags.
 * Handlers that take a View map each press to a function name; SendIRFunction looks that name up
 * in currentRemote, and sendIRCode parses the "carrier,count,count..." string and sends it on the
 * chosen path. ResID and sendIRCode test the same branch conditions and must stay in step, because
 * sendIRCode uses the mCIR, mIR, CIR or IRb that ResID set up.
 */
package com.dortenia.whirlpoolacremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class Remotes extends Activity {

	/**
	 * Becomes true only when ConsumerIrManager reports an emitter, and gates the standard transmit
	 * path in sendIRCode.
	 */
	public boolean IRb = false;
	/**
	 * When true, it turns off the LG SDK path on older LG devices; LGIRst2 forces that path on any
	 * device.
	 */
	boolean LGIRst = false;
	boolean LGIRst2 = false;
	/**
	 * Set in ResID, it makes the standard path convert cycle counts to microseconds before
	 * transmitting.
	 */
	boolean needsTimingScale = false;
	/**
	 * counterTemp starts at 17, so the first TempUp reaches 18, the lowest temperature sent.
	 */
	public int counterFan = 0, counterMode = 0 , counterSwing = 0, counterTemp = 17;
	TextView textMode,textFan;
	TempFontTextView textTemp;
	ImageView but0,but1,but2,but3,but4,but5,but6, ivm1, ivm2, ivm3, ivm4,ivm5, FAN, MODEX, backy;
	LinearLayout display, btnbgs;
	String manufacturer,androidRelease;
	ConsumerIrManager CIR; 
	ConsumerIrManagerCompat mCIR;
	Object irS;
	Method sIR;
	/**
	 * Stays null if loading fails; later lookups then throw inside the callers' catch blocks, and
	 * nothing is sent.
	 */
	JSONObject currentRemote = null;
	public boolean lockM = false;
	 /**
	  * Static, so it holds the most recently created instance; save_INT, get_INT and getContext
	  * read it.
	  */
	 private static Context mContext;
	 int currentapiVersion;
	 String savedRemote;
	SharedPreferences preferences;
	
//FOR ALL MODELS//
		int fPOS,mPOS; 
		
	/*********   LG SPECIFIC       **********/
	private IRBlaster mIR;
	/**
	 * Set to true by mIrBlasterReadyCallback once the LG blaster reports it is ready.
	 */
	boolean mIR_ready = false;

	@SuppressLint({ "NewApi", "WrongConstant" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The "spwremote" file holds the remote name, the orientation, the IR flags, vibration and
		// the favourite; the fan and mode positions live in "sp" instead.
		preferences = getSharedPreferences("spwremote",MODE_PRIVATE);
		savedRemote = preferences.getString("ACRemote","Philco AirCleanerIon1");
		if(preferences.getBoolean("port1",false) == true){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
		
LGIRst = preferences.getBoolean("LGIRst",false);
LGIRst2 = preferences.getBoolean("LGIRst2",false);
	
		// Must be set before ResID, because get_INT reads preferences through mContext.
		mContext = this;

	
		loadCurrentRemote(savedRemote);
		
	ResID();
		
		
	}

		/**
		 * Indexed by fPOS, so fPOS must stay within 0..2.
		 */
		int[] FAN_IMG = { R.drawable.x1, R.drawable.x2,R.drawable.x3};
		
		void ResID(){
			textMode = (TextView) findViewById(R.id.textView1);
			textFan = (TextView) findViewById(R.id.textView2);
			textTemp = (TempFontTextView) findViewById(R.id.textView3);
		
			but0 = (ImageView) findViewById(R.id.button_0);
			but1 = (ImageView) findViewById(R.id.button_1);
			but2 = (ImageView) findViewById(R.id.button_2);

			but3 = (ImageView) findViewById(R.id.button_3);
			but4 = (ImageView) findViewById(R.id.button_4);
			but5 = (ImageView) findViewById(R.id.button_5);
			but6 = (ImageView) findViewById(R.id.button_6);
			ivm1 = (ImageView) findViewById(R.id.ivm1);
			ivm2 = (ImageView) findViewById(R.id.ivm2);
			ivm3 = (ImageView) findViewById(R.id.ivm3);
			ivm4 = (ImageView) findViewById(R.id.ivm4);
			ivm5 = (ImageView) findViewById(R.id.ivm5);
			FAN = (ImageView) findViewById(R.id.fan_pos);
			MODEX = (ImageView) findViewById(R.id.mode_pos);
			display = (LinearLayout) findViewById(R.id.display);
			btnbgs = (LinearLayout) findViewById(R.id.btnbgs);
			backy =(ImageView) findViewById(R.id.backy);
			
			// Sizes are given for a 1080-pixel-wide design and scaled by the real screen width; on
			// a 720-pixel screen, 210 becomes 720*210/1080 = 140 px.
			SetUIRelative(but0, 210, 210);
			SetUIRelative(but1, 210, 210);
			SetUIRelative(but2, 270, 190);
			SetUIRelative(but3, 200, 200);
			SetUIRelative(but4, 200, 200);
			SetUIRelative(but5, 200, 200);
			SetUIRelative(but6, 270, 190);
			SetUILinear(display, 1070, 530);
			SetUILinear(ivm1, 110, 140);
			SetUILinear(ivm2, 110, 140);
			SetUILinear(ivm3, 110, 140);
			SetUILinear(ivm4, 110, 140);
			SetUILinear(ivm5, 110, 140);
			SetUILinear(btnbgs, 973, 635);

			// Unlike the helpers, this scales the width by screen width and the height by screen
			// height; on 1080x1920 it gives 95 by 454*1920/1080 = 807 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 95/1080, getResources().getDisplayMetrics().heightPixels * 454/1080);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			FAN.setLayoutParams(params);

			// The fan position is restored from "sp"; Fan only ever saves 0..2, which keeps the
			// FAN_IMG index in range.
			fPOS = get_INT("fan", 0);
			FAN.setImageResource(FAN_IMG[fPOS]);

			mPOS = get_INT("mode", 0);
			// Syncs the mode counter with the restored highlight, so the next Mode press continues
			// from the same step.
			counterMode = mPOS;
			SELECTED_MODE(mPOS);
		
			backy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					onBackPressed();
				}

		});
			
			textMode.setTextColor(Color.RED);
			textMode.setText("A/C OFF");
			
			
			
			currentapiVersion = android.os.Build.VERSION.SDK_INT;
	        manufacturer = android.os.Build.MANUFACTURER;
	        // HTC devices below API 23 go through the compat wrapper instead of the platform
	        // service.
	        if ("HTC".equals(manufacturer) && (android.os.Build.VERSION.SDK_INT<23))
	        	{
	                try {
	                     mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
	                     mCIR.start();
	                } 
	                catch (Exception e) {
	                    Log.e("IR", "Error HTC IR API 19.");
	                    Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
	                }
	        	}
	        else if ((manufacturer.equalsIgnoreCase("lge") && !(android.os.Build.VERSION.SDK_INT>22) && !LGIRst) || LGIRst2 == true )
	        {
		        mIR = null;
		        if (IRBlaster.isSdkSupported(Remotes.this)) {
		            mIR = IRBlaster.getIRBlaster(Remotes.this, mIrBlasterReadyCallback);
		        }
		        if (mIR == null) {
		            Log.e("IR", "No IR Blaster in this device");
		            Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
		            return;
		        }      
	        }
			else{
	        
	        
			// Below API 19 CIR stays null and IRb stays false, so sendIRCode falls through to the
			// reflection path.
			if (currentapiVersion >= 19) {
				
				CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
				

				try {
					IRb = CIR.hasIrEmitter();
					if(IRb == false){
						Toast.makeText(getApplicationContext(), "API: "+String.valueOf(currentapiVersion) + ", O.S: " + "Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception ex) {
					Log.i("LL", ex.toString());

				}
				
	}	
			
			androidRelease = Build.VERSION.RELEASE;
	        boolean IRst = preferences.getBoolean("IRst",false);
		    // Timing scaling is on for releases 4.4.3 and 4.4.4 and for API 21 and up, unless the
		    // stored IRst flag is set; only the standard path reaches this check.
		    if((androidRelease.equals("4.4.3") || androidRelease.equals("4.4.4") || currentapiVersion >= 21) && IRst == false)
	        {
				needsTimingScale = true;
	        }
		}
		}
		
/**
 * Clears all five mode icons and then presses one; a mode outside 0..4 leaves them all unpressed.
 */
public void SELECTED_MODE(int mode){
			
			ivm1.setImageResource(R.drawable.auto_unpress);
			ivm2.setImageResource(R.drawable.cool_unpress);
			ivm3.setImageResource(R.drawable.dry_unpress);
			ivm4.setImageResource(R.drawable.fan_unpress);
			ivm5.setImageResource(R.drawable.heat_unpress);
			
		
		if (mode == 0){ivm1.setImageResource(R.drawable.auto_press); }
		else if (mode == 1){ivm2.setImageResource(R.drawable.cool_press); }
		else if (mode == 2){ivm3.setImageResource(R.drawable.dry_press); }
		else if (mode == 3){ivm4.setImageResource(R.drawable.fan_press); }
		else if (mode == 4){ivm5.setImageResource(R.drawable.heat_press); }
	}
		
		
/**
 * Both dimensions scale by screen width, so the design's aspect ratio is kept on any screen.
 */
public void SetUIRelative(View c, int x, int y){
c.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * x/1080 , getResources().getDisplayMetrics().widthPixels * y/1080));
}
public void SetUILinear(View c, int x, int y){
	c.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * x/1080 , getResources().getDisplayMetrics().widthPixels * y/1080));
}

/**
 * Reads the JSON file named by tag from "accodes/" and takes the object stored under that same
 * key; on failure the title is left as it was.
 */
private void loadCurrentRemote(String tag) 
	{
		try {
			currentRemote = Utl.getJSONObjectFromFile(tag,"accodes/").getJSONObject(tag);
			setTitle(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns to MainActivity and finishes this screen, so it does not stay on the back stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
	}
	/**
	 * The view's tag serves both as the text shown and as the key looked up in currentRemote.
	 */
	public void onClick(View v) 
	{
		try {
			String code = v.getTag().toString();
			textMode.setTextColor(Color.RED);
			textMode.setText(code);
				sendIRCode(currentRemote.getString(code));

		} catch (Exception e) 
	{
			e.printStackTrace();
		}
	}
	/**
	 * The display and counterTemp are set to 24 together, so the next TempUp sends "Cool Temp 25".
	 */
	public void PowerOn(View v) 
	{
		SendIRFunction("Power On");

		textMode.setTextColor(Color.parseColor("#00FFFF"));
		textMode.setText("Power On , Cool ");
		textFan.setText("Fan Auto");
		textTemp.setTextColor(Color.parseColor("#00FFFF"));
		textTemp.setText("24");
		counterTemp = 24;
	}
	
	public void PowerOff(View v)
	{
		SendIRFunction("Power Off");
		
		textMode.setTextColor(Color.parseColor("#FF0000"));
		textMode.setText("Power Off");
		textFan.setText(" ");
		textTemp.setTextColor(Color.parseColor("#00FFFF"));
		textTemp.setText(" ");
	}
	public void SendIRModeCool()
	{
		SendIRFunction("Cool");
	}
	public void SendIRModeDry()
	{
		SendIRFunction("Dry");
	}
	public void SendIRModeHeat()
	{
		SendIRFunction("Heat");
	}
	public void SendIRModeFan()
	{
		SendIRFunction("Fan");
	}
	public void SendIRModeAuto()
	{
		SendIRFunction("Auto");
	}

	/**
	 * counterMode steps 1..5 through Cool, Dry, Fan, Heat and Auto, and resets to 0 after Auto.
	 * mPOS steps 0..4 in the same order to highlight the icon; restored at 0, a press sends Cool
	 * and highlights ivm2.
	 */
	@SuppressWarnings("deprecation")
	public void Mode (View v){
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(40);
		
		
		counterMode++;
		if(counterMode==1){SendIRModeCool(); 
		textMode.setTextColor(Color.parseColor("#000000"));textMode.setText("Mode Cool");
		}
		if(counterMode==2){SendIRModeDry(); 
		textMode.setTextColor(Color.parseColor("#000000"));textMode.setText("Mode Dry");
		}
		if(counterMode==3){SendIRModeFan(); 
		textMode.setTextColor(Color.WHITE);textMode.setText("Mode Fan");
		}
		if(counterMode==4){SendIRModeHeat(); 
		textMode.setTextColor(Color.RED);textMode.setText("Mode Heat");
		}
		if(counterMode==5){SendIRModeAuto();
		textMode.setTextColor(Color.WHITE);textMode.setText("Mode Auto");counterMode = 0;	
		}
		
		mPOS++;

		// Wraps after Heat: mPOS 4 becomes 5 and then 0, which highlights Auto to match the Auto
		// code sent.
		if (mPOS>4)
		{
			mPOS = 0; 
			save_INT("mode",mPOS);
			SELECTED_MODE(mPOS);
		}
		
		else
		{
			save_INT("mode",mPOS);
			SELECTED_MODE(mPOS);
		}
	}
	
	/**
	 * fPOS cycles 0..2, is saved, and picks the image and the code; from 2, a press gives 3, which
	 * wraps to 0 and sends "Fan Low".
	 */
	@SuppressWarnings("deprecation")
	public void Fan (View v){
	
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(40);
		
		fPOS++;
	
			if (fPOS > 2)
			{
				fPOS = 0; 
				save_INT("fan",fPOS);
				FAN.setImageResource(FAN_IMG[fPOS]); 
			}else
			{
				save_INT("fan",fPOS);
				FAN.setImageResource(FAN_IMG[fPOS]); 
			}
			if (fPOS == 0){SendIRFanLow();}
			else if (fPOS == 1){SendIRFanMedium();}
			else if (fPOS == 2){SendIRFanHigh();}
	}
	
	/**
	 * commit writes synchronously and returns whether the write succeeded.
	 */
	public boolean save_INT (String KEY, int VALUE){
		SharedPreferences SHARED_PREF = mContext.getSharedPreferences("sp",MODE_PRIVATE);
		SharedPreferences.Editor SHARED_EDIT = SHARED_PREF.edit();
		SHARED_EDIT.putInt(KEY, VALUE);
		return SHARED_EDIT.commit();
	}
	public int get_INT (String KEY, int VALUE){
		SharedPreferences SHARED_PREF = mContext.getSharedPreferences("sp",MODE_PRIVATE);
		return SHARED_PREF.getInt(KEY, VALUE);
	}
	
	public void SendIRFanLow()
	{
		SendIRFunction("Fan Low");
	}
	
	public void SendIRFanMedium()
	{
		SendIRFunction("Fan Medium");
	}
	
	public void SendIRFanHigh()
	{
		SendIRFunction("Fan High");
	}
	
	public void SendIRFanAuto()
	{
		SendIRFunction("Fan Auto");
	}
	
	/**
	 * Increments first and then sends the matching code for 18..30. Text is black for 18-24, white
	 * for 25-27 and red for 28-30. At 30, a press gives 31, sends nothing and clamps back to 30.
	 */
	public void TempUp (View v){
		
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(40);
		
		textFan.setText("Fan auto");
		
		counterTemp++;
		if(counterTemp==18){SendIRFunction("Cool Temp 18");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("18");}
		if(counterTemp==19){SendIRFunction("Cool Temp 19");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("19");}
		if(counterTemp==20){SendIRFunction("Cool Temp 20");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("20");}
		if(counterTemp==21){SendIRFunction("Cool Temp 21");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("21");}
		if(counterTemp==22){SendIRFunction("Cool Temp 22");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("22");}
		if(counterTemp==23){SendIRFunction("Cool Temp 23");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("23");}
		if(counterTemp==24){SendIRFunction("Cool Temp 24");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("24");}
		if(counterTemp==25){SendIRFunction("Cool Temp 25");textTemp.setTextColor(Color.WHITE); textTemp.setText("25");}
		if(counterTemp==26){SendIRFunction("Cool Temp 26");textTemp.setTextColor(Color.WHITE); textTemp.setText("26");}
		if(counterTemp==27){SendIRFunction("Cool Temp 27");textTemp.setTextColor(Color.WHITE); textTemp.setText("27");}
		if(counterTemp==28){SendIRFunction("Cool Temp 28");textTemp.setTextColor(Color.RED); textTemp.setText("28");}
		if(counterTemp==29){SendIRFunction("Cool Temp 29");textTemp.setTextColor(Color.RED); textTemp.setText("29");}
		if(counterTemp==30){SendIRFunction("Cool Temp 30");textTemp.setTextColor(Color.RED); textTemp.setText("30");}
		if(counterTemp>=31){counterTemp = 30;}

		
	
	}
	
	public void TempDown (View v){
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(40);
		
		textFan.setText("Fan auto");
		
		counterTemp--;
		// Clamps before sending, so pressing at 18 gives 17, raises it to 18 and sends "Cool Temp
		// 18" again.
		if(counterTemp<=17){counterTemp = 18;}
		if(counterTemp==18){SendIRFunction("Cool Temp 18");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("18");}
		if(counterTemp==19){SendIRFunction("Cool Temp 19");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("19");}
		if(counterTemp==20){SendIRFunction("Cool Temp 20");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("20");}
		if(counterTemp==21){SendIRFunction("Cool Temp 21");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("21");}
		if(counterTemp==22){SendIRFunction("Cool Temp 22");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("22");}
		if(counterTemp==23){SendIRFunction("Cool Temp 23");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("23");}
		if(counterTemp==24){SendIRFunction("Cool Temp 24");textTemp.setTextColor(Color.parseColor("#000000")); textTemp.setText("24");}
		if(counterTemp==25){SendIRFunction("Cool Temp 25");textTemp.setTextColor(Color.WHITE); textTemp.setText("25");}
		if(counterTemp==26){SendIRFunction("Cool Temp 26");textTemp.setTextColor(Color.WHITE); textTemp.setText("26");}
		if(counterTemp==27){SendIRFunction("Cool Temp 27");textTemp.setTextColor(Color.WHITE); textTemp.setText("27");}
		if(counterTemp==28){SendIRFunction("Cool Temp 28");textTemp.setTextColor(Color.RED); textTemp.setText("28");}
		if(counterTemp==29){SendIRFunction("Cool Temp 29");textTemp.setTextColor(Color.RED); textTemp.setText("29");}
		if(counterTemp==30){SendIRFunction("Cool Temp 30");textTemp.setTextColor(Color.RED); textTemp.setText("30");}
	
	}

	/**
	 * Alternates between "Swing 1" and "Swing 2" on each press.
	 */
	public void Swing (View v){
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(40);
		counterSwing++;
		if(counterSwing==1){SendIRFunction("Swing 1"); 
		}
		if(counterSwing==2){SendIRFunction("Swing 2"); counterSwing = 0;}
	}

	
	/**
	 * A missing key, or a null currentRemote, throws here and is caught, so nothing is
	 * transmitted.
	 */
	public void SendIRFunction (String b){
		
		
		
	try{
		
		sendIRCode(currentRemote.getString(b));
		
		}catch(Exception e){
		e.printStackTrace();}
	

		
}
	
	
	
	/**
	 * The code string holds the carrier frequency followed by pulse and gap counts, and the same
	 * parsing runs on each of the first three paths.
	 */
	@SuppressLint({ "WrongConstant", "NewApi" })
	public void sendIRCode(String code) 
	{
			
			// Vibration happens here only when the "vib" preference is on, on top of the handlers'
			// own 40 ms buzz.
			if (preferences.getBoolean("vib",false) == true){
				Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(40);    }
		
			
					 if ("HTC".equals(manufacturer) && (android.os.Build.VERSION.SDK_INT<23)) 
		                {
		                  
		            try {
		            	  // For example "38000,342,171" gives c = 38000 and result = {342, 171}.
		            	  String[] strprm = code.split(",");
		            	  int c = Integer.parseInt(strprm[0]);
		            	  int result[] = new int[strprm.length-1];
		            	  for (int i = 0; i < strprm.length-1; i++) {
		            		  result[i] = Integer.parseInt(strprm[i+1]);
		            	  }
		            	  mCIR.transmit(c, result);
		              
		            } catch (Exception e) {
		                Log.e(" IR ", "Error HTC IR transmitting.");
		                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
		                }
		                }
					
					 else if ((manufacturer.equalsIgnoreCase("lge") && !(android.os.Build.VERSION.SDK_INT>22) && !LGIRst) || LGIRst2 == true )
				        {
						   
						   
						   try {
			            	  String[] strprm = code.split(",");
			            	  int c = Integer.parseInt(strprm[0]);
			            	  int result[] = new int[strprm.length-1];
			            	  for (int i = 0; i < strprm.length-1; i++) {
			            		  result[i] = Integer.parseInt(strprm[i+1]);
			            	  }      	  
			            
							// convert carrier cycle counts to microseconds
							float scalePeriod = 1000000f;
					            for (int i = 0; i < result.length; i++) {
					            	// The LG path always scales: a count of 38 at c = 38000
					            	// becomes 38*1000000/38000 = 1000 µs.
					            	result[i] = (int) ((result[i] * scalePeriod) / c);
					            }
					            mIR.sendIRPattern(c, result);
					              

					            } catch (Exception e) {
					                Log.e(" IR ", "Error LGE IR transmitting.");
					                Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
					                }
					                }
                
			
				else if (currentapiVersion >= 19 && IRb) 
				{
					
						try {
			            	 
			            	  String[] strprm = code.split(",");
			            	  int c = Integer.parseInt(strprm[0]);
			            	  int result[] = new int[strprm.length-1];
			            	  for (int i = 0; i < strprm.length-1; i++) {
			            		  result[i] = Integer.parseInt(strprm[i+1]);
			            	  
			            	  }
			              // Without scaling, the counts go to transmit unchanged, which
			              // ConsumerIrManager treats as microseconds.
			              if (needsTimingScale) {
					               // convert carrier cycle counts to microseconds
								float scalePeriod = 1000000f;
					               for (int i = 0; i < result.length; i++) {
					            	   result[i] = (int) ((result[i] * scalePeriod) / c);
					               }        
					             }
					  
			                CIR.transmit(c, result);
			            } catch (Exception e) {
			                Log.e(" IR ", "Error transmitting.");
			                Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();
			                }
					    
						
					
				}
			
					else {
	    				// Reached when no earlier path applies, for example below API 19 on
	    				// devices that are neither HTC nor LG, or when IRb is false. It calls
	    				// write_irsend on the "irda" service by reflection with the raw code
	    				// string.
	    				try{
						  irS = getSystemService("irda");
						   sIR = irS.getClass().getMethod("write_irsend", String.class);
						   sIR.invoke(irS, code);

				            
						}
						catch (Exception e){
							Log.e("Samsung IR ", "Error IR transmitting...");
			                Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
						}
	                	
					}
					
					
		
		}
	
	
	/**
	 * Of the callback's methods, only IRBlasterReady acts; the others ignore their events.
	 */
	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback()
	{

		@Override
		public void IRBlasterReady() 
		{
			Log.d("IR", "IRBlaster is really ready");
			mIR_ready = true;
		}

		@Override
		public void newDeviceId(int id) {}
		@Override
		public void failure(int code) {}
		@Override
		public void learnIRCompleted(int completedCode) {}
	};

	
	/**
	 * Stores the current remote's name as the favourite in "spwremote".
	 */
	public void Addfav(View v){
			
		SharedPreferences.Editor edit = preferences.edit();
		
		edit.putString("ACfav", savedRemote);
		edit.commit();
			
		
		}
	
	/**
	 * Returns the last instance created by onCreate, or null before any has been created.
	 */
	@SuppressLint("NewApi")
	public static Context getContext()
	{
			return mContext;
	}
}
