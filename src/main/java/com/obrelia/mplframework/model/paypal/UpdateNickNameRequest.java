/*
 * Wraps one nickName value, read and written through getNickname and setNickname with a lowercase
 * n.
 */
package com.obrelia.mplframework.model.paypal;

public class UpdateNickNameRequest{
	private String nickName;

	public String getNickname(){
		return nickName;
	}

	public void setNickname(String nickName){
		this.nickName = nickName;
	}
}
