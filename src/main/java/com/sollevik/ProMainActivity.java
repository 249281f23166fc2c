/*
 * Main menu screen: it wires eleven navigation buttons and a logout button, gates most navigation
 * behind a stored login and a paid flag, and keeps three count bubbles up to date. Each onResume
 * reattaches the click listeners through view(), shows or hides logout by login state, fetches the
 * live-feed URL for logged-in users and starts a badge-count refresh. Push notifications reach the
 * same refresh through a Handler registered with the application object in onCreate. State shared
 * across these paths lives in preferences (user id and the two paid flags) and in the livefeedUrl
 * field, which LiveFeedAsync writes and the live-feed button reads.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.bean.RatingItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.parse.Pro90DParsing;
import com.sollevik.preferenceutils.Pro90PreferenceUtils;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ProMainActivity extends Activity {

	/**
	 * Buttons are looked up in onCreate but get their listeners only in view(), so every handler
	 * below is attached anew on each resume.
	 */
	private Button basicCourse, speechTrainer, mentalTrainer,
			interactiveVideo, tracker, announcement, liveFeed, schedular,
			journals, library, notification_center, logout;
	/**
	 * Rebuilt on every onResume from the device clock, formatted as four-digit year, two-digit
	 * month and two-digit day joined by slashes.
	 */
	DateFormat dateFormat;
	String currentDate = "";
	LinearLayout back;
	TextView announCountTextView, totalCountTextView;
	TextView liveFeed_bubbleTextView, notification_bubbleTextview;
	/**
	 * Written only by LiveFeedAsync and sent as the livefeedUrl extra to WebViewActivity; it is
	 * null until the first non-null result arrives and keeps its old value when a later call
	 * returns null.
	 */
	String livefeedUrl;
	/**
	 * The cast in onCreate requires the manifest's application class to be MyApplication; any
	 * other class makes onCreate throw a ClassCastException.
	 */
	private MyApplication appDelegate;
	/**
	 * Both this handler and the rating list are set only by the tracker button, on each gated tap,
	 * and the list's size picks which tracker screen opens.
	 */
	private DatabaseHandler db;
	private List<RatingItem> rating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_proactive_main);
		basicCourse = (Button) findViewById(R.id.pro_btn_basicCourse);
		speechTrainer = (Button) findViewById(R.id.pro_btn_speechTrainer);
		mentalTrainer = (Button) findViewById(R.id.pro_btn_mentalTrainer);
		interactiveVideo = (Button) findViewById(R.id.pro_btn_interactiveVideo);
		tracker = (Button) findViewById(R.id.pro_btn_tracker);
		announcement = (Button) findViewById(R.id.pro_btn_announcement);
		liveFeed = (Button) findViewById(R.id.pro_btn_liveFeed);
		schedular = (Button) findViewById(R.id.pro_btn_schedular);
		journals = (Button) findViewById(R.id.pro_btn_journals);
		library = (Button) findViewById(R.id.pro_btn_library);
		notification_center = (Button) findViewById(R.id.pro_btn_notification_center);
		logout = (Button) findViewById(R.id.pro_btn_logout);

		// All three bubble views keep the visibility given by the layout until
		// BadgeCountTask.onPostExecute changes them; nothing else in this class touches them.
		announCountTextView = (TextView) findViewById(R.id.announcment_bubble);

		liveFeed_bubbleTextView = (TextView) findViewById(R.id.liveFeed_bubble);
		notification_bubbleTextview = (TextView) findViewById(R.id.notification_bubble);
		appDelegate = ((MyApplication) getApplicationContext());
		// The field initializer for mGcmNotification has already run at this point, so a non-null
		// handler is registered and pushes arriving while this menu exists start a badge refresh.
		appDelegate.setGcmNotificationHandler(mGcmNotification);

	}

	/**
	 * Attaches a listener to each menu button; called from every onResume, each call replaces the
	 * previous listener objects. Most navigation buttons share one gate read at tap time: a null
	 * or empty stored user id shows a login prompt, a logged-in user with neither paid flag equal
	 * to "1" goes to ProInAppActivity, and otherwise the feature screen opens.
	 */
	private void view() {
		logout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception while building or showing the confirmation dialog only prints a
				// stack trace and leaves the menu as it is.
				try {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							ProMainActivity.this);
					alert.setMessage("Are You Sure To Logout?")
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Logging out empties the four stored credential
											// values and the two paid flags, so every later getUserId
											// check sees an empty id and treats the user as logged out,
											// and the next account starts unpaid.
											Pro90PreferenceUtils
													.saveEmailId(
															ProMainActivity.this,
															"");
											Pro90PreferenceUtils
													.savePassword(
															ProMainActivity.this,
															"");
											Pro90PreferenceUtils
													.saveUserId(
															ProMainActivity.this,
															"");
											Pro90PreferenceUtils
													.saveRemeberme(
															ProMainActivity.this,
															"");
											Pro90PreferenceUtils.saveIsAdminPaid(ProMainActivity.this, "");
											Pro90PreferenceUtils.saveIsPurchased(ProMainActivity.this, "");
											Intent i = new Intent(
													ProMainActivity.this,
													ProLoginActivity.class);
											// With CLEAR_TOP, if ProLoginActivity is already in
											// the task, the activities above it are removed rather
											// than a new copy being stacked on top; only this
											// logout path adds the logout extra, none of the Login
											// buttons in the access prompts do.
											i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											i.putExtra("logout", true);
											startActivity(i);
											// Finishing the menu as well means Back from the login
											// screen does not return to a menu whose session was
											// just cleared.
											finish();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										// No needs no code: an AlertDialog dismisses itself after
										// any of its buttons is clicked.
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									});
					alert.show();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The basic course is the only navigation button with no login or payment check at all.
		basicCourse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(
						new Intent(ProMainActivity.this,
								ProBasicCourseActivity.class));
			}
		});

		journals.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// Example of the gate: a stored id of "42" with admin-paid "" and purchased
					// "1" opens the journal, while both flags empty lead to the purchase screen.
					// Because of the short-circuit OR, the purchased flag is read only when
					// admin-paid is not "1".
					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null && !Pro90PreferenceUtils.getUserId(ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(ProMainActivity.this).equals("1") || Pro90PreferenceUtils.getIsPurchased(ProMainActivity.this).equals("1")) {
							startActivity(new Intent(ProMainActivity.this, ProJournalNotesActivity.class));
						} else
							startActivity(new Intent(ProMainActivity.this, ProInAppActivity.class));
					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(ProMainActivity.this);
						alert.setTitle("Whoa!");
						// Cancel sits in the builder's positive slot and Login in the negative
						// slot, the reverse of their roles; Cancel does nothing beyond closing the
						// dialog.
						alert.setMessage("To access these features please login or create an account.").setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

							}
						}).setNegativeButton("Login", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Unlike logout, this clears only the four credential values,
								// leaves the admin-paid and purchased flags as they are, and sends
								// no logout extra.
								Pro90PreferenceUtils.saveEmailId(ProMainActivity.this, "");
								Pro90PreferenceUtils.savePassword(ProMainActivity.this, "");
								Pro90PreferenceUtils.saveUserId(ProMainActivity.this, "");
								Pro90PreferenceUtils.saveRemeberme(ProMainActivity.this, "");
								Intent i = new Intent(ProMainActivity.this, ProLoginActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
							}
						});
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		library.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The library uses the same two-step gate as the journal; only the screen
					// opened in the paid branch differs.
					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							startActivity(new Intent(ProMainActivity.this,
									ProLibraryActivity.class));

						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						// This prompt and its Login handler repeat the journal version line for
						// line, so a change to the login flow has to be made in every copy.
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		liveFeed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							// The extra carries whatever LiveFeedAsync has stored so far; a tap
							// before its first non-null result sends null.
							startActivity(new Intent(ProMainActivity.this,
									WebViewActivity.class).putExtra(
									"livefeedUrl", livefeedUrl));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		announcement.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							// Opening announcements does not change the announcement bubble here;
							// it only changes when BadgeCountTask next runs, on a later resume or
							// push.
							startActivity(new Intent(ProMainActivity.this,
									ProAnnouncementActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		notification_center.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// The notification center needs a login but no purchase
					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						// As with announcements, the notification bubble stays as it is until the
						// next badge refresh.
						startActivity(new Intent(ProMainActivity.this,
								ProNotificationCenterActivity.class));

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Interactive video, mental trainer, speech trainer and scheduler repeat the journal gate
		// exactly, changing only the screen opened in the paid branch.
		interactiveVideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							startActivity(new Intent(ProMainActivity.this,
									ProInteractiveVideoActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mentalTrainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							startActivity(new Intent(ProMainActivity.this,
									ProMentalTrainerActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		speechTrainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this)
										.equals("1")) {

							startActivity(new Intent(ProMainActivity.this,
									ProSpeechTrainerActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		schedular.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
							&& !Pro90PreferenceUtils.getUserId(
									ProMainActivity.this).equalsIgnoreCase("")) {
						if (Pro90PreferenceUtils.getIsAdminPaid(
								ProMainActivity.this).equals("1")
								|| Pro90PreferenceUtils.getIsPurchased(
										ProMainActivity.this).equals("1")) {
							// The scheduler's paid target is SchedulersActivity; its unpaid and
							// logged-out branches match the other gated buttons.
							startActivity(new Intent(ProMainActivity.this,
									SchedulersActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProInAppActivity.class));
						}

					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(
								ProMainActivity.this);
						alert.setTitle("Whoa!");
						alert.setMessage(
								"To access these features please login or create an account.")
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

											}
										})
								.setNegativeButton("Login",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Pro90PreferenceUtils
														.saveEmailId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.savePassword(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveUserId(
																ProMainActivity.this,
																"");
												Pro90PreferenceUtils
														.saveRemeberme(
																ProMainActivity.this,
																"");
												Intent i = new Intent(
														ProMainActivity.this,
														ProLoginActivity.class);
												i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
												finish();
											}
										});
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		// This handler has no surrounding try/catch, and it is the only one that reads the local
		// database, through the db and rating fields.
		tracker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
						&& !Pro90PreferenceUtils.getUserId(
								ProMainActivity.this).equalsIgnoreCase("")) {
					if (Pro90PreferenceUtils.getIsAdminPaid(
							ProMainActivity.this).equals("1")
							|| Pro90PreferenceUtils.getIsPurchased(
									ProMainActivity.this).equals("1")) {
						// Users with stored ratings go to the tracker overview
						db = new DatabaseHandler(ProMainActivity.this);
						// Ratings are fetched for the stored user id on the main thread during the
						// tap; one stored rating gives size 1 and opens ProTrackerMainActivity,
						// while an empty list opens ProTrackerActivity.
						rating = db.getAllTrackerRating(Pro90PreferenceUtils
								.getUserId(ProMainActivity.this));
						if (rating.size() > 0) {
							startActivity(new Intent(ProMainActivity.this,
									ProTrackerMainActivity.class));
						} else {
							startActivity(new Intent(ProMainActivity.this,
									ProTrackerActivity.class));
						}

					} else {
						startActivity(new Intent(ProMainActivity.this,
								ProInAppActivity.class));
					}

				} else {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							ProMainActivity.this);
					alert.setTitle("Whoa!");
					alert.setMessage(
							"To access these features please login or create an account.")
							.setPositiveButton("Cancel",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {

										}
									})
							.setNegativeButton("Login",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Pro90PreferenceUtils.saveEmailId(
													ProMainActivity.this, "");
											Pro90PreferenceUtils.savePassword(
													ProMainActivity.this, "");
											Pro90PreferenceUtils.saveUserId(
													ProMainActivity.this, "");
											Pro90PreferenceUtils.saveRemeberme(
													ProMainActivity.this, "");
											Intent i = new Intent(
													ProMainActivity.this,
													ProLoginActivity.class);
											i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											startActivity(i);
											finish();
										}
									});
					alert.show();
				}

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			view();
			try {
				// A new formatter is built on every resume; SimpleDateFormat formats with the
				// device's default locale and time zone.
				dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				Calendar cal = Calendar.getInstance();
				currentDate = dateFormat.format(cal.getTime());

				// The logout button is shown only to a logged-in user, and the live-feed fetch
				// needs both that login and an available network.
				if (Pro90PreferenceUtils.getUserId(ProMainActivity.this) != null
						&& !Pro90PreferenceUtils.getUserId(
								ProMainActivity.this).equalsIgnoreCase("")) {
					logout.setVisibility(View.VISIBLE);

					if (ProUtils.isNetworkAvailable(ProMainActivity.this)) {

						// Each resume creates a fresh task because an AsyncTask instance can be
						// executed only once.
						new LiveFeedAsync().execute();

					} else {
						ProUtils.customDialog(ProMainActivity.this,
								"No Network found");
					}
				} else {
					logout.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The badge refresh runs whether or not anyone is logged in, passing the stored id as
			// it is; an offline logged-in user can get the no-network dialog from both this check
			// and the one above.
			if (ProUtils.isNetworkAvailable(ProMainActivity.this)) {
				new BadgeCountTask().execute();
			} else {
				ProUtils
						.customDialog(ProMainActivity.this, "No Network found");
			}

		} catch (Exception e) {

		}
	}

	// A finished menu takes its push handler back from the application object, unless a newer
	// menu has registered its own since.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (appDelegate.getGcmNotificationHandler() == mGcmNotification) {
			appDelegate.setGcmNotificationHandler(null);
		}
	}


	/**
	 * Fetches three badge counts for the stored user off the main thread and turns each into a
	 * bubble: a count that parses to a positive integer shows its bubble with that text, and any
	 * other value hides it.
	 */
	class BadgeCountTask extends AsyncTask<String, Void, Object[]> {

		ProgressDialog progressDialog;

		/**
		 * Shows nothing before the fetch, so a refresh started by a push does not put a dialog
		 * over the menu.
		 */
		@Override
		public void onPreExecute() {

			}

		@Override
		public Object[] doInBackground(String... params) {
			// onPostExecute reads the returned array by position: a Boolean success flag, a
			// message, then the live-stream, announcement and notification counts as strings.
			return Pro90DParsing
					.badgeCount(Pro90PreferenceUtils
							.getUserId(ProMainActivity.this));

		}

		@Override
		public void onPostExecute(Object[] result) {
			try {
				// A null result, a non-Boolean first element or an array shorter than five throws
				// before any view changes and is caught, leaving every bubble as it was; a false
				// flag leaves them unchanged without an exception.
				boolean success = (Boolean) result[0];
				if (success) {
					String msg = (String) result[1];
					String livestream_badge_count = (String) result[2];
					String annoucement_badge_count = (String) result[3];
					String notification_badge_count = (String) result[4];

					// Each count is checked for null, empty and the literal text "null" before
					// parsing; "3" shows the live-feed bubble reading 3, while "0" or "-2" hides
					// it. A non-numeric count such as "3a" throws a NumberFormatException that is
					// caught below, so later bubbles keep their old state, since live feed,
					// notification and announcement are updated in that order.
					if (livestream_badge_count != null && !livestream_badge_count.equalsIgnoreCase("")
							&& !livestream_badge_count.equalsIgnoreCase("null")) {
						if (Integer.parseInt(livestream_badge_count) > 0) {
							liveFeed_bubbleTextView.setVisibility(View.VISIBLE);
							// The bubble shows the original string, not the parsed number, so "05"
							// passes the check as 5 but is displayed as "05".
							liveFeed_bubbleTextView.setText(livestream_badge_count);
						} else {
							liveFeed_bubbleTextView.setVisibility(View.GONE);
						}
					} else {
						liveFeed_bubbleTextView.setVisibility(View.GONE);
					}
					if (notification_badge_count != null && !notification_badge_count.equalsIgnoreCase("")
							&& !notification_badge_count.equalsIgnoreCase("null")) {
						if (Integer.parseInt(notification_badge_count) > 0) {
							notification_bubbleTextview.setVisibility(View.VISIBLE);
							notification_bubbleTextview.setText(notification_badge_count);
						} else {
							notification_bubbleTextview.setVisibility(View.GONE);
						}
					} else {
						notification_bubbleTextview.setVisibility(View.GONE);
					}
					// The announcement bubble is updated last, so a parse failure in either
					// earlier count leaves it unchanged.
					if (annoucement_badge_count != null && !annoucement_badge_count.equalsIgnoreCase("")
							&& !annoucement_badge_count.equalsIgnoreCase("null")) {
						if (Integer.parseInt(annoucement_badge_count) > 0) {
							announCountTextView.setVisibility(View.VISIBLE);
							announCountTextView.setText(annoucement_badge_count);
						} else {
							announCountTextView.setVisibility(View.GONE);
						}
					} else {
						announCountTextView.setVisibility(View.GONE);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Fetches the live-feed URL for the stored user while a progress dialog is up, then stores it
	 * in livefeedUrl for the live-feed button.
	 */
	public class LiveFeedAsync extends AsyncTask<Void, String, String> {
		ProgressDialog progressDialog;

		@Override
		public void onPreExecute() {
			// The dialog opens on the UI thread before doInBackground starts and is closed in
			// onPostExecute whatever the result.
			progressDialog = ProgressDialog.show(ProMainActivity.this,
					"Loading", "Please Wait...");
		}

		@Override
		protected String doInBackground(Void... params) {
			return Pro90DParsing.LiveFeed(Pro90PreferenceUtils
					.getUserId(ProMainActivity.this));
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is cancelled before the result is examined, so it closes even when a null
			// result makes the check below throw.
			progressDialog.cancel();
			try {
				// equalsIgnoreCase(null) is false for any non-null string, so every non-null
				// result is stored; a null result throws a NullPointerException that is caught,
				// keeping the previous URL.
				if (!result.equalsIgnoreCase(null)) {
					livefeedUrl = result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Refreshes the badge counts when a push notification arrives
	private Handler mGcmNotification = new Handler() {
		// The Handler is built during field initialisation, which happens on the main thread, so
		// it is bound to the main looper and handleMessage runs there, where AsyncTask.execute has
		// to be called; the message contents are not read.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Any exception from starting the task is swallowed, so a push that arrives while
				// the refresh cannot start leaves the menu running.
				new BadgeCountTask().execute();
			} catch (Exception e) {
			}
		}
	};

}
