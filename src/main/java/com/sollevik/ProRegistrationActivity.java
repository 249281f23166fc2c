/*
 * Collects name, email and password for a new account, checks them on the device, and then
 * registers the account through Pro90DParsing in a background task. The register button runs its
 * checks in a fixed order and reports only the first failure, through ProUtils.customDialog. Only
 * when every check passes and a network is available does it start RegisterationTask. The task
 * reads the fields again, sends them together with ProSplashActivity.device_tocken, and on success
 * saves the returned user id and type to preferences before opening ProMainActivity. The checkbox
 * listener keeps isChked in step with the terms box, and the register button depends on that
 * value.
 */
package com.sollevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

public class ProRegistrationActivity extends Activity
{

	EditText firstNameEditText, lastNameEditText, emailEditText, passwordEditText, confirmPasswordEditText;
	
	LinearLayout back;
	
	CheckBox termsConditionsCheckBox;
	
	TextView termsAndConditionsText;
	
	Button register;
	
	InputMethodManager imm;
	
	/**
	 * Mirrors the terms checkbox. It is written only by the change listener below and must be true
	 * before registration is attempted.
	 */
	boolean isChked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_registration);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        
		firstNameEditText = (EditText) findViewById(R.id.reg_firstNane);
		lastNameEditText = (EditText) findViewById(R.id.reg_lastNane);
		emailEditText = (EditText) findViewById(R.id.reg_emailAddress);
		passwordEditText = (EditText) findViewById(R.id.reg_password);
		confirmPasswordEditText = (EditText) findViewById(R.id.reg_conf_password);

		imm.hideSoftInputFromWindow( firstNameEditText.getWindowToken(), 0 );
		imm.hideSoftInputFromWindow( lastNameEditText.getWindowToken(), 0 );
		imm.hideSoftInputFromWindow( emailEditText.getWindowToken(), 0 );
		imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );
		imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );

		
		termsConditionsCheckBox = (CheckBox) findViewById(R.id.reg_terms_checkbox);
		back = (LinearLayout) findViewById(R.id.reg_ll);
		register = (Button) findViewById(R.id.reg_btn);
		
		
		termsAndConditionsText	= (TextView) findViewById(R.id.reg_terms_and_contions_text);
		// Clicking this text opens ProWebViewActivity, as set up further down.
		String tc = "Terms and Conditions.";
		
		termsAndConditionsText.setText(tc);
		
		back.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// finish() does not end this handler. The keyboard calls below still run, and the
				// activity closes after the click returns.
				finish();
				imm.hideSoftInputFromWindow( firstNameEditText.getWindowToken(), 0 );
				imm.hideSoftInputFromWindow( lastNameEditText.getWindowToken(), 0 );
				imm.hideSoftInputFromWindow( emailEditText.getWindowToken(), 0 );
				imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );
				imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );
				
			}
		});
		
		
		termsConditionsCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked)
			{
				// Both branches copy isChecked into isChked and swap the box's drawable to match
				// its state.
				if(isChecked)
				{
					isChked = isChecked;
					System.out.println("isChked====="+">"+isChecked);
					termsConditionsCheckBox.setButtonDrawable(R.drawable.checked);
				}
				else
				{
					isChked = isChecked;
					System.out.println("isChked====="+">"+isChecked);
					termsConditionsCheckBox.setButtonDrawable(R.drawable.unchecked);
				}
			}
		});
		
		register.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				try
				{
					imm.hideSoftInputFromWindow( firstNameEditText.getWindowToken(), 0 );
					imm.hideSoftInputFromWindow( lastNameEditText.getWindowToken(), 0 );
					imm.hideSoftInputFromWindow( emailEditText.getWindowToken(), 0 );
					imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );
					imm.hideSoftInputFromWindow( passwordEditText.getWindowToken(), 0 );
					
					// All values are trimmed, so surrounding spaces are neither checked nor sent.
					// The task trims the same way when it rereads the fields.
					String fName = firstNameEditText.getText().toString().trim();
					String lName = lastNameEditText.getText().toString().trim();
					String eMail = emailEditText.getText().toString().trim();
					String pwd = passwordEditText.getText().toString().trim();
					String conPwd = confirmPasswordEditText.getText().toString().trim();
					
					// The checks run top to bottom and stop at the first failure. For example, an
					// empty first name combined with a bad email shows only "First Name is
					// required".
					if(ProUtils.isEmptyString(fName)) 
					{
						String message = "First Name is required";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(ProUtils.isEmptyString(lName)) 
					{
						String message = "Last Name is required";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(ProUtils.isEmptyString(eMail)) 
					{
						String message = "Email Id is required";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(!ProUtils.isMatch(eMail, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"))
					{
						String message = "Please Enter Valid Email Id";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(ProUtils.isEmptyString(pwd)) 
					{
						String message = "Password is required";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(pwd.length() < 6) 
					{
						String message = "Password Must Be Atleast of 6 Digits";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(pwd.length() > 15) 
					{
						String message = "Password Must not Be greater than 15 Digits";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(ProUtils.isEmptyString(conPwd))
					{
						String message = "Please Confirm Your Password";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(!pwd.equals(conPwd))
					{
						String message = "Passwords Do Not Match";
						ProUtils.customDialog(ProRegistrationActivity.this, ""+message);
					}
					else if(isChked==false)
					{	
						ProUtils.customDialog(ProRegistrationActivity.this, "Please accept the Terms and Conditions");
					}
					else 
					{
						// Network availability is checked at the moment of the click, not once at
						// startup.
						if(ProUtils.isNetworkAvailable(ProRegistrationActivity.this))
						{
							RegisterationTask registerationTask = new RegisterationTask();
							registerationTask.execute();
						}
						else
						{
							ProUtils.customDialog(ProRegistrationActivity.this, "No Network found");
						}
						
					}
				} 
				catch (Exception e) 
				{}
				
			}
		});
		
		
		termsAndConditionsText.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				startActivity(new Intent(ProRegistrationActivity.this, ProWebViewActivity.class));
			}
		});
	}
	
	/**
	 * Shows a short toast centred on the screen. It is used for the server's failure message,
	 * while failures of the on-device checks use customDialog instead.
	 */
	public static void showWarnMessage(Activity currentActivity, String warnStr)
	{
		Toast toast= Toast.makeText(currentActivity, warnStr, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	
	
	/**
	 * The String params are not used. execute() passes none, and doInBackground reads the fields
	 * directly, so the values sent are whatever the fields hold when the background work runs.
	 */
	class RegisterationTask extends AsyncTask<String, Void, Object[]>
	{
		ProgressDialog progressDialog;
		@Override
		public void onPreExecute()
		{
			progressDialog = ProgressDialog.show(ProRegistrationActivity.this, "Loading ", "Please Wait...");
		}
		
		@Override
		public Object[] doInBackground(String... params)
		{
			String fName = firstNameEditText.getText().toString().trim();
			String lName = lastNameEditText.getText().toString().trim();
			String eMail = emailEditText.getText().toString().trim();
			String pwd = passwordEditText.getText().toString().trim();
			// From the casts in onPostExecute, the array holds: index 0, a Boolean success flag;
			// index 1, the user id on success or a message on failure; index 2, the user type on
			// success.
			return Pro90DParsing.userRegisteration(fName, lName, eMail, pwd, ProSplashActivity.device_tocken);
		}
		
		@Override
		public void onPostExecute(Object[] result)
		{
			try
			{
				// Unboxing and the casts below throw if the array does not have the expected
				// shape. That exception is caught and printed, and the dialog is still cancelled.
				boolean success = (Boolean) result[0];
				if(success)
				{
					String userId =  (String) result[1];
					String userType =  (String) result[2];
					
					// The saved user id is what the other screens read back with
					// Pro90PreferenceUtils.getUserId when they fetch data.
					Pro90PreferenceUtils.saveUserId(ProRegistrationActivity.this, userId);
					Pro90PreferenceUtils.saveUserType(ProRegistrationActivity.this, userType);
					startActivity(new Intent(ProRegistrationActivity.this, ProMainActivity.class));
					finish();
				}
				else
				{
					// On failure the email and both password fields are cleared, but the names are
					// kept. The server's message from index 1 is then shown.
					passwordEditText.setText("");
					emailEditText.setText("");
					confirmPasswordEditText.setText("");
					
					showWarnMessage(ProRegistrationActivity.this, (String) result[1]);
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			// This sits outside the try block so the progress dialog closes on success, on
			// failure, and when reading the result throws.
			if(progressDialog!=null)
				progressDialog.cancel();
		}
	}
}
