/*
 * Sells two in-app plans and records a completed purchase with the server. onCreate starts
 * BillingService, registers mTransactionHandler with BillingHelper, and lists the plans from two
 * parallel arrays. A plan button stores the plan values in fields and asks BillingHelper for the
 * purchase. When the handler later learns the purchase completed, it copies the order id, purchase
 * time and stored user id into fields and runs FetchTask, which sends them with plan to the server
 * and, on success, saves the purchase to preferences and closes the screen. Because these fields
 * are shared across the steps, plan comes from the last button tapped.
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
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevik.inapp.BillingHelper;
import com.sollevik.inapp.BillingService;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;

public class ProInAppActivity extends Activity {

	private ListView listV;
	private LinearLayout backLL;
	/**
	 * Parallel to dataDecArray: index 0 is the monthly plan and index 1 the yearly one, matching
	 * the position checks in getView; both arrays must keep the same length, since getCount uses
	 * only this one.
	 */
	private String[] dataTitleArray = new String[] { "Elite Trainer","Annual One-time" };
	private String[] dataDecArray = new String[] { "1 month subscription in USD 14.99","Annual one-time purchased in USD 149.99" };
	
	/**
	 * Product ids passed to BillingHelper.requestPurchase for the two rows.
	 */
	private String Annual_One_time = "annual_one_time" ;
	private String Elite_Trainer = "elite_trainer" ;
	
	/**
	 * Filled step by step: planType and plan on a button tap, the transaction fields and userID in
	 * mTransactionHandler, and all of them read by FetchTask; they start empty.
	 */
	private String planType = "", transaction_id = "", transaction_date = "", userID = "", plan = "";
	
	/**
	 * Shows a short toast centred on screen; it is static, so the adapter's and the task's
	 * handlers can call it with the activity.
	 */
	public static void showWarnMessage(Activity currentActivity, String warnStr) {
		Toast toast = Toast.makeText(currentActivity, warnStr, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.inapp_activity);

		final Intent intent = new Intent(this, BillingService.class);
		startService(intent);
		// Registered before any purchase can start, so the completion message reaches this
		// activity's handler.
		BillingHelper.setCompletedHandler(mTransactionHandler);

		listV = (ListView) findViewById(R.id.inapp_page_listV);
		backLL = (LinearLayout) findViewById(R.id.inapp_back_ll);

		listV.setAdapter(new DataAdapter(this));

		backLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	class DataAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public DataAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return dataTitleArray.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_inapp, null);
				holder = new ViewHolder();
				
				holder.title = (TextView) convertView.findViewById(R.id.row_inapp_title_textView);
				holder.description = (TextView) convertView.findViewById(R.id.row_inapp_des_textView);
				holder.subscriptionBtn = (Button) convertView.findViewById(R.id.row_inapp_subscription_button);
				holder.mainLL = (LinearLayout) convertView.findViewById(R.id.row_inapp_ll);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(dataTitleArray[position]);
			holder.description.setText(dataDecArray[position]);

			// Example: position 0 gets Subscribe and, when tapped, sets elite_trainer and monthly;
			// position 1 gets Purchased and sets annual_one_time and yearly.
			if (position == 0) {
				holder.subscriptionBtn.setText("Subscribe");
			} else {
				holder.subscriptionBtn.setText("Purchased");
			}
			
			holder.subscriptionBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						if(position == 0){
							planType = Elite_Trainer ;
							plan = "monthly" ;
						}else{
							planType = Annual_One_time;
							plan = "yearly" ;
						}
						// If billing is not supported, the plan fields are still set but no
						// purchase is requested, so the handler is not triggered by this tap.
						if (BillingHelper.isBillingSupported()) {
							System.out.println("productPlan: "+planType);
							BillingHelper.requestPurchase(getApplicationContext(), planType);
						} else {
							ProInAppActivity.showWarnMessage(ProInAppActivity.this,"Your device is not supported InApp purchased please check your Google account");
							Log.i("InApp", "Can't purchase on this device");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Tapping the rest of the row only shows an informational dialog, and its Ok button
			// just closes it.
			holder.mainLL.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					AlertDialog.Builder alert = new AlertDialog.Builder(ProInAppActivity.this);
					alert.setMessage("You get the PRO90D Speech System, Mental Trainer 30 Sec Speech Trainer, Interactive Video Video trainer, Rating Function, Scheduler, Journal and Note-taker, Written PDF Guide found on Amazon, Regular Live Streaming Sessions, Special webinars and more in pro version.")
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

								}
							});
					alert.show();

				}
			});

			return convertView;
		}
	}

	class ViewHolder {
		TextView title;
		TextView description;
		Button subscriptionBtn;
		LinearLayout mainLL;
	}

	private static final String TAG = "BillingService";
	/**
	 * Called by BillingHelper when a transaction finishes; only a purchased state leads to the
	 * server call, and any exception while reading latestPurchase shows an error toast.
	 */
	public Handler mTransactionHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				Log.i(TAG, "Transaction complete");
				Log.i(TAG, "Transaction status: " + BillingHelper.latestPurchase.purchaseState);
				Log.i(TAG, "Item purchased is: " + BillingHelper.latestPurchase.productId);

				// checking PURCHASED or not
				if (BillingHelper.latestPurchase.isPurchased()) {
					// Takes the order id and purchase time from BillingHelper's latest purchase;
					// plan is not taken from it but from the last tap.
					transaction_id = BillingHelper.latestPurchase.orderId;
					transaction_date = BillingHelper.latestPurchase.purchaseTime+"";

					userID = Pro90PreferenceUtils.getUserId(ProInAppActivity.this);

					new FetchTask().execute();
					System.out.println(" userID " + userID);
				}

			} catch (Exception e) {
				Toast.makeText(ProInAppActivity.this, "InApp Error.", Toast.LENGTH_LONG).show();
			}
		}

	};

	/**
	 * Posts the stored transaction to the server behind a progress dialog; if the call throws,
	 * resultData stays null.
	 */
	class FetchTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;
		private String resultData;

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(ProInAppActivity.this, "", "Please Wait...");
		}

		@Override
		public Void doInBackground(Void... params) {
			try {
				resultData = Pro90DParsing.saveInAppData(transaction_id, transaction_date, plan, userID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			progressDialog.cancel();
			try {
				// Success means any non-null reply other than fail in any letter case; the reply
				// itself is then shown as the toast text.
				if (resultData != null && !resultData.equalsIgnoreCase("fail")) {
					// Marks the user as having purchased and keeps the transaction id; the
					// admin-paid flag is set to an empty string.
					Pro90PreferenceUtils.saveIsAdminPaid(ProInAppActivity.this, "");
					Pro90PreferenceUtils.saveIsPurchased(ProInAppActivity.this, "1");
					Pro90PreferenceUtils.saveTransactionId(ProInAppActivity.this, transaction_id);

					ProInAppActivity.showWarnMessage(ProInAppActivity.this, resultData);
					// Closes the screen only on success; on failure the user stays here and can
					// try again.
					finish();
				} else {
					ProInAppActivity.showWarnMessage(ProInAppActivity.this, "There some error.");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
