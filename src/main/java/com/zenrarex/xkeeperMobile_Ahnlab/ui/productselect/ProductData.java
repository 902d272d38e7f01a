/*
 * Holds one product's license details as strings plus a day count, and carries them between
 * components as a Parcelable. writeToParcel and readFromParcel move fourteen values in one fixed
 * order, so any field added to one must be added to the other in the same position. The flag
 * fields are stored as text and read through Is* methods that compare case-insensitively.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductData implements Parcelable {
	/**
	 * Every string starts as an empty string, so getters return "" rather than null until set; the
	 * adapter tests these fields against "".
	 */
	private String type = "", product = "", serial = "", label = "", dateExpire = "", birthday = "", sex = "";
	private String usedTime = "", phoneNum = "";
	/**
	 * Days left until expiry as the adapter reads it: above 0 counts down, 0 means today, negative
	 * means expired.
	 */
	private int expireDay = 0;
	/**
	 * Stored as text; IsIncapacitate and isRecurringBilling match "True", and IsLimitOption
	 * matches "ON", ignoring case.
	 */
	private String incapacitate = "", status = "", limitOption ="", recurringBilling = "";

	/**
	 * Sets only the type; every other field keeps its empty default and expireDay stays 0.
	 */
	public ProductData(String _type) {
		SetType(_type);
	}

	/**
	 * Note the argument order: usedTime comes before expireDay. phoneNum, limitOption and
	 * recurringBilling keep their empty defaults.
	 */
	public ProductData(String _type, String _product, String _serial, String _label, String _dateExpire, String _birthday, String _sex, String _usedTime, int _expireDay, String _incapacitate, String _status) {
		SetType(_type);
		SetProduct(_product);
		SetSerial(_serial);
		SetLabel(_label);
		SetDateExpire(_dateExpire);
		SetBirthday(_birthday);
		SetSex(_sex);
		SetExpireDay(_expireDay);
		SetUsedTime(_usedTime);
		SetIncapacitate(_incapacitate);
		SetStatus(_status);
	}
	
	public ProductData(String _type, String _product, String _serial, String _label, String _dateExpire, String _birthday, String _sex, String _usedTime, int _expireDay, String _incapacitate, String _phoneNum, String _status) {
		SetType(_type);
		SetProduct(_product);
		SetSerial(_serial);
		SetLabel(_label);
		SetDateExpire(_dateExpire);
		SetBirthday(_birthday);
		SetSex(_sex);
		SetExpireDay(_expireDay);
		SetUsedTime(_usedTime);
		SetIncapacitate(_incapacitate);
		SetPhoneNum(_phoneNum);
		SetStatus(_status);
	}
	
	/**
	 * Copies the twelve fields that the twelve-argument constructor sets, reading each through its
	 * getter.
	 */
	public ProductData(ProductData data) {
		SetType(data.GetType());
		SetProduct(data.GetProduct());
		SetSerial(data.GetSerial());
		SetLabel(data.GetLabel());
		SetDateExpire(data.GetDateExpire());
		SetBirthday(data.GetBirthday());
		SetSex(data.GetSex());
		SetExpireDay(data.GetExpireDay());
		SetUsedTime(data.GetUsedTime());
		SetIncapacitate(data.GetIncapacitate());
		SetPhoneNum(data.GetPhoneNum());
		SetStatus(data.GetStatus());
	}

	public ProductData(Parcel in){
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcelable framework uses this to rebuild instances and arrays when unparcelling.
	 */
	public static final Parcelable.Creator<ProductData> CREATOR = new Parcelable.Creator<ProductData>() {
		public ProductData createFromParcel(Parcel in) {
			return new ProductData(in);
		}

		public ProductData[] newArray(int size) {
			return new ProductData[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the expiry day as an int in ninth position and all other values as strings;
		// readFromParcel must read in this exact order.
		dest.writeString(GetType());
		dest.writeString(GetProduct());
		dest.writeString(GetSerial());
		dest.writeString(GetLabel());
		dest.writeString(GetDateExpire());
		dest.writeString(GetBirthday());
		dest.writeString(GetSex());
		dest.writeString(GetUsedTime());
		dest.writeInt(GetExpireDay());
		dest.writeString(GetIncapacitate());
		dest.writeString(GetPhoneNum());
		dest.writeString(GetStatus());
		dest.writeString(GetLimitOption());
		dest.writeString(GetRecurringBilling());
	}

	/**
	 * readString returns null where null was written, so after a round trip a field can be null
	 * instead of "".
	 */
	private void readFromParcel(Parcel in){
		SetType(in.readString());
		SetProduct(in.readString());
		SetSerial(in.readString());
		SetLabel(in.readString());
		SetDateExpire(in.readString());
		SetBirthday(in.readString());
		SetSex(in.readString());
		SetUsedTime(in.readString());
		SetExpireDay(in.readInt());
		SetIncapacitate(in.readString());
		SetPhoneNum(in.readString());
		SetStatus(in.readString());
		SetLimitOption(in.readString());
		SetRecurringBilling(in.readString());
	}
	
	public String GetType() {
		return type;
	}
	
	public void SetType(String type) {
		this.type = type;
	}
	
	public String GetProduct() {
		return product;
	}
	public void SetProduct(String product) {
		this.product = product;
	}
	
	public String GetSerial() {
		return serial;
	}
	public void SetSerial(String serial) {
		this.serial = serial;
	}
	
	public String GetLabel() {
		return label;
	}
	public void SetLabel(String label) {
		this.label = label;
	}
	
	public String GetDateExpire() {
		return dateExpire;
	}
	public void SetDateExpire(String dateExpire) {
		this.dateExpire = dateExpire;
	}
	
	public String GetBirthday() {
		return birthday;
	}
	
	public void SetBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public String GetSex() {
		return sex;
	}
	
	public void SetSex(String sex) {
		this.sex = sex;
	}
	
	public int GetExpireDay() {
		return expireDay;
	}

	public void SetExpireDay(int expireDay) {
		this.expireDay = expireDay;
	}
	
	public void SetUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}
	
	public String GetUsedTime() {
		return usedTime;
	}

	public String GetPhoneNum() {
		return phoneNum;
	}

	public void SetPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	public boolean IsIncapacitate() {
		// "True", "true" or "TRUE" give true; any other value, including null, gives false.
		return "True".equalsIgnoreCase(incapacitate);
	}
	
	public String GetIncapacitate() {
		return incapacitate;
	}
	
	public void SetIncapacitate(String incapacitate) {
		this.incapacitate = incapacitate;
	}
	
	public String GetStatus() {
		return status;
	}
	
	public void SetStatus(String status) {
		this.status = status;
	}
	
	public String GetLimitOption() {
		return limitOption;
	}

	public boolean IsLimitOption() {
		// Only "ON", in any case, enables the limit option; the adapter strikes through usage time
		// otherwise.
		return "ON".equalsIgnoreCase(limitOption);
	}
	public void SetLimitOption(String limitOption) {
		this.limitOption = limitOption;
	}

	public String GetRecurringBilling() {
		return recurringBilling;
	}

	public void SetRecurringBilling(String recurringBilling) {
		this.recurringBilling = recurringBilling;
	}

	public boolean isRecurringBilling() {
		return "True".equalsIgnoreCase(recurringBilling);
	}
}
