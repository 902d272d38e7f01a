/*
 * Shows and edits a PC's program-blocking setting: a pair of radio rows turns blocking on or off
 * and enables or disables the list of blocked programs below them. The data comes in through
 * newInstance arguments, and the blocked list is shown by ListItem_BlockProgram. Add fetches the
 * full program list on a worker thread, at most once, then opens a picker dialog through handler
 * message 1302. Row deletions come back from the adapter as message 1303. Save sends the changed
 * entries and the on/off option on another worker thread, and every result or error returns
 * through the handler into handleMessage.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Fragment_PC_Setting_Block_Program extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

	final public static String TAG = "PC_Setting_Block_Program";

	private LinearLayout blockNoneLayout, blockLayout;
	private LinearLayout deleteAllLayout, addLayout;

	private RadioButton blockNoneRadio, blockRadio;

	private ListView programListView;
	/**
	 * Built with this fragment as its target, so messages posted by the worker threads and by the
	 * list adapter arrive in handleMessage.
	 */
	private xkHandler handler = new xkHandler(this);
	/**
	 * Stays null when the arguments carry no data, and then onCreateView skips all wiring. It
	 * holds the blocked list that backs the adapter and the full program list used by the Add
	 * dialog.
	 */
	private BlockProgramData blockProgramData = null;
	private ListItem_BlockProgram adapter = null;
	private ScrollView scrollView = null;
	/**
	 * product and serial are passed to every network call and are read back from the arguments in
	 * onCreate.
	 */
	private String product = "";
	private String serial = "";

	/**
	 * The bundle keys written here must match the ones onCreate reads, or the fragment starts with
	 * null data and shows a bare layout.
	 */
	public static Fragment_PC_Setting_Block_Program newInstance(BlockProgramData blockProgramData, String product, String serial) {
		Fragment_PC_Setting_Block_Program fragment = new Fragment_PC_Setting_Block_Program();

		Bundle bundle = new Bundle();
		bundle.putParcelable("Fragment_PC_Setting_Block_Program.EXTRA_BLOCK_PROGRAM_DATA", blockProgramData);
		bundle.putString("LegacyFragment.EXTRA_PRODUCT", product);
		bundle.putString("LegacyFragment.EXTRA_SERIAL", serial);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When this bundle is null, the fields keep their defaults and blockProgramData stays
		// null.
		Bundle bundle = resolveArguments(savedInstanceState);
		if (bundle != null) {
			blockProgramData = bundle.getParcelable("Fragment_PC_Setting_Block_Program.EXTRA_BLOCK_PROGRAM_DATA");
			product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_setting_pc_block_program, container, false);

		// Without block data, the bare layout is returned with no listeners or adapter attached.
		if (blockProgramData == null) {
			return rootView;
		}

		initViews(rootView);
		xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Block_Program);

		return rootView;
	}

	/**
	 * Every clickable row and the Save button report to this fragment's onClick. The adapter is
	 * built on the list from GetBlockProgramList, so later moves in blockProgramData show up after
	 * notifyDataSetChanged.
	 */
	private void initViews(View rootView) {
		blockNoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_Block_Program_Block_None);
		blockLayout = (LinearLayout) rootView.findViewById(R.id.ll_Block_Program_Block);

		blockNoneLayout.setOnClickListener(this);
		blockLayout.setOnClickListener(this);

		deleteAllLayout = (LinearLayout) rootView.findViewById(R.id.ll_Block_Program_DeleteAll);
		addLayout = (LinearLayout) rootView.findViewById(R.id.ll_Block_Program_Add);

		deleteAllLayout.setOnClickListener(this);
		addLayout.setOnClickListener(this);

		blockNoneRadio = (RadioButton) rootView.findViewById(R.id.rb_Block_Program_Block_None);
		blockRadio = (RadioButton) rootView.findViewById(R.id.rb_Block_Program_Block);

		rootView.findViewById(R.id.btn_Save).setOnClickListener(this);

		programListView = (ListView) rootView.findViewById(R.id.lv_Block_Program);
		programListView.setEmptyView(rootView.findViewById(R.id.layout_empty));
		adapter = new ListItem_BlockProgram(getActivity(), blockProgramData.GetBlockProgramList(), handler);
		programListView.setAdapter(adapter);

		scrollView = (ScrollView) rootView.findViewById(R.id.layout_scroll);
		// The ListView sits inside a ScrollView. On touch down the ScrollView is told not to
		// intercept, so the list can scroll itself, and on touch up interception is allowed again.
		// Returning false leaves the normal handling of the event to the list.
		programListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					scrollView.requestDisallowInterceptTouchEvent(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					scrollView.requestDisallowInterceptTouchEvent(false);
				}
				return false;
			}
		});

		// The screen starts from the option the server reported, so Save can later compare the
		// radio choice with it.
		updateBlockState(blockProgramData.IsBlockProgram());
	}

	/**
	 * Both radios are cleared first, so exactly one ends up checked. This changes only the screen:
	 * the stored option changes only after a successful save.
	 */
	private void updateBlockState(boolean isBlock) {
		blockNoneRadio.setChecked(false);
		blockRadio.setChecked(false);

		if (isBlock) {
			blockRadio.setChecked(true);

			deleteAllLayout.setEnabled(true);
			addLayout.setEnabled(true);
			programListView.setEnabled(true);
			// The adapter also needs the flag, because a disabled ListView alone does not disable
			// the delete buttons inside its rows.
			adapter.SetEnabled(true);
		} else {
			blockNoneRadio.setChecked(true);

			deleteAllLayout.setEnabled(false);
			addLayout.setEnabled(false);
			programListView.setEnabled(false);
			adapter.SetEnabled(false);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// General errors: show the message only
			case 8001:
			case 8003:
			case 8000:
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(getActivity())
						.SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
						.Show();
				break;

			// Session failure: close the screen
			case 8002:
				xkLoading.ShowLoadingView(false);
				// OK and cancel both run ProcessSessionFail and finish the activity, so this
				// dialog cannot be left without closing the screen.
				new xkDialog.Builder(getActivity())
						.SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										xkMan.ProcessSessionFail();
										getActivity().finish();
										dialog.dismiss();
									}
								})
						.SetOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						})
						.Show();
				break;

			// Data를 Load한 이후
			case 1302:
				xkLoading.ShowLoadingView(false);

				// The full list is sorted by title in place before the dialog is built, and the
				// dialog shows that same list object.
				sortProgramList(blockProgramData.GetAllProgramData());

				final Layout_Dialog_ProgramList dialogView = new Layout_Dialog_ProgramList(getActivity(), blockProgramData.GetAllProgramData());

				new xkDialog.Builder(getActivity())
						.AddView(dialogView)
						.SetTitle(R.string.PC_Setting_Block_Program_Dialog_Title)
						.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
						.SetOnClickRightBtnListener(R.string.Message_Apply,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Only Apply writes the dialog's list back and calls
										// MoveToBlockProgramData. What is left is then re-sorted
										// and the adapter redrawn; Cancel has no listener, so
										// nothing is written back.
										blockProgramData.SetAllProgramData(dialogView.GetProgramData());
										blockProgramData.MoveToBlockProgramData();

										sortProgramList(blockProgramData.GetAllProgramData());

										adapter.notifyDataSetChanged();

										dialog.dismiss();
									}
								})
						.Show();
				break;

			// 리스트에서 해당 App을 삭제하는 경우.
			case 1303:
				// msg.obj is the ProgramData posted by an adapter row, already unselected and with
				// its changed flag flipped.
				ProgramData data = (ProgramData)msg.obj;
				blockProgramData.MoveToAllProgramData(data);
				adapter.notifyDataSetChanged();
				break;

			// 설정을 저장하고 난 후
			case 1300:
				// On a successful save the toast, the cleared flags and the new option were
				// already applied on the worker thread, so only the loading view is left to hide.
				xkLoading.ShowLoadingView(false);
				break;
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Sorts in place with String.compareTo, which is case-sensitive: "Zoom" sorts before "chrome"
	 * because uppercase letters have lower code points.
	 */
	private void sortProgramList(ArrayList<ProgramData> programList) {
		Collections.sort(programList, new Comparator<ProgramData>() {
			@Override
			public int compare(ProgramData lhs, ProgramData rhs) {
				return lhs.GetTitle().compareTo(rhs.GetTitle());
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.ll_Block_Program_Block_None) {
			updateBlockState(false);
		} else if (id == R.id.ll_Block_Program_Block) {
			updateBlockState(true);
		} else if (id == R.id.ll_Block_Program_Add) {
			// The loading view goes up before either path, and message 1302 or an error message
			// 8000–8003 hides it again.
			xkLoading.ShowLoadingView(true);

			// The full list is fetched only once; after SetLoadAllData(true), later taps skip the
			// network and reuse the cached list.
			if (!blockProgramData.IsLoadAllData()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						ArrayList<ProgramData> fetchedList = new ArrayList<ProgramData>();

						try {
							fetchedList = GetAllProgramData(product, serial, true);

							// indexOf relies on ProgramData.equals. Each fetched entry equal to
							// one already held in the full list, such as an entry deleted from the
							// blocked list before the first load, is marked changed, so the
							// fetched copy carries that state.
							for (int i = 0; i < blockProgramData.GetAllProgramData().size(); i++) {
								int index = fetchedList.indexOf(blockProgramData.GetAllProgramData().get(i));

								if (index != -1) {
									fetchedList.get(index).SetChangedSetting(true);
								}
							}

							// 아직 아무 데이터를 Load하지 않았을 때에는 Setting만
							if (blockProgramData.GetAllProgramData().size() == 0) {
								blockProgramData.SetAllProgramData(fetchedList);
							}
							else {
								// When the full list already has entries, the fetched ones are
								// merged in through AddAllProgramData.
								blockProgramData.AddAllProgramData(fetchedList);
							}

							blockProgramData.SetLoadAllData(true);
							handler.sendEmptyMessage(1302);
						}
						catch (xkException e) {
							Message message = handler.obtainMessage();
							message.what = e.GetErrorType();
							message.obj = e.GetErrorMessage();
							handler.sendMessage(message);
						}
					}
				}).start();
			} else {
				handler.sendEmptyMessage(1302);
			}
		} else if (id == R.id.ll_Block_Program_DeleteAll) {
			// With nothing blocked, only a toast is shown and no confirmation dialog opens.
			if (blockProgramData.GetBlockProgramList().size() == 0) {
				xkUtil.ShowToast(getString(R.string.PC_Setting_Block_Program_Delete_Empty));
				return;
			}

			new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Block_Delete_All_Message)
					.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
					.SetOnClickRightBtnListener(R.string.Message_Delete,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									blockProgramData.MoveToAllProgramDataAll();
									adapter.notifyDataSetChanged();
									dialog.dismiss();
								}
							}).Show();
		} else if (id == R.id.btn_Save) {
			// For example, if blocking is still ON as loaded and no entries changed, the "not
			// changed" dialog appears and nothing is sent. Switching only the radio, with an empty
			// changed list, still saves.
			boolean isBlock = blockRadio.isChecked();
			ArrayList<ProgramData> changedList = blockProgramData.GetChangedProgramDatas();

			if (changedList.size() == 0 && isBlock == blockProgramData.IsBlockProgram()) {
				new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Error_Not_Changed).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				return;
			}

			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC,
					R.string.Analytics_Event_Action_Button,
					R.string.Analytics_Event_Label_PC_Setting_Block_Program);

			saveProgramData(product, serial, isBlock, changedList);
		}
	}

	/**
	 * Must run off the main thread, or it throws error type 8000, which handleMessage shows as a
	 * general error. A failed response throws with its Result code. Options.Block_Program becomes
	 * the on/off option, and each Items entry becomes a ProgramData marked selected in the blocked
	 * list.
	 */
	public static BlockProgramData GetBlockProgramData(String product, String serial) throws xkException {
		// Main Thread는 네트워크를 사용할수 없음.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String response = NetworkMan.GetBlockProgramData(product, serial);

		xkJSONParser parser = new xkJSONParser(response);
		if (!parser.IsSuccess()) {
			String code = parser.GetNodeValue("Result");
			throw new xkException(code, parser.GetMessage());
		}

		BlockProgramData data = new BlockProgramData();
		data.SetBlockProgramOption(parser.GetNodeValue("Options", "Block_Program"));

		parser.SetTag("Items");
		int count = parser.GetNodeCnt();

		for (int i = 0; i < count; i++) {
			String list = parser.GetNodeArrayValue(i, "List");
			String name = parser.GetNodeArrayValue(i, "Name");
			String path = parser.GetNodeArrayValue(i, "Path");
			String key = parser.GetNodeArrayValue(i, "Key");
			String action = parser.GetNodeArrayValue(i, "Action");

			ProgramData appData = new ProgramData(list, name, path, key, action);
			appData.SetSelected(true);
			data.GetBlockProgramList().add(appData);
		}

		return data;
	}

	/**
	 * Has the same main-thread and response checks as GetBlockProgramData. It reads the Program
	 * entries, which are not marked selected, into a new list that the caller merges into
	 * blockProgramData.
	 */
	public static ArrayList<ProgramData> GetAllProgramData(String product, String serial, boolean isFirst) throws xkException {
		// Main Thread는 네트워크를 사용할수 없음.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String response = NetworkMan.GetAllProgramData(product, serial);

		xkJSONParser parser = new xkJSONParser(response);
		if (!parser.IsSuccess()) {
			String code = parser.GetNodeValue("Result");
			throw new xkException(code, parser.GetMessage());
		}

		ArrayList<ProgramData> dataList = new ArrayList<ProgramData>();

		parser.SetTag("Program");
		int count = parser.GetNodeCnt();

		for (int i = 0; i < count; i++) {
			String list = parser.GetNodeArrayValue(i, "List");
			String name = parser.GetNodeArrayValue(i, "Name");
			String path = parser.GetNodeArrayValue(i, "Path");
			String key = parser.GetNodeArrayValue(i, "Key");
			String action = parser.GetNodeArrayValue(i, "Action");

			dataList.add(new ProgramData(list, name, path, key, action));
		}

		return dataList;
	}

	/**
	 * Runs the request on a new thread. On success it clears every changed flag and stores the
	 * sent option as "ON" or "OFF", so the next Save compares against what the server now holds. A
	 * failure goes to the handler like a fetch error.
	 */
	private void saveProgramData(final String product, final String serial, final boolean isBlock, final ArrayList<ProgramData> changedList) {
		xkLoading.ShowLoadingView(true);

		new Thread(new Runnable() {
			@Override
			public void run() {
				String response = NetworkMan.SaveBlockProgramData(product, serial, isBlock, changedList);

				xkJSONParser parser = new xkJSONParser(response);
				if (parser.IsSuccess()) {
					xkUtil.ShowToast(parser.GetMessage());
					blockProgramData.SetAllChangedStatus(false);
					blockProgramData.SetBlockProgramOption(isBlock ? "ON" : "OFF");

					handler.sendEmptyMessage(1300);
				} else {
					xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());

					Message message = handler.obtainMessage();
					message.what = e.GetErrorType();
					message.obj = e.GetErrorMessage();
					handler.sendMessage(message);
				}
			}
		}).start();

	}
}
