package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import java.util.ArrayList;

//---------------------------------------------------------------------------------------
// 구매 가능 상품 목록 (PC, Mobile)
//---------------------------------------------------------------------------------------
public class xkCart
{
	private ArrayList< CartItem >	cartPCList				= new ArrayList<>();
	private ArrayList< CartItem >	cartMobileList			= new ArrayList<>();

	public ArrayList< CartItem >	GetCartPCList()									{ return cartPCList; }
	public void						SetCartPCList( ArrayList< CartItem > value )		{ this.cartPCList = value; }
	/*-----------------------------------------------------------------------------------*/
	public ArrayList< CartItem >	GetCartMobileList()								{ return cartMobileList; }
	public void						SetCartMobileList( ArrayList< CartItem > value )	{ this.cartMobileList = value; }
}
