/*
 * Shows two checkbox lists, speaking skills and situations, lets the user tick entries and, on
 * Done, opens ProTrackerRating with the ticked items. onCreate fills the lists in one of three
 * ways, chosen by intent extras and by the shared MyApplication.editChkList: from stored rating
 * rows read through DatabaseHandler, from the items of editChkList sorted by name, or as fixed
 * default entries that all start unticked. The adapters hold the very TrackerItem objects that
 * checkedList also holds, so a checkbox click flips isSelected on an item the Done handler later
 * reads. Depending on which extra started the screen, the Done handler sends either a copy of
 * skills plus situations or checkedList itself, or shows a dialog when nothing is ticked.
 */
package com.sollevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevik.R;
import com.sollevik.bean.RatingItem;
import com.sollevik.bean.TrackerItem;
import com.sollevik.database.DatabaseHandler;
import com.sollevik.utils.MyApplication;
import com.sollevik.utils.ProUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * State is kept in fields because both onCreate and the Done click listener use it, and the
 * listener runs long after onCreate has returned.
 */
public class ProTrackerActivity extends Activity {
	/**
	 * The field shares its name with the inner class below; Java keeps type and variable names
	 * apart, so new situationAdapter(...) still names the class.
	 */
	private situationAdapter situationAdapter;
	private skillsAdapter skAdapter;
	ListView mSkillsList, mSituationList;
	TextView done;
	/**
	 * skills and situation back the two lists in the default and editChkList setups and are never
	 * assigned in the rating-row setup; checkedList is built at the end of each setup branch from
	 * the same item objects and is the list the Done handler marks as selected.
	 */
	ArrayList<TrackerItem> skills, situation, checkedList;
	/**
	 * Holds the ARTICULATE_TAG extra when one is present, otherwise an empty TrackerItem; in this
	 * class it is only printed.
	 */
	TrackerItem traI;
	/**
	 * Rows returned for the deletePosition extra; only the plus_item setup reads them.
	 */
	private List<RatingItem> rating;
	private DatabaseHandler db;
	/**
	 * Skill and situation items rebuilt from rating rows, used only in the plus_item setup, where
	 * EditskillsAdapter shows them.
	 */
	ArrayList<TrackerItem> editSkills, editSituation;
	private EditskillsAdapter editEditskillsAdapter;
	/**
	 * Time taken from the last rating row seen in the plus_item setup and forwarded to the rating
	 * screen by the edit Done branches; it stays null if that setup did not run.
	 */
	String time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_skils_situation);
		// Used here only to read the rating rows for the plus_item setup.
		db = new DatabaseHandler(ProTrackerActivity.this);
		traI = new TrackerItem();
		// traI keeps its empty default unless the extras hold a serializable under ARTICULATE_TAG;
		// a null tracker list is reported instead of being sized.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			if (b.getSerializable(MyApplication.ARTICULATE_TAG) != null) {
				traI = (TrackerItem) b
						.getSerializable(MyApplication.ARTICULATE_TAG);
				if (traI.getTracker() != null) {
					System.out.println("Print the Selected Name = "
							+ traI.getName());
					System.out
							.println("Print the Send Value :"
									+ traI.getTracker().size());
				} else {
					System.out.println("Print the Send Value NULL");
				}
			}

		}

		// ----------- the initialization of the controls and layout --------//
		mSkillsList = (ListView) findViewById(R.id.skils_situation_header_list);
		mSituationList = (ListView) findViewById(R.id.skils_situation_footer_list);
		LinearLayout skils_situation_ll = (LinearLayout) findViewById(R.id.skils_situation_ll);
		// Tapping this layout closes the screen without keeping any selection.
		skils_situation_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// ----------- check the data to make sure we are in 'add new' mode --//
		// ----------- or 'edit existing' mode --//

		editSkills = new ArrayList<TrackerItem>();
		// Both edit lists start empty here; the plus_item branch below appends to them once for
		// each rating row.
		editSituation = new ArrayList<TrackerItem>();

		System.out.println("Print Date  :" + getIntent().getStringExtra("Date"));

		// The whole setup sits in one try, so an exception skips the remaining steps, can leave a
		// list without an adapter and checkedList unset, and is only printed by the catch.
		try {
			// The rows are fetched in every mode, keyed by the deletePosition extra, though only
			// the first branch uses them.
			rating = db.getAllTrackerMAinRating(getIntent().getStringExtra(
					"deletePosition"));

			// Branches are tried in order: plus_item with at least one rating row, then the
			// ValueEdit extra, then a null editChkList, then a non-empty editChkList, and last the
			// defaults. The ValueEdit test runs before the null test on editChkList.
			if (!ProUtils.isEmptyString(getIntent().getStringExtra(
					"plus_item")) && rating != null && rating.size() > 0) {
				// looping through all rows and adding to list
				for (RatingItem cn : rating) {
					String log = "Id: " + cn.getUserid() + " ,Name: "
							+ cn.getArticu() + cn.getExten() + " ,City: "
							+ cn.getExplainingThought() + cn.getFinishing()
							+ ",email: " + cn.getInflec();

					// Writing RatingItem to log
					Log.d("On Create: ", log);
					// Overwritten on every pass, so with several rows the last row's time is the
					// one kept.
					time = cn.getTime();
					System.out.println("Print Memo :" + cn.getMemo());

					// Each rating column maps to one entry: a null value gives an unticked item
					// and any non-null value a ticked one. Skills here come in the order
					// Articulating, Inflecting, Extending, Finishing, which differs from the
					// default order below.
					if (cn.getArticu() == null) {
						TrackerItem edtScItem = new TrackerItem(
								"Articulating", false);
						editSkills.add(edtScItem);

					} else {
						System.out.println("Print the 1 position");
						TrackerItem edtScItem = new TrackerItem(
								"Articulating", true);
						editSkills.add(edtScItem);
					}

					if (cn.getInflec() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Inflecting", false);
						editSkills.add(scItem1);

					} else {
						System.out.println("Print the 3 position");
						TrackerItem scItem1 = new TrackerItem(
								"Inflecting", true);
						editSkills.add(scItem1);
					}

					if (cn.getExten() == null) {
						TrackerItem scItem1 = new TrackerItem("Extending",
								false);
						editSkills.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem("Extending",
								true);
						editSkills.add(scItem1);
					}
					if (cn.getFinishing() == null) {
						TrackerItem scItem1 = new TrackerItem("Finishing",
								false);
						editSkills.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem("Finishing",
								true);
						editSkills.add(scItem1);
					}
					System.out
							.println("Print the new updated List size :"
									+ editSkills.size());
					// The adapter is rebuilt and set on every pass; editSkills is never cleared,
					// so two rating rows give eight skill entries, each name twice.
					editEditskillsAdapter = new EditskillsAdapter(
							editSkills);
					mSkillsList.setAdapter(editEditskillsAdapter);
					// listen for selections

					mSkillsList
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								// Row taps only read the item; selection changes come only through
								// the checkbox click listener inside the adapter.
								public void onItemClick(AdapterView parent,
										View view, int position, long id) {
									// get selected items
									TrackerItem itemAtPosition = (TrackerItem) parent
											.getItemAtPosition(position);

								}
							});

					// The eight situation columns follow the same rule, null meaning unticked.
					if (cn.getExplainingThought() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Explaining Thoughts or Ideas", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Explaining Thoughts or Ideas", true);
						editSituation.add(scItem1);
					}

					if (cn.getInterview() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Interviewing", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Interviewing", true);
						editSituation.add(scItem1);
					}

					if (cn.getIntroducing() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Introducing Myself", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Introducing Myself", true);
						editSituation.add(scItem1);
					}

					if (cn.getMakingConversation() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Making Conversation", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Making Conversation", true);
						editSituation.add(scItem1);
					}
					if (cn.getMakingPhonecalls() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Making Phone Calls", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Making Phone Calls", true);
						editSituation.add(scItem1);
					}

					if (cn.getMakingPre() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Making Presentation", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Making Presentation", true);
						editSituation.add(scItem1);
					}
					if (cn.getPlacingOrder() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Placing Orders", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Placing Orders", true);
						editSituation.add(scItem1);
					}

					if (cn.getReadingAloud() == null) {
						TrackerItem scItem1 = new TrackerItem(
								"Reading Aloud", false);
						editSituation.add(scItem1);

					} else {
						TrackerItem scItem1 = new TrackerItem(
								"Reading Aloud", true);
						editSituation.add(scItem1);
					}

					System.out
							.println("Print the new updated List size :"
									+ editSkills.size());
					// A second EditskillsAdapter instance serves the situation list; the field
					// ends up pointing at this one, while the skill list keeps its own instance.
					editEditskillsAdapter = new EditskillsAdapter(
							editSituation);
					mSituationList.setAdapter(editEditskillsAdapter);

					mSituationList
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView parent,
										View view, int position, long id) {
									// get selected items
									TrackerItem itemAtPosition = (TrackerItem) parent
											.getItemAtPosition(position);

								}
							});
					// Rebuilt on each pass so it holds every entry added so far, situations first
					// and then skills, and these are the same objects the two adapters show.
					checkedList = new ArrayList<TrackerItem>();
					// join two arraylist to one arraylist
					checkedList.addAll(editSituation);
					checkedList.addAll(editSkills);

				}
			} else if (!ProUtils.isEmptyString((getIntent()
					.getStringExtra("ValueEdit")))) {
				// Edit mode from the ValueEdit extra: items come from the shared
				// MyApplication.editChkList rather than from the database.
				System.out.println("Print the Edit Checked List :"
						+ MyApplication.editChkList.size());

				ArrayList<TrackerItem> skilListData = new ArrayList<TrackerItem>();
				ArrayList<TrackerItem> situationListData = new ArrayList<TrackerItem>();

				// Each editChkList item goes by its name, compared ignoring case, into the skill
				// or situation list in editChkList order, and an item matching none of the twelve
				// names is dropped. For example, an editChkList of Interviewing then Finishing
				// gives skills [Finishing] and situations [Interviewing].
				for (int index = 0; index < MyApplication.editChkList.size(); index++) {
					System.out
							.println("Print the Edit Checked List :"
									+ MyApplication.editChkList.get(index)
											.getName());

					if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Articulating")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Extending")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Inflecting")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Finishing")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Introducing Myself")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Presentation")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Explaining Thoughts or Ideas")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Conversation")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Interviewing")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Reading Aloud")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Placing Orders")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Phone Calls")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					}

				}

				// The lists hold the same item objects as editChkList, so ticking a box here also
				// changes the flag seen through MyApplication.editChkList.
				skills = skilListData;
				skAdapter = new skillsAdapter(skills);
				mSkillsList.setAdapter(skAdapter);

				situation = situationListData;
				situationAdapter = new situationAdapter(situation);
				mSituationList.setAdapter(situationAdapter);

				// join skills and situation to one arraylist
				checkedList = new ArrayList<TrackerItem>();
				// checkedList here is skills followed by situations.
				checkedList.addAll(skills);
				checkedList.addAll(situation);

			} else if (MyApplication.editChkList == null) {
				// ----------- add a list of TrackerItem objects to the list --//
				// ----------- for the skills section --//
				skills = new ArrayList<TrackerItem>();
				// With editChkList null, every skill and situation starts unticked, skills in the
				// order Articulating, Extending, Inflecting, Finishing.
				TrackerItem scItem = new TrackerItem("Articulating", false);
				skills.add(scItem);
				TrackerItem scItem1 = new TrackerItem("Extending", false);
				skills.add(scItem1);
				TrackerItem scItem2 = new TrackerItem("Inflecting", false);
				skills.add(scItem2);
				TrackerItem scItem3 = new TrackerItem("Finishing", false);
				skills.add(scItem3);

				skAdapter = new skillsAdapter(skills);
				mSkillsList.setAdapter(skAdapter);

				// listen for selections
				mSkillsList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView parent,
									View view, int position, long id) {
								// get selected items
								TrackerItem itemAtPosition = (TrackerItem) parent
										.getItemAtPosition(position);

							}
						});

				// ----------- add a list of TrackerItem objects to the list --//
				// ----------- for the situation section --//
				situation = new ArrayList<TrackerItem>();
				// Situations come in the order Introducing Myself, Making Presentation, Explaining
				// Thoughts or Ideas, Making Conversation, Making Phone Calls, Interviewing,
				// Reading Aloud, Placing Orders.
				TrackerItem situationItem = new TrackerItem(
						"Introducing Myself", false);
				situation.add(situationItem);
				TrackerItem situationItem1 = new TrackerItem(
						"Making Presentation", false);
				situation.add(situationItem1);
				TrackerItem situationItem2 = new TrackerItem(
						"Explaining Thoughts or Ideas", false);
				situation.add(situationItem2);
				TrackerItem situationItem3 = new TrackerItem(
						"Making Conversation", false);
				situation.add(situationItem3);
				TrackerItem situationItem4 = new TrackerItem(
						"Making Phone Calls", false);
				situation.add(situationItem4);
				TrackerItem situationItem5 = new TrackerItem("Interviewing",
						false);
				situation.add(situationItem5);
				TrackerItem situationItem6 = new TrackerItem("Reading Aloud",
						false);
				situation.add(situationItem6);
				TrackerItem situationItem7 = new TrackerItem("Placing Orders",
						false);
				situation.add(situationItem7);

				// ----------- build out the situationAdapter from the TrackerItem list --#
				situationAdapter = new situationAdapter(situation);
				mSituationList.setAdapter(situationAdapter);
				// listen for selections

				mSituationList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView parent,
									View view, int position, long id) {
								// get selected items
								TrackerItem itemAtPosition = (TrackerItem) parent
										.getItemAtPosition(position);

							}
						});
				// join two arraylist to one arraylist
				checkedList = new ArrayList<TrackerItem>();
				// Same objects as the two adapters, skills first, so the Done handler's name
				// matches update the rows' own items.
				checkedList.addAll(skills);
				checkedList.addAll(situation);
				// join two arraylist method end

			} else if (MyApplication.editChkList.size() != 0) {
				// A non-empty editChkList without the ValueEdit extra gets the same sort by name
				// as the ValueEdit branch above.
				System.out.println("Print the Edit Checked List :"
						+ MyApplication.editChkList.size());

				ArrayList<TrackerItem> skilListData = new ArrayList<TrackerItem>();
				ArrayList<TrackerItem> situationListData = new ArrayList<TrackerItem>();

				for (int index = 0; index < MyApplication.editChkList.size(); index++) {
					System.out
							.println("Print the Edit Checked List :"
									+ MyApplication.editChkList.get(index)
											.getName());

					if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Articulating")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Extending")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Inflecting")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Finishing")) {
						skilListData.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Introducing Myself")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Presentation")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Explaining Thoughts or Ideas")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Conversation")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Interviewing")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Reading Aloud")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Placing Orders")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					} else if (MyApplication.editChkList.get(index).getName()
							.equalsIgnoreCase("Making Phone Calls")) {
						situationListData
								.add(MyApplication.editChkList.get(index));
					}

				}

				skills = skilListData;
				skAdapter = new skillsAdapter(skills);
				mSkillsList.setAdapter(skAdapter);

				situation = situationListData;
				situationAdapter = new situationAdapter(situation);
				mSituationList.setAdapter(situationAdapter);

				// join skills and situation to one arraylist
				checkedList = new ArrayList<TrackerItem>();
				checkedList.addAll(skills);
				checkedList.addAll(situation);

			} else {
				// ----------- add a list of TrackerItem objects to the list --//
				// ----------- for the skills section --//
				skills = new ArrayList<TrackerItem>();
				// Only an empty, non-null editChkList reaches here; it gets the same unticked
				// default lists as the null case.
				TrackerItem scItem = new TrackerItem("Articulating", false);
				skills.add(scItem);
				TrackerItem scItem1 = new TrackerItem("Extending", false);
				skills.add(scItem1);
				TrackerItem scItem2 = new TrackerItem("Inflecting", false);
				skills.add(scItem2);
				TrackerItem scItem3 = new TrackerItem("Finishing", false);
				skills.add(scItem3);

				skAdapter = new skillsAdapter(skills);
				mSkillsList.setAdapter(skAdapter);

				// listen for selections
				mSkillsList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView parent,
									View view, int position, long id) {
								// get selected items
								TrackerItem itemAtPosition = (TrackerItem) parent
										.getItemAtPosition(position);

							}
						});

				// ----------- add a list of TrackerItem objects to the list --//
				// ----------- for the situation section --//
				situation = new ArrayList<TrackerItem>();
				TrackerItem situationItem = new TrackerItem(
						"Introducing Myself", false);
				situation.add(situationItem);
				TrackerItem situationItem1 = new TrackerItem(
						"Making Presentation", false);
				situation.add(situationItem1);
				TrackerItem situationItem2 = new TrackerItem(
						"Explaining Thoughts or Ideas", false);
				situation.add(situationItem2);
				TrackerItem situationItem3 = new TrackerItem(
						"Making Conversation", false);
				situation.add(situationItem3);
				TrackerItem situationItem4 = new TrackerItem(
						"Making Phone Calls", false);
				situation.add(situationItem4);
				TrackerItem situationItem5 = new TrackerItem("Interviewing",
						false);
				situation.add(situationItem5);
				TrackerItem situationItem6 = new TrackerItem("Reading Aloud",
						false);
				situation.add(situationItem6);
				TrackerItem situationItem7 = new TrackerItem("Placing Orders",
						false);
				situation.add(situationItem7);

				// ----------- build out the situationAdapter from the TrackerItem list --#
				situationAdapter = new situationAdapter(situation);
				mSituationList.setAdapter(situationAdapter);
				// listen for selections

				mSituationList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView parent,
									View view, int position, long id) {
								// get selected items
								TrackerItem itemAtPosition = (TrackerItem) parent
										.getItemAtPosition(position);

							}
						});
				// join two arraylist to one arraylist
				checkedList = new ArrayList<TrackerItem>();
				checkedList.addAll(skills);
				checkedList.addAll(situation);
				// join two arraylist method end

			}

		} catch (Exception e1) {
			// Setup failures are printed and otherwise ignored; the Done handler below is still
			// attached.
			e1.printStackTrace();
		}

		// ////////////// Clicking on done button to go on Rating of
		// Skills//////////

		done = (TextView) findViewById(R.id.skils_situation_txt_done);

		// The handler picks its path by the extras that started the screen, checking add_item,
		// then plus_item, then ValueEdit, then none; only the first non-null one counts. These are
		// plain null checks, unlike the emptiness checks in onCreate.
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Any exception in the handler, for example from a list the setup never assigned,
				// is printed and the tap does nothing further.
				try {
					// ----------- if add item is clicked --- edit item is not
					// clicked--##
					if (getIntent().getStringExtra("add_item") != null) {
						System.out.println("Print Done Button : ");

						// The text starts with a header line ending in a newline; each selected
						// name is appended after one more newline.
						StringBuffer responseText = new StringBuffer();
						responseText
								.append("The following were selected...\n");
						// Set true for each unselected item and false at the first selected one
						// before the loop breaks, so afterwards it is true only if the list has
						// items and none is selected; an empty list leaves it false and no dialog
						// appears.
						boolean is_true = false;

						// --------- for the checked items in skills List to join the
						// list--#
						ArrayList<TrackerItem> countryList = new ArrayList<TrackerItem>(skills);

						// --------- join two arraylist method end --------#
						countryList.addAll(situation);

						// countryList is a copy of the skills list followed by the situations, so
						// the list skAdapter holds keeps only the skills. This loop
						// visits only the rows of the skills list that are currently laid out.
						// Situation items become selected only through the adapter's checkbox
						// click listener.
						for (int index = 0; index < mSkillsList.getChildCount(); index++) {

							// index counts laid-out child views, not adapter positions; each row's
							// checkbox carries its item as its tag.
							CheckBox chBox = (CheckBox) mSkillsList
									.getChildAt(index)
									.findViewById(R.id.listing_check_image);
							if (chBox.isChecked()) {
								// Every checkedList entry whose name equals the ticked row's item
								// name, ignoring case, is marked selected, so all entries sharing
								// a name are marked. In the default and editChkList setups these
								// entries are the same objects as in countryList, which is how the
								// marks reach the loop below.
								for (int checkIndex = 0; checkIndex < checkedList
										.size(); checkIndex++) {
									TrackerItem country = (TrackerItem) chBox
											.getTag();

									if (checkedList.get(checkIndex).getName()
											.equalsIgnoreCase(country.getName())) {
										checkedList.get(checkIndex).setName(
												country.getName());
										checkedList.get(checkIndex)
												.setSelected(true);

										System.out.println("Print the Name :"
												+ country.getName());

									}
								}
							}

						}

						// ------isSelected ----page navigate from done button to
						// rating page--##
						for (int i = 0; i < countryList.size(); i++) {
							// The first selected item starts the one ProTrackerRating screen, which
							// shows every selected item of the list it is sent, and ends the loop.
							// is_true is left true only when no item is selected, so the dialog
							// below shows only then. The name sent is the header line followed by
							// the first selected name.
							TrackerItem country = countryList.get(i);
							if (country.isSelected()) {
								// For example, if Inflecting is the first selected item, the name
								// sent is the header, a blank line, then Inflecting.
								responseText.append("\n" + country.getName());
								TrackerItem ti = new TrackerItem();
								ti.setName(responseText.toString());

								// ----- set the list--######
								ti.setTracker(countryList);

								// --- send selected skills and situation to the
								// rating page--##
								Intent intent = new Intent(
										getApplicationContext(),
										ProTrackerRating.class);
								// The rating screen gets ti, whose tracker is the whole combined
								// list with its selection flags, plus a main_path marker.
								intent.putExtra(MyApplication.ARTICULATE_TAG,
										ti);
								intent.putExtra("main_path", "path");

								// With FLAG_ACTIVITY_CLEAR_TOP, a ProTrackerRating already in the
								// task is brought forward and the activities above it are closed;
								// this branch, unlike the others, does not finish this screen.
								intent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								is_true = false;
								break;

							} else {
								is_true = true;
							}
						}

						System.out.println("Print the Send Time Size of the LIST :"
										+ countryList.size());

						// ----------if no skill and situation is select show popup--#
						if (is_true) {
							// Shown on this screen only when items exist and none is selected; its
							// single button just closes it.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									ProTrackerActivity.this);
							alertDialogBuilder
									.setMessage(
											"Please select any Skills/Situation")
									.setCancelable(false)
									.setPositiveButton("Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// close the dialog
													dialog.cancel();
												}
											});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder
									.create();

							// show it
							alertDialog.show();

						}

					}
					// if add item is clicked --edit item is clicked--##
					else if (getIntent().getStringExtra("plus_item") != null) {
						// Edit path for rating rows: marks are made in checkedList, which the
						// plus_item setup fills with situations before skills.
						System.out.println("Print Done Button 2 : ");
						System.out.println("Tester Clicked editSituation : "
								+ checkedList.size());
						// As in the add_item branch, only the laid-out rows of the skill list are
						// read, and each ticked one marks every checkedList entry with the same
						// name.
						for (int index = 0; index < mSkillsList.getChildCount(); index++) {
							CheckBox chBox = (CheckBox) mSkillsList
									.getChildAt(index)
									.findViewById(R.id.listing_check_image);
							if (chBox.isChecked()) {
								for (int checkIndex = 0; checkIndex < checkedList
										.size(); checkIndex++) {
									TrackerItem country = (TrackerItem) chBox
											.getTag();

									if (checkedList.get(checkIndex).getName()
											.equalsIgnoreCase(country.getName())) {
										checkedList.get(checkIndex).setName(
												country.getName());
										checkedList.get(checkIndex)
												.setSelected(true);
										System.out.println("Print the Name :"
												+ country.getName());

									}
								}
							}
						}

						boolean is_true = false;

						StringBuffer responseText = new StringBuffer();
						responseText
								.append("The following were selected...\n");

						// The first selected item starts the rating screen, which shows the whole
						// list it is sent, calls finish() and ends the loop. is_true is left true
						// only when no item is selected, so only then does the dialog show;
						// exceptions from showing it are ignored.
						for (int i = 0; i < checkedList.size(); i++) {
							TrackerItem country = checkedList.get(i);

							if (country.isSelected()) {
								responseText.append("\n" + country.getName());

								System.out.println("Print the Send Time Size of the LIST :"
												+ String.valueOf(checkedList
														.get(i)));
								TrackerItem ti = new TrackerItem();
								// ti carries only the tracker list, which is checkedList itself,
								// and no name.
								ti.setTracker(checkedList);

								Intent intent = new Intent(
										getApplicationContext(),
										ProTrackerRating.class);
								intent.putExtra(MyApplication.ARTICULATE_TAG,
										ti);

								// edit_itemValue is passed on unchanged, and ValueEdit is set to
								// its own name as a marker.
								intent.putExtra("edit_itemValue", getIntent()
										.getStringExtra("edit_itemValue"));
								intent.putExtra("ValueEdit", "ValueEdit");
								intent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								// time is null unless the plus_item setup assigned it from a
								// rating row.
								intent.putExtra("time", time);
								startActivity(intent);
								// finish runs right after startActivity, so this screen leaves the
								// back stack and Back from the rating screen does not return here.
								finish();
								is_true = false;
								break;

							} else {
								is_true = true;
							}
						}

						// ----------if no skill and situation is select
						// show popup--#

						if (is_true) {
							try {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										ProTrackerActivity.this);
								alertDialogBuilder
										.setMessage(
												"Please select any Skills/Situation")
										.setCancelable(false)
										.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														// close the dialog
														dialog.cancel();
													}
												});

								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder
										.create();

								// show it
								alertDialog.show();

							} catch (Exception e) {

							}

						}

					}
					// ----if Edit item is clicked ----add item is not clicked ##
					else if (getIntent().getStringExtra("ValueEdit") != null) {
						// Reached when neither add_item nor plus_item is set; the marking loop and
						// the intent match the plus_item branch. When the ValueEdit setup ran,
						// checkedList is skills followed by situations.
						System.out.println("Print Done Button 3 : ");
						System.out.println("Tester Clicked editSituation : "
								+ checkedList.size());
						for (int index = 0; index < mSkillsList.getChildCount(); index++) {

							CheckBox chBox = (CheckBox) mSkillsList
									.getChildAt(index)
									.findViewById(R.id.listing_check_image);
							if (chBox.isChecked()) {
								for (int checkIndex = 0; checkIndex < checkedList
										.size(); checkIndex++) {
									TrackerItem country = (TrackerItem) chBox
											.getTag();

									if (checkedList.get(checkIndex).getName()
											.equalsIgnoreCase(country.getName())) {
										checkedList.get(checkIndex).setName(
												country.getName());
										checkedList.get(checkIndex)
												.setSelected(true);

										System.out.println("Print the Name :"
												+ country.getName());

									}
								}
							}
						}

						StringBuffer responseText = new StringBuffer();
						responseText
								.append("The following were selected...\n");
						boolean is_true = false;

						// As in the plus_item branch, the first selected item sends the whole
						// checkedList, finishes this screen and ends the loop; is_true stays true
						// only when items exist and none is selected.
						for (int i = 0; i < checkedList.size(); i++) {
							TrackerItem country = checkedList.get(i);

							if (country.isSelected()) {

								TrackerItem ti = new TrackerItem();
								// ti is new here, so this prints the name a fresh TrackerItem
								// holds; no name goes into the intent.
								System.out.println("Print the Name Of isSelected :"
												+ ti.getName());
								ti.setTracker(checkedList);

								Intent intent = new Intent(
										getApplicationContext(),
										ProTrackerRating.class);
								intent.putExtra(MyApplication.ARTICULATE_TAG,
										ti);

								intent.putExtra("edit_itemValue", getIntent()
										.getStringExtra("edit_itemValue"));
								intent.putExtra("ValueEdit", "ValueEdit");
								intent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("time", time);
								startActivity(intent);
								finish();
								is_true = false;
								break;

							} else {
								is_true = true;
							}
						}

						// ----------if no skill and situation is select
						// show popup--#
						if (is_true) {
							try {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										ProTrackerActivity.this);
								alertDialogBuilder
										.setMessage(
												"Please select any Skills/Situation")
										.setCancelable(false)
										.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														// close the dialog
														dialog.cancel();
													}
												});

								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder
										.create();

								// show it
								alertDialog.show();

							} catch (Exception e) {

							}

						}

						System.out.println("Print the Send Time Size of the LIST :"
										+ checkedList.size());

					}
					// if add item is not clicked -- edit item is not clicked##
					else {

						// No mode extra: the same flow as add_item, sending a copy of skills
						// followed by situations.
						System.out.println("Print Done Button 4: ");

						StringBuffer responseText = new StringBuffer();
						responseText
								.append("The following were selected...\n");

						// --------- for the checked items to join the list--#
						ArrayList<TrackerItem> countryList = new ArrayList<TrackerItem>(skills);

						ArrayList<String> name = new ArrayList<String>();

						// --------- join two arraylist method end --------#
						countryList.addAll(situation);

						// As in the add_item branch, countryList is a copy of the skills followed
						// by the situations, and only the laid-out rows of the skills list are visited.
						for (int index = 0; index < mSkillsList.getChildCount(); index++) {
							CheckBox chBox = (CheckBox) mSkillsList
									.getChildAt(index)
									.findViewById(R.id.listing_check_image);
							if (chBox.isChecked()) {
								for (int checkIndex = 0; checkIndex < checkedList
										.size(); checkIndex++) {
									TrackerItem country = (TrackerItem) chBox
											.getTag();
									if (checkedList.get(checkIndex).getName()
											.equalsIgnoreCase(country.getName())) {
										checkedList.get(checkIndex).setName(
												country.getName());
										checkedList.get(checkIndex)
												.setSelected(true);
										System.out.println("Print the Name :"
												+ country.getName());

									}
								}
							}

						}
						boolean is_true = false;

						// Same as the add_item branch, one rating screen for the selection,
						// except that finish() follows the start. The name list only feeds the
						// size printout.
						for (int i = 0; i < countryList.size(); i++) {
							TrackerItem country = countryList.get(i);

							if (country.isSelected()) {

								responseText.append("\n" + country.getName());
								String name1 = country.getName();
								name.add(name1);
								TrackerItem ti = new TrackerItem();
								ti.setName(responseText.toString());
								// The whole combined list goes as the tracker, with flags set by
								// the checkbox clicks and by the marking loop above.
								ti.setTracker(countryList);
								Intent intent = new Intent(
										getApplicationContext(),
										ProTrackerRating.class);
								intent.putExtra(MyApplication.ARTICULATE_TAG,
										ti);
								intent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
								System.out.println("name Size : " + name.size());
								is_true = false;
								break;

							} else {
								is_true = true;
							}
						}

						// ----------if no skill and situation is select
						// show popup--#

						if (is_true) {

							try {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										ProTrackerActivity.this);
								alertDialogBuilder
										.setMessage(
												"Please select any Skills/Situation")
										.setCancelable(false)
										.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														// close the dialog
														dialog.cancel();
													}
												});
								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder
										.create();

								// show it
								alertDialog.show();

							} catch (Exception e) {

							}

						}

						System.out.println("Print the Send Time Size of the LIST :"
										+ countryList.size());

					}

				} catch (Exception e) {
					// Only printed; whatever flags were already set before the failure stay set.
					e.printStackTrace();
				}

			}
		});

	}



	/**
	 * Backs the skill list in the default and editChkList setups, one tracker_row_check row per
	 * item. It keeps a reference to the list it is given, not a copy, so flag changes on its items
	 * are visible through skills and checkedList.
	 */
	private class skillsAdapter extends BaseAdapter {
		private ArrayList<TrackerItem> skillsList;

		public skillsAdapter(ArrayList<TrackerItem> skills) {
			skillsList = skills;
		}

		public int getCount() {
			return skillsList.size();
		}

		public Object getItem(int arg0) {
			return skillsList.get(arg0);
		}

		/**
		 * Row ids are the row positions.
		 */
		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// A row is inflated only when the ListView has none to recycle; the ViewHolder stored
			// as the view's tag spares the findViewById lookups when a recycled row is bound
			// again.
			if (convertView == null) {
				// With a null parent, the layout parameters of the row's XML root are not applied
				// against the ListView.
				convertView = getLayoutInflater().inflate(R.layout.tracker_row_check, null);
				holder = new ViewHolder();
				holder.skillsTxt = (TextView) convertView
						.findViewById(R.id.schedular_textView);
				holder.skillsChk = (CheckBox) convertView
						.findViewById(R.id.listing_check_image);
				holder.main_rr=(RelativeLayout)convertView
						.findViewById(R.id.main_rr);
				

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The label is read through the activity's skills field; every place that builds this
			// adapter passes skills itself, so it is the same list as skillsList.
			holder.skillsTxt.setText(skills.get(position).getName());
			// This checked state is replaced a few lines below by the item's isSelected flag,
			// which is what the row finally shows.
			if (skillsList.get(position) != null) {
				holder.skillsChk.setChecked(true);

			} else {

				holder.skillsChk.setChecked(false);

			}

			// The listener reads the tag at click time, and setTag below rebinds the current item
			// on every bind, so a click on a recycled row updates the item it now shows.
			// setChecked does not fire a click listener, so binding a row never changes an item's
			// flag.
			holder.skillsChk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					TrackerItem schedule = (TrackerItem) cb.getTag();
					schedule.setSelected(cb.isChecked());
				}
			});

			// The item's own flag sets the box, so a row scrolled away and back shows its tick
			// again.
			TrackerItem country = skillsList.get(position);
			holder.skillsChk.setChecked(country.isSelected());
			holder.skillsChk.setTag(country);

			return convertView;
		}
	}

	/**
	 * Shared by all three adapters: the skill adapters fill the skill fields, the situation
	 * adapter the situation fields, and each stores main_rr.
	 */
	class ViewHolder {
		TextView skillsTxt, situationTxt;
		CheckBox skillsChk, situationChk;
		RelativeLayout main_rr;

	}

	/**
	 * Same row binding as skillsAdapter, for the situation list, reading the label from its own
	 * list.
	 */
	private class situationAdapter extends BaseAdapter {

		private ArrayList<TrackerItem> situationList;

		public situationAdapter(ArrayList<TrackerItem> situationList) {
			this.situationList = situationList;
		}

		public int getCount() {
			return situationList.size();
		}

		public Object getItem(int arg0) {
			return situationList.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.tracker_row_check, null);
				holder = new ViewHolder();
				holder.situationTxt = (TextView) convertView
						.findViewById(R.id.schedular_textView);
				holder.situationChk = (CheckBox) convertView
						.findViewById(R.id.listing_check_image);
				holder.main_rr=(RelativeLayout)convertView
						.findViewById(R.id.main_rr);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.situationTxt.setText(situationList.get(position).getName());
			// Replaced below by the item's isSelected flag.
			if (situationList.get(position) != null) {
				holder.situationChk.setChecked(true);

			} else {

				holder.situationChk.setChecked(false);

			}
			// Ticking a box writes straight to the item bound through the tag set below; since the
			// Done handler reads only the skill list's rows, this is how situation items become
			// selected.
			holder.situationChk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					TrackerItem schedule = (TrackerItem) cb.getTag();

					schedule.setSelected(cb.isChecked());

				}
			});

			// Each bind resets the box from the item and retags it, keeping recycled rows in step
			// with their items.
			TrackerItem country = situationList.get(position);
			holder.situationChk.setChecked(country.isSelected());
			holder.situationChk.setTag(country);

			return convertView;
		}
	}

	/**
	 * Used in the plus_item setup for both lists; it keeps a reference to the list it gets, so it
	 * shows editSkills or editSituation and flips flags on items that checkedList also holds.
	 */
	private class EditskillsAdapter extends BaseAdapter {
		private ArrayList<TrackerItem> skillsList;

		public EditskillsAdapter(ArrayList<TrackerItem> skills) {
			skillsList = skills;
		}

		public int getCount() {
			return skillsList.size();
		}

		public Object getItem(int arg0) {
			return skillsList.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.tracker_row_check, null);
				holder = new ViewHolder();
				holder.skillsTxt = (TextView) convertView
						.findViewById(R.id.schedular_textView);
				holder.skillsChk = (CheckBox) convertView
						.findViewById(R.id.listing_check_image);
				holder.main_rr=(RelativeLayout)convertView
						.findViewById(R.id.main_rr);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The label comes from skillsList, the list this instance was given, which for the
			// situation list is editSituation.
			holder.skillsTxt.setText(skillsList.get(position).getName());
			if (skillsList.get(position) != null) {
				holder.skillsChk.setChecked(true);

			} else {

				holder.skillsChk.setChecked(false);

			}
			// The click writes the box state into the tagged item, which the edit Done branches
			// then find in checkedList.
			holder.skillsChk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					TrackerItem schedule = (TrackerItem) cb.getTag();

					schedule.setSelected(cb.isChecked());

				}
			});

			// The flag built from the rating row decides the tick, so a column with a stored value
			// appears ticked until the user changes it.
			TrackerItem country = skillsList.get(position);
			holder.skillsChk.setChecked(country.isSelected());
			holder.skillsChk.setTag(country);

			return convertView;
		}
	}
}
