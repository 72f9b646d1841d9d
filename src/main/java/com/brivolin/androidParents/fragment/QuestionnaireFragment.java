/*
 * Walks a parent through a yes/no check-in questionnaire for each child in a list, one child at a
 * time, and then reports which children were approved. The child list and the request time arrive
 * as fragment arguments. onResume fetches the questions for the current child, and setQuestions
 * sorts them and resets the answers. buildQuestions inflates one row per question, and clicks on
 * those rows write into the shared answers list. actionSubmit posts those answers for
 * childItems[currentIndex]; an approval, or a closed denial popup, leads to moveToNextChild, which
 * after the last child sends the approved children as JSON to the target fragment and closes.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.popup.AlertPopupView;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateV2Response;
import com.brivolin.droidsdk.model.CheckInAnswersRequest;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.QuestionnaireListResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.common.MapValues;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class QuestionnaireFragment extends BaseFragment {
	@BindView(R.id.txtHeader) public TextView txtHeader;
	@BindView(R.id.txtQuestionnaireDesc) public TextView txtQuestionnaireDesc;
	@BindView(R.id.txtChildName) public TextView txtChildName;
	@BindView(R.id.txtReqDateTime) public TextView txtReqDateTime;
	@BindView(R.id.llQuestionnaireContainer) public LinearLayout llQuestionnaireContainer;
	public List<ChildItem> childItems;
	public Date requestDate;
	public List<Map<String, String>> questions;
	// 0 = unanswered, 1 = yes, 2 = no
	public List<Integer> answers;
	/**
	 * One flag per entry of childItems, set true only when the server's check-in result for that
	 * child is true; moveToNextChild reads it to choose which children to report.
	 */
	public List<Boolean> approved;
	/**
	 * Index into childItems of the child being answered; loadQuestionnaire fetches for it, and
	 * setQuestions resets it to 0.
	 */
	public int currentIndex;
	public ProgressDialog progressDialog;
	/**
	 * Latch that lets showErrorAlert open one error alert; nothing in this class sets it back to
	 * false.
	 */
	public boolean alertShown = false;
	/**
	 * Questionnaire fetches in flight; loadQuestionnaire starts no new fetch while this is above
	 * zero, and the progress dialog is dismissed only when it drops back to zero.
	 */
	public AtomicInteger pendingRequests = new AtomicInteger(0);

	/**
	 * Stores the children as Gson JSON under KEY_DATA and the date as epoch milliseconds under
	 * KEY_DATA2, the form onCreateView reads back; the date must be non-null because getTime is
	 * called on it.
	 */
	public static QuestionnaireFragment newInstance(List<ChildItem> children, Date date){
		QuestionnaireFragment fragment = new QuestionnaireFragment();

		Bundle bundle = new Bundle();
		bundle.putString("KEY_DATA", new Gson().toJson(children));
		bundle.putLong("KEY_DATA2", date.getTime());
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_questionnaire, container, false);

		Gson gson = new Gson();
		// The TypeToken keeps the generic element type so Gson builds ChildItem objects instead of
		// generic maps.
		Type type = new TypeToken<List<ChildItem>>(){}.getType();
		childItems = gson.fromJson(getArguments().getString("KEY_DATA"), type);
		// With no children there is nothing to ask, so the fragment closes itself before binding
		// views; onResume returns early on the same check.
		if( childItems == null || childItems.size() == 0) {
			mParentActivity.closeFragment();
			return v;
		}

		requestDate = new Date(getArguments().getLong("KEY_DATA2"));
		// The questions list is kept when the view is re-created on the same instance, so it and
		// answers are created only once; at that moment questions is empty, so the loop adds
		// nothing and answers stays empty until setQuestions fills it.
		if ( questions == null ) {
			questions = new ArrayList<>();

			answers = new ArrayList<>();
			for(int i2 = 0; i2 < questions.size(); i2++ )
					answers.add(0);
		}

		// Rebuilt on every view creation with one false per child, e.g. three children give
		// [false, false, false].
		approved = new ArrayList<>();
		for( int i = 0; i < childItems.size(); i++ )
			approved.add(false);

		// Must run before InitScreen and showChild, which use the bound fields.
		ButterKnife.bind(this, v);
		
		progressDialog = AppHelper.createProgressDialog(getActivity());

		InitScreen(v);
		
		return  v;
	}

	@Override
	public void onResume() {
		super.onResume();

		if( childItems == null || childItems.size() == 0 )
			return;

		// Fetches only while no questions are loaded; setQuestions ignores an empty reply, so an
		// empty response triggers another fetch on the next resume.
		if ( questions.size() == 0 )
			loadQuestionnaire();

		// currentIndex reaches childItems.size() once moveToNextChild passes the last child, and
		// this guard keeps get from going out of range.
		if ( currentIndex < childItems.size() )
			showChild(childItems.get(currentIndex));
	}

	public final void InitScreen(View vwParent){

		FontHelper.setBoldFont(txtHeader, 16f);
		ViewLayoutUtils.setHeight(vwParent.findViewById(R.id.rlHeader), 53);
		ViewLayoutUtils.setHeight(vwParent.findViewById(R.id.llBottom), 113);
		FontHelper.setMediumFont(vwParent.findViewById(R.id.txtSubmit), 14f);
		FontHelper.setMediumFont(vwParent.findViewById(R.id.txtCancel), 14f);
		
		ViewLayoutUtils.setTopMargin(txtQuestionnaireDesc, 36);
		ViewLayoutUtils.setHorizontalMargin(txtQuestionnaireDesc, 3);
		FontHelper.setRegularFont(txtQuestionnaireDesc, 15f);

		ViewLayoutUtils.setTopMargin(vwParent.findViewById(R.id.txtTitleChild), 25);
		FontHelper.setRegularFont(vwParent.findViewById(R.id.txtTitleChild), 15f);
		ViewLayoutUtils.setTopMargin(txtChildName, 3);
		FontHelper.setBoldFont(txtChildName, 15f);

		ViewLayoutUtils.setTopMargin(vwParent.findViewById(R.id.txtTitleRequestDate), 25);
		FontHelper.setRegularFont(vwParent.findViewById(R.id.txtTitleRequestDate), 15f);
		ViewLayoutUtils.setTopMargin(txtReqDateTime, 3);
		FontHelper.setBoldFont(txtReqDateTime, 15f);

		ViewLayoutUtils.setTopMargin(vwParent.findViewById(R.id.txtTitleQuestionnaire), 25);
		FontHelper.setRegularFont(vwParent.findViewById(R.id.txtTitleQuestionnaire), 15f);

		// On first creation questions is still empty, so this leaves the container empty until
		// setQuestions calls showChild.
		buildQuestions();
	}

	public final void showChild(ChildItem childItem) {
		txtQuestionnaireDesc.setText(getString(R.string.questionnaire_desc_format, childItem.getC_firstname()));
		txtChildName.setText(String.format("%s %s", childItem.getC_firstname(), childItem.getC_lastname()));
		txtReqDateTime.setText(DateUtils.format(requestDate, "MMM dd, yyyy @ hh:mm a"));
		// Rows are rebuilt only when their count differs from the question count, e.g. after a
		// load replaces 0 questions with 5; otherwise the existing rows are reused and only their
		// radio images are refreshed from answers.
		if ( llQuestionnaireContainer.getChildCount() != questions.size() )
			buildQuestions();

		for ( int i = 0; i < questions.size(); i++ ) {
			View vwQuestion = llQuestionnaireContainer.getChildAt(i);
			if ( vwQuestion == null )
				continue;

			ImageView imgRadioYes = vwQuestion.findViewById(R.id.imgRadioYes);
			ImageView imgRadioNo = vwQuestion.findViewById(R.id.imgRadioNo);

			// Answer 1 selects the yes image and 2 selects the no image; any other value clears
			// both.
			if ( answers.get(i) == 1 ) {
				imgRadioYes.setImageResource(R.mipmap.radio_gray_on);
				imgRadioNo.setImageResource(R.mipmap.radio_gray_off);
			} else if ( answers.get(i) == 2 ) {
				imgRadioYes.setImageResource(R.mipmap.radio_gray_off);
				imgRadioNo.setImageResource(R.mipmap.radio_gray_on);
			} else {
				imgRadioYes.setImageResource(R.mipmap.radio_gray_off);
				imgRadioNo.setImageResource(R.mipmap.radio_gray_off);
			}
		}
	}
	
	public final void buildQuestions() {
		// Clearing first keeps repeated calls from stacking rows; row i then sits at child
		// position i, matching questions and answers, which showChild relies on through
		// getChildAt(i).
		llQuestionnaireContainer.removeAllViews();
		for (int i = 0; i < questions.size(); i++) {
			View vwQuestion = LayoutInflater.from(getContext()).inflate(R.layout.item_questionnaire, llQuestionnaireContainer, false);

			ViewLayoutUtils.setTopMargin(vwQuestion, i == 0 ? 20 : 25);
			ViewLayoutUtils.setHorizontalMargin(vwQuestion, 26);

			TextView txtQuestionnaire = vwQuestion.findViewById(R.id.txtQuestion);
			FontHelper.setBoldFont(txtQuestionnaire, 15f);
			ViewLayoutUtils.setHorizontalMargin(txtQuestionnaire, 16);
			txtQuestionnaire.setText( MapValues.getString(questions.get(i), "question", "") );

			ViewLayoutUtils.setHeight(vwQuestion.findViewById(R.id.rlYesContainer), 45);
			final ImageView imgRadioYes = vwQuestion.findViewById(R.id.imgRadioYes);
			ViewLayoutUtils.setSquareSize(imgRadioYes, 43);
			FontHelper.setRegularFont((TextView)vwQuestion.findViewById(R.id.txtYES), 14.5f);

			final View llYesContent = vwQuestion.findViewById(R.id.llYesContent);

			ViewLayoutUtils.setLeftMargin(vwQuestion.findViewById(R.id.rlNoContainer), 29);
			ViewLayoutUtils.setHeight(vwQuestion.findViewById(R.id.rlNoContainer), 45);
			final ImageView imgRadioNo = vwQuestion.findViewById(R.id.imgRadioNo);
			ViewLayoutUtils.setSquareSize(imgRadioNo, 43);
			FontHelper.setRegularFont((TextView)vwQuestion.findViewById(R.id.txtNo), 14.5f);

			final View llNoContent = vwQuestion.findViewById(R.id.llNoContent);

			// A final copy of the loop index, captured by the two listeners so each one writes
			// only its own slot of answers.
			final int index = i;

			llYesContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Needs an entry at index already; setQuestions sizes answers to the questions
					// before showChild builds these rows.
					answers.set(index, 1);
					imgRadioYes.setImageResource(R.mipmap.radio_gray_on);
					imgRadioNo.setImageResource(R.mipmap.radio_gray_off);
				}
			});

			llNoContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					answers.set(index, 2);
					imgRadioYes.setImageResource(R.mipmap.radio_gray_off);
					imgRadioNo.setImageResource(R.mipmap.radio_gray_on);
				}
			});

			llQuestionnaireContainer.addView(vwQuestion);
		}
	}

	@OnClick
	public void actionCancel() {
		mParentActivity.closeFragment();
	}

	@OnClick
	public void actionSubmit() {
		// An empty answers list means no questions have been loaded; this is treated like an
		// unanswered question and shows the incomplete alert under request code 1002.
		if ( answers.size() == 0 ) {
			// alert incomplete
			Intent intent = new Intent(getActivity(), MyAlertView.class);
			intent.putExtra("title", getResources().getString(R.string.incomplete));
			intent.putExtra("content", getResources().getString(R.string.answerall));
			intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
			intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
			intent.putExtra("style", "alert");
			startActivityForResult(intent, 1002);
			return;
		}


		// Any 0 blocks submission; e.g. answers [1, 0, 2] show the alert at the second entry and
		// nothing is sent.
		for( Integer i : answers ) {
			if ( i <= 0 ) {
				Intent intent = new Intent(getActivity(), MyAlertView.class);
				intent.putExtra("title", getResources().getString(R.string.incomplete));
				intent.putExtra("content", getResources().getString(R.string.answerall));
				intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
				intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
				intent.putExtra("style", "alert");
				startActivityForResult(intent, 1002);
				return;
			}
		}

		// The token is read on the UI thread before the background task starts.
		final String token = "Bearer " + mAppGlobal.getAccessToken();
		ChildItem selItem = childItems.get(currentIndex);

		final CheckInAnswersRequest request = new CheckInAnswersRequest();
		request.setCid( selItem.getCid() );

		ArrayList<Map> questionAnswers = new ArrayList<>();
		// Each answer becomes a map of question_id (the question's id, default 0) and
		// parent_reply, where yes sends 1 and no sends 0; e.g. answers [1, 2] produce replies 1
		// then 0.
		for (int i = 0; i < answers.size(); i++ ) {
			final Map<String, Object> question = new HashMap<>();
			question.put("question_id", MapValues.getInteger(questions.get(i), "id", 0));

			if ( answers.get(i) == 1 )
				question.put("parent_reply", 1);
			else
				question.put("parent_reply", 0);

			questionAnswers.add(question);
		}

		request.setQuestions(questionAnswers);

		progressDialog.show();
		new AsyncTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... params) {
				try {
					// The blocking network call runs on the thread-pool executor, and every view
					// or state change is posted back through runOnParentUiThread.
					final AuthenticateV2Response response= AppHelper.getApi().childrenCheckinAnswersPost(request, token);

					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							// A missing result counts as approval because the default is true; a
							// false result reads parent_instructions from the denied map and shows
							// the denial popup, and closing that popup advances to the next child.
							if ( "200".equals(response.getStatus()) ) {
								Map m = response.getData();

								if ( MapValues.getBoolean(m, "result", true) ) {
									approved.set(currentIndex, true);
									moveToNextChild();
								} else {
									approved.set(currentIndex, false);
									ChildItem childItem = childItems.get(currentIndex);
									Map denyData = MapValues.getMap(m, "denied");
									String reason = MapValues.getString(denyData, "parent_instructions", "");
									showDeniedPopup(childItem, requestDate, reason);
								}
							} else {
								// On a non-200 status the current child stays selected, so the
								// same answers can be submitted again.
								showErrorAlert(null);
							}
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							// A null or empty exception message is replaced by the generic failure
							// text inside showErrorAlert.
							showErrorAlert(ex.getMessage());
						}
					});
				}

				return null;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled: 1002 (incomplete alert) needs no action, 1003 (denial popup)
		// advances to the next child, and the 1001 error alert falls through with no effect.
		if( resultCode == Activity.RESULT_OK ) {
			if (requestCode == 1002) {  //input invalid
				return;
			} if (requestCode == 1003) {  //denied popup closed
				moveToNextChild();
			}
		}
	}

	/**
	 * Advancing resets every answer to 0 but keeps the loaded questions and rows, so the next
	 * child is asked the same questions without a new fetch.
	 */
	public final void moveToNextChild() {
		currentIndex++;
		if ( currentIndex < childItems.size() ) {
			for ( int i = 0; i < answers.size(); i++)
					answers.set(i, 0);

			showChild(childItems.get(currentIndex));
		} else {
			// Collects the approved children in childItems order; e.g. approved [true, false,
			// true] reports the first and third child.
			List<ChildItem> items = new ArrayList<>();
			for( int i = 0; i < approved.size(); i++ ) {
				if (approved.get(i))
					items.add(childItems.get(i));
			}

			// The intent is never started; it only carries the JSON under KEY_RESULT and is passed
			// directly to the target fragment's onActivityResult with the target request code.
			Intent intent = new Intent(getContext(), QuestionnaireFragment.class);
			Gson gson = new Gson();
			String strIntent = gson.toJson(items);
			intent.putExtra("KEY_RESULT", strIntent);

			// set result to target fragment
			if (getTargetFragment() != null )
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

			mParentActivity.closeFragment();
		}
	}

	@SuppressLint("StaticFieldLeak")
	public final void loadQuestionnaire() {
		// Allows one fetch at a time; the counter goes up on the UI thread before the task starts
		// and comes down on the UI thread in both the success and failure paths.
		if ( pendingRequests.get() > 0 )
			return;

		if ( !progressDialog.isShowing() )
			progressDialog.show();

		pendingRequests.incrementAndGet();
		final String token = "Bearer " + mAppGlobal.getAccessToken();
		new AsyncTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... params) {
				try {
					// Questions are requested for whichever child currentIndex points to when the
					// task runs.
					final QuestionnaireListResponse response = AppHelper.getApi().childrenCheckinQuestionnaireGet(childItems.get(currentIndex).getCid(), token);

					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							if ( pendingRequests.decrementAndGet() == 0 )
								progressDialog.dismiss();

							// A null response or a non-200 status shows the generic error, and
							// questions stay as they were.
							if ( response != null && "200".equals(response.getStatus()) ) {
								setQuestions(response.getData());
							} else {
								showErrorAlert(null);
							}
						}
					});
				} catch (Exception ex) {
					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							if ( pendingRequests.decrementAndGet() == 0 )
								progressDialog.dismiss();

							showErrorAlert(ex.getMessage());
						}
					});
				}

				return null;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public final void showErrorAlert(String msg) {
		// Only the first call shows an alert; later errors are dropped because alertShown is never
		// cleared here.
		if (alertShown)
			return;

		alertShown = true;
		if ( msg == null || msg.isEmpty() )
			msg = getResources().getString(R.string.api_call_failed);

		Intent intent = new Intent(getActivity(), MyAlertView.class);
		intent.putExtra("title", getResources().getString(R.string.alert_));
		intent.putExtra("content", msg);
		intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
		intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
		intent.putExtra("style", "alert");
		// onActivityResult takes no action for request code 1001.
		startActivityForResult(intent, 1001);
	}

	public final void showDeniedPopup(ChildItem childItem, Date requestDate, String reason) {
		String date = DateUtils.format(requestDate, "EEEE, MMMM dd, yyyy");
		String time = DateUtils.format(requestDate, "h:mm a").toLowerCase();
		String childName = String.format("\n%s %s\n", childItem.getC_firstname(), childItem.getC_lastname());

		Intent intent = new Intent(getActivity(), AlertPopupView.class);
		intent.putExtra("description", getResources().getString(R.string.checkin_request_denied));
		intent.putExtra("data1", date);
		intent.putExtra("data2", time);
		intent.putExtra("data3", childName);
		intent.putExtra("data4", reason);

		// When this popup closes with RESULT_OK under code 1003, onActivityResult moves on to the
		// next child.
		startActivityForResult(intent, 1003);
	}

	public final void setQuestions(List<Map<String, String>> loadedQuestions) {
		// An empty list is ignored, so the previous questions and answers are kept.
		if ( loadedQuestions.size() > 0 ) {
			questions.clear();
			questions.addAll(loadedQuestions);
			// Sorts ascending by question_order, with a missing order counted as 0; e.g. orders 3,
			// 1, 2 become 1, 2, 3. Collections.sort is stable, so equal orders keep their server
			// order.
			Collections.sort(questions, new Comparator<Map<String, String>>() {
				@Override
				public int compare(Map<String, String> it1, Map<String, String> it2) {
					return Integer.compare(MapValues.getInteger(it1, "question_order", 0), MapValues.getInteger(it2, "question_order", 0));
				}
			});

			// answers is resized to one 0 per question so its indices match the rows
			// buildQuestions creates.
			answers.clear();
			for(int i2 = 0; i2 < questions.size(); i2++ )
				answers.add(0);

			// A fresh load restarts at the first child, and showChild rebuilds the rows because
			// their count no longer matches.
			currentIndex = 0;
			showChild(childItems.get(0));
		}
	}
}
