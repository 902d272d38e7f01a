/*
 * Plain mutable record for one sale item, with fields that start as 0 or an empty string until
 * set; adapters display it, and CartResult copies it field by field.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

//---------------------------------------------------------------------------------------
// 개별 상품정보 클래스
//---------------------------------------------------------------------------------------
public class CartItem
{
	/**
	 * Written as the Sale value when the cart is turned into JSON.
	 */
	private int			saleId					= 0;
	private String		title					= "";
	/**
	 * Whole units; the result adapter multiplies it by the line count for totals.
	 */
	private int			price					= 0;
	/**
	 * The result adapter shows a label only for PC or Mobile, compared without regard to case.
	 */
	private String		type					= "";
	private String		period					= "";
	private	String		recurringBilling		= "";

	public int		GetSaleID()							{ return saleId; }
	public void		SetSaleID( int value )				{ this.saleId = value; }
	/*-----------------------------------------------------------------------------------*/
	public String	GetTitle()							{ return title; }
	public void		SetTitle( String value )			{ this.title = value; }
	/*-----------------------------------------------------------------------------------*/
	public int		GetPrice()							{ return price; }
	public void		SetPrice( int value )				{ this.price = value; }
	/*-----------------------------------------------------------------------------------*/
	public String	GetType()							{ return type; }
	public void		SetType( String value )				{ this.type = value; }
	/*-----------------------------------------------------------------------------------*/
	public String	GetPeriod()							{ return period; }
	public void		SetPeriod( String value )			{ this.period = value; }
	/*-----------------------------------------------------------------------------------*/
	public String	GetRecurringBilling()				{ return recurringBilling; }
	/**
	 * Only the string 1 counts as recurring; the empty default or null gives false.
	 */
	public boolean	IsRecurringBilling()				{ return "1".equalsIgnoreCase(recurringBilling); }
	public void		SetRecurringBilling( String value )	{ this.recurringBilling = value; }
}
