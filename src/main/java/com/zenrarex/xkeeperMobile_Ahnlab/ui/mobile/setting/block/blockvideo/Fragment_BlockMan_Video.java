/*
 * Shows a screen for choosing one of three video blocking modes (none, block, or block and
 * delete), seeded from a BlockVideoData passed in the fragment arguments. Clicking a row only
 * moves the radio selection. Save compares the selection with the stored flags and, if it differs,
 * sends it to the server on a worker thread. The worker reports back through the handler, with
 * code 308 on success or an error type otherwise. handleMessage then hides the loading view and
 * shows a dialog or refreshes the main fragment. GetBlockVideoData is a separate static loader
 * that must run off the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_BlockMan_Video extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	public final static String TAG = "Setting_Block_Video";

	private final static String EXTRA_BLOCK_VIDEO_DATA = "Fragment_BlockMan_Video.EXTRA_BLOCK_VIDEO_DATA";

	private LinearLayout blockNoneLayout;
	private LinearLayout blockDeleteLayout;
	private LinearLayout blockLayout;
	private RadioButton blockNoneRadio;
	private RadioButton blockDeleteRadio;
	private RadioButton blockRadio;

	private BlockVideoData blockVideoData;
	private String product = "";
	private String serial = "";
	/**
	 * Built with this fragment as its OnHandlerMessage, so messages posted by the save thread
	 * arrive in handleMessage.
	 */
	private xkHandler handler = new xkHandler( this );

	/**
	 * Product and serial are stored under the LegacyFragment keys, which onCreate reads back
	 * together with the parcelled data.
	 */
	public static Fragment_BlockMan_Video newInstance( BlockVideoData blockVideoData, String product, String serial )
	{
		Fragment_BlockMan_Video fragment = new Fragment_BlockMan_Video();
		Bundle args = new Bundle();
		args.putParcelable( EXTRA_BLOCK_VIDEO_DATA, blockVideoData );
		args.putString( "LegacyFragment.EXTRA_PRODUCT", product );
		args.putString( "LegacyFragment.EXTRA_SERIAL", serial );

		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// When no bundle is resolved the fields keep their defaults, so blockVideoData stays null
		// and onCreateView skips wiring the views.
		Bundle arguments = resolveArguments( savedInstanceState );
		if ( arguments != null )
		{
			blockVideoData = arguments.getParcelable( EXTRA_BLOCK_VIDEO_DATA );
			product = arguments.getString( "LegacyFragment.EXTRA_PRODUCT" );
			serial = arguments.getString( "LegacyFragment.EXTRA_SERIAL" );
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.layout_blockman_video, container, false );

		// When there is no video data, the bare layout is returned
		// with no listeners and no page analytics.
		if ( blockVideoData == null )
		{
			return view;
		}

		this.initViews( view );

		xkAnalytics.SendPage( R.string.Analytics_Mobile_Setting_Block_Video );

		return view;
	}

	private void initViews( View view )
	{
		blockNoneLayout = ( LinearLayout ) view.findViewById( R.id.ll_BlockVideo_Block_None );
		blockLayout = ( LinearLayout ) view.findViewById( R.id.ll_BlockVideo_Block );
		blockDeleteLayout = ( LinearLayout ) view.findViewById( R.id.ll_BlockVideo_Block_Delete );

		blockNoneLayout.setOnClickListener( this );
		blockLayout.setOnClickListener( this );
		blockDeleteLayout.setOnClickListener( this );

		blockNoneRadio = ( RadioButton ) view.findViewById( R.id.rb_BlockVideo_Block_None );
		blockRadio = ( RadioButton ) view.findViewById( R.id.rb_BlockVideo_Block );
		blockDeleteRadio = ( RadioButton ) view.findViewById( R.id.rb_BlockVideo_Block_Delete );

		view.findViewById( R.id.btn_Save ).setOnClickListener( this );

		updateRadioButtons( blockVideoData.IsBlockVideo(), blockVideoData.IsDeleteVideo() );
	}

	/**
	 * Clears all three radios, then checks exactly one. If blockVideo is false, "none" is checked
	 * whatever deleteVideo is. true/true checks block-and-delete, and true/false checks block; for
	 * example, (true, false) leaves only blockRadio checked.
	 */
	private void updateRadioButtons( boolean blockVideo, boolean deleteVideo )
	{
		blockNoneRadio.setChecked( false );
		blockRadio.setChecked( false );
		blockDeleteRadio.setChecked( false );

		if ( blockVideo == false )
		{
			blockNoneRadio.setChecked( true );
		}
		else
		{
			if ( blockVideo == true && deleteVideo == true )
			{
				blockDeleteRadio.setChecked( true );
			}
			else if ( blockVideo == true && deleteVideo == false )
			{
				blockRadio.setChecked( true );
			}
		}
	}

	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
			case R.id.btn_Save:
			{
				// Block is on unless "none" is selected, and delete is on only for the
				// block-and-delete choice; selecting block, for example, gives (true, false).
				boolean blockVideo = !blockNoneRadio.isChecked();
				boolean deleteVideo = blockDeleteRadio.isChecked();
				// When both derived flags equal the stored ones, nothing is sent and the user sees
				// a not-changed dialog instead.
				if ( blockVideo == blockVideoData.IsBlockVideo() && deleteVideo == blockVideoData.IsDeleteVideo() )
				{
					new xkDialog.Builder( getActivity() )
							.SetMessage( R.string.Setting_Error_Not_Changed )
							.SetOnClickLeftBtnListener( R.string.Message_OK, null )
							.Show();
				}
				else
				{
					xkAnalytics.SendEvent( R.string.Analytics_Event_Category_Mobile,
										   R.string.Analytics_Event_Action_Button,
										   R.string.Analytics_Event_Label_Mobile_Setting_Block_Video );

					saveOption( product, serial, blockVideo, deleteVideo );
				}
				break;
			}
			case R.id.ll_BlockVideo_Block_None:
			{
				// With a false block flag the delete argument has no effect, so this always
				// selects "none".
				this.updateRadioButtons( false, this.blockVideoData.IsDeleteVideo() );
				break;
			}
			case R.id.ll_BlockVideo_Block_Delete:
			{
				this.updateRadioButtons( true, true );
				break;
			}
			case R.id.ll_BlockVideo_Block:
			{
				this.updateRadioButtons( true, false );
				break;
			}
		}
	}

	/**
	 * Blocking network call. It throws error 8000 on the main thread, and an xkException carrying
	 * the server's Result code when the response fails. Otherwise it builds the data from the
	 * Block_Movie and Movie_Delete values under the Options node.
	 */
	public static BlockVideoData GetBlockVideoData( String product, String serial ) throws xkException
	{
		if ( Looper.getMainLooper() == Looper.myLooper() )
		{
			xkDebug.e( "xkThread", "Main Looper" );
			throw new xkException( 8000, "Looper MainThread Error" );
		}

		String response = NetworkMan.GetBlockVideoData( product, serial );
		xkJSONParser parser = new xkJSONParser( response );

		if ( !parser.IsSuccess() )
		{
			String resultCode = parser.GetNodeValue( "Result" );
			throw new xkException( resultCode, parser.GetMessage() );
		}

		String block = parser.GetNodeValue( "Options", "Block_Movie" );
		String delete = parser.GetNodeValue( "Options", "Movie_Delete" );

		return new BlockVideoData( block, delete );
	}

	private void saveOption( String product, String serial, boolean block, boolean delete )
	{
		// handleMessage hides this loading view for code 308, for codes 8000 to 8003, and when it
		// catches an exception.
		xkLoading.ShowLoadingView( true );
		new Thread( new Runnable( )
		{
			@Override
			public void run()
			{
				String _response = NetworkMan.SaveBlockVideoOption( product, serial, block, delete );

				xkJSONParser parser = new xkJSONParser( _response );
				if ( parser.IsSuccess() )
				{
					xkUtil.ShowToast( parser.GetMessage() );
					// The stored data changes only on success, so the next Save compares against
					// the last saved state.
					blockVideoData.SetBlockVideo( block ? "ON" : "OFF" );
					blockVideoData.SetVideoDelete( delete ? "ON" : "OFF" );

					// Only the block flag is copied into the selected product data; the delete
					// flag is not.
					if ( xkInfo.GetSelectProductData() != null )
						xkInfo.GetSelectProductData().SetBlockMovie( blockVideoData.GetBlockVideo() );

					handler.sendEmptyMessage( 308 );
				}
				else
				{
					xkException e = new xkException( parser.GetErrorResult(), parser.GetMessage() );
					Message msg = handler.obtainMessage();
					// The error type becomes the message code, which handleMessage matches against
					// 8000 to 8003; the text travels in obj.
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();

					handler.sendMessage( msg );
				}
			}
		} ).start();
	}

	@Override
	public void handleMessage( Message msg )
	{
		try
		{
			int what = msg.what;
			switch ( what )
			{
				// General errors: hide the loading view and show the message in a dialog whose
				// button only closes it.
				case 8001:
				case 8003:
				case 8000:
				{
					xkLoading.ShowLoadingView( false );
					String message = msg.obj.toString();

					new xkDialog.Builder( getActivity() )
							.SetMessage( message )
							.SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick( DialogInterface dialog, int which )
								{
									dialog.dismiss();
								}
							} )
							.Show();
					break;
				}
				// Session failure: both OK and cancelling the dialog run the session-fail handling
				// and finish the activity.
				case 8002:
				{
					xkLoading.ShowLoadingView( false );
					String message = msg.obj.toString();

					new xkDialog.Builder( getActivity() )
							.SetMessage( message )
							.SetOnClickLeftBtnListener( R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick( DialogInterface dialog, int which )
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();

									dialog.dismiss();
								}
							} )
							.SetOnCancelListener( new DialogInterface.OnCancelListener()
							{
								@Override
								public void onCancel( DialogInterface dialog )
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();

									dialog.dismiss();
								}
							})
							.Show( );
					break;
				}
				case 308:
				{
					// Success: if the fragment tagged "Main" exists, it is told to refresh its
					// module options.
					Fragment_Main fmain = ( Fragment_Main ) getActivity().getSupportFragmentManager().findFragmentByTag( "Main" );
					if ( fmain != null )
						fmain.RefreshModuleOptions();

					xkLoading.ShowLoadingView( false );
					break;
				}
			}
		}
		catch ( Exception e )
		{
			// Reached on any exception in the handler, for example a null obj or a null activity,
			// and still hides the loading view.
			xkLoading.ShowLoadingView( false );
		}
	}
}
