/*
 * Cart line that adds a quantity, starting at 1, to the copied fields of a CartItem.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

//---------------------------------------------------------------------------------------
// 장바구니 상품정보 클래스 ( CartItem 확장 클래스 )
//---------------------------------------------------------------------------------------
public class CartResult extends CartItem
{
	/**
	 * The result adapter's minus button removes the line instead of letting this reach 0.
	 */
	private	int		count		= 1;

	public CartResult(){}
	/*-----------------------------------------------------------------------------------*/
	public void SetCartItem( CartItem item )	{ SetPeriod( item.GetPeriod() ); SetSaleID( item.GetSaleID() ); SetTitle( item.GetTitle() ); SetType( item.GetType() ); SetPrice( item.GetPrice() ); SetRecurringBilling(item.GetRecurringBilling()); }
	/*-----------------------------------------------------------------------------------*/
	public int	GetCount()						{ return count; }
	public void	SetCount( int value )			{ this.count = value; }
}
