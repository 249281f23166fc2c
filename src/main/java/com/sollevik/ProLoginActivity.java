/*
 * Signs a user in by email and password, sends forgotten-password requests, or lets a guest go
 * straight to ProMainActivity. Button handlers validate input on the main thread, then start
 * LoginTask or ForgotPasswordTask. Each task shows a progress dialog, calls the parser in the
 * background, and reads a positional Object[] result on the main thread. A successful login stores
 * the user's ids and flags, saves or blanks the credentials according to remember-me, and replaces
 * this screen. onResume blanks the fields and stored credentials unless the launching intent says
 * logout=false.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.ProUtils;

public class ProLoginActivity extends Activity {
	private static final int ALERT_DIALOG = 0;

	private TextView title;
	LinearLayout back;
	private CheckBox rememberMeCheckBox;

	private EditText emailEditText;
	private EditText passwordEditText;
	private Button guest_user;

	private TextView forgotPasswordText;
	private Button login;
	InputMethodManager imm;

	String regId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_login);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		title = (TextView) findViewById(R.id.login_txt_title);
		emailEditText = (EditText) findViewById(R.id.login_email);
		passwordEditText = (EditText) findViewById(R.id.login_password);
		forgotPasswordText = (TextView) findViewById(R.id.login_forgot_password);
		rememberMeCheckBox = (CheckBox) findViewById(R.id.login_remember_me_checkbox);
		login = (Button) findViewById(R.id.login_btn);
		guest_user = (Button) findViewById(R.id.guest_user_btn);
		back = (LinearLayout) findViewById(R.id.login_ll);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		forgotPasswordText.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Trimmed first, so a padded address still validates and is sent without spaces.
				String email = emailEditText.getText().toString().trim();
				if (ProUtils.isEmptyString(email)) {
					String message = "Email Id is required";
					ProUtils.customDialog(ProLoginActivity.this, message + "");
				} else if (!ProUtils.isMatch(email,
						"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")) {
					String message = "Please Enter Valid Email Id";
					ProUtils.customDialog(ProLoginActivity.this, message + "");
				} else {
					// The reset request is sent only when a connection exists; the email reaches
					// the task as params[0].
					if (ProUtils.isNetworkAvailable(ProLoginActivity.this)) {
						ForgotPasswordTask forgotPasswordTask = new ForgotPasswordTask();
						forgotPasswordTask.execute(email);
					} else {
						ProUtils.customDialog(ProLoginActivity.this, "No Network found");
					}
				}
			}
		});

		guest_user.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// FLAG_ACTIVITY_CLEAR_TOP closes the activities above ProMainActivity if it is
				// already in the task, instead of stacking another copy.
				Intent i = new Intent(ProLoginActivity.this, ProMainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		rememberMeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The custom drawables replace the default check mark, so the image is swapped on
				// every change to match the state.
				if (isChecked) {
					rememberMeCheckBox.setButtonDrawable(R.drawable.checked);
				} else {
					rememberMeCheckBox.setButtonDrawable(R.drawable.unchecked);
				}
			}
		});

		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String email = emailEditText.getText().toString().trim();
				String password = passwordEditText.getText().toString().trim();

				// Checks stop at the first failure: empty email, bad format, empty password, then
				// length. An empty email also wipes the password field.
				if (ProUtils.isEmptyString(email)) {
					ProUtils.customDialog(ProLoginActivity.this, "Email is required");
					passwordEditText.setText("");

				} else if (!ProUtils.isMatch(email,
						"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")) {
					ProUtils.customDialog(ProLoginActivity.this, "Please Enter A Valid E-mail");
					// A malformed address clears both fields, not just the email.
					emailEditText.setText("");
					passwordEditText.setText("");

				} else if (ProUtils.isEmptyString(password)) {
					ProUtils.customDialog(ProLoginActivity.this, "Password is required");

				} else {
					// The trimmed length must be 6 to 15 inclusive. A 5- or 16-character password
					// is refused; 6 and 15 go through.
					if (password.length() < 6) {
						ProUtils.customDialog(ProLoginActivity.this, "Password can’t be less than 6 characters.");
					} else if (password.length() > 15) {
						ProUtils.customDialog(ProLoginActivity.this, "Password can’t be greater than 15 characters.");
					} else {
						if (ProUtils.isNetworkAvailable(ProLoginActivity.this)) {
							// The credentials travel in the constructor, so execute() takes no
							// arguments.
							LoginTask task = new LoginTask(email, password);
							task.execute();
						} else {
							ProUtils.customDialog(ProLoginActivity.this, "No Network found");
						}
					}
				}

			}
		});

	}

	/**
	 * Shows a short toast centred on screen. The forgot-password task uses it for a server error.
	 */
	public static void showWarnMessage(Activity currentActivity, String warnStr) {
		Toast toast = Toast.makeText(currentActivity, warnStr, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	protected void onResume() {
		super.onResume();
		// The extra defaults to true, so a plain launch without "logout" clears both fields and
		// the saved email and password each time the screen resumes. Only logout=false keeps them.
		boolean isLogout = getIntent().getBooleanExtra("logout", true);
		if (isLogout) {
			emailEditText.setText("");
			passwordEditText.setText("");
			Pro90PreferenceUtils.saveEmailId(ProLoginActivity.this, "");
			Pro90PreferenceUtils.savePassword(ProLoginActivity.this, "");
		}
	}

	/**
	 * Sends a reset request for the email passed to execute() and shows the server's reply.
	 */
	class ForgotPasswordTask extends AsyncTask<String, Void, Object[]> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProLoginActivity.this, "", "Please Wait...");
		}

		@Override
		public Object[] doInBackground(String... params) {
			String emailId = params[0];
			Object[] object = Pro90DParsing.forgotPassword(emailId);
			return object;
		}

		@Override
		public void onPostExecute(Object[] result) {
			progressDialog.cancel();
			// A null result shows nothing. Otherwise index 1 holds the message to display, and a
			// bad cast or a short array falls through to the "Server error." toast.
			if (result != null) {
				try {
					boolean flag = (Boolean) result[0];
					String response = (String) result[1];
					System.out.println("Print response: " + response);
					if (response != null) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProLoginActivity.this);
						// Not cancelable, so only the Ok button dismisses it.
						alertDialogBuilder.setMessage(response).setCancelable(false)
								.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}

								});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();

					}
				} catch (Exception e) {
					showWarnMessage(ProLoginActivity.this, "Server error.");
				}
			}
		}
	}

	/**
	 * Sends the email and password given to the constructor, then acts on the server's reply.
	 */
	class LoginTask extends AsyncTask<String, Void, Object[]> {
		ProgressDialog progressDialog;
		String email;
		String password;

		public LoginTask(String email, String password) {
			this.email = email;
			this.password = password;
		}

		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProLoginActivity.this, "Login", "Please Wait...");
		}

		@Override
		public Object[] doInBackground(String... params) {
			// Sends the device token held statically by ProSplashActivity, together with the fixed
			// argument "1".
			Object[] objects = Pro90DParsing
					.userLogin(email, password, ProSplashActivity.device_tocken, "1");
			return objects;
		}

		@Override
		@SuppressWarnings("static-access")
		public void onPostExecute(Object[] result) {
			progressDialog.cancel();
			try {
				// The result layout is [0] the success flag and [1] the message. On success, [2]
				// to [10] hold user id, name, country, email, phone, expiry date, transaction id,
				// admin-paid flag and purchased flag, all as strings.
				boolean success = (Boolean) result[0];
				String response = (String) result[1];
				if (success) {
					String userId = (String) result[2];
					String user_name = (String) result[3];
					String country = (String) result[4];
					String user_email = (String) result[5];
					String phone_number = (String) result[6];
					String expireDate = (String) result[7];
					String transactionId = (String) result[8];
					String is_adminPaid = (String) result[9];
					String is_purchased = (String) result[10];
					// The library screens later read this user id back through getUserId for their
					// fetches.
					Pro90PreferenceUtils.saveUserId(ProLoginActivity.this, userId);
					Pro90PreferenceUtils.saveIsAdminPaid(ProLoginActivity.this, is_adminPaid);
					Pro90PreferenceUtils.saveIsPurchased(ProLoginActivity.this, is_purchased);
					Pro90PreferenceUtils.saveTransactionId(ProLoginActivity.this, transactionId);
					Pro90PreferenceUtils.saveExpireDate(ProLoginActivity.this, expireDate);

					// Credentials are saved only when remember-me is ticked. Otherwise any earlier
					// saved values are overwritten with empty strings.
					if (rememberMeCheckBox.isChecked()) {
						Pro90PreferenceUtils.saveEmailId(ProLoginActivity.this, email);
						Pro90PreferenceUtils.savePassword(ProLoginActivity.this, password);

					} else {

						Pro90PreferenceUtils.saveEmailId(ProLoginActivity.this, "");
						Pro90PreferenceUtils.savePassword(ProLoginActivity.this, "");

					}
					// The remember-me flag is stored as the string "true" or as an empty string.
					if (rememberMeCheckBox.isChecked())
						Pro90PreferenceUtils.saveRemeberme(ProLoginActivity.this, "true");
					else
						Pro90PreferenceUtils.saveRemeberme(ProLoginActivity.this, "");

					Intent i = new Intent(ProLoginActivity.this, ProMainActivity.class);
					startActivity(i);
					// Finishing removes the login screen, so pressing back on the main screen does
					// not return here.
					finish();
				} else {
					// A failed login clears only the password, and shows the server's message if
					// one came back.
					passwordEditText.setText("");
					if (response != null) {
						ProUtils.customDialog(ProLoginActivity.this, response);
					}
				}
			} catch (Exception e) {
				// A null result, bad cast or short array ends here with only a stack trace,
				// leaving the user on this screen.
				e.printStackTrace();
			}
		}
	}

}
