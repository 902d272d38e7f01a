/*
 * Builds the child-info edit form shown inside the activity's dialog: a name field, a male or
 * female choice, and a year list that folds open and shut. The constructor inflates the layout,
 * and bindViews fills each field from the given ProductData. Clicks update the sex radio buttons,
 * the year list's visibility and selectedYear. GetProductData then checks the form and writes
 * changes straight into that same ProductData object.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;

import java.util.ArrayList;
import java.util.Calendar;

public class Layout_Dialog_ChildInfo extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private EditText etName					= null;
	private RadioButton rbMale				= null;
	private RadioButton rbFemale			= null;
	
	private LinearLayout linearLayoutYears	= null;
	private LinearLayout linearLayoutLine	= null;
	private TextView tvYears					= null;
	private ListView lvYears					= null;
	
	private ListItem_ChildInfo_Years adapterYears	= null;
	/**
	 * These exact strings are the sex values compared with and stored in ProductData.
	 */
	private final String male						= "Male";
	private final String female						= "Female";
	private ArrayList<Integer> yearList				= new ArrayList<Integer>();
	/**
	 * -1 means no year has been chosen; GetProductData refuses the form while it stays -1.
	 */
	private int selectedYear						= -1;
	/**
	 * The picker offers the current year and the 20 years before it, 21 entries, newest first.
	 */
	private final int maxYearOffset					= 20;
	private Context context							= null;
	
	private ProductData productData					= null;

	public Layout_Dialog_ChildInfo(Context context, ProductData productData)
	{
		super(context);
		
		this.context = context;
		this.productData = productData;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated with attachToRoot false and then added, so its root view becomes
		// the single child of this LinearLayout.
		View view = inflater.inflate(R.layout.layout_dialog_child_info, this, false);
		addView(view);
		bindViews(view);
	}
	
	/**
	 * 뷰를 연결한다.
	 */
	private void bindViews(View view)
	{
		etName = (EditText)view.findViewById(R.id.et_ChildInfo_Name);
		etName.setText(productData.GetLabel());
		
		linearLayoutYears = (LinearLayout)view.findViewById(R.id.layout_ChildInfo_Input_Years);
		linearLayoutYears.setOnClickListener(this);
		linearLayoutLine = (LinearLayout)view.findViewById(R.id.layout_ChildInfo_YearsLine);
		tvYears = (TextView)view.findViewById(R.id.tv_ChildInfo_Years);
		tvYears.setText(productData.GetBirthday() + "년");
		rbMale = (RadioButton)view.findViewById(R.id.rb_Sex_Male);
		rbFemale = (RadioButton)view.findViewById(R.id.rb_Sex_Female);
		view.findViewById(R.id.layout_ChildInfo_Sex_Male).setOnClickListener(this);
		view.findViewById(R.id.layout_ChildInfo_Sex_Female).setOnClickListener(this);
		
		lvYears = (ListView)view.findViewById(R.id.lv_ChildInfo_Years);
		
		setSex(productData.GetSex());
		setYearsExpanded(false);
		
		// For a current year Y, the list becomes Y, Y-1, and so on down to Y-20.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		
		for(int i = 0; i <= maxYearOffset; i++)
		{
			yearList.add(year - i);
		}

		adapterYears = new ListItem_ChildInfo_Years(context, yearList);
		lvYears.setOnItemClickListener(this);
		lvYears.setAdapter(adapterYears);
		
		int yearSaved = -1;
		
		try
		{
			// A birthday that is not a number leaves yearSaved at -1, so no year is preselected
			// and the user must pick one.
			yearSaved = Integer.parseInt(productData.GetBirthday());
		}
        catch(Exception ex)
        {
        	
        }
		
		
		if(yearSaved != -1)
		{
			selectedYear = yearSaved;
			
			// indexOf gives -1 when the saved year lies outside the 21 listed years.
			int index = yearList.indexOf(yearSaved);
			lvYears.setSelection(index);
		}
	}
	
	/**
	 * Yeas 선택 박스 리스트 클릭시 접거나/넒힌다.
	 */
	private void setYearsExpanded(boolean active)
	{
		// The year row's selected state doubles as the open flag that onClick reads to toggle the
		// list.
		if(active)
		{
			lvYears.setVisibility(View.VISIBLE);
			linearLayoutLine.setVisibility(View.VISIBLE);
			linearLayoutYears.setSelected(true);
		}
		else
		{
			lvYears.setVisibility(View.GONE);
			linearLayoutLine.setVisibility(View.GONE);
			linearLayoutYears.setSelected(false);
		}
	}
	
	/**
	 * 성별을 셋팅한다.
	 */
	private void setSex(String sex)
	{
		// Both buttons are cleared first, so an unrecognised value leaves neither checked and
		// GetProductData rejects the form.
		rbMale.setChecked(false);
		rbFemale.setChecked(false);
		
		if(male.equals(sex))
		{
			rbMale.setChecked(true);
		}
		else if(female.equals(sex))
		{
			rbFemale.setChecked(true);
		}
	}
	
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		
		switch(id)
		{
			case R.id.layout_ChildInfo_Sex_Male:
				setSex(male);
				break;
			case R.id.layout_ChildInfo_Sex_Female:
				setSex(female);
				break;
			case R.id.layout_ChildInfo_Input_Years:
				boolean isSelected = linearLayoutYears.isSelected();
				setYearsExpanded(!isSelected);
				break;
		}
	}
	
	/**
	 * Returns null when the name is empty, no year is picked, no sex is checked, or nothing
	 * differs from the stored values. Otherwise it returns the same ProductData it was built with,
	 * fields already updated, not a copy.
	 */
	public ProductData GetProductData()
	{
		boolean isChanged = false;
		ProductData productData = this.productData;
		
		String sName = etName.getText().toString();
		
		if("".equalsIgnoreCase(sName)) return null;

		if(!productData.GetLabel().equals(sName))
		{
			productData.SetLabel(sName);
			isChanged = true;
		}
		
		if(selectedYear == -1) return null;
		
		if(!productData.GetBirthday().equals(String.valueOf(selectedYear)))
		{
			productData.SetBirthday(String.valueOf(selectedYear));
			isChanged = true;
		}
		
		String sSex = "";
		
		if(rbMale.isChecked())
		{
			sSex = male;
		}
		else if(rbFemale.isChecked())
		{
			sSex = female;
		}
		
		if("".equalsIgnoreCase(sSex)) return null;
		
		if(!productData.GetSex().equals(sSex))
		{
			productData.SetSex(sSex);
			isChanged = true;
		}
		
		if(!isChanged) return null;
		
		return productData;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes yearList directly, which the years adapter shows in the same order.
		selectedYear = yearList.get(position);
		
		tvYears.setText(selectedYear + "년");
		setYearsExpanded(false);
	}
}
